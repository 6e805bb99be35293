package cn.cyteza.mycoupon.ui;

import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;

/**
 * Holds int constants for style and string resources, one nested class per resource type. Every
 * field is static final with a literal initializer, so it is a compile-time constant. That lets it
 * appear in annotation arguments and switch case labels. It also means javac copies the number
 * into each class that reads it. A class compiled against an older value keeps that value until it
 * is recompiled itself, so changing a number here means rebuilding every class that uses it.
 */
public final class R2 {
  /**
   * Style constants. The values run from 0x1300 to 0x135c, rising by one in declaration order, so
   * there are 0x135c - 0x1300 + 1 = 93 entries. If an entry reused an existing number, two names
   * would share one value. Any switch that lists both as case labels would then fail to compile
   * with a duplicate label.
   */
  public static final class style {
    @StyleRes
    public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 0x1300;

    @StyleRes
    public static final int Widget_AppCompat_Light_ListPopupWindow = 0x1301;

    @StyleRes
    public static final int Widget_AppCompat_Light_ListView_DropDown = 0x1302;

    @StyleRes
    public static final int Widget_AppCompat_Light_PopupMenu = 0x1303;

    @StyleRes
    public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 0x1304;

    @StyleRes
    public static final int Widget_AppCompat_Light_SearchView = 0x1305;

    @StyleRes
    public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 0x1306;

    @StyleRes
    public static final int Widget_AppCompat_ListMenuView = 0x1307;

    @StyleRes
    public static final int Widget_AppCompat_ListPopupWindow = 0x1308;

    @StyleRes
    public static final int Widget_AppCompat_ListView = 0x1309;

    @StyleRes
    public static final int Widget_AppCompat_ListView_DropDown = 0x130a;

    @StyleRes
    public static final int Widget_AppCompat_ListView_Menu = 0x130b;

    @StyleRes
    public static final int Widget_AppCompat_PopupMenu = 0x130c;

    @StyleRes
    public static final int Widget_AppCompat_PopupMenu_Overflow = 0x130d;

    @StyleRes
    public static final int Widget_AppCompat_PopupWindow = 0x130e;

    @StyleRes
    public static final int Widget_AppCompat_ProgressBar = 0x130f;

    @StyleRes
    public static final int Widget_AppCompat_ProgressBar_Horizontal = 0x1310;

    @StyleRes
    public static final int Widget_AppCompat_RatingBar = 0x1311;

    @StyleRes
    public static final int Widget_AppCompat_RatingBar_Indicator = 0x1312;

    @StyleRes
    public static final int Widget_AppCompat_RatingBar_Small = 0x1313;

    @StyleRes
    public static final int Widget_AppCompat_SearchView = 0x1314;

    @StyleRes
    public static final int Widget_AppCompat_SearchView_ActionBar = 0x1315;

    @StyleRes
    public static final int Widget_AppCompat_SeekBar = 0x1316;

    @StyleRes
    public static final int Widget_AppCompat_SeekBar_Discrete = 0x1317;

    @StyleRes
    public static final int Widget_AppCompat_Spinner = 0x1318;

    @StyleRes
    public static final int Widget_AppCompat_Spinner_DropDown = 0x1319;

    @StyleRes
    public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 0x131a;

    @StyleRes
    public static final int Widget_AppCompat_Spinner_Underlined = 0x131b;

    @StyleRes
    public static final int Widget_AppCompat_TextView = 0x131c;

    @StyleRes
    public static final int Widget_AppCompat_TextView_SpinnerItem = 0x131d;

    @StyleRes
    public static final int Widget_AppCompat_Toolbar = 0x131e;

    @StyleRes
    public static final int Widget_AppCompat_Toolbar_Button_Navigation = 0x131f;

    @StyleRes
    public static final int Widget_Compat_NotificationActionContainer = 0x1320;

    @StyleRes
    public static final int Widget_Compat_NotificationActionText = 0x1321;

    @StyleRes
    public static final int Widget_Design_AppBarLayout = 0x1322;

    @StyleRes
    public static final int Widget_Design_BottomNavigationView = 0x1323;

    @StyleRes
    public static final int Widget_Design_BottomSheet_Modal = 0x1324;

