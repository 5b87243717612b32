/*
 * Tests the lists fetched from the local server-list service, both the full list and the VIP
 * screen, and what choosing a server does to the current server, the VPN status and the home
 * screen. Each test starts the service before the application exists, so the app's start-up fetch
 * reaches it. Tests wait on live data and on ServerDelayEvent posts, and they drive the main
 * looper through Screen.
 */
package com.sysaza.cndy.app;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.sysaza.cndy.app.activity.PeachAdvancedServerActivity;
import com.sysaza.cndy.app.activity.PeachMainActivity;
import com.sysaza.cndy.app.activity.PeachServiceListActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVpnService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.common.lib.base.event.ServerDelayEvent;
import app.flags.PrivacyAgreement;
import app.flags.VpnInfoManager;
import app.livedata.ServerBusyListLiveData;
import app.livedata.ServerFreeListLiveData;
import app.livedata.ServerVipListLiveData;
import app.prefs.SharedPrefs;
import de.blinkt.openvpn.bean.IpInfo;
import de.blinkt.openvpn.bean.ServerInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Server lists from the server-list service, the server list and VIP screens, choosing a server. */
@RunWith(FreshProcessRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ServerListTest {
    private LocalService service;
    /**
     * Events come in only after a test registers this instance with EventBus.
     */
    private final List<ServerDelayEvent> events = new ArrayList<>();

    @Subscribe
    public void onEvent(ServerDelayEvent event) {
        events.add(event);
    }

    @Before
    public void startServiceThenApp() throws Exception {
        // The service must be up before the application is created, because creating it starts the
        // first fetch.
        service = LocalService.start();
        ApplicationProvider.getApplicationContext();
        // A null prepare result lets VPN preparation go through without the system consent screen.
        ShadowVpnService.setPrepareResult(null);
        PrivacyAgreement.setAgreed();
    }

    @After
    public void stopService() {
        service.close();
    }

    /**
     * Waits until the VIP list is set, which these tests take as the sign that the fetched lists
     * are in place.
     */
    private static void awaitLists() {
        Screen.await(() -> ServerVipListLiveData.getInstance().getValue() != null);
    }

    /**
     * Gathers the texts of the rows the RecyclerView has laid out as children, in order.
     */
    private static List<String> rowTexts(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.addAll(Screen.texts(list.getChildAt(i)));
        }
        return texts;
    }

    @Test
    public void startFetchFillsListsAndCurrentServerAndCachesThem() {
        awaitLists();
        List<ServerInfo> busy = ServerBusyListLiveData.getInstance().getValue();
        // The stub service returns two busy servers and three free ones.
        assertEquals(2, busy.size());
        assertEquals(3, ServerFreeListLiveData.getInstance().getValue().size());
        // guessed (350..499) until measured
        assertTrue(busy.get(0).speed > 0 && busy.get(0).speed < 500);
        // Each VIP speed must fall in 150..249.
        for (ServerInfo vip : ServerVipListLiveData.getInstance().getValue()) {
            assertTrue(vip.isVip && vip.speed >= 150 && vip.speed < 250);
        }
        // Before any choice is made, the current server is the one in Los Angeles.
        assertEquals("Los Angeles", VpnInfoManager.getInstance().getCurrentServer().city);
        // The fetched lists are cached in prefs under PREF_KEY_SEVERS.
        assertTrue(SharedPrefs.getString("PREF_KEY_SEVERS", "").contains("Frankfurt"));
    }

    @Test
    public void serverListShowsRowsAndChoosingOneConnectsHomeToIt() {
        awaitLists();
        // Home is built first, so it is still around to show the chosen server.
        PeachMainActivity home = Robolectric.buildActivity(PeachMainActivity.class).setup().get();
        Activity list = Robolectric.buildActivity(PeachServiceListActivity.class).setup().get();
        Screen.idle(100);
        RecyclerView busy = list.findViewById(R.id.recycle_busy_server);
        RecyclerView free = list.findViewById(R.id.recycle_free_server);
        List<String> busyTexts = rowTexts(busy);
        assertTrue(busyTexts.contains("US Los Angeles"));
        // The second text of the first busy row is its delay, such as "412ms".
        assertTrue(busyTexts.get(1).matches("\\d+ms"));
        // orange from 400 ms, green below
        TextView delay = busy.getChildAt(0).findViewById(R.id.tv_delay_time);
        long shown = Long.parseLong(delay.getText().toString().replace("ms", ""));
        assertEquals(shown >= 400 ? 0xFFFF9800 : 0xFF25C890, delay.getCurrentTextColor());
        // four rows: three servers and the (empty) ad row at position 1
        assertEquals(4, free.getChildCount());
        assertEquals(View.VISIBLE, free.getChildAt(2).findViewById(R.id.iv_vip_ad).getVisibility());
        assertEquals(View.GONE, free.getChildAt(0).findViewById(R.id.iv_vip_ad).getVisibility());

        // Row 0 of the free list is the Frankfurt server. Choosing it closes the list, makes it
        // current, sets status 2, and relabels home as country code plus city.
        free.getChildAt(0).performClick();
        Screen.idle(200);
        assertTrue(list.isFinishing());
        assertEquals("Frankfurt", VpnInfoManager.getInstance().getCurrentServer().city);
        assertEquals(2, VpnInfoManager.getInstance().getVpnStatus());
        assertEquals("DE Frankfurt", ((TextView) home.findViewById(R.id.tv_change_location)).getText().toString());
    }

    @Test
    public void vipServerNeedsARewardFirst() {
        awaitLists();
        Robolectric.buildActivity(PeachMainActivity.class).setup();
        Activity list = Robolectric.buildActivity(PeachServiceListActivity.class).setup().get();
        Screen.idle(100);
        RecyclerView free = list.findViewById(R.id.recycle_free_server);
        // Row 2 is the VIP row whose ad icon is visible. With no reward earned, tapping it keeps
        // the list open, the server unchanged and the status at 0.
        free.getChildAt(2).performClick();
        Screen.idle(500);
        assertFalse(list.isFinishing());
        assertEquals("Los Angeles", VpnInfoManager.getInstance().getCurrentServer().city);
        assertEquals(0, VpnInfoManager.getInstance().getVpnStatus());

        // the same after the system's VPN consent: granting it earns no reward
        ShadowVpnService.setPrepareResult(new Intent("android.net.vpn.PREPARE"));
        free.getChildAt(2).performClick();
        Screen.idle(100);
        ((PeachServiceListActivity) list).onActivityResult(1, Activity.RESULT_OK, null);
        Screen.idle(500);
        assertFalse(list.isFinishing());
        assertEquals("Los Angeles", VpnInfoManager.getInstance().getCurrentServer().city);
    }

    @Test
    public void refreshFetchesAgainAndBackReportsTheScreen() {
        awaitLists();
        // Clearing the busy list makes the wait below pass only after the refresh button fetches
        // again.
        ServerBusyListLiveData.getInstance().setValue(null);
        Activity list = Robolectric.buildActivity(PeachServiceListActivity.class).setup().get();
        EventBus.getDefault().register(this);
        list.findViewById(R.id.iv_right).performClick();
        Screen.await(() -> ServerBusyListLiveData.getInstance().getValue() != null);
        list.onBackPressed();
        assertTrue(list.isFinishing());
        // The last event is checked, since the fetch may have posted others before it.
        assertEquals("MAIN_FUN_TYPE_SELECT_SERVER", events.get(events.size() - 1).getData());
    }

    @Test
    public void homeSelectorOnlyToastsWhileConnecting() {
        PeachMainActivity home = Robolectric.buildActivity(PeachMainActivity.class).setup().get();
        // Drains the activities that home opened on start, so the assertNull below sees only what
        // the click started.
        while (shadowOf(home).getNextStartedActivity() != null) {
            shadowOf(home).getNextStartedActivityForResult();
        }
        // With status 1, the server selector shows a toast and opens nothing.
        VpnInfoManager.getInstance().setVpnStatus(1);
        home.findViewById(R.id.ll_select_server).performClick();
        assertEquals("Connecting, please wait", Screen.texts(ShadowToast.getLatestToast().getView()).get(0));
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void vipScreenListsVipServersAndChoosingOneConnects() {
        awaitLists();
        PeachMainActivity home = Robolectric.buildActivity(PeachMainActivity.class).setup().get();
        Activity vip = Robolectric.buildActivity(PeachAdvancedServerActivity.class).setup().get();
        Screen.idle(100);
        RecyclerView rows = vip.findViewById(R.id.recycle_vip_server);
        assertTrue(rowTexts(rows).contains("FR Paris"));
        // no reward can load: the first tap only says so, the next goes on after the failed show
        rows.getChildAt(0).performClick();
        Screen.idle(200);
        assertEquals("Network error, please try again", ShadowToast.getTextOfLatestToast());
        rows.getChildAt(0).performClick();
        Screen.idle(300);
        assertTrue(vip.isFinishing());
        assertEquals("Paris", VpnInfoManager.getInstance().getCurrentServer().city);
        assertEquals(2, VpnInfoManager.getInstance().getVpnStatus());
    }

    @Test
    public void fetchedListsGetMeasuredDelaysThatAnOpenListShows() {
        // Registered before the lists arrive, so the type-105 events from the start-up fetch are
        // counted too.
        EventBus.getDefault().register(this);
        awaitLists();
        Activity list = Robolectric.buildActivity(PeachServiceListActivity.class).setup().get();
        // two fetches (the start's and the screen's), each measuring the busy and the free list
        Screen.await(() -> events.stream().filter(e -> e.getType() == 105).count() == 4);
        Screen.idle(100);
        List<ServerInfo> servers = new ArrayList<>(ServerBusyListLiveData.getInstance().getValue());
        servers.addAll(ServerFreeListLiveData.getInstance().getValue());
        for (ServerInfo server : servers) {
            // a loopback answer, far below the 350..499 that updateServerConfig guesses
            assertTrue(server.speed > 0 && server.speed < 350);
        }
        RecyclerView free = list.findViewById(R.id.recycle_free_server);
        // The first row of the free list is the server at index 0, and its second text shows that
        // server's measured speed.
        assertEquals(ServerFreeListLiveData.getInstance().getValue().get(0).speed + "ms", rowTexts(free).get(1));

        // a one-server list is measured and reported too
        events.clear();
        // A null free list and a single busy server leave one list of one server for
        // onServersUpdated to measure.
        ServerFreeListLiveData.getInstance().setValue(null);
        ServerBusyListLiveData.getInstance().setValue(Arrays.asList(ServerBusyListLiveData.getInstance().getValue().get(1)));
        VpnInfoManager.getInstance().onServersUpdated();
        Screen.await(() -> events.stream().anyMatch(e -> e.getType() == 105));
    }

    @Test
    public void serversWithoutCityOrAddressCompareAndPrint() {
        // noCity uses the constructor without country or city, while london has both.
        ServerInfo noCity = new ServerInfo(Arrays.asList(new IpInfo("remote 127.0.0.1 1194")));
        ServerInfo london = new ServerInfo("UK", "London", Arrays.asList(new IpInfo("remote 127.0.0.1 1194")));
        // isSame is false in both directions when only one side has a city, and true for two
        // servers without a city that have the same address.
        assertFalse(noCity.isSame(london));
        assertFalse(london.isSame(noCity));
        assertTrue(noCity.isSame(new ServerInfo(Arrays.asList(new IpInfo("remote 127.0.0.1 1194")))));
        // An empty address list prints as ipInfoList=null.
        assertTrue(new ServerInfo(new ArrayList<>()).toString().startsWith("ServerInfo{ipInfoList=null,"));
    }
}
