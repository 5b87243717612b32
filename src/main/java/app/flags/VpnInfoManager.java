/*
 * Central singleton for the VPN client: it keeps the chosen server, the connection status and a
 * one-flag field, builds a VPN config from an asset, and starts or stops the tunnel. Status
 * arrives as ServerDelayEvent messages on the main thread once init has registered with EventBus.
 * A CONNECTED state starts connected-time milestone reporting and, once per day, a delayed
 * automatic disconnect; any other state stops the milestones. Server lists from updateServerConfig
 * or loadTestServerLists get display speeds, are pushed to the busy, free and VIP live data, and
 * trigger delay-measuring work. init must run before a CONNECTED event, because the milestone
 * timer reads lists that init fills.
 */
package app.flags;

import android.app.Activity;
import android.content.Intent;
import android.net.VpnService;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import app.common.lib.base.event.ServerDelayEvent;
import app.event.EventBean;
import app.event.EventReporter;
import app.livedata.ServerBusyListLiveData;
import app.livedata.ServerFreeListLiveData;
import app.livedata.ServerVipListLiveData;
import app.livedata.VpnDataLiveData;
import app.peach.core.BlockedAppManager;
import app.prefs.AppLog;
import app.util.AppContext;
import app.vpn.api.OpenVpnApi;
import vpn.filter.BlackListManager;
import app.vpn.helper.OpenVpnHelper;

import com.ad.adwraplib.comm.firebase.FireBaseManager;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jalmezo.vpn.encryptlib.EncryptTool;
import com.sysaza.cndy.app.helper.GetServerDelayTimeWorkerPeach;

