/*
 * Asks a public IP geolocation endpoint where the device's current address is and hands the parsed
 * PositionInfoPeach to the VpnSecurityLiveData singleton. The Retrofit call is enqueued, so doWork
 * returns at once and the result arrives later in a callback: a transport failure reports
 * onLocateFailed, and a response with a body reports onLocateSuccess.
 */
package com.sysaza.cndy.app.helper;

import androidx.annotation.NonNull;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.jalmezo.proxy.commlib.base.BaseWorker;
import com.sysaza.cndy.app.bean.PositionInfoPeach;

import app.prefs.AppLog;
import core.proxy.app.base.net.retrofit.RetrofitManager;
import app.peach.core.PositionApi;
import app.livedata.VpnSecurityLiveData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// 查询当前IP的位置信息
public class AccessLocWorkerPeach extends BaseWorker {




    public AccessLocWorkerPeach(@NonNull Context context, @NonNull WorkerParameters workerParams ) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public ListenableWorker.Result doWork() {
        getInputData().getString("ip");
        RetrofitManager.getInstance().create(PositionApi.class)
                .getPositionInfo("http://ip-api.com/json/")
                .enqueue(new Callback<PositionInfoPeach>() {
                    // Retrofit calls this for network errors or a request that cannot be made;
                    // HTTP error codes go to onResponse instead.
                    @Override
                    public void onFailure(Call<PositionInfoPeach> call, Throwable t) {
                        AppLog.log("PositionLiveDataSecurity","2");
                        VpnSecurityLiveData.getInstance().onLocateFailed();
                    }

                    @Override
                    public void onResponse(Call<PositionInfoPeach> call, Response<PositionInfoPeach> response) {
                        // HTTP error responses also land here, and their body() is null, so they
                        // fall into the silent case below.
                        AppLog.log("PositionLiveDataSecurity","1");
                        // A null response or null body() is dropped. Neither onLocateSuccess nor
                        // onLocateFailed fires, so observers see no change.
                        if (response!=null&&response.body()!=null){
                            AppLog.log("PositionLiveDataSecurity","1"+String.valueOf(response.body()));
                            VpnSecurityLiveData.getInstance().onLocateSuccess(response.body());
                        }
                    }
                });
        // Returns BaseWorker's result without waiting for the enqueued request, so the work counts
        // as finished before the location is known.
        return super.doWork();
    }
}
