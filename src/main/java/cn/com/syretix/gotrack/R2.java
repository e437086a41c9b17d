/*
 * Maps resource names to fixed int values, grouped by resource kind into static nested classes
 * such as styleable, style, layout, menu, string, id, integer, attr, bool, color, anim and array.
 * There are no methods, no mutable state and no required call order; other code only reads the
 * constants, qualified as R2.kind.name. Each field is a static final int set from a literal, so
 * Java inlines its value into every class that reads it, and a changed value reaches only callers
 * that are recompiled. Nothing here links one constant to another, so every value must be looked
 * up by name, never computed from a neighbour.
 */
package cn.com.syretix.gotrack;


/**
 * Declared final and holding only static nested classes, so it is never extended and never needs
 * an instance; a caller writes R2.layout.activity_home and gets 1861, which it can also use as a
 * switch case label or an annotation element value because each field is a constant expression.
 */
public final class R2 {
  /**
   * Attribute constants named Group_attribute, valued 2827 to 3974; this range lies above every
   * other value declared in R2, so no styleable constant shares a number with a layout, string, id
   * or other constant here. Within a group the attributes run in alphabetical order, but groups
   * are numbered by group name, so source order and numeric order can differ.
   */
  public static final class styleable {
    /**
     * The ActionBar group takes 2827 through 2855 with no holes, one value per attribute in
     * alphabetical order; for example ActionBar_title is 2854, which is 2827 plus 27, its position
     * in that sorted list, yet code should still read the named field rather than add offsets.
     */
    public static final int ActionBar_background = 2827;

    public static final int ActionBar_backgroundSplit = 2828;

    public static final int ActionBar_backgroundStacked = 2829;

    /**
     * contentInsetEnd, contentInsetEndWithActions, contentInsetLeft, contentInsetRight,
     * contentInsetStart and contentInsetStartWithNavigation are six separate attributes with six
     * separate values, 2830 to 2835, so reading one never yields another's setting.
     */
    public static final int ActionBar_contentInsetEnd = 2830;

    public static final int ActionBar_contentInsetEndWithActions = 2831;

    public static final int ActionBar_contentInsetLeft = 2832;

    public static final int ActionBar_contentInsetRight = 2833;

    public static final int ActionBar_contentInsetStart = 2834;

    public static final int ActionBar_contentInsetStartWithNavigation = 2835;

    public static final int ActionBar_customNavigationLayout = 2836;

    public static final int ActionBar_displayOptions = 2837;

    public static final int ActionBar_divider = 2838;

    /**
     * ActionBar_elevation is 2839, while AppBarLayout_elevation is 2889 and
     * BottomNavigationView_elevation is 3069; the shared attribute name does not mean a shared
     * constant, so each view's code must use the field of its own group.
     */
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
     * Single-member groups such as ActionBarLayout (2856) and ActionMenuItemView (2857) follow the
     * ActionBar group directly, so the numbering moves from one group to the next without a jump
     * at this point.
     */
    public static final int ActionBarLayout_android_layout_gravity = 2856;

    public static final int ActionMenuItemView_android_minWidth = 2857;

    /**
     * ActionMode reuses attribute names already seen in ActionBar, such as background, height and
     * titleTextStyle, but with its own values; ActionBar_height is 2840 while ActionMode_height is
     * 2861, and swapping them would read the wrong attribute.
     */
    public static final int ActionMode_background = 2858;

    public static final int ActionMode_backgroundSplit = 2859;

    public static final int ActionMode_closeItemLayout = 2860;

    public static final int ActionMode_height = 2861;

    public static final int ActionMode_subtitleTextStyle = 2862;

    public static final int ActionMode_titleTextStyle = 2863;

    /**
     * ActivityChooserView holds two attributes, 2864 and 2865, sorted so that
     * expandActivityOverflowButtonDrawable comes before initialActivityCount because 'e' sorts
     * before 'i'.
     */
    public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 2864;

    public static final int ActivityChooserView_initialActivityCount = 2865;

    /**
     * The AlertDialog group spans 2866 to 2873; android_layout sorts first because names are
     * compared character by character and "android_" precedes "buttonIconDimen" and the other app
     * attribute names.
     */
    public static final int AlertDialog_android_layout = 2866;

    public static final int AlertDialog_buttonIconDimen = 2867;

    public static final int AlertDialog_buttonPanelSideLayout = 2868;

    public static final int AlertDialog_listItemLayout = 2869;

    public static final int AlertDialog_listLayout = 2870;

    public static final int AlertDialog_multiChoiceItemLayout = 2871;

    public static final int AlertDialog_showTitle = 2872;

    public static final int AlertDialog_singleChoiceItemLayout = 2873;

    /**
     * In these names the text after the group, such as android_dither, marks a framework attribute
     * written android:dither in XML, while a bare name such as tint marks an app-namespace
     * attribute; both kinds share one numbering inside each group.
     */
    public static final int AnimatedStateListDrawableCompat_android_constantSize = 2874;

    public static final int AnimatedStateListDrawableCompat_android_dither = 2875;

    public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 2876;

    public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 2877;

    public static final int AnimatedStateListDrawableCompat_android_variablePadding = 2878;

    public static final int AnimatedStateListDrawableCompat_android_visible = 2879;

    /**
     * AnimatedStateListDrawableCompat, AnimatedStateListDrawableItem and
     * AnimatedStateListDrawableTransition are three distinct groups numbered back to back, 2874 to
     * 2879, 2880 to 2881 and 2882 to 2885, so the drawable attribute appears twice, as 2880 for
     * Item and 2882 for Transition.
     */
    public static final int AnimatedStateListDrawableItem_android_drawable = 2880;

    public static final int AnimatedStateListDrawableItem_android_id = 2881;

    public static final int AnimatedStateListDrawableTransition_android_drawable = 2882;

    public static final int AnimatedStateListDrawableTransition_android_fromId = 2883;

    public static final int AnimatedStateListDrawableTransition_android_reversible = 2884;

    public static final int AnimatedStateListDrawableTransition_android_toId = 2885;

    /**
     * Listed before AppBarLayout_android_background but numbered after it: the AppBarLayout group
     * takes 2886 to 2891, AppBarLayoutStates 2892 to 2895 and AppBarLayout_Layout 2896 to 2897,
     * because numbering follows group names while the fields are laid out by full field name,
     * where 'S' (83) sorts before '_' (95).
     */
    public static final int AppBarLayoutStates_state_collapsed = 2892;

    public static final int AppBarLayoutStates_state_collapsible = 2893;

    public static final int AppBarLayoutStates_state_liftable = 2894;

    public static final int AppBarLayoutStates_state_lifted = 2895;

    /**
     * AppBarLayout_Layout is its own group, separate from AppBarLayout, so layout_scrollFlags
     * (2896) and layout_scrollInterpolator (2897) are not attributes of the AppBarLayout group
     * despite the shared prefix.
     */
    public static final int AppBarLayout_Layout_layout_scrollFlags = 2896;

    public static final int AppBarLayout_Layout_layout_scrollInterpolator = 2897;

    /**
     * First value of the AppBarLayout group, 2886, lower than every AppBarLayoutStates value above
     * it; code that assumes each field is larger than the one declared before it fails here.
     */
    public static final int AppBarLayout_android_background = 2886;

    public static final int AppBarLayout_android_keyboardNavigationCluster = 2887;

    public static final int AppBarLayout_android_touchscreenBlocksFocus = 2888;

    public static final int AppBarLayout_elevation = 2889;

    public static final int AppBarLayout_expanded = 2890;

    public static final int AppBarLayout_liftOnScroll = 2891;

    /**
     * AppCompatImageView holds android_src (2898) and srcCompat (2899) as two different
     * attributes; reading one does not fall back to the other through anything declared here.
     */
    public static final int AppCompatImageView_android_src = 2898;

    public static final int AppCompatImageView_srcCompat = 2899;

    public static final int AppCompatImageView_tint = 2900;

    public static final int AppCompatImageView_tintMode = 2901;

    /**
     * AppCompatSeekBar takes 2902 to 2905; tickMark, tickMarkTint and tickMarkTintMode each get
     * their own value, as the matching attr fields tickMark 675, tickMarkTint 676 and
     * tickMarkTintMode 677 do in the attr class.
     */
    public static final int AppCompatSeekBar_android_thumb = 2902;

    public static final int AppCompatSeekBar_tickMark = 2903;

    public static final int AppCompatSeekBar_tickMarkTint = 2904;

    public static final int AppCompatSeekBar_tickMarkTintMode = 2905;

    /**
     * AppCompatTextHelper (2906 to 2912) and AppCompatTextView (2913 to 2933) both hold
     * android_textAppearance, as 2912 and 2913; the two are adjacent only because the groups
     * happen to meet there.
     */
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

    /**
     * The Compat drawable attributes, 2919 to 2926, are separate from the framework drawable
     * attributes in AppCompatTextHelper, 2906 to 2911; for example drawableStartCompat is 2923
     * while AppCompatTextHelper_android_drawableStart is 2910.
     */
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
     * AppCompatTheme is the largest group shown, 127 attributes from 2934 to 3060; the later Theme
     * group repeats many of the same names with different values, such as colorAccent at 2984 here
     * and 3869 there.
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
     * Two framework attributes, windowAnimationStyle and windowIsFloating, sit inside the theme
     * list at 2971 and 2972, ordered among the app attributes by the "android_" prefix, which
     * sorts after "alertDialogTheme" and before "autoCompleteTextViewStyle".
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

    /**
     * dialogCornerRadius (2995) has no counterpart in the Theme group, whose values go straight
     * from controlBackground 3877 to dialogPreferredPadding 3878; the two theme groups differ in
     * membership as well as values.
     */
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

    /**
     * listChoiceIndicatorMultipleAnimated and listChoiceIndicatorSingleAnimated (3008, 3009)
     * belong to AppCompatTheme only; the Theme group moves from listChoiceBackgroundIndicator 3889
     * straight to listDividerAlertDialog 3890.
     */
    public static final int AppCompatTheme_listChoiceBackgroundIndicator = 3007;

    public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = 3008;

    public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = 3009;

    public static final int AppCompatTheme_listDividerAlertDialog = 3010;

    public static final int AppCompatTheme_listMenuViewStyle = 3011;

    public static final int AppCompatTheme_listPopupWindowStyle = 3012;

    public static final int AppCompatTheme_listPreferredItemHeight = 3013;

    public static final int AppCompatTheme_listPreferredItemHeightLarge = 3014;

    public static final int AppCompatTheme_listPreferredItemHeightSmall = 3015;

    /**
     * The four item padding attributes are sorted End, Left, Right, Start, giving 3016 to 3019;
     * the Theme group keeps only Left and Right, as 3895 and 3896.
     */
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

    /**
     * tooltipForegroundColor, tooltipFrameBackground and viewInflaterClass (3048 to 3050) are
     * further AppCompatTheme-only names; viewInflaterClass also exists in attr as 703.
     */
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

    /**
     * The window size attributes come in Major and Minor pairs for fixed height, fixed width and
     * min width, 3054 to 3059, each pair its own two values; windowNoTitle at 3060 closes the
     * group.
     */
    public static final int AppCompatTheme_windowMinWidthMajor = 3058;

    public static final int AppCompatTheme_windowMinWidthMinor = 3059;

    public static final int AppCompatTheme_windowNoTitle = 3060;

    /**
     * BackgroundStyle has both android_selectableItemBackground (3061) and
     * selectableItemBackground (3062), one framework attribute and one app attribute of the same
     * base name.
     */
    public static final int BackgroundStyle_android_selectableItemBackground = 3061;

    public static final int BackgroundStyle_selectableItemBackground = 3062;

    /**
     * BottomAppBar groups its fab* attributes together, 3064 to 3067, between backgroundTint 3063
     * and hideOnScroll 3068, purely by alphabetical order.
     */
    public static final int BottomAppBar_backgroundTint = 3063;

    public static final int BottomAppBar_fabAlignmentMode = 3064;

    public static final int BottomAppBar_fabCradleMargin = 3065;

    public static final int BottomAppBar_fabCradleRoundedCornerRadius = 3066;

    public static final int BottomAppBar_fabCradleVerticalOffset = 3067;

    public static final int BottomAppBar_hideOnScroll = 3068;

    /**
     * BottomNavigationView runs from 3069 to 3078; itemTextAppearanceActive and
     * itemTextAppearanceInactive are separate attributes, 3074 and 3075.
     */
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

    /**
     * The BottomSheetBehavior_Layout group has four behavior_ attributes, 3079 to 3082, which
     * match attr fields behavior_fitToContents 139, behavior_hideable 140, behavior_peekHeight 142
     * and behavior_skipCollapsed 143; the two sets of values are unrelated.
     */
    public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 3079;

