package cn.com.syretix.gotrack;

/**
 * Every field here is a static final int initialised with a literal, so each is a compile-time
 * constant. Java copies such values into the class files of the code that reads them. If a value
 * changes, every user must be recompiled, or it keeps the old number. Because they are constants,
 * they can also serve as switch case labels and annotation arguments, where a plain field would
 * not compile.
 */
public final class R2 {
  /**
   * Each constant's name joins a group name and an attribute name with an underscore. No two
   * constants in this class share a value, and that has to stay true. Any code that branches on
   * these numbers would match the wrong entry if two of them collided.
   */
  public static final class styleable {
    /**
     * The ActionBar group runs without a break from 2827 to 2855, which is 29 constants in name
     * order. The values are plain ints with no bounds in the language, so the shown code puts no
     * limit on them.
     */
    public static final int ActionBar_background = 2827;

    public static final int ActionBar_backgroundSplit = 2828;

    public static final int ActionBar_backgroundStacked = 2829;

    public static final int ActionBar_contentInsetEnd = 2830;

    public static final int ActionBar_contentInsetEndWithActions = 2831;

    public static final int ActionBar_contentInsetLeft = 2832;

    public static final int ActionBar_contentInsetRight = 2833;

    public static final int ActionBar_contentInsetStart = 2834;

    public static final int ActionBar_contentInsetStartWithNavigation = 2835;

    public static final int ActionBar_customNavigationLayout = 2836;

    public static final int ActionBar_displayOptions = 2837;

    public static final int ActionBar_divider = 2838;

    public static final int ActionBar_elevation = 2839;

    public static final int ActionBar_height = 2840;

    public static final int ActionBar_hideOnContentScroll = 2841;

    public static final int ActionBar_homeAsUpIndicator = 2842;

    public static final int ActionBar_homeLayout = 2843;

    public static final int ActionBar_icon = 2844;

    public static final int ActionBar_indeterminateProgressStyle = 2845;

    public static final int ActionBar_itemPadding = 2846;

    public static final int ActionBar_logo = 2847;

    public static final int ActionBar_navigationMode = 2848;

    public static final int ActionBar_popupTheme = 2849;

    public static final int ActionBar_progressBarPadding = 2850;

    public static final int ActionBar_progressBarStyle = 2851;

    public static final int ActionBar_subtitle = 2852;

    public static final int ActionBar_subtitleTextStyle = 2853;

    public static final int ActionBar_title = 2854;

    public static final int ActionBar_titleTextStyle = 2855;

    /**
     * The numbering goes on from the last ActionBar value, 2855 + 1 = 2856. Adding a constant in
     * the middle of a run would mean shifting every later value, or else picking an unused number.
     */
    public static final int ActionBarLayout_android_layout_gravity = 2856;

    public static final int ActionMenuItemView_android_minWidth = 2857;

    public static final int ActionMode_background = 2858;

    public static final int ActionMode_backgroundSplit = 2859;

    public static final int ActionMode_closeItemLayout = 2860;

    public static final int ActionMode_height = 2861;

    public static final int ActionMode_subtitleTextStyle = 2862;

    public static final int ActionMode_titleTextStyle = 2863;

    public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 2864;

    public static final int ActivityChooserView_initialActivityCount = 2865;

    public static final int AlertDialog_android_layout = 2866;

    public static final int AlertDialog_buttonIconDimen = 2867;

    public static final int AlertDialog_buttonPanelSideLayout = 2868;

    public static final int AlertDialog_listItemLayout = 2869;

    public static final int AlertDialog_listLayout = 2870;

    public static final int AlertDialog_multiChoiceItemLayout = 2871;

    public static final int AlertDialog_showTitle = 2872;

    public static final int AlertDialog_singleChoiceItemLayout = 2873;

    /**
     * The six entries of this group take 2874 to 2879, and the Item and Transition groups after it
     * carry on at 2880 and 2882. Keep that order if any value here is set by hand.
     */
    public static final int AnimatedStateListDrawableCompat_android_constantSize = 2874;

    public static final int AnimatedStateListDrawableCompat_android_dither = 2875;

    public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 2876;

    public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 2877;

    public static final int AnimatedStateListDrawableCompat_android_variablePadding = 2878;

    public static final int AnimatedStateListDrawableCompat_android_visible = 2879;

    public static final int AnimatedStateListDrawableItem_android_drawable = 2880;

    public static final int AnimatedStateListDrawableItem_android_id = 2881;

    public static final int AnimatedStateListDrawableTransition_android_drawable = 2882;

    public static final int AnimatedStateListDrawableTransition_android_fromId = 2883;

