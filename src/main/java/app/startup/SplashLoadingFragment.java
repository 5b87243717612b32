/*
 * Splash screen that moves a progress bar out of 500 with a CountDownTimer and, when the timer
 * finishes, posts a ServerDelayEvent with value 3. The timer runs 5 seconds at 50 ms ticks when
 * VpnState reports that the main activity exists, and 10 seconds at 100 ms ticks otherwise. A
 * lifecycle-bound LiveData observer sets adLoaded, which lets the timer finish early. createView
 * reports one of three loading events, chosen by privacy agreement and by whether the main
 * activity exists.
 */
package app.startup;

import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.sysaza.cndy.app.R;

import common.base.BaseFragment;
import app.common.lib.base.event.ServerDelayEvent;
import app.databinding.SplashLoadingBinding;
import app.event.EventBean;
import app.event.EventReporter;
import app.flags.PrivacyAgreement;
import app.flags.VpnFlags;
import app.flags.VpnState;
import app.livedata.ServerListLiveData;

import org.greenrobot.eventbus.EventBus;

public class SplashLoadingFragment extends BaseFragment {
    /**
     * Progress is counted in units of maxProgress (500), not in percent.
     */
    private int progress = 0;

    private int maxProgress = 500;
    private boolean adLoaded = false;



    public SplashLoadingBinding binding;
    private final String tag = "TAG_LoadingFragment";

    private boolean isSplashAdEnabled() {
        return VpnState.isMainActivityExist();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_splash_loading_peach;
    }

    @Override
    public void initView() {
        Glide.with(getActivity()).load(R.drawable.load_tx_peach).into(binding.ivSplash);
        progress = 0;
        binding.progressLine.setMax(maxProgress);
        binding.progressLine.setProgress(0);

        // Either choice gives about 100 ticks.
        long millisInFuture = isSplashAdEnabled() ? 5000L : 10000L;
        long countDownInterval = isSplashAdEnabled() ? 50L : 100L;
        countDownTimer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onFinish() {
                binding.progressLine.setProgress(maxProgress);
                postSplashDone();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // The step shrinks as the bar fills: 25 ticks of 10 reach 250, then 40 ticks of 5
                // reach 450, then 25 ticks of 2 reach 500. That is 90 ticks in all, so the bar is
                // full at about 4.5 s of 5 s, or 9 s of 10 s.
                if (progress < 250) {
                    progress += 10;
                } else if (progress < 450) {
                    progress += 5;
                } else {
                    progress += 2;
                }
                // The clamp keeps the bar from going past its maximum if a step would overshoot
                // it.
                if (progress >= maxProgress) {
                    progress = maxProgress;
                }
                binding.progressLine.setProgress(progress);
                // Example: progress 125 gives 0.25, which shows as "25%".
                float p = (float) progress / (float) maxProgress;
                binding.seekHint.setText(((int) (p * 100)) + "%");

                if (adLoaded) {
                    // Once the ad is ready, finish early after 20% progress
                    if (progress >= (maxProgress * 0.2)) {
                        countDownTimer.cancel();
                        // Cancelling first stops the timer from calling onFinish again later, so
                        // the manual call is the only completion and postSplashDone runs once.
                        countDownTimer.onFinish();
                    }
                }
            }
        };
        countDownTimer.start();


        // The observer is tied to this fragment's lifecycle. adLoaded only ever moves to true.
        // Before agreement the answered interstitial load counts (interstitialAnswered); after
        // agreement the answered app-open load counts (appOpenAnswered).
        ServerListLiveData.getInstance().observe(this, new Observer<VpnFlags>() {

            @Override
            public void onChanged(VpnFlags flags) {
                // Null values are ignored and leave adLoaded unchanged.
                if(flags==null) return;


                // Agreement is checked again on each change and not captured once, so which flag
                // counts follows the current agreement state.
                if (!PrivacyAgreement.isAgreed()) {
                    if( flags.interstitialAnswered){
                        adLoaded = true;

                    }
                } else {
                    if( flags.appOpenAnswered){
                        adLoaded = true;
                    }
                }
            }
        });
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        binding.setLifecycleOwner(this);
        // The wake-up branch also records fromWakeUp as true and firstRun as false before
        // reporting its event.
        if (!PrivacyAgreement.isAgreed()) {
            EventReporter.sendEvent(EventBean.INIT_FIRST_LOADING);
        } else if (isSplashAdEnabled()) {
            VpnState.setFromWakeUp(true);
            VpnState.setFirstRun(false);
            EventReporter.sendEvent(EventBean.INIT_LOADING_WAKE);
        } else {
            EventReporter.sendEvent(EventBean.INIT_LOADING_COMM);
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling here stops further ticks from writing to views of a destroyed layout. Setting
        // the field to null stops a second cancel.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    public void postSplashDone() {
        // This event is the fragment's only completion signal; the fragment does not navigate on
        // its own.
        EventBus.getDefault().post(new ServerDelayEvent(3));
    }

}
