/*
 * Groups fixed integer resource ids by kind in nested holder classes. Every class has a private
 * constructor, so nothing here is instantiated and the ids are read only as static constants.
 */
package ad.wrap;

public final class R2 {

    private R2(){}

    public static final class Xml {
        /**
         * Each field is a static final int with a constant initializer, so Java inlines its value
         * into the code that reads it. A changed value here reaches other classes only after they
         * are recompiled.
         */
        public static final int network_security_config = 2132017153;

        private Xml() {}
    }

    public static final class Strings {
        public static final int app_name = 2131820585;

        private Strings() {}
    }

    public static final class Style {
        public static final int AppTheme = 2131886089;

        private Style() {}
    }

    public static final class Mipmap {
        public static final int ic_launcher = 2131623936;

        private Mipmap() {}
    }

    /**
     * The first five ids are written as hex literals and the rest as decimal; the notation does
     * not change the int values.
     */
    public static final class Id {

        private Id() {}

        public static final int ad_app_icon = 0x7f090055;
        public static final int ad_body = 0x7f090056;
        public static final int ad_call_to_action = 0x7f090057;
        public static final int ad_headline = 0x7f09005b;
        public static final int ad_store = 0x7f09005f;

        public static final int tp_ad_choices_container = 2131296871;
        public static final int tp_ll_ad_choices = 2131296885;
        public static final int tp_ll_nativebanner = 2131296886;
        public static final int tp_native_ad_choice = 2131296888;
        public static final int tp_native_ad_sponsored_label = 2131296889;
        public static final int tp_native_cta_btn = 2131296890;
        public static final int tp_native_icon_image = 2131296891;
        public static final int tp_native_star = 2131296893;
        public static final int tp_native_text = 2131296894;
        public static final int tp_native_title = 2131296895;
        public static final int tp_star_container = 2131296902;
        public static final int tp_star_score = 2131296903;
    }

    public static final class Drawable {
        public static final int ad_logo = 2131230805;
        public static final int shape_banner = 2131231031;
        public static final int shape_native_banner = 2131231045;

        private Drawable() {
        }
    }

    public static final class Layout {

        private Layout() {

        }

        public static final int ad_unified = 2131492906;

        public static final int admob_native_banner_ad_unit = 2131492907;

        public static final int tp_native_banner_ad_unit = 2131493059;

    }

    public static final class Color {

        private Color() {

        }

        public static final int black = 2131099681;

        public static final int purple_500 = 2131100269;

        public static final int purple_700 = 2131100270;

        public static final int teal_200 = 2131100284;

        public static final int teal_700 = 2131100285;

        public static final int white = 2131100291;

    }
}