    @StyleRes
    public static final int Widget_Design_CollapsingToolbar = 0x1325;

    @StyleRes
    public static final int Widget_Design_FloatingActionButton = 0x1326;

    @StyleRes
    public static final int Widget_Design_NavigationView = 0x1327;

    @StyleRes
    public static final int Widget_Design_ScrimInsetsFrameLayout = 0x1328;

    @StyleRes
    public static final int Widget_Design_Snackbar = 0x1329;

    @StyleRes
    public static final int Widget_Design_TabLayout = 0x132a;

    @StyleRes
    public static final int Widget_Design_TextInputLayout = 0x132b;

    @StyleRes
    public static final int Widget_MaterialComponents_BottomAppBar = 0x132c;

    @StyleRes
    public static final int Widget_MaterialComponents_BottomAppBar_Colored = 0x132d;

    @StyleRes
    public static final int Widget_MaterialComponents_BottomNavigationView = 0x132e;

    @StyleRes
    public static final int Widget_MaterialComponents_BottomNavigationView_Colored = 0x132f;

    @StyleRes
    public static final int Widget_MaterialComponents_BottomSheet_Modal = 0x1330;

    @StyleRes
    public static final int Widget_MaterialComponents_Button = 0x1331;

    @StyleRes
    public static final int Widget_MaterialComponents_Button_Icon = 0x1332;

    @StyleRes
    public static final int Widget_MaterialComponents_Button_OutlinedButton = 0x1333;

    @StyleRes
    public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon = 0x1334;

    @StyleRes
    public static final int Widget_MaterialComponents_Button_TextButton = 0x1335;

    @StyleRes
    public static final int Widget_MaterialComponents_Button_TextButton_Dialog = 0x1336;

    @StyleRes
    public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 0x1337;

    @StyleRes
    public static final int Widget_MaterialComponents_Button_TextButton_Icon = 0x1338;

    @StyleRes
    public static final int Widget_MaterialComponents_Button_UnelevatedButton = 0x1339;

    @StyleRes
    public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 0x133a;

    @StyleRes
    public static final int Widget_MaterialComponents_CardView = 0x133b;

    @StyleRes
    public static final int Widget_MaterialComponents_Chip_Action = 0x133c;

    @StyleRes
    public static final int Widget_MaterialComponents_Chip_Choice = 0x133d;

    @StyleRes
    public static final int Widget_MaterialComponents_Chip_Entry = 0x133e;

    @StyleRes
    public static final int Widget_MaterialComponents_Chip_Filter = 0x133f;

    @StyleRes
    public static final int Widget_MaterialComponents_ChipGroup = 0x1340;

    @StyleRes
    public static final int Widget_MaterialComponents_FloatingActionButton = 0x1341;

    @StyleRes
    public static final int Widget_MaterialComponents_NavigationView = 0x1342;

    @StyleRes
    public static final int Widget_MaterialComponents_Snackbar = 0x1343;

    @StyleRes
    public static final int Widget_MaterialComponents_Snackbar_FullWidth = 0x1344;

    @StyleRes
    public static final int Widget_MaterialComponents_TabLayout = 0x1345;

    @StyleRes
    public static final int Widget_MaterialComponents_TabLayout_Colored = 0x1346;

    @StyleRes
    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 0x1347;

    @StyleRes
    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 0x1348;

    @StyleRes
    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 0x1349;

    @StyleRes
    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 0x134a;

    @StyleRes
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 0x134b;

    @StyleRes
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 0x134c;

    @StyleRes
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 0x134d;

    @StyleRes
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 0x134e;

    @StyleRes
    public static final int Widget_MaterialComponents_Toolbar = 0x134f;

    @StyleRes
    public static final int Widget_SeekBar_Normal = 0x1350;

    @StyleRes
    public static final int Widget_Support_CoordinatorLayout = 0x1351;

    @StyleRes
    public static final int WindmillImagesavechoice = 0x1352;

    @StyleRes
    public static final int WindmillImagesavedialog = 0x1353;

    @StyleRes
    public static final int WindmillTranslucent = 0x1354;

    @StyleRes
    public static final int ali_auth_qr_activity_style = 0x1355;

