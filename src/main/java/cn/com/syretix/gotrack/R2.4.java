package cn.com.syretix.gotrack;

// Nested constant holders that map resource names to their numeric values.
public final class R2 {

    /**
     * Values here run without a gap from 1426 to 1814, which makes 389 names. The integer group
     * below picks up at 1815, so no two constants in this file share a value. A new name must take
     * a value that is not already used in either group.
     */
    public static final class id {
        /**
         * Entries are ordered by plain character comparison, and each value is one more than the
         * one above. Upper-case names such as the BaseQuickAdapter ones therefore come before all
         * lower-case names. Inserting a name in order shifts every later value by one.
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
         * Digits are compared as characters, not as numbers, so action_10 through action_19 sit
         * between action_1 and action_2. The values follow that order, so the trailing number in a
         * name says nothing about its value. For example, action_2 is 1446, while action_10 is
         * 1436.
         */
        public static final int accessibility_custom_action_0=1434;
        public static final int accessibility_custom_action_1=1435;
        /**
         * These are static final ints set to literals, which makes them compile-time constants.
         * Java copies such constants into every class that reads them. After a value changes, all
         * users must be recompiled, or they keep the old number.
         */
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
         * Because each value is a constant expression, these names can be used as case labels in a
         * switch. That only works while the values stay distinct. Two equal values in one switch
         * would not compile.
         */
        public static final int action0=1466;
        public static final int action_bar=1467;
        public static final int action_bar_activity_content=1468;
        public static final int action_bar_container=1469;
        public static final int action_bar_root=1470;
        public static final int action_bar_spinner=1471;
        public static final int action_bar_subtitle=1472;
        public static final int action_bar_title=1473;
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
        /**
         * Names keep their mixed case exactly as written, and lookups by name are case-sensitive.
         * alertTitle and a lower-case alerttitle would be two separate entries.
         */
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
        public static final int browser_photo_button=1501;
        public static final int browser_photo_number=1502;
        public static final int browser_tab_layout=1503;
        public static final int browser_video_button=1504;
        public static final int browser_video_number=1505;
        public static final int browser_view_pager=1506;
        public static final int buttonPanel=1507;
        public static final int calibrate_button=1508;
        public static final int cancel_action=1509;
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
         * info_textView and info_text_View below are separate names with separate values, 1583 and
         * 1584. Code that confuses one for the other still compiles, because both are plain ints.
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
         * line1 and line3 take consecutive values, 1595 and 1596, because no name sorts between
         * them. Consecutive values do not mean the names belong together.
         */
        public static final int line1=1595;
        public static final int line3=1596;
        public static final int listMode=1597;
        public static final int list_item=1598;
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
         * The photo_burst names sort by character, so photo_burst_10 comes before photo_burst_3.
         * Their values follow that same order, not the size of the number in the name.
         */
        public static final int photo_burst_10_text_view=1641;
        public static final int photo_burst_3_text_view=1642;
        public static final int photo_burst_5_text_view=1643;
        public static final int photo_burst_off_text_view=1644;
        public static final int photo_resolution_fhd_text_view=1645;
        public static final int photo_resolution_hd_text_view=1646;
        public static final int photo_resolution_qhd_text_view=1647;
        public static final int photo_resolution_sd_text_view=1648;
        public static final int photo_resolution_uhd_text_view=1649;
        /**
         * photo_timelapse_10s and photo_timelapse_20s get smaller values than photo_timelapse_3s.
         * This is the same character ordering seen in the burst entries above.
         */
        public static final int photo_timelapse_10s_text_view=1650;
        public static final int photo_timelapse_20s_text_view=1651;
        public static final int photo_timelapse_3s_text_view=1652;
        public static final int photo_timelapse_5s_text_view=1653;
        public static final int photo_timelapse_off_text_view=1654;
        public static final int pin=1655;
        public static final int prev=1656;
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
        public static final int white_balance_auto_text_view=1807;
        public static final int white_balance_cloudy_text_view=1808;
        public static final int white_balance_daylight_text_view=1809;
        public static final int white_balance_fluorescent_text_view=1810;
        public static final int white_balance_tungsten_text_view=1811;
        public static final int withText=1812;
        public static final int wrap=1813;
        /**
         * wrap_content closes the id group at 1814. Any id added after it would take 1815, which
         * the integer group already uses.
         */
        public static final int wrap_content=1814;
    }

    /**
     * This group continues the same numbering, from 1815 to 1830, which makes 16 names. Each value
     * is only a numeric label for its name. Nothing in this file ties it to any other quantity.
     */
    public static final class integer {
        /**
         * abc_config_activityDefaultDur sorts before abc_config_activityShortDur because 'D' comes
         * before 'S' in character order. Their values, 1815 and 1816, follow that order.
         */
        public static final int abc_config_activityDefaultDur=1815;
        public static final int abc_config_activityShortDur=1816;
        public static final int abc_max_action_buttons=1817;
        public static final int app_bar_elevation_anim_duration=1818;
        public static final int bottom_sheet_slide_duration=1819;
        public static final int cancel_button_image_alpha=1820;
        public static final int config_tooltipAnimTime=1821;
        public static final int design_snackbar_text_max_lines=1822;
        public static final int design_tab_indicator_anim_duration_ms=1823;
        public static final int hide_password_duration=1824;
        public static final int mtrl_btn_anim_delay_ms=1825;
        public static final int mtrl_btn_anim_duration_ms=1826;
        public static final int mtrl_chip_anim_duration=1827;
        public static final int mtrl_tab_indicator_anim_duration_ms=1828;
        public static final int show_password_duration=1829;
        /**
         * This is the last value in the file, 1830. A name added anywhere above it moves this one,
         * and every name below the insertion point, up by one.
         */
        public static final int status_bar_notification_info_maxnum=1830;
    }
}
