package com.cynorel.android.app;

/**
 * Each field holds an Android resource id in the form 0xPPTTEEEE: package 0x7f, type 0x06 for
 * every string here, then a 16-bit entry index. The ids run without gaps from 0x7f060000 to
 * 0x7f06009f, which is 160 entries, one per field. So each value must match the string table built
 * into the same package, not just be unique.
 */
public final class R$string
{

    /**
     * These are compile-time constants, so Java copies the number into every class that reads
     * them. If a value changes and a caller is not recompiled, that caller keeps the old number
     * and silently loads a different string.
     */
    public static final int abs__action_bar_home_description = 0x7f060020;
    public static final int abs__action_bar_up_description = 0x7f060021;
    public static final int abs__action_menu_overflow_description = 0x7f060022;
    public static final int abs__action_mode_done = 0x7f060023;
    public static final int abs__activity_chooser_view_see_all = 0x7f060024;
    public static final int abs__activitychooserview_choose_application = 0x7f060025;
    /**
     * Fields are sorted by name, but ids follow the order of the resource table. Here clear is
     * 0x2a while query is 0x29 and search is 0x28. Never work out an id from a field's position or
     * from a neighbouring field.
     */
    public static final int abs__searchview_description_clear = 0x7f06002a;
    public static final int abs__searchview_description_query = 0x7f060029;
    public static final int abs__searchview_description_search = 0x7f060028;
    public static final int abs__searchview_description_submit = 0x7f06002b;
    public static final int abs__searchview_description_voice = 0x7f06002c;
    public static final int abs__shareactionprovider_share_with = 0x7f060026;
    public static final int abs__shareactionprovider_share_with_application = 0x7f060027;
    public static final int add_to_bookmarks = 0x7f06004b;
    public static final int address = 0x7f06005e;
    public static final int alp_cmd_confirm = 0x7f060036;
    public static final int alp_cmd_continue = 0x7f060037;
    public static final int alp_cmd_forgot_pattern = 0x7f060038;
    public static final int alp_cmd_retry = 0x7f060039;
    /**
     * alp_lib_version_name stores only the id of a string. The version text is resolved at runtime
     * from resources, so it can differ per configuration without this value changing.
     */
    public static final int alp_lib_name = 0x7f06002d;
    public static final int alp_lib_version_name = 0x7f06002e;
    public static final int alp_lockscreen_access_pattern_cell_added = 0x7f06003a;
    public static final int alp_lockscreen_access_pattern_cleared = 0x7f06003b;
    public static final int alp_lockscreen_access_pattern_detected = 0x7f06003c;
    public static final int alp_lockscreen_access_pattern_start = 0x7f06003d;
    public static final int alp_msg_connect_4dots = 0x7f06003e;
    public static final int alp_msg_draw_an_unlock_pattern = 0x7f06003f;
    public static final int alp_msg_draw_pattern_to_unlock = 0x7f060040;
    public static final int alp_msg_pattern_recorded = 0x7f060041;
    public static final int alp_msg_redraw_pattern_to_confirm = 0x7f060042;
    public static final int alp_msg_release_finger_when_done = 0x7f060043;
    public static final int alp_msg_try_again = 0x7f060044;
    public static final int alp_msg_your_new_unlock_pattern = 0x7f060045;
    /**
     * The alp_pkey_ entries are string resources like any other here. Code that uses their text as
     * preference keys gets that text through this id, so renaming the text changes the key without
     * changing the id.
     */
    public static final int alp_pkey_display_captcha_wired_dots = 0x7f060035;
    public static final int alp_pkey_display_max_retry = 0x7f060034;
    public static final int alp_pkey_display_min_wired_dots = 0x7f060033;
    public static final int alp_pkey_display_stealth_mode = 0x7f060032;
    public static final int alp_pkey_sys_auto_save_pattern = 0x7f060030;
    public static final int alp_pkey_sys_encrypter_class = 0x7f060031;
    public static final int alp_pkey_sys_pattern = 0x7f06002f;
    public static final int app_description = 0x7f060049;
    public static final int app_name = 0x7f060048;
    public static final int app_name_gtm_preview = 0x7f06009f;
    public static final int app_promo_text = 0x7f06004a;
    public static final int application = 0x7f06006b;
    public static final int asd = 0x7f060077;
    public static final int audio = 0x7f060068;
    public static final int auth_client_needs_enabling_title = 0x7f060001;
    public static final int auth_client_needs_installation_title = 0x7f060002;
    public static final int auth_client_needs_update_title = 0x7f060003;
    public static final int auth_client_play_services_err_notification_msg = 0x7f060004;
    public static final int auth_client_requested_by_msg = 0x7f060005;
    public static final int auth_client_using_bad_version_title = 0x7f060000;
    public static final int blank_page = 0x7f06007c;
    public static final int bookmarks = 0x7f060058;
    public static final int browser = 0x7f060087;
    public static final int browser_information = 0x7f060086;
    public static final int choose_the_file_type = 0x7f060065;
    public static final int choose_the_start_up_option = 0x7f060080;
    public static final int clear = 0x7f060090;
    public static final int clear_browsing_history_ = 0x7f060091;
    public static final int click_remove_or_delete = 0x7f06008c;
    public static final int com_crashlytics_android_build_id = 0x7f060047;
    public static final int common_google_play_services_enable_button = 0x7f060011;
    public static final int common_google_play_services_enable_text = 0x7f060010;
    public static final int common_google_play_services_enable_title = 0x7f06000f;
    public static final int common_google_play_services_error_notification_requested_by_msg = 0x7f06000a;
    public static final int common_google_play_services_install_button = 0x7f06000e;
    public static final int common_google_play_services_install_text_phone = 0x7f06000c;
    public static final int common_google_play_services_install_text_tablet = 0x7f06000d;
    public static final int common_google_play_services_install_title = 0x7f06000b;
    public static final int common_google_play_services_invalid_account_text = 0x7f060017;
    public static final int common_google_play_services_invalid_account_title = 0x7f060016;
    public static final int common_google_play_services_needs_enabling_title = 0x7f060009;
    public static final int common_google_play_services_network_error_text = 0x7f060015;
    public static final int common_google_play_services_network_error_title = 0x7f060014;
    public static final int common_google_play_services_notification_needs_installation_title = 0x7f060007;
    public static final int common_google_play_services_notification_needs_update_title = 0x7f060008;
    public static final int common_google_play_services_notification_ticker = 0x7f060006;
    public static final int common_google_play_services_unknown_issue = 0x7f060018;
    public static final int common_google_play_services_unsupported_date_text = 0x7f06001b;
    public static final int common_google_play_services_unsupported_text = 0x7f06001a;
    public static final int common_google_play_services_unsupported_title = 0x7f060019;
    public static final int common_google_play_services_update_button = 0x7f06001c;
    public static final int common_google_play_services_update_text = 0x7f060013;
    public static final int common_google_play_services_update_title = 0x7f060012;
    public static final int common_signin_button_text = 0x7f06001d;
    public static final int common_signin_button_text_long = 0x7f06001e;
    public static final int copy_link_title = 0x7f060093;
    public static final int delete = 0x7f06008a;
    public static final int delete_the_file_from_the_intrenal_storage_ = 0x7f06008e;
    public static final int destination = 0x7f060097;
    public static final int document = 0x7f06006a;
    public static final int done = 0x7f06004f;
    public static final int download = 0x7f060070;
    public static final int download_image = 0x7f06005f;
    public static final int download_link = 0x7f060062;
    public static final int download_page = 0x7f06005a;
    public static final int downloading = 0x7f06009b;
    public static final int downloads = 0x7f060071;
    public static final int email_us = 0x7f060089;
    public static final int enter_home_page = 0x7f06007e;
    public static final int exit = 0x7f06009e;
    public static final int failed = 0x7f06009a;
    public static final int file = 0x7f060072;
    public static final int forward = 0x7f06005c;
    /**
     * This is the id of a string resource, not the tracking value itself. Callers must resolve it,
     * for example with Context.getString, to get the text.
     */
    public static final int ga_trackingId = 0x7f060046;
    public static final int help = 0x7f06004c;
    public static final int history = 0x7f060059;
    public static final int home_page = 0x7f06007b;
    public static final int home_page_url = 0x7f06007f;
    public static final int how_to_use = 0x7f06004d;
    public static final int how_to_use_1 = 0x7f060050;
    public static final int how_to_use_2 = 0x7f060051;
    public static final int how_to_use_3 = 0x7f060052;
    public static final int how_to_use_4 = 0x7f060053;
    public static final int how_to_use_5 = 0x7f060054;
    public static final int image = 0x7f060066;
    public static final int image_viewer = 0x7f060095;
    public static final int internal_storage = 0x7f06008f;
    public static final int label = 0x7f06005d;
    public static final int last_visited_page = 0x7f06007d;
    public static final int message = 0x7f06006c;
    public static final int model = 0x7f06006d;
    public static final int multipart = 0x7f06006e;
    public static final int no_available_application = 0x7f060064;
    public static final int oops_can_t_open_this_image = 0x7f06009d;
    public static final int oops_can_t_play_this_video = 0x7f06009c;
    public static final int open = 0x7f060073;
    public static final int other = 0x7f06006f;
    public static final int pattern_pock = 0x7f060085;
    public static final int paused = 0x7f060099;
    public static final int pending = 0x7f060098;
    public static final int problem_to_open = 0x7f060075;
    public static final int protect_your_content = 0x7f060084;
    public static final int refresh = 0x7f060057;
    public static final int remove = 0x7f06008b;
    public static final int review = 0x7f060088;
    public static final int sd_card_storage = 0x7f06008d;
    public static final int search_or_type_url = 0x7f060074;
    public static final int settings = 0x7f06004e;
    public static final int settings_internal = 0x7f06007a;
    public static final int settings_sdcard = 0x7f060079;
    public static final int share = 0x7f060092;
    public static final int share_image_link = 0x7f060061;
    public static final int share_link = 0x7f060063;
    public static final int share_message = 0x7f060078;
    public static final int share_page = 0x7f06005b;
    public static final int share_via = 0x7f060076;
    public static final int skip = 0x7f060055;
    public static final int start_up_page = 0x7f060081;
    public static final int stop = 0x7f060056;
    public static final int storage_location = 0x7f060083;
    public static final int text = 0x7f060069;
    public static final int unfortunately_youtube = 0x7f060096;
    public static final int video = 0x7f060067;
    public static final int video_player = 0x7f060094;
    public static final int view_image = 0x7f060060;
    /**
     * The lowest ids, 0x7f060000 through 0x7f06001f, belong to entries whose text is shared with
     * libraries the app uses. Their position in the table is fixed by the same resource build as
     * the app's own strings.
     */
    public static final int wallet_buy_button_place_holder = 0x7f06001f;
    public static final int where_store_files = 0x7f060082;

    /**
     * The class holds only static constants, so this constructor has no state to set up. Reading a
     * field never needs an instance.
     */
    public R$string()
    {
    }
}
