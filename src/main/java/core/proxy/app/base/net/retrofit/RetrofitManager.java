/*
 * Builds one Retrofit eagerly when the class loads, and create hands out service proxies from it.
 * The OkHttp client rewrites every outgoing request through ApiClient.redirect, answers reach
 * callbacks on the main thread, and bodies are parsed with Gson.
 */
package core.proxy.app.base.net.retrofit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit for services whose calls carry a full url; each url is sent where the setting of
 * ApiClient points.
 */
public class RetrofitManager {
    private static final RetrofitManager INSTANCE = new RetrofitManager();
    private final Retrofit retrofit;

    private RetrofitManager() {
        // The interceptor rebuilds each request with its url string passed through
        // ApiClient.redirect. With the property unset the url is unchanged; with it set, only the
        // scheme, host and port change.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .url(ApiClient.redirect(chain.request().url().toString()))
                        .build()))
                .build();
        // Retrofit's builder requires a base URL. A relative endpoint resolves against this one
        // and then passes through the same redirect.
        retrofit = new Retrofit.Builder()
                .baseUrl("http://localhost/")
                .callbackExecutor(ApiClient.MAIN_THREAD)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public static RetrofitManager getInstance() {
        return INSTANCE;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
