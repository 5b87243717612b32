package modules.state.live.core.start;

import base.BaseLiveData;

/**
 * Whether the app is starting afresh: null before the first activity, true after every activity
 * has stopped, false while one is shown.
 */
public class AppStartState extends BaseLiveData<Boolean> {
    private static AppStartState instance;

    private AppStartState() {
    }

    public static AppStartState getInstance() {
        if (instance == null) {
            instance = new AppStartState();
        }
        return instance;
    }
}
