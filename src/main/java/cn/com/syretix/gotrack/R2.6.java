package cn.com.syretix.gotrack;

// Holds the attr, array and anim nested classes, which group integer resource IDs.
public final class R2 {
  /**
   * Each value is a compile-time constant, so callers copy the number into their own class files.
   * Changing a value here has no effect on code compiled against the old one until that code is
   * rebuilt. Values here run 1 to 31, and array continues at 32, so the IDs in this file never
   * repeat across the nested classes.
   */
  public static final class anim {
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

    public static final int basepopup_fade_in = 13;

    public static final int basepopup_fade_out = 14;

    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 15;

    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 16;

    public static final int btn_checkbox_to_checked_icon_null_animation = 17;

    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 18;

    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 19;

    public static final int btn_checkbox_to_unchecked_icon_null_animation = 20;

    public static final int btn_radio_to_off_mtrl_dot_group_animation = 21;

    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 22;

    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 23;

    public static final int btn_radio_to_on_mtrl_dot_group_animation = 24;

    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 25;

    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 26;

    public static final int design_bottom_sheet_slide_in = 27;

    public static final int design_bottom_sheet_slide_out = 28;

    public static final int design_snackbar_in = 29;

    public static final int design_snackbar_out = 30;

    public static final int fragment_fast_out_extra_slow_in = 31;
  }

  /**
   * The values continue straight on from anim, from 32 up to 70. Because the IDs here are unique,
   * a single switch over these constants can tell an array ID apart from an anim ID without
   * knowing which class it came from.
   */
  public static final class array {
    /**
     * The twelve colour groups take 32 to 43, with AllColors first and the rest in alphabetical
     * order.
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
     * The pref arrays come in three blocks of nine: entries, summaries and values. Each block
     * lists the same settings in the same order, so each block starts 9 above the one before. For
     * example, auto_shutdown is 44 for entries, 53 for summaries and 62 for values. Adding a
     * setting to one block without the other two breaks this fixed offset.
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
     * This block has the same settings in the same order as the entries block, offset by 9.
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
     * This block has the same order again, offset by 18 from the entries block, ending at 70.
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

  /**
   * The IDs here start at 654, not at 71, so the numbers are not contiguous with array. Code must
   * never derive an attr ID from an array ID, or the reverse, by arithmetic. Within this class the
   * values do rise by one per line, from 654 to 716.
   */
  public static final class attr {
    public static final int textAppearanceListItemSecondary = 654;

    public static final int textAppearanceListItemSmall = 655;

    public static final int textAppearanceOverline = 656;

    public static final int textAppearancePopupMenuHeader = 657;

    public static final int textAppearanceSearchResultSubtitle = 658;

    public static final int textAppearanceSearchResultTitle = 659;

    public static final int textAppearanceSmallPopupMenu = 660;

    public static final int textAppearanceSubtitle1 = 661;

    public static final int textAppearanceSubtitle2 = 662;

    public static final int textColorAlertDialogListItem = 663;

    public static final int textColorError = 664;

    public static final int textColorSearchUrl = 665;

    public static final int textEndPadding = 666;

    public static final int textInputStyle = 667;

    public static final int textLocale = 668;

    public static final int textStartPadding = 669;

    public static final int theme = 670;

    public static final int thickness = 671;

    public static final int thumbTextPadding = 672;

    public static final int thumbTint = 673;

    public static final int thumbTintMode = 674;

    public static final int tickMark = 675;

    public static final int tickMarkTint = 676;

    public static final int tickMarkTintMode = 677;

    public static final int tint = 678;

    public static final int tintMode = 679;

    public static final int title = 680;

    public static final int titleEnabled = 681;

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

    public static final int ttcIndex = 700;

    public static final int useCompatPadding = 701;

    public static final int viewAspectRatio = 702;

    public static final int viewInflaterClass = 703;

    public static final int voiceIcon = 704;

    public static final int widgetLayout = 705;

    /**
     * The four window action flags take 706 to 708 in a row, followed by the four fixed-size
     * dimensions at 709 to 712.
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

    public static final int yesNoPreferenceStyle = 716;
  }
}
