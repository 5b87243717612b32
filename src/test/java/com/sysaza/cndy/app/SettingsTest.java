/*
 * Tests the settings screen and the screens, intents and events it leads to. These cover the FAQ,
 * about, app filter, exit, help, privacy and share rows, and what each back or close posts as a
 * ServerDelayEvent. The app-filter test installs fake packages through the shadow PackageManager
 * and checks that a choice reaches the blacklist, the blocked-app set and the prefs file. The exit
 * test captures System.exit with a SecurityManager, so the test JVM keeps running.
 */
package com.sysaza.cndy.app;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.gms.ads.MobileAds;
import com.sysaza.cndy.app.activity.PeachAppExitActivity;
import com.sysaza.cndy.app.activity.PeachBlacklistActivity;
import com.sysaza.cndy.app.activity.PeachMySetActivity;
import com.sysaza.cndy.app.activity.PeachSetAboutActivity;
import com.sysaza.cndy.app.activity.PeachSetQAActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.common.lib.base.event.ServerDelayEvent;
import app.peach.core.BlockedAppManager;
import vpn.filter.BlackListManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings and its screens: FAQ, about, app filter, exit, help, privacy policy, share. */
@RunWith(FreshProcessRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SettingsTest {
    /**
     * Only events posted after a test registers this instance are collected.
     */
    private final List<ServerDelayEvent> events = new ArrayList<>();

    @Subscribe
    public void onEvent(ServerDelayEvent event) {
        events.add(event);
    }

    /**
     * Drains the activities started earlier, clicks the view, and returns the intent that this
     * click started, or null if it started none.
     */
    private static Intent clickAndNext(Activity screen, int id) {
        while (shadowOf(screen).getNextStartedActivity() != null) {
            shadowOf(screen).getNextStartedActivityForResult();
        }
        screen.findViewById(id).performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    /**
     * The chooser's wrapped intent as a URI string, so its mailto scheme and address can be
     * matched by prefix.
     */
    private static String target(Intent chooser) {
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).toUri(0);
    }

    @Test
    public void settingsRowsOpenTheirScreensAndIntents() {
        ApplicationProvider.getApplicationContext();
        Activity set = Robolectric.buildActivity(PeachMySetActivity.class).setup().get();
        assertEquals(PeachSetQAActivity.class.getName(), clickAndNext(set, R.id.faq).getComponent().getClassName());
        assertEquals(PeachSetAboutActivity.class.getName(), clickAndNext(set, R.id.aboutUs).getComponent().getClassName());
        assertEquals(PeachBlacklistActivity.class.getName(), clickAndNext(set, R.id.selectApp).getComponent().getClassName());
        assertEquals(PeachAppExitActivity.class.getName(), clickAndNext(set, R.id.quit).getComponent().getClassName());
        // Privacy policy opens a view intent on the policy address, while help and share go
        // through a chooser.
        assertEquals("https://privacy.example/policy", clickAndNext(set, R.id.privacy_policy).getDataString());
        assertTrue(target(clickAndNext(set, R.id.help)).startsWith("mailto:support@mail.example"));
        assertEquals("https://play.google.com/store/apps/details?id=com.sysaza.cndy.app",
                ((Intent) clickAndNext(set, R.id.share).getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        // With no test fill turned on, no ad is put into the settings ad slot.
        assertEquals(0, ((ViewGroup) set.findViewById(R.id.AdLayout)).getChildCount());

        // Registered after the clicks, so events.get(0) is the event that close posts.
        EventBus.getDefault().register(this);
        set.findViewById(R.id.close).performClick();
        assertTrue(set.isFinishing());
        assertEquals("MAIN_FUN_TYPE_SET", events.get(0).getData());
    }

    @Test
    public void subScreensShowTheirTextAndTheirBackReloadsSettingsAd() {
        ApplicationProvider.getApplicationContext();
        MobileAds.setTestFill(true);
        Activity set = Robolectric.buildActivity(PeachMySetActivity.class).setup().get();
        Screen.idle(100);
        // Registered after settings is built, so the FAQ back event is the first one recorded and
        // the about event the second.
        EventBus.getDefault().register(this);

        Activity faq = Robolectric.buildActivity(PeachSetQAActivity.class).setup().get();
        // The first text is the FAQ title, and the second starts the first question.
        assertTrue(Screen.texts(faq).get(0).equals("FAQ") && Screen.texts(faq).get(1).startsWith("What is a VPN?"));
        faq.onBackPressed();
        assertEquals("SUB_FUN_TYPE_SET_FAQ", events.get(0).getData());
        // the back interstitial is closed by default, so settings goes straight to its native ad
        assertEquals(1, ((ViewGroup) set.findViewById(R.id.AdLayout)).getChildCount());

        Activity about = Robolectric.buildActivity(PeachSetAboutActivity.class).setup().get();
        assertTrue(Screen.texts(about).containsAll(java.util.Arrays.asList("version: 1.0.8", "support@mail.example")));
        // The about screen's left icon finishes it and posts SUB_FUN_TYPE_SET_ABOUT_US.
        about.findViewById(R.id.iv_left).performClick();
        assertTrue(about.isFinishing());
        assertEquals("SUB_FUN_TYPE_SET_ABOUT_US", events.get(1).getData());
    }

    @Test
    public void appFilterBlocksUnblocksAndStoresTheChoice() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // Installs two fake packages, each with an ApplicationInfo whose name and package are set,
        // so the app-list loader picks them up.
        for (String name : new String[]{"org.example.mail", "org.example.maps"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = name;
            info.applicationInfo.name = name;
            shadowOf(app.getPackageManager()).installPackage(info);
        }
        BlockedAppManager.loadAppList(null);
        // The list loads asynchronously. It must hold at least three entries before the screen is
        // built.
        Screen.await(() -> BlockedAppManager.appList.size() >= 3);
        Activity filter = Robolectric.buildActivity(PeachBlacklistActivity.class).setup().get();
        Screen.idle(100);
        RecyclerView rows = filter.findViewById(R.id.rv_app_list);
        int mail = -1;
        // Row i is taken to show appList entry i. If the mail package is not among the laid-out
        // rows, mail stays -1 and getChildAt returns null.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if ("org.example.mail".equals(BlockedAppManager.appList.get(i).packageName)) {
                mail = i;
            }
        }
        // The first tap on the check blocks the app in both BlackListManager and
        // BlockedAppManager.
        rows.getChildAt(mail).findViewById(R.id.iv_check).performClick();
        assertTrue(BlackListManager.getPackages().contains("org.example.mail"));
        assertTrue(BlockedAppManager.getBlockedApps().contains("org.example.mail"));
        // written through to the prefs file, which the next start reads back
        File prefs = new File(app.getDataDir(), "shared_prefs/app_sp.xml");
        // This waits on the file, because the write may land after the click. read gives "" while
        // the file is unreadable, so the wait keeps trying.
        Screen.await(() -> prefs.exists() && read(prefs).contains("org.example.mail"));

        // A second tap on the same check unblocks the app and removes it from the file.
        rows.getChildAt(mail).findViewById(R.id.iv_check).performClick();
        assertFalse(BlackListManager.getPackages().contains("org.example.mail"));
        Screen.await(() -> !read(prefs).contains("org.example.mail"));

        // the all-apps icon blocks every app, and again allows every app
        filter.findViewById(R.id.iv_all_app).performClick();
        assertTrue(BlockedAppManager.getBlockedApps().containsAll(java.util.Arrays.asList("org.example.mail", "org.example.maps")));
        filter.findViewById(R.id.iv_all_app).performClick();
        assertTrue(BlockedAppManager.getBlockedApps().isEmpty());
    }

    private static String read(File file) {
        try {
            // Decodes with the platform default charset, which is enough for the package names
            // matched here.
            return new String(Files.readAllBytes(file.toPath()));
        } catch (java.io.IOException e) {
            return "";
        }
    }

    @Test
    public void exitScreenLeavesTheApp() {
        ApplicationProvider.getApplicationContext();
        Activity exit = Robolectric.buildActivity(PeachAppExitActivity.class).setup().get();
        assertTrue(Screen.texts(exit).contains("Quit"));
        SecurityManager previous = System.getSecurityManager();
        List<Integer> exits = new ArrayList<>();
        // checkPermission allows everything, including restoring the previous manager. checkExit
        // records the status and throws, so System.exit never ends the JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                exits.add(status);
                throw new SecurityException("exit");
            }
        });
        try {
            // Both the quit text and the right icon call System.exit, and each one's
            // SecurityException is caught here.
            for (int id : new int[]{R.id.tv_quit, R.id.iv_right}) {
                try {
                    exit.findViewById(id).performClick();
                } catch (SecurityException expected) {
                    // the process would end here
                }
            }
        } finally {
            // Restored in finally, so later code runs under the previous manager even if a click
            // fails in another way.
            System.setSecurityManager(previous);
        }
        // Two recorded exits, one for each control.
        assertEquals(2, exits.size());
        assertTrue(exit.isFinishing());

        EventBus.getDefault().register(this);
        // A new exit screen is built because the first one is already finishing; its back posts
        // MAIN_FUN_TYPE_EXIT_APP.
        Activity again = Robolectric.buildActivity(PeachAppExitActivity.class).setup().get();
        again.onBackPressed();
        assertEquals("MAIN_FUN_TYPE_EXIT_APP", events.get(0).getData());
    }
}
