package core.proxy.app.base.net.retrofit;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the app's Retrofit services. The system property "app.api.url", when set, replaces the
 * host that the code names, so the app can be pointed at a local service.
 */
public class ApiClient {
    public static final String API_URL_PROPERTY = "app.api.url";
    /** Answers are handed to the callbacks on the main thread, as on a device. */
    static final Executor MAIN_THREAD = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    };

    public static <T> T create(Class<T> service, String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(redirect(baseUrl))
                .callbackExecutor(MAIN_THREAD)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(service);
    }

    /**
     * The url with its scheme, host and port taken from the setting, e.g.
     * "http://ip-api.com/json/" becomes "http://127.0.0.1:8790/json/"; unset, the url stands.
     */
    public static String redirect(String url) {
        String target = System.getProperty(API_URL_PROPERTY);
        if (target == null || target.isEmpty()) {
            return url;
        }
        int pathStart = url.indexOf('/', url.indexOf("://") + 3);
        String path = pathStart < 0 ? "/" : url.substring(pathStart);
        return target.replaceAll("/+$", "") + path;
    }
}