    public static final int BottomSheetBehavior_Layout_behavior_hideable = 3080;

    public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 3081;

    public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 3082;

    /**
     * ButtonBarLayout has a single attribute, allowStacking, at 3083; attr.allowStacking is 118, a
     * different constant in a different nested class.
     */
    public static final int ButtonBarLayout_allowStacking = 3083;

    /**
     * CardView spans 3084 to 3096; contentPadding (3092) and the four side paddings (3093 to 3096)
     * are five distinct attributes, and reading the general one does not yield any side value.
     */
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
     * CheckBoxPreference pairs each framework attribute with an app attribute of the same base
     * name: android_disableDependentsState 3097 with disableDependentsState 3100,
     * android_summaryOff 3098 with 3101, and android_summaryOn 3099 with 3102, three apart in each
     * case.
     */
    public static final int CheckBoxPreference_android_disableDependentsState = 3097;

    public static final int CheckBoxPreference_android_summaryOff = 3098;

    public static final int CheckBoxPreference_android_summaryOn = 3099;

    public static final int CheckBoxPreference_disableDependentsState = 3100;

    public static final int CheckBoxPreference_summaryOff = 3101;

    public static final int CheckBoxPreference_summaryOn = 3102;

    /**
     * The Chip group, 3103 to 3121 as listed, takes its framework attributes first because
     * "android_" sorts ahead of "checkedIcon" and the chip* names.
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
     * ChipGroup starts at 3137, while the last Chip field above is 3121, so the values 3122 to
     * 3136 are held by no field in R2; this is one of several places where consecutive fields are
     * not consecutive numbers.
     */
    public static final int ChipGroup_checkedChip = 3137;

    public static final int ChipGroup_chipSpacing = 3138;

    public static final int ChipGroup_chipSpacingHorizontal = 3139;

    public static final int ChipGroup_chipSpacingVertical = 3140;

    public static final int ChipGroup_singleLine = 3141;

    public static final int ChipGroup_singleSelection = 3142;


        /**
         * From here to the end of the styleable class the fields use a deeper indent, but they
         * still belong to styleable until its closing brace; SwitchPreferenceCompat, 3739 to 3748,
         * is listed before SwitchPreference, 3729 to 3738, since 'C' sorts before '_' in the field
         * names.
         */
        public static final int SwitchPreferenceCompat_android_disableDependentsState = 3739;
        public static final int SwitchPreferenceCompat_android_summaryOff = 3740;
        public static final int SwitchPreferenceCompat_android_summaryOn = 3741;
        public static final int SwitchPreferenceCompat_android_switchTextOff = 3742;
        public static final int SwitchPreferenceCompat_android_switchTextOn = 3743;
        public static final int SwitchPreferenceCompat_disableDependentsState = 3744;
        public static final int SwitchPreferenceCompat_summaryOff = 3745;
        public static final int SwitchPreferenceCompat_summaryOn = 3746;
        public static final int SwitchPreferenceCompat_switchTextOff = 3747;
        public static final int SwitchPreferenceCompat_switchTextOn = 3748;
        /**
         * SwitchPreference holds the same ten names as SwitchPreferenceCompat, offset by exactly
         * ten (3729 against 3739 for android_disableDependentsState), but that offset is a side
         * effect of ordering and must not be used to turn one constant into the other.
         */
        public static final int SwitchPreference_android_disableDependentsState = 3729;
        public static final int SwitchPreference_android_summaryOff = 3730;
        public static final int SwitchPreference_android_summaryOn = 3731;
        public static final int SwitchPreference_android_switchTextOff = 3732;
        public static final int SwitchPreference_android_switchTextOn = 3733;
        public static final int SwitchPreference_disableDependentsState = 3734;
        public static final int SwitchPreference_summaryOff = 3735;
        public static final int SwitchPreference_summaryOn = 3736;
        public static final int SwitchPreference_switchTextOff = 3737;
        public static final int SwitchPreference_switchTextOn = 3738;
        /**
         * TabItem takes three framework attributes, icon 3749, layout 3750 and text 3751, and is
         * followed directly by TabLayout at 3752.
         */
        public static final int TabItem_android_icon = 3749;
        public static final int TabItem_android_layout = 3750;
        public static final int TabItem_android_text = 3751;
        /**
         * TabLayout spans 3752 to 3776, 25 attributes; tabIndicator and its six variants run 3757
         * to 3763 in alphabetical order, and tabPadding plus its four sides are five separate
         * values, 3767 to 3771.
         */
        public static final int TabLayout_tabBackground = 3752;
        public static final int TabLayout_tabContentStart = 3753;
        public static final int TabLayout_tabGravity = 3754;
        public static final int TabLayout_tabIconTint = 3755;
        public static final int TabLayout_tabIconTintMode = 3756;
        public static final int TabLayout_tabIndicator = 3757;
        public static final int TabLayout_tabIndicatorAnimationDuration = 3758;
        public static final int TabLayout_tabIndicatorColor = 3759;
        public static final int TabLayout_tabIndicatorFullWidth = 3760;
        public static final int TabLayout_tabIndicatorGravity = 3761;
        public static final int TabLayout_tabIndicatorHeight = 3762;
        public static final int TabLayout_tabInlineLabel = 3763;
        public static final int TabLayout_tabMaxWidth = 3764;
        public static final int TabLayout_tabMinWidth = 3765;
        public static final int TabLayout_tabMode = 3766;
        public static final int TabLayout_tabPadding = 3767;
        public static final int TabLayout_tabPaddingBottom = 3768;
        public static final int TabLayout_tabPaddingEnd = 3769;
        public static final int TabLayout_tabPaddingStart = 3770;
        public static final int TabLayout_tabPaddingTop = 3771;
        public static final int TabLayout_tabRippleColor = 3772;
        public static final int TabLayout_tabSelectedTextColor = 3773;
        public static final int TabLayout_tabTextAppearance = 3774;
        public static final int TabLayout_tabTextColor = 3775;
        public static final int TabLayout_tabUnboundedRipple = 3776;
        /**
         * TextAppearance holds android_fontFamily (3777) and fontFamily (3789) as two attributes;
         * the twelve framework attributes come first, 3777 to 3788, followed by four app
         * attributes, 3789 to 3792.
         */
        public static final int TextAppearance_android_fontFamily = 3777;
        public static final int TextAppearance_android_shadowColor = 3778;
        public static final int TextAppearance_android_shadowDx = 3779;
        public static final int TextAppearance_android_shadowDy = 3780;
        public static final int TextAppearance_android_shadowRadius = 3781;
        public static final int TextAppearance_android_textColor = 3782;
        public static final int TextAppearance_android_textColorHint = 3783;
        public static final int TextAppearance_android_textColorLink = 3784;
        public static final int TextAppearance_android_textFontWeight = 3785;
        public static final int TextAppearance_android_textSize = 3786;
        public static final int TextAppearance_android_textStyle = 3787;
        public static final int TextAppearance_android_typeface = 3788;
        public static final int TextAppearance_fontFamily = 3789;
        public static final int TextAppearance_fontVariationSettings = 3790;
        public static final int TextAppearance_textAllCaps = 3791;
        public static final int TextAppearance_textLocale = 3792;
        /**
         * TextInputLayout spans 3793 to 3820, 28 attributes; the box* attributes occupy 3795 to
         * 3803 and the passwordToggle* attributes 3816 to 3820.
         */
        public static final int TextInputLayout_android_hint = 3793;
        public static final int TextInputLayout_android_textColorHint = 3794;
        public static final int TextInputLayout_boxBackgroundColor = 3795;
        public static final int TextInputLayout_boxBackgroundMode = 3796;
        public static final int TextInputLayout_boxCollapsedPaddingTop = 3797;
        public static final int TextInputLayout_boxCornerRadiusBottomEnd = 3798;
        public static final int TextInputLayout_boxCornerRadiusBottomStart = 3799;
        public static final int TextInputLayout_boxCornerRadiusTopEnd = 3800;
        public static final int TextInputLayout_boxCornerRadiusTopStart = 3801;
        public static final int TextInputLayout_boxStrokeColor = 3802;
        public static final int TextInputLayout_boxStrokeWidth = 3803;
        public static final int TextInputLayout_counterEnabled = 3804;
        public static final int TextInputLayout_counterMaxLength = 3805;
        public static final int TextInputLayout_counterOverflowTextAppearance = 3806;
        public static final int TextInputLayout_counterTextAppearance = 3807;
        public static final int TextInputLayout_errorEnabled = 3808;
        public static final int TextInputLayout_errorTextAppearance = 3809;
        public static final int TextInputLayout_helperText = 3810;
        public static final int TextInputLayout_helperTextEnabled = 3811;
        public static final int TextInputLayout_helperTextTextAppearance = 3812;
        public static final int TextInputLayout_hintAnimationEnabled = 3813;
        public static final int TextInputLayout_hintEnabled = 3814;
        public static final int TextInputLayout_hintTextAppearance = 3815;
        public static final int TextInputLayout_passwordToggleContentDescription = 3816;
        public static final int TextInputLayout_passwordToggleDrawable = 3817;
        public static final int TextInputLayout_passwordToggleEnabled = 3818;
        public static final int TextInputLayout_passwordToggleTint = 3819;
        public static final int TextInputLayout_passwordToggleTintMode = 3820;
        /**
         * ThemeEnforcement is listed before the Theme fields yet valued 3931 to 3933, directly
         * after Theme_windowNoTitle at 3930, because its group name sorts after "Theme" while its
         * field names sort before "Theme_".
         */
        public static final int ThemeEnforcement_android_textAppearance = 3931;
        public static final int ThemeEnforcement_enforceMaterialTheme = 3932;
        public static final int ThemeEnforcement_enforceTextAppearance = 3933;
        /**
         * The Theme group has 110 attributes, 3821 to 3930, compared with AppCompatTheme's 127;
         * shared names carry different values, for example actionBarDivider is 3821 here and 2934
         * in AppCompatTheme.
         */
        public static final int Theme_actionBarDivider = 3821;
        public static final int Theme_actionBarItemBackground = 3822;
        public static final int Theme_actionBarPopupTheme = 3823;
        public static final int Theme_actionBarSize = 3824;
        public static final int Theme_actionBarSplitStyle = 3825;
        public static final int Theme_actionBarStyle = 3826;
        public static final int Theme_actionBarTabBarStyle = 3827;
        public static final int Theme_actionBarTabStyle = 3828;
        public static final int Theme_actionBarTabTextStyle = 3829;
        public static final int Theme_actionBarTheme = 3830;
        public static final int Theme_actionBarWidgetTheme = 3831;
        public static final int Theme_actionButtonStyle = 3832;
        public static final int Theme_actionDropDownStyle = 3833;
        public static final int Theme_actionMenuTextAppearance = 3834;
        public static final int Theme_actionMenuTextColor = 3835;
        public static final int Theme_actionModeBackground = 3836;
        public static final int Theme_actionModeCloseButtonStyle = 3837;
        public static final int Theme_actionModeCloseDrawable = 3838;
        public static final int Theme_actionModeCopyDrawable = 3839;
        public static final int Theme_actionModeCutDrawable = 3840;
        public static final int Theme_actionModeFindDrawable = 3841;
        public static final int Theme_actionModePasteDrawable = 3842;
        public static final int Theme_actionModePopupWindowStyle = 3843;
        public static final int Theme_actionModeSelectAllDrawable = 3844;
        public static final int Theme_actionModeShareDrawable = 3845;
        public static final int Theme_actionModeSplitBackground = 3846;
        public static final int Theme_actionModeStyle = 3847;
        public static final int Theme_actionModeWebSearchDrawable = 3848;
        public static final int Theme_actionOverflowButtonStyle = 3849;
        public static final int Theme_actionOverflowMenuStyle = 3850;
        public static final int Theme_activityChooserViewStyle = 3851;
        public static final int Theme_alertDialogButtonGroupStyle = 3852;
        public static final int Theme_alertDialogCenterButtons = 3853;
        public static final int Theme_alertDialogStyle = 3854;
        public static final int Theme_alertDialogTheme = 3855;
        /**
         * As in AppCompatTheme, the two framework window attributes are ordered by their
         * "android_" prefix, here at 3856 and 3857, between alertDialogTheme 3855 and
         * autoCompleteTextViewStyle 3858.
         */
        public static final int Theme_android_windowAnimationStyle = 3856;
        public static final int Theme_android_windowIsFloating = 3857;
        public static final int Theme_autoCompleteTextViewStyle = 3858;
        public static final int Theme_borderlessButtonStyle = 3859;
        public static final int Theme_buttonBarButtonStyle = 3860;
        public static final int Theme_buttonBarNegativeButtonStyle = 3861;
        public static final int Theme_buttonBarNeutralButtonStyle = 3862;
        public static final int Theme_buttonBarPositiveButtonStyle = 3863;
        public static final int Theme_buttonBarStyle = 3864;
        public static final int Theme_buttonStyle = 3865;
        public static final int Theme_buttonStyleSmall = 3866;
        public static final int Theme_checkboxStyle = 3867;
        public static final int Theme_checkedTextViewStyle = 3868;
        public static final int Theme_colorAccent = 3869;
        public static final int Theme_colorButtonNormal = 3870;
        public static final int Theme_colorControlActivated = 3871;
        public static final int Theme_colorControlHighlight = 3872;
        public static final int Theme_colorControlNormal = 3873;
        public static final int Theme_colorPrimary = 3874;
        public static final int Theme_colorPrimaryDark = 3875;
        public static final int Theme_colorSwitchThumbNormal = 3876;
        public static final int Theme_controlBackground = 3877;
        public static final int Theme_dialogPreferredPadding = 3878;
        public static final int Theme_dialogTheme = 3879;
        public static final int Theme_dividerHorizontal = 3880;
        public static final int Theme_dividerVertical = 3881;
        public static final int Theme_dropDownListViewStyle = 3882;
        public static final int Theme_dropdownListPreferredItemHeight = 3883;
        public static final int Theme_editTextBackground = 3884;
        public static final int Theme_editTextColor = 3885;
        public static final int Theme_editTextStyle = 3886;
        public static final int Theme_homeAsUpIndicator = 3887;
        public static final int Theme_imageButtonStyle = 3888;
        public static final int Theme_listChoiceBackgroundIndicator = 3889;
        public static final int Theme_listDividerAlertDialog = 3890;
        public static final int Theme_listPopupWindowStyle = 3891;
        public static final int Theme_listPreferredItemHeight = 3892;
        public static final int Theme_listPreferredItemHeightLarge = 3893;
        public static final int Theme_listPreferredItemHeightSmall = 3894;
        public static final int Theme_listPreferredItemPaddingLeft = 3895;
        public static final int Theme_listPreferredItemPaddingRight = 3896;
        public static final int Theme_panelBackground = 3897;
        public static final int Theme_panelMenuListTheme = 3898;
        public static final int Theme_panelMenuListWidth = 3899;
        public static final int Theme_popupMenuStyle = 3900;
        public static final int Theme_popupWindowStyle = 3901;
        public static final int Theme_radioButtonStyle = 3902;
        public static final int Theme_ratingBarStyle = 3903;
        public static final int Theme_searchViewStyle = 3904;
        public static final int Theme_seekBarStyle = 3905;
        public static final int Theme_selectableItemBackground = 3906;
        public static final int Theme_selectableItemBackgroundBorderless = 3907;
        public static final int Theme_spinnerDropDownItemStyle = 3908;
        public static final int Theme_spinnerStyle = 3909;
        public static final int Theme_switchStyle = 3910;
        public static final int Theme_textAppearanceLargePopupMenu = 3911;
        public static final int Theme_textAppearanceListItem = 3912;
        public static final int Theme_textAppearanceListItemSmall = 3913;
        public static final int Theme_textAppearanceSearchResultSubtitle = 3914;
        public static final int Theme_textAppearanceSearchResultTitle = 3915;
        public static final int Theme_textAppearanceSmallPopupMenu = 3916;
        public static final int Theme_textColorAlertDialogListItem = 3917;
        public static final int Theme_textColorSearchUrl = 3918;
        public static final int Theme_toolbarNavigationButtonStyle = 3919;
        public static final int Theme_toolbarStyle = 3920;
        public static final int Theme_windowActionBar = 3921;
        public static final int Theme_windowActionBarOverlay = 3922;
        public static final int Theme_windowActionModeOverlay = 3923;
        public static final int Theme_windowFixedHeightMajor = 3924;
        public static final int Theme_windowFixedHeightMinor = 3925;
        public static final int Theme_windowFixedWidthMajor = 3926;
        public static final int Theme_windowFixedWidthMinor = 3927;
        public static final int Theme_windowMinWidthMajor = 3928;
        public static final int Theme_windowMinWidthMinor = 3929;
        public static final int Theme_windowNoTitle = 3930;
        /**
         * Toolbar spans 3934 to 3963 and repeats the ActionBar inset names with its own values;
         * Toolbar_contentInsetEnd is 3939 while ActionBar_contentInsetEnd is 2830.
         */
        public static final int Toolbar_android_gravity = 3934;
        public static final int Toolbar_android_minHeight = 3935;
        public static final int Toolbar_buttonGravity = 3936;
        public static final int Toolbar_collapseContentDescription = 3937;
        public static final int Toolbar_collapseIcon = 3938;
        public static final int Toolbar_contentInsetEnd = 3939;
        public static final int Toolbar_contentInsetEndWithActions = 3940;
        public static final int Toolbar_contentInsetLeft = 3941;
        public static final int Toolbar_contentInsetRight = 3942;
        public static final int Toolbar_contentInsetStart = 3943;
        public static final int Toolbar_contentInsetStartWithNavigation = 3944;
        public static final int Toolbar_logo = 3945;
        public static final int Toolbar_logoDescription = 3946;
        public static final int Toolbar_maxButtonHeight = 3947;
        public static final int Toolbar_menu = 3948;
        public static final int Toolbar_navigationContentDescription = 3949;
        public static final int Toolbar_navigationIcon = 3950;
        public static final int Toolbar_popupTheme = 3951;
        public static final int Toolbar_subtitle = 3952;
        public static final int Toolbar_subtitleTextAppearance = 3953;
        public static final int Toolbar_subtitleTextColor = 3954;
        public static final int Toolbar_title = 3955;
        /**
         * titleMargin (3956), the four side margins (3957 to 3960) and titleMargins (3961) are six
         * distinct attributes; titleMargins sorts last because 's' follows 'T' in character order.
         */
        public static final int Toolbar_titleMargin = 3956;
        public static final int Toolbar_titleMarginBottom = 3957;
        public static final int Toolbar_titleMarginEnd = 3958;
        public static final int Toolbar_titleMarginStart = 3959;
        public static final int Toolbar_titleMarginTop = 3960;
        public static final int Toolbar_titleMargins = 3961;
        public static final int Toolbar_titleTextAppearance = 3962;
        public static final int Toolbar_titleTextColor = 3963;
        /**
         * The View group holds both android_theme (3965) and theme (3968), separated by paddingEnd
         * and paddingStart, because the framework attributes sort first.
         */
        public static final int View_android_focusable = 3964;
        public static final int View_android_theme = 3965;
        public static final int View_paddingEnd = 3966;
        public static final int View_paddingStart = 3967;
        public static final int View_theme = 3968;
        /**
         * ViewBackgroundHelper (3969 to 3971) and ViewStubCompat (3972 to 3974) close the
         * styleable numbering; ViewStubCompat_android_layout at 3974 is the highest value declared
         * in R2.
         */
        public static final int ViewBackgroundHelper_android_background = 3969;
        public static final int ViewBackgroundHelper_backgroundTint = 3970;
        public static final int ViewBackgroundHelper_backgroundTintMode = 3971;
        public static final int ViewStubCompat_android_id = 3972;
        public static final int ViewStubCompat_android_inflatedId = 3973;
        public static final int ViewStubCompat_android_layout = 3974;
  }

