package cn.cyteza.mycoupon.ui;

import androidx.annotation.AttrRes;
import androidx.annotation.BoolRes;
import androidx.annotation.ColorRes;

/*
 * Resource identifier constants for colors, booleans and attributes.
 */
public final class R2 {

  /**
   * Each nested class is named after the resource type it holds, so uses read as R2.bool.name or
   * R2.color.name. Every field is static final with a literal value, which makes it a compile-time
   * constant. Any class that reads one gets the number copied in when it is compiled, so it must
   * be rebuilt whenever a value here changes.
   */
  public static final class bool {
    @BoolRes
    public static final int abc_action_bar_embed_tabs = 1420;

    @BoolRes
    public static final int abc_allow_stacked_button_bar = 1421;

    @BoolRes
    public static final int abc_config_actionMenuItemAllCaps = 1422;

    @BoolRes
    public static final int mtrl_btn_textappearance_all_caps = 1423;
  }

  /**
   * Because each value is a constant expression, these fields may appear in annotation arguments
   * and as switch case labels. Two case labels with the same value would not compile, and no two
   * fields in this file share a number.
   */
  public static final class color {
    /**
     * Color ids carry on straight from the last bool id, so 1423 is followed by 1424. The block
     * ends at 1655, giving 1655 - 1424 + 1 = 232 entries with no gaps. Values rise with the ASCII
     * order of the names, so an underscore sorts after uppercase letters and before lowercase
     * ones.
     */
    @ColorRes
    public static final int abc_background_cache_hint_selector_material_dark = 1424;

    @ColorRes
    public static final int abc_background_cache_hint_selector_material_light = 1425;

    @ColorRes
    public static final int abc_btn_colored_borderless_text_material = 1426;

    @ColorRes
    public static final int abc_btn_colored_text_material = 1427;

    @ColorRes
    public static final int abc_color_highlight_material = 1428;

    @ColorRes
    public static final int abc_decor_view_status_guard = 1429;

    @ColorRes
    public static final int abc_decor_view_status_guard_light = 1430;

    @ColorRes
    public static final int abc_hint_foreground_material_dark = 1431;

    @ColorRes
    public static final int abc_hint_foreground_material_light = 1432;

    @ColorRes
    public static final int abc_primary_text_disable_only_material_dark = 1433;

    @ColorRes
    public static final int abc_primary_text_disable_only_material_light = 1434;

    @ColorRes
    public static final int abc_primary_text_material_dark = 1435;

    @ColorRes
    public static final int abc_primary_text_material_light = 1436;

    @ColorRes
    public static final int abc_search_url_text = 1437;

    @ColorRes
    public static final int abc_search_url_text_normal = 1438;

    @ColorRes
    public static final int abc_search_url_text_pressed = 1439;

    @ColorRes
    public static final int abc_search_url_text_selected = 1440;

    @ColorRes
    public static final int abc_secondary_text_material_dark = 1441;

    @ColorRes
    public static final int abc_secondary_text_material_light = 1442;

    @ColorRes
    public static final int abc_tint_btn_checkable = 1443;

    @ColorRes
    public static final int abc_tint_default = 1444;

    @ColorRes
    public static final int abc_tint_edittext = 1445;

    @ColorRes
    public static final int abc_tint_seek_thumb = 1446;

    @ColorRes
    public static final int abc_tint_spinner = 1447;

    @ColorRes
    public static final int abc_tint_switch_track = 1448;

    @ColorRes
    public static final int accent_material_dark = 1449;

    @ColorRes
    public static final int accent_material_light = 1450;

    @ColorRes
    public static final int aliuser_color_dark_gray = 1451;

    @ColorRes
    public static final int aliuser_color_light_gray = 1452;

    @ColorRes
    public static final int aliuser_default_text_color = 1453;

    @ColorRes
    public static final int aliuser_edittext_bg_color_activated = 1454;

    @ColorRes
    public static final int aliuser_edittext_bg_color_normal = 1455;

    @ColorRes
    public static final int aliuser_func_text_color = 1456;

    @ColorRes
    public static final int aliuser_global_background = 1457;

    @ColorRes
    public static final int aliuser_send_sms_disable_textcolor = 1458;

