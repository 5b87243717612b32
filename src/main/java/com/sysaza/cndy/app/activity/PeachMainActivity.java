/*
 * Runs the home screen of a VPN client. Taps on the connect button become connect or disconnect
 * requests, and the connection-state strings from MainViewModel become button states, result pages
 * and analytics events. Intent flags kept in VpnInfoManager (connect, switched, disconnect) decide
 * whether a CONNECTED or DISCONNECTED change opens the success page, the disconnected page or the
 * node-unavailable page, and they are cleared once handled. Interstitial and native ads are placed
 * around these steps: a splash interstitial before the location-permission check, interstitials
 * after a disconnect and on events from other screens, and a native ad on resume. A single
 * 20-second CountDownTimer treats a stalled attempt as a failure and is cancelled on CONNECTED, on
 * DISCONNECTED and on destroy.
 */
package com.sysaza.cndy.app.activity;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.ad.adwraplib.comm.firebase.FireBaseManager;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.jalmezo.proxy.commlib.base.BaseActivity;
import com.sysaza.cndy.app.R;
import com.sysaza.cndy.app.R.id;
import com.sysaza.cndy.app.R.layout;
import com.sysaza.cndy.app.R.string;
import com.sysaza.cndy.app.customwidget.PeachHomeView;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import ad.wrap.manager.InterstitialManager;
import ad.wrap.manager.NativeManager;
import ad.wrap.manager.ShowListener;
import app.report.core.ReportCallback;

import app.prefs.AppLog;
import common.util.core.tools.DisplayUtils;
import core.common.lib.helpers.GsonUtils;

import app.common.lib.base.event.ServerDelayEvent;
import base.BaseDialog;
import app.common.lib.base.click.ClickHandler;

import app.constant.AdScenarioIds;
import app.databinding.MainPeachBinding;
import app.event.EventBean;
import app.event.EventReporter;
import app.livedata.ConnIntStatusPeachLiveData;
import app.livedata.ConnIntStatusSecurityLiveData;
import app.livedata.ServerBusyListLiveData;
import app.livedata.ServerFreeListLiveData;
import app.livedata.ServerListLiveData;
import app.flags.CountryFlags;
import app.flags.VpnInfoManager;
import app.flags.VpnState;
import app.viewmodel.MainViewModel;

