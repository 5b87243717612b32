/*
 * Tests the my-location screen against the local service and without it. The test subscribes to
 * ServerDelayEvent on EventBus so it can check what leaving the screen reports.
 */
package com.sysaza.cndy.app;

import android.app.Activity;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.sysaza.cndy.app.activity.PeachMyLocalActivity;
import com.sysaza.cndy.app.activity.PeachServiceListActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.common.lib.base.event.ServerDelayEvent;
import app.flags.VpnState;
import app.livedata.VpnSecurityLiveData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My location: the public address and where it is, from the location service. */
@RunWith(FreshProcessRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LocationTest {
    /**
     * Filled only after a test registers this instance; the runner gives each test a fresh
     * EventBus.
     */
    private final List<ServerDelayEvent> events = new ArrayList<>();

    @Subscribe
    public void onEvent(ServerDelayEvent event) {
        events.add(event);
    }

    /**
     * The screen's title, which shows the address being queried.
     */
    private static String title(Activity screen) {
        return ((TextView) screen.findViewById(R.id.tv_center)).getText().toString();
    }

    @Test
    public void screenShowsAddressAndItsLocation() throws Exception {
        // try-with-resources stops the server and restores the URL even when an assertion fails.
        try (LocalService service = LocalService.start()) {
            // With lazy loading on, this creates the application, after the URL is set, so the app
            // calls the local service.
            ApplicationProvider.getApplicationContext();
            // The lookup is done once the live data holds a value.
            Screen.await(() -> VpnSecurityLiveData.getInstance().getValue() != null);
            Activity screen = Robolectric.buildActivity(PeachMyLocalActivity.class).setup().get();
            Screen.idle(100);
            // Drains the queue of started activities, so the check after the click sees only the
            // activity that the click opened.
            while (shadowOf(screen).getNextStartedActivity() != null) {
                shadowOf(screen).getNextStartedActivityForResult();
            }
            assertEquals("127.0.0.1", title(screen));
            assertTrue(Screen.texts(screen).containsAll(Arrays.asList(
                    "-121.895", "37.3394", "San Jose", "California", "United States")));

            screen.findViewById(R.id.locations).performClick();
            assertEquals(PeachServiceListActivity.class.getName(),
                    shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
            // Registered just before going back, so the first event is the one that back posts.
            EventBus.getDefault().register(this);
            screen.onBackPressed();
            assertTrue(screen.isFinishing());
            assertEquals("MAIN_FUN_TYPE_POSITION", events.get(0).getData());
        }
    }

    @Test
    public void failedLookupKeepsStoredAddressAndEmptyFields() {
        ApplicationProvider.getApplicationContext();
        // No server has been started and app.api.url was never set here.
        Activity screen = Robolectric.buildActivity(PeachMyLocalActivity.class).setup().get();
        // no service: the lookup fails
        Screen.await(() -> ShadowLog.getLogsForTag("PositionLiveDataSecurity").stream().anyMatch(l -> "2".equals(l.msg)));
        Screen.idle(100);
        // When the lookup fails, the title falls back to the stored query address.
        assertEquals(VpnState.getCurrentQueryIp(), title(screen));
        assertEquals(null, VpnSecurityLiveData.getInstance().getValue());
        assertFalse(Screen.texts(screen).contains("San Jose"));
    }
}