    @ColorRes
    public static final int aliuser_send_sms_text_color_new = 1459;

    @ColorRes
    public static final int aliuser_text_color_hint = 1460;

    @ColorRes
    public static final int androidx_core_ripple_material_light = 1461;

    @ColorRes
    public static final int androidx_core_secondary_text_default_material_light = 1462;

    @ColorRes
    public static final int anylayer_card_bg = 1463;

    @ColorRes
    public static final int anylayer_notification_bg = 1464;

    @ColorRes
    public static final int anylayer_notification_desc_text_color = 1465;

    @ColorRes
    public static final int anylayer_notification_label_text_color = 1466;

    @ColorRes
    public static final int anylayer_notification_time_text_color = 1467;

    @ColorRes
    public static final int anylayer_notification_title_text_color = 1468;

    @ColorRes
    public static final int anylayer_text_color = 1469;

    @ColorRes
    public static final int anylayer_text_color_fourth = 1470;

    @ColorRes
    public static final int anylayer_text_color_second = 1471;

    @ColorRes
    public static final int anylayer_text_color_third = 1472;

    @ColorRes
    public static final int anylayer_toast_bg = 1473;

    @ColorRes
    public static final int anylayer_toast_text_color = 1474;

    @ColorRes
    public static final int appColor = 1475;

    @ColorRes
    public static final int avsdk_progress = 1476;

    @ColorRes
    public static final int avsdk_white = 1477;

    @ColorRes
    public static final int avsdk_white_a = 1478;

    @ColorRes
    public static final int avsdk_white_b = 1479;

    @ColorRes
    public static final int background_floating_material_dark = 1480;

    @ColorRes
    public static final int background_floating_material_light = 1481;

    @ColorRes
    public static final int background_material_dark = 1482;

    @ColorRes
    public static final int background_material_light = 1483;

    @ColorRes
    public static final int bc_webview_title_bg = 1484;

    @ColorRes
    public static final int black = 1485;

    @ColorRes
    public static final int bright_foreground_disabled_material_dark = 1486;

    @ColorRes
    public static final int bright_foreground_disabled_material_light = 1487;

    @ColorRes
    public static final int bright_foreground_inverse_material_dark = 1488;

    @ColorRes
    public static final int bright_foreground_inverse_material_light = 1489;

    @ColorRes
    public static final int bright_foreground_material_dark = 1490;

    @ColorRes
    public static final int bright_foreground_material_light = 1491;

    @ColorRes
    public static final int button_material_dark = 1492;

    @ColorRes
    public static final int button_material_light = 1493;

    @ColorRes
    public static final int cardview_dark_background = 1494;

    @ColorRes
    public static final int cardview_light_background = 1495;

    @ColorRes
    public static final int cardview_shadow_end_color = 1496;

    @ColorRes
    public static final int cardview_shadow_start_color = 1497;

    @ColorRes
    public static final int cl_snappingstepper_button_normal = 1498;

    @ColorRes
    public static final int cl_snappingstepper_button_press = 1499;

    @ColorRes
    public static final int cl_snappingstepper_text = 1500;

    @ColorRes
    public static final int cl_snappingstepper_text_bg = 1501;

    /**
     * The ASCII ordering shows here: cl_snappingstepper_text_bg (1501) sits before clickBg (1502)
     * because '_' sorts before 'i'.
     */
    @ColorRes
    public static final int clickBg = 1502;

    @ColorRes
    public static final int colorAccent = 1503;

    @ColorRes
    public static final int colorPrimary = 1504;

    @ColorRes
    public static final int colorPrimaryDark = 1505;

    @ColorRes
    public static final int common_pressed = 1506;

    @ColorRes
    public static final int console_container_background = 1507;

    @ColorRes
    public static final int console_toggle_button_background = 1508;

    /**
     * In the same way, defaultTextColor (1509) comes before default_remote_debug_modal_bg_color
     * (1510), since 'T' sorts before '_'.
     */
    @ColorRes
    public static final int defaultTextColor = 1509;

    @ColorRes
    public static final int default_remote_debug_modal_bg_color = 1510;

