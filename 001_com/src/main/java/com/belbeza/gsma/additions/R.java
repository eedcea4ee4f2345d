package com.belbeza.gsma.additions;

public final class R
{
    public static final class attr
    {
        public static int alpha = 0x7f010000;
        public static int font = 0x7f010008;
        public static int fontProviderAuthority = 0x7f010001;
        public static int fontProviderCerts = 0x7f010004;
        public static int fontProviderFetchStrategy = 0x7f010005;
        public static int fontProviderFetchTimeout = 0x7f010006;
        public static int fontProviderPackage = 0x7f010002;
        public static int fontProviderQuery = 0x7f010003;
        public static int fontStyle = 0x7f010007;
        public static int fontVariationSettings = 0x7f01000a;
        public static int fontWeight = 0x7f010009;
        public static int ttcIndex = 0x7f01000b;
    }

    public static final class color
    {
        public static int notification_action_color_filter = 0x7f080000;
        public static int notification_icon_bg_color = 0x7f080001;
        public static int ripple_material_light = 0x7f080002;
        public static int secondary_text_default_material_light = 0x7f080003;
    }

    public static final class dimen
    {
        public static int compat_button_inset_horizontal_material = 0x7f070004;
        public static int compat_button_inset_vertical_material = 0x7f070005;
        public static int compat_button_padding_horizontal_material = 0x7f070006;
        public static int compat_button_padding_vertical_material = 0x7f070007;
        public static int compat_control_corner_material = 0x7f070008;
        public static int compat_notification_large_icon_max_height = 0x7f070009;
        public static int compat_notification_large_icon_max_width = 0x7f07000a;
        public static int notification_action_icon_size = 0x7f07000b;
        public static int notification_action_text_size = 0x7f07000c;
        public static int notification_big_circle_margin = 0x7f07000d;
        public static int notification_content_margin_start = 0x7f070001;
        public static int notification_large_icon_height = 0x7f07000e;
        public static int notification_large_icon_width = 0x7f07000f;
        public static int notification_main_column_padding_top = 0x7f070002;
        public static int notification_media_narrow_margin = 0x7f070003;
        public static int notification_right_icon_size = 0x7f070010;
        public static int notification_right_side_padding_top = 0x7f070000;
        public static int notification_small_icon_background_padding = 0x7f070011;
        public static int notification_small_icon_size_as_large = 0x7f070012;
        public static int notification_subtext_size = 0x7f070013;
        public static int notification_top_pad = 0x7f070014;
        public static int notification_top_pad_large_text = 0x7f070015;
    }

    public static final class drawable
    {
        public static int notification_action_background = 0x7f020000;
        public static int notification_bg = 0x7f020001;
        public static int notification_bg_low = 0x7f020002;
        public static int notification_bg_low_normal = 0x7f020003;
        public static int notification_bg_low_pressed = 0x7f020004;
        public static int notification_bg_normal = 0x7f020005;
        public static int notification_bg_normal_pressed = 0x7f020006;
        public static int notification_icon_background = 0x7f020007;
        public static int notification_template_icon_bg = 0x7f02000a;
        public static int notification_template_icon_low_bg = 0x7f02000b;
        public static int notification_tile_bg = 0x7f020008;
        public static int notify_panel_notification_icon_bg = 0x7f020009;
    }

