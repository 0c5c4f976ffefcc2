package com.dravabex.afarinak.afarinakapp.bazaar;

public final class R {

    public static final class anim {
        private anim() {
        }

        public static final int fragment_fast_out_extra_slow_in = 2130771996;
    }

    public static final class animator {
        private animator() {
        }

        public static final int fragment_close_enter = 2130837507;

        public static final int fragment_close_exit = 2130837508;

        public static final int fragment_fade_enter = 2130837509;

        public static final int fragment_fade_exit = 2130837510;

        public static final int fragment_open_enter = 2130837511;

        public static final int fragment_open_exit = 2130837512;
    }

    public static final class attr {
        private attr() {
        }

        public static final int alpha = 2130968623;

        public static final int font = 2130969080;

        public static final int fontProviderAuthority = 2130969082;

        public static final int fontProviderCerts = 2130969083;

        public static final int fontProviderFetchStrategy = 2130969085;

        public static final int fontProviderFetchTimeout = 2130969086;

        public static final int fontProviderPackage = 2130969087;

        public static final int fontProviderQuery = 2130969088;

        public static final int fontStyle = 2130969090;

        public static final int fontVariationSettings = 2130969091;

        public static final int fontWeight = 2130969092;

        public static final int ttcIndex = 2130969883;
    }

    public static final class color {
        private color() {
        }

        public static final int notification_action_color_filter = 2131100447;

        public static final int notification_icon_bg_color = 2131100448;

        public static final int ripple_material_light = 2131100468;

        public static final int secondary_text_default_material_light = 2131100473;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int compat_button_inset_horizontal_material = 2131165942;

        public static final int compat_button_inset_vertical_material = 2131165943;

        public static final int compat_button_padding_horizontal_material = 2131165944;

        public static final int compat_button_padding_vertical_material = 2131165945;

        public static final int compat_control_corner_material = 2131165946;

        public static final int compat_notification_large_icon_max_height = 2131165947;

        public static final int compat_notification_large_icon_max_width = 2131165948;

        public static final int notification_action_icon_size = 2131166692;

        public static final int notification_action_text_size = 2131166693;

        public static final int notification_big_circle_margin = 2131166694;

        public static final int notification_content_margin_start = 2131166695;

        public static final int notification_large_icon_height = 2131166696;

        public static final int notification_large_icon_width = 2131166697;

        public static final int notification_main_column_padding_top = 2131166698;

        public static final int notification_media_narrow_margin = 2131166699;

        public static final int notification_right_icon_size = 2131166700;

        public static final int notification_right_side_padding_top = 2131166701;

        public static final int notification_small_icon_background_padding = 2131166702;

        public static final int notification_small_icon_size_as_large = 2131166703;

        public static final int notification_subtext_size = 2131166704;

        public static final int notification_top_pad = 2131166705;

        public static final int notification_top_pad_large_text = 2131166706;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int notification_action_background = 2131231242;

        public static final int notification_bg = 2131231243;

        public static final int notification_bg_low = 2131231244;

        public static final int notification_bg_low_normal = 2131231245;

        public static final int notification_bg_low_pressed = 2131231246;

        public static final int notification_bg_normal = 2131231247;

        public static final int notification_bg_normal_pressed = 2131231248;

        public static final int notification_icon_background = 2131231249;

        public static final int notification_template_icon_bg = 2131231251;

        public static final int notification_template_icon_low_bg = 2131231252;

        public static final int notification_tile_bg = 2131231253;

        public static final int notify_panel_notification_icon_bg = 2131231254;
    }

    public static final class id {
        private id() {
        }

        public static final int accessibility_action_clickable_span = 2131361807;

        public static final int accessibility_custom_action_0 = 2131361808;

        public static final int accessibility_custom_action_1 = 2131361809;

        public static final int accessibility_custom_action_10 = 2131361810;

        public static final int accessibility_custom_action_11 = 2131361811;

        public static final int accessibility_custom_action_12 = 2131361812;

        public static final int accessibility_custom_action_13 = 2131361813;

        public static final int accessibility_custom_action_14 = 2131361814;

        public static final int accessibility_custom_action_15 = 2131361815;

        public static final int accessibility_custom_action_16 = 2131361816;

        public static final int accessibility_custom_action_17 = 2131361817;

        public static final int accessibility_custom_action_18 = 2131361818;

        public static final int accessibility_custom_action_19 = 2131361819;

        public static final int accessibility_custom_action_2 = 2131361820;

        public static final int accessibility_custom_action_20 = 2131361821;

        public static final int accessibility_custom_action_21 = 2131361822;

        public static final int accessibility_custom_action_22 = 2131361823;

        public static final int accessibility_custom_action_23 = 2131361824;

        public static final int accessibility_custom_action_24 = 2131361825;

        public static final int accessibility_custom_action_25 = 2131361826;

        public static final int accessibility_custom_action_26 = 2131361827;

        public static final int accessibility_custom_action_27 = 2131361828;

        public static final int accessibility_custom_action_28 = 2131361829;

        public static final int accessibility_custom_action_29 = 2131361830;

        public static final int accessibility_custom_action_3 = 2131361831;

        public static final int accessibility_custom_action_30 = 2131361832;

        public static final int accessibility_custom_action_31 = 2131361833;

        public static final int accessibility_custom_action_4 = 2131361834;

        public static final int accessibility_custom_action_5 = 2131361835;

        public static final int accessibility_custom_action_6 = 2131361836;

        public static final int accessibility_custom_action_7 = 2131361837;

