/*
 * Retrofit endpoint that POSTs with no body and parses the server list response.
 */
package app.flags;

import com.sysaza.cndy.app.bean.RemoteServersInfoPeach;

import retrofit2.Call;
import retrofit2.http.POST;

public interface RemoteServerApi {

    @POST("openvpm/getRemoteList")
    Call<RemoteServersInfoPeach> getRemoteServerConfig();
}