    public static final int AnimatedStateListDrawableTransition_android_reversible = 2884;

    public static final int AnimatedStateListDrawableTransition_android_toId = 2885;

    /**
     * Source order and value order part ways here. The AppBarLayoutStates and AppBarLayout_Layout
     * entries (2892 to 2897) come before the AppBarLayout entries (2886 to 2891) in the file, yet
     * have the higher numbers. Code must never assume that declaration order follows numeric
     * order.
     */
    public static final int AppBarLayoutStates_state_collapsed = 2892;

    public static final int AppBarLayoutStates_state_collapsible = 2893;

    public static final int AppBarLayoutStates_state_liftable = 2894;

    public static final int AppBarLayoutStates_state_lifted = 2895;

    public static final int AppBarLayout_Layout_layout_scrollFlags = 2896;

    public static final int AppBarLayout_Layout_layout_scrollInterpolator = 2897;

    /**
     * AppBarLayout_android_background is 2886, lower than the constants just above it. Keep these
     * six values (2886 to 2891) apart from the 2892 to 2897 range above so that the values stay
     * unique.
     */
    public static final int AppBarLayout_android_background = 2886;

    public static final int AppBarLayout_android_keyboardNavigationCluster = 2887;

    public static final int AppBarLayout_android_touchscreenBlocksFocus = 2888;

    public static final int AppBarLayout_elevation = 2889;

    public static final int AppBarLayout_expanded = 2890;

    public static final int AppBarLayout_liftOnScroll = 2891;

    public static final int AppCompatImageView_android_src = 2898;

    public static final int AppCompatImageView_srcCompat = 2899;

    public static final int AppCompatImageView_tint = 2900;

    public static final int AppCompatImageView_tintMode = 2901;

    public static final int AppCompatSeekBar_android_thumb = 2902;

    public static final int AppCompatSeekBar_tickMark = 2903;

    public static final int AppCompatSeekBar_tickMarkTint = 2904;

    public static final int AppCompatSeekBar_tickMarkTintMode = 2905;

    public static final int AppCompatTextHelper_android_drawableBottom = 2906;

    public static final int AppCompatTextHelper_android_drawableEnd = 2907;

    public static final int AppCompatTextHelper_android_drawableLeft = 2908;

    public static final int AppCompatTextHelper_android_drawableRight = 2909;

    public static final int AppCompatTextHelper_android_drawableStart = 2910;

    public static final int AppCompatTextHelper_android_drawableTop = 2911;

    public static final int AppCompatTextHelper_android_textAppearance = 2912;

    public static final int AppCompatTextView_android_textAppearance = 2913;

    public static final int AppCompatTextView_autoSizeMaxTextSize = 2914;

    public static final int AppCompatTextView_autoSizeMinTextSize = 2915;

    public static final int AppCompatTextView_autoSizePresetSizes = 2916;

    public static final int AppCompatTextView_autoSizeStepGranularity = 2917;

    public static final int AppCompatTextView_autoSizeTextType = 2918;

    public static final int AppCompatTextView_drawableBottomCompat = 2919;

    public static final int AppCompatTextView_drawableEndCompat = 2920;

    public static final int AppCompatTextView_drawableLeftCompat = 2921;

    public static final int AppCompatTextView_drawableRightCompat = 2922;

    public static final int AppCompatTextView_drawableStartCompat = 2923;

    public static final int AppCompatTextView_drawableTint = 2924;

    public static final int AppCompatTextView_drawableTintMode = 2925;

    public static final int AppCompatTextView_drawableTopCompat = 2926;

    public static final int AppCompatTextView_firstBaselineToTopHeight = 2927;

    public static final int AppCompatTextView_fontFamily = 2928;

    public static final int AppCompatTextView_fontVariationSettings = 2929;

    public static final int AppCompatTextView_lastBaselineToBottomHeight = 2930;

    public static final int AppCompatTextView_lineHeight = 2931;

    public static final int AppCompatTextView_textAllCaps = 2932;

    public static final int AppCompatTextView_textLocale = 2933;

    /**
     * AppCompatTheme is the largest group in this class. It holds 127 constants, from 2934 to 3060
     * (3060 - 2934 + 1 = 127), with no gaps.
     */
    public static final int AppCompatTheme_actionBarDivider = 2934;

    public static final int AppCompatTheme_actionBarItemBackground = 2935;

    public static final int AppCompatTheme_actionBarPopupTheme = 2936;

    public static final int AppCompatTheme_actionBarSize = 2937;

    public static final int AppCompatTheme_actionBarSplitStyle = 2938;

