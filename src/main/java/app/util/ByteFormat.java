package app.util;

import com.blankj.utilcode.util.ConvertUtils;

public class ByteFormat {

    /**
     * A byte count in the largest fitting unit, e.g. 1536 with precision 2 gives "1.50KB".
     */
    public static String format(long bytes, int precision) {
        return ConvertUtils.byte2FitMemorySize(bytes, precision);
    }
}
