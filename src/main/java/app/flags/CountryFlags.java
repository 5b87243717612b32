/*
 * A static lookup table from lowercase two-letter country codes to flag drawable resource ids,
 * filled once by the static initializer when the class first loads. Callers read it with get. An
 * unknown code yields null, so callers must check for it before using the result as an int.
 */
package app.flags;

import com.sysaza.cndy.app.R;

import java.util.HashMap;
import java.util.Map;

public class CountryFlags {
    /**
     * Public, static and mutable, so any class can add or replace entries after load; every reader
     * shares the same map.
     */
    public static Map<String, Integer> flagMap = new HashMap<>();



    static {
        // Country code to flag drawable
        flagMap.put("at", R.drawable.at_peach);
        flagMap.put("au", R.drawable.au__peach);
        flagMap.put("bg", R.drawable.bg_peach);
        flagMap.put("at", R.drawable.at_peach);
        flagMap.put("au", R.drawable.au__peach);
        flagMap.put("bg", R.drawable.bg_peach);
        flagMap.put("br", R.drawable.br_peach);
        flagMap.put("ca", R.drawable.ca_peach);
        flagMap.put("ch", R.drawable.ch_peach);
        flagMap.put("de", R.drawable.de_peach);
        flagMap.put("es", R.drawable.es_peach);
        // The drawable names do not follow one pattern, so each id must be checked against the
        // resources by hand and not derived from the code.
        flagMap.put("fl", R.drawable.fl__peach);

        flagMap.put("fr", R.drawable.fr_peach);
        flagMap.put("gb", R.drawable.gb_peach);
        flagMap.put("hk", R.drawable.hk_peach);
        flagMap.put("il", R.drawable.il_peach);
        flagMap.put("in", R.drawable.in_peach);
        flagMap.put("it", R.drawable.sp_it_peach);
        flagMap.put("jp", R.drawable.sp_jp_peach);
        flagMap.put("kr", R.drawable.kr_peach);
        flagMap.put("kz", R.drawable.sp_kz_peach);
        flagMap.put("lu", R.drawable.sp_lu_peach);
        flagMap.put("md", R.drawable.sp_md_peach);
        flagMap.put("nl", R.drawable.sp_nl_peach);
        flagMap.put("no", R.drawable.no_peach);
        flagMap.put("pl", R.drawable.pl_peach);
        flagMap.put("ro", R.drawable.ro_peach);
        flagMap.put("ru", R.drawable.ru_peach);
        flagMap.put("se", R.drawable.se_peach);
        flagMap.put("sg", R.drawable.sg_peach);
        flagMap.put("tr", R.drawable.fp_tr_peach);
        flagMap.put("ua", R.drawable.sp_ua_peach);
        // Both "gb" and "uk" are keys, and they map to different drawables.
        flagMap.put("uk", R.drawable.sp_uk_peach);
        flagMap.put("us", R.drawable.sp_us_peach);


    }
}
