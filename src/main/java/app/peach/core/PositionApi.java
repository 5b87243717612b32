/*
 * Retrofit endpoint that POSTs to a URL given by the caller and parses the body into
 * PositionInfoPeach.
 */
package app.peach.core;

import com.sysaza.cndy.app.bean.PositionInfoPeach;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface PositionApi {
    @POST
    Call<PositionInfoPeach> getPositionInfo(@Url String url);
}
