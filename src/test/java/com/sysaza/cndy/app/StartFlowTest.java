/*
 * Drives the app's start paths under Robolectric and checks where each one lands. The paths
 * covered are the services the application sets up, the splash that gives way to the privacy
 * screen or goes straight home, the home screen's permission request and ad slot, and the back and
 * background paths. Each test builds or launches an activity, lets queued work run through
 * Screen.idle, then reads the next started intent from the Robolectric shadow to see which
 * activity would open. The first-run tests expect no stored agreement at start, while the
 * later-run and background tests call PrivacyAgreement.setAgreed() before anything starts.
 */
package com.sysaza.cndy.app;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;
import androidx.work.WorkManager;

import com.sysaza.cndy.app.activity.PeachAppExitActivity;
import com.sysaza.cndy.app.activity.PeachFirstActivity;
import com.sysaza.cndy.app.activity.PeachMainActivity;
import com.sysaza.cndy.app.activity.PrePeachSplashActivity;
import com.sysaza.cndy.app.helper.GetFlightRemoteServerWorkerPeach;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

import ad.wrap.AdWrapper;
import app.ads.nativebanner.AdInitializer;
import app.flags.PrivacyAgreement;
import app.startup.PrivacyStartFragment;
import app.startup.SplashLoadingFragment;
import app.util.AppContext;
import vpn.filter.BlackListManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start and first-run flow: application start, splash, privacy, home, background return. */
@RunWith(FreshProcessRunner.class)
public class StartFlowTest {

    /**
     * Reads whichever fragment sits in the fl_container slot; the cast throws ClassCastException
     * for an activity that is not a FragmentActivity, and the result is null before any fragment
     * has been added.
     */
    private static Fragment shownFragment(Activity activity) {
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }

    @Test
    public void applicationStartSetsUpEveryService() throws Exception {
        android.app.Application app = ApplicationProvider.getApplicationContext();
        assertSame(app, AppContext.get());
        assertSame(app, AdWrapper.application);
        assertNotNull(AdInitializer.options);
        // Start-up must already have filled the blacklist, at least with the Play Store package.
        assertTrue(BlackListManager.getPackages().contains("com.android.vending"));
        // get() blocks on the WorkManager future; the unique work name is the worker's canonical
        // class name, so moving or renaming the worker class changes the name looked up here.
        assertFalse(WorkManager.getInstance(app)
                .getWorkInfosForUniqueWork(GetFlightRemoteServerWorkerPeach.class.getCanonicalName()).get().isEmpty());
        assertTrue(Screen.logged("init_process_first"));
        // Matches a piece of a logged record's text form, so the quote marks and field names must
        // appear exactly as written; the zone id comes from the JVM default, so the check holds in
        // any time zone.
        assertTrue(Screen.logged("timezone', privateProperty='null', propertyResults='" + java.util.TimeZone.getDefault().getID()));
    }