    /**
     * Style constants from 2243 to 2307, beginning right after the last string value, 2242; the
     * names follow the usual pattern of style resources whose dotted names are written with
     * underscores in Java.
     */
    public static final class style {
        public static final int ActivityTranslucent = 2243;
        public static final int AlertDialog_AppCompat = 2244;
        public static final int AlertDialog_AppCompat_Light = 2245;
        public static final int Animation_AppCompat_Dialog = 2246;
        public static final int Animation_AppCompat_DropDownUp = 2247;
        public static final int Animation_AppCompat_Tooltip = 2248;
        public static final int Animation_Design_BottomSheetDialog = 2249;
        /**
         * Base_ names sort after Animation_ and before later capitalised names, so the
         * Base_AlertDialog entries take 2250 and 2251 after Animation_Design_BottomSheetDialog at
         * 2249.
         */
        public static final int Base_AlertDialog_AppCompat = 2250;
        public static final int Base_AlertDialog_AppCompat_Light = 2251;
        public static final int Base_Animation_AppCompat_Dialog = 2252;
        public static final int Base_Animation_AppCompat_DropDownUp = 2253;
        public static final int Base_Animation_AppCompat_Tooltip = 2254;
        public static final int Base_CardView = 2255;
        /**
         * Base_DialogWindowTitleBackground_AppCompat (2256) precedes
         * Base_DialogWindowTitle_AppCompat (2257) because after the common prefix 'B' (66) sorts
         * before '_' (95), not because the background style is in any way more basic.
         */
        public static final int Base_DialogWindowTitleBackground_AppCompat = 2256;
        public static final int Base_DialogWindowTitle_AppCompat = 2257;
        /**
         * Base_TextAppearance_AppCompat and its variants run from 2258 upward; numeric suffixes
         * such as Body1, Body2 and Display1 to Display4 sort in digit order because each is a
         * single digit.
         */
        public static final int Base_TextAppearance_AppCompat = 2258;
        public static final int Base_TextAppearance_AppCompat_Body1 = 2259;
        public static final int Base_TextAppearance_AppCompat_Body2 = 2260;
        public static final int Base_TextAppearance_AppCompat_Button = 2261;
        public static final int Base_TextAppearance_AppCompat_Caption = 2262;
        public static final int Base_TextAppearance_AppCompat_Display1 = 2263;
        public static final int Base_TextAppearance_AppCompat_Display2 = 2264;
        public static final int Base_TextAppearance_AppCompat_Display3 = 2265;
        public static final int Base_TextAppearance_AppCompat_Display4 = 2266;
        public static final int Base_TextAppearance_AppCompat_Headline = 2267;
        public static final int Base_TextAppearance_AppCompat_Inverse = 2268;
        public static final int Base_TextAppearance_AppCompat_Large = 2269;
        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 2270;
        /**
         * The Light_Widget_PopupMenu entries (2271, 2272) sit between Large_Inverse and Medium
         * because "Light" sorts between "Large" and "Medium", so related Widget_PopupMenu styles
         * end up far apart at 2299 and 2300.
         */
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2271;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2272;
        public static final int Base_TextAppearance_AppCompat_Medium = 2273;
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 2274;
        public static final int Base_TextAppearance_AppCompat_Menu = 2275;
        public static final int Base_TextAppearance_AppCompat_SearchResult = 2276;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 2277;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 2278;
        public static final int Base_TextAppearance_AppCompat_Small = 2279;
        public static final int Base_TextAppearance_AppCompat_Small_Inverse = 2280;
        public static final int Base_TextAppearance_AppCompat_Subhead = 2281;
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 2282;
        public static final int Base_TextAppearance_AppCompat_Title = 2283;
        public static final int Base_TextAppearance_AppCompat_Title_Inverse = 2284;
        public static final int Base_TextAppearance_AppCompat_Tooltip = 2285;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 2286;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2287;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2288;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 2289;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2290;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2291;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 2292;
        public static final int Base_TextAppearance_AppCompat_Widget_Button = 2293;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2294;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 2295;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 2296;
        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 2297;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 2298;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 2299;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 2300;
        public static final int Base_TextAppearance_AppCompat_Widget_Switch = 2301;
        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2302;
        /**
         * Base_TextAppearance_Widget_AppCompat entries (2303 to 2305) come after every
         * Base_TextAppearance_AppCompat entry because 'W' sorts after 'A', even though
         * Base_TextAppearance_AppCompat_Widget entries (2286 to 2302) have similar names.
         */
        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2303;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2304;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 2305;
        /**
         * Base_ThemeOverlay_AppCompat (2306) and Base_ThemeOverlay_AppCompat_ActionBar (2307)
         * close the style numbering; a name that is a prefix of another always gets the lower
         * value in this ordering.
         */
        public static final int Base_ThemeOverlay_AppCompat = 2306;
        public static final int Base_ThemeOverlay_AppCompat_ActionBar = 2307;
    }

