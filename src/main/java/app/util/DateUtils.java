package app.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * A date without the time of day, so two moments of one day format alike.
     */
    public static DateFormat getDefaultFormat() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    }

    public static String formatMillis(long millis, DateFormat format) {
        return format.format(new Date(millis));
    }
}