    @ColorRes
    public static final int design_bottom_navigation_shadow_color = 1511;

    @ColorRes
    public static final int design_default_color_primary = 1512;

    @ColorRes
    public static final int design_default_color_primary_dark = 1513;

    @ColorRes
    public static final int design_error = 1514;

    @ColorRes
    public static final int design_fab_shadow_end_color = 1515;

    @ColorRes
    public static final int design_fab_shadow_mid_color = 1516;

    @ColorRes
    public static final int design_fab_shadow_start_color = 1517;

    @ColorRes
    public static final int design_fab_stroke_end_inner_color = 1518;

    @ColorRes
    public static final int design_fab_stroke_end_outer_color = 1519;

    @ColorRes
    public static final int design_fab_stroke_top_inner_color = 1520;

    @ColorRes
    public static final int design_fab_stroke_top_outer_color = 1521;

    @ColorRes
    public static final int design_snackbar_background_color = 1522;

    @ColorRes
    public static final int design_tint_password_toggle = 1523;

    @ColorRes
    public static final int detail_action_bar_divider_bg = 1524;

    @ColorRes
    public static final int dim_foreground_disabled_material_dark = 1525;

    @ColorRes
    public static final int dim_foreground_disabled_material_light = 1526;

    @ColorRes
    public static final int dim_foreground_material_dark = 1527;

    @ColorRes
    public static final int dim_foreground_material_light = 1528;

    @ColorRes
    public static final int dw_interactive_black_error = 1529;

    @ColorRes
    public static final int dw_interactive_sdk_black_12 = 1530;

    @ColorRes
    public static final int dw_interactive_sdk_black_40 = 1531;

    @ColorRes
    public static final int dw_interactive_sdk_black_50 = 1532;

    @ColorRes
    public static final int dw_interactive_sdk_black_60 = 1533;

    @ColorRes
    public static final int dw_interactive_sdk_black_a = 1534;

    @ColorRes
    public static final int dw_interactive_sdk_gray_a = 1535;

    @ColorRes
    public static final int dw_interactive_sdk_gray_b = 1536;

    @ColorRes
    public static final int dw_interactive_sdk_orange_50 = 1537;

    @ColorRes
    public static final int dw_interactive_sdk_orange_a = 1538;

    @ColorRes
    public static final int dw_interactive_sdk_progress = 1539;

    @ColorRes
    public static final int dw_interactive_sdk_red_a = 1540;

    @ColorRes
    public static final int dw_interactive_sdk_transparent = 1541;

    @ColorRes
    public static final int dw_interactive_sdk_white = 1542;

    @ColorRes
    public static final int dw_interactive_sdk_white_30 = 1543;

    @ColorRes
    public static final int dw_interactive_sdk_white_60 = 1544;

    @ColorRes
    public static final int dw_interactive_sdk_white_a = 1545;

    @ColorRes
    public static final int dw_interactive_sdk_white_b = 1546;

    @ColorRes
    public static final int dw_loading_back = 1547;

    @ColorRes
    public static final int dw_tbavsdk_black_a = 1548;

    @ColorRes
    public static final int errorColor = 1549;

    @ColorRes
    public static final int error_color_material_dark = 1550;

    @ColorRes
    public static final int error_color_material_light = 1551;

    @ColorRes
    public static final int foreground_material_dark = 1552;

    @ColorRes
    public static final int foreground_material_light = 1553;

    @ColorRes
    public static final int highlighted_text_material_dark = 1554;

    @ColorRes
    public static final int highlighted_text_material_light = 1555;

    @ColorRes
    public static final int hiv_danmaku_dialog_bg_color = 1556;

    @ColorRes
    public static final int hiv_shadow_black = 1557;

    @ColorRes
    public static final int ic_launcher_background = 1558;

    @ColorRes
    public static final int ict_grey_dash_line = 1559;

    @ColorRes
    public static final int indicatorColor = 1560;

    @ColorRes
    public static final int infoColor = 1561;

    @ColorRes
    public static final int line = 1562;

    @ColorRes
    public static final int material_blue_grey_800 = 1563;

    @ColorRes
    public static final int material_blue_grey_900 = 1564;

