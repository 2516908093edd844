/*
 * Decides whether a newer build exists by comparing the installed version code with the numbers in
 * an AppUpdateBean, then offers it in a tip dialog that becomes non-dismissable when the installed
 * version is below the minimum. Confirming the dialog goes through UpdateDialogListener to
 * startDownloadApk, which shows a progress dialog and hands the URL to enqueueDownload.
 * DownloadCallback streams the response into a fixed APK file on an OkHttp worker thread and posts
 * progress, completion and errors to the main looper, where the lambdas update the UI and finally
 * install the file. The singleton fields activityRef and manualCheck are shared state: checkUpdate
 * must set them before the dialog result starts the download, and the download callbacks clear
 * activityRef when they finish.
 */
package com.chat.male.utils

import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.chat.baselibrary.base.AppConfig
import com.chat.baselibrary.base.BaseDialogFragment
import com.chat.baselibrary.moudel.common.bean.AppUpdateBean
import com.chat.male.moudel.main.dialog.GeneralTipDialog
import com.chat.male.moudel.mine.dialog.AppUpdateDialog
import com.tencent.bugly.crashreport.CrashReport
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.ref.WeakReference
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * 应用更新工具类
 * 用于检查应用版本更新并下载APK
 */
object AppUpdateUtils {

    /**
     * Resolved once when the object is first used, so the download directory is fixed for the
     * process lifetime.
     */
    private val cacheDir: String = PathUtils.getExternalAppFilesPath()
    /**
     * Every download writes to this same path, named after the app tag, and enqueueDownload
     * deletes the previous file first.
     */
    private val apkPath: String = "$cacheDir/${AppConfig.instance.tag}.apk"

    /**
     * Holds the flag from the last checkUpdate call that found an update; it decides whether the
     * success and failure toasts appear.
     */
    private var manualCheck: Boolean = false
    /**
     * A weak reference, so the singleton does not by itself keep the activity alive; it becomes
     * null once the activity is invalid or the download ends.
     */
    private var activityRef: WeakReference<AppCompatActivity>? = null

    /**
     * 检查应用是否有新版本
     *
     * @param activity 用于显示对话框的活动
     * @param updateBean 更新信息对象
     * @param manualCheck 是否为手动检查更新
     */
    fun checkUpdate(
        activity: AppCompatActivity,
        updateBean: AppUpdateBean?,
        manualCheck: Boolean = false
    ) {
        // The bean's version fields are strings parsed with toInt, so a non-numeric value throws
        // NumberFormatException here.
        val currentVersion = AppUtils.getAppVersionCode()
        // 检查是否有新版本
        if (updateBean != null
            && updateBean.appUrl.isNotEmpty()
            && currentVersion < updateBean.latestVersion.toInt()
        ) {
            this.activityRef = WeakReference(activity)
            this.manualCheck = manualCheck
            // Forced when below the minimum: with current 5, latest 8 and minimum 6, the dialog is
            // forced; with current 7 it is optional.
            showUpdateTipDialog(updateBean, currentVersion < updateBean.miniVersion.toInt())
        } else {
            // When there is no update, a message is shown only for manual checks; automatic checks
            // stay silent.
            if (manualCheck) {
                ToastUtils.showShort("当前已是最新版本")
            }
        }
    }

    /**
     * 判断Activity是否有效
     */
    private fun isActivityValid(activity: AppCompatActivity?): Boolean {
        // Clearing activityRef as a side effect makes later steps of the flow stop as well.
        val isValid = activity != null && !activity.isFinishing && !activity.isDestroyed
        if (!isValid) {
            activityRef = null  // 清除引用
        }
        return isValid
    }

    /**
     * 显示更新提示对话框
     */
    private fun showUpdateTipDialog(updateBean: AppUpdateBean, forceUpdate: Boolean) {
        val activity = activityRef?.get()
        // If the activity is gone, no dialog is shown and the update is silently skipped.
        if (!isActivityValid(activity)) return

        GeneralTipDialog().apply {
            this.title = "检测到新版本,是否更新"
            this.content = updateBean.content
            this.agreeText = "确认"
            // All three dialog flags follow forceUpdate, so a forced update cannot be dismissed by
            // an outside touch.
            this.hideButtons = forceUpdate
            this.canceledOnTouchOutside = !forceUpdate
            this.keyListenerEnabled = !forceUpdate
            // The listener starts the download only when the dialog reports result 1.
            this.callback = UpdateDialogListener(updateBean)
        }.also {
            // The non-null assertion holds because isActivityValid returned true just above.
            it.show(activity!!.supportFragmentManager, "updateAppDialog")
        }
    }

