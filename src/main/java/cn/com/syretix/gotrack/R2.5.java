package cn.com.syretix.gotrack;

/**
 * Every field here is a static final int set from a literal, so Java treats it as a compile-time
 * constant. That lets it appear in switch case labels and annotation arguments. It also means the
 * value is copied into each class that uses it when that class is compiled, so a changed number
 * only reaches code that is recompiled.
 */
public final class R2 {

    /**
     * Values rise by exactly one per line in name order, from actionBarDivider = 71 to
     * chipSpacingVertical = 199, which is 129 entries. Inserting a name in the middle shifts every
     * later value by one.
     */
    public static final class attr {
        /**
         * The attr block starts at 71 rather than 0. The numbers are only identifiers, so the
         * starting point carries no meaning beyond not colliding with the other blocks.
         */
        public static final int actionBarDivider = 71;
        public static final int actionBarItemBackground = 72;
        public static final int actionBarPopupTheme = 73;
        public static final int actionBarSize = 74;
        public static final int actionBarSplitStyle = 75;
        public static final int actionBarStyle = 76;
        public static final int actionBarTabBarStyle = 77;
        public static final int actionBarTabStyle = 78;
        public static final int actionBarTabTextStyle = 79;
        public static final int actionBarTheme = 80;
        public static final int actionBarWidgetTheme = 81;
        public static final int actionButtonStyle = 82;
        public static final int actionDropDownStyle = 83;
        public static final int actionLayout = 84;
        public static final int actionMenuTextAppearance = 85;
        public static final int actionMenuTextColor = 86;
        public static final int actionModeBackground = 87;
        public static final int actionModeCloseButtonStyle = 88;
        public static final int actionModeCloseContentDescription = 89;
        public static final int actionModeCloseDrawable = 90;
        public static final int actionModeCopyDrawable = 91;
        public static final int actionModeCutDrawable = 92;
        public static final int actionModeFindDrawable = 93;
        public static final int actionModePasteDrawable = 94;
        public static final int actionModePopupWindowStyle = 95;
        public static final int actionModeSelectAllDrawable = 96;
        public static final int actionModeShareDrawable = 97;
        public static final int actionModeSplitBackground = 98;
        public static final int actionModeStyle = 99;
        public static final int actionModeTheme = 100;
        public static final int actionModeWebSearchDrawable = 101;
        public static final int actionOverflowButtonStyle = 102;
        public static final int actionOverflowMenuStyle = 103;
        public static final int actionProviderClass = 104;
        public static final int actionViewClass = 105;
        public static final int activityChooserViewStyle = 106;
        public static final int actualImageResource = 107;
        public static final int actualImageScaleType = 108;
        public static final int actualImageUri = 109;
        public static final int adjustable = 110;
        public static final int alertDialogButtonGroupStyle = 111;
        public static final int alertDialogCenterButtons = 112;
        public static final int alertDialogStyle = 113;
        public static final int alertDialogTheme = 114;
        public static final int allowDividerAbove = 115;
        public static final int allowDividerAfterLastItem = 116;
        public static final int allowDividerBelow = 117;
        public static final int allowStacking = 118;
        public static final int alpha = 119;
        public static final int alphabeticModifiers = 120;
        public static final int arrowHeadLength = 121;
        public static final int arrowShaftLength = 122;
        public static final int autoCompleteTextViewStyle = 123;
        public static final int autoSizeMaxTextSize = 124;
        public static final int autoSizeMinTextSize = 125;
        public static final int autoSizePresetSizes = 126;
        public static final int autoSizeStepGranularity = 127;
        public static final int autoSizeTextType = 128;
        public static final int background = 129;
        public static final int backgroundImage = 130;
        public static final int backgroundSplit = 131;
        public static final int backgroundStacked = 132;
        public static final int backgroundTint = 133;
        public static final int backgroundTintMode = 134;
        public static final int barLength = 135;
        public static final int barrierAllowsGoneWidgets = 136;
        public static final int barrierDirection = 137;
        /**
         * Names with underscores sort after the letters that precede them in this ordering, and
         * they still take the next number in sequence (behavior_autoHide = 138, just after
         * barrierDirection = 137).
         */
        public static final int behavior_autoHide = 138;
        public static final int behavior_fitToContents = 139;
        public static final int behavior_hideable = 140;
        public static final int behavior_overlapTop = 141;
        public static final int behavior_peekHeight = 142;
        public static final int behavior_skipCollapsed = 143;
        public static final int borderWidth = 144;
        public static final int borderlessButtonStyle = 145;
        public static final int bottomAppBarStyle = 146;
        public static final int bottomNavigationStyle = 147;
        public static final int bottomSheetDialogTheme = 148;
        public static final int bottomSheetStyle = 149;
        public static final int boxBackgroundColor = 150;
        public static final int boxBackgroundMode = 151;
        public static final int boxCollapsedPaddingTop = 152;
        public static final int boxCornerRadiusBottomEnd = 153;
        public static final int boxCornerRadiusBottomStart = 154;
        public static final int boxCornerRadiusTopEnd = 155;
        public static final int boxCornerRadiusTopStart = 156;
        public static final int boxStrokeColor = 157;
        public static final int boxStrokeWidth = 158;
        public static final int buttonBarButtonStyle = 159;
        public static final int buttonBarNegativeButtonStyle = 160;
        public static final int buttonBarNeutralButtonStyle = 161;
        public static final int buttonBarPositiveButtonStyle = 162;
        public static final int buttonBarStyle = 163;
        public static final int buttonCompat = 164;
        public static final int buttonGravity = 165;
        public static final int buttonIconDimen = 166;
        public static final int buttonPanelSideLayout = 167;
        public static final int buttonStyle = 168;
        public static final int buttonStyleSmall = 169;
        public static final int buttonTint = 170;
        public static final int buttonTintMode = 171;
        public static final int cardBackgroundColor = 172;
        public static final int cardCornerRadius = 173;
        public static final int cardElevation = 174;
        public static final int cardMaxElevation = 175;
        public static final int cardPreventCornerOverlap = 176;
        public static final int cardUseCompatPadding = 177;
        public static final int cardViewStyle = 178;
        public static final int chainUseRtl = 179;
        public static final int checkBoxPreferenceStyle = 180;
        public static final int checkboxStyle = 181;
        public static final int checkedChip = 182;
        public static final int checkedIcon = 183;
        public static final int checkedIconEnabled = 184;
        public static final int checkedIconVisible = 185;
        public static final int checkedTextViewStyle = 186;
        public static final int chipBackgroundColor = 187;
        public static final int chipCornerRadius = 188;
        public static final int chipEndPadding = 189;
        public static final int chipGroupStyle = 190;
        public static final int chipIcon = 191;
        public static final int chipIconEnabled = 192;
        public static final int chipIconSize = 193;
        public static final int chipIconTint = 194;
        public static final int chipIconVisible = 195;
        public static final int chipMinHeight = 196;
        public static final int chipSpacing = 197;
        public static final int chipSpacingHorizontal = 198;
        public static final int chipSpacingVertical = 199;
    }

