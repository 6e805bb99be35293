package cn.cyteza.mycoupon.ui;

import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;

/**
 * Holds int constants grouped by resource kind in nested classes. Every field is static final with
 * a literal value, so each one is a compile-time constant. The compiler copies the number into
 * every class that reads it. If a value here changes, callers compiled earlier keep the old number
 * until they are rebuilt too.
 */
public final class R2 {

    /**
     * Dimension constants. Because they are compile-time constants, they can serve as switch case
     * labels and as annotation arguments, which a plain static field read at runtime could not.
     * There are 96 entries here, running from 1656 to 1751.
     */
    public static final class dimen {
        @DimenRes
        public static final int abc_action_bar_content_inset_material = 1656;
        @DimenRes
        public static final int abc_action_bar_content_inset_with_nav = 1657;
        @DimenRes
        public static final int abc_action_bar_default_height_material = 1658;
        @DimenRes
        public static final int abc_action_bar_default_padding_end_material = 1659;
        @DimenRes
        public static final int abc_action_bar_default_padding_start_material = 1660;
        @DimenRes
        public static final int abc_action_bar_elevation_material = 1661;
        @DimenRes
        public static final int abc_action_bar_icon_vertical_padding_material = 1662;
        @DimenRes
        public static final int abc_action_bar_overflow_padding_end_material = 1663;
        @DimenRes
        public static final int abc_action_bar_overflow_padding_start_material = 1664;
        @DimenRes
        public static final int abc_action_bar_stacked_max_height = 1665;
        @DimenRes
        public static final int abc_action_bar_stacked_tab_max_width = 1666;
        @DimenRes
        public static final int abc_action_bar_subtitle_bottom_margin_material = 1667;
        @DimenRes
        public static final int abc_action_bar_subtitle_top_margin_material = 1668;
        @DimenRes
        public static final int abc_action_button_min_height_material = 1669;
        @DimenRes
        public static final int abc_action_button_min_width_material = 1670;
        @DimenRes
        public static final int abc_action_button_min_width_overflow_material = 1671;
        @DimenRes
        public static final int abc_alert_dialog_button_bar_height = 1672;
        @DimenRes
        public static final int abc_alert_dialog_button_dimen = 1673;
        @DimenRes
        public static final int abc_button_inset_horizontal_material = 1674;
        @DimenRes
        public static final int abc_button_inset_vertical_material = 1675;
        @DimenRes
        public static final int abc_button_padding_horizontal_material = 1676;
        @DimenRes
        public static final int abc_button_padding_vertical_material = 1677;
        @DimenRes
        public static final int abc_cascading_menus_min_smallest_width = 1678;
        /**
         * The mixed-case name stands as written. A field name is only a Java identifier, and
         * renaming it breaks every caller that refers to it by this name.
         */
        @DimenRes
        public static final int abc_config_prefDialogWidth = 1679;
        @DimenRes
        public static final int abc_control_corner_material = 1680;
        @DimenRes
        public static final int abc_control_inset_material = 1681;
        @DimenRes
        public static final int abc_control_padding_material = 1682;
        @DimenRes
        public static final int abc_dialog_corner_radius_material = 1683;
        @DimenRes
        public static final int abc_dialog_fixed_height_major = 1684;
        @DimenRes
        public static final int abc_dialog_fixed_height_minor = 1685;
        @DimenRes
        public static final int abc_dialog_fixed_width_major = 1686;
        @DimenRes
        public static final int abc_dialog_fixed_width_minor = 1687;
        @DimenRes
        public static final int abc_dialog_list_padding_bottom_no_buttons = 1688;
        @DimenRes
        public static final int abc_dialog_list_padding_top_no_title = 1689;
        @DimenRes
        public static final int abc_dialog_min_width_major = 1690;
        @DimenRes
        public static final int abc_dialog_min_width_minor = 1691;
        @DimenRes
        public static final int abc_dialog_padding_material = 1692;
        @DimenRes
        public static final int abc_dialog_padding_top_material = 1693;
        @DimenRes
        public static final int abc_dialog_title_divider_material = 1694;
        @DimenRes
        public static final int abc_disabled_alpha_material_dark = 1695;
        @DimenRes
        public static final int abc_disabled_alpha_material_light = 1696;
        @DimenRes
        public static final int abc_dropdownitem_icon_width = 1697;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_left = 1698;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_right = 1699;
        @DimenRes
        public static final int abc_edit_text_inset_bottom_material = 1700;
        @DimenRes
        public static final int abc_edit_text_inset_horizontal_material = 1701;
        @DimenRes
        public static final int abc_edit_text_inset_top_material = 1702;
        @DimenRes
        public static final int abc_floating_window_z = 1703;
        @DimenRes
        public static final int abc_list_item_height_large_material = 1704;
        @DimenRes
        public static final int abc_list_item_height_material = 1705;
        @DimenRes
        public static final int abc_list_item_height_small_material = 1706;
        @DimenRes
        public static final int abc_list_item_padding_horizontal_material = 1707;
        @DimenRes
        public static final int abc_panel_menu_list_width = 1708;
        @DimenRes
        public static final int abc_progress_bar_height_material = 1709;
        @DimenRes
        public static final int abc_search_view_preferred_height = 1710;
        @DimenRes
        public static final int abc_search_view_preferred_width = 1711;
        @DimenRes
        public static final int abc_seekbar_track_background_height_material = 1712;
        @DimenRes
        public static final int abc_seekbar_track_progress_height_material = 1713;
        @DimenRes
        public static final int abc_select_dialog_padding_start_material = 1714;
        @DimenRes
        public static final int abc_switch_padding = 1715;
        @DimenRes
        public static final int abc_text_size_body_1_material = 1716;
        @DimenRes
        public static final int abc_text_size_body_2_material = 1717;
        @DimenRes
        public static final int abc_text_size_button_material = 1718;
        @DimenRes
        public static final int abc_text_size_caption_material = 1719;
        @DimenRes
        public static final int abc_text_size_display_1_material = 1720;
        @DimenRes
        public static final int abc_text_size_display_2_material = 1721;
        @DimenRes
        public static final int abc_text_size_display_3_material = 1722;
        @DimenRes
        public static final int abc_text_size_display_4_material = 1723;
        @DimenRes
        public static final int abc_text_size_headline_material = 1724;
        @DimenRes
        public static final int abc_text_size_large_material = 1725;
        @DimenRes
        public static final int abc_text_size_medium_material = 1726;
        @DimenRes
        public static final int abc_text_size_menu_header_material = 1727;
        @DimenRes
        public static final int abc_text_size_menu_material = 1728;
        @DimenRes
        public static final int abc_text_size_small_material = 1729;
        @DimenRes
        public static final int abc_text_size_subhead_material = 1730;
        @DimenRes
        public static final int abc_text_size_subtitle_material_toolbar = 1731;
        @DimenRes
        public static final int abc_text_size_title_material = 1732;
        @DimenRes
        public static final int abc_text_size_title_material_toolbar = 1733;
        /**
         * The sequence continues unbroken across the change of name prefix here. The numbering
         * follows sorted name order, not grouping by prefix.
         */
        @DimenRes
        public static final int activity_horizontal_margin = 1734;
        @DimenRes
        public static final int activity_vertical_margin = 1735;
        /**
         * The digits at the end of these names belong to the identifiers. The values follow the
         * same one-by-one sequence as the rest, so nothing in this class ties the name digits to
         * the numbers.
         */
        @DimenRes
        public static final int ali_auth_space_10 = 1736;
        @DimenRes
        public static final int ali_auth_space_160 = 1737;
        @DimenRes
        public static final int ali_auth_space_20 = 1738;
        @DimenRes
        public static final int ali_auth_space_300 = 1739;
        @DimenRes
        public static final int ali_auth_space_48 = 1740;
        @DimenRes
        public static final int ali_auth_titlebar_height = 1741;
        @DimenRes
        public static final int anylayer_margin_common = 1742;
        @DimenRes
        public static final int anylayer_margin_small = 1743;
        @DimenRes
        public static final int anylayer_notification_corner_radius = 1744;
        @DimenRes
        public static final int anylayer_notification_desc_text_size = 1745;
        @DimenRes
        public static final int anylayer_notification_label_text_size = 1746;
        @DimenRes
        public static final int anylayer_notification_padding_bottom = 1747;
        @DimenRes
        public static final int anylayer_notification_padding_left = 1748;
        @DimenRes
        public static final int anylayer_notification_padding_right = 1749;
        @DimenRes
        public static final int anylayer_notification_padding_top = 1750;
        /**
         * Last dimension entry. The next value used anywhere in this class is 2247 in the drawable
         * group, so the two groups never share a number.
         */
        @DimenRes
        public static final int anylayer_notification_time_text_size = 1751;
    }