    /**
     * Layout constants from 1831 to 1949, in the same character order as the other classes; the
     * abc_ entries fill 1831 to 1859 and the rest follow from 1860.
     */
    public static final class layout {
        public static final int abc_action_bar_title_item = 1831;
        public static final int abc_action_bar_up_container = 1832;
        public static final int abc_action_bar_view_list_nav_layout = 1833;
        public static final int abc_action_menu_item_layout = 1834;
        public static final int abc_action_menu_layout = 1835;
        public static final int abc_action_mode_bar = 1836;
        public static final int abc_action_mode_close_item_material = 1837;
        public static final int abc_activity_chooser_view = 1838;
        public static final int abc_activity_chooser_view_list_item = 1839;
        public static final int abc_alert_dialog_button_bar_material = 1840;
        public static final int abc_alert_dialog_material = 1841;
        public static final int abc_alert_dialog_title_material = 1842;
        public static final int abc_cascading_menu_item_layout = 1843;
        public static final int abc_dialog_title_material = 1844;
        public static final int abc_expanded_menu_layout = 1845;
        public static final int abc_list_menu_item_checkbox = 1846;
        public static final int abc_list_menu_item_icon = 1847;
        public static final int abc_list_menu_item_layout = 1848;
        public static final int abc_list_menu_item_radio = 1849;
        public static final int abc_popup_menu_header_item_layout = 1850;
        public static final int abc_popup_menu_item_layout = 1851;
        public static final int abc_screen_content_include = 1852;
        public static final int abc_screen_simple = 1853;
        public static final int abc_screen_simple_overlay_action_mode = 1854;
        public static final int abc_screen_toolbar = 1855;
        public static final int abc_search_dropdown_item_icons_2line = 1856;
        public static final int abc_search_view = 1857;
        public static final int abc_select_dialog_material = 1858;
        public static final int abc_tooltip = 1859;
        /**
         * The activity_ layouts take eight consecutive values, 1860 to 1867; their names share
         * stems with other constants, such as string.about_title or id.about_app_name_text, but
         * nothing in R2 links those values together.
         */
        public static final int activity_about = 1860;
        public static final int activity_home = 1861;
        public static final int activity_local_media_grid = 1862;
        public static final int activity_media_play = 1863;
        public static final int activity_player = 1864;
        public static final int activity_remote_media_grid = 1865;
        public static final int activity_remote_video_list = 1866;
        public static final int activity_time_calibration = 1867;
        /**
         * brvah_quick_view_load_more (1868) shares its prefix with the brvah_ strings 2023 to
         * 2026, which are separate constants in the string class with unrelated values.
         */
        public static final int brvah_quick_view_load_more = 1868;
        public static final int card_local_media = 1869;
        public static final int card_remote_media = 1870;
        public static final int custom_dialog = 1871;
        /**
         * design_menu_item_action_area is 1878 here and 1539 in the id class; the same simple name
         * in two nested classes is two different constants, and a wildcard static import of both
         * classes makes any unqualified use of that name a compile error.
         */
        public static final int design_bottom_navigation_item = 1872;
        public static final int design_bottom_sheet_dialog = 1873;
        public static final int design_layout_snackbar = 1874;
        public static final int design_layout_snackbar_include = 1875;
        public static final int design_layout_tab_icon = 1876;
        public static final int design_layout_tab_text = 1877;
        public static final int design_menu_item_action_area = 1878;
        public static final int design_navigation_item = 1879;
        public static final int design_navigation_item_header = 1880;
        public static final int design_navigation_item_separator = 1881;
        public static final int design_navigation_item_subheader = 1882;
        public static final int design_navigation_menu = 1883;
        public static final int design_navigation_menu_item = 1884;
        public static final int design_text_input_password_icon = 1885;
        public static final int expand_button = 1886;
        /**
         * The fragment_ layouts run 1887 to 1892; fragment_browser sorts before
         * fragment_browser_local and fragment_browser_remote because a name that is a prefix of
         * another takes the lower value.
         */
        public static final int fragment_browser = 1887;
        public static final int fragment_browser_local = 1888;
        public static final int fragment_browser_remote = 1889;
        public static final int fragment_preview = 1890;
        public static final int fragment_previewer = 1891;
        public static final int fragment_settings = 1892;
        public static final int image_viewer = 1893;
        public static final int kprogresshud_hud = 1894;
        public static final int layout_browser = 1895;
        public static final int layout_navigation = 1896;
        /**
         * media_controller (1897) and media_controller_2 (1898) are separate layouts, ordered only
         * because the shorter name is a prefix of the longer one.
         */
        public static final int media_controller = 1897;
        public static final int media_controller_2 = 1898;
        public static final int mtrl_layout_snackbar = 1899;
        public static final int mtrl_layout_snackbar_include = 1900;
        /**
         * notification_ layouts occupy 1901 to 1916, sixteen values in strict name order, so
         * templates with and without _custom alternate, for example big_media 1905 then
         * big_media_custom 1906.
         */
        public static final int notification_action = 1901;
        public static final int notification_action_tombstone = 1902;
        public static final int notification_media_action = 1903;
        public static final int notification_media_cancel_action = 1904;
        public static final int notification_template_big_media = 1905;
        public static final int notification_template_big_media_custom = 1906;
        public static final int notification_template_big_media_narrow = 1907;
        public static final int notification_template_big_media_narrow_custom = 1908;
        public static final int notification_template_custom_big = 1909;
        public static final int notification_template_icon_group = 1910;
        public static final int notification_template_lines = 1911;
        public static final int notification_template_lines_media = 1912;
        public static final int notification_template_media = 1913;
        public static final int notification_template_media_custom = 1914;
        public static final int notification_template_part_chronometer = 1915;
        public static final int notification_template_part_time = 1916;
        /**
         * The seven popup_ layouts, 1917 to 1923, share stems with string and id constants such as
         * string.photo_burst_3 and id.photo_burst_3_text_view, but those are independent values in
         * other nested classes.
         */
        public static final int popup_photo_burst = 1917;
        public static final int popup_photo_resolution = 1918;
        public static final int popup_photo_timelapse = 1919;
        public static final int popup_preview_quality = 1920;
        public static final int popup_preview_resolution = 1921;
        public static final int popup_video_resolution = 1922;
        public static final int popup_white_balance = 1923;
        /**
         * preference layouts take 1924 to 1939; each _material variant directly follows its plain
         * counterpart, for example preference_dropdown 1928 and preference_dropdown_material 1929,
         * only because of the shared prefix.
         */
        public static final int preference = 1924;
        public static final int preference_category = 1925;
        public static final int preference_category_material = 1926;
        public static final int preference_dialog_edittext = 1927;
        public static final int preference_dropdown = 1928;
        public static final int preference_dropdown_material = 1929;
        public static final int preference_information = 1930;
        public static final int preference_information_material = 1931;
        public static final int preference_list_fragment = 1932;
        public static final int preference_material = 1933;
        public static final int preference_recyclerview = 1934;
        public static final int preference_widget_checkbox = 1935;
        public static final int preference_widget_seekbar = 1936;
        public static final int preference_widget_seekbar_material = 1937;
        public static final int preference_widget_switch = 1938;
        public static final int preference_widget_switch_compat = 1939;
        /**
         * rxffmpeg_player_controller (1940) sits between preference_widget_switch_compat and
         * select_dialog_item_material purely by the letter r.
         */
        public static final int rxffmpeg_player_controller = 1940;
        public static final int select_dialog_item_material = 1941;
        public static final int select_dialog_multichoice_material = 1942;
        public static final int select_dialog_singlechoice_material = 1943;
        public static final int support_simple_spinner_dropdown_item = 1944;
        /**
         * table_media_info and its row and section variants run 1945 to 1948; the base name comes
         * first because it is a prefix of the others.
         */
        public static final int table_media_info = 1945;
        public static final int table_media_info_row1 = 1946;
        public static final int table_media_info_row2 = 1947;
        public static final int table_media_info_section = 1948;
        /**
         * utils_toast_view at 1949 is the last layout; the menu class continues at 1950 and the
         * string class at 1951, so these three kinds form one unbroken run of values.
         */
        public static final int utils_toast_view = 1949;
    }

    /**
     * The menu class holds a single constant, menu_bottom_navigation at 1950, sitting between the
     * last layout value, 1949, and the first string value, 1951.
     */
    public static final class menu {
        public static final int menu_bottom_navigation = 1950;
    }