    /**
     * There is a gap between attr, which ends at 199, and this block, which begins at 717. Nothing
     * in this class uses 200 to 716, so those numbers are free only with respect to this file.
     */
    public static final class bool {
        /**
         * The ten bool entries run 717 to 726 without gaps. The last one, 726, is immediately
         * followed by the first color value, 727, so there is no spare number between the two
         * blocks.
         */
        public static final int abc_action_bar_embed_tabs = 717;
        public static final int abc_action_bar_embed_tabs_pre_jb = 718;
        public static final int abc_action_bar_expanded_action_views_exclusive = 719;
        public static final int abc_allow_stacked_button_bar = 720;
        public static final int abc_config_actionMenuItemAllCaps = 721;
        public static final int abc_config_allowActionMenuItemTextWithIcon = 722;
        public static final int abc_config_closeDialogWhenTouchOutside = 723;
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 724;
        public static final int config_materialPreferenceIconSpaceReserved = 725;
        public static final int mtrl_btn_textappearance_all_caps = 726;
    }

    /**
     * The color block has 303 entries, 727 to 1029, one per name, still in strictly increasing
     * order. It is the largest block here, so renumbering it disturbs the most constants.
     */
    public static final class color {
        /**
         * The capitalised colour names come first and take 727 to 868. This follows from
         * case-sensitive ordering, where upper-case letters sort before lower-case ones. The first
         * lower-case name, abc_background_cache_hint_selector_material_dark, therefore gets 869,
         * after YellowGreen = 868.
         */
        public static final int AliceBlue = 727;
        public static final int AntiqueWhite = 728;
        public static final int Aqua = 729;
        public static final int Aquamarine = 730;
        public static final int Azure = 731;
        public static final int Beige = 732;
        public static final int Bisque = 733;
        public static final int Black = 734;
        public static final int BlanchedAlmond = 735;
        public static final int Blue = 736;
        public static final int BlueViolet = 737;
        public static final int Brown = 738;
        public static final int BurlyWood = 739;
        public static final int CadetBlue = 740;
        public static final int Chartreuse = 741;
        public static final int Chocolate = 742;
        public static final int Coral = 743;
        public static final int CornflowerBlue = 744;
        public static final int Cornsilk = 745;
        public static final int Crimson = 746;
        public static final int Cyan = 747;
        public static final int DarkBlue = 748;
        public static final int DarkCyan = 749;
        public static final int DarkGoldenRod = 750;
        public static final int DarkGray = 751;
        public static final int DarkGreen = 752;
        public static final int DarkKhaki = 753;
        public static final int DarkMagenta = 754;
        public static final int DarkOliveGreen = 755;
        public static final int DarkOrange = 756;
        public static final int DarkOrchid = 757;
        public static final int DarkRed = 758;
        public static final int DarkSalmon = 759;
        public static final int DarkSeaGreen = 760;
        public static final int DarkSlateBlue = 761;
        public static final int DarkSlateGray = 762;
        public static final int DarkTurquoise = 763;
        public static final int DarkViolet = 764;
        public static final int DeepPink = 765;
        public static final int DeepSkyBlue = 766;
        public static final int DimGray = 767;
        public static final int DodgerBlue = 768;
        public static final int FireBrick = 769;
        public static final int FloralWhite = 770;
        public static final int ForestGreen = 771;
        public static final int Fuchsia = 772;
        public static final int Gainsboro = 773;
        public static final int GhostWhite = 774;
        public static final int Gold = 775;
        public static final int GoldenRod = 776;
        public static final int Gray = 777;
        public static final int Green = 778;
        public static final int GreenYellow = 779;
        public static final int HoneyDew = 780;
        public static final int HotPink = 781;
        public static final int IndianRed = 782;
        public static final int Indigo = 783;
        public static final int Ivory = 784;
        public static final int Khaki = 785;
        public static final int Lavender = 786;
        public static final int LavenderBlush = 787;
        public static final int LawnGreen = 788;
        public static final int LemonChiffon = 789;
        public static final int LightBlue = 790;
        public static final int LightCoral = 791;
        public static final int LightCyan = 792;
        public static final int LightGoldenRodYellow = 793;
        public static final int LightGray = 794;
        public static final int LightGreen = 795;
        public static final int LightPink = 796;
        public static final int LightSalmon = 797;
        public static final int LightSeaGreen = 798;
        public static final int LightSkyBlue = 799;
        public static final int LightSlateGray = 800;
        public static final int LightSteelBlue = 801;
        public static final int LightYellow = 802;
        public static final int Lime = 803;
        public static final int LimeGreen = 804;
        public static final int Linen = 805;
        public static final int Magenta = 806;
        public static final int Maroon = 807;
        public static final int MediumAquaMarine = 808;
        public static final int MediumBlue = 809;
        public static final int MediumOrchid = 810;
        public static final int MediumPurple = 811;
        public static final int MediumSeaGreen = 812;
        public static final int MediumSlateBlue = 813;
        public static final int MediumSpringGreen = 814;
        public static final int MediumTurquoise = 815;
        public static final int MediumVioletRed = 816;
        public static final int MidnightBlue = 817;
        public static final int MintCream = 818;
        public static final int MistyRose = 819;
        public static final int Moccasin = 820;
        public static final int NavajoWhite = 821;
        public static final int Navy = 822;
        public static final int OldLace = 823;
        public static final int Olive = 824;
        public static final int OliveDrab = 825;
        public static final int Orange = 826;
        public static final int OrangeRed = 827;
        public static final int Orchid = 828;
        public static final int PaleGoldenRod = 829;
        public static final int PaleGreen = 830;
        public static final int PaleTurquoise = 831;
        public static final int PaleVioletRed = 832;
        public static final int PapayaWhip = 833;
        public static final int PeachPuff = 834;
        public static final int Peru = 835;
        public static final int Pink = 836;
        public static final int Plum = 837;
        public static final int PowderBlue = 838;
        public static final int Purple = 839;
        public static final int RebeccaPurple = 840;
        public static final int Red = 841;
        public static final int RosyBrown = 842;
        public static final int RoyalBlue = 843;
        public static final int SaddleBrown = 844;
        public static final int Salmon = 845;
        public static final int SandyBrown = 846;
        public static final int SeaGreen = 847;
        public static final int SeaShell = 848;
        public static final int Sienna = 849;
        public static final int Silver = 850;
        public static final int SkyBlue = 851;
        public static final int SlateBlue = 852;
        public static final int SlateGray = 853;
        public static final int Snow = 854;
        public static final int SpringGreen = 855;
        public static final int SteelBlue = 856;
        public static final int Tan = 857;
        public static final int Teal = 858;
        public static final int Thistle = 859;
        public static final int Tomato = 860;
        /**
         * Field names are case-sensitive, so Transparent (861) and transparent_dark (1029) are
         * distinct constants with unrelated values. Renaming one to differ from the other only by
         * case would still compile but is easy to confuse.
         */
        public static final int Transparent = 861;
        public static final int Turquoise = 862;
        public static final int Violet = 863;
        public static final int Wheat = 864;
        public static final int White = 865;
        public static final int WhiteSmoke = 866;
        public static final int Yellow = 867;
        public static final int YellowGreen = 868;
        /**
         * From here on, names are lower-case and continue the same single sequence. Adding a
         * capitalised colour would push every lower-case value, including this one, up by one.
         */
        public static final int abc_background_cache_hint_selector_material_dark = 869;
        public static final int abc_background_cache_hint_selector_material_light = 870;
        public static final int abc_btn_colored_borderless_text_material = 871;
        public static final int abc_btn_colored_text_material = 872;
        public static final int abc_color_highlight_material = 873;
        public static final int abc_decor_view_status_guard = 874;
        public static final int abc_decor_view_status_guard_light = 875;
        public static final int abc_hint_foreground_material_dark = 876;
        public static final int abc_hint_foreground_material_light = 877;
        public static final int abc_input_method_navigation_guard = 878;
        public static final int abc_primary_text_disable_only_material_dark = 879;
        public static final int abc_primary_text_disable_only_material_light = 880;
        public static final int abc_primary_text_material_dark = 881;
        public static final int abc_primary_text_material_light = 882;
        public static final int abc_search_url_text = 883;
        public static final int abc_search_url_text_normal = 884;
        public static final int abc_search_url_text_pressed = 885;
        public static final int abc_search_url_text_selected = 886;
        public static final int abc_secondary_text_material_dark = 887;
        public static final int abc_secondary_text_material_light = 888;
        public static final int abc_tint_btn_checkable = 889;
        public static final int abc_tint_default = 890;
        public static final int abc_tint_edittext = 891;
        public static final int abc_tint_seek_thumb = 892;
        public static final int abc_tint_spinner = 893;
        public static final int abc_tint_switch_thumb = 894;
        public static final int abc_tint_switch_track = 895;
        public static final int accent_material_dark = 896;
        public static final int accent_material_light = 897;
        public static final int androidx_core_ripple_material_light = 898;
        public static final int androidx_core_secondary_text_default_material_light = 899;
        public static final int background_floating_material_dark = 900;
        public static final int background_floating_material_light = 901;
        public static final int background_material_dark = 902;
        public static final int background_material_light = 903;
        public static final int bottomBarIconTint = 904;
        public static final int bottomBarTextColor = 905;
        public static final int bright_foreground_disabled_material_dark = 906;
        public static final int bright_foreground_disabled_material_light = 907;
        public static final int bright_foreground_inverse_material_dark = 908;
        public static final int bright_foreground_inverse_material_light = 909;
        public static final int bright_foreground_material_dark = 910;
        public static final int bright_foreground_material_light = 911;
        public static final int button_material_dark = 912;
        public static final int button_material_light = 913;
        public static final int cardview_dark_background = 914;
        public static final int cardview_light_background = 915;
        public static final int cardview_shadow_end_color = 916;
        public static final int cardview_shadow_start_color = 917;
        /**
         * colorAccent, colorPrimary and colorPrimaryDark are consecutive (918 to 920) only because
         * of their spelling. Code must not rely on their numeric order or differences.
         */
        public static final int colorAccent = 918;
        public static final int colorPrimary = 919;
        public static final int colorPrimaryDark = 920;
        public static final int containerViewBackground = 921;
        public static final int design_bottom_navigation_shadow_color = 922;
        public static final int design_default_color_primary = 923;
        public static final int design_default_color_primary_dark = 924;
        public static final int design_error = 925;
        public static final int design_fab_shadow_end_color = 926;
        public static final int design_fab_shadow_mid_color = 927;
        public static final int design_fab_shadow_start_color = 928;
        public static final int design_fab_stroke_end_inner_color = 929;
        public static final int design_fab_stroke_end_outer_color = 930;
        public static final int design_fab_stroke_top_inner_color = 931;
        public static final int design_fab_stroke_top_outer_color = 932;
        public static final int design_snackbar_background_color = 933;
        public static final int design_tint_password_toggle = 934;
        public static final int detail_text_color = 935;
        public static final int dim_foreground_disabled_material_dark = 936;
        public static final int dim_foreground_disabled_material_light = 937;
        public static final int dim_foreground_material_dark = 938;
        public static final int dim_foreground_material_light = 939;
        public static final int error_color_material = 940;
        public static final int error_color_material_dark = 941;
        public static final int error_color_material_light = 942;
        public static final int foreground_material_dark = 943;
        public static final int foreground_material_light = 944;
        public static final int highlighted_text_material_dark = 945;
        public static final int highlighted_text_material_light = 946;
        public static final int hint_foreground_material_dark = 947;
        public static final int hint_foreground_material_light = 948;
        public static final int hud_background_color = 949;
        public static final int kprogresshud_default_color = 950;
        public static final int kprogresshud_grey_color = 951;
        public static final int list_view_checked_color = 952;
        public static final int list_view_default_color = 953;
        public static final int material_blue_grey_800 = 954;
        public static final int material_blue_grey_900 = 955;
        public static final int material_blue_grey_950 = 956;
        public static final int material_deep_teal_200 = 957;
        public static final int material_deep_teal_500 = 958;
        public static final int material_grey_100 = 959;
        public static final int material_grey_300 = 960;
        /**
         * material_grey_50 sorts after material_grey_300 because the ordering compares characters,
         * not numbers. So material_grey_50 = 961 is larger than material_grey_300 = 960 even
         * though 50 is the smaller shade number.
         */
        public static final int material_grey_50 = 961;
        public static final int material_grey_600 = 962;
        public static final int material_grey_800 = 963;
        public static final int material_grey_850 = 964;
        public static final int material_grey_900 = 965;
        public static final int menu_bg = 966;
        public static final int menu_click_bg = 967;
        public static final int mtrl_bottom_nav_colored_item_tint = 968;
        public static final int mtrl_bottom_nav_item_tint = 969;
        public static final int mtrl_btn_bg_color_disabled = 970;
        public static final int mtrl_btn_bg_color_selector = 971;
        public static final int mtrl_btn_ripple_color = 972;
        public static final int mtrl_btn_stroke_color_selector = 973;
        public static final int mtrl_btn_text_btn_ripple_color = 974;
        public static final int mtrl_btn_text_color_disabled = 975;
        public static final int mtrl_btn_text_color_selector = 976;
        public static final int mtrl_btn_transparent_bg_color = 977;
        public static final int mtrl_chip_background_color = 978;
        public static final int mtrl_chip_close_icon_tint = 979;
        public static final int mtrl_chip_ripple_color = 980;
        public static final int mtrl_chip_text_color = 981;
        public static final int mtrl_fab_ripple_color = 982;
        public static final int mtrl_scrim_color = 983;
        public static final int mtrl_tabs_colored_ripple_color = 984;
        public static final int mtrl_tabs_icon_color_selector = 985;
        public static final int mtrl_tabs_icon_color_selector_colored = 986;
        public static final int mtrl_tabs_legacy_text_color_selector = 987;
        public static final int mtrl_tabs_ripple_color = 988;
        public static final int mtrl_text_btn_text_color_selector = 989;
        public static final int mtrl_textinput_default_box_stroke_color = 990;
        public static final int mtrl_textinput_disabled_color = 991;
        public static final int mtrl_textinput_filled_box_default_background_color = 992;
        public static final int mtrl_textinput_hovered_box_stroke_color = 993;
        public static final int notification_action_color_filter = 994;
        public static final int notification_icon_bg_color = 995;
        public static final int notification_material_background_media_default_color = 996;
        public static final int popup_line_bg = 997;
        public static final int popup_text_bg = 998;
        public static final int preference_fallback_accent_color = 999;
        public static final int previewerBackground = 1000;
        public static final int previewerBottomViewBackground = 1001;
        public static final int previewerTopViewBackground = 1002;
        public static final int primary_dark_material_dark = 1003;
        public static final int primary_dark_material_light = 1004;
        public static final int primary_material_dark = 1005;
        public static final int primary_material_light = 1006;
        public static final int primary_text_default_material_dark = 1007;
        public static final int primary_text_default_material_light = 1008;
        public static final int primary_text_disabled_material_dark = 1009;
        public static final int primary_text_disabled_material_light = 1010;
        public static final int ripple_material_dark = 1011;
        public static final int ripple_material_light = 1012;
        public static final int secondary_text_default_material_dark = 1013;
        public static final int secondary_text_default_material_light = 1014;
        public static final int secondary_text_disabled_material_dark = 1015;
        public static final int secondary_text_disabled_material_light = 1016;
        public static final int switch_thumb_disabled_material_dark = 1017;
        public static final int switch_thumb_disabled_material_light = 1018;
        public static final int switch_thumb_material_dark = 1019;
        public static final int switch_thumb_material_light = 1020;
        public static final int switch_thumb_normal_material_dark = 1021;
        public static final int switch_thumb_normal_material_light = 1022;
        public static final int tab_unselect = 1023;
        public static final int title_text_color = 1024;
        public static final int tooltip_background_dark = 1025;
        public static final int tooltip_background_light = 1026;
        public static final int topBarBackgroundColor = 1027;
        public static final int topBarTitleColor = 1028;
        /**
         * transparent_dark = 1029 is the highest value in the file. Any entry appended after it
         * must start at 1030 to keep the sequence and the no-collision rule.
         */
        public static final int transparent_dark = 1029;
    }
}