    @Test
    public void firstRunEndsSplashEarlyThenPrivacyAgreeOpensHome() {
        Activity splash = Screen.launch();
        assertTrue(shownFragment(splash) instanceof SplashLoadingFragment);
        // the failed interstitial load marks the ad answered, so the count stops at 20 %, about 1 s in
        Screen.idle(1500);
        // After 1500 ms the splash must have swapped to the privacy fragment by itself, with no
        // tap.
        assertTrue(shownFragment(splash) instanceof PrivacyStartFragment);
        TextView link = splash.findViewById(R.id.tv_privacy_content_1);
        Spanned text = (Spanned) link.getText();
        // Takes the first clickable span; if the text carries no link the array is empty and this
        // throws ArrayIndexOutOfBoundsException.
        ClickableSpan span = text.getSpans(0, text.length(), ClickableSpan.class)[0];
        // The link must cover exactly these three words, not the whole paragraph.
        assertEquals("our privacy terms", text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString());

        splash.findViewById(R.id.btn_privacy_agree).performClick();
        Screen.idle(100);
        assertTrue(PrivacyAgreement.isAgreed());
        // getNextStartedActivity removes the intent it returns from the shadow's queue, so a
        // second call would give the next intent or null.
        assertEquals(PeachMainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void privacyCloseAlsoAgrees() {
        Activity splash = Screen.launch();
        Screen.idle(1500);
        // The close icon takes the same path as agree: it stores the agreement and opens home.
        splash.findViewById(R.id.iv_close).performClick();
        Screen.idle(100);
        assertTrue(PrivacyAgreement.isAgreed());
        assertEquals(PeachMainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void laterRunSkipsPrivacyAndOpensHomeWhenAppOpenAdFails() {
        // Storing the agreement before launch makes this run behave as a run after the first one.
        PrivacyAgreement.setAgreed();
        Activity splash = Screen.launch();
        Screen.idle(1500);
        // A missing fragment also passes this check, so it only rules out the privacy screen.
        assertFalse(shownFragment(splash) instanceof PrivacyStartFragment);
        // With the stub ads no app-open ad fills, so the splash moves on to home within the same
        // 1500 ms.
        assertEquals(PeachMainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeAfterSplashAsksForLocationAndShowsIdleScreen() {
        Activity splash = Screen.launch();
        Screen.idle(1500);
        splash.findViewById(R.id.btn_privacy_agree).performClick();
        Screen.idle(100);
        ActivityController<PeachMainActivity> controller =
                Robolectric.buildActivity(PeachMainActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
        PeachMainActivity home = controller.get();
        Screen.idle(500);
        // splash_cp interstitial fails, then the location permissions are asked for
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));
        assertTrue(Screen.texts(home).containsAll(Arrays.asList("Connect", "Change location")));

        // the first resume after the answer shows the native slot (empty: no fill) and reports it
        assertFalse(Screen.logged("init_main_home_view_first"));
        // new int[n] is all zeros, and 0 is PackageManager.PERMISSION_GRANTED, so every requested
        // permission counts as granted.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[request.requestedPermissions.length]);
        // Pausing and resuming gives the activity a fresh onResume, the first one after the
        // permission answer.
        controller.pause().resume();
        Screen.idle(100);
        assertTrue(Screen.logged("init_main_home_view_first"));
        // With no fill the native slot is shown but holds zero children.
        assertEquals(0, ((android.view.ViewGroup) home.findViewById(R.id.ad_main_templateView)).getChildCount());
    }

    @Test
    public void returnFromBackgroundCoversHomeWithSplash() {
        PrivacyAgreement.setAgreed();
        ActivityController<PeachMainActivity> home = Robolectric.buildActivity(PeachMainActivity.class).setup();
        // Stopping and then starting again acts as a trip to the background and back; the restart
        // is what must launch the cover.
        home.pause().stop();
        home.start();
        Intent cover = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(PeachFirstActivity.class.getName(), cover.getComponent().getClassName());
        // Only this flag bit is tested, so other flags the intent carries do not affect the check.
        assertTrue((cover.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void preSplashOpensSplashInNewTaskAndMovesBack() {
        // Setting up the pre-splash activity on its own is enough for it to start the splash and
        // move its task back.
        Activity pre = Robolectric.buildActivity(PrePeachSplashActivity.class).setup().get();
        Intent splash = shadowOf(pre).getNextStartedActivity();
        assertEquals(PeachFirstActivity.class.getName(), splash.getComponent().getClassName());
        assertTrue((splash.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(shadowOf(pre).isTaskMovedToBack());
    }

    @Test
    public void homeBackMovesTaskBackAndExitIconOpensExit() {
        PeachMainActivity home = Robolectric.buildActivity(PeachMainActivity.class).setup().get();
        // Back must send the task to the background, not finish home.
        home.onBackPressed();
        assertTrue(shadowOf(home).isTaskMovedToBack());
        home.findViewById(R.id.iv_exit).performClick();
        Screen.idle(100);
        assertEquals(PeachAppExitActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