    public static final int AppCompatTheme_actionBarStyle = 2939;

    public static final int AppCompatTheme_actionBarTabBarStyle = 2940;

    public static final int AppCompatTheme_actionBarTabStyle = 2941;

    public static final int AppCompatTheme_actionBarTabTextStyle = 2942;

    public static final int AppCompatTheme_actionBarTheme = 2943;

    public static final int AppCompatTheme_actionBarWidgetTheme = 2944;

    public static final int AppCompatTheme_actionButtonStyle = 2945;

    public static final int AppCompatTheme_actionDropDownStyle = 2946;

    public static final int AppCompatTheme_actionMenuTextAppearance = 2947;

    public static final int AppCompatTheme_actionMenuTextColor = 2948;

    public static final int AppCompatTheme_actionModeBackground = 2949;

    public static final int AppCompatTheme_actionModeCloseButtonStyle = 2950;

    public static final int AppCompatTheme_actionModeCloseContentDescription = 2951;

    public static final int AppCompatTheme_actionModeCloseDrawable = 2952;

    public static final int AppCompatTheme_actionModeCopyDrawable = 2953;

    public static final int AppCompatTheme_actionModeCutDrawable = 2954;

    public static final int AppCompatTheme_actionModeFindDrawable = 2955;

    public static final int AppCompatTheme_actionModePasteDrawable = 2956;

    public static final int AppCompatTheme_actionModePopupWindowStyle = 2957;

    public static final int AppCompatTheme_actionModeSelectAllDrawable = 2958;

    public static final int AppCompatTheme_actionModeShareDrawable = 2959;

    public static final int AppCompatTheme_actionModeSplitBackground = 2960;

    public static final int AppCompatTheme_actionModeStyle = 2961;

    public static final int AppCompatTheme_actionModeTheme = 2962;

    public static final int AppCompatTheme_actionModeWebSearchDrawable = 2963;

    public static final int AppCompatTheme_actionOverflowButtonStyle = 2964;

    public static final int AppCompatTheme_actionOverflowMenuStyle = 2965;

    public static final int AppCompatTheme_activityChooserViewStyle = 2966;

    public static final int AppCompatTheme_alertDialogButtonGroupStyle = 2967;

    public static final int AppCompatTheme_alertDialogCenterButtons = 2968;

    public static final int AppCompatTheme_alertDialogStyle = 2969;

    public static final int AppCompatTheme_alertDialogTheme = 2970;

    /**
     * The AppCompatTheme_android_ entries are numbered within AppCompatTheme's own run (2971,
     * 2972), not in a block of their own. The android_ part of a name does not change how it is
     * numbered.
     */
    public static final int AppCompatTheme_android_windowAnimationStyle = 2971;

    public static final int AppCompatTheme_android_windowIsFloating = 2972;

    public static final int AppCompatTheme_autoCompleteTextViewStyle = 2973;

    public static final int AppCompatTheme_borderlessButtonStyle = 2974;

    public static final int AppCompatTheme_buttonBarButtonStyle = 2975;

    public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 2976;

    public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 2977;

    public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 2978;

    public static final int AppCompatTheme_buttonBarStyle = 2979;

    public static final int AppCompatTheme_buttonStyle = 2980;

    public static final int AppCompatTheme_buttonStyleSmall = 2981;

    public static final int AppCompatTheme_checkboxStyle = 2982;

    public static final int AppCompatTheme_checkedTextViewStyle = 2983;

    public static final int AppCompatTheme_colorAccent = 2984;

    public static final int AppCompatTheme_colorBackgroundFloating = 2985;

    public static final int AppCompatTheme_colorButtonNormal = 2986;

    public static final int AppCompatTheme_colorControlActivated = 2987;

    public static final int AppCompatTheme_colorControlHighlight = 2988;

    public static final int AppCompatTheme_colorControlNormal = 2989;

    public static final int AppCompatTheme_colorError = 2990;

    public static final int AppCompatTheme_colorPrimary = 2991;

    public static final int AppCompatTheme_colorPrimaryDark = 2992;

    public static final int AppCompatTheme_colorSwitchThumbNormal = 2993;

    public static final int AppCompatTheme_controlBackground = 2994;

    public static final int AppCompatTheme_dialogCornerRadius = 2995;

    public static final int AppCompatTheme_dialogPreferredPadding = 2996;

    public static final int AppCompatTheme_dialogTheme = 2997;

    public static final int AppCompatTheme_dividerHorizontal = 2998;

    public static final int AppCompatTheme_dividerVertical = 2999;

    public static final int AppCompatTheme_dropDownListViewStyle = 3000;

