/*
 * Converts dp to pixels by delegating to SizeUtils.dp2px.
 */
package common.util.core.tools;

import com.blankj.utilcode.util.SizeUtils;

public class DisplayUtils {

    public static int dpToPx(int dp) {
        return SizeUtils.dp2px(dp);
    }
}
