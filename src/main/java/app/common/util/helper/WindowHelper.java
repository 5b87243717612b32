/*
 * Static wrappers over BarUtils: one makes a window's status bar transparent, the other turns on
 * its light mode.
 */
package app.common.util.helper;

import android.view.Window;

import com.blankj.utilcode.util.BarUtils;

public class WindowHelper {

    public static void applyTransparentStatus(Window window) {
        BarUtils.transparentStatusBar(window);
    }

    public static void applyLightStatus(Window window) {
        BarUtils.setStatusBarLightMode(window, true);
    }
}