    public static final int AppCompatTheme_dropdownListPreferredItemHeight = 3001;

    public static final int AppCompatTheme_editTextBackground = 3002;

    public static final int AppCompatTheme_editTextColor = 3003;

    public static final int AppCompatTheme_editTextStyle = 3004;

    public static final int AppCompatTheme_homeAsUpIndicator = 3005;

    public static final int AppCompatTheme_imageButtonStyle = 3006;

    public static final int AppCompatTheme_listChoiceBackgroundIndicator = 3007;

    public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = 3008;

    public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = 3009;

    public static final int AppCompatTheme_listDividerAlertDialog = 3010;

    public static final int AppCompatTheme_listMenuViewStyle = 3011;

    public static final int AppCompatTheme_listPopupWindowStyle = 3012;

    public static final int AppCompatTheme_listPreferredItemHeight = 3013;

    public static final int AppCompatTheme_listPreferredItemHeightLarge = 3014;

    public static final int AppCompatTheme_listPreferredItemHeightSmall = 3015;

    public static final int AppCompatTheme_listPreferredItemPaddingEnd = 3016;

    public static final int AppCompatTheme_listPreferredItemPaddingLeft = 3017;

    public static final int AppCompatTheme_listPreferredItemPaddingRight = 3018;

    public static final int AppCompatTheme_listPreferredItemPaddingStart = 3019;

    public static final int AppCompatTheme_panelBackground = 3020;

    public static final int AppCompatTheme_panelMenuListTheme = 3021;

    public static final int AppCompatTheme_panelMenuListWidth = 3022;

    public static final int AppCompatTheme_popupMenuStyle = 3023;

    public static final int AppCompatTheme_popupWindowStyle = 3024;

    public static final int AppCompatTheme_radioButtonStyle = 3025;

    public static final int AppCompatTheme_ratingBarStyle = 3026;

    public static final int AppCompatTheme_ratingBarStyleIndicator = 3027;

    public static final int AppCompatTheme_ratingBarStyleSmall = 3028;

    public static final int AppCompatTheme_searchViewStyle = 3029;

    public static final int AppCompatTheme_seekBarStyle = 3030;

    public static final int AppCompatTheme_selectableItemBackground = 3031;

    public static final int AppCompatTheme_selectableItemBackgroundBorderless = 3032;

    public static final int AppCompatTheme_spinnerDropDownItemStyle = 3033;

    public static final int AppCompatTheme_spinnerStyle = 3034;

    public static final int AppCompatTheme_switchStyle = 3035;

    public static final int AppCompatTheme_textAppearanceLargePopupMenu = 3036;

    public static final int AppCompatTheme_textAppearanceListItem = 3037;

    public static final int AppCompatTheme_textAppearanceListItemSecondary = 3038;

    public static final int AppCompatTheme_textAppearanceListItemSmall = 3039;

    public static final int AppCompatTheme_textAppearancePopupMenuHeader = 3040;

    public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 3041;

    public static final int AppCompatTheme_textAppearanceSearchResultTitle = 3042;

    public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 3043;

    public static final int AppCompatTheme_textColorAlertDialogListItem = 3044;

    public static final int AppCompatTheme_textColorSearchUrl = 3045;

    public static final int AppCompatTheme_toolbarNavigationButtonStyle = 3046;

    public static final int AppCompatTheme_toolbarStyle = 3047;

    public static final int AppCompatTheme_tooltipForegroundColor = 3048;

    public static final int AppCompatTheme_tooltipFrameBackground = 3049;

    public static final int AppCompatTheme_viewInflaterClass = 3050;

    public static final int AppCompatTheme_windowActionBar = 3051;

    public static final int AppCompatTheme_windowActionBarOverlay = 3052;

    public static final int AppCompatTheme_windowActionModeOverlay = 3053;

    public static final int AppCompatTheme_windowFixedHeightMajor = 3054;

    public static final int AppCompatTheme_windowFixedHeightMinor = 3055;

    public static final int AppCompatTheme_windowFixedWidthMajor = 3056;

    public static final int AppCompatTheme_windowFixedWidthMinor = 3057;

    public static final int AppCompatTheme_windowMinWidthMajor = 3058;

    public static final int AppCompatTheme_windowMinWidthMinor = 3059;

    public static final int AppCompatTheme_windowNoTitle = 3060;

    /**
     * BackgroundStyle_android_selectableItemBackground (3061) and
     * BackgroundStyle_selectableItemBackground (3062) differ only by the android_ part of the
     * name. They are separate constants with separate values and must not be merged.
     */
    public static final int BackgroundStyle_android_selectableItemBackground = 3061;

