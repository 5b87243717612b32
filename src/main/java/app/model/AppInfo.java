/*
 * Plain holder for one app's icon, package name and label, which starts selected and with sort
 * index 0.
 */
package app.model;

import android.graphics.drawable.Drawable;

public class AppInfo {
    public Drawable icon;
    public String packageName;
    public String label;
    public boolean selected = true;
    public int sortIndex = 0;
}