    /**
     * Drawable constants, 198 entries running from 2247 to 2444. This range does not overlap the
     * dimension range above. Within this class, a number alone is therefore enough to tell which
     * group and which entry it belongs to.
     */
    public static final class drawable {
        @DrawableRes
        public static final int hot_icon_2 = 2247;
        @DrawableRes
        public static final int hot_icon_3 = 2248;
        @DrawableRes
        public static final int huobao = 2249;
        @DrawableRes
        public static final int ic_arrow_down = 2250;
        @DrawableRes
        public static final int ic_arrow_left = 2251;
        @DrawableRes
        public static final int ic_arrow_right = 2252;
        @DrawableRes
        public static final int ic_arrow_up = 2253;
        @DrawableRes
        public static final int ic_check_white_24dp = 2254;
        @DrawableRes
        public static final int ic_clear_white_24dp = 2255;
        @DrawableRes
        public static final int ic_dialog_close = 2256;
        @DrawableRes
        public static final int ic_dialog_default = 2257;
        @DrawableRes
        public static final int ic_error_outline_white_24dp = 2258;
        @DrawableRes
        public static final int ic_info_outline_white_24dp = 2259;
        @DrawableRes
        public static final int ic_launcher_background = 2260;
        @DrawableRes
        public static final int ic_launcher_foreground = 2261;
        @DrawableRes
        public static final int ic_mtrl_chip_checked_black = 2262;
        @DrawableRes
        public static final int ic_mtrl_chip_checked_circle = 2263;
        @DrawableRes
        public static final int ic_mtrl_chip_close_circle = 2264;
        /**
         * The numbering treats these names purely as sorted keys. Nothing in this class depends on
         * what the prefixes mean.
         */
        @DrawableRes
        public static final int ic_snappingstepper_minus = 2265;
        @DrawableRes
        public static final int ic_snappingstepper_plus = 2266;
        @DrawableRes
        public static final int icon_notice = 2267;
        @DrawableRes
        public static final int jpush_ic_action_cancle = 2268;
        @DrawableRes
        public static final int jpush_ic_action_close = 2269;
        @DrawableRes
        public static final int jpush_ic_action_close2 = 2270;
        @DrawableRes
        public static final int jpush_ic_richpush_actionbar_back = 2271;
        @DrawableRes
        public static final int jpush_ic_richpush_actionbar_divider = 2272;
        @DrawableRes
        public static final int jpush_richpush_btn_selector = 2273;
        @DrawableRes
        public static final int jpush_richpush_progressbar = 2274;
        @DrawableRes
        public static final int jz_bottom_bg = 2275;
        @DrawableRes
        public static final int jz_bottom_progress = 2276;
        @DrawableRes
        public static final int jz_bottom_seek_progress = 2277;
        @DrawableRes
        public static final int jz_bottom_seek_thumb = 2278;
        @DrawableRes
        public static final int jz_clarity_popwindow_bg = 2279;
        @DrawableRes
        public static final int jz_click_back_selector = 2280;
        @DrawableRes
        public static final int jz_click_back_tiny_selector = 2281;
        @DrawableRes
        public static final int jz_click_pause_selector = 2282;
        @DrawableRes
        public static final int jz_click_play_selector = 2283;
        @DrawableRes
        public static final int jz_click_replay_selector = 2284;
        @DrawableRes
        public static final int jz_dialog_progress = 2285;
        @DrawableRes
        public static final int jz_dialog_progress_bg = 2286;
        @DrawableRes
        public static final int jz_loading = 2287;
        @DrawableRes
        public static final int jz_seek_thumb_normal = 2288;
        @DrawableRes
        public static final int jz_seek_thumb_pressed = 2289;
        @DrawableRes
        public static final int jz_title_bg = 2290;
        @DrawableRes
        public static final int layer_filter_checked = 2291;
        @DrawableRes
        public static final int layer_filter_unchecked = 2292;
        @DrawableRes
        public static final int layout_click_bg = 2293;
        @DrawableRes
        public static final int lianlian_radio_button = 2294;
        @DrawableRes
        public static final int lianlian_radio_default = 2295;
        @DrawableRes
        public static final int lianlian_radio_select = 2296;
        @DrawableRes
        public static final int lib_pub_circle_msg_number = 2297;
        @DrawableRes
        public static final int loading = 2298;
        @DrawableRes
        public static final int main_navigation_item_bg = 2299;
        @DrawableRes
        public static final int media_play_bottom_controller_background = 2300;
        @DrawableRes
        public static final int mediaplay_sdk_fullscreen = 2301;
        @DrawableRes
        public static final int mediaplay_sdk_pause = 2302;
        @DrawableRes
        public static final int mediaplay_sdk_play = 2303;
        @DrawableRes
        public static final int mediaplay_sdk_unfullscreen = 2304;
        @DrawableRes
        public static final int meituan_icon = 2305;
        @DrawableRes
        public static final int member_bottom_divider = 2306;
        @DrawableRes
        public static final int member_menu_image = 2307;
        @DrawableRes
        public static final int member_pink_divider = 2308;
        @DrawableRes
        public static final int member_top_divider = 2309;
        @DrawableRes
        public static final int member_vip_get_icon = 2310;
        @DrawableRes
        public static final int met_ic_clear = 2311;
        @DrawableRes
        public static final int mn_scan_dialog_bg = 2312;
        @DrawableRes
        public static final int mtrl_snackbar_background = 2313;
        @DrawableRes
        public static final int mtrl_tabs_default_indicator = 2314;
        @DrawableRes
        public static final int navigation_empty_icon = 2315;
        @DrawableRes
        public static final int notification_action_background = 2316;
        @DrawableRes
        public static final int notification_bg = 2317;
        @DrawableRes
        public static final int notification_bg_low = 2318;
        @DrawableRes
        public static final int notification_bg_low_normal = 2319;
        @DrawableRes
        public static final int notification_bg_low_pressed = 2320;
        @DrawableRes
        public static final int notification_bg_normal = 2321;
        @DrawableRes
        public static final int notification_bg_normal_pressed = 2322;
        @DrawableRes
        public static final int notification_icon_background = 2323;
        @DrawableRes
        public static final int notification_template_icon_bg = 2324;
        @DrawableRes
        public static final int notification_template_icon_low_bg = 2325;
        @DrawableRes
        public static final int notification_tile_bg = 2326;
        @DrawableRes
        public static final int notify_panel_notification_icon_bg = 2327;
        @DrawableRes
        public static final int pre_coupon = 2328;
        @DrawableRes
        public static final int progress = 2329;
        @DrawableRes
        public static final int radio_button = 2330;
        @DrawableRes
        public static final int radio_default = 2331;
        @DrawableRes
        public static final int radio_select = 2332;
        @DrawableRes
        public static final int remote_debug_exit_btn_bg = 2333;
        @DrawableRes
        public static final int retry_bg = 2334;
        @DrawableRes
        public static final int search_step_image = 2335;
        @DrawableRes
        public static final int seekbar = 2336;
        @DrawableRes
        public static final int seekbar_thumb = 2337;
        @DrawableRes
        public static final int selector_discount_filter_bg = 2338;
        @DrawableRes
        public static final int selector_discount_filter_grid_bg = 2339;
        @DrawableRes
        public static final int selector_tv_filter = 2340;
        @DrawableRes
        public static final int selector_white = 2341;
        @DrawableRes
        public static final int shadow_bottom_bar = 2342;
        @DrawableRes
        public static final int shadow_open_vip = 2343;
        @DrawableRes
        public static final int shape_coupon_share_image = 2344;
        @DrawableRes
        public static final int share_line_chat_image = 2345;
        @DrawableRes
        public static final int share_selector = 2346;
        @DrawableRes
        public static final int share_small_app_image = 2347;
        @DrawableRes
        public static final int shop_count_btn_bg = 2348;
        @DrawableRes
        public static final int shop_count_btn_dissable_bg = 2349;
        @DrawableRes
        public static final int simple_item_shape_bg = 2350;
        @DrawableRes
        public static final int sl_snappingstepper_button = 2351;
        @DrawableRes
        public static final int status_error_icon = 2352;
        @DrawableRes
        public static final int taobao_main_search_step_image = 2353;
        @DrawableRes
        public static final int taobao_search_step_image = 2354;
        @DrawableRes
        public static final int tbavsdk_video_fullscreen = 2355;
        @DrawableRes
        public static final int tbavsdk_video_loading = 2356;
        @DrawableRes
        public static final int tbavsdk_video_pause = 2357;
        @DrawableRes
        public static final int tbavsdk_video_play = 2358;
        @DrawableRes
        public static final int tbavsdk_video_unfullscreen = 2359;
        @DrawableRes
        public static final int time_left_bg = 2360;
        @DrawableRes
        public static final int time_right_bg = 2361;
        @DrawableRes
        public static final int toast_frame = 2362;
        @DrawableRes
        public static final int tooltip_frame_dark = 2363;
        @DrawableRes
        public static final int tooltip_frame_light = 2364;
        @DrawableRes
        public static final int top_auth_default_icon = 2365;
        @DrawableRes
        public static final int top_auth_desc = 2366;
        @DrawableRes
        public static final int top_auth_dialog_bg = 2367;
        @DrawableRes
        public static final int top_auth_dialog_close = 2368;
        @DrawableRes
        public static final int top_auth_grant_bg = 2369;
        @DrawableRes
        public static final int tr_cp_grid_item_bg = 2370;
        @DrawableRes
        public static final int tr_cp_overlay_bg = 2371;
        @DrawableRes
        public static final int triver_applogo = 2372;
        @DrawableRes
        public static final int triver_auth_cancel_bg = 2373;
        @DrawableRes
        public static final int triver_auth_close = 2374;
        @DrawableRes
        public static final int triver_auth_desc = 2375;
        @DrawableRes
        public static final int triver_auth_desc_hint = 2376;
        @DrawableRes
        public static final int triver_auth_dialog_bg = 2377;
        @DrawableRes
        public static final int triver_auth_dialog_bg_new = 2378;
        @DrawableRes
        public static final int triver_auth_dialog_close_icon = 2379;
        @DrawableRes
        public static final int triver_auth_grant_bg = 2380;
        @DrawableRes
        public static final int triver_auth_grant_bg_disable = 2381;
        @DrawableRes
        public static final int triver_authorize_set_off = 2382;
        @DrawableRes
        public static final int triver_authorize_set_on = 2383;
        @DrawableRes
        public static final int triver_button_error = 2384;
        @DrawableRes
        public static final int triver_common_button_bg = 2385;
        @DrawableRes
        public static final int triver_common_content_bg = 2386;
        @DrawableRes
        public static final int triver_common_loading_bg = 2387;
        @DrawableRes
        public static final int triver_error_logo = 2388;
        @DrawableRes
        public static final int triver_favor_tip_close = 2389;
        @DrawableRes
        public static final int triver_loading_close = 2390;
        @DrawableRes
        public static final int triver_menu_dark = 2391;
        @DrawableRes
        public static final int triver_miniapp_bar_return_dark = 2392;
        @DrawableRes
        public static final int triver_miniapp_bar_return_light = 2393;
        @DrawableRes
        public static final int triver_miniapp_pri_titlebar_bg_dark = 2394;
        @DrawableRes
        public static final int triver_miniapp_pri_titlebar_bg_light = 2395;
        @DrawableRes
        public static final int triver_open_wopc_auth_default = 2396;
        @DrawableRes
        public static final int triver_pri_menu_about = 2397;
        @DrawableRes
        public static final int triver_progress_view_bg = 2398;
        @DrawableRes
        public static final int triver_progress_view_bg_white = 2399;
        @DrawableRes
        public static final int triver_progressbar = 2400;
        @DrawableRes
        public static final int triver_pub_back = 2401;
        @DrawableRes
        public static final int triver_refresh_arrow = 2402;
        @DrawableRes
        public static final int triver_refresh_arrow_gray = 2403;
        @DrawableRes
        public static final int triver_round_border_back = 2404;
        @DrawableRes
        public static final int triver_round_border_back_dark = 2405;
        @DrawableRes
        public static final int triver_shape_waitview = 2406;
        @DrawableRes
        public static final int triver_shop_menu_close_bnt_background = 2407;
        @DrawableRes
        public static final int triver_shop_radius_24 = 2408;
        @DrawableRes
        public static final int triver_subscribe_auth_check = 2409;
        @DrawableRes
        public static final int triver_subscribe_auth_uncheck = 2410;
        @DrawableRes
        public static final int triver_tabbar_message_dot_bg = 2411;
        @DrawableRes
        public static final int triver_tabbar_message_more_bg = 2412;
        @DrawableRes
        public static final int triver_tools_refresh_header_loading_black1 = 2413;
        @DrawableRes
        public static final int triver_tools_refresh_header_loading_black2 = 2414;
        @DrawableRes
        public static final int triver_tools_refresh_header_loading_white1 = 2415;
        @DrawableRes
        public static final int triver_tools_refresh_header_loading_white2 = 2416;
        @DrawableRes
        public static final int trv_floating_window_status_background = 2417;
        @DrawableRes
        public static final int trv_floating_window_status_point = 2418;
        @DrawableRes
        public static final int trv_menu_bnt_background = 2419;
        @DrawableRes
        public static final int trv_mini_close = 2420;
        @DrawableRes
        public static final int umcsdk_check_image = 2421;
        @DrawableRes
        public static final int umcsdk_exception_bg = 2422;
        @DrawableRes
        public static final int umcsdk_exception_icon = 2423;
        @DrawableRes
        public static final int umcsdk_get_smscode_btn_bg = 2424;
        @DrawableRes
        public static final int umcsdk_load_complete_w = 2425;
        @DrawableRes
        public static final int umcsdk_load_dot_white = 2426;
        @DrawableRes
        public static final int umcsdk_login_btn_bg = 2427;
        @DrawableRes
        public static final int umcsdk_login_btn_normal = 2428;
        @DrawableRes
        public static final int umcsdk_login_btn_press = 2429;
        @DrawableRes
        public static final int umcsdk_login_btn_unable = 2430;
        @DrawableRes
        public static final int umcsdk_mobile_logo = 2431;
        @DrawableRes
        public static final int umcsdk_return_bg = 2432;
        @DrawableRes
        public static final int umcsdk_shape_input = 2433;
        @DrawableRes
        public static final int umcsdk_sms_normal = 2434;
        @DrawableRes
        public static final int umcsdk_sms_press = 2435;
        @DrawableRes
        public static final int umcsdk_sms_unable = 2436;
        @DrawableRes
        public static final int umcsdk_toast_bg = 2437;
        @DrawableRes
        public static final int umcsdk_uncheck_image = 2438;
        @DrawableRes
        public static final int view_tb_option_select_bg = 2439;
        @DrawableRes
        public static final int view_tb_option_select_button = 2440;
        @DrawableRes
        public static final int view_tb_option_select_title_bg = 2441;
        @DrawableRes
        public static final int windmill_imagesave_btn = 2442;
        @DrawableRes
        public static final int woyu_logo = 2443;
        /**
         * Last drawable entry and the highest value in the class. A new entry sorting after this
         * name would take 2445 to keep the run unbroken.
         */
        @DrawableRes
        public static final int yw_1222_baichuan = 2444;
    }
}
