package com.sysaza.cndy.app.helper;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.jalmezo.proxy.commlib.base.BaseWorker;
import com.sysaza.cndy.app.bean.PositionInfoPeach;

import app.prefs.AppLog;
import core.proxy.app.base.net.retrofit.RetrofitManager;
import app.peach.core.PositionApi;
import app.livedata.VpnSecurityLiveData;

import l.b_2;
import l.d_2;
import l.l_2;

// 查询当前IP的位置信息
public class AccessLocWorkerPeach extends BaseWorker {




    /**
     * Runs the lookup for the current IP's location.
     */
    public AccessLocWorkerPeach(@c.b.l0 Context context, @c.b.l0 WorkerParameters workerParams ) {
        super(context, workerParams);
    }

    @c.b.l0
    @Override
    public ListenableWorker.Result doWork() {
        getInputData().A("ip");
        // The outcome reaches observers only through VpnSecurityLiveData. The Result returned
        // below does not depend on either callback.
        RetrofitManager.getInstance().create(PositionApi.class)
                .getPositionInfo("http://ip-api.com/json/")
                .y0(new d_2<PositionInfoPeach>() {
                    // Any Throwable delivered here counts as a failed locate.
                    @Override
                    public void a(b_2<PositionInfoPeach> call, Throwable t) {
                        AppLog.log("PositionLiveDataSecurity","2");
                        VpnSecurityLiveData.getInstance().onLocateFailed();
                    }

                    @Override
                    public void b(b_2<PositionInfoPeach> call, l_2<PositionInfoPeach> response) {
                        AppLog.log("PositionLiveDataSecurity","1");
                        // A null response or null a() is dropped. Neither onLocateSuccess nor
                        // onLocateFailed fires, so observers see no change.
                        if (response!=null&&response.a()!=null){
                            AppLog.log("PositionLiveDataSecurity","1"+String.valueOf(response.a()));
                            VpnSecurityLiveData.getInstance().onLocateSuccess(response.a());
                        }
                    }
                });
        return super.doWork();
    }
}