    /**
     * String constants from 1951 to 2242, 292 in all; as elsewhere the value names the string, not
     * its text, so nothing about a string's wording or length can be learned from these numbers.
     */
    public static final class string {
        /**
         * N_A, the TrackType_ entries and the VideoView_ entries come first, 1951 to 1966, because
         * upper-case letters sort before every lower-case name such as a_cache at 1967.
         */
        public static final int N_A = 1951;
        public static final int TrackType_audio = 1952;
        public static final int TrackType_metadata = 1953;
        public static final int TrackType_subtitle = 1954;
        public static final int TrackType_timedtext = 1955;
        public static final int TrackType_unknown = 1956;
        public static final int TrackType_video = 1957;
        /**
         * The six VideoView_ar_ strings run 1958 to 1963 in name order, so 16_9 comes before 4_3
         * since '1' sorts before '4', whatever order a list built from them may need.
         */
        public static final int VideoView_ar_16_9_fit_parent = 1958;
        public static final int VideoView_ar_4_3_fit_parent = 1959;
        public static final int VideoView_ar_aspect_fill_parent = 1960;
        public static final int VideoView_ar_aspect_fit_parent = 1961;
        public static final int VideoView_ar_aspect_wrap_content = 1962;
        public static final int VideoView_ar_match_parent = 1963;
        public static final int VideoView_error_button = 1964;
        public static final int VideoView_error_text_invalid_progressive_playback = 1965;
        public static final int VideoView_error_text_unknown = 1966;
        public static final int a_cache = 1967;
        /**
         * The abc_ strings take 1968 to 2008; abc_font_family_ entries sort by their text, so
         * display_1 through display_4 fall between caption and headline at 1982 to 1985.
         */
        public static final int abc_action_bar_home_description = 1968;
        public static final int abc_action_bar_home_description_format = 1969;
        public static final int abc_action_bar_home_subtitle_description_format = 1970;
        public static final int abc_action_bar_up_description = 1971;
        public static final int abc_action_menu_overflow_description = 1972;
        public static final int abc_action_mode_done = 1973;
        public static final int abc_activity_chooser_view_see_all = 1974;
        public static final int abc_activitychooserview_choose_application = 1975;
        public static final int abc_capital_off = 1976;
        public static final int abc_capital_on = 1977;
        public static final int abc_font_family_body_1_material = 1978;
        public static final int abc_font_family_body_2_material = 1979;
        public static final int abc_font_family_button_material = 1980;
        public static final int abc_font_family_caption_material = 1981;
        public static final int abc_font_family_display_1_material = 1982;
        public static final int abc_font_family_display_2_material = 1983;
        public static final int abc_font_family_display_3_material = 1984;
        public static final int abc_font_family_display_4_material = 1985;
        public static final int abc_font_family_headline_material = 1986;
        public static final int abc_font_family_menu_material = 1987;
        public static final int abc_font_family_subhead_material = 1988;
        public static final int abc_font_family_title_material = 1989;
        public static final int abc_menu_alt_shortcut_label = 1990;
        public static final int abc_menu_ctrl_shortcut_label = 1991;
        public static final int abc_menu_delete_shortcut_label = 1992;
        public static final int abc_menu_enter_shortcut_label = 1993;
        public static final int abc_menu_function_shortcut_label = 1994;
        public static final int abc_menu_meta_shortcut_label = 1995;
        public static final int abc_menu_shift_shortcut_label = 1996;
        public static final int abc_menu_space_shortcut_label = 1997;
        public static final int abc_menu_sym_shortcut_label = 1998;
        public static final int abc_prepend_shortcut_label = 1999;
        public static final int abc_search_hint = 2000;
        public static final int abc_searchview_description_clear = 2001;
        public static final int abc_searchview_description_query = 2002;
        public static final int abc_searchview_description_search = 2003;
        public static final int abc_searchview_description_submit = 2004;
        public static final int abc_searchview_description_voice = 2005;
        public static final int abc_shareactionprovider_share_with = 2006;
        public static final int abc_shareactionprovider_share_with_application = 2007;
        public static final int abc_toolbar_collapse_description = 2008;
        public static final int about_title = 2009;
        public static final int app_name = 2010;
        public static final int appbar_scrolling_view_behavior = 2011;
        /**
         * auto_shutdown_1min, 3min and 5min come before auto_shutdown_off and auto_shutdown_title
         * because digits sort before letters, giving 2012 to 2016.
         */
        public static final int auto_shutdown_1min = 2012;
        public static final int auto_shutdown_3min = 2013;
        public static final int auto_shutdown_5min = 2014;
        public static final int auto_shutdown_off = 2015;
        public static final int auto_shutdown_title = 2016;
        public static final int bit_rate = 2017;
        public static final int bottom_sheet_behavior = 2018;
        public static final int browser_button_photo = 2019;
        public static final int browser_button_video = 2020;
        public static final int browser_tab_device = 2021;
        public static final int browser_tab_local = 2022;
        public static final int brvah_load_complete = 2023;
        public static final int brvah_load_end = 2024;
        public static final int brvah_load_failed = 2025;
        public static final int brvah_loading = 2026;
        public static final int button_sound_title = 2027;
        public static final int cancel = 2028;
        public static final int card_not_formatted = 2029;
        public static final int character_counter_content_description = 2030;
        public static final int character_counter_pattern = 2031;
        public static final int close = 2032;
        /**
         * common_cyclic_record_10min (2034) is numbered before common_cyclic_record_1min (2035)
         * because '0' (48) sorts before 'm' (109), so the values do not follow the durations; a
         * menu built by walking values from 2034 to 2039 would read 10, 1, 2, 3, 5 minutes, then
         * off.
         */
        public static final int common_cyclic_record = 2033;
        public static final int common_cyclic_record_10min = 2034;
        public static final int common_cyclic_record_1min = 2035;
        public static final int common_cyclic_record_2min = 2036;
        public static final int common_cyclic_record_3min = 2037;
        public static final int common_cyclic_record_5min = 2038;
        public static final int common_cyclic_record_off = 2039;
        public static final int common_date_stamp = 2040;
        public static final int common_exposure_compensation = 2041;
        /**
         * common_exposure_compensation_1 to _5 take 2042 to 2046 in single-digit order, directly
         * after the bare common_exposure_compensation at 2041.
         */
        public static final int common_exposure_compensation_1 = 2042;
        public static final int common_exposure_compensation_2 = 2043;
        public static final int common_exposure_compensation_3 = 2044;
        public static final int common_exposure_compensation_4 = 2045;
        public static final int common_exposure_compensation_5 = 2046;
        public static final int common_motion_detection = 2047;
        public static final int common_photo_quality = 2048;
        /**
         * The quality strings sort high 2049, low 2050, mid 2051, by letter rather than by level,
         * so the value order does not match the quality order.
         */
        public static final int common_photo_quality_high = 2049;
        public static final int common_photo_quality_low = 2050;
        public static final int common_photo_quality_mid = 2051;
        /**
         * The photo resolution strings sort fhd, hd, qhd, sd, uhd, 2053 to 2057; the same five
         * suffixes appear again as photo_resolution_* at 2155 to 2159, separate strings with
         * separate values.
         */
        public static final int common_photo_resolution = 2052;
        public static final int common_photo_resolution_fhd = 2053;
        public static final int common_photo_resolution_hd = 2054;
        public static final int common_photo_resolution_qhd = 2055;
        public static final int common_photo_resolution_sd = 2056;
        public static final int common_photo_resolution_uhd = 2057;
        public static final int common_settings_title = 2058;
        /**
         * common_video_resolution has three levels, fhd 2060, hd 2061 and sd 2062, against five
         * for the photo resolution strings; the string class has no shared list that ties the two
         * sets together.
         */
        public static final int common_video_resolution = 2059;
        public static final int common_video_resolution_fhd = 2060;
        public static final int common_video_resolution_hd = 2061;
        public static final int common_video_resolution_sd = 2062;
        public static final int common_video_sound = 2063;
        /**
         * The white balance strings under common_ use lower-case tungsten (2069); a second set
         * near the end of the class spells it white_balance_Tungsten, and the two are unrelated
         * constants.
         */
        public static final int common_white_balance = 2064;
        public static final int common_white_balance_auto = 2065;
        public static final int common_white_balance_cloudy = 2066;
        public static final int common_white_balance_daylight = 2067;
        public static final int common_white_balance_fluorescent = 2068;
        public static final int common_white_balance_tungsten = 2069;
        public static final int connected_time = 2070;
        public static final int device_disconnected = 2071;
        public static final int device_insufficient_storage = 2072;
        public static final int device_is_busy = 2073;
        public static final int device_settings_title = 2074;
        public static final int exit = 2075;
        public static final int expand_button_title = 2076;
        public static final int fab_transformation_scrim_behavior = 2077;
        public static final int fab_transformation_sheet_behavior = 2078;
        public static final int fps = 2079;
        public static final int hide_bottom_view_on_scroll_behavior = 2080;
        public static final int language_tips = 2081;
        public static final int language_title = 2082;
        public static final int load_cost = 2083;
        /**
         * The media_browser_ strings run 2084 to 2092; the _format and _placeholder entries are
         * ordinary string IDs like the rest, and nothing here states how many arguments any format
         * takes.
         */
        public static final int media_browser_deletion_confirm_detail = 2084;
        public static final int media_browser_deletion_confirm_title = 2085;
        public static final int media_browser_info_for_downloaded = 2086;
        public static final int media_browser_local_file_overwrite_confirm_detail = 2087;
        public static final int media_browser_local_file_overwrite_confirm_title = 2088;
        public static final int media_browser_local_file_resume_confirm_detail_format = 2089;
        public static final int media_browser_local_file_resume_confirm_title = 2090;
        public static final int media_browser_number_format = 2091;
        public static final int media_browser_number_placeholder = 2092;
        public static final int media_information = 2093;
        public static final int media_list_cancel_delete = 2094;
        public static final int media_list_cancel_download = 2095;
        /**
         * media_list_ strings take 2094 to 2109 in name order, so the deletion, download and
         * fetching messages are interleaved rather than grouped by the operation they describe.
         */
        public static final int media_list_connection_failed_detail = 2096;
        public static final int media_list_connection_failed_title = 2097;
        public static final int media_list_deleted = 2098;
        public static final int media_list_deleting = 2099;
        public static final int media_list_download_aborted = 2100;
        public static final int media_list_download_failed = 2101;
        public static final int media_list_downloaded = 2102;
        public static final int media_list_exiting = 2103;
        public static final int media_list_fetching_photo_list = 2104;
        public static final int media_list_fetching_video_list = 2105;
        public static final int media_list_list_empty_text = 2106;
        public static final int media_list_prepare_to_delete = 2107;
        public static final int media_list_prepare_to_download = 2108;
        public static final int media_list_select_one_file = 2109;
        public static final int media_viewer_completion = 2110;
        public static final int media_viewer_unknown_error = 2111;
        /**
         * The mi__selected_ entries, with a double underscore, come before mi_bit_rate (2115)
         * because '_' (95) sorts before 'b' (98); they fill 2112 to 2114.
         */
        public static final int mi__selected_audio_track = 2112;
        public static final int mi__selected_subtitle_track = 2113;
        public static final int mi__selected_video_track = 2114;
        public static final int mi_bit_rate = 2115;
        public static final int mi_channels = 2116;
        public static final int mi_codec = 2117;
        public static final int mi_frame_rate = 2118;
        public static final int mi_language = 2119;
        public static final int mi_length = 2120;
        public static final int mi_media = 2121;
        public static final int mi_pixel_format = 2122;
        public static final int mi_player = 2123;
        public static final int mi_profile_level = 2124;
        public static final int mi_resolution = 2125;
        public static final int mi_sample_rate = 2126;
        public static final int mi_stream_fmt1 = 2127;
        public static final int mi_type = 2128;
        public static final int mtrl_chip_close_icon_content_description = 2129;
        public static final int navigation_title_about = 2130;
        public static final int navigation_title_browser = 2131;
        public static final int navigation_title_browser_local_photo = 2132;
        public static final int navigation_title_browser_local_video = 2133;
        public static final int navigation_title_browser_remote_photo = 2134;
        public static final int navigation_title_browser_remote_video = 2135;
        public static final int navigation_title_preview = 2136;
        public static final int navigation_title_settings = 2137;
        public static final int navigation_title_time_calibration = 2138;
        public static final int no = 2139;
        public static final int no_card_inserted = 2140;
        public static final int ok = 2141;
        public static final int overwrite = 2142;
        public static final int password_toggle_content_description = 2143;
        public static final int path_password_eye = 2144;
        public static final int path_password_eye_mask_strike_through = 2145;
        public static final int path_password_eye_mask_visible = 2146;
        public static final int path_password_strike_through = 2147;
        public static final int permission_denied_comma = 2148;
        public static final int permission_denied_external_storage = 2149;
        public static final int permission_denied_prefix = 2150;
        /**
         * photo_burst_10 is 2151 and photo_burst_3 is 2152, so in value order 10 comes before 3
         * and 5; the same character ordering puts photo_timelapse_10s and 20s ahead of 3s and 5s
         * below.
         */
        public static final int photo_burst_10 = 2151;
        public static final int photo_burst_3 = 2152;
        public static final int photo_burst_5 = 2153;
        public static final int photo_burst_off = 2154;
        public static final int photo_resolution_fhd = 2155;
        public static final int photo_resolution_hd = 2156;
        public static final int photo_resolution_qhd = 2157;
        public static final int photo_resolution_sd = 2158;
        public static final int photo_resolution_uhd = 2159;
        /**
         * photo_timelapse_ strings run 10s 2160, 20s 2161, 3s 2162, 5s 2163 and off 2164, by
         * characters rather than by interval length.
         */
        public static final int photo_timelapse_10s = 2160;
        public static final int photo_timelapse_20s = 2161;
        public static final int photo_timelapse_3s = 2162;
        public static final int photo_timelapse_5s = 2163;
        public static final int photo_timelapse_off = 2164;
        /**
         * Thirteen pref_key_ strings, 2165 to 2177; four of them, button_sound, date_stamp,
         * motion_detection and video_sound, have no matching pref_entries, summaries or values
         * arrays in the array class, while the other nine do.
         */
        public static final int pref_key_auto_shutdown = 2165;
        public static final int pref_key_button_sound = 2166;
        public static final int pref_key_cyclic_record = 2167;
        public static final int pref_key_date_stamp = 2168;
        public static final int pref_key_exposure_compensation = 2169;
        public static final int pref_key_language = 2170;
        public static final int pref_key_motion_detection = 2171;
        public static final int pref_key_photo_quality = 2172;
        public static final int pref_key_photo_resolution = 2173;
        public static final int pref_key_screen_saver = 2174;
        public static final int pref_key_video_resolution = 2175;
        public static final int pref_key_video_sound = 2176;
        public static final int pref_key_white_balance = 2177;
        /**
         * Eighteen pref_title_ strings, 2178 to 2195: one per pref_key_ name plus about, three
         * category_ titles and time_calibration, so a title cannot be found from a key by adding a
         * fixed offset.
         */
        public static final int pref_title_about = 2178;
        public static final int pref_title_auto_shutdown = 2179;
        public static final int pref_title_button_sound = 2180;
        public static final int pref_title_category_common = 2181;
        public static final int pref_title_category_device_settings = 2182;
        public static final int pref_title_category_software_info = 2183;
        public static final int pref_title_cyclic_record = 2184;
        public static final int pref_title_date_stamp = 2185;
        public static final int pref_title_exposure_compensation = 2186;
        public static final int pref_title_language = 2187;
        public static final int pref_title_motion_detection = 2188;
        public static final int pref_title_photo_quality = 2189;
        public static final int pref_title_photo_resolution = 2190;
        public static final int pref_title_screen_saver = 2191;
        public static final int pref_title_time_calibration = 2192;
        public static final int pref_title_video_resolution = 2193;
        public static final int pref_title_video_sound = 2194;
        public static final int pref_title_white_balance = 2195;
        /**
         * preview_quality_ and preview_resolution_ have three values each; resolution sorts fhd,
         * hd, sd, so in value order the highest resolution comes first, and for quality high comes
         * first only by the letter h.
         */
        public static final int preview_quality_high = 2196;
        public static final int preview_quality_low = 2197;
        public static final int preview_quality_mid = 2198;
        public static final int preview_resolution_fhd = 2199;
        public static final int preview_resolution_hd = 2200;
        public static final int preview_resolution_sd = 2201;
        public static final int recent = 2202;
        public static final int resume = 2203;
        public static final int rtp_byte_count = 2204;
        public static final int rtp_speed = 2205;
        public static final int sample = 2206;
        /**
         * screen_saver_ strings mirror the auto_shutdown_ ones, 1min, 3min, 5min, off, then title,
         * at 2207 to 2211, so the two sets sort in the same shape without sharing values.
         */
        public static final int screen_saver_1min = 2207;
        public static final int screen_saver_3min = 2208;
        public static final int screen_saver_5min = 2209;
        public static final int screen_saver_off = 2210;
        public static final int screen_saver_title = 2211;
        public static final int search_menu_title = 2212;
        public static final int seek_cost = 2213;
        public static final int seek_load_cost = 2214;
        public static final int settings = 2215;
        public static final int show_info = 2216;
        public static final int software_info_title = 2217;
        public static final int status_bar_notification_info_overflow = 2218;
        public static final int summary_collapsed_preference_list = 2219;
        /**
         * tcp_speed (2220) is far from rtp_byte_count and rtp_speed (2204, 2205) only because of
         * their first letters; nothing groups these speed-related strings together.
         */
        public static final int tcp_speed = 2220;
        /**
         * The time_calibration_ strings take 2221 to 2224; the related layout
         * activity_time_calibration is 1867 and the id calibrate_button is 1508, constants of
         * other kinds.
         */
        public static final int time_calibration_button = 2221;
        public static final int time_calibration_completion = 2222;
        public static final int time_calibration_confirmation = 2223;
        public static final int time_calibration_title = 2224;
        public static final int toggle_player = 2225;
        public static final int toggle_ratio = 2226;
        public static final int toggle_render = 2227;
        public static final int tracks = 2228;
        public static final int transcoding = 2229;
        /**
         * v7_preference_off (2230) and v7_preference_on (2231) follow transcoding and precede
         * v_cache, since '7' sorts before '_'.
         */
        public static final int v7_preference_off = 2230;
        public static final int v7_preference_on = 2231;
        public static final int v_cache = 2232;
        public static final int vdec = 2233;
        public static final int video_resolution_fhd = 2234;
        public static final int video_resolution_hd = 2235;
        public static final int video_resolution_sd = 2236;
        /**
         * white_balance_Tungsten (2237) comes before white_balance_auto (2238) because upper-case
         * 'T' (84) sorts before lower-case 'a' (97); the capital letter is part of the name and
         * must be kept to reference this field.
         */
        public static final int white_balance_Tungsten = 2237;
        public static final int white_balance_auto = 2238;
        public static final int white_balance_cloudy = 2239;
        public static final int white_balance_daylight = 2240;
        public static final int white_balance_fluorescent = 2241;
        /**
         * yes at 2242 is the last string; the style class starts at 2243.
         */
        public static final int yes = 2242;
    }
// Nested constant holders that map resource names to their numeric values.

