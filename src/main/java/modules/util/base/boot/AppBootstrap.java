package modules.util.base.boot;

/**
 * Start-up of a debug build, which runs none of the release services.
 */
public class AppBootstrap {

    public static void start() {
    }
}
