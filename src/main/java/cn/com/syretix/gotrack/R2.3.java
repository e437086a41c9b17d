package cn.com.syretix.gotrack;

/**
 * Every field in this class is a public static final int with a literal value, so it is a
 * compile-time constant. Java copies such values into every class that uses them, including switch
 * case labels and annotation arguments, which accept only constants. If a number changes here,
 * each class that reads it must be recompiled, or it keeps the old value. The numbers form one
 * unbroken ascending run across all nested groups: layout, then menu, then string. No value is
 * used twice, so one int maps back to exactly one name whatever its group.
 */
public final class R2 {

    /**
     * Layout names hold 1831 through 1949, one per entry in alphabetical order of name. That is
     * 1949 - 1831 + 1 = 119 entries. A new name placed in the middle would push every later value,
     * and the first menu value, up by one. Check the whole run before editing by hand, so no two
     * names end up sharing a number.
     */
    public static final class layout {
        /**
         * The lowest value in the class. Nothing below 1831 appears here, so a lookup keyed on
         * these ints can treat 1831 as its start.
         */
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
        public static final int activity_about = 1860;
        public static final int activity_home = 1861;
        public static final int activity_local_media_grid = 1862;
        public static final int activity_media_play = 1863;
        public static final int activity_player = 1864;
        public static final int activity_remote_media_grid = 1865;
        public static final int activity_remote_video_list = 1866;
        public static final int activity_time_calibration = 1867;
        public static final int brvah_quick_view_load_more = 1868;
        public static final int card_local_media = 1869;
        public static final int card_remote_media = 1870;
        public static final int custom_dialog = 1871;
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
        public static final int media_controller = 1897;
        public static final int media_controller_2 = 1898;
        public static final int mtrl_layout_snackbar = 1899;
        public static final int mtrl_layout_snackbar_include = 1900;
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
        public static final int popup_photo_burst = 1917;
        public static final int popup_photo_resolution = 1918;
        public static final int popup_photo_timelapse = 1919;
        public static final int popup_preview_quality = 1920;
        public static final int popup_preview_resolution = 1921;
        public static final int popup_video_resolution = 1922;
        public static final int popup_white_balance = 1923;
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
        public static final int rxffmpeg_player_controller = 1940;
        public static final int select_dialog_item_material = 1941;
        public static final int select_dialog_multichoice_material = 1942;
        public static final int select_dialog_singlechoice_material = 1943;
        public static final int support_simple_spinner_dropdown_item = 1944;
        public static final int table_media_info = 1945;
        public static final int table_media_info_row1 = 1946;
        public static final int table_media_info_row2 = 1947;
        public static final int table_media_info_section = 1948;
        public static final int utils_toast_view = 1949;
    }

    /**
     * The only menu entry sits in the gap between the last layout value (1949) and the first
     * string value (1951). Adding a second menu entry needs a free number, which means shifting
     * the string run.
     */
    public static final class menu {
        /**
         * 1950 is exactly one past the last layout value, so the layout and menu runs touch with
         * no gap.
         */
        public static final int menu_bottom_navigation = 1950;
    }

    /**
     * String names hold 1951 through 2242, which is 2242 - 1951 + 1 = 292 entries. Names are
     * ordered by character code, not ignoring case. That is why the names starting with N_A,
     * TrackType_ and VideoView_ come before a_cache. Following that ordering keeps each number one
     * more than the one before.
     */
    public static final class string {
        /**
         * The first string value, one past the menu value 1950.
         */
        public static final int N_A = 1951;
        public static final int TrackType_audio = 1952;
        public static final int TrackType_metadata = 1953;
        public static final int TrackType_subtitle = 1954;
        public static final int TrackType_timedtext = 1955;
        public static final int TrackType_unknown = 1956;
        public static final int TrackType_video = 1957;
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
        public static final int common_cyclic_record = 2033;
        public static final int common_cyclic_record_10min = 2034;
        public static final int common_cyclic_record_1min = 2035;
        public static final int common_cyclic_record_2min = 2036;
        public static final int common_cyclic_record_3min = 2037;
        public static final int common_cyclic_record_5min = 2038;
        public static final int common_cyclic_record_off = 2039;
        public static final int common_date_stamp = 2040;
        public static final int common_exposure_compensation = 2041;
        public static final int common_exposure_compensation_1 = 2042;
        public static final int common_exposure_compensation_2 = 2043;
        public static final int common_exposure_compensation_3 = 2044;
        public static final int common_exposure_compensation_4 = 2045;
        public static final int common_exposure_compensation_5 = 2046;
        public static final int common_motion_detection = 2047;
        public static final int common_photo_quality = 2048;
        public static final int common_photo_quality_high = 2049;
        public static final int common_photo_quality_low = 2050;
        public static final int common_photo_quality_mid = 2051;
        public static final int common_photo_resolution = 2052;
        public static final int common_photo_resolution_fhd = 2053;
        public static final int common_photo_resolution_hd = 2054;
        public static final int common_photo_resolution_qhd = 2055;
        public static final int common_photo_resolution_sd = 2056;
        public static final int common_photo_resolution_uhd = 2057;
        public static final int common_settings_title = 2058;
        public static final int common_video_resolution = 2059;
        public static final int common_video_resolution_fhd = 2060;
        public static final int common_video_resolution_hd = 2061;
        public static final int common_video_resolution_sd = 2062;
        public static final int common_video_sound = 2063;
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
        public static final int photo_burst_10 = 2151;
        public static final int photo_burst_3 = 2152;
        public static final int photo_burst_5 = 2153;
        public static final int photo_burst_off = 2154;
        public static final int photo_resolution_fhd = 2155;
        public static final int photo_resolution_hd = 2156;
        public static final int photo_resolution_qhd = 2157;
        public static final int photo_resolution_sd = 2158;
        public static final int photo_resolution_uhd = 2159;
        public static final int photo_timelapse_10s = 2160;
        public static final int photo_timelapse_20s = 2161;
        public static final int photo_timelapse_3s = 2162;
        public static final int photo_timelapse_5s = 2163;
        public static final int photo_timelapse_off = 2164;
        /**
         * The pref_key_ entries are ints here like every other name. They identify a string
         * resource, and are not the preference key text itself. Code that needs the key must turn
         * the int into its text before using it as a key.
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
        public static final int tcp_speed = 2220;
        public static final int time_calibration_button = 2221;
        public static final int time_calibration_completion = 2222;
        public static final int time_calibration_confirmation = 2223;
        public static final int time_calibration_title = 2224;
        public static final int toggle_player = 2225;
        public static final int toggle_ratio = 2226;
        public static final int toggle_render = 2227;
        public static final int tracks = 2228;
        public static final int transcoding = 2229;
        public static final int v7_preference_off = 2230;
        public static final int v7_preference_on = 2231;
        public static final int v_cache = 2232;
        public static final int vdec = 2233;
        public static final int video_resolution_fhd = 2234;
        public static final int video_resolution_hd = 2235;
        public static final int video_resolution_sd = 2236;
        /**
         * white_balance_Tungsten keeps its capital T, while common_white_balance_tungsten is lower
         * case. The two are separate names with separate values (2237 and 2069), so a reference
         * must use the exact spelling.
         */
        public static final int white_balance_Tungsten = 2237;
        public static final int white_balance_auto = 2238;
        public static final int white_balance_cloudy = 2239;
        public static final int white_balance_daylight = 2240;
        public static final int white_balance_fluorescent = 2241;
        /**
         * The highest value in the class. Any new entry placed after yes would take 2243.
         */
        public static final int yes = 2242;
    }
}