    public static final class id {
        /**
         * View and tag IDs from 1426 to 1814, 389 in all; they start well above the last color
         * value, 1029, and these fields are written without spaces around '=', which has no effect
         * on the constants.
         */
        public static final int BaseQuickAdapter_databinding_support=1426;
        public static final int BaseQuickAdapter_dragging_support=1427;
        public static final int BaseQuickAdapter_swiping_support=1428;
        public static final int BaseQuickAdapter_viewholder_support=1429;
        public static final int about_app_name_text=1430;
        public static final int about_app_version_text=1431;
        public static final int about_icon_view=1432;
        public static final int accessibility_action_clickable_span=1433;
        /**
         * The accessibility custom action IDs sort as text, so _2 (1446) follows _19 (1445);
         * computing the ID for index n as _0 plus n fails from n equal to 2, since 1434 plus 2
         * gives 1436, which is _10.
         */
        public static final int accessibility_custom_action_0=1434;
        public static final int accessibility_custom_action_1=1435;
        public static final int accessibility_custom_action_10=1436;
        public static final int accessibility_custom_action_11=1437;
        public static final int accessibility_custom_action_12=1438;
        public static final int accessibility_custom_action_13=1439;
        public static final int accessibility_custom_action_14=1440;
        public static final int accessibility_custom_action_15=1441;
        public static final int accessibility_custom_action_16=1442;
        public static final int accessibility_custom_action_17=1443;
        public static final int accessibility_custom_action_18=1444;
        public static final int accessibility_custom_action_19=1445;
        public static final int accessibility_custom_action_2=1446;
        public static final int accessibility_custom_action_20=1447;
        public static final int accessibility_custom_action_21=1448;
        public static final int accessibility_custom_action_22=1449;
        public static final int accessibility_custom_action_23=1450;
        public static final int accessibility_custom_action_24=1451;
        public static final int accessibility_custom_action_25=1452;
        public static final int accessibility_custom_action_26=1453;
        public static final int accessibility_custom_action_27=1454;
        public static final int accessibility_custom_action_28=1455;
        public static final int accessibility_custom_action_29=1456;
        public static final int accessibility_custom_action_3=1457;
        public static final int accessibility_custom_action_30=1458;
        public static final int accessibility_custom_action_31=1459;
        public static final int accessibility_custom_action_4=1460;
        public static final int accessibility_custom_action_5=1461;
        public static final int accessibility_custom_action_6=1462;
        public static final int accessibility_custom_action_7=1463;
        public static final int accessibility_custom_action_8=1464;
        public static final int accessibility_custom_action_9=1465;
        /**
         * action0 (1466) sorts before action_bar (1467) because '0' (48) sorts before '_' (95);
         * the two are unrelated IDs despite the shared stem.
         */
        public static final int action0=1466;
        public static final int action_bar=1467;
        public static final int action_bar_activity_content=1468;
        public static final int action_bar_container=1469;
        public static final int action_bar_root=1470;
        public static final int action_bar_spinner=1471;
        public static final int action_bar_subtitle=1472;
        public static final int action_bar_title=1473;
        /**
         * action_browser, action_preview and action_settings (1474, 1484, 1485) are spread among
         * other action_ IDs by name alone; nothing here ties them to menu_bottom_navigation at
         * 1950.
         */
        public static final int action_browser=1474;
        public static final int action_container=1475;
        public static final int action_context_bar=1476;
        public static final int action_divider=1477;
        public static final int action_image=1478;
        public static final int action_menu_divider=1479;
        public static final int action_menu_presenter=1480;
        public static final int action_mode_bar=1481;
        public static final int action_mode_bar_stub=1482;
        public static final int action_mode_close_button=1483;
        public static final int action_preview=1484;
        public static final int action_settings=1485;
        public static final int action_text=1486;
        public static final int actions=1487;
        public static final int activity_chooser_view_content=1488;
        public static final int add=1489;
        public static final int alertTitle=1490;
        public static final int always=1491;
        public static final int async=1492;
        public static final int auto=1493;
        public static final int background=1494;
        public static final int backgroundView=1495;
        public static final int beginning=1496;
        public static final int blocking=1497;
        public static final int bottom=1498;
        public static final int bottomPanel=1499;
        public static final int bottom_view=1500;
        /**
         * The browser_ IDs, 1501 to 1506, pair photo and video button and number views by name
         * only; photo sorts before tab and video, so each pair is split.
         */
        public static final int browser_photo_button=1501;
        public static final int browser_photo_number=1502;
        public static final int browser_tab_layout=1503;
        public static final int browser_video_button=1504;
        public static final int browser_video_number=1505;
        public static final int browser_view_pager=1506;
        public static final int buttonPanel=1507;
        public static final int calibrate_button=1508;
        public static final int cancel_action=1509;
        /**
         * card_media_ IDs take 1510 to 1519 in name order; card_media_list_ entries sit between
         * delete and navigation because "list" sorts between "download" and "navigation".
         */
        public static final int card_media_back_button=1510;
        public static final int card_media_bottom_view=1511;
        public static final int card_media_delete_button=1512;
        public static final int card_media_download_button=1513;
        public static final int card_media_list_empty_textView=1514;
        public static final int card_media_list_listView=1515;
        public static final int card_media_list_swipeRefreshLayout=1516;
        public static final int card_media_navigation_bar=1517;
        public static final int card_media_navigation_title=1518;
        public static final int card_media_select_button=1519;
        public static final int center=1520;
        public static final int centerCrop=1521;
        public static final int centerInside=1522;
        public static final int checkbox=1523;
        public static final int checked=1524;
        public static final int chronometer=1525;
        public static final int collapseActionView=1526;
        public static final int container=1527;
        public static final int content=1528;
        public static final int contentPanel=1529;
        public static final int coordinator=1530;
        public static final int countdown_text_view=1531;
        public static final int custom=1532;
        public static final int customPanel=1533;
        public static final int dataBinding=1534;
        public static final int decor_content_parent=1535;
        public static final int default_activity_button=1536;
        public static final int delete_button=1537;
        public static final int design_bottom_sheet=1538;
        public static final int design_menu_item_action_area=1539;
        public static final int design_menu_item_action_area_stub=1540;
        public static final int design_menu_item_text=1541;
        public static final int design_navigation_view=1542;
        public static final int details_label=1543;
        public static final int dialog_button=1544;
        public static final int disableHome=1545;
        public static final int dismissView=1546;
        public static final int download_button=1547;
        public static final int downloadedImageView=1548;
        public static final int drawer_layout=1549;
        public static final int edit_query=1550;
        public static final int end=1551;
        public static final int end_padder=1552;
        public static final int expand_activities_button=1553;
        public static final int expanded_menu=1554;
        public static final int ffwd=1555;
        public static final int fill=1556;
        public static final int filled=1557;
        public static final int fitBottomStart=1558;
        public static final int fitCenter=1559;
        public static final int fitEnd=1560;
        public static final int fitStart=1561;
        public static final int fitXY=1562;
        public static final int fixed=1563;
        public static final int flash_view=1564;
        public static final int focusCrop=1565;
        /**
         * add (1489), always (1491), auto (1493) and similar short words are ordinary view IDs in
         * this class; the same words in XML attribute values are plain text, not these constants.
         */
        public static final int forever=1566;
        public static final int fragment_container_view_tag=1567;
        public static final int ghost_view=1568;
        public static final int glide_custom_view_target_tag=1569;
        public static final int gone=1570;
        public static final int group_divider=1571;
        public static final int home=1572;
        public static final int homeAsUp=1573;
        public static final int home_bottom_navigation=1574;
        public static final int home_view_pager=1575;
        public static final int hud_view=1576;
        public static final int icon=1577;
        public static final int icon_frame=1578;
        public static final int icon_group=1579;
        public static final int ifRoom=1580;
        public static final int image=1581;
        public static final int info=1582;
        /**
         * info_textView (1583) and info_text_View (1584) differ by one underscore and are
         * different IDs; 'V' (86) sorts before '_' (95), which places the first one lower, and
         * confusing the two looks up the wrong view.
         */
        public static final int info_textView=1583;
        public static final int info_text_View=1584;
        public static final int invisible=1585;
        public static final int italic=1586;
        public static final int item_touch_helper_previous_elevation=1587;
        public static final int iv_fullscreen=1588;
        public static final int iv_mute=1589;
        public static final int iv_play=1590;
        public static final int label=1591;
        public static final int labeled=1592;
        public static final int largeLabel=1593;
        public static final int left=1594;
        /**
         * line1 (1595) and line3 (1596) are adjacent because no line2 field exists in this class,
         * so an ID derived by adding one to line1 would give line3.
         */
        public static final int line1=1595;
        public static final int line3=1596;
        public static final int listMode=1597;
        public static final int list_item=1598;
        /**
         * The load_more_ IDs, 1599 to 1602, sort as load_complete, load_end, load_fail, loading,
         * which is not the order in which loading states occur.
         */
        public static final int load_more_load_complete_view=1599;
        public static final int load_more_load_end_view=1600;
        public static final int load_more_load_fail_view=1601;
        public static final int load_more_loading_view=1602;
        public static final int loading_progress=1603;
        public static final int loading_text=1604;
        public static final int masked=1605;
        public static final int media_actions=1606;
        public static final int mediacontroller_progress=1607;
        public static final int message=1608;
        public static final int middle=1609;
        public static final int mini=1610;
        public static final int mtrl_child_content_container=1611;
        public static final int mtrl_internal_children_alpha_tag=1612;
        public static final int multiply=1613;
        public static final int name=1614;
        public static final int navigation_dividing_line=1615;
        public static final int navigation_header_container=1616;
        /**
         * navigation_ IDs run 1615 to 1620; the left and right buttons (1617, 1618) are adjacent
         * by name, and navigation_title (1619) differs from card_media_navigation_title (1518).
         */
        public static final int navigation_left_button=1617;
        public static final int navigation_right_button=1618;
        public static final int navigation_title=1619;
        public static final int navigation_top_navigation_view=1620;
        public static final int never=1621;
        public static final int next=1622;
        public static final int none=1623;
        public static final int normal=1624;
        public static final int notification_background=1625;
        public static final int notification_main_column=1626;
        public static final int notification_main_column_container=1627;
        /**
         * off (1628) and on (1629) are ID constants, not boolean flags; their numbers carry no on
         * or off meaning.
         */
        public static final int off=1628;
        public static final int on=1629;
        public static final int onAttachStateChangeListener=1630;
        public static final int onDateChanged=1631;
        public static final int outline=1632;
        public static final int packed=1633;
        public static final int pager=1634;
        public static final int parallax=1635;
        public static final int parent=1636;
        public static final int parentPanel=1637;
        public static final int parent_matrix=1638;
        public static final int pause=1639;
        public static final int percent=1640;
        /**
         * The photo_burst_*_text_view IDs sort 10, 3, 5, off at 1641 to 1644, the same character
         * order as the photo_burst_ strings, so code pairing text views with strings must match
         * them by name.
         */
        public static final int photo_burst_10_text_view=1641;
        public static final int photo_burst_3_text_view=1642;
        public static final int photo_burst_5_text_view=1643;
        public static final int photo_burst_off_text_view=1644;
        /**
         * photo_resolution_*_text_view IDs take 1645 to 1649 in the order fhd, hd, qhd, sd, uhd,
         * matching the order of the photo_resolution_ strings at 2155 to 2159, yet the differences
         * between the two sets are not uniform across kinds.
         */
        public static final int photo_resolution_fhd_text_view=1645;
        public static final int photo_resolution_hd_text_view=1646;
        public static final int photo_resolution_qhd_text_view=1647;
        public static final int photo_resolution_sd_text_view=1648;
        public static final int photo_resolution_uhd_text_view=1649;
        /**
         * photo_timelapse_*_text_view IDs run 10s, 20s, 3s, 5s, off at 1650 to 1654, again by
         * characters and not by interval length.
         */
        public static final int photo_timelapse_10s_text_view=1650;
        public static final int photo_timelapse_20s_text_view=1651;
        public static final int photo_timelapse_3s_text_view=1652;
        public static final int photo_timelapse_5s_text_view=1653;
        public static final int photo_timelapse_off_text_view=1654;
        public static final int pin=1655;
        public static final int prev=1656;
        /**
         * The preview_ IDs span 1657 to 1670; preview_action_ and preview_select_ entries sort
         * apart from preview_quality_ and preview_resolution_ by their second word.
         */
        public static final int preview_action_photo=1657;
        public static final int preview_action_video=1658;
        public static final int preview_action_view=1659;
        public static final int preview_previewer_container=1660;
        public static final int preview_quality_button=1661;
        public static final int preview_quality_high_text_view=1662;
        public static final int preview_quality_low_text_view=1663;
        public static final int preview_quality_mid_text_view=1664;
        public static final int preview_resolution_button=1665;
        public static final int preview_resolution_hd_text_view=1666;
        public static final int preview_resolution_sd_text_view=1667;
        public static final int preview_select_photo=1668;
        public static final int preview_select_video=1669;
        public static final int preview_sound_button=1670;
        /**
         * previewer_ IDs run 1671 to 1684; previewer_video_stretch_button (1682) and
         * previewer_video_stretch_switch (1683) are two distinct views with adjacent values.
         */
        public static final int previewer_battery_image_view=1671;
        public static final int previewer_photo_burst_button=1672;
        public static final int previewer_photo_control_panel=1673;
        public static final int previewer_photo_resolution_button=1674;
        public static final int previewer_photo_stretch_button=1675;
        public static final int previewer_photo_timelapse_button=1676;
        public static final int previewer_photo_wb_button=1677;
        public static final int previewer_progress_bar=1678;
        public static final int previewer_top_control_panel=1679;
        public static final int previewer_video_control_panel=1680;
        public static final int previewer_video_resolution_button=1681;
        public static final int previewer_video_stretch_button=1682;
        /**
         * stretch (1740) is also an ID of its own further down, unrelated to the previewer stretch
         * IDs except by wording.
         */
        public static final int previewer_video_stretch_switch=1683;
        public static final int previewer_video_wb_button=1684;
        public static final int progressBar=1685;
        public static final int progress_circular=1686;
        public static final int progress_horizontal=1687;
        public static final int progress_view=1688;
        public static final int radio=1689;
        public static final int recording_image_view=1690;
        public static final int recycler_view=1691;
        public static final int repeatPlay=1692;
        public static final int rew=1693;
        public static final int right=1694;
        public static final int right_icon=1695;
        public static final int right_side=1696;
        public static final int save_image_matrix=1697;
        public static final int save_non_transition_alpha=1698;
        public static final int save_scale_type=1699;
        public static final int screen=1700;
        public static final int scrollIndicatorDown=1701;
        public static final int scrollIndicatorUp=1702;
        public static final int scrollView=1703;
        public static final int scrollable=1704;
        public static final int search_badge=1705;
        public static final int search_bar=1706;
        public static final int search_button=1707;
        public static final int search_close_btn=1708;
        public static final int search_edit_frame=1709;
        public static final int search_go_btn=1710;
        public static final int search_mag_icon=1711;
        public static final int search_plate=1712;
        public static final int search_src_text=1713;
        public static final int search_voice_btn=1714;
        public static final int seekbar=1715;
        public static final int seekbar_value=1716;
        public static final int select_all_button=1717;
        public static final int select_dialog_listview=1718;
        public static final int selected=1719;
        public static final int selectionButton=1720;
        /**
         * settings_fragment_container (1721) is a view ID; the layout fragment_settings is 1892, a
         * constant of another kind.
         */
        public static final int settings_fragment_container=1721;
        public static final int shortcut=1722;
        public static final int showCustom=1723;
        public static final int showHome=1724;
        public static final int showTitle=1725;
        public static final int smallLabel=1726;
        public static final int snackbar_action=1727;
        public static final int snackbar_text=1728;
        public static final int spacer=1729;
        public static final int special_effects_controller_view_tag=1730;
        public static final int spinner=1731;
        public static final int split_action_bar=1732;
        public static final int spread=1733;
        public static final int spread_inside=1734;
        public static final int src_atop=1735;
        public static final int src_in=1736;
        public static final int src_over=1737;
        public static final int start=1738;
        public static final int status_bar_latest_event_content=1739;
        public static final int stretch=1740;
        public static final int submenuarrow=1741;
        public static final int submit_area=1742;
        public static final int swipe_refresh_layout=1743;
        public static final int switchWidget=1744;
        public static final int tabMode=1745;
        public static final int table=1746;
        /**
         * The tag_ IDs, 1747 to 1759, sort by name alone, so accessibility tags sit next to
         * listener and transition tags.
         */
        public static final int tag_accessibility_actions=1747;
        public static final int tag_accessibility_clickable_spans=1748;
        public static final int tag_accessibility_heading=1749;
        public static final int tag_accessibility_pane_title=1750;
        public static final int tag_on_apply_window_listener=1751;
        public static final int tag_on_receive_content_listener=1752;
        public static final int tag_on_receive_content_mime_types=1753;
        public static final int tag_screen_reader_focusable=1754;
        public static final int tag_state_description=1755;
        public static final int tag_transition_group=1756;
        public static final int tag_unhandled_key_event_manager=1757;
        public static final int tag_unhandled_key_listeners=1758;
        public static final int tag_window_insets_animation_callback=1759;
        public static final int text=1760;
        public static final int text2=1761;
        public static final int textSpacerNoButtons=1762;
        public static final int textSpacerNoTitle=1763;
        public static final int textWatcher=1764;
        public static final int text_input_password_toggle=1765;
        public static final int textinput_counter=1766;
        public static final int textinput_error=1767;
        public static final int textinput_helper_text=1768;
        public static final int thumbnail=1769;
        public static final int time=1770;
        public static final int time_current=1771;
        public static final int time_textView=1772;
        public static final int time_view=1773;
        /**
         * id.title is 1774, while attr.title is 680 and styleable.Toolbar_title is 3955; these are
         * three constants that share a name fragment, and using the wrong nested class gives a
         * valid int that refers to something else.
         */
        public static final int title=1774;
        public static final int titleDividerNoCustom=1775;
        public static final int title_template=1776;
        public static final int toast_text_view=1777;
        public static final int toolbar=1778;
        public static final int top=1779;
        public static final int topPanel=1780;
        public static final int touch_outside=1781;
        public static final int transition_current_scene=1782;
        public static final int transition_layout_save=1783;
        public static final int transition_position=1784;
        public static final int transition_scene_layoutid_cache=1785;
        public static final int transition_transform=1786;
        public static final int tv_prompt=1787;
        public static final int unchecked=1788;
        public static final int uniform=1789;
        public static final int unlabeled=1790;
        public static final int up=1791;
        public static final int useLogo=1792;
        /**
         * The four utv*IconView IDs sort Bottom, Left, Right, Top at 1793 to 1796, alphabetical
         * rather than clockwise.
         */
        public static final int utvBottomIconView=1793;
        public static final int utvLeftIconView=1794;
        public static final int utvRightIconView=1795;
        public static final int utvTopIconView=1796;
        public static final int value=1797;
        public static final int video_resolution_hd_text_view=1798;
        public static final int video_resolution_sd_text_view=1799;
        public static final int video_view=1800;
        public static final int view_offset_helper=1801;
        public static final int view_tree_lifecycle_owner=1802;
        public static final int view_tree_saved_state_registry_owner=1803;
        public static final int view_tree_view_model_store_owner=1804;
        public static final int visible=1805;
        public static final int visible_removing_fragment_view_tag=1806;
        /**
         * white_balance_*_text_view IDs take 1807 to 1811 with lower-case tungsten, unlike the
         * string white_balance_Tungsten at 2237, so these names cannot be built from the string
         * names by adding a suffix.
         */
        public static final int white_balance_auto_text_view=1807;
        public static final int white_balance_cloudy_text_view=1808;
        public static final int white_balance_daylight_text_view=1809;
        public static final int white_balance_fluorescent_text_view=1810;
        public static final int white_balance_tungsten_text_view=1811;
        public static final int withText=1812;
        public static final int wrap=1813;
        /**
         * wrap_content (1814) is the last ID; the integer class continues at 1815.
         */
        public static final int wrap_content=1814;
    }

