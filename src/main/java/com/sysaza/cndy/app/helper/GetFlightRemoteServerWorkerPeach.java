/*
 * Fetches the remote server configuration, applies its result list through VpnInfoManager and
 * caches the whole response as JSON in shared preferences under PREF_KEY_SEVERS. If the request
 * fails, or the response has no body, a false success flag or a null result, the last cached JSON
 * is parsed and applied instead, so the previous configuration is applied again. The request is
 * asynchronous, and doWork returns before either callback runs.
 */
package com.sysaza.cndy.app.helper;

import androidx.annotation.NonNull;

import android.content.Context;
import android.text.TextUtils;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.jalmezo.proxy.commlib.base.BaseWorker;
import com.sysaza.cndy.app.bean.RemoteServersInfoPeach;

import app.prefs.AppLog;
import app.prefs.SharedPrefs;
import app.flags.RemoteServerApi;
import app.flags.VpnInfoManager;

import core.common.lib.helpers.GsonUtils;
import core.proxy.app.base.net.retrofit.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**

 * 功能：请求远程服务器配置
 */
public class GetFlightRemoteServerWorkerPeach extends BaseWorker {


    private final String tag = "TAG_GetRemoteServerWorker";

    public GetFlightRemoteServerWorkerPeach(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public ListenableWorker.Result doWork() {
        ApiClient.create(RemoteServerApi.class, "https://config.example/")
                .getRemoteServerConfig()
                .enqueue(new Callback<RemoteServersInfoPeach>() {
                    @Override
                    public void onFailure(Call<RemoteServersInfoPeach> call, Throwable t) {
                        AppLog.log(tag, "getRemoteServerConfig fail,cause = " + t.getCause() + ",message = " + t.getMessage());
                        // The empty default means nothing was ever cached; in that case
                        // updateServerConfig is not called at all.
                        String oldConfig = SharedPrefs.getString("PREF_KEY_SEVERS","");
                        if (!TextUtils.isEmpty(oldConfig)) {
                            RemoteServersInfoPeach remoteServerApiResult = GsonUtils.fromJson(oldConfig,RemoteServersInfoPeach.class);
                            VpnInfoManager.getInstance().updateServerConfig(remoteServerApiResult.result, true);
                        }
                    }

                    @Override
                    public void onResponse(Call<RemoteServersInfoPeach> call, Response<RemoteServersInfoPeach> response) {
                        AppLog.log(tag, "getRemoteServerConfig success ");
                        RemoteServersInfoPeach remoteServerApiResult = response.body();
                        // All three checks must pass; a body whose success is false or whose
                        // result is null takes the same cache path as a failed request.
                        if (remoteServerApiResult != null && remoteServerApiResult.success && remoteServerApiResult.result != null) {
                            AppLog.log(tag, "getRemoteServerConfig success 1");
                            // The config is applied first and then the full response is cached,
                            // success flag included, so the fallback branches can parse it back
                            // into the same type and read its result.
                            VpnInfoManager.getInstance().updateServerConfig(remoteServerApiResult.result, true);
                            //缓存
                            SharedPrefs.putString("PREF_KEY_SEVERS", GsonUtils.toJson(remoteServerApiResult));
                        } else {
                            AppLog.log(tag, "getRemoteServerConfig success 2");
                            // Same fallback as onFailure, with extra log lines to tell the cases
                            // apart.
                            String oldConfig = SharedPrefs.getString("PREF_KEY_SEVERS","");
                            if (!TextUtils.isEmpty(oldConfig)) {
                                AppLog.log(tag, "getRemoteServerConfig success 3 = " + oldConfig);
                                RemoteServersInfoPeach remoteServerApiResult1 = GsonUtils.fromJson(oldConfig, RemoteServersInfoPeach.class);
                                VpnInfoManager.getInstance().updateServerConfig(remoteServerApiResult1.result, true);

                            } else {
                                AppLog.log(tag, "getRemoteServerConfig success 4 oldConfig is empty");
                            }
                        }
                    }
                });

        // Returns without waiting for the callbacks, so the work finishes before any config is
        // applied.
        return super.doWork();
    }



}
