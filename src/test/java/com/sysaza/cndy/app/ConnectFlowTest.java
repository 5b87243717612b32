/*
 * Robolectric tests of the VPN connect path as the home screen drives it. They cover the tap on
 * the connect button, the consent check, the engine's state strings fed through VpnStatus, and the
 * pages started afterwards. Before each test the privacy agreement is recorded and
 * VpnService.prepare is made to need no consent. The activities home starts at creation are then
 * drained, so nextScreen sees only what the test causes. The tests read the outcome from
 * VpnInfoManager's status, the running profile, logged events and on-screen texts.
 */
package com.sysaza.cndy.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.gms.ads.MobileAds;
import com.sysaza.cndy.app.activity.PeachConnectSuccessActivity;
import com.sysaza.cndy.app.activity.PeachDisconnectedActivity;
import com.sysaza.cndy.app.activity.PeachMainActivity;
import com.sysaza.cndy.app.activity.PeachNodeUnavailableActivity;
import com.sysaza.cndy.app.customwidget.PeachRatingBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVpnService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ad.manager.NativeAdManager;
import app.flags.PrivacyAgreement;
import app.flags.VpnInfoManager;
import app.flags.VpnState;
import de.blinkt.openvpn.bean.IpInfo;
import de.blinkt.openvpn.bean.ServerInfo;
import de.blinkt.openvpn.core.VPNLaunchHelper;
import de.blinkt.openvpn.core.VpnStatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Connect and disconnect from home, and the connected, disconnected and node-unavailable screens. */
@RunWith(FreshProcessRunner.class)
public class ConnectFlowTest {
    private PeachMainActivity home;

    @Before
    public void openHome() {
        PrivacyAgreement.setAgreed();
        // VPN permission already given
        ShadowVpnService.setPrepareResult(null);
        home = Robolectric.buildActivity(PeachMainActivity.class).setup().get();
        Screen.idle(100);
        // the splash that covers a fresh start, and the location permission request
        while (shadowOf(home).getNextStartedActivity() != null) {
            shadowOf(home).getNextStartedActivityForResult();
        }
    }

    /**
     * Clicks connect, then lets 100 ms of posted work run so the click's effects are visible to
     * the checks.
     */
    private void tapConnect() {
        home.findViewById(R.id.btn_connect_view).performClick();
        Screen.idle(100);
    }