    /**
     * Integer resource constants from 1815 to 1830; as with every field here the value names the
     * resource, so abc_max_action_buttons being 1817 says nothing about how many buttons are
     * allowed.
     */
    public static final class integer {
        public static final int abc_config_activityDefaultDur=1815;
        public static final int abc_config_activityShortDur=1816;
        public static final int abc_max_action_buttons=1817;
        public static final int app_bar_elevation_anim_duration=1818;
        public static final int bottom_sheet_slide_duration=1819;
        public static final int cancel_button_image_alpha=1820;
        /**
         * config_tooltipAnimTime (1821) sorts after cancel_button_image_alpha because upper-case
         * letters inside a name still compare by character, and 'o' follows 'a'.
         */
        public static final int config_tooltipAnimTime=1821;
        public static final int design_snackbar_text_max_lines=1822;
        public static final int design_tab_indicator_anim_duration_ms=1823;
        /**
         * hide_password_duration (1824) and show_password_duration (1829) are separate constants,
         * five apart only because of the names between them.
         */
        public static final int hide_password_duration=1824;
        public static final int mtrl_btn_anim_delay_ms=1825;
        public static final int mtrl_btn_anim_duration_ms=1826;
        public static final int mtrl_chip_anim_duration=1827;
        public static final int mtrl_tab_indicator_anim_duration_ms=1828;
        public static final int show_password_duration=1829;
        /**
         * status_bar_notification_info_maxnum at 1830 closes the integer class; the layout class
         * starts at 1831.
         */
        public static final int status_bar_notification_info_maxnum=1830;
    }

    /**
     * Attribute constants, 71 to 199 and then 654 to 716; the values begin directly after the last
     * array value, 70, and the second run continues up to 716, right below the first bool value,
     * 717.
     */
    public static final class attr {
        /**
         * The action* attributes run 71 to 105; actionLayout (84) sits among them because
         * "actionL" sorts between "actionDropDownStyle" and "actionMenuTextAppearance".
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
        /**
         * actualImageResource, actualImageScaleType and actualImageUri (107 to 109) are three
         * attributes, adjacent only because of the shared prefix.
         */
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
        /**
         * attr.background is 129 while id.background is 1494; both are valid ints, and passing one
         * where the other is expected compiles without error.
         */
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
         * The behavior_ attributes take 138 to 143; behavior_overlapTop (141) sits between
         * hideable and peekHeight by name.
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
        /**
         * The box* attributes, 150 to 158, match the TextInputLayout box* styleable fields 3795 to
         * 3803 by name, but the two sets of values have no fixed relation.
         */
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
        /**
         * The card* attributes 172 to 177 and cardViewStyle 178 mirror CardView styleable names,
         * with cardViewStyle having no styleable counterpart in the CardView group.
         */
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
        /**
         * The chip* attributes run 187 to 199; chipGroupStyle (190) sorts between chipEndPadding
         * and chipIcon and has no field in the Chip or ChipGroup styleable groups.
         */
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
        /**
         * chipSpacingVertical at 199 is followed in the source by textAppearanceListItemSecondary
         * at 654, so the field count between two attributes cannot be used to compute either
         * value.
         */
        public static final int chipSpacingVertical = 199;


    /**
     * Written at a shallower indent but still inside the attr class, which only closes after
     * yesNoPreferenceStyle; code reads this field as R2.attr.textAppearanceListItemSecondary, and
     * AppCompatTheme_textAppearanceListItemSecondary (3038) is a different constant.
     */
    public static final int textAppearanceListItemSecondary = 654;