        public static final int accessibility_custom_action_8 = 2131361838;

        public static final int accessibility_custom_action_9 = 2131361839;

        public static final int action_container = 2131361848;

        public static final int action_divider = 2131361850;

        public static final int action_image = 2131361851;

        public static final int action_text = 2131361857;

        public static final int actions = 2131361858;

        public static final int async = 2131361884;

        public static final int blocking = 2131361912;

        public static final int chronometer = 2131361980;

        public static final int dialog_button = 2131362069;

        public static final int forever = 2131362231;

        public static final int fragment_container_view_tag = 2131362232;

        public static final int icon = 2131362270;

        public static final int icon_group = 2131362271;

        public static final int info = 2131362350;

        public static final int italic = 2131362366;

        public static final int line1 = 2131362388;

        public static final int line3 = 2131362389;

        public static final int normal = 2131362500;

        public static final int notification_background = 2131362501;

        public static final int notification_main_column = 2131362504;

        public static final int notification_main_column_container = 2131362505;

        public static final int right_icon = 2131362644;

        public static final int right_side = 2131362645;

        public static final int special_effects_controller_view_tag = 2131362701;

        public static final int tag_accessibility_actions = 2131362754;

        public static final int tag_accessibility_clickable_spans = 2131362755;

        public static final int tag_accessibility_heading = 2131362756;

        public static final int tag_accessibility_pane_title = 2131362757;

        public static final int tag_screen_reader_focusable = 2131362762;

        public static final int tag_transition_group = 2131362765;

        public static final int tag_unhandled_key_event_manager = 2131362766;

        public static final int tag_unhandled_key_listeners = 2131362767;

        public static final int text = 2131362769;

        public static final int text2 = 2131362771;

        public static final int time = 2131362807;

        public static final int title = 2131362811;

        public static final int view_tree_lifecycle_owner = 2131362926;

        public static final int view_tree_saved_state_registry_owner = 2131362928;

        public static final int view_tree_view_model_store_owner = 2131362929;

        public static final int visible_removing_fragment_view_tag = 2131362932;
    }

    public static final class integer {
        private integer() {
        }

        public static final int status_bar_notification_info_maxnum = 2131427400;
    }

    public static final class layout {
        private layout() {
        }

        public static final int custom_dialog = 2131558497;

        public static final int notification_action = 2131558634;

        public static final int notification_action_tombstone = 2131558635;

        public static final int notification_template_custom_big = 2131558644;

        public static final int notification_template_icon_group = 2131558645;

        public static final int notification_template_part_chronometer = 2131558649;

        public static final int notification_template_part_time = 2131558650;
    }

    public static final class string {
        private string() {
        }

        public static final int status_bar_notification_info_overflow = 2131886675;
    }

    public static final class style {
        private style() {
        }

        public static final int TextAppearance_Compat_Notification = 2131952196;

        public static final int TextAppearance_Compat_Notification_Info = 2131952197;

        public static final int TextAppearance_Compat_Notification_Line2 = 2131952199;

        public static final int TextAppearance_Compat_Notification_Time = 2131952202;

        public static final int TextAppearance_Compat_Notification_Title = 2131952204;

        public static final int Widget_Compat_NotificationActionContainer = 2131952576;

        public static final int Widget_Compat_NotificationActionText = 2131952577;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int[] ColorStateListItem = {16843173, 16843551, 16844359, 2130968623, 2130969187};

        public static final int ColorStateListItem_alpha = 3;

        public static final int ColorStateListItem_android_alpha = 1;

        public static final int ColorStateListItem_android_color = 0;

        public static final int ColorStateListItem_android_lStar = 2;

        public static final int ColorStateListItem_lStar = 4;

        public static final int[] FontFamily = {2130969082, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969088, 2130969089};

        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969080, 2130969090, 2130969091, 2130969092, 2130969883};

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

        public static final int FontFamily_fontProviderFallbackQuery = 2;

        public static final int FontFamily_fontProviderFetchStrategy = 3;

        public static final int FontFamily_fontProviderFetchTimeout = 4;

        public static final int FontFamily_fontProviderPackage = 5;

        public static final int FontFamily_fontProviderQuery = 6;

        public static final int FontFamily_fontProviderSystemFontFamily = 7;

        public static final int[] Fragment = {16842755, 16842960, 16842961};

        public static final int[] FragmentContainerView = {16842755, 16842961};

        public static final int FragmentContainerView_android_name = 0;

        public static final int FragmentContainerView_android_tag = 1;

        public static final int Fragment_android_id = 1;

        public static final int Fragment_android_name = 0;

        public static final int Fragment_android_tag = 2;

        public static final int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};

        public static final int[] GradientColorItem = {16843173, 16844052};

        public static final int GradientColorItem_android_color = 0;

        public static final int GradientColorItem_android_offset = 1;

        public static final int GradientColor_android_centerColor = 7;

        public static final int GradientColor_android_centerX = 3;

        public static final int GradientColor_android_centerY = 4;

        public static final int GradientColor_android_endColor = 1;

        public static final int GradientColor_android_endX = 10;

        public static final int GradientColor_android_endY = 11;

        public static final int GradientColor_android_gradientRadius = 5;

        public static final int GradientColor_android_startColor = 0;

        public static final int GradientColor_android_startX = 8;

        public static final int GradientColor_android_startY = 9;

        public static final int GradientColor_android_tileMode = 6;

        public static final int GradientColor_android_type = 2;
    }
}