    public static final class id
    {
        public static int accessibility_action_clickable_span = 0x7f090000;
        public static int accessibility_custom_action_0 = 0x7f090001;
        public static int accessibility_custom_action_1 = 0x7f090002;
        public static int accessibility_custom_action_10 = 0x7f090003;
        public static int accessibility_custom_action_11 = 0x7f090004;
        public static int accessibility_custom_action_12 = 0x7f090005;
        public static int accessibility_custom_action_13 = 0x7f090006;
        public static int accessibility_custom_action_14 = 0x7f090007;
        public static int accessibility_custom_action_15 = 0x7f090008;
        public static int accessibility_custom_action_16 = 0x7f090009;
        public static int accessibility_custom_action_17 = 0x7f09000a;
        public static int accessibility_custom_action_18 = 0x7f09000b;
        public static int accessibility_custom_action_19 = 0x7f09000c;
        public static int accessibility_custom_action_2 = 0x7f09000d;
        public static int accessibility_custom_action_20 = 0x7f09000e;
        public static int accessibility_custom_action_21 = 0x7f09000f;
        public static int accessibility_custom_action_22 = 0x7f090010;
        public static int accessibility_custom_action_23 = 0x7f090011;
        public static int accessibility_custom_action_24 = 0x7f090012;
        public static int accessibility_custom_action_25 = 0x7f090013;
        public static int accessibility_custom_action_26 = 0x7f090014;
        public static int accessibility_custom_action_27 = 0x7f090015;
        public static int accessibility_custom_action_28 = 0x7f090016;
        public static int accessibility_custom_action_29 = 0x7f090017;
        public static int accessibility_custom_action_3 = 0x7f090018;
        public static int accessibility_custom_action_30 = 0x7f090019;
        public static int accessibility_custom_action_31 = 0x7f09001a;
        public static int accessibility_custom_action_4 = 0x7f09001b;
        public static int accessibility_custom_action_5 = 0x7f09001c;
        public static int accessibility_custom_action_6 = 0x7f09001d;
        public static int accessibility_custom_action_7 = 0x7f09001e;
        public static int accessibility_custom_action_8 = 0x7f09001f;
        public static int accessibility_custom_action_9 = 0x7f090020;
        public static int action_container = 0x7f09003c;
        public static int action_divider = 0x7f090048;
        public static int action_image = 0x7f09003d;
        public static int action_text = 0x7f09003e;
        public static int actions = 0x7f090049;
        public static int async = 0x7f09002e;
        public static int blocking = 0x7f09002f;
        public static int chronometer = 0x7f090047;
        public static int dialog_button = 0x7f090033;
        public static int forever = 0x7f090030;
        public static int icon = 0x7f090040;
        public static int icon_group = 0x7f09004a;
        public static int info = 0x7f090043;
        public static int italic = 0x7f090031;
        public static int jc_cnlc_background = 0x7f090034;
        public static int jc_cnlc_image_1 = 0x7f090037;
        public static int jc_cnlc_text_1 = 0x7f090035;
        public static int jc_cnlc_text_2 = 0x7f090036;
        public static int jc_cnle_background = 0x7f090038;
        public static int jc_cnle_image_1 = 0x7f09003b;
        public static int jc_cnle_text_1 = 0x7f090039;
        public static int jc_cnle_text_2 = 0x7f09003a;
        public static int line1 = 0x7f090021;
        public static int line3 = 0x7f090022;
        public static int normal = 0x7f090032;
        public static int notification_background = 0x7f090045;
        public static int notification_main_column = 0x7f090041;
        public static int notification_main_column_container = 0x7f09003f;
        public static int right_icon = 0x7f090044;
        public static int right_side = 0x7f090042;
        public static int tag_accessibility_actions = 0x7f090023;
        public static int tag_accessibility_clickable_spans = 0x7f090024;
        public static int tag_accessibility_heading = 0x7f090025;
        public static int tag_accessibility_pane_title = 0x7f090026;
        public static int tag_screen_reader_focusable = 0x7f090027;
        public static int tag_transition_group = 0x7f090028;
        public static int tag_unhandled_key_event_manager = 0x7f090029;
        public static int tag_unhandled_key_listeners = 0x7f09002a;
        public static int text = 0x7f09002b;
        public static int text2 = 0x7f09002c;
        public static int time = 0x7f090046;
        public static int title = 0x7f09002d;
    }

    public static final class integer
    {
        public static int status_bar_notification_info_maxnum = 0x7f0a0000;
    }

