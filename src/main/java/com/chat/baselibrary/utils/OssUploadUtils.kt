/*
 * Uploads a local image file to object storage and returns its public URL, or an empty string when
 * the request throws or the status is not 200. The call blocks until the upload ends, so callers
 * run it off the main thread, as PictureSelectorUtils does on an IO thread. The client and its
 * credential provider are built lazily on the first upload, so AppConfig and
 * AppInitializer.context must be set before then.
 */
package com.chat.baselibrary.utils

import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.chat.baselibrary.base.AppConfig
import com.chat.baselibrary.base.AppInitializer
import com.chat.baselibrary.manager.UserManager

object OssUploadUtils {

    /**
     * Built once on first use, so later changes to AppConfig.userId are not picked up.
     */
    private val credentialProvider: OSSAuthCredentialsProvider by lazy {
        OSSAuthCredentialsProvider(AppConfig.userId)
    }

    private val ossClient: OSSClient by lazy {
        OSSClient(AppInitializer.context, AppConfig.phone, credentialProvider)
    }


    /**
     * 拼接完整的url
     */
    private fun buildUrl(objectKet: String): String {
        val isDebug=AppConfig.debug
        return if (isDebug) {

            "https://" + AppConfig.nickname + "." + AppConfig.phone + "/" + objectKet
        } else {
            AppConfig.avatar + "/" + objectKet

        }
    }

    /**
     * 上传图片
     */
    fun uploadImage(imagePath: String): String {
        val format = imagePath.split(".").last()

        val objectKey = "user" + "/" + UserManager.getToken() + "/" + UserManager.getToken() + "_" + System.currentTimeMillis() + "." + format

        val putObjectRequest = PutObjectRequest(AppConfig.nickname, objectKey, imagePath)
        val result = try {
            ossClient.putObject(putObjectRequest)
        } catch (e: Exception) {
            "upload2OSS: $e"
            return ""
        }
        "upload2OSS: $result"


        //上传成功
        return if (result.statusCode == 200) {

           // Only status 200 yields a URL; any other status gives "".
           buildUrl(objectKey)
        } else {
            ""
        }

    }


}
