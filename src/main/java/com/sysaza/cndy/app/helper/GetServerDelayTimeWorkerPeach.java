/*
 * Measures the delay to each server in either the busy or the free server list, stores accepted
 * delays in each ServerInfo's speed field, and posts a ServerDelayEvent when measuring is done. A
 * one-server list is measured on the worker's own thread. Longer lists start one IO task per
 * server and count completions in finishedCount, so only the last completion posts the event.
 * doWork returns before those tasks finish.
 */
package com.sysaza.cndy.app.helper;

import org.greenrobot.eventbus.EventBus;

import androidx.annotation.NonNull;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.util.ServerPing;
import com.blankj.utilcode.util.ThreadUtils;
import com.jalmezo.proxy.commlib.base.BaseWorker;

import app.livedata.ServerBusyListLiveData;
import app.livedata.ServerFreeListLiveData;
import app.prefs.AppLog;

import app.common.lib.base.event.ServerDelayEvent;

import de.blinkt.openvpn.bean.ServerInfo;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class GetServerDelayTimeWorkerPeach extends BaseWorker {
    public static final String TAG = "TAG_GetServerDelayTimeWorker";
    /**
     * Shared by every task started in one doWork call and reset to 0 at its start, so completions
     * from an earlier run do not carry over.
     */
    private AtomicInteger finishedCount = new AtomicInteger();

    public GetServerDelayTimeWorkerPeach(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    // 用第一个IP条目中空格后的地址测延迟，取不到时为 -1
    private long measureDelay(ServerInfo serverInfo) {
        // -1 is returned whenever the server, its IP list or the second space-separated token is
        // missing, and both callers treat it as no result.
        long delayTime = -1L;
        if (serverInfo != null && serverInfo.ipInfoList != null && serverInfo.ipInfoList.size() > 0) {
            // Only the first list entry is used, and only its second token; for "a b c", b is
            // measured and c is ignored.
            String[] strs = serverInfo.ipInfoList.get(0).ip.split(" ");
            if (strs != null && strs.length > 1) {
                delayTime = ServerPing.measure(strs[1]);
            }
        }
        return delayTime;
    }

    @NonNull
    @Override
    public ListenableWorker.Result doWork() {
        finishedCount.set(0);
        // 0 selects the busy list and 1 the free list. Any other value, a missing list or an empty
        // list skips measuring and posts no event.
        int serverType = getInputData().getInt("SERVER_TYPE", 0);
        final List<ServerInfo> serverInfoList;
        if (serverType == 0) {
            serverInfoList = ServerBusyListLiveData.getInstance().getValue();
        } else if (serverType == 1) {
            serverInfoList = ServerFreeListLiveData.getInstance().getValue();
        } else {
            serverInfoList = null;
        }
        if (serverInfoList != null && !serverInfoList.isEmpty()) {
            // A single server is measured inline. Any positive delay is kept with no upper bound,
            // and the event is sent once it is measured.
            if (serverInfoList.size() == 1) {
                final ServerInfo server = serverInfoList.get(0);
                long time = measureDelay(server);
                if (time > 0L)
                    server.speed = time;
                AppLog.log(TAG, server.country + " " + server.city + " delaytime = " + time);
                EventBus.getDefault().post(new ServerDelayEvent(105));
            } else {
                // serverCount is fixed before the loop. With 3 servers, the event fires inside the
                // third onSuccess call.
                final int serverCount = serverInfoList.size();
                for (final ServerInfo server : serverInfoList) {
                    ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Long>() {
                        @Override
                        public Long doInBackground() throws Throwable {
                            long time = measureDelay(server);
                            AppLog.log(TAG, server.country + " " + server.city + " delaytime = " + time);
                            return time;
                        }

                        @Override
                        public void onSuccess(Long result) {
                            // Only delays above 0 and under 1000 are stored; a result of 1500
                            // leaves speed at its old value.
                            if (result != null && result > 0L && result < 1000L) {
                                server.speed = result;
                            }
                            // Rejected results still count, otherwise finished would never reach
                            // serverCount and the event would never fire.
                            int finished = finishedCount.addAndGet(1);
                            // 全部测速完成后发送通知
                            if (finished == serverCount) {
                                EventBus.getDefault().post(new ServerDelayEvent(105));
                            }
                        }
                    });
                }
            }
        }
        // With several servers, this returns while the IO tasks are still running.
        return super.doWork();
    }

}