    public static final class layout
    {
        public static int custom_dialog = 0x7f030000;
        public static int jc_cnlc = 0x7f030001;
        public static int jc_cnle = 0x7f030002;
        public static int notification_action = 0x7f030003;
        public static int notification_action_tombstone = 0x7f030004;
        public static int notification_template_custom_big = 0x7f030005;
        public static int notification_template_icon_group = 0x7f030006;
        public static int notification_template_part_chronometer = 0x7f030007;
        public static int notification_template_part_time = 0x7f030008;
    }

    public static final class string
    {
        public static int status_bar_notification_info_overflow = 0x7f060000;
    }

    public static final class style
    {
        public static int AppTheme = 0x7f050000;
        public static int TextAppearance_Compat_Notification = 0x7f050002;
        public static int TextAppearance_Compat_Notification_Info = 0x7f050003;
        public static int TextAppearance_Compat_Notification_Line2 = 0x7f050008;
        public static int TextAppearance_Compat_Notification_Time = 0x7f050004;
        public static int TextAppearance_Compat_Notification_Title = 0x7f050005;
        public static int Theme_Transparent = 0x7f050001;
        public static int Widget_Compat_NotificationActionContainer = 0x7f050006;
        public static int Widget_Compat_NotificationActionText = 0x7f050007;
    }

    public static final class styleable
    {
        public static final int[] ColorStateListItem = { 0x10101a5, 0x101031f, 0x7f010000 };
        public static int ColorStateListItem_alpha = 2;
        public static int ColorStateListItem_android_alpha = 1;
        public static int ColorStateListItem_android_color = 0;
        public static final int[] FontFamily = { 0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006 };
        public static int FontFamily_fontProviderAuthority = 0;
        public static int FontFamily_fontProviderCerts = 3;
        public static int FontFamily_fontProviderFetchStrategy = 4;
        public static int FontFamily_fontProviderFetchTimeout = 5;
        public static int FontFamily_fontProviderPackage = 1;
        public static int FontFamily_fontProviderQuery = 2;
        public static final int[] FontFamilyFont = { 0x1010532, 0x1010533, 0x101053f, 0x101056f, 0x1010570, 0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b };
        public static int FontFamilyFont_android_font = 0;
        public static int FontFamilyFont_android_fontStyle = 2;
        public static int FontFamilyFont_android_fontVariationSettings = 4;
        public static int FontFamilyFont_android_fontWeight = 1;
        public static int FontFamilyFont_android_ttcIndex = 3;
        public static int FontFamilyFont_font = 6;
        public static int FontFamilyFont_fontStyle = 5;
        public static int FontFamilyFont_fontVariationSettings = 8;
        public static int FontFamilyFont_fontWeight = 7;
        public static int FontFamilyFont_ttcIndex = 9;
        public static final int[] GradientColor = { 0x101019d, 0x101019e, 0x10101a1, 0x10101a2, 0x10101a3, 0x10101a4, 0x1010201, 0x101020b, 0x1010510, 0x1010511, 0x1010512, 0x1010513 };
        public static int GradientColor_android_centerColor = 7;
        public static int GradientColor_android_centerX = 3;
        public static int GradientColor_android_centerY = 4;
        public static int GradientColor_android_endColor = 1;
        public static int GradientColor_android_endX = 10;
        public static int GradientColor_android_endY = 11;
        public static int GradientColor_android_gradientRadius = 5;
        public static int GradientColor_android_startColor = 0;
        public static int GradientColor_android_startX = 8;
        public static int GradientColor_android_startY = 9;
        public static int GradientColor_android_tileMode = 6;
        public static int GradientColor_android_type = 2;
        public static final int[] GradientColorItem = { 0x10101a5, 0x1010514 };
        public static int GradientColorItem_android_color = 0;
        public static int GradientColorItem_android_offset = 1;
    }

    public static final class xml
    {
        public static int provider_paths = 0x7f040000;
    }
}