    @StyleRes
    public static final int jz_popup_toast_anim = 0x1356;

    @StyleRes
    public static final int jz_style_dialog_progress = 0x1357;

    @StyleRes
    public static final int top_wopc_dialog = 0x1358;

    @StyleRes
    public static final int top_wopc_dialog_anim = 0x1359;

    @StyleRes
    public static final int triver_wopc_dialog = 0x135a;

    @StyleRes
    public static final int triver_wopc_dialog_anim = 0x135b;

    /**
     * Last style entry, and the highest value in this class. A new style value above 0x135c cannot
     * collide with any string value, because all string values are below 0x1300.
     */
    @StyleRes
    public static final int triver_wopc_dialog_new = 0x135c;
  }

  /**
   * String constants. The values run from 0xf8b to 0x1042 in declaration order, rising by one, so
   * there are 0x1042 - 0xf8b + 1 = 184 entries. The highest string value, 0x1042, is below the
   * lowest style value, 0x1300. No string constant can equal a style constant, so one switch may
   * mix both kinds as case labels.
   */
  public static final class string {
    @StringRes
    public static final int abc_action_bar_home_description = 0xf8b;

    @StringRes
    public static final int abc_action_bar_up_description = 0xf8c;

    @StringRes
    public static final int abc_action_menu_overflow_description = 0xf8d;

    @StringRes
    public static final int abc_action_mode_done = 0xf8e;

    @StringRes
    public static final int abc_activity_chooser_view_see_all = 0xf8f;

    @StringRes
    public static final int abc_activitychooserview_choose_application = 0xf90;

    @StringRes
    public static final int abc_capital_off = 0xf91;

    @StringRes
    public static final int abc_capital_on = 0xf92;

    @StringRes
    public static final int abc_menu_alt_shortcut_label = 0xf93;

    @StringRes
    public static final int abc_menu_ctrl_shortcut_label = 0xf94;

    @StringRes
    public static final int abc_menu_delete_shortcut_label = 0xf95;

    @StringRes
    public static final int abc_menu_enter_shortcut_label = 0xf96;

    @StringRes
    public static final int abc_menu_function_shortcut_label = 0xf97;

    @StringRes
    public static final int abc_menu_meta_shortcut_label = 0xf98;

    @StringRes
    public static final int abc_menu_shift_shortcut_label = 0xf99;

    @StringRes
    public static final int abc_menu_space_shortcut_label = 0xf9a;

    @StringRes
    public static final int abc_menu_sym_shortcut_label = 0xf9b;

    @StringRes
    public static final int abc_prepend_shortcut_label = 0xf9c;

    @StringRes
    public static final int abc_search_hint = 0xf9d;

    @StringRes
    public static final int abc_searchview_description_clear = 0xf9e;

    @StringRes
    public static final int abc_searchview_description_query = 0xf9f;

    @StringRes
    public static final int abc_searchview_description_search = 0xfa0;

    @StringRes
    public static final int abc_searchview_description_submit = 0xfa1;

    @StringRes
    public static final int abc_searchview_description_voice = 0xfa2;

    @StringRes
    public static final int abc_shareactionprovider_share_with = 0xfa3;

    @StringRes
    public static final int abc_shareactionprovider_share_with_application = 0xfa4;

    @StringRes
    public static final int abc_toolbar_collapse_description = 0xfa5;

    @StringRes
    public static final int action_settings = 0xfa6;

    @StringRes
    public static final int addcart_fail = 0xfa7;

    @StringRes
    public static final int ali_auth_sms_code_success_hint = 0xfa8;

    @StringRes
    public static final int ali_auth_sms_veri_title = 0xfa9;

    @StringRes
    public static final int ali_auth_verification_reGetCode = 0xfaa;

    @StringRes
    public static final int alisdk_message_17_action = 0xfab;

    @StringRes
    public static final int alisdk_message_17_message = 0xfac;

    @StringRes
    public static final int alisdk_message_17_name = 0xfad;

    @StringRes
    public static final int alisdk_message_17_type = 0xfae;

    @StringRes
    public static final int aliuser_cancel = 0xfaf;

    @StringRes
    public static final int aliuser_common_ok = 0xfb0;

