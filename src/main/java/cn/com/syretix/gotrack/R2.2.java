package cn.com.syretix.gotrack;

/**
 * Holds only static final int constants, so every value is a compile-time constant that Java
 * copies into each class using it. Editing a number here does not reach already-compiled callers
 * until they are recompiled too. Being constant expressions, these values can also serve as
 * annotation arguments and switch case labels, where non-final fields would be rejected.
 */
public final class R2 {
    /**
     * Each value is a flat index under one name prefix per group, such as SwitchPreference_,
     * TabLayout_ or Toolbar_. Within this class the numbers are unique and form one gap-free run
     * from 3729 to 3974. Adding or removing an entry without renumbering would break that run and
     * could make two names collide.
     */
    public static final class styleable {
        /**
         * Entries are sorted by name, not by value. This SwitchPreferenceCompat group (3739 to
         * 3748) comes before SwitchPreference (3729 to 3738) in the text but follows it
         * numerically. Looking for the next free number by reading down the file will therefore
         * give a wrong answer.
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
         * TabItem has three entries, 3749 to 3751, and sits directly after
         * SwitchPreferenceCompat's last value, 3748.
         */
        public static final int TabItem_android_icon = 3749;
        public static final int TabItem_android_layout = 3750;
        public static final int TabItem_android_text = 3751;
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
         * TextAppearance takes 3777 to 3792, sixteen consecutive values. The android_ entries are
         * numbered before the unprefixed ones, following the name sort.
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
         * TextInputLayout runs from 3793 to 3820, so Theme_ must begin at 3821.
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
         * ThemeEnforcement (3931 to 3933) is listed before Theme_ because of the name sort.
         * Numerically it follows Theme_windowNoTitle (3930) and precedes Toolbar_ (3934). Moving
         * these lines does not change any value, since only the literals matter.
         */
        public static final int ThemeEnforcement_android_textAppearance = 3931;
        public static final int ThemeEnforcement_enforceMaterialTheme = 3932;
        public static final int ThemeEnforcement_enforceTextAppearance = 3933;
        /**
         * Theme_ is the largest group, with 110 values from 3821 to 3930. Its android_ entries
         * (3856, 3857) fall in the middle of the run, wherever the name sort places them.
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
         * Toolbar continues directly after ThemeEnforcement's 3933, so the two groups are adjacent
         * in value even though they are far apart in the listing.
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
        public static final int Toolbar_titleMargin = 3956;
        public static final int Toolbar_titleMarginBottom = 3957;
        public static final int Toolbar_titleMarginEnd = 3958;
        public static final int Toolbar_titleMarginStart = 3959;
        public static final int Toolbar_titleMarginTop = 3960;
        public static final int Toolbar_titleMargins = 3961;
        public static final int Toolbar_titleTextAppearance = 3962;
        public static final int Toolbar_titleTextColor = 3963;
        /**
         * The View group (3964 to 3968) is followed by ViewBackgroundHelper and ViewStubCompat.
         * The class ends at 3974 with ViewStubCompat_android_layout, the highest value here.
         */
        public static final int View_android_focusable = 3964;
        public static final int View_android_theme = 3965;
        public static final int View_paddingEnd = 3966;
        public static final int View_paddingStart = 3967;
        public static final int View_theme = 3968;
        public static final int ViewBackgroundHelper_android_background = 3969;
        public static final int ViewBackgroundHelper_backgroundTint = 3970;
        public static final int ViewBackgroundHelper_backgroundTintMode = 3971;
        public static final int ViewStubCompat_android_id = 3972;
        public static final int ViewStubCompat_android_inflatedId = 3973;
        public static final int ViewStubCompat_android_layout = 3974;
    }

    /**
     * A separate numbering space from styleable, running 2243 to 2307 with no gaps. Values are
     * only unique within this class, so a style value and a styleable value are never meant to be
     * compared with each other.
     */
    public static final class style {
        /**
         * ActivityTranslucent is the only name here without a library-style prefix. It still falls
         * in sorted order, with the lowest value, 2243.
         */
        public static final int ActivityTranslucent = 2243;
        public static final int AlertDialog_AppCompat = 2244;
        public static final int AlertDialog_AppCompat_Light = 2245;
        public static final int Animation_AppCompat_Dialog = 2246;
        public static final int Animation_AppCompat_DropDownUp = 2247;
        public static final int Animation_AppCompat_Tooltip = 2248;
        public static final int Animation_Design_BottomSheetDialog = 2249;
        /**
         * The Base_ entries start at 2250, right after Animation_Design_BottomSheetDialog (2249).
         * Sorting by name keeps Base_ contiguous after the unprefixed AlertDialog_ and Animation_
         * groups.
         */
        public static final int Base_AlertDialog_AppCompat = 2250;
        public static final int Base_AlertDialog_AppCompat_Light = 2251;
        public static final int Base_Animation_AppCompat_Dialog = 2252;
        public static final int Base_Animation_AppCompat_DropDownUp = 2253;
        public static final int Base_Animation_AppCompat_Tooltip = 2254;
        /**
         * Base_CardView (2255) sits between the Base_Animation_ and Base_DialogWindowTitle entries
         * only because of the alphabetical order.
         */
        public static final int Base_CardView = 2255;
        /**
         * Base_DialogWindowTitleBackground_AppCompat comes before
         * Base_DialogWindowTitle_AppCompat. The sort here places the longer name first, so it gets
         * the smaller number: 2256 before 2257.
         */
        public static final int Base_DialogWindowTitleBackground_AppCompat = 2256;
        public static final int Base_DialogWindowTitle_AppCompat = 2257;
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
         * The Light_Widget_PopupMenu entries (2271, 2272) are ordered by their full names. That
         * places them between Large_Inverse and Medium rather than next to the other
         * Widget_PopupMenu styles at 2298 to 2300.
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
         * Base_TextAppearance_Widget_ (2303 to 2305) is a different prefix from
         * Base_TextAppearance_AppCompat_Widget_ (2286 to 2302). Both groups must be updated
         * separately.
         */
        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2303;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2304;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 2305;
        /**
         * Base_ThemeOverlay_AppCompat_ActionBar (2307) is the highest value in this class. A new
         * entry sorted after it would take 2308, as long as the gap-free numbering is kept.
         */
        public static final int Base_ThemeOverlay_AppCompat = 2306;
        public static final int Base_ThemeOverlay_AppCompat_ActionBar = 2307;
    }
}
