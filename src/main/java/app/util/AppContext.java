package app.util;

import android.app.Application;
import android.content.Context;

/**
 * Holds the application, set once at start, for code that has no context of its own.
 */
public class AppContext {
    private static Application application;

    public static void setApplication(Application app) {
        application = app;
    }

    public static Context get() {
        return application;
    }
}