    @ColorRes
    public static final int material_blue_grey_950 = 1565;

    @ColorRes
    public static final int material_deep_teal_200 = 1566;

    @ColorRes
    public static final int material_deep_teal_500 = 1567;

    @ColorRes
    public static final int material_grey_100 = 1568;

    @ColorRes
    public static final int material_grey_300 = 1569;

    @ColorRes
    public static final int material_grey_50 = 1570;

    @ColorRes
    public static final int material_grey_600 = 1571;

    @ColorRes
    public static final int material_grey_800 = 1572;

    @ColorRes
    public static final int material_grey_850 = 1573;

    @ColorRes
    public static final int material_grey_900 = 1574;

    @ColorRes
    public static final int mini_app_color = 1575;

    @ColorRes
    public static final int mini_app_red_color = 1576;

    @ColorRes
    public static final int mini_app_white_color = 1577;

    @ColorRes
    public static final int mtrl_bottom_nav_colored_item_tint = 1578;

    @ColorRes
    public static final int mtrl_bottom_nav_item_tint = 1579;

    @ColorRes
    public static final int mtrl_btn_bg_color_disabled = 1580;

    @ColorRes
    public static final int mtrl_btn_bg_color_selector = 1581;

    @ColorRes
    public static final int mtrl_btn_ripple_color = 1582;

    @ColorRes
    public static final int mtrl_btn_stroke_color_selector = 1583;

    @ColorRes
    public static final int mtrl_btn_text_btn_ripple_color = 1584;

    @ColorRes
    public static final int mtrl_btn_text_color_disabled = 1585;

    @ColorRes
    public static final int mtrl_btn_text_color_selector = 1586;

    @ColorRes
    public static final int mtrl_btn_transparent_bg_color = 1587;

    @ColorRes
    public static final int mtrl_chip_background_color = 1588;

    @ColorRes
    public static final int mtrl_chip_close_icon_tint = 1589;

    @ColorRes
    public static final int mtrl_chip_ripple_color = 1590;

    @ColorRes
    public static final int mtrl_chip_text_color = 1591;

    @ColorRes
    public static final int mtrl_fab_ripple_color = 1592;

    @ColorRes
    public static final int mtrl_scrim_color = 1593;

    @ColorRes
    public static final int mtrl_tabs_colored_ripple_color = 1594;

    @ColorRes
    public static final int mtrl_tabs_icon_color_selector = 1595;

    @ColorRes
    public static final int mtrl_tabs_icon_color_selector_colored = 1596;

    @ColorRes
    public static final int mtrl_tabs_legacy_text_color_selector = 1597;

    @ColorRes
    public static final int mtrl_tabs_ripple_color = 1598;

    @ColorRes
    public static final int mtrl_text_btn_text_color_selector = 1599;

    @ColorRes
    public static final int mtrl_textinput_default_box_stroke_color = 1600;

    @ColorRes
    public static final int mtrl_textinput_disabled_color = 1601;

    @ColorRes
    public static final int mtrl_textinput_filled_box_default_background_color = 1602;

    @ColorRes
    public static final int mtrl_textinput_hovered_box_stroke_color = 1603;

    @ColorRes
    public static final int normalColor = 1604;

    @ColorRes
    public static final int notification_action_color_filter = 1605;

    @ColorRes
    public static final int notification_icon_bg_color = 1606;

    @ColorRes
    public static final int notification_material_background_media_default_color = 1607;

    @ColorRes
    public static final int pageColor = 1608;

    @ColorRes
    public static final int primary_dark_material_dark = 1609;

    @ColorRes
    public static final int primary_dark_material_light = 1610;

    @ColorRes
    public static final int primary_material_dark = 1611;

    @ColorRes
    public static final int primary_material_light = 1612;

    @ColorRes
    public static final int primary_text_default_material_dark = 1613;

    @ColorRes
    public static final int primary_text_default_material_light = 1614;

    @ColorRes
    public static final int primary_text_disabled_material_dark = 1615;

    @ColorRes
    public static final int primary_text_disabled_material_light = 1616;

    @ColorRes
    public static final int remote_debug_state_exit_button_color = 1617;

    @ColorRes
    public static final int ripple_material_dark = 1618;

