package com.android.databinding.library;

public final class R {
    private R() {}

    public static final class styleable {
        private styleable() {}
        public static final int[] FontFamily = {
                R.attr.fontProviderAuthority,
                R.attr.fontProviderCerts,
                R.attr.fontProviderFetchStrategy,
                R.attr.fontProviderFetchTimeout,
                R.attr.fontProviderPackage,
                R.attr.fontProviderQuery
        };
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] FontFamilyFont = {
                16844082,
                16844083,
                16844095,
                16844143,
                16844144,
                2130903288,
                2130903296,
                2130903297,
                2130903298,
                2130903634
        };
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
    }

    public static final class style {
        private style() {}
        public static final int TextAppearance_Compat_Notification = 0x7f11013f;
        public static final int TextAppearance_Compat_Notification_Info = 0x7f110140;
        public static final int TextAppearance_Compat_Notification_Line2 = 0x7f110142;
        public static final int TextAppearance_Compat_Notification_Time = 0x7f110145;
        public static final int TextAppearance_Compat_Notification_Title = 0x7f110147;
        public static final int Widget_Compat_NotificationActionContainer = 0x7f1101f1;
        public static final int Widget_Compat_NotificationActionText = 0x7f1101f2;
    }

    public static final class string {
        private string() {}
        public static final int status_bar_notification_info_overflow = 0x7f1000b8;
    }

    public static final class layout {
        private layout() {}
        public static final int notification_action = 0x7f0b0077;
        public static final int notification_action_tombstone = 0x7f0b0078;
        public static final int notification_template_custom_big = 0x7f0b007f;
        public static final int notification_template_icon_group = 0x7f0b0080;
        public static final int notification_template_part_chronometer = 0x7f0b0084;
        public static final int notification_template_part_time = 0x7f0b0085;
    }

    public static final class integer {
        private integer() {}
        public static final int status_bar_notification_info_maxnum = 0x7f09000f;
    }

    public static final class id {
        static {
            dataBinding = 0x7f08008a;
        }
        private id() {}
        public static final int action_container = 0x7f08000f;
        public static final int action_divider = 0x7f080011;
        public static final int action_image = 0x7f080015;
        public static final int action_text = 0x7f080024;
        public static final int actions = 0x7f080026;
        public static final int async = 0x7f080030;
        public static final int blocking = 0x7f080035;
        public static final int chronometer = 0x7f080069;
        public static final int dataBinding;
        public static final int forever = 0x7f0800c9;
        public static final int icon = 0x7f0800d5;
        public static final int icon_group = 0x7f0800d6;
        public static final int info = 0x7f0800da;
        public static final int italic = 0x7f0800dd;
        public static final int line1 = 0x7f0800f7;
        public static final int line3 = 0x7f0800f8;
        public static final int normal = 0x7f08011c;
        public static final int notification_background = 0x7f08011d;
        public static final int notification_main_column = 0x7f08011e;
        public static final int notification_main_column_container = 0x7f08011f;
        public static final int right_icon = 0x7f08013b;
        public static final int right_side = 0x7f08013c;
        public static final int text = 0x7f08017b;
        public static final int text2 = 0x7f08017c;
        public static final int time = 0x7f080186;
        public static final int title = 0x7f080187;
    }

    public static final class drawable {
        private drawable() {}
        public static final int notification_action_background = 0x7f0700db;
        public static final int notification_bg = 0x7f0700dc;
        public static final int notification_bg_low = 0x7f0700dd;
        public static final int notification_bg_low_normal = 0x7f0700de;
        public static final int notification_bg_low_pressed = 0x7f0700df;
        public static final int notification_bg_normal = 0x7f0700e0;
        public static final int notification_bg_normal_pressed = 0x7f0700e1;
        public static final int notification_icon_background = 0x7f0700e2;
        public static final int notification_template_icon_bg = 0x7f0700e3;
        public static final int notification_template_icon_low_bg = 0x7f0700e4;
        public static final int notification_tile_bg = 0x7f0700e5;
        public static final int notify_panel_notification_icon_bg = 0x7f0700e6;
    }

    public static final class dimen {
        private dimen() {}
        public static final int compat_button_inset_horizontal_material = 0x7f060060;
        public static final int compat_button_inset_vertical_material = 0x7f060061;
        public static final int compat_button_padding_horizontal_material = 0x7f060062;
        public static final int compat_button_padding_vertical_material = 0x7f060063;
        public static final int compat_control_corner_material = 0x7f060064;
        public static final int notification_action_icon_size = 0x7f0600d4;
        public static final int notification_action_text_size = 0x7f0600d5;
        public static final int notification_big_circle_margin = 0x7f0600d6;
        public static final int notification_content_margin_start = 0x7f0600d7;
        public static final int notification_large_icon_height = 0x7f0600d8;
        public static final int notification_large_icon_width = 0x7f0600d9;
        public static final int notification_main_column_padding_top = 0x7f0600da;
        public static final int notification_media_narrow_margin = 0x7f0600db;
        public static final int notification_right_icon_size = 0x7f0600dc;
        public static final int notification_right_side_padding_top = 0x7f0600dd;
        public static final int notification_small_icon_background_padding = 0x7f0600de;
        public static final int notification_small_icon_size_as_large = 0x7f0600df;
        public static final int notification_subtext_size = 0x7f0600e0;
        public static final int notification_top_pad = 0x7f0600e1;
        public static final int notification_top_pad_large_text = 0x7f0600e2;
    }

    public static final class color {
        private color() {}
        public static final int notification_action_color_filter = 0x7f050099;
        public static final int notification_icon_bg_color = 0x7f05009a;
        public static final int ripple_material_light = 0x7f0500a7;
        public static final int secondary_text_default_material_light = 0x7f0500a9;
    }

    public static final class bool {
        private bool() {}
        public static final int abc_action_bar_embed_tabs = 0x7f040000;
    }

    public static final class attr {
        private attr() {}
        public static final int font = 0x7f0300f8;
        public static final int fontProviderAuthority = 0x7f0300fa;
        public static final int fontProviderCerts = 0x7f0300fb;
        public static final int fontProviderFetchStrategy = 0x7f0300fc;
        public static final int fontProviderFetchTimeout = 0x7f0300fd;
        public static final int fontProviderPackage = 0x7f0300fe;
        public static final int fontProviderQuery = 0x7f0300ff;
        public static final int fontStyle = 0x7f030100;
        public static final int fontWeight = 0x7f030102;
    }
}
