/*
 * Launch trampoline: on creation and on each new intent, it starts a native ad load, starts
 * PeachFirstActivity with no transition animation, and moves its own task to the back.
 */
package com.sysaza.cndy.app.activity;

import android.content.Intent;
import android.os.Bundle;

import ad.wrap.manager.NativeManager;

import androidx.appcompat.app.AppCompatActivity;

import androidx.annotation.Nullable;

import com.sysaza.cndy.app.R;

public class PrePeachSplashActivity extends AppCompatActivity {

    public void startFirstActivity() {
        Intent intent = new Intent(this, PeachFirstActivity.class);
        // NEW_TASK lets PeachFirstActivity run apart from this task, which is sent to the back
        // right after.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pre_splash_peach);
        showSplashAd();
        startFirstActivity();
        // With false, the task moves back only when this activity is the root of its task.
        moveTaskToBack(false);
    }

    public void showSplashAd() {
        // The null listener means the load's outcome is not observed here.
        NativeManager.loadNative(this, null);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        showSplashAd();
        startFirstActivity();
        moveTaskToBack(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