import de.blinkt.openvpn.bean.ServerInfoConfig;
import de.blinkt.openvpn.bean.VpnDataInfo;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PeachMainActivity extends BaseActivity implements View.OnClickListener, PeachHomeView.HomeStateListener {
    /**
     * Keys are the fun types already passed to showFunAd in this process. The map is static, so it
     * outlives a recreated activity. Only key presence is read; the stored value is always false.
     */
    private static HashMap<String, Boolean> shownFunTypes = new HashMap<>();
    public BaseDialog dialog;
    /**
     * Holds at most one timer at a time. It is created on the first in-progress state of an
     * attempt and set back to null whenever it is cancelled or finishes.
     */
    private CountDownTimer connectTimer;
    public MainPeachBinding binding;
    public MainViewModel viewModel;
    public static boolean isRecreated = false;
    /**
     * Read once in initData to choose between the splash interstitial and an immediate
     * location-permission check.
     */
    public static boolean showSplash = false;
    public static boolean firstEnter = true;

    /**
     * Stays true until a resume happens with permissionGranted set, so the first-run native ad
     * waits for the permission step.
     */
    private boolean firstResume = true;
    // 传给连接/断开插屏广告的首次标志
    private boolean connectAdEnabled = true;
    /**
     * Both of these are cleared by showConnectAd right after its first call of each kind. Only the
     * first connect and the first disconnect interstitial of this activity are shown with isFirst
     * true.
     */
    private boolean disconnectAdEnabled = true;
    /**
     * Set by checkLocationPermission when both location permissions are already held, or when the
     * request reports any result, granted or not.
     */
    private boolean permissionGranted = false;
    /**
     * Set by showFunAd, whose interstitial callbacks already reload the native ad. The next repeat
     * resume then skips its own loadNativeAd, and the resume clears the flag again.
     */
    private boolean fromManualAd = false;
    /**
     * Native type for the first resume when VpnState's first-run flag is set. Other resumes pass 2
     * (first, not first run) or 3 (woken from the background).
     */
    private int defaultNativeType=1;

    /**
     * Returns the hashCode of the first signing certificate reported for this package. Any
     * exception, including an empty signatures array, prints a stack trace and yields -1.
     */
    static public int getSignatureHash(Context context ) {
        try {
            return context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures[0]
                    .hashCode();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return -1;
    }

    /**
     * The disconnect flag is added before stopVpn, so the DISCONNECTED change observed in initView
     * finds it and opens the disconnected page instead of the failure path.
     */
    private void disconnectVpn() {
        VpnInfoManager.getInstance().addFlags(VpnInfoManager.FLAG_DISCONNECT);
        VpnInfoManager.getInstance().stopVpn();
    }

    private void updateLocationView() {
        // A flag is shown only when connected and the server country, lowercased and trimmed, is a
        // flagMap key; for example " US " is looked up as "us". The flag is sized 24x19 dp on a
        // round background, while the fallback is the default flag at 20x25 dp with no background.
        if (VpnInfoManager.getInstance().isConnected() && CountryFlags.flagMap.containsKey(VpnInfoManager.getInstance().getCurrentServer().country.toLowerCase().trim())) {

            Glide.with(this).load(CountryFlags.flagMap.get(VpnInfoManager.getInstance().getCurrentServer().country.toLowerCase().trim())).into(binding.defaultImg);
            FrameLayout.LayoutParams recdParams = (FrameLayout.LayoutParams) binding.defaultImg.getLayoutParams();
            recdParams.width = DisplayUtils.dpToPx(24);
            recdParams.height = DisplayUtils.dpToPx(19);
            binding.defaultImg.setLayoutParams(recdParams);
            binding.defaultImgBg.setBackgroundResource(R.drawable.bg_country_item_peach);

        } else {
            FrameLayout.LayoutParams recdParams = (FrameLayout.LayoutParams) binding.defaultImg.getLayoutParams();
            recdParams.width = DisplayUtils.dpToPx(20);
            recdParams.height = DisplayUtils.dpToPx(25);
            binding.defaultImg.setLayoutParams(recdParams);
            binding.defaultImg.setImageResource(com.sysaza.cndy.app.R.drawable.fp_default_flag_peach);
            binding.defaultImgBg.setBackground(null);
        }
        // While connecting or connected, the label reads country, a space and city, for example
        // "Japan Tokyo". Otherwise it shows the change-location prompt.
        if (!VpnInfoManager.getInstance().isConnected() && !VpnInfoManager.getInstance().isConnecting()) {
            binding.tvChangeLocation.setText(getText(R.string.home_change_location));
        } else {
            String country = VpnInfoManager.getInstance().getCurrentServer().country + " " + VpnInfoManager.getInstance().getCurrentServer().city;
            binding.tvChangeLocation.setText(country);
        }
    }

    /**
     * Resets only the label and leaves the flag image as it is; updateLocationView on the next
     * resume fixes both.
     */
    private void resetLocationText() {
        binding.tvChangeLocation.setText(getText(R.string.home_change_location));
    }


    /**
     * Only fun types starting with "MAIN_FUN_TYPE_" are handled; null, empty or other values do
     * nothing.
     * isFirst is true only the first time a type is seen in this process. Both branches below
     * reduce to "key absent".
     */
    private void showFunAd(String funTypes) {
        if(!TextUtils.isEmpty(funTypes)&&funTypes.startsWith("MAIN_FUN_TYPE_")) {
        	fromManualAd = true;
            boolean isFirst = false;
            if (!shownFunTypes.isEmpty()) {
                if (shownFunTypes.get(funTypes) == null) {
                    isFirst = true;
                    shownFunTypes.put(funTypes, false);
                }  
            } else {
                isFirst = true;
                shownFunTypes.put(funTypes, false);
            }
        	String scenarioId = AdScenarioIds.mapScenarioId(funTypes);
        	// Both failure and close reload the main native ad with isFirst false, so the slot is
        	// refreshed whether or not the fun interstitial appeared.
        	InterstitialManager.showInterstitial(PeachMainActivity.this, scenarioId,  isFirst, new ShowListener() {

            @Override
            public void onShowFailed(String reason) {
            	loadNativeAd(false);
            }
  
            @Override
            public void onShow() {
            }
  
            @Override
            public void onClose() {
            	loadNativeAd(false);
            }
  
            @Override
            public void onClick() {
        		 
          	}
        });			
        }
    }
    
    /**
     * The permission check runs only after the splash interstitial closes or fails, so the request
     * does not overlap the ad. checkLocationPermission sets permissionGranted itself, which is why
     * its return value is not needed here. isFirst is always true for this ad.
     */
    private void showSplashAd() {
        String scenarioId = AdScenarioIds.mapScenarioId("splash_cp");
        InterstitialManager.showInterstitial(PeachMainActivity.this, scenarioId,  true, new ShowListener() {
            @Override
            public void onShowFailed(String reason) {
        		checkLocationPermission();
            }
  
            @Override
            public void onShow() {
            }
  
            @Override
            public void onClose() {
      		    checkLocationPermission();
            }
  
            @Override
            public void onClick() {
        		 
          	}
        });			
    }

    /**
     * Used on the first resume and on a wake-up resume; the int type selects the variant (1, 2 or
     * 3 as passed from onResume). loadNativeAd below takes a boolean instead and serves repeat
     * resumes and fun-ad follow-ups. Both fill adMainTemplateView.
     */
    private void showMainNativeAd(int nativeType){
        String scenarioId = AdScenarioIds.mapScenarioId("main_native");
        NativeManager.showNativeByType(PeachMainActivity.this, binding.adMainTemplateView, scenarioId, nativeType, new ShowListener() {

            @Override
            public void onShowFailed(String reason) {
            }

            @Override
            public void onShow() {
            }

            @Override
            public void onClose() {
            }

            @Override
            public void onClick() {

            }
        });
    }
    
    private void loadNativeAd(boolean isFirst) {
        String scenarioId = AdScenarioIds.mapScenarioId("main_native");
        NativeManager.showNative(PeachMainActivity.this, binding.adMainTemplateView, scenarioId, isFirst, new ShowListener() {

            @Override
            public void onShowFailed(String reason) {
            }

            @Override
            public void onShow() {
            }

            @Override
            public void onClose() {
            }

            @Override
            public void onClick() {

            }
        });
    }

    @SuppressLint("CheckResult")
    public boolean checkLocationPermission() {
        List<String> permissions = new ArrayList<>();
        RxPermissions rxPermissions = new RxPermissions(PeachMainActivity.this);
        boolean hasFinePermission = rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION);
        boolean hasCoarsePermission = rxPermissions.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION);
        if (!hasFinePermission) {
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (!hasCoarsePermission) {
            permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        AppLog.d("xiejh11","askPermission 1");
        if (permissions.size() == 0) {
            permissionGranted = true;
            return true;
        }
        AppLog.d("xiejh11","askPermission 2");

        // requestEach emits one Permission per requested name. Each emission sets the flag
        // whatever its granted state, and the subscription is not kept, hence the CheckResult
        // suppression.
        rxPermissions.requestEach(permissions.toArray(new String[permissions.size()])).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                permissionGranted = true;
            }
        });
        return false;
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void animateTranslation(View view) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "translationX",
                0, 0);
        objectAnimator.setDuration(2000);
        objectAnimator.start();
    }

    /**
     * 连接或断开后，显示插屏广告
     */
    public void showConnectAd(boolean isConnect) {
        // isFirst comes from connectAdEnabled or disconnectAdEnabled, which the lines after this
        // call clear, so every later call of the same kind passes false.
        InterstitialManager.showInterstitial(
                PeachMainActivity.this,
                AdScenarioIds.mapScenarioId(isConnect ? "connected_cp" : "disconnected_cp"),
                isConnect ? connectAdEnabled : disconnectAdEnabled,
                new ShowListener() {
                    @Override
                    public void onShowFailed(String reason) {
                        AppLog.d("test33", "onShowFail = "+reason);
                        // With a connect ad, the success page opens from here only when the status
                        // is 2. At other statuses the CONNECTED and DISCONNECTED observer in
                        // initView decides what to show.
                        if (isConnect) {
                            ConnIntStatusSecurityLiveData.getInstance().setValue(false);
                            if (VpnInfoManager.getInstance().getVpnStatus() == 2) {
                                openActivity(PeachConnectSuccessActivity.class);
                            }
                        } else {
                            AppLog.d("test33", "showConAndDisConIntAd onShowFail");
                            // On the disconnect side, status 0 opens the disconnected page. Any
                            // other status goes through disconnectVpn, which sets bit 2 and stops
                            // the VPN.
                            if (VpnInfoManager.getInstance().getVpnStatus() == 0) {
                                openActivity(PeachDisconnectedActivity.class);
                            } else {
                                disconnectVpn();
                            }

                        }
                    }

                    @Override
                    public void onClose() {
                        if (isConnect) {
                            ConnIntStatusSecurityLiveData.getInstance().setValue(true);
                            if (VpnInfoManager.getInstance().getVpnStatus() == 2) {
                                openActivity(PeachConnectSuccessActivity.class);
                            }
                        } else {
                            AppLog.d("test33", "showConAndDisConIntAd = onClose");
                            // Closing the disconnect ad marks its LiveData as done, then takes the
                            // same status-0 or disconnectVpn branch as a failed show.
                            ConnIntStatusPeachLiveData.getInstance().setValue(true);
                            if (VpnInfoManager.getInstance().getVpnStatus() == 0) {
                                openActivity(PeachDisconnectedActivity.class);
                            } else {
                                disconnectVpn();
                            }
                        }
                    }

                    @Override
                    public void onShow() {
                        // The LiveData is set to true as soon as the ad appears, before it is
                        // closed; onClick resets these values before each new connect or
                        // disconnect.
                        if (isConnect) {
                            ConnIntStatusSecurityLiveData.getInstance().setValue(true);
                        } else {
                            ConnIntStatusPeachLiveData.getInstance().setValue(true);
                        }
                    }

                    @Override
                    public void onClick() {
                    }
                });
        // Cleared right after the call, whatever the callbacks later report.
        if (isConnect) {
            connectAdEnabled = false;
        } else {
            disconnectAdEnabled = false;
        }
    }

    /**
     * Confirm adds the connect flag first, so a later CONNECTED or DISCONNECTED is read as this
     * attempt's outcome. When prepareVpn returns false nothing connects here; onActivityResult
     * with request code 1 and RESULT_OK is then the path to prepareAndConnect.
     */
    public void showConnectDialog() {
        // This local shadows the dialog field, so dismissDialog does not close this dialog.
        Dialog dialog = new BaseDialog(this) {

            @Override
            public void initView() {

                TextView tv_cancel = findViewById(id.tv_cancel);
                TextView tv_sure = findViewById(id.tv_sure);
                tv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                tv_sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        VpnInfoManager.getInstance().addFlags(VpnInfoManager.FLAG_CONNECT);
                        if (VpnInfoManager.getInstance().prepareVpn(PeachMainActivity.this)) {
                            VpnInfoManager.getInstance().prepareAndConnect(PeachMainActivity.this);
                        }

                        dismiss();
                    }
                });
            }

            @Override
            public int getLayoutId() {
                return layout.dialog_connect_vpn_peach;
            }
        };
        // Only the two buttons close it; taps outside are ignored.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public void openNodeUnavailable(){
        openActivity(PeachNodeUnavailableActivity.class);
    }

    /**
     * Reuses the connect dialog layout and relabels the confirm button and tips text for
     * disconnecting.
     */
    public void showDisconnectDialog() {
        new BaseDialog(this) {
            @Override
            public void initView() {
                TextView tv_tips = findViewById(id.tv_tips);
                TextView tv_cancel = findViewById(id.tv_cancel);
                TextView tv_sure = findViewById(id.tv_sure);
                tv_sure.setText(string.Disconnect);
                tv_tips.setText(string.disconnect_tips);
                tv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                tv_sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        dismiss();
                        // Confirm does not stop the VPN itself. Stopping happens in
                        // showConnectAd(false)'s callbacks, through disconnectVpn, when the status
                        // is not 0.
                        showConnectAd(false);
                    }
                });

            }

            @Override
            public int getLayoutId() {
                return layout.dialog_connect_vpn_peach;
            }
        }.show();
    }

    /**
     * Single entry point for the failure page, used by the DISCONNECTED failure branch and the
     * timer.
     */
    public void handleNodeUnavailable(){
        openNodeUnavailable();
    }

    @Override
    public int getLayoutId() {
        return layout.activity_main_peach;
    }

    @Override
    public void initData() {
        if (showSplash) {
        	showSplashAd();
        }else {
        	permissionGranted = checkLocationPermission();
        }
        // Marks the main activity as present in VpnState for other screens to read.
        VpnState.setMainActivityExist(true);
        binding.setClickListener(new ClickHandler(this));
        // An empty JSON is ignored, and isSuccessful and isUpdated are not checked. The fetched
        // config is applied only while the busy or the free server list LiveData is still null, so
        // lists that are already loaded are not replaced.
        FireBaseManager.fetchServerConfig(this, new ReportCallback() {
            @Override
            public void onReportResult(String serversJson, boolean isSuccessful, boolean isUpdated) {
                if (TextUtils.isEmpty(serversJson)) return;
                AppLog.d("getServerInfoConfig", serversJson);
                if ( ServerBusyListLiveData.getInstance().getValue() == null ||  ServerFreeListLiveData.getInstance().getValue() == null) {
                    ServerInfoConfig serverInfoConfig = GsonUtils.fromJson(serversJson, ServerInfoConfig.class);
                    VpnInfoManager.getInstance().updateServerConfig(serverInfoConfig, false);
                }
            }
        });

    }

    @Override
    public void initView() {
        // Every other method in this class reads binding and viewModel, so this has to run before
        // them.
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        viewModel = ViewModelProviders.of(this).get(MainViewModel.class);
        binding.setLifecycleOwner(this);

        // Registers this activity statically as PeachHomeView's state listener, which drives
        // onConnect, onConnecting and onConnected.
        PeachHomeView.setListen(this);
        // When connected, the label is left for updateLocationView in onResume to fill with
        // country and city.
        if (!VpnInfoManager.getInstance().isConnected()) {
            resetLocationText();
        }

        //连接服务器状态的切换
        viewModel.getServerInfo().observe(PeachMainActivity.this, new Observer<String>() {
            @Override
            public void onChanged(String detailLiveState) {
                AppLog.d("xiejh5", "detailLiveState change == " + detailLiveState);
                // Matching ignores case. Button states used below: 2 on CONNECTED, 0 on
                // DISCONNECTED, 1 while in progress and 3 on failure.
                if (detailLiveState.equalsIgnoreCase("CONNECTED")) {
                    dismissDialog();
                    updateLocationView();
                    binding.btnConnect.updateState(2);
                    // Success handling runs only when bit 1 or bit 4 is set. The page opens here
                    // only when no interstitial is showing; showConnectAd(true) also opens it when
                    // the status is 2.
                    if ((VpnInfoManager.getInstance().getFlags() & VpnInfoManager.FLAG_CONNECT) != 0 || (VpnInfoManager.getInstance().getFlags() & VpnInfoManager.FLAG_SWITCHED) != 0) {
                        if (!InterstitialManager.isInterstitialShowing()) {
                            openActivity(PeachConnectSuccessActivity.class);
                        }
                        // The event title is country, a space, city, a colon and the first IP of
                        // ipInfoList, so the list must not be empty.
                        String title = VpnInfoManager.getInstance().getCurrentServer().getCountry()+" "+
                                VpnInfoManager.getInstance().getCurrentServer().city
                                +":"+VpnInfoManager.getInstance().getCurrentServer().ipInfoList.get(0).ip;
                        EventReporter.sendEvent(EventBean.CONNECTED_SUCCESS_NAME.withPropertyResults(title));
                    }

                    // Flags are cleared on every CONNECTED, so a later DISCONNECTED is not
                    // mistaken for this attempt failing.
                    VpnInfoManager.getInstance().resetFlags();
                    if (connectTimer != null) {
                        connectTimer.cancel();
                        connectTimer = null;
                    }
                } else if (detailLiveState.equalsIgnoreCase("DISCONNECTED")) {
                    binding.btnConnect.updateState(0);
                    resetLocationText();
                    AppLog.d("test33", "onChanged = getOperate = "+VpnInfoManager.getInstance().getFlags());
                    // The disconnect flag is checked first and takes precedence over connect and
                    // switched.
                    if ((VpnInfoManager.getInstance().getFlags() & VpnInfoManager.FLAG_DISCONNECT) != 0) {
                        if (!InterstitialManager.isInterstitialShowing()) {
                            AppLog.d("test33", "onChanged = 111111");
                            openActivity(PeachDisconnectedActivity.class);
                        }

                    } else if ((VpnInfoManager.getInstance().getFlags() & (VpnInfoManager.FLAG_CONNECT | VpnInfoManager.FLAG_SWITCHED)) != 0) {
                        VpnInfoManager.serverCount = 0;
                        binding.btnConnect.updateState(3);
                        VpnInfoManager.getInstance().resetFlags();

                        //跳转到连接失败页面
                        handleNodeUnavailable();
                        //埋点统计
                        String title = VpnInfoManager.getInstance().getCurrentServer().getCountry()+" "+
                                VpnInfoManager.getInstance().getCurrentServer().city
                                +":"+VpnInfoManager.getInstance().getCurrentServer().ipInfoList.get(0).ip;
                        EventReporter.sendEvent(EventBean.CONNECT_FAIL_NAME.withPropertyResults(title));
                    }

                    if (connectTimer != null) {
                        connectTimer.cancel();
                        connectTimer = null;
                    }
                } else {
                    // Any other state string counts as progress. Each RECONNECTING uses up one
                    // unit of serverCount; for example, with serverCount 2 the first RECONNECTING
                    // leaves 1 and continues, and the second reaches 0, stops the VPN, reports
                    // failure and returns.
                    AppLog.d("xiejh4", "connectRetryCount == " + VpnInfoManager.serverCount);
                    if (detailLiveState.equalsIgnoreCase("RECONNECTING")) {
                        VpnInfoManager.serverCount--;
                        if (VpnInfoManager.serverCount == 0) {
                            binding.btnConnect.updateState(3);
                            VpnInfoManager.getInstance().resetFlags();
                            openNodeUnavailable();
                            VpnInfoManager.getInstance().stopVpn();
                            //埋点统计——连接服务器的失败
                            String title = VpnInfoManager.getInstance().getCurrentServer().getCountry()+" "+
                                    VpnInfoManager.getInstance().getCurrentServer().city
                                    +":"+VpnInfoManager.getInstance().getCurrentServer().ipInfoList.get(0).ip;
                            EventReporter.sendEvent(EventBean.CONNECT_FAIL_NAME.withPropertyResults(title));
                            return;
                        }
                    }
                    // When serverCount is already 0 or below, for example after a failure path
                    // zeroed it, a progress state only shows the failed button and starts no
                    // timer.
                    if(VpnInfoManager.serverCount<= 0){
                        binding.btnConnect.updateState(3);
                        return;
                    }
                    binding.btnConnect.updateState(1);

                    // 20 秒内未连上则按连接失败处理
                    if (connectTimer == null) {
                        connectTimer = new CountDownTimer(20 * 1000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {

                            }

                            @Override
                            public void onFinish() {

                                // On timeout this applies the same failure handling as running out
                                // of reconnects, then nulls the field so the next attempt creates
                                // a fresh timer.
                                binding.btnConnect.updateState(3);
                                VpnInfoManager.getInstance().resetFlags();
                                handleNodeUnavailable();
                                //埋点统计——连接服务器的失败
                                String title = VpnInfoManager.getInstance().getCurrentServer().getCountry()+" "+
                                        VpnInfoManager.getInstance().getCurrentServer().city
                                        +":"+VpnInfoManager.getInstance().getCurrentServer().ipInfoList.get(0).ip;
                                EventReporter.sendEvent(EventBean.CONNECT_FAIL_NAME.withPropertyResults(title));
                                VpnInfoManager.getInstance().stopVpn();
                                cancel();
                                connectTimer = null;
                            }
                        };
                        connectTimer.start();
                    }
                }
            }
        });

        //连接过程信息
        viewModel.getStatusInfo().observe(PeachMainActivity.this, new Observer<VpnDataInfo>() {
            @Override
            public void onChanged(VpnDataInfo vpnDataInfo) {
            }
        });

    }

    /**
     * PeachHomeView callbacks, registered in initView; each only sets a fixed state label.
     */
    @Override
    public void onConnect() {
        binding.tvState.setText("Connect");
    }

    @Override
    public void onConnecting() {
        binding.tvState.setText("Connecting");
    }

    @Override
    public void onConnected() {
        binding.tvState.setText("Connected");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 with RESULT_OK continues the connect that prepareVpn could not finish;
        // any other result only shows a toast.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                VpnInfoManager.getInstance().prepareAndConnect(this);
            } else {
                ToastUtils.showShort("Permission Deny !! ");
            }

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLog.d("xiejh11","main onDestroy");
        // Releases the server list and clears intent flags, so a later main activity does not act
        // on a pending connect or disconnect.
        ServerListLiveData.getInstance().release();
        VpnInfoManager.getInstance().resetFlags();
        // A pending 20-second connect timer would touch this screen's views after it is gone.
        if (connectTimer != null) {
            connectTimer.cancel();
            connectTimer = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLog.d("home","resume");
        // Runs on every resume, since the connection may have changed while another screen was on
        // top.
        updateLocationView();
        // The first resume is consumed only once permissionGranted is true. Then the first run of
        // the app shows type defaultNativeType (1) and clears the first-run flag, and any other
        // first resume shows type 2. This branch returns without touching fromManualAd.
        if(firstResume) {
            if (permissionGranted) {
                firstResume = false;
                if (VpnState.isFirstRun()) {
                    EventReporter.sendEvent(EventBean.INIT_MAIN_HOME_VIEW_FIRST);
                    showMainNativeAd(defaultNativeType);
                    VpnState.resetFirstRun();
                }else {
                	EventReporter.sendEvent(EventBean.INIT_MAIN_HOME_VIEW_COMM);
                    showMainNativeAd(2);
                }
            }
            return;
        }
        // A resume after a wake-up shows native type 3 and clears the wake-up flag; a plain repeat
        // resume reloads the native ad unless a fun interstitial just did.
        if (VpnState.fromWakeUp) {
            EventReporter.sendEvent(EventBean.INIT_MAIN_HOME_VIEW_AWAKE);
            showMainNativeAd(3);
            VpnState.resetFromWakeUp();
        }else {
            EventReporter.sendEvent(EventBean.REPEAT_MAIN_HOME_VIEW);
            if (!fromManualAd) {
                loadNativeAd(false);
            }
        }
        fromManualAd = false;
    }

    @Override
    public void onReceiveEvent(ServerDelayEvent msg) {
        // Code 102 means a server switch: flags are reset to only the switched flag, so the
        // observer reads the outcome as a switch. Code 5 carries a fun-type String for showFunAd,
        // for example "MAIN_FUN_TYPE_POSITION" posted by the location screen. Other codes do
        // nothing.
        if (msg.getCode() == 102) {
            VpnInfoManager.getInstance().resetFlags();
            VpnInfoManager.getInstance().addFlags(VpnInfoManager.FLAG_SWITCHED);
            AppLog.d("xiejh5", "PeachMainActivity onReceiveEvent operate = " + VpnInfoManager.getInstance().getFlags());
            VpnInfoManager.getInstance().getCurrentServer();
            VpnInfoManager.getInstance().connectAndMark(this);
        } else if(msg.getCode() == 5){
        	showFunAd((String) msg.getData());
        } else {
        	msg.getCode();
        }
    }

    @Override
    public void onBackPressed() {
        // Back sends the task to the background instead of finishing, so this activity, its flags
        // and any running timer stay alive.
        moveTaskToBack(true);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.btn_connect_view) {//连接和断开
            // Status 1 ignores the tap. Status 0 resets the security LiveData, adds the connect
            // flag and connects, or waits for onActivityResult when prepareVpn returns false. Any
            // other status resets the disconnect LiveData and asks for confirmation first.
            if (VpnInfoManager.getInstance().getVpnStatus() == 1) {
                return;
            } else if (VpnInfoManager.getInstance().getVpnStatus() == 0) {
                ConnIntStatusSecurityLiveData.getInstance().reset();
                VpnInfoManager.getInstance().addFlags(VpnInfoManager.FLAG_CONNECT);
                if (VpnInfoManager.getInstance().prepareVpn(this)) {
                    VpnInfoManager.getInstance().prepareAndConnect(this);
                }
            } else {
                ConnIntStatusPeachLiveData.getInstance().reset();
                showDisconnectDialog();
            }
        } else if (viewId == R.id.iv_position) {
            openActivity(PeachMyLocalActivity.class);
        } else if (viewId == R.id.iv_set) {
            openActivity(PeachMySetActivity.class);
        } else if (viewId == R.id.ll_select_server) {
            // The server list is blocked with the connecting tip while the status is 1.
            if (VpnInfoManager.getInstance().getVpnStatus() == 1) {
                ToastUtils.showShort(R.string.connecting_tip);
                return;
            }  
            openActivity(PeachServiceListActivity.class);
        } else if (viewId == R.id.iv_vip || viewId == R.id.ll_vip) {
            openActivity(PeachAdvancedServerActivity.class);
        } else if (viewId == R.id.iv_exit) {
            openActivity(PeachAppExitActivity.class);
        }
    }
}