    public static final int textAppearanceListItemSmall = 655;

    public static final int textAppearanceOverline = 656;

    public static final int textAppearancePopupMenuHeader = 657;

    public static final int textAppearanceSearchResultSubtitle = 658;

    public static final int textAppearanceSearchResultTitle = 659;

    public static final int textAppearanceSmallPopupMenu = 660;

    /**
     * textAppearanceSubtitle1 and textAppearanceSubtitle2 (661, 662) sort by their final digit;
     * they appear only in attr, not in either theme styleable group.
     */
    public static final int textAppearanceSubtitle1 = 661;

    public static final int textAppearanceSubtitle2 = 662;

    public static final int textColorAlertDialogListItem = 663;

    public static final int textColorError = 664;

    public static final int textColorSearchUrl = 665;

    public static final int textEndPadding = 666;

    public static final int textInputStyle = 667;

    public static final int textLocale = 668;

    public static final int textStartPadding = 669;

    /**
     * attr.theme is 670, while styleable View_theme is 3968 and View_android_theme is 3965; the
     * attr value names the attribute itself, not a position within the View group.
     */
    public static final int theme = 670;

    public static final int thickness = 671;

    public static final int thumbTextPadding = 672;

    public static final int thumbTint = 673;

    public static final int thumbTintMode = 674;

    public static final int tickMark = 675;

    public static final int tickMarkTint = 676;

    public static final int tickMarkTintMode = 677;

    /**
     * tint (678) and tintMode (679) follow the tickMark* trio and precede title (680), all in
     * plain alphabetical order.
     */
    public static final int tint = 678;

    public static final int tintMode = 679;

    public static final int title = 680;

    public static final int titleEnabled = 681;

    /**
     * titleMargin and its five relatives take 682 to 687, in the same order as the Toolbar
     * styleable group, 3956 to 3961, so both sets keep titleMargins last.
     */
    public static final int titleMargin = 682;

    public static final int titleMarginBottom = 683;

    public static final int titleMarginEnd = 684;

    public static final int titleMarginStart = 685;

    public static final int titleMarginTop = 686;

    public static final int titleMargins = 687;

    public static final int titleTextAppearance = 688;

    public static final int titleTextColor = 689;

    public static final int titleTextStyle = 690;

    public static final int toolbarId = 691;

    public static final int toolbarNavigationButtonStyle = 692;

    public static final int toolbarStyle = 693;

    public static final int tooltipForegroundColor = 694;

    public static final int tooltipFrameBackground = 695;

    public static final int tooltipText = 696;

    public static final int track = 697;

    public static final int trackTint = 698;

    public static final int trackTintMode = 699;

    /**
     * ttcIndex (700) sorts after trackTintMode because "tt" follows "tr"; the value alone says
     * nothing about which font attribute it is.
     */
    public static final int ttcIndex = 700;

    public static final int useCompatPadding = 701;

    public static final int viewAspectRatio = 702;

    public static final int viewInflaterClass = 703;

    public static final int voiceIcon = 704;

    public static final int widgetLayout = 705;

    /**
     * The window* attributes run 706 to 715 in the same order as the window entries of the two
     * theme styleable groups, but none of the three sets of values lines up with another.
     */
    public static final int windowActionBar = 706;

    public static final int windowActionBarOverlay = 707;

    public static final int windowActionModeOverlay = 708;

    public static final int windowFixedHeightMajor = 709;

    public static final int windowFixedHeightMinor = 710;

    public static final int windowFixedWidthMajor = 711;

    public static final int windowFixedWidthMinor = 712;

    public static final int windowMinWidthMajor = 713;

    public static final int windowMinWidthMinor = 714;

    public static final int windowNoTitle = 715;

    /**
     * yesNoPreferenceStyle at 716 is the last attr value; the bool class begins at 717.
     */
    public static final int yesNoPreferenceStyle = 716;
    }

    /**
     * Ten bool resource constants, 717 to 726; each value names the resource and says nothing
     * about whether the flag is true or false.
     */
    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 717;
        /**
         * abc_action_bar_embed_tabs_pre_jb (718) follows abc_action_bar_embed_tabs (717) only
         * because the shorter name is its prefix.
         */
        public static final int abc_action_bar_embed_tabs_pre_jb = 718;
        public static final int abc_action_bar_expanded_action_views_exclusive = 719;
        public static final int abc_allow_stacked_button_bar = 720;
        public static final int abc_config_actionMenuItemAllCaps = 721;
        public static final int abc_config_allowActionMenuItemTextWithIcon = 722;
        public static final int abc_config_closeDialogWhenTouchOutside = 723;
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 724;
        /**
         * config_materialPreferenceIconSpaceReserved (725) and mtrl_btn_textappearance_all_caps
         * (726) are the only bools without the abc_ prefix.
         */
        public static final int config_materialPreferenceIconSpaceReserved = 725;
        public static final int mtrl_btn_textappearance_all_caps = 726;
    }

    /**
     * Color constants from 727 to 1029, 303 in all; the 142 capitalised color names come first,
     * 727 to 868, because every upper-case letter sorts before the lower-case names that follow.
     */
    public static final class color {
        public static final int AliceBlue = 727;
        public static final int AntiqueWhite = 728;
        public static final int Aqua = 729;
        public static final int Aquamarine = 730;
        public static final int Azure = 731;
        public static final int Beige = 732;
        public static final int Bisque = 733;
        /**
         * Black (734) and White (865) are resource identifiers; their numbers encode no red,
         * green, blue or alpha channels, so they must be resolved through the resources before
         * being drawn.
         */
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
         * Transparent (861) sorts among the named colors by its letter T and is unrelated to
         * transparent_dark (1029); Java names are case-sensitive, so both fields coexist.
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
         * From here the lower-case names begin; abc_ colors take 869 to 895, so a range check such
         * as value at least 869 happens to separate them from the capitalised names but is not a
         * rule anyone can rely on.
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
        /**
         * bottomBarIconTint and bottomBarTextColor (904, 905) sort between
         * background_material_light and bright_foreground_ entries, since "bot" sorts before "bri"
         * regardless of the capital letters later in the name.
         */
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
         * color.colorAccent is 918, while AppCompatTheme_colorAccent is 2984 and Theme_colorAccent
         * is 3869; the color constant names a color resource, the styleable ones name theme
         * attributes.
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
        /**
         * The material_grey_ colors sort 100, 300, 50, 600, 800, 850, 900, giving material_grey_50
         * the value 961 after material_grey_300 at 960, so value order does not match shade order.
         */
        public static final int material_blue_grey_800 = 954;
        public static final int material_blue_grey_900 = 955;
        public static final int material_blue_grey_950 = 956;
        public static final int material_deep_teal_200 = 957;
        public static final int material_deep_teal_500 = 958;
        public static final int material_grey_100 = 959;
        public static final int material_grey_300 = 960;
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
        /**
         * previewerBackground, previewerBottomViewBackground and previewerTopViewBackground take
         * 1000 to 1002, next to the previewer_ view IDs only in name, since those IDs are 1671
         * upward.
         */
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
         * transparent_dark at 1029 is the last color value; no field in R2 takes any value from
         * 1030 to 1425, where the id class begins.
         */
        public static final int transparent_dark = 1029;
    }
// Holds the attr, array and anim nested classes, which group integer resource IDs.
  public static final class anim {
    /**
     * Animation constants take the lowest values in R2, 1 to 31; abc_fade_in is 1, so no field
     * here is 0.
     */
    public static final int abc_fade_in = 1;

    public static final int abc_fade_out = 2;

    public static final int abc_grow_fade_in_from_bottom = 3;

    public static final int abc_popup_enter = 4;

    public static final int abc_popup_exit = 5;

    public static final int abc_shrink_fade_out_from_bottom = 6;

    public static final int abc_slide_in_bottom = 7;

    public static final int abc_slide_in_top = 8;

    public static final int abc_slide_out_bottom = 9;

    public static final int abc_slide_out_top = 10;

    public static final int abc_tooltip_enter = 11;

    public static final int abc_tooltip_exit = 12;

    /**
     * basepopup_fade_in (13) and basepopup_fade_out (14) follow the abc_ animations by name; 'i'
     * sorts before 'o', so every in variant shown gets the lower number of its pair.
     */
    public static final int basepopup_fade_in = 13;

    public static final int basepopup_fade_out = 14;

    /**
     * The btn_checkbox_ animations, 15 to 20, list the to_checked set before the to_unchecked set
     * because "c" sorts before "u".
     */
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 15;

    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 16;

    public static final int btn_checkbox_to_checked_icon_null_animation = 17;

    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 18;

    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 19;

    public static final int btn_checkbox_to_unchecked_icon_null_animation = 20;

    /**
     * The btn_radio_ animations list to_off (21 to 23) before to_on (24 to 26), since 'f' sorts
     * before 'n'; each state has the same three parts in the same order.
     */
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 21;

    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 22;

    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 23;

    public static final int btn_radio_to_on_mtrl_dot_group_animation = 24;

    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 25;

    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 26;

    /**
     * design_bottom_sheet_slide_in and slide_out (27, 28) and design_snackbar_in and out (29, 30)
     * follow the same in-before-out ordering.
     */
    public static final int design_bottom_sheet_slide_in = 27;

    public static final int design_bottom_sheet_slide_out = 28;

    public static final int design_snackbar_in = 29;

    public static final int design_snackbar_out = 30;

    /**
     * fragment_fast_out_extra_slow_in at 31 is the last animation; the array class continues at
     * 32.
     */
    public static final int fragment_fast_out_extra_slow_in = 31;
  }

  /**
   * Array resource constants from 32 to 70, following anim and preceding attr at 71; each value
   * names an array, not its length or contents.
   */
  public static final class array {
    /**
     * The twelve capitalised *Colors arrays take 32 to 43; AllColors sorts first by its letter A,
     * and the value implies nothing about its contents.
     */
    public static final int AllColors = 32;

    public static final int BlueColors = 33;

    public static final int BrownColors = 34;

    public static final int CyanColors = 35;

    public static final int GreenColors = 36;

    public static final int GreyColors = 37;

    public static final int OrangeColors = 38;

    public static final int PinkColors = 39;

    public static final int PurpleColors = 40;

    public static final int RedColors = 41;

    public static final int WhiteColors = 42;

    public static final int YellowColors = 43;

    /**
     * Nine pref_entries_ arrays, 44 to 52, for auto_shutdown, cyclic_record,
     * exposure_compensation, language, photo_quality, photo_resolution, screen_saver,
     * video_resolution and white_balance; "entries" sorts before "entry_" because 'i' precedes
     * 'y'.
     */
    public static final int pref_entries_auto_shutdown = 44;

    public static final int pref_entries_cyclic_record = 45;

    public static final int pref_entries_exposure_compensation = 46;

    public static final int pref_entries_language = 47;

    public static final int pref_entries_photo_quality = 48;

    public static final int pref_entries_photo_resolution = 49;

    public static final int pref_entries_screen_saver = 50;

    public static final int pref_entries_video_resolution = 51;

    public static final int pref_entries_white_balance = 52;

    /**
     * The nine pref_entry_summaries_ arrays take 53 to 61 in the same setting order, so each is
     * its entries array plus 9, for example language 47 and 56; that offset follows from the
     * current names and must not replace a lookup by name.
     */
    public static final int pref_entry_summaries_auto_shutdown = 53;

    public static final int pref_entry_summaries_cyclic_record = 54;

    public static final int pref_entry_summaries_exposure_compensation = 55;

    public static final int pref_entry_summaries_language = 56;

    public static final int pref_entry_summaries_photo_quality = 57;

    public static final int pref_entry_summaries_photo_resolution = 58;

    public static final int pref_entry_summaries_screen_saver = 59;

    public static final int pref_entry_summaries_video_resolution = 60;

    public static final int pref_entry_summaries_white_balance = 61;

    /**
     * The nine pref_entry_values_ arrays take 62 to 70, each its entries array plus 18, for
     * example auto_shutdown 44 and 62 or white_balance 52 and 70; adding one more array anywhere
     * between these names would break any code that relies on the offset.
     */
    public static final int pref_entry_values_auto_shutdown = 62;

    public static final int pref_entry_values_cyclic_record = 63;

    public static final int pref_entry_values_exposure_compensation = 64;

    public static final int pref_entry_values_language = 65;

    public static final int pref_entry_values_photo_quality = 66;

    public static final int pref_entry_values_photo_resolution = 67;

    public static final int pref_entry_values_screen_saver = 68;

    public static final int pref_entry_values_video_resolution = 69;

    public static final int pref_entry_values_white_balance = 70;
  }
}