import de.blinkt.openvpn.bean.IpInfo;
import de.blinkt.openvpn.bean.ServerInfo;
import de.blinkt.openvpn.bean.ServerInfoConfig;
import de.blinkt.openvpn.bean.VpnDataInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VpnInfoManager {

    private static final String TAG = "TAG_VpnInfoManager";

    /**
     * Number of addresses of the server last passed to connect. It is static, so it can be read
     * without the instance, and it stays 1 until connect runs.
     */
    public static int serverCount = 1;

    /**
     * Asset holding the base config; connect decrypts it line by line.
     */
    private static final String CONFIG_ASSET = "osvpn.os";

    private VpnInfoManager() {
    }

    /**
     * Created lazily on the main looper by scheduleDurationTimeout and reused for every later
     * timeout.
     */
    private VpnDurationHandler durationHandler;

    /**
     * Schedules one automatic disconnect, and only when today's disconnect has not happened yet.
     * Example: vpn_duration 60 and vpn_range 10 give a random 0 to 9, so the message fires after
     * 50 to 59 seconds; a range of 0 or below becomes 2, giving 58 or 59 seconds.
     */
    private void scheduleDurationTimeout() {
        if (!VpnState.isDailyDisconnectDue()) {
            return;
        }
        if (durationHandler == null) {
            durationHandler = new VpnDurationHandler(Looper.getMainLooper());
        }

        int duration = FireBaseManager.getOpenValue("vpn_duration");
        int range = FireBaseManager.getOpenValue("vpn_range");
        // A duration of zero or less turns the automatic disconnect off.
        if (duration <= 0) {
            return;
        }

        // nextInt needs a positive bound, so a zero or negative range falls back to 2.
        if (range <= 0) {
            range = 2;
        }
        int random = new Random().nextInt(range);
        // The delay in seconds lies between duration - range and duration - 1. When range exceeds
        // duration it can be negative, which Handler treats as no delay.
        int real = duration - range + random;
        AppLog.log("devlog55", "startDKVpn == duration = " + duration + ",range = " + range + ",real = " + real);
        // Pending messages are never removed here, so several CONNECTED events can queue several
        // timeouts. The date check in handleMessage lets only the first one on a given day stop
        // the VPN.
        durationHandler.sendEmptyMessageDelayed(11, real * 1000);
    }

    /**
     * Main-thread handler for the automatic disconnect. It rechecks the date because a disconnect
     * may already have been recorded between scheduling and firing.
     */
    public class VpnDurationHandler extends Handler {

        public VpnDurationHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            // 11 is the value scheduleDurationTimeout sends; other messages are ignored.
            if (msg.what == 11) {
                if (VpnState.isDailyDisconnectDue()) {
                    AppLog.log("devlog55", "startDKVpn handleMessage");
                    stopVpn();
                    // Once today's date is saved, isDailyDisconnectDue returns false until the
                    // date changes.
                    VpnState.recordDisconnectDate();

                    EventReporter.sendEvent(EventBean.DISCONNECT_ZD);
                }
            }
        }
    }

    /**
     * The holder class creates the instance on first access, and that one instance is shared for
     * the whole process.
     */
    public static VpnInfoManager getInstance() {
        return VpnInfoManager.InstanceHolder.INSTANCE;
    }

    public static class InstanceHolder {

        public static VpnInfoManager INSTANCE = new VpnInfoManager();
    }

    /**
     * Set true after connect hands the config to OpenVpnApi, and false after a successful stopVpn;
     * a failed start leaves it unchanged.
     */
    private boolean vpnStarted = false;

    /**
     * The four flags are distinct single bits (1, 8, 2, 4), although addFlags keeps only one of
     * them at a time.
     */
    public static final int FLAG_CONNECT = 1;
    public static final int FLAG_CONNECTING = 1 << 3;
    public static final int FLAG_DISCONNECT = 2;
    public static final int FLAG_SWITCHED = 1 << 2;
    private int flags = 0;

    public boolean vpnPrepared = false;
    public boolean autoConnect = false;

    /**
     * Becomes true once a non-empty frequent list has picked the current server, so later configs
     * keep that selection.
     */
    private boolean hasFrequentServers = false;
    /**
     * Whether the last non-empty list applied by updateServerConfig came from the server; while it
     * is true, local configs are ignored.
     */
    private boolean lastFromServer = false;

    private OpenVpnHelper openVpnHelper = new OpenVpnHelper();

    /**
     * 0 means disconnected or initial, 1 any in-between state, 2 connected, as mapped in
     * onReceiveEvent.
     */
    private int vpnStatus = 0;
    /**
     * Server that connect uses until a config or setCurrentServer replaces it; connect needs at
     * least one address in its list.
     */
    private ServerInfo currentServer = new ServerInfo("US", "New York 1", true,
            Arrays.asList(new IpInfo("remote 203.0.113.10 443")));

    /**
     * Parallel lists: the label at an index names the cumulative connected time held at the same
     * index of durationMillis.
     */
    private ArrayList<String> durationLabels = new ArrayList<>();
    private ArrayList<Long> durationMillis = new ArrayList<>();
    /**
     * -1 means the milestone timer is idle, 0 to 15 is the next milestone to report, and 16 means
     * all milestones have been reported.
     */
    private int timerIndex = -1;

    private final int MSG_RECORD_TIME = 10;

    private final int MSG_DURATION = 11;

    /**
     * Fills the 16 milestones in increasing order, which the handler relies on to compute positive
     * gaps, and then resets the timer.
     */
    private void initDurationLists() {
        durationLabels.clear();

        durationLabels.add("30S");
        durationLabels.add("1M");
        durationLabels.add("3M");
        durationLabels.add("5M");
        durationLabels.add("10M");
        durationLabels.add("15M");
        durationLabels.add("20M");
        durationLabels.add("30M");
        durationLabels.add("40M");
        durationLabels.add("1H");
        durationLabels.add("2H");
        durationLabels.add("4H");
        durationLabels.add("7H");
        durationLabels.add("12H");
        durationLabels.add("18H");
        durationLabels.add("24H");

        durationMillis.add(1000L * 30);
        durationMillis.add(1000L * 60 * 1);
        durationMillis.add(1000l * 60 * 3);
        durationMillis.add(1000l * 60 * 5);
        durationMillis.add(1000l * 60 * 10);
        durationMillis.add(1000l * 60 * 15);
        durationMillis.add(1000l * 60 * 20);
        durationMillis.add(1000l * 60 * 30);
        durationMillis.add(1000l * 60 * 40);
        durationMillis.add(1000l * 60 * 60 * 1);
        durationMillis.add(1000l * 60 * 60 * 2);
        durationMillis.add(1000l * 60 * 60 * 4);
        durationMillis.add(1000l * 60 * 60 * 7);
        durationMillis.add(1000l * 60 * 60 * 12);
        durationMillis.add(1000l * 60 * 60 * 18);
        durationMillis.add(1000l * 60 * 60 * 24);

        stopTimers();
    }

    public void setVpnStarted(boolean vpnStart) {
        this.vpnStarted = vpnStart;
    }

    /**
     * Does nothing while a run is active or has finished (timerIndex >= 0), so repeated CONNECTED
     * events don't restart the count; only stopTimers rearms it.
     */
    public void startRecordTime() {
        if (timerIndex >= 0) {
            return;
        }

        if (recordTimeHandler == null) {
            recordTimeHandler = new RecordTimeHandler(Looper.getMainLooper());
        }
        timerIndex = 0;
        AppLog.log("devlog21", "startRecordConnectedTime time = " + durationMillis.get(timerIndex));
        // The first milestone, 30 seconds, is measured from now; later ones are scheduled as gaps.
        recordTimeHandler.sendEmptyMessageDelayed(MSG_RECORD_TIME, durationMillis.get(timerIndex));
    }

    private RecordTimeHandler recordTimeHandler;

    /**
     * Reports the chosen server, then builds the config and starts the VPN. The event is sent even
     * when there is no network, and building the key needs currentServer to have at least one
     * address.
     */
    public void connect(Activity context) {
        String key = getCurrentServer().getCountry() + " " + getCurrentServer().city + ":" +
                getCurrentServer().ipInfoList.get(0).ip;
        EventReporter.sendEvent(EventBean.CONNECTED_ENTER_NAME.withPropertyResults(key));

        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort("you have no internet connection !!");
            return;
        }

        serverCount = currentServer.ipInfoList.size();

        InputStream conf = null;
        InputStreamReader isr = null;
        BufferedReader br = null;
        try {
            // Each line of the asset is decrypted on its own.
            conf = context.getAssets().open(CONFIG_ASSET);

            isr = new InputStreamReader(conf);
            br = new BufferedReader(isr);
            String config = "";
            String line;
            while (true) {
                line = br.readLine();
                if (line == null) break;
                String decryptStr = EncryptTool.decrypt(line);
                // "remote" lines are replaced by the current server's addresses
                if (decryptStr.trim().startsWith("remote")) {
                    String[] ss = decryptStr.split(" ");
                    // The first space-separated token must be exactly remote, so a line such as
                    // remote-cert-tls server is kept as it is.
                    if (ss != null && ss.length > 0 && ss[0].equalsIgnoreCase("remote")) {
                        // The whole line is swapped for the text that the current server's
                        // getIpInfoList returns.
                        decryptStr = currentServer.getIpInfoList();
                    }
                }
                config = config + decryptStr + "\n";
            }

            br.readLine();
            br.close();

            // The finished config text is passed along with the server's country.
            OpenVpnApi.startVpn(context, config, currentServer.country);
            vpnStarted = true;
        } catch (IOException | RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Without VPN permission the consent screen opens and nothing connects here. FLAG_CONNECT is
     * set only when permission was already granted.
     */
    public void prepareAndConnect(Activity context) {
        if (!prepareVpn(context)) {
            return;
        }
        // The flag is set before connect, so FLAG_CONNECT is recorded even when connect returns
        // early for lack of network.
        addFlags(FLAG_CONNECT);
        connect(context);
    }

    /**
     * Cancels any pending milestone and marks the timer idle, so that startRecordTime can begin a
     * new run.
     */
    public void stopTimers() {
        if (recordTimeHandler != null) {
            recordTimeHandler.removeCallbacksAndMessages(null);
        }
        timerIndex = -1;
    }

    /**
     * Returns false and leaves vpnStarted as it was when stopping throws.
     */
    public boolean stopVpn() {
        try {
            OpenVpnHelper.stop();
            setVpnStarted(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Reports the milestone just reached, then schedules the next one using the gap between
     * cumulative times.
     */
    public class RecordTimeHandler extends Handler {

        public RecordTimeHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == MSG_RECORD_TIME) {
                AppLog.log("devlog21", "handleMessage key = " + durationLabels.get(timerIndex));
                EventReporter.sendEvent(EventBean.CONNECTED_TIME.withPropertyResults(durationLabels.get(timerIndex)));
                // Advancing before the bound check means that after 24H timerIndex rests at 16 and
                // no more messages are sent.
                timerIndex++;
                if (timerIndex < durationMillis.size()) {
                    // Example: after 30S the gap to 1M is 60000 - 30000 = 30000 ms, so each
                    // milestone fires at its total connected time.
                    long timeSpan = durationMillis.get(timerIndex) - durationMillis.get(timerIndex - 1);
                    AppLog.log("devlog21", "handleMessage next key  = " + durationLabels.get(timerIndex) + ",time = " + durationMillis.get(timerIndex));
                    recordTimeHandler.sendEmptyMessageDelayed(MSG_RECORD_TIME, timeSpan);
                }
            }
        }
    }

    /**
     * Because addFlags clears the field first, flags end as FLAG_SWITCHED alone, even when
     * permission was missing and nothing connected.
     */
    public void connectAndMark(Activity activity) {
        prepareAndConnect(activity);
        VpnInfoManager.getInstance().addFlags(VpnInfoManager.FLAG_SWITCHED);
    }

    /**
     * @return true if already prepared
     */
    public boolean prepareVpn(Activity context) {
        // VpnService.prepare returns null when this app may already run a VPN; otherwise it
        // returns the consent Intent, started with request code 1 so the result comes back to this
        // activity.
        Intent intent = VpnService.prepare(context);
        if (intent != null) {
            context.startActivityForResult(intent, 1);
            return false;
        }
        return true;
    }

    public ServerInfo getCurrentServer() {
        return currentServer;
    }

    public int getVpnStatus() {
        return vpnStatus;
    }

    /**
     * Synchronized like addFlags and resetFlags, so a read sees a completed update.
     */
    public synchronized int getFlags() {
        return flags;
    }

    public boolean hasSpeed() {
        if (currentServer == null) {
            return false;
        }
        return currentServer.hasSpeed;
    }

    /**
     * Codes: -1 not connected, 2 VIP, 1 a server marked as having speed, 0 any other connected
     * server. VIP is checked first, so a VIP server with speed gives 2.
     */
    public int getConnectionType() {
        if (!isConnected()) {
            return -1;
        }
        if (isVip()) {
            return 2;
        }
        if (hasSpeed()) {
            return 1;
        }
        return 0;
    }

    /**
     * Registers for ServerDelayEvent, starts the remote server fetch, fills the app block list and
     * prepares the milestone lists. Call it only once, because EventBus throws when the same
     * object registers twice.
     */
    public void init() {
        EventBus.getDefault().register(this);

        RemoteServerScheduler.scheduleRemoteServerFetch();

        loadBlackAppList();

        initDurationLists();
    }

    /**
     * Adds each trimmed line of the app_black_list asset, then each app from BlockedAppManager, to
     * BlackListManager. A failure while reading the asset is printed and the second source is
     * still added; a null set from BlockedAppManager stops after the asset.
     */
    public void loadBlackAppList() {
        InputStream conf = null;
        InputStreamReader isr = null;
        BufferedReader br = null;

        try {
            conf = AppContext.get().getAssets().open("app_black_list");
            isr = new InputStreamReader(conf);
            br = new BufferedReader(isr);
            String line;
            while (true) {
                line = br.readLine();
                if (line == null) break;

                BlackListManager.add(line.trim());
                AppLog.log("devlog12", "initBlackAppList = " + line);
            }
            br.readLine();
            br.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Set<String> appList = BlockedAppManager.getBlockedApps();
        if (appList == null) {
            return;
        }
        Iterator<String> iterator = appList.iterator();
        String next;
        while ((iterator.hasNext())) {
            next = iterator.next();
            BlackListManager.add(next.trim());
        }
    }

    /**
     * ThreadMode.MAIN delivers on the main thread, which LiveData.setValue below requires.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(ServerDelayEvent msg) {
        if (msg == null) {
            return;
        }

        // Type 100 carries the state name as a String and type 101 carries a VpnDataInfo; other
        // types are ignored.
        if (msg.getType() == 100) {
            String state = (String) msg.getData();
            AppLog.log(TAG, "MSG_VPN_STATUS_CHANGE state == " + state);
            // Only CONNECTED starts milestone timing and the daily disconnect. Every other state
            // stops the timing.
            if (state.equalsIgnoreCase("CONNECTED")) {
                setVpnStatus(2);
                startRecordTime();
                scheduleDurationTimeout();
            } else if (state.equalsIgnoreCase("DISCONNECTED") || state.equalsIgnoreCase("INIT")) {
                // DISCONNECTED and INIT both count as not connected (0); every comparison ignores
                // case.
                setVpnStatus(0);
                stopTimers();
            } else {
                setVpnStatus(1);
                stopTimers();
            }

            // Published after vpnStatus changes, so an observer that calls isConnected already
            // sees the new status.
            ConnectionStatusPublisher.getInstance().setValue(state);
        } else if (msg.getType() == 101) {
            VpnDataInfo dataInfo = (VpnDataInfo) msg.getData();
            AppLog.log(TAG, "MSG_VPN_DATA_CHANGE dataInfo == " + dataInfo.toString());
            VpnDataLiveData.getInstance().setValue(dataInfo);
        }
    }

    /**
     * Fills the busy list with just the current server and the free list with one fixed entry,
     * each given a random speed of 200 to 349, then starts delay measurement.
     */
    public void loadTestServerLists() {
        List<ServerInfo> busyServers = new ArrayList<>();
        List<ServerInfo> freeServers = new ArrayList<>();

        Random random = new Random();
        currentServer.speed = (random.nextInt(150) + 200);
        busyServers.add(currentServer);
        ServerBusyListLiveData.getInstance().setValue(busyServers);

        ServerInfo serverInfo2 = new ServerInfo("SG", "Singapore 2", Arrays.asList(
                new IpInfo("remote 203.0.113.11 1194")));
        serverInfo2.speed = (random.nextInt(150) + 200);
        freeServers.add(serverInfo2);

        ServerFreeListLiveData.getInstance().setValue(freeServers);

        onServersUpdated();
    }

    public boolean isConnected() {
        return vpnStatus == 2;
    }

    public boolean isConnecting() {
        return vpnStatus == 1;
    }

    /**
     * Measures the delays of the busy (SERVER_TYPE 0) and the free (1) list.
     */
    public void onServersUpdated() {
        // Each call enqueues two new, non-unique requests, one per type, so repeated calls can run
        // several measurements at once.
        for (int serverType = 0; serverType <= 1; serverType++) {
            Data inputData = new Data.Builder().putInt("SERVER_TYPE", serverType).build();
            WorkManager.getInstance(AppContext.get()).enqueue(new OneTimeWorkRequest.Builder(GetServerDelayTimeWorkerPeach.class)
                    .setInputData(inputData)
                    .build());
        }
    }

    public boolean isVip() {
        if (currentServer == null) {
            return false;
        }
        return currentServer.isVip;
    }

    public boolean isVpnStarted() {
        return vpnStarted;
    }

    /**
     * Applies a config's three lists; isGetFromServer tells whether the config came from the
     * server. A null config, or a local config after a server one, is dropped; otherwise
     * onServersUpdated runs even if every list is empty.
     */
    public void updateServerConfig(ServerInfoConfig serverInfoConfig, boolean isGetFromServer) {
        if (serverInfoConfig == null) {
            return;
        }
        if (lastFromServer && !isGetFromServer) {
            // 如果上次从服务器获取成功，但这次是从本地配置解析获取
            return;
        }
        Random random = new Random();

        List<ServerInfo> frequentServers;
        frequentServers = serverInfoConfig.frequently;

        // Entries already marked hasSpeed keep their speed. Others get a random 350 to 499, unless
        // they match the current server, in which case its speed is copied so the current server
        // keeps one value.
        if (frequentServers != null && !frequentServers.isEmpty()) {
            for (ServerInfo serverInfo : serverInfoConfig.frequently) {
                if (serverInfo.hasSpeed) {
                    continue;
                }
                // While the first frequent list is processed hasFrequentServers is still false, so
                // no speed is copied yet.
                if (hasFrequentServers && currentServer != null &&
                        currentServer.isSame(serverInfo)) {
                    serverInfo.speed = currentServer.speed;
                } else {
                    serverInfo.speed = (random.nextInt(150) + 350);
                }
            }

            // Only the first non-empty frequent list, or one that arrives while there is no
            // current server, picks the current server: its first entry.
            if (!hasFrequentServers || currentServer == null) {
                hasFrequentServers = true;
                if (serverInfoConfig.frequently.size() > 0) {
                    currentServer = (serverInfoConfig.frequently.get(0));
                }
            }

            ServerBusyListLiveData.getInstance().setValue(serverInfoConfig.frequently);
            // lastFromServer is updated per non-empty list, so a config whose lists are all empty
            // leaves it unchanged.
            lastFromServer = isGetFromServer;
        }

        List<ServerInfo> locations;
        locations = serverInfoConfig.locations;

        // Same speed rule as the frequent list, without changing the current server.
        if (locations != null && !locations.isEmpty()) {
            for (ServerInfo serverInfo : serverInfoConfig.locations) {
                if (serverInfo.hasSpeed) {
                    continue;
                }
                if (hasFrequentServers && currentServer != null &&
                        currentServer.isSame(serverInfo)) {
                    serverInfo.speed = currentServer.speed;
                } else {
                    serverInfo.speed = (random.nextInt(150) + 350);
                }
            }
            ServerFreeListLiveData.getInstance().setValue(serverInfoConfig.locations);
            lastFromServer = isGetFromServer;
        }

        List<ServerInfo> vipListServices;

        vipListServices = serverInfoConfig.vipList;

        // Every VIP entry is marked VIP and given a random speed of 150 to 249, regardless of
        // hasSpeed.
        if (vipListServices != null && !vipListServices.isEmpty()) {
            for (ServerInfo serverInfo : serverInfoConfig.vipList) {
                serverInfo.isVip = true;
                serverInfo.speed = (random.nextInt(100) + 150);
            }
            ServerVipListLiveData.getInstance().setValue(serverInfoConfig.vipList);
            lastFromServer = isGetFromServer;
        }

        onServersUpdated();
    }

    public synchronized void resetFlags() {
        flags = 0;
    }

    /**
     * Replaces the server that connect uses; updateServerConfig copies its speed to matching list
     * entries.
     */
    public void setCurrentServer(ServerInfo currentServerInfo) {
        this.currentServer = currentServerInfo;
    }

    /**
     * Entries with hasSpeed keep their speed in updateServerConfig, and getConnectionType reports
     * 1 for a connected non-VIP server with it set.
     */
    public void markCurrentHasSpeed() {
        if (currentServer == null) {
            return;
        }
        currentServer.hasSpeed = true;
    }

    public void setVpnStatus(int mCurrentVpnStatus) {
        this.vpnStatus = mCurrentVpnStatus;
    }

    /**
     * Replaces rather than adds: the field is cleared first, so it holds only the latest flag.
     * addFlags(FLAG_CONNECT) followed by addFlags(FLAG_SWITCHED) leaves 4, not 5.
     */
    public synchronized void addFlags(int flag) {
        resetFlags();
        this.flags |= flag;
    }

}
