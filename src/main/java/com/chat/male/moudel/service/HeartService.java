/*
 * Keeps the app alive as a foreground service and sends a login heartbeat to the server about once
 * a minute. onCreate shows the ongoing notification and starts a background handler thread;
 * onStartCommand schedules the first tick, and each tick reschedules the next, so the loop runs
 * until onDestroy stops the thread. A tick posts the heartbeat only while the app is in the
 * foreground and a token exists. A server reply with code 406 marks the user as banned.
 */
package com.chat.male.moudel.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.MetaDataUtils;
import com.chat.baselibrary.base.AppConfig;
import com.chat.baselibrary.http.ApiRequest;
import com.chat.baselibrary.manager.UserManager;
import com.chat.male.R;
import com.chat.male.moudel.main.MainActivity;
import com.tencent.bugly.crashreport.CrashReport;

import logging.ErrorLogger;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public class HeartService extends Service {

      private HandlerThread heartThread;
      /**
       * Runs on heartThread's looper, so ticks never run on the main thread; both are created in
       * onCreate and cleared together in stopHeartThread.
       */
      private Handler heartHandler;
      /**
       * Gap between ticks: 60 * 1000 ms is one minute.
       */
      private final long heartbeatIntervalMillis = 60 * 1000L;
      private final long retryDelayMillis = 60 * 1000L;
      /**
       * Request code for the notification's PendingIntent.
       */
      public static int requestCode = 101;

      /**
       * Expects onCreate to have run; otherwise both fields are still null when this is called.
       */
      private void stopHeartThread() {
            heartThread.quit();
            heartHandler.removeCallbacksAndMessages(null);
            heartThread = null;
            heartHandler = null;
      }

      /**
       * The channel is named after the package and created only if it does not yet exist, so
       * repeated calls reuse it. From Android S the PendingIntent needs FLAG_IMMUTABLE; earlier
       * versions use FLAG_CANCEL_CURRENT instead.
       */
      private void startForegroundNotification() {
            String packageName = getPackageName();
            Intent nfIntent = new Intent(this, MainActivity.class);
            nfIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            NotificationCompat.Builder builder;
            int immutable = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_CANCEL_CURRENT;
            if (Build.VERSION.SDK_INT >= 26) {
                  if (notificationManager.getNotificationChannel(packageName) == null) {
                        NotificationChannel notificationChannel =
                                new NotificationChannel(packageName, "zhubo", NotificationManager.IMPORTANCE_HIGH);
                        notificationChannel.enableVibration(true);
                        notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                        notificationManager.createNotificationChannel(notificationChannel);
                  }
                  builder = new NotificationCompat.Builder(this, packageName);
                  PendingIntent pendingIntent = PendingIntent.getActivity(this, requestCode, nfIntent, 0 | immutable);
                  builder.setContentTitle(MetaDataUtils.getMetaDataInApp("appName")).setSmallIcon(R.mipmap.ic_launcher)
                          .setContentText("后台运行中").setDefaults(-1).setAutoCancel(true)
                          .setContentIntent(pendingIntent).setVibrate(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            } else {
                  // Below Android 8 there are no channels, so priority is set on the notification
                  // itself.
                  builder = new NotificationCompat.Builder(this);
                  PendingIntent pendingIntent = PendingIntent.getActivity(this, requestCode, nfIntent, 0 | immutable);
                  builder.setContentTitle(MetaDataUtils.getMetaDataInApp("appName")).setSmallIcon(R.mipmap.ic_launcher)
                          .setContentText("后台运行中").setDefaults(-1).setAutoCancel(true)
                          .setContentIntent(pendingIntent).setVibrate(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400}).setPriority(NotificationCompat.PRIORITY_HIGH);
            }
            // Without this call soon after start, the system does not treat the service as
            // foreground.
            startForeground(1, builder.build());
      }

      /**
       * The login token is sent as the "userid" form field; with no token, such as when logged
       * out, no request is made.
       */
      private void sendHeartbeat() {
            String uid = UserManager.INSTANCE.getToken();
            if (TextUtils.isEmpty(uid)) return;
            ErrorLogger.INSTANCE.logger("HeartService").log("男端执行心跳请求: ");
            OkHttpClient okHttpClient = ApiRequest.INSTANCE.getOkHttpClient();
            FormBody.Builder builders = new FormBody.Builder();
            builders.add("userid", uid);
            FormBody body = builders.build();
            AppConfig instance = AppConfig.INSTANCE;
            // The base URL must end with "/" because the path is appended directly.
            String java = instance.getBaseUrl() + "api/user/heart";
            Request request = new Request.Builder().url(java).post(body).build();
            // The request is queued asynchronously, so the handler thread keeps ticking and the
            // reply arrives on an OkHttp thread.
            okHttpClient.newCall(request).enqueue(new Callback() {
                  @Override
                  public void onResponse(Call call, Response response) {
                        if (response == null) return;
                        try {
                              ResponseBody responseBody = response.body();
                              if (responseBody == null) return;
                              String responseStr = responseBody.string();
                              JSONObject jsonObject = null;
                              jsonObject = new JSONObject(responseStr);
                              int code = jsonObject.optInt("code");
                              // Only code 406 is acted on; every other reply code is ignored.
                              if (code == 406) {
                                    ErrorLogger.INSTANCE.logger("HeartService").log("男端封禁");
                                    UserManager.INSTANCE.onUserBanned();
                              }
                        } catch (Exception e) {
                              // Unreadable or non-JSON bodies are reported to Bugly instead of
                              // crashing the callback thread.
                              CrashReport.postCatchedException(new Throwable("封禁错误：" + e));
                        }
                  }

                  @Override
                  public void onFailure(Call call, IOException e) {
                        ErrorLogger.INSTANCE.logger("HeartService").log("男端http request error");
                  }
            });
      }

      @Override
      public void onCreate() {
            super.onCreate();
            startForegroundNotification();
            // The thread must be started before its looper is used to build the handler.
            heartThread = new HandlerThread("requestHeart");
            heartThread.start();
            heartHandler = new Handler(heartThread.getLooper()) {
                  @Override
                  public void handleMessage(@NonNull Message msg) {
                        // The next tick is scheduled whether or not this one sent a heartbeat, so
                        // the loop keeps going while the app is in the background and resumes
                        // sending when it returns.
                        if (AppUtils.isAppForeground()) {
                              sendHeartbeat();
                        } else {
                              ErrorLogger.INSTANCE.logger("HeartService").log("男端在后台不走心跳接口: ");
                        }
                        sendEmptyMessageDelayed(1001, heartbeatIntervalMillis);
                  }
            };
      }

      @Nullable
      @Override
      public IBinder onBind(Intent intent) {
            return null;
      }

      @Override
      public void onDestroy() {
            ErrorLogger.INSTANCE.logger("HeartService").log("男端onDestroy: 停止了");
            super.onDestroy();
            stopHeartThread();
      }

      @Override
      public int onStartCommand(Intent intent, int flags, int startId) {
            ErrorLogger.INSTANCE.logger("HeartService").log("男端onStartCommand: 启动了");
            heartHandler.removeCallbacksAndMessages(null);
            heartHandler.sendEmptyMessageDelayed(1001, heartbeatIntervalMillis);
            return START_STICKY;
      }
}