    @ColorRes
    public static final int ripple_material_light = 1619;

    @ColorRes
    public static final int secondary_text_default_material_dark = 1620;

    @ColorRes
    public static final int secondary_text_default_material_light = 1621;

    @ColorRes
    public static final int secondary_text_disabled_material_dark = 1622;

    @ColorRes
    public static final int secondary_text_disabled_material_light = 1623;

    @ColorRes
    public static final int successColor = 1624;

    @ColorRes
    public static final int switch_thumb_disabled_material_dark = 1625;

    @ColorRes
    public static final int switch_thumb_disabled_material_light = 1626;

    @ColorRes
    public static final int switch_thumb_material_dark = 1627;

    @ColorRes
    public static final int switch_thumb_material_light = 1628;

    @ColorRes
    public static final int switch_thumb_normal_material_dark = 1629;

    @ColorRes
    public static final int switch_thumb_normal_material_light = 1630;

    @ColorRes
    public static final int tbavsdk_white_b = 1631;

    @ColorRes
    public static final int tf_goods_list_background = 1632;

    @ColorRes
    public static final int tf_gray = 1633;

    @ColorRes
    public static final int tf_praise_text_color = 1634;

    @ColorRes
    public static final int tf_praised_text_color = 1635;

    @ColorRes
    public static final int tooltip_background_dark = 1636;

    @ColorRes
    public static final int tooltip_background_light = 1637;

    @ColorRes
    public static final int tr_cp_color_gray = 1638;

    @ColorRes
    public static final int tr_cp_color_gray_dark = 1639;

    @ColorRes
    public static final int tr_cp_color_gray_deep = 1640;

    @ColorRes
    public static final int tr_cp_color_gray_light = 1641;

    @ColorRes
    public static final int tr_cp_color_grid_item_bg = 1642;

    @ColorRes
    public static final int tr_cp_color_section_bg = 1643;

    @ColorRes
    public static final int transparent = 1644;

    @ColorRes
    public static final int triver_errorButtonBackgroud = 1645;

    @ColorRes
    public static final int triver_errorButtonColor = 1646;

    @ColorRes
    public static final int triver_errorIconColor = 1647;

    @ColorRes
    public static final int triver_errorSubTitleColor = 1648;

    @ColorRes
    public static final int triver_errorTitleColor = 1649;

    @ColorRes
    public static final int triver_progressBackground = 1650;

    @ColorRes
    public static final int triver_progressTextColor = 1651;

    @ColorRes
    public static final int triver_ringColor = 1652;

    @ColorRes
    public static final int warningColor = 1653;

    @ColorRes
    public static final int white = 1654;

    /**
     * This is the last color id, 1655. Both windmill_A_orange here and warningColor and white just
     * above keep to the ASCII order of the names.
     */
    @ColorRes
    public static final int windmill_A_orange = 1655;
  }

  public static final class attr {
    /**
     * Attribute ids run from 67 to 141 with no gaps, giving 75 entries. This range sits below the
     * bool and color ranges, so no number in this block equals one in the other two blocks.
     */
    @AttrRes
    public static final int actionBarDivider = 67;

    @AttrRes
    public static final int actionBarItemBackground = 68;

    @AttrRes
    public static final int actionBarPopupTheme = 69;

    @AttrRes
    public static final int actionBarSize = 70;

    @AttrRes
    public static final int actionBarSplitStyle = 71;

    @AttrRes
    public static final int actionBarStyle = 72;

    @AttrRes
    public static final int actionBarTabBarStyle = 73;

    @AttrRes
    public static final int actionBarTabStyle = 74;

    @AttrRes
    public static final int actionBarTabTextStyle = 75;

    @AttrRes
    public static final int actionBarTheme = 76;

    @AttrRes
    public static final int actionBarWidgetTheme = 77;

    @AttrRes
    public static final int actionButtonStyle = 78;

    @AttrRes
    public static final int actionDropDownStyle = 79;

    @AttrRes
    public static final int actionLayout = 80;

    @AttrRes
    public static final int actionMenuTextAppearance = 81;

    @AttrRes
    public static final int actionMenuTextColor = 82;

