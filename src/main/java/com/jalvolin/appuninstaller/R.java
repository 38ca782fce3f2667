package com.jalvolin.appuninstaller;

public final class R {

    public static final class styleable {
        public static final int[] AdsAttrs = {R.attr.adSize, R.attr.adSizes, R.attr.adUnitId};
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] LoadingImageView = {R.attr.imageAspectRatioAdjust, R.attr.imageAspectRatio, R.attr.circleCrop};
        public static final int LoadingImageView_circleCrop = 2;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        public static final int[] SignInButton = {R.attr.buttonSize, R.attr.colorScheme, R.attr.scopeUris};
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
    }

    public static final class xml {
        public static final int options = 2130968576;
    }

    public static final class style {
        public static final int AppTheme = 2131361792;
        public static final int Theme_IAPTheme = 2131361793;
    }

    public static final class string {
        public static final int accept = 2131034132;
        public static final int app_name = 2131034133;
        public static final int common_google_play_services_enable_button = 2131034112;
        public static final int common_google_play_services_enable_text = 2131034113;
        public static final int common_google_play_services_enable_title = 2131034114;
        public static final int common_google_play_services_install_button = 2131034115;
        public static final int common_google_play_services_install_text_phone = 2131034116;
        public static final int common_google_play_services_install_text_tablet = 2131034117;
        public static final int common_google_play_services_install_title = 2131034118;
        public static final int common_google_play_services_notification_ticker = 2131034119;
        public static final int common_google_play_services_unknown_issue = 2131034120;
        public static final int common_google_play_services_unsupported_text = 2131034121;
        public static final int common_google_play_services_unsupported_title = 2131034122;
        public static final int common_google_play_services_update_button = 2131034123;
        public static final int common_google_play_services_update_text = 2131034124;
        public static final int common_google_play_services_update_title = 2131034125;
        public static final int common_google_play_services_updating_text = 2131034126;
        public static final int common_google_play_services_updating_title = 2131034127;
        public static final int common_google_play_services_wear_update_text = 2131034128;
        public static final int common_open_on_phone = 2131034129;
        public static final int common_signin_button_text = 2131034130;
        public static final int common_signin_button_text_long = 2131034131;
        public static final int create_calendar_message = 2131034134;
        public static final int create_calendar_title = 2131034135;
        public static final int debug_menu_ad_information = 2131034136;
        public static final int debug_menu_creative_preview = 2131034137;
        public static final int debug_menu_title = 2131034138;
        public static final int debug_menu_troubleshooting = 2131034139;
        public static final int decline = 2131034140;
        public static final int hello_world = 2131034141;
        public static final int menu_settings = 2131034142;
        public static final int store_picture_message = 2131034143;
        public static final int store_picture_title = 2131034144;
        public static final int title_activity_main = 2131034145;
    }

    public static final class menu {
        public static final int menu = 2131427328;
    }

    public static final class layout {
        public static final int bg_bar = 2130903040;
        public static final int listapp = 2130903041;
        public static final int main = 2130903042;
    }

    public static final class integer {
        public static final int google_play_services_version = 2131296256;
    }

    public static final class id {
        public static final int adView = 2131492894;
        public static final int adjust_height = 2131492864;
        public static final int adjust_width = 2131492865;
        public static final int auto = 2131492870;
        public static final int btnSearch = 2131492883;
        public static final int btnUninstall = 2131492893;
        public static final int btnUpdate = 2131492884;
        public static final int btnX = 2131492887;
        public static final int ckbApp = 2131492879;
        public static final int dark = 2131492871;
        public static final int etxSearch = 2131492886;
        public static final int iconLogo = 2131492881;
        public static final int icon_only = 2131492867;
        public static final int iconexit = 2131492897;
        public static final int iconinfo = 2131492896;
        public static final int iconoptions = 2131492895;
        public static final int imgThumb = 2131492874;
        public static final int light = 2131492872;
        public static final int linearCheckbox = 2131492878;
        public static final int linearContent = 2131492888;
        public static final int linearLayout1 = 2131492873;
        public static final int linearLayout2 = 2131492875;
        public static final int linearProgressBar = 2131492889;
        public static final int linearSearch = 2131492885;
        public static final int linearToolBar = 2131492880;
        public static final int linearUninstall = 2131492892;
        public static final int lstApp = 2131492891;
        public static final int none = 2131492866;
        public static final int progressBar = 2131492890;
        public static final int standard = 2131492868;
        public static final int txtInfo = 2131492877;
        public static final int txtLogo = 2131492882;
        public static final int txtName = 2131492876;
        public static final int wide = 2131492869;
    }

    public static final class drawable {
        public static final int btn_x = 2130837504;
        public static final int common_full_open_on_phone = 2130837505;
        public static final int common_google_signin_btn_icon_dark = 2130837506;
        public static final int common_google_signin_btn_icon_dark_disabled = 2130837507;
        public static final int common_google_signin_btn_icon_dark_focused = 2130837508;
        public static final int common_google_signin_btn_icon_dark_normal = 2130837509;
        public static final int common_google_signin_btn_icon_dark_pressed = 2130837510;
        public static final int common_google_signin_btn_icon_light = 2130837511;
        public static final int common_google_signin_btn_icon_light_disabled = 2130837512;
        public static final int common_google_signin_btn_icon_light_focused = 2130837513;
        public static final int common_google_signin_btn_icon_light_normal = 2130837514;
        public static final int common_google_signin_btn_icon_light_pressed = 2130837515;
        public static final int common_google_signin_btn_text_dark = 2130837516;
        public static final int common_google_signin_btn_text_dark_disabled = 2130837517;
        public static final int common_google_signin_btn_text_dark_focused = 2130837518;
        public static final int common_google_signin_btn_text_dark_normal = 2130837519;
        public static final int common_google_signin_btn_text_dark_pressed = 2130837520;
        public static final int common_google_signin_btn_text_light = 2130837521;
        public static final int common_google_signin_btn_text_light_disabled = 2130837522;
        public static final int common_google_signin_btn_text_light_focused = 2130837523;
        public static final int common_google_signin_btn_text_light_normal = 2130837524;
        public static final int common_google_signin_btn_text_light_pressed = 2130837525;
        public static final int common_ic_googleplayservices = 2130837526;
        public static final int ic_action_search = 2130837527;
        public static final int ic_exit = 2130837528;
        public static final int ic_info = 2130837529;
        public static final int ic_launcher = 2130837530;
        public static final int ic_options = 2130837531;
        public static final int ic_search = 2130837532;
        public static final int ic_update = 2130837533;
    }

    public static final class dimen {
        public static final int padding_large = 2131099648;
        public static final int padding_medium = 2131099649;
        public static final int padding_small = 2131099650;
    }

    public static final class color {
        public static final int common_google_signin_btn_text_dark = 2131230728;
        public static final int common_google_signin_btn_text_dark_default = 2131230720;
        public static final int common_google_signin_btn_text_dark_disabled = 2131230721;
        public static final int common_google_signin_btn_text_dark_focused = 2131230722;
        public static final int common_google_signin_btn_text_dark_pressed = 2131230723;
        public static final int common_google_signin_btn_text_light = 2131230729;
        public static final int common_google_signin_btn_text_light_default = 2131230724;
        public static final int common_google_signin_btn_text_light_disabled = 2131230725;
        public static final int common_google_signin_btn_text_light_focused = 2131230726;
        public static final int common_google_signin_btn_text_light_pressed = 2131230727;
    }

    public static final class attr {
        public static final int adSize = 2130771968;
        public static final int adSizes = 2130771969;
        public static final int adUnitId = 2130771970;
        public static final int buttonSize = 2130771974;
        public static final int circleCrop = 2130771973;
        public static final int colorScheme = 2130771975;
        public static final int imageAspectRatio = 2130771972;
        public static final int imageAspectRatioAdjust = 2130771971;
        public static final int scopeUris = 2130771976;
    }

    public static final class array {
        public static final int order = 2131165184;
        public static final int ordervalues = 2131165185;
        public static final int sort = 2131165186;
        public static final int sortvalues = 2131165187;
    }
}