    @StringRes
    public static final int aliuser_network_error = 0xfb1;

    @StringRes
    public static final int aliuser_param_invalid = 0xfb2;

    @StringRes
    public static final int aliuser_ssl_error_info = 0xfb3;

    @StringRes
    public static final int aliuser_ssl_error_title = 0xfb4;

    @StringRes
    public static final int aliusersdk_api_unauthorized = 0xfb5;

    @StringRes
    public static final int aliusersdk_network_error = 0xfb6;

    @StringRes
    public static final int aliusersdk_session_error = 0xfb7;

    @StringRes
    public static final int api_error_no_storage_permission = 0xfb8;

    @StringRes
    public static final int app_name = 0xfb9;

    @StringRes
    public static final int appbar_scrolling_view_behavior = 0xfba;

    @StringRes
    public static final int ariver_engine_api_authorization_error = 0xfbb;

    @StringRes
    public static final int ariver_engine_api_forbidden_error = 0xfbc;

    @StringRes
    public static final int ariver_engine_api_unauthorized_user_info = 0xfbd;

    @StringRes
    public static final int ariver_engine_api_user_not_grant = 0xfbe;

    @StringRes
    public static final int ariver_jsapi_cancel = 0xfbf;

    @StringRes
    public static final int ariver_jsapi_choosedate = 0xfc0;

    @StringRes
    public static final int ariver_jsapi_choosetime = 0xfc1;

    @StringRes
    public static final int ariver_jsapi_date_longterm = 0xfc2;

    @StringRes
    public static final int ariver_jsapi_datecancel = 0xfc3;

    @StringRes
    public static final int ariver_jsapi_datevalid = 0xfc4;

    @StringRes
    public static final int ariver_jsapi_download_fail = 0xfc5;

    @StringRes
    public static final int ariver_jsapi_install_fail = 0xfc6;

    @StringRes
    public static final int ariver_jsapi_invalid_api_params = 0xfc7;

    @StringRes
    public static final int ariver_jsapi_ok = 0xfc8;

    @StringRes
    public static final int ariver_jsapi_page_exited = 0xfc9;

    @StringRes
    public static final int ariver_jsapi_page_exited_render_is_empty = 0xfca;

    @StringRes
    public static final int ariver_jsapi_push_window_in_trans_window = 0xfcb;

    @StringRes
    public static final int ariver_jsapi_unauthorized_user_info = 0xfcc;

    @StringRes
    public static final int ariver_jsapi_websocket_already_exist = 0xfcd;

    @StringRes
    public static final int ariver_resource_download_error = 0xfce;

    @StringRes
    public static final int ariver_resource_network_is_dismatch = 0xfcf;

    @StringRes
    public static final int ariver_resource_none_subpackage_mode = 0xfd0;

    @StringRes
    public static final int ariver_resource_parse_error = 0xfd1;

    @StringRes
    public static final int ariver_websocket_already_connected = 0xfd2;

    @StringRes
    public static final int ariver_websocket_cannot_send_until_connection_is_open = 0xfd3;

    @StringRes
    public static final int ariver_websocket_connection_timeout = 0xfd4;

    @StringRes
    public static final int ariver_websocket_error_writing_to_stream = 0xfd5;

    @StringRes
    public static final int ariver_websocket_invalid_sec_ws_accept_resp = 0xfd6;

    @StringRes
    public static final int ariver_websocket_not_wss = 0xfd7;

    @StringRes
    public static final int ariver_websocket_placeholder = 0xfd8;

    @StringRes
    public static final int ariver_websocket_server_spec_sec_ws_proto_not_req = 0xfd9;

    @StringRes
    public static final int ariver_websocket_ssl_handshake_error = 0xfda;

    @StringRes
    public static final int ariver_websocket_unable_alloc_mem_to_read = 0xfdb;

    @StringRes
    public static final int ariver_websocket_unknow_error = 0xfdc;

    @StringRes
    public static final int ariver_websocket_url_empty = 0xfdd;

    @StringRes
    public static final int ariver_websocket_url_invalid = 0xfde;

    @StringRes
    public static final int auth_sdk_message_10003_action = 0xfdf;

    @StringRes
    public static final int auth_sdk_message_10003_message = 0xfe0;