    @AttrRes
    public static final int actionModeBackground = 83;

    @AttrRes
    public static final int actionModeCloseButtonStyle = 84;

    @AttrRes
    public static final int actionModeCloseDrawable = 85;

    @AttrRes
    public static final int actionModeCopyDrawable = 86;

    @AttrRes
    public static final int actionModeCutDrawable = 87;

    @AttrRes
    public static final int actionModeFindDrawable = 88;

    @AttrRes
    public static final int actionModePasteDrawable = 89;

    @AttrRes
    public static final int actionModePopupWindowStyle = 90;

    @AttrRes
    public static final int actionModeSelectAllDrawable = 91;

    @AttrRes
    public static final int actionModeShareDrawable = 92;

    @AttrRes
    public static final int actionModeSplitBackground = 93;

    @AttrRes
    public static final int actionModeStyle = 94;

    @AttrRes
    public static final int actionModeWebSearchDrawable = 95;

    @AttrRes
    public static final int actionOverflowButtonStyle = 96;

    @AttrRes
    public static final int actionOverflowMenuStyle = 97;

    @AttrRes
    public static final int actionProviderClass = 98;

    @AttrRes
    public static final int actionViewClass = 99;

    @AttrRes
    public static final int activityChooserViewStyle = 100;

    @AttrRes
    public static final int ahp_backgroundColor = 101;

    @AttrRes
    public static final int ahp_cornerRadius = 102;

    @AttrRes
    public static final int ahp_progressColor = 103;

    @AttrRes
    public static final int alertDialogButtonGroupStyle = 104;

    @AttrRes
    public static final int alertDialogCenterButtons = 105;

    @AttrRes
    public static final int alertDialogStyle = 106;

    @AttrRes
    public static final int alertDialogTheme = 107;

    @AttrRes
    public static final int allowStacking = 108;

    @AttrRes
    public static final int alpha = 109;

    @AttrRes
    public static final int alphabeticModifiers = 110;

    @AttrRes
    public static final int altSrc = 111;

    @AttrRes
    public static final int angle = 112;

    @AttrRes
    public static final int animate_relativeTo = 113;

    @AttrRes
    public static final int applyMotionScene = 114;

    @AttrRes
    public static final int arcMode = 115;

    @AttrRes
    public static final int arrowDirection = 116;

    @AttrRes
    public static final int arrowHeadLength = 117;

    @AttrRes
    public static final int arrowShaftLength = 118;

    @AttrRes
    public static final int attributeName = 119;

    @AttrRes
    public static final int autoCompleteTextViewStyle = 120;

    @AttrRes
    public static final int autoSizeMaxTextSize = 121;

    @AttrRes
    public static final int autoSizeMinTextSize = 122;

    @AttrRes
    public static final int autoSizePresetSizes = 123;

    @AttrRes
    public static final int autoSizeStepGranularity = 124;

    @AttrRes
    public static final int autoSizeTextType = 125;

    @AttrRes
    public static final int autoTransition = 126;

    @AttrRes
    public static final int auto_start = 127;

    @AttrRes
    public static final int backButton = 128;

    @AttrRes
    public static final int background = 129;

    @AttrRes
    public static final int backgroundColor = 130;

    @AttrRes
    public static final int backgroundSplit = 131;

    @AttrRes
    public static final int backgroundStacked = 132;

    @AttrRes
    public static final int backgroundTint = 133;

    @AttrRes
    public static final int backgroundTintMode = 134;

    @AttrRes
    public static final int banner_aspectRatio = 135;

    @AttrRes
    public static final int banner_auto_loop = 136;

    @AttrRes
    public static final int banner_contentBottomMargin = 137;

    /**
     * This entry, banner_indicatorGravity (138), and the next one, banner_indicator_gravity (139),
     * are separate attributes whose names differ only by an underscore and case. A reference to
     * one never reaches the other.
     */
    @AttrRes
    public static final int banner_indicatorGravity = 138;

    @AttrRes
    public static final int banner_indicator_gravity = 139;

    @AttrRes
    public static final int banner_indicator_height = 140;

    @AttrRes
    public static final int banner_indicator_margin = 141;
  }
}
