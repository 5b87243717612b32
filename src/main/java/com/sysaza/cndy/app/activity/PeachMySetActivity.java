/*
 * Settings screen that routes taps on its rows to the FAQ, about, blacklist and exit pages, an
 * email chooser, a browser view and a text share, and shows a native ad in its ad slot. Pages
 * returning here post a code-5 event carrying their fun type. For types starting with "SUB", this
 * page requests an interstitial, and once that closes or fails to show it requests the native ad
 * again. On leaving, it posts its own code-5 event so the receiving page can react the same way.
 * Both static fields live for the whole process, so first-show behaviour happens once per process,
 * not once per instance.
 */
package com.sysaza.cndy.app.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import ad.wrap.manager.InterstitialManager;
import ad.wrap.manager.NativeManager;
import ad.wrap.manager.ShowListener;

import app.constant.AdScenarioIds;
import app.databinding.SetBinding;
import app.event.EventBean;
import app.event.EventReporter;

import androidx.databinding.DataBindingUtil;

import com.jalmezo.proxy.commlib.base.BaseActivity;
import com.sysaza.cndy.app.R;

import app.common.lib.base.event.ServerDelayEvent;
import app.common.lib.base.click.ClickHandler;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class PeachMySetActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Static, so once onResume has cleared it, it stays false for every later instance;
     * showNativeAd passes its current value as the ad's first-show flag.
     */
    private static boolean firstVisit = true;
    public SetBinding binding;

    // Fun types for which an interstitial has already been requested
    private static HashMap<String, Boolean> shownFunTypes = new HashMap<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_peach;
    }


    @Override
    public void initView() {
        // Gives the layout's data-binding click handler this activity, so row taps arrive in
        // onClick below.
        binding.setClickListener(this);
        // Closing goes through onBackPressed, so the close button also posts the code-5 event
        // before finishing.
        binding.closeButton.setOnClickListener(new ClickHandler(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        }));
        // binding.adLayout is the ad container, so this depends on initBinding having already set
        // binding.
        showNativeAd();
    }

    @Override
    public void initBinding() {
        // initView and showNativeAd both read binding, so this assignment has to happen before
        // them.
        binding = (SetBinding) DataBindingUtil.setContentView(this, getLayoutId());
        binding.setLifecycleOwner(this);
    }

    private void applyTextGradient(TextView textView) {
        // The gradient width is estimated as text size times character count; for example, 10
        // characters at 40 px run the gradient from x 0 to 400, and CLAMP holds the end colour
        // past that.
        LinearGradient textGradient = new LinearGradient(0, 0, textView.getPaint().getTextSize() * textView.getText().length(), 0,
                Color.parseColor("#FFFF68FF"), Color.parseColor("#FFFED732"), Shader.TileMode.CLAMP);
        textView.getPaint().setShader(textGradient);
        textView.invalidate();
    }

    @Override
    public void onReceiveEvent(ServerDelayEvent msg) {
        // Code 5 carries the fun type of the page that was just left
        if (msg.getCode() == 5) {
            String funType = (String) msg.getPayload();
            showFunTypeAd(funType);
        }
    }
    private void showFunTypeAd(String funType) {
        if (!TextUtils.isEmpty(funType)) {
            // Only sub-page fun types trigger an interstitial: "SUB_FUN_TYPE_SET_FAQ" from the FAQ
            // page qualifies, while "MAIN_FUN_TYPE_SET", which this page posts itself, does not.
            if (funType.startsWith("SUB")) {
                boolean funTypeFirstShow = false;
                // The first arrival of a type records it and flags the request as a first show;
                // every later arrival of the same type passes false.
                if (shownFunTypes.isEmpty() || shownFunTypes.get(funType) == null) {
                    funTypeFirstShow = true;
                    shownFunTypes.put(funType, false);
                }
                InterstitialManager.showInterstitial(this, AdScenarioIds.mapScenarioId(funType), funTypeFirstShow, new ShowListener() {
                    @Override
                    public void onShow() {}

                    @Override
                    public void onShowFailed(String ignore) {
                        // Failure and close both re-request the native ad, so the slot is refilled
                        // after the interstitial.
                        showNativeAd();
                    }

                    @Override
                    public void onClose() {
                        showNativeAd();
                    }

                    @Override
                    public void onClick() {}
                });
            }
        }
    }
    public void showNativeAd() {
        String scenarioIdSetNative = AdScenarioIds.mapScenarioId("set_native");
        NativeManager.showNative(this, binding.adLayout, scenarioIdSetNative, firstVisit, new ShowListener() {
            @Override
            public void onShow() {}

            @Override
            public void onShowFailed(String ignore) {}

            @Override
            public void onClose() {}

            @Override
            public void onClick() {}
        });
    }

    @Override
    public void onClick(View v) {
        // Ids not matched by any branch fall through with no action.
        int id = v.getId();
        if (id == R.id.faq) {
            openActivity(PeachSetQAActivity.class);
        } else if (id == R.id.aboutUs) {
            openActivity(PeachSetAboutActivity.class);
        } else if (id == R.id.help) {
            // sendEmail and shareUrl each open a system chooser instead of targeting one app.
            sendEmail(this, "support@mail.example");
        } else if (id == R.id.privacy_policy) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy.example/policy"));
            startActivity(intent);
        } else if (id == R.id.share) {
            shareUrl("https://play.google.com/store/apps/details?id=com.sysaza.cndy.app");
        } else if (id == R.id.quit) {
            openActivity(PeachAppExitActivity.class);
        } else if(id == R.id.selectApp){
            openActivity(PeachBlacklistActivity.class);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume in the process reports INIT; every later resume, including a return
        // from a sub page, reports REPEAT.
        if (firstVisit) {
            firstVisit = false;
            EventReporter.sendEvent(EventBean.INIT_SET_VIEW);
        } else {
            EventReporter.sendEvent(EventBean.REPEAT_SET_VIEW);
        }
    }

    @Override
    public void onBackPressed() {
        // Posted before finish so the page receiving code-5 events learns that the settings page
        // was left.
        EventBus.getDefault().post(new ServerDelayEvent(5, "MAIN_FUN_TYPE_SET"));
        finish();
    }

    public void sendEmail(Context context, String to) {
        Uri uri = Uri.parse("mailto:" + to);
        // SENDTO with a mailto URI limits the chooser to apps handling mailto; the address is also
        // put in the EMAIL extra.
        Intent intent = new Intent("android.intent.action.SENDTO", uri);
        intent.putExtra("android.intent.extra.EMAIL", to);
        context.startActivity(Intent.createChooser(intent, context.getResources().getString(R.string.Email_Us)));
    }

    public void shareUrl(String url) {
        Intent sendIntent = new Intent("android.intent.action.SEND");
        sendIntent.setType("text/plain");
        sendIntent.putExtra("android.intent.extra.TEXT", url);
        startActivity(Intent.createChooser(sendIntent, "share"));
    }

}