    /**
     * Each call consumes one started activity and gives its class name, or null if none is
     * waiting.
     */
    private String nextScreen() {
        Intent intent = shadowOf(home).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void connectReachesConnectedStateAndPage() {
        tapConnect();
        assertEquals(2, VpnInfoManager.getInstance().getVpnStatus());
        assertTrue(Screen.texts(home).containsAll(Arrays.asList("Connected", "US New York 1")));
        assertEquals(PeachConnectSuccessActivity.class.getName(), nextScreen());
        // The running profile's allowed-apps list contains com.android.vending. ProfileLauncher
        // fills that list from BlackListManager and marks it as disallowed, so this package stays
        // out of the tunnel.
        assertTrue(VPNLaunchHelper.getRunningProfile().mAllowedAppsVpn.contains("com.android.vending"));
        // the connected-time milestones start with the connection
        Screen.idle(31000);
        // 31 seconds after connecting, the 30S milestone appears in the log; the text matched is
        // part of a logged event's string form.
        assertTrue(Screen.logged("connected_time', privateProperty='null', propertyResults='30S"));
    }

    @Test
    public void dailyAutomaticDisconnectCutsOnlyTheFirstConnectionOfTheDay() {
        long tapped = SystemClock.uptimeMillis();
        tapConnect();
        nextScreen();
        // vpn_duration 180 and vpn_range 30: between 150 and 179 seconds. The analytics SDK's own
        // threads can move Robolectric's clock on (SystemClock.sleep), so the clock is read around
        // each second idled instead of assumed.
        long before = tapped;
        // The loop ends once status leaves 2, or after 200 seconds. before holds the clock at the
        // start of the last second idled, so the cut lies between before and the current reading.
        while (VpnInfoManager.getInstance().getVpnStatus() == 2 && before - tapped < 200000) {
            before = SystemClock.uptimeMillis();
            Screen.idle(1000);
        }
        // The cut came no later than 179 s after the tap, since the last second idled began at or
        // before that point.
        assertTrue(before - tapped <= 179000);
        // The cut came no earlier than 150 s, which is 180 minus the 30-second range.
        assertTrue(SystemClock.uptimeMillis() - tapped >= 150000);
        assertEquals(0, VpnInfoManager.getInstance().getVpnStatus());
        assertNull(VPNLaunchHelper.getRunningProfile());
        // home is back to its disconnected state
        assertEquals(Arrays.asList("Peach VPN", "Connect", "Change location", "VIP servers"), Screen.texts(home));
        assertTrue(Screen.logged("disconnect_zd"));
        // Once the day's first connection has been cut, no daily disconnect is due, so the second
        // connection stays at 2 through a full 180 s.
        assertFalse(VpnState.isDailyDisconnectDue());

        tapConnect();
        Screen.idle(180000);
        assertEquals(2, VpnInfoManager.getInstance().getVpnStatus());
    }

    @Test
    public void connectedPageShowsServerAndRatesOnFirstConnect() {
        tapConnect();
        Activity page = Screen.follow(new Intent(home, PeachConnectSuccessActivity.class));
        Screen.idle(100);
        assertTrue(Screen.texts(page).contains("Server: US New York 1"));
        // On the first connect the rating dialog opens by itself over the connected page.
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        android.view.View stars = rate.findViewById(R.id.rb_test);
        // A press at the right edge of the stars, the highest rating, opens the store page for the
        // app.
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, stars.getWidth() - 1, 1, 0));
        Intent store = shadowOf(page).getNextStartedActivity();
        assertEquals("market://details?id=com.sysaza.cndy.app", store.getDataString());
        // A move to the far left, a low rating, opens a mail chooser instead; the mail intent is
        // the chooser's EXTRA_INTENT.
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 1, 1, 0));
        Intent chooser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("mailto:support@mail.example",
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString());

        page.findViewById(R.id.btn_free_vip).performClick();
        assertEquals("com.sysaza.cndy.app.activity.PeachAdvancedServerActivity",
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void halfStarsFollowTheRatingAndTheTouchedPosition() {
        // The stars are 32dp wide, half stars are allowed, touches are accepted, and the rating
        // starts at 3.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.rb_star_normal, "@drawable/star_normal_peach")
                .addAttribute(R.attr.rb_star_selected, "@drawable/star_selected_peach")
                .addAttribute(R.attr.rb_star_width, "32dp")
                .addAttribute(R.attr.rb_full_star_only, "false")
                .addAttribute(R.attr.rb_selectable, "true")
                .addAttribute(R.attr.rb_rating, "3")
                .build();
        PeachRatingBar stars = new PeachRatingBar(home, attrs);
        stars.measure(0, 0);
        stars.layout(0, 0, stars.getMeasuredWidth(), stars.getMeasuredHeight());
        List<Float> marks = new ArrayList<>();
        stars.setOnStarChangeListener((mark, position) -> marks.add(mark));
        // star is one fifth of the integer width, so 2.9 × star falls in the right part of the
        // third star and 1.3 × star in the left half of the second.
        float star = stars.getWidth() / 5;
        // a whole 3 is three full stars, so the right part of the third changes nothing
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 2.9f * star, 1, 0));
        // the left half of the second star gives one and a half
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 1.3f * star, 1, 0));
        // Only the move reached the listener, which shows that the listener fires on a change of
        // rating alone.
        assertEquals(Arrays.asList(1.5f), marks);
    }

    @Test
    public void disconnectAsksThenStopsAndOpensDisconnectedPage() {
        tapConnect();
        nextScreen();
        // A tap while connected asks for confirmation in a dialog instead of disconnecting.
        tapConnect();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Do you want to disconnect the VPN?", ((android.widget.TextView) dialog.findViewById(R.id.tv_tips)).getText().toString());
        // Cancel closes the dialog and leaves the connection as it was.
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertEquals(2, VpnInfoManager.getInstance().getVpnStatus());

        tapConnect();
        dialog = ShadowDialog.getLatestDialog();
        assertEquals("Disconnect", ((android.widget.TextView) dialog.findViewById(R.id.tv_sure)).getText().toString());
        // Confirming stops the engine, so the running profile becomes null and the disconnected
        // page is started.
        dialog.findViewById(R.id.tv_sure).performClick();
        Screen.idle(100);
        assertEquals(0, VpnInfoManager.getInstance().getVpnStatus());
        assertNull(VPNLaunchHelper.getRunningProfile());
        assertEquals(PeachDisconnectedActivity.class.getName(), nextScreen());
    }

    @Test
    public void consentScreenThenConnect() {
        // A non-null prepare result means consent is still needed. The tap therefore starts the
        // consent screen with request code 1, and nothing connects.
        ShadowVpnService.setPrepareResult(new Intent("android.net.vpn.PREPARE"));
        tapConnect();
        assertEquals(1, shadowOf(home).getNextStartedActivityForResult().requestCode);
        assertEquals(0, VpnInfoManager.getInstance().getVpnStatus());
        ShadowVpnService.setPrepareResult(null);
        // Once consent is no longer needed, RESULT_OK for request 1 resumes the connect.
        home.onActivityResult(1, Activity.RESULT_OK, null);
        Screen.idle(100);
        assertEquals(2, VpnInfoManager.getInstance().getVpnStatus());
    }

    @Test
    public void noNetworkToastsAndStartsNothing() {
        ConnectivityManager cm = (ConnectivityManager) ApplicationProvider.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the tap only shows the toast; no profile is started and status
        // stays 0.
        shadowOf(cm).setActiveNetworkInfo(null);
        tapConnect();
        assertEquals(Arrays.asList("you have no internet connection !!"), Screen.texts(ShadowToast.getLatestToast().getView()));
        assertNull(VPNLaunchHelper.getRunningProfile());
        assertEquals(0, VpnInfoManager.getInstance().getVpnStatus());
    }

    @Test
    public void disconnectWhileConnectPendingShowsNodeUnavailable() {
        // A connect is marked as pending. Then CONNECTING followed by DISCONNECTED opens the
        // node-unavailable page.
        VpnInfoManager.getInstance().addFlags(VpnInfoManager.FLAG_CONNECT);
        VpnStatus.updateStateString("CONNECTING", "");
        Screen.idle(100);
        VpnStatus.updateStateString("DISCONNECTED", "");
        Screen.idle(100);
        assertEquals(PeachNodeUnavailableActivity.class.getName(), nextScreen());
        // the slide that connecting started ends on the idle look
        Screen.idle(2500);
        assertEquals(View.GONE, home.findViewById(R.id.fl_connecting).getVisibility());
    }

    @Test
    public void thirdReconnectUsesUpTheRetryBudget() {
        // The server has three remote lines. The first two RECONNECTING states open nothing; the
        // third opens the node-unavailable page and stops the engine.
        VpnInfoManager.getInstance().setCurrentServer(new ServerInfo("DE", "Berlin", true, Arrays.asList(
                new IpInfo("remote 127.0.0.2 1194"), new IpInfo("remote 127.0.0.3 1194"), new IpInfo("remote 127.0.0.4 1194"))));
        tapConnect();
        nextScreen();
        VpnStatus.updateStateString("RECONNECTING", "");
        VpnStatus.updateStateString("RECONNECTING", "");
        Screen.idle(100);
        assertNull(nextScreen());
        VpnStatus.updateStateString("RECONNECTING", "");
        Screen.idle(100);
        assertEquals(PeachNodeUnavailableActivity.class.getName(), nextScreen());
        assertNull(VPNLaunchHelper.getRunningProfile());
    }

    @Test
    public void twentySecondsWithoutConnectedGivesUp() {
        // After CONNECTING with no CONNECTED, nothing has opened at 19 s. By 20.5 s (19000 + 1500
        // ms) the page has opened and the connecting overlay is hidden.
        VpnInfoManager.serverCount = 1;
        VpnStatus.updateStateString("CONNECTING", "");
        Screen.idle(19000);
        assertNull(nextScreen());
        Screen.idle(1500);
        assertEquals(PeachNodeUnavailableActivity.class.getName(), nextScreen());
        assertEquals(View.GONE, home.findViewById(R.id.fl_connecting).getVisibility());
    }

    @Test
    public void resultPageBackFinishesAndHomeReloadsItsNativeAd() {
        // With fill on, home has a native ad loaded before the connect.
        MobileAds.setTestFill(true);
        NativeAdManager.ensureLoaded(home, null);
        Screen.idle(100);
        tapConnect();
        Activity page = Screen.follow(new Intent(home, PeachDisconnectedActivity.class));
        page.onBackPressed();
        Screen.idle(100);
        assertTrue(page.isFinishing());
        // After back, home's native-ad container holds one child, the reloaded ad.
        assertEquals(1, ((ViewGroup) home.findViewById(R.id.ad_main_templateView)).getChildCount());
    }

    @Test
    public void serverChosenElsewhereConnectsAndOpensConnectedPage() {
        // Posting event 102 alone, with no tap, connects and opens the connected page.
        org.greenrobot.eventbus.EventBus.getDefault().post(new app.common.lib.base.event.ServerDelayEvent(102));
        Screen.idle(100);
        assertEquals(2, VpnInfoManager.getInstance().getVpnStatus());
        assertEquals(PeachConnectSuccessActivity.class.getName(), nextScreen());
    }

    @Test
    public void startVpnRejectsConfigsTheEngineCannotRun() {
        // Each case pairs a config text with the RemoteException message startVpn must throw: an
        // unclosed ca block, no remote line, and an empty config.
        String[][] cases = {
                {"client\n<ca>\nabc\n", "No closing tag found for <ca>"},
                {"client\ndev tun\n", "No remote server is defined in the profile"},
                {"", "config is empty"}};
        for (String[] c : cases) {
            try {
                app.vpn.api.OpenVpnApi.startVpn(home, c[0], "x");
                // Reaching this line means the config was accepted, which fails the test.
                throw new AssertionError("accepted: " + c[0]);
            } catch (android.os.RemoteException e) {
                assertEquals(c[1], e.getMessage());
            }
        }
        // None of the rejected configs left a profile running.
        assertNull(VPNLaunchHelper.getRunningProfile());
    }
}
