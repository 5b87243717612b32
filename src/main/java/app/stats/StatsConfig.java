/*
 * Maps a stats JSON object through Gson by the names in @SerializedName. If a key is missing, the
 * nullable view limit and the arrays stay null, and the booleans and ints stay false or 0.
 * ViewLimit holds three integer limits, named mobile, wifi and device.
 */
package app.stats;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class StatsConfig
{
    @SerializedName("enabled")
    public boolean enabled;

    @SerializedName("view_limit")
    public @Nullable ViewLimit viewLimit;

    @SerializedName("aggregation_time_windows")
    public @Nullable int[] aggregationTimeWindows;

    @SerializedName("aggregation_filters")
    public @Nullable String[] aggregationFilters;

    public static class ViewLimit
    {
        @SerializedName("mobile")
        public int mobile;

        @SerializedName("wifi")
        public int wifi;

        @SerializedName("device")
        public int device;
    }
}
