/*
 * Shows the crash text passed in the "message" extra and lets the user relaunch the app or leave.
 */
package com.chat.male.moudel.crash;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.chat.male.R;
import com.chat.male.moudel.register.SelectRegisterActivity;

public class CrashActivity extends AppCompatActivity {

      @Override
      public void onBackPressed() {
            super.onBackPressed();
            finish();
            // Ends the whole process, not just this screen, so leaving here does not return to the
            // crashed app state.
            System.exit(0);
      }

      @Override
      protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_crash);
            String message = getIntent().getStringExtra("message");
            new StringBuilder().append("闪退内容=========").append(message);
            TextView textView = findViewById(R.id.tvMsg);
            textView.setText(message);
      }

      public void reStartApp(View view) {
            try {
                  // The restart target is looked up at runtime; if that class cannot be found,
                  // only the stack trace is printed and this screen still closes.
                  Intent intent = new Intent(this, SelectRegisterActivity.Companion.getRestartClass());
                  intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                  startActivity(intent);
            } catch (ClassNotFoundException e) {
                  e.printStackTrace();
            }
            finish();
      }
}
