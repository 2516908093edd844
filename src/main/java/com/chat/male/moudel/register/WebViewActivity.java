/*
 * Opens a web page in an in-app WebView, with the title and URL passed as intent extras by the two
 * static launchers. openWebPageByType turns a type number into the terms page, the privacy page or
 * a customer service link built from the signed-in user's details. When a page asks for a file,
 * the chrome client keeps the WebView's callback, launches an image picker under request code
 * 10000, and onActivityResult hands the chosen URIs back through that callback. Each stored
 * callback is cleared after it is answered, so a page can ask again.
 */
package com.chat.male.moudel.register;

import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chat.baselibrary.base.AppConfig;
import com.chat.baselibrary.manager.UserManager;
import com.chat.baselibrary.moudel.user.db.UserEntity;
import com.chat.male.R;

import kotlin.Pair;

public class WebViewActivity extends AppCompatActivity {

      private WebView webView;
      /**
       * Single-URI callback; onActivityResult answers it only when no multi-file callback is
       * waiting.
       */
      private ValueCallback<Uri> uploadMessage;
      /**
       * Set by onShowFileChooser and cleared once answered; the picker result goes here when it is
       * set.
       */
      private ValueCallback<Uri[]> filePathCallback;

      @TargetApi(21)
      private void handleFileChooseResult(int requestCode, int resultCode, Intent data) {
            if (requestCode == 10000) {
                  if (null == filePathCallback) {
                        return;
                  }
                  Uri[] results = null;
                  if (resultCode == RESULT_OK && data != null) {   //获取多图
                        String dataString = data.getDataString();
                        ClipData clipData = data.getClipData();
                        if (clipData != null) {
                              results = new Uri[clipData.getItemCount()];
                              for (int i = 0; i < clipData.getItemCount(); i++) {
                                    ClipData.Item item = clipData.getItemAt(i);
                                    results[i] = item.getUri();
                              }
                        }
                        if (dataString != null) {
                              results = new Uri[]{Uri.parse(dataString)};
                        }
                  }
                  filePathCallback.onReceiveValue(results);  //将图片地址给了 filePathCallback， 然后被传入到了 input标签里，然后input标签里就有了那个照片
                  filePathCallback = null;
            }
      }

      private void openFileChooser() {
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            startActivityForResult(Intent.createChooser(i, "Image Chooser"), 10000);
      }

      /**
       * Type 0 opens the user agreement from the account pair's second value, type 1 the privacy
       * policy from its first; any other type except 2 starts the screen with no URL, so it shows
       * an empty page.
       */
      public static void openWebPageByType(Context context, int type) {
            if (context == null) return;
            AppConfig instance = AppConfig.INSTANCE;
            Pair<String, String> account = instance.getAccount();
            Intent intent = new Intent(context, WebViewActivity.class);
            if (type == 0) {
                  intent.putExtra("title", "用户协议");
                  intent.putExtra("url", account.getSecond());
            } else if (type == 1) {
                  intent.putExtra("title", "隐私政策");
                  intent.putExtra("url", account.getFirst());
            } else if (type == 2) {
                  UserEntity userInfo = UserManager.INSTANCE.getUserInfo();
                  String userId = userInfo.getUserid();
                  String nickName = userInfo.getNickName();
                  String photo = userInfo.getPhoto();
                  String chatLinkUrl = instance.getChatLinkUrl();
                  // The link starts its additions with "&", so the configured URL must already
                  // hold a query part: for a chat link ending in "?k=v", user id 42 gives
                  // "...?k=v&visitorid=42&nickname=文字版_...". The values are joined as they are,
                  // with no encoding.
                  String loginUrl =
                          chatLinkUrl + "&visitorid=" + userId + "&nickname=文字版_"
                                  + nickName + "&avatar=" + photo + "&appName=" + AppUtils.getAppName();
                  intent.putExtra("title", "客服");
                  intent.putExtra("url", loginUrl);
            }
            context.startActivity(intent);
      }

      public static void startWebView(Context context, String title, String url) {
            if (context == null) return;
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("title", title);
            intent.putExtra("url", url);
            context.startActivity(intent);
      }

      /**
       * Routes the picker result to whichever callback is waiting, trying the multi-file one
       * first.
       */
      @Override
      protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode == 10000) {
                  if (null == uploadMessage && null == filePathCallback) {
                        return;
                  }
                  Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
                  if (filePathCallback != null) {
                        handleFileChooseResult(requestCode, resultCode, data);
                  } else if (uploadMessage != null) {
                        uploadMessage.onReceiveValue(result);
                        uploadMessage = null;
                  }
            }
      }

      @Override
      protected void onCreate(Bundle savedInstanceState) {
            // Status bar icons are set to dark before the layout is shown, to suit the light title
            // bar.
            BarUtils.setStatusBarLightMode(this, true);
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_web_view);
            String url = getIntent().getStringExtra("url");
            String title = getIntent().getStringExtra("title");
            findViewById(R.id.back).setOnClickListener(v -> onBackClicked(v));
            webView = findViewById(R.id.web_view);
            ((TextView) findViewById(R.id.text_title)).setText(title);
            // Without a URL the screen keeps its title and back button but loads nothing.
            if (StringUtils.isEmpty(url)) return;
            WebSettings settings = webView.getSettings();
            // The customer service page keeps normal text size; every other page is drawn at
            // double size.
            if ("客服".equals(title)) {
                  settings.setTextZoom(100);
            } else {
                  settings.setTextZoom(200);
            }
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            settings.setJavaScriptEnabled(true);
            settings.setSupportZoom(true);
            settings.setBuiltInZoomControls(true);
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
            settings.setDomStorageEnabled(true);
            settings.setLoadsImagesAutomatically(true);
            webView.setWebViewClient(new WebViewClient());
            // Without this override a page's file input gets no picker.
            webView.setWebChromeClient(new WebChromeClient() {
                  @Override
                  public boolean onShowFileChooser(WebView webView,
                                                   ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                        WebViewActivity.this.filePathCallback = filePathCallback;
                        //重写WebChromeClient的onShowFileChooser方法，使页面可以选择图片。
                        WebViewActivity.this.openFileChooser();
                        // Returning true promises the WebView that the stored callback will be
                        // answered later in onActivityResult.
                        return true;
                  }
            });
            webView.loadUrl(url);
      }

      @Override
      protected void onDestroy() {
            super.onDestroy();
            if (webView != null) {
                  webView.clearCache(true);
                  webView.clearHistory();
                  webView.clearFormData();
                  webView.destroy();
            }
      }

      private void onBackClicked(View view) {
            this.finish();
      }
}