    public static final int BackgroundStyle_selectableItemBackground = 3062;

    public static final int BottomAppBar_backgroundTint = 3063;

    public static final int BottomAppBar_fabAlignmentMode = 3064;

    public static final int BottomAppBar_fabCradleMargin = 3065;

    public static final int BottomAppBar_fabCradleRoundedCornerRadius = 3066;

    public static final int BottomAppBar_fabCradleVerticalOffset = 3067;

    public static final int BottomAppBar_hideOnScroll = 3068;

    public static final int BottomNavigationView_elevation = 3069;

    public static final int BottomNavigationView_itemBackground = 3070;

    public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 3071;

    public static final int BottomNavigationView_itemIconSize = 3072;

    public static final int BottomNavigationView_itemIconTint = 3073;

    public static final int BottomNavigationView_itemTextAppearanceActive = 3074;

    public static final int BottomNavigationView_itemTextAppearanceInactive = 3075;

    public static final int BottomNavigationView_itemTextColor = 3076;

    public static final int BottomNavigationView_labelVisibilityMode = 3077;

    public static final int BottomNavigationView_menu = 3078;

    public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 3079;

    public static final int BottomSheetBehavior_Layout_behavior_hideable = 3080;

    public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 3081;

    public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 3082;

    public static final int ButtonBarLayout_allowStacking = 3083;

    public static final int CardView_android_minHeight = 3084;

    public static final int CardView_android_minWidth = 3085;

    public static final int CardView_cardBackgroundColor = 3086;

    public static final int CardView_cardCornerRadius = 3087;

    public static final int CardView_cardElevation = 3088;

    public static final int CardView_cardMaxElevation = 3089;

    public static final int CardView_cardPreventCornerOverlap = 3090;

    public static final int CardView_cardUseCompatPadding = 3091;

    public static final int CardView_contentPadding = 3092;

    public static final int CardView_contentPaddingBottom = 3093;

    public static final int CardView_contentPaddingLeft = 3094;

    public static final int CardView_contentPaddingRight = 3095;

    public static final int CardView_contentPaddingTop = 3096;

    /**
     * The CheckBoxPreference names come in pairs, with and without android_ (3097 with 3100, 3098
     * with 3101, 3099 with 3102). Each name keeps its own value.
     */
    public static final int CheckBoxPreference_android_disableDependentsState = 3097;

    public static final int CheckBoxPreference_android_summaryOff = 3098;

    public static final int CheckBoxPreference_android_summaryOn = 3099;

    public static final int CheckBoxPreference_disableDependentsState = 3100;

    public static final int CheckBoxPreference_summaryOff = 3101;

    public static final int CheckBoxPreference_summaryOn = 3102;

    /**
     * Chip runs from 3103 to 3121. The next declared value, ChipGroup_checkedChip, is 3137, so
     * 3122 to 3136 are not used by any constant in this class. Leave that range alone unless you
     * check for clashes elsewhere.
     */
    public static final int Chip_android_checkable = 3103;

    public static final int Chip_android_ellipsize = 3104;

    public static final int Chip_android_maxWidth = 3105;

    public static final int Chip_android_text = 3106;

    public static final int Chip_android_textAppearance = 3107;

    public static final int Chip_checkedIcon = 3108;

    public static final int Chip_checkedIconEnabled = 3109;

    public static final int Chip_checkedIconVisible = 3110;

    public static final int Chip_chipBackgroundColor = 3111;

    public static final int Chip_chipCornerRadius = 3112;

    public static final int Chip_chipEndPadding = 3113;

    public static final int Chip_chipIcon = 3114;

    public static final int Chip_chipIconEnabled = 3115;

    public static final int Chip_chipIconSize = 3116;

    public static final int Chip_chipIconTint = 3117;

    public static final int Chip_chipIconVisible = 3118;

    public static final int Chip_chipMinHeight = 3119;

    public static final int Chip_chipStartPadding = 3120;

    public static final int Chip_chipStrokeColor = 3121;

    /**
     * ChipGroup starts at 3137 rather than 3122, right after the Chip values. Nothing in this
     * class relies on the groups being back to back. Look up a value by its name, never by adding
     * an offset to another group's value.
     */
    public static final int ChipGroup_checkedChip = 3137;

    public static final int ChipGroup_chipSpacing = 3138;

    public static final int ChipGroup_chipSpacingHorizontal = 3139;

    public static final int ChipGroup_chipSpacingVertical = 3140;

    public static final int ChipGroup_singleLine = 3141;

    public static final int ChipGroup_singleSelection = 3142;

  }
}