    /**
     * 开始下载APK文件
     */
    private fun startDownloadApk(appUrl: String) {
        // 检查缓存目录
        if (!FileUtils.createOrExistsDir(cacheDir)) return

        // The activity is read again because the download starts later, from the dialog callback.
        val activity = activityRef?.get()
        if (!isActivityValid(activity)) return

        val progressDialog = AppUpdateDialog()
        // The progress dialog is shown before the request is queued, so it exists before any
        // progress is posted.
        progressDialog.show(activity!!.supportFragmentManager, "updateAppProgressDialog")

        // 下载APK文件
        enqueueDownload(
            url = appUrl,
            onProgress = { progress ->
                if (isActivityValid(activity)) {
                    // Progress arriving after the activity is finished or destroyed is dropped.
                    progressDialog.setProgress(progress)
                }
            },
            onComplete = { file ->
                if (isActivityValid(activity)) {
                    progressDialog.dismiss()
                    // The success toast appears only for manual checks; the install below runs
                    // whether or not the activity is still valid.
                    if (manualCheck) {
                        ToastUtils.showShort("更新成功")
                    }
                }
                this.activityRef = null  // 释放资源
                AppUtils.installApp(file)
            },
            onError = { errorMessage ->
                if (isActivityValid(activity)) {
                    // Errors are reported to the crash service only while the activity is still
                    // valid; activityRef is cleared in either case.
                    progressDialog.dismiss()
                    if (manualCheck) {
                        ToastUtils.showShort("更新失败，请重试")
                    }
                    CrashReport.postCatchedException(Throwable("下载文件出错,${errorMessage}"))
                }
                this.activityRef = null  // 释放资源
            }
        )
    }

    /**
     * 使用OkHttp下载文件
     */
    private fun enqueueDownload(
        url: String,
        onProgress: (progress: Int) -> Unit,
        onComplete: (file: File) -> Unit,
        onError: (errorMessage: String) -> Unit
    ) {
        val request = Request.Builder().url(url).build()
        // A new client is built per download, and enqueue runs asynchronously, which is why
        // DownloadCallback receives a main-looper handler.
        OkHttpClient().newCall(request).enqueue(
            DownloadCallback(
                handler = Handler(Looper.getMainLooper()),
                destinationFile = File(apkPath.also { FileUtils.delete(it) }),
                onProgress = onProgress,
                onComplete = onComplete,
                onError = onError
            )
        )
    }

    /**
     * 下载回调处理类
     */
    class DownloadCallback(
        private val handler: Handler,
        private val destinationFile: File,
        private val onProgress: (progress: Int) -> Unit,
        private val onComplete: (file: File) -> Unit,
        private val onError: (errorMessage: String) -> Unit
    ) : Callback {

        override fun onFailure(call: Call, e: IOException) {
            // onFailure covers connection-level errors and passes the exception message to onError
            // on the main thread.
            handler.post { notifyFailure(onError, e) }
        }

        override fun onResponse(call: Call, response: Response) {
            // A non-2xx status, such as 404, ends here as "Download failed: 404" without writing
            // the file.
            if (!response.isSuccessful) {
                handler.post { notifyHttpError(onError, response) }
                return
            }

            val responseBody = response.body
            // OkHttp reports -1 when the server sends no length.
            val totalLength = responseBody?.contentLength() ?: -1L

            try {
                val inputStream: InputStream? = responseBody?.byteStream()
                val outputStream = FileOutputStream(destinationFile)
                // The file is copied in chunks of 10240 bytes.
                val buffer = ByteArray(10240)
                var totalBytesRead: Long = 0
                var bytesRead: Int

                // 读取输入流并写入输出流
                while (inputStream?.read(buffer)!!.also { bytesRead = it } != -1) {
                    outputStream.write(buffer, 0, bytesRead)
                    totalBytesRead += bytesRead

                    // 计算下载进度
                    val currentProgress = ((totalBytesRead * 100) / totalLength).toInt()
                    // One progress message is posted per chunk read.
                    handler.post { notifyProgress(onProgress, currentProgress) }
                }

                // The streams are flushed and closed before completion is posted, so the installer
                // receives a fully written file.
                outputStream.flush()
                inputStream?.close()
                outputStream.close()

                // 下载完成
                handler.post { notifyComplete(onComplete, destinationFile) }

            } catch (e: Exception) {
                // Any exception while reading or writing becomes an onError message on the main
                // thread.
                handler.post { notifyException(onError, e) }
            }
        }

        /**
         * 通知下载失败
         */
        private fun notifyFailure(onError: (errorMessage: String) -> Unit, e: IOException) {
            onError("Download failed: ${e.message}")
        }

        /**
         * 通知HTTP错误
         */
        private fun notifyHttpError(onError: (errorMessage: String) -> Unit, response: Response) {
            onError("Download failed: ${response.code}")
        }

        /**
         * 通知下载进度
         */
        private fun notifyProgress(onProgress: (progress: Int) -> Unit, progress: Int) {
            onProgress(progress)
        }

        /**
         * 通知下载完成
         */
        private fun notifyComplete(onComplete: (file: File) -> Unit, file: File) {
            onComplete(file)
        }

        /**
         * 通知处理异常
         */
        private fun notifyException(onError: (errorMessage: String) -> Unit, e: Exception) {
            onError("Download failed: ${e.message}")
        }
    }

    /**
     * 更新对话框结果监听器
     */
    class UpdateDialogListener(
        private val updateBean: AppUpdateBean
    ) : BaseDialogFragment.OnResultListener {
        /**
         * Any result other than 1 leaves the app without downloading.
         */
        override fun onResult(result: Int, state: String) {
            if (result == 1) {
                startDownloadApk(updateBean.appUrl)
            }
        }
    }
}