    @StringRes
    public static final int auth_sdk_message_10003_name = 0xfe1;

    @StringRes
    public static final int auth_sdk_message_10003_type = 0xfe2;

    @StringRes
    public static final int auth_sdk_message_10004_action = 0xfe3;

    @StringRes
    public static final int auth_sdk_message_10004_message = 0xfe4;

    @StringRes
    public static final int auth_sdk_message_10004_name = 0xfe5;

    @StringRes
    public static final int auth_sdk_message_10004_type = 0xfe6;

    @StringRes
    public static final int auth_sdk_message_10005_action = 0xfe7;

    @StringRes
    public static final int auth_sdk_message_10005_message = 0xfe8;

    @StringRes
    public static final int auth_sdk_message_10005_name = 0xfe9;

    @StringRes
    public static final int auth_sdk_message_10005_type = 0xfea;

    @StringRes
    public static final int auth_sdk_message_10010_action = 0xfeb;

    @StringRes
    public static final int auth_sdk_message_10010_message = 0xfec;

    @StringRes
    public static final int auth_sdk_message_10010_name = 0xfed;

    @StringRes
    public static final int auth_sdk_message_10010_type = 0xfee;

    @StringRes
    public static final int auth_sdk_message_10015_action = 0xfef;

    @StringRes
    public static final int auth_sdk_message_10015_message = 0xff0;

    @StringRes
    public static final int auth_sdk_message_10015_name = 0xff1;

    @StringRes
    public static final int auth_sdk_message_10015_type = 0xff2;

    @StringRes
    public static final int auth_sdk_message_10101_action = 0xff3;

    @StringRes
    public static final int auth_sdk_message_10101_message = 0xff4;

    @StringRes
    public static final int auth_sdk_message_10101_name = 0xff5;

    @StringRes
    public static final int auth_sdk_message_10101_type = 0xff6;

    @StringRes
    public static final int auth_sdk_message_qr_expired = 0xff7;

    @StringRes
    public static final int auth_sdk_message_qr_expired_sub = 0xff8;

    @StringRes
    public static final int auth_sdk_message_qr_login_success = 0xff9;

    @StringRes
    public static final int auth_sdk_message_qr_refresh = 0xffa;

    @StringRes
    public static final int auth_sdk_message_qr_scaned = 0xffb;

    @StringRes
    public static final int auth_sdk_message_qr_scaned_sub = 0xffc;

    @StringRes
    public static final int avsdk_defaulttime = 0xffd;

    @StringRes
    public static final int avsdk_mobile_network_hint = 0xffe;

    @StringRes
    public static final int avsdk_status_error_hang = 0xfff;

    /**
     * The values cross from 0xfff to 0x1000 here. The step is still one; only the hex width grows.
     */
    @StringRes
    public static final int background_downloading = 0x1000;

    @StringRes
    public static final int banner_adapter_null_error = 0x1001;

    @StringRes
    public static final int banner_adapter_use_error = 0x1002;

    @StringRes
    public static final int bottom_sheet_behavior = 0x1003;

    @StringRes
    public static final int brvah_load_complete = 0x1004;

    @StringRes
    public static final int brvah_load_end = 0x1005;

    @StringRes
    public static final int brvah_load_failed = 0x1006;

    @StringRes
    public static final int brvah_loading = 0x1007;

    @StringRes
    public static final int character_counter_content_description = 0x1008;

    @StringRes
    public static final int character_counter_pattern = 0x1009;

    @StringRes
    public static final int click_hint = 0x100a;

    @StringRes
    public static final int com_taobao_tae_sdk_alert_message = 0x100b;

    @StringRes
    public static final int com_taobao_tae_sdk_authorize_title = 0x100c;

    @StringRes
    public static final int com_taobao_tae_sdk_bind_title = 0x100d;

    @StringRes
    public static final int com_taobao_tae_sdk_confirm = 0x100e;

    @StringRes
    public static final int com_taobao_tae_sdk_confirm_cancel = 0x100f;

    @StringRes
    public static final int com_taobao_tae_sdk_loading_progress_message = 0x1010;

    @StringRes
    public static final int com_taobao_tae_sdk_logout_fail_message = 0x1011;

