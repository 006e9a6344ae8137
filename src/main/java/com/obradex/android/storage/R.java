package com.obradex.android.storage;

public final class R {

    public static final class styleable {

        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] FontFamily = {2130968827, 2130968828, 2130968829, 2130968830, 2130968831, 2130968832};
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130968825, 2130968833, 2130968834, 2130968835, 2130969302};
    }

    public static final class style {

        public static final int TextAppearance_Compat_Notification = 2131755290;
        public static final int TextAppearance_Compat_Notification_Info = 2131755291;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131755293;
        public static final int TextAppearance_Compat_Notification_Time = 2131755296;
        public static final int TextAppearance_Compat_Notification_Title = 2131755298;
        public static final int Widget_Compat_NotificationActionContainer = 2131755470;
        public static final int Widget_Compat_NotificationActionText = 2131755471;
    }

    public static final class string {

        public static final int app_name = 2131689511;
        public static final int status_bar_notification_info_overflow = 2131689663;
    }

    public static final class layout {

        public static final int notification_action = 2131493026;
        public static final int notification_action_tombstone = 2131493027;
        public static final int notification_template_custom_big = 2131493034;
        public static final int notification_template_icon_group = 2131493035;
        public static final int notification_template_part_chronometer = 2131493039;
        public static final int notification_template_part_time = 2131493040;
    }

    public static final class integer {

        public static final int status_bar_notification_info_maxnum = 2131361806;
    }

    public static final class id {

        public static final int action_container = 2131296289;
        public static final int action_divider = 2131296291;
        public static final int action_image = 2131296292;
        public static final int action_text = 2131296298;
        public static final int actions = 2131296299;
        public static final int async = 2131296315;
        public static final int blocking = 2131296324;
        public static final int chronometer = 2131296482;
        public static final int forever = 2131296583;
        public static final int icon = 2131296598;
        public static final int icon_group = 2131296599;
        public static final int info = 2131296618;
        public static final int italic = 2131296622;
        public static final int line1 = 2131296666;
        public static final int line3 = 2131296667;
        public static final int normal = 2131296748;
        public static final int notification_background = 2131296749;
        public static final int notification_main_column = 2131296750;
        public static final int notification_main_column_container = 2131296751;
        public static final int right_icon = 2131296786;
        public static final int right_side = 2131296787;
        public static final int text = 2131296893;
        public static final int text2 = 2131296894;
        public static final int time = 2131296906;
        public static final int title = 2131296910;
    }

    public static final class drawable {

        public static final int notification_action_background = 2131231057;
        public static final int notification_bg = 2131231058;
        public static final int notification_bg_low = 2131231059;
        public static final int notification_bg_low_normal = 2131231060;
        public static final int notification_bg_low_pressed = 2131231061;
        public static final int notification_bg_normal = 2131231062;
        public static final int notification_bg_normal_pressed = 2131231063;
        public static final int notification_icon_background = 2131231064;
        public static final int notification_template_icon_bg = 2131231065;
        public static final int notification_template_icon_low_bg = 2131231066;
        public static final int notification_tile_bg = 2131231067;
        public static final int notify_panel_notification_icon_bg = 2131231068;
    }

    public static final class dimen {

        public static final int compat_button_inset_horizontal_material = 2131165315;
        public static final int compat_button_inset_vertical_material = 2131165316;
        public static final int compat_button_padding_horizontal_material = 2131165317;
        public static final int compat_button_padding_vertical_material = 2131165318;
        public static final int compat_control_corner_material = 2131165319;
        public static final int notification_action_icon_size = 2131165478;
        public static final int notification_action_text_size = 2131165479;
        public static final int notification_big_circle_margin = 2131165480;
        public static final int notification_content_margin_start = 2131165481;
        public static final int notification_large_icon_height = 2131165482;
        public static final int notification_large_icon_width = 2131165483;
        public static final int notification_main_column_padding_top = 2131165484;
        public static final int notification_media_narrow_margin = 2131165485;
        public static final int notification_right_icon_size = 2131165486;
        public static final int notification_right_side_padding_top = 2131165487;
        public static final int notification_small_icon_background_padding = 2131165488;
        public static final int notification_small_icon_size_as_large = 2131165489;
        public static final int notification_subtext_size = 2131165490;
        public static final int notification_top_pad = 2131165491;
        public static final int notification_top_pad_large_text = 2131165492;
    }

    public static final class color {

        public static final int notification_action_color_filter = 2131099845;
        public static final int notification_icon_bg_color = 2131099846;
        public static final int ripple_material_light = 2131099859;
        public static final int secondary_text_default_material_light = 2131099861;
    }

    public static final class bool {

        public static final int abc_action_bar_embed_tabs = 2131034112;
    }

    public static final class attr {

        public static final int font = 2130968825;
        public static final int fontProviderAuthority = 2130968827;
        public static final int fontProviderCerts = 2130968828;
        public static final int fontProviderFetchStrategy = 2130968829;
        public static final int fontProviderFetchTimeout = 2130968830;
        public static final int fontProviderPackage = 2130968831;
        public static final int fontProviderQuery = 2130968832;
        public static final int fontStyle = 2130968833;
        public static final int fontWeight = 2130968835;
    }
}
