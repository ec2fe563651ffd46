package app.torvenex;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static int colorPrimary = 0x7f060036;
        public static int activityBackground = 0x7f06001b;
        public static int iconBackground = 0x7f060079;
        public static int splashscreen_background = 0x7f0603c5;
        public static int notification_icon_color = 0x7f0603b5;
    }

    public static final class drawable {
        private drawable() {}

        public static int __node_modules_exporouter_assets_arrow_down = 0x7f080028;
        public static int __node_modules_exporouter_assets_arrow_right = 0x7f080029;
        public static int __node_modules_exporouter_assets_checkmark = 0x7f08002a;
        public static int __node_modules_exporouter_assets_error = 0x7f08002b;
        public static int __node_modules_exporouter_assets_file = 0x7f08002c;
        public static int __node_modules_exporouter_assets_forward = 0x7f08002d;
        public static int __node_modules_exporouter_assets_pkg = 0x7f08002e;
        public static int __node_modules_exporouter_assets_reactnavigation_elements_backicon = 0x7f08002f;
        public static int __node_modules_exporouter_assets_reactnavigation_elements_backiconmask = 0x7f080030;
        public static int __node_modules_exporouter_assets_reactnavigation_elements_clearicon = 0x7f080031;
        public static int __node_modules_exporouter_assets_reactnavigation_elements_closeicon = 0x7f080032;
        public static int __node_modules_exporouter_assets_reactnavigation_elements_searchicon = 0x7f080033;
        public static int __node_modules_exporouter_assets_sitemap = 0x7f080034;
        public static int __node_modules_exporouter_assets_unmatched = 0x7f080035;
        public static int notification_icon = 0x7f0801a5;
        public static int ic_launcher_background = 0x7f080109;
        public static int rn_edit_text_material = 0x7f0801b0;
        public static int splashscreen_logo = 0x7f0801b2;
    }

    public static final class font {
        private font() {}

        public static int xml_schibsted_grotesk = 0x7f090008;
        public static int xml_space_mono = 0x7f090009;
        public static int schibsted_grotesk_400regular = 0x7f090001;
        public static int schibsted_grotesk_500medium = 0x7f090002;
        public static int schibsted_grotesk_600semi_bold = 0x7f090003;
        public static int schibsted_grotesk_700bold = 0x7f090004;
        public static int schibsted_grotesk_800extra_bold = 0x7f090005;
        public static int space_mono_400regular = 0x7f090006;
        public static int space_mono_700bold = 0x7f090007;
    }

    public static final class integer {
        private integer() {}

        public static int react_native_dev_server_port = 0x7f0b004a;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 0x7f0f0000;
        public static int ic_launcher_foreground = 0x7f0f0002;
        public static int ic_launcher_monochrome = 0x7f0f0003;
        public static int ic_launcher_round = 0x7f0f0004;
        public static int ic_launcher_background = 0x7f0f0001;
    }

    public static final class raw {
        private raw() {}

        public static int keep = 0x7f110002;
        public static int __node_modules_expogooglefonts_materialsymbols_400regular_materialsymbols_400regular = 0x7f110000;
    }

    public static final class string {
        private string() {}

        public static int app_name = 0x7f12001f;
        public static int expo_splash_screen_resize_mode = 0x7f1200b9;
        public static int expo_system_ui_user_interface_style = 0x7f1200ba;
        public static int expo_runtime_version = 0x7f1200b8;
        public static int gcm_defaultSenderId = 0x7f1200c2;
        public static int google_api_key = 0x7f1200c3;
        public static int google_app_id = 0x7f1200c4;
        public static int google_crash_reporting_api_key = 0x7f1200c5;
        public static int google_storage_bucket = 0x7f1200c6;
        public static int project_id = 0x7f120196;
        public static int react_native_dev_server_ip = 0x7f12019a;
    }

    public static final class style {
        private style() {}

        public static int AppTheme = 0x7f13000d;
        public static int Theme_App_SplashScreen = 0x7f13028a;
    }
}
