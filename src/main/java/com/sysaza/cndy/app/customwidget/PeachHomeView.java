/*
 * Home-screen widget for a connect button with three visual states: idle, connecting and
 * connected. updateState runs on the UI thread and maps an outside code to one state setter. Each
 * setter compares its argument with currentState, logs and returns on a repeat, then toggles
 * layouts and animations and notifies one static HomeStateListener. Entering connecting slides
 * homeLayout down over two seconds. When that slide ends, connectingLayout is revealed only if the
 * view is still connecting.
 */
package com.sysaza.cndy.app.customwidget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.ThreadUtils;
import com.sysaza.cndy.app.R;

import common.util.core.tools.DisplayUtils;
import app.prefs.AppLog;

import androidx.annotation.Nullable;

public class PeachHomeView extends FrameLayout {

    private LottieAnimationView lottieView;   // 大按钮
    public ImageView startImage;   // 中间小按钮
    public ImageView twinkleImage;    //  光圈

    //首页
    public LinearLayout homeLayout;   // 首页
    public FrameLayout connectingLayout;
    public FrameLayout mainLayout;
    public LinearLayout connectedLayout;   //  连接

    public ImageView sdImage;

    /**
     * Static, so one listener is shared by every PeachHomeView; each setListen call replaces it.
     */
    private static HomeStateListener listener;

    /**
     * Holds the internal code that the setters pass in, not the code given to updateState: an
     * outside 2 is stored here as 1.
     */
    private int currentState = 0;  // 当前状态 ：0 未连接    1 已连接   2 连接中

    public interface HomeStateListener {

        void onConnect();  // 未连接

        void onConnected();   // 连接成功

        void onConnecting();    // 正在连接
    }

    public static HomeStateListener getListen() {
        return listener;
    }

    public static void setListen(HomeStateListener listen) {
        listener = listen;
    }

    public PeachHomeView(@NonNull Context context) {
        this(context, null);
    }

    public PeachHomeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PeachHomeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated with no parent and then added through addView, so the layout root's own layout_
        // attributes are not applied.
        View view = View.inflate(context,R.layout.layout_vpn_home_peach, null);
        lottieView = view.findViewById(R.id.lv_home_tiaodong);
        startImage = view.findViewById(R.id.iv_start);
        twinkleImage = view.findViewById(R.id.iv_sanshu);
        homeLayout = view.findViewById(R.id.ll_home);
        connectingLayout = view.findViewById(R.id.fl_connecting);
        mainLayout = view.findViewById(R.id.fl_main);
        connectedLayout = view.findViewById(R.id.ll_connected);
        sdImage = view.findViewById(R.id.iv_sd);
        addView(view);
        // The halo animation is attached at construction, matching the initial idle state 0.
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_twinkle_peach);
        twinkleImage.setAnimation(animation);
    }

    public void updateState(final int state){
        // Posting to the UI thread lets updateState be called from any thread, because the views
        // are touched only inside run.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Outside 2 becomes internal 1 (connected), 0 and 3 become 0 (idle), and 1 or any
                // other value becomes 2 (connecting).
                if (state == 2) {
                    setStateConnected(1);
                }else {
                    if (state == 0) {
                        setStateReduction(0);
                    }else if (state == 3) {
                        setStateReduction(0);
                    } else {
                        setStateConnecting(2);
                    }
                }
            }
        });

    }

    /**
     * 首页 -> 连接中状态
     */
    public void slideViewDown(View slideView) {
        //定义下滑动作（触发事件）
        ObjectAnimator animator = ObjectAnimator.ofFloat(slideView, "translationY",
                new float[]{0, mainLayout.getHeight() - slideView.getHeight() - DisplayUtils.dpToPx(28)});
        // The slide target is read from heights at call time: with mainLayout 900px, the slid view
        // 300px and 28dp as 84px, the view ends 516px down. Before layout, both heights are 0 and
        // the target is -84px.
        animator.setDuration(2000);//设置时长
        //设置动画监听事件。即判断动画一执行中还是执行完成
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The connecting layout appears only after the 2-second slide finishes, and only
                // while the view is still connecting.
                if (currentState == 2) {
                    connectingLayout.setVisibility(VISIBLE);
                    Animation animation1 = AnimationUtils.loadAnimation(getContext(), R.anim.anim_twinkle_peach);
                    sdImage.setAnimation(animation1);
                }
            }
        });
        animator.start();//启动动画
    }

    /**
     * -> 首页状态
     */
    public void resetViewPosition(View slideView) {
        // Both keyframes are 0, so the view is placed back at its unshifted position as soon as
        // the animator starts.
        ObjectAnimator animator = ObjectAnimator.ofFloat(slideView, "translationY",
                new float[]{0, 0});
        animator.setDuration(2000);//设置时长
        animator.start();//启动动画
    }

    /**
     * Stops the dot animation and swaps connecting for connected; homeLayout stays slid down, and
     * a slide still running will not reveal connectingLayout because currentState is no longer 2.
     */
    public void setStateConnected(int state) {
        if (currentState == state) {
            AppLog.log("setStateConnecting","1");
            return;
        }
        currentState = state;
        connectedLayout.setVisibility(VISIBLE);
        connectingLayout.setVisibility(GONE);
        sdImage.clearAnimation();

        if (listener != null) {
            listener.onConnected();
        }
    }

    /**
     * Only the button and halo change at once; connectingLayout appears later from the slide's end
     * listener.
     */
    public void setStateConnecting(int state) {
        if (currentState == state) {
            AppLog.log("setStateConnecting","1");
            return;
        }
        currentState = state;
        twinkleImage.clearAnimation();
        lottieView.setVisibility(GONE);
        startImage.setVisibility(GONE);
        slideViewDown(homeLayout);
        if (listener != null) {
            listener.onConnecting();
        }
    }

    /**
     * A fresh halo animation is loaded because setStateConnecting cleared the previous one; both
     * status layouts are hidden and homeLayout is moved back.
     */
    public void setStateReduction(int state) {
        if (currentState == state) {
            AppLog.log("setStateConnecting","2");
            return;
        }
        currentState = state;
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_twinkle_peach);
        twinkleImage.setAnimation(animation);
        lottieView.setVisibility(VISIBLE);
        startImage.setVisibility(VISIBLE);
        connectedLayout.setVisibility(GONE);
        connectingLayout.setVisibility(GONE);
        resetViewPosition(homeLayout);
        if (listener != null) {
            listener.onConnect();
        }
    }

}