    @StringRes
    public static final int com_taobao_tae_sdk_network_not_available_message = 0x1012;

    @StringRes
    public static final int com_taobao_tae_sdk_ssl_error_info = 0x1013;

    @StringRes
    public static final int com_taobao_tae_sdk_ssl_error_title = 0x1014;

    @StringRes
    public static final int com_taobao_tae_sdk_system_exception = 0x1015;

    @StringRes
    public static final int console_toggle_button_text = 0x1016;

    @StringRes
    public static final int continue_downloading = 0x1017;

    @StringRes
    public static final int define_roundedimageview = 0x1018;

    @StringRes
    public static final int dialog_new = 0x1019;

    @StringRes
    public static final int dialog_new_size = 0x101a;

    @StringRes
    public static final int download_completed = 0x101b;

    @StringRes
    public static final int download_error = 0x101c;

    @StringRes
    public static final int dw_tbavsdk_error_io = 0x101d;

    @StringRes
    public static final int dw_tbavsdk_networktips = 0x101e;

    @StringRes
    public static final int dw_tbavsdk_networktips_cache_available = 0x101f;

    @StringRes
    public static final int dw_tbavsdk_networktips_free = 0x1020;

    @StringRes
    public static final int dw_tbavsdk_networktips_nowifi = 0x1021;

    @StringRes
    public static final int dw_tbavsdk_retry_video = 0x1022;

    @StringRes
    public static final int dw_tbavsdk_video_error_audit_error = 0x1023;

    @StringRes
    public static final int dw_tbavsdk_video_error_for_no_copyright = 0x1024;

    @StringRes
    public static final int dw_tbavsdk_video_error_for_server = 0x1025;

    @StringRes
    public static final int dw_tbavsdk_video_error_noexist = 0x1026;

    @StringRes
    public static final int empty_view_hint = 0x1027;

    @StringRes
    public static final int error_view_hint = 0x1028;

    @StringRes
    public static final int fab_transformation_scrim_behavior = 0x1029;

    @StringRes
    public static final int fab_transformation_sheet_behavior = 0x102a;

    @StringRes
    public static final int fatal_msg = 0x102b;

    @StringRes
    public static final int gravity_center = 0x102c;

    @StringRes
    public static final int gravity_left = 0x102d;

    @StringRes
    public static final int gravity_right = 0x102e;

    @StringRes
    public static final int h5_add_contact_create = 0x102f;

    @StringRes
    public static final int h5_add_contact_update = 0x1030;

    @StringRes
    public static final int h5_add_contact_wechat = 0x1031;

    @StringRes
    public static final int hello_world = 0x1032;

    @StringRes
    public static final int hide_bottom_view_on_scroll_behavior = 0x1033;

    @StringRes
    public static final int indicator_color_error = 0x1034;

    @StringRes
    public static final int indicator_null_error = 0x1035;

    @StringRes
    public static final int init_success = 0x1036;

    @StringRes
    public static final int jg_channel_name_p_default = 0x1037;

    @StringRes
    public static final int jg_channel_name_p_high = 0x1038;

    @StringRes
    public static final int jg_channel_name_p_low = 0x1039;

    @StringRes
    public static final int jg_channel_name_p_min = 0x103a;

    @StringRes
    public static final int latest_version = 0x103b;

    @StringRes
    public static final int library_roundedimageview_author = 0x103c;

    @StringRes
    public static final int library_roundedimageview_authorWebsite = 0x103d;

    @StringRes
    public static final int library_roundedimageview_isOpenSource = 0x103e;

    @StringRes
    public static final int library_roundedimageview_libraryDescription = 0x103f;

    @StringRes
    public static final int library_roundedimageview_libraryName = 0x1040;

    @StringRes
    public static final int library_roundedimageview_libraryVersion = 0x1041;

    /**
     * Last string entry. Keeping the string and style ranges apart requires every string value to
     * stay below 0x1300. The unused numbers between the ranges are 0x1043 through 0x12ff, which is
     * 0x12ff - 0x1043 + 1 = 701 values.
     */
    @StringRes
    public static final int library_roundedimageview_libraryWebsite = 0x1042;
  }
}
