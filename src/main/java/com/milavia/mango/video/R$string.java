/*
 * Maps each string resource name to a fixed int ID and holds nothing else: 695 public constants,
 * one per name. Other code reads a field here to get the number it hands on when it needs that
 * text, so the class is only a lookup table from names to IDs. The IDs run without gaps from
 * 2131820544 to 2131821238, one per field. They rise in the same order as the field names sorted
 * by character code. Nothing changes at run time and no call order applies, because every member
 * is a compile-time constant and the class cannot be instantiated.
 */
package com.milavia.mango.video;

/**
 * Final with a private constructor, so it is only a namespace: nothing can extend it or create an
 * instance. Each field is a static final int with a literal initialiser, which makes it a constant
 * variable. The compiler copies the number into every class that reads it, and such a read does
 * not even initialise this class. A value changed here therefore reaches other classes only when
 * they are recompiled against it. The same rule lets any field serve as a case label in a switch
 * over an int.
 */
public final class R$string {
  /**
   * First and lowest ID. Any field's value follows from its position: counting this field as 0,
   * the nth field holds 2131820544 + n. Worked through, abc_action_bar_home_description is field 2
   * and holds 2131820546, ksad_ad_default_adDescription_normal is field 190 and holds 2131820734,
   * and wx_login_title is field 694 and holds 2131821238. Because neighbours differ by exactly
   * one, changing a single value by hand makes it equal the field above or below it. Two names
   * would then share one ID.
   */
  public static final int a_cache = 2131820544;

  /**
   * Has a twin spelled with a leading v further down: v_delay at 2131821191, 646 above this value.
   * The two names differ in one letter only, so a slip between them still compiles and silently
   * selects the other entry.
   */
  public static final int a_delay = 2131820545;

  /**
   * Start of a run of 27 abc_ entries, from 2131820546 here through 2131820572 at
   * abc_toolbar_collapse_description. The run begins two places after the start because a_cache
   * and a_delay sort before it: the underscore after their first letter has a lower character code
   * than the letter b. The run's shortcut labels span abc_menu_alt_shortcut_label to
   * abc_prepend_shortcut_label, which is 10 consecutive IDs from 2131820554 to 2131820563.
   */
  public static final int abc_action_bar_home_description = 2131820546;

  public static final int abc_action_bar_up_description = 2131820547;

  public static final int abc_action_menu_overflow_description = 2131820548;

  public static final int abc_action_mode_done = 2131820549;

  public static final int abc_activity_chooser_view_see_all = 2131820550;

  public static final int abc_activitychooserview_choose_application = 2131820551;

  public static final int abc_capital_off = 2131820552;

  public static final int abc_capital_on = 2131820553;

  public static final int abc_menu_alt_shortcut_label = 2131820554;

  public static final int abc_menu_ctrl_shortcut_label = 2131820555;

  public static final int abc_menu_delete_shortcut_label = 2131820556;

  public static final int abc_menu_enter_shortcut_label = 2131820557;

  public static final int abc_menu_function_shortcut_label = 2131820558;

  public static final int abc_menu_meta_shortcut_label = 2131820559;

  public static final int abc_menu_shift_shortcut_label = 2131820560;

  public static final int abc_menu_space_shortcut_label = 2131820561;

  public static final int abc_menu_sym_shortcut_label = 2131820562;

  public static final int abc_prepend_shortcut_label = 2131820563;

  public static final int abc_search_hint = 2131820564;

  public static final int abc_searchview_description_clear = 2131820565;

  public static final int abc_searchview_description_query = 2131820566;

  public static final int abc_searchview_description_search = 2131820567;

  public static final int abc_searchview_description_submit = 2131820568;

  public static final int abc_searchview_description_voice = 2131820569;

  public static final int abc_shareactionprovider_share_with = 2131820570;

  public static final int abc_shareactionprovider_share_with_application = 2131820571;

  public static final int abc_toolbar_collapse_description = 2131820572;

  public static final int about = 2131820573;

  public static final int about_email = 2131820574;

  public static final int ad_exit_app = 2131820575;

  /**
   * First of 15 ad_interaction_type_ entries, 2131820576 through 2131820590. The 15
   * fun_ad_interaction_type_ entries further down follow the same order, so each fun_ ID equals
   * its counterpart here plus 123. For example, browser maps to 2131820576 here and 2131820699
   * there. The fifth name is the only one that differs between the lists:
   * ad_interaction_type_downloading_common here,
   * fun_ad_interaction_type_downloading_without_progress there. Both still sit at the same
   * position.
   */
  public static final int ad_interaction_type_browser = 2131820576;

  public static final int ad_interaction_type_dial = 2131820577;

  public static final int ad_interaction_type_download = 2131820578;

  public static final int ad_interaction_type_downloading = 2131820579;

  public static final int ad_interaction_type_downloading_common = 2131820580;

  public static final int ad_interaction_type_install = 2131820581;

  public static final int ad_interaction_type_open = 2131820582;

  public static final int ad_interaction_type_redownload = 2131820583;

  public static final int ad_interaction_type_resume_download = 2131820584;

  public static final int ad_interaction_type_start = 2131820585;

  public static final int ad_interaction_type_tap_download = 2131820586;

  public static final int ad_interaction_type_tap_install = 2131820587;

  public static final int ad_interaction_type_tap_open = 2131820588;

  public static final int ad_interaction_type_update = 2131820589;

  public static final int ad_interaction_type_view = 2131820590;

  /**
   * Distinct from liveAEncInit (2131820806), which differs in case and prefix. The two are
   * separate entries 215 apart, and neither can stand in for the other. venc_init and liveVEncInit
   * form the same kind of pair further down.
   */
  public static final int aenc_init = 2131820591;

  public static final int after_first_frame_decode = 2131820592;

  public static final int afternoon = 2131820593;

  public static final int agree = 2131820594;

  /**
   * Has a scene_-prefixed twin, scene_all_permission, at 2131821000. The twin is a separate entry
   * with its own ID, so the plain and prefixed names are never interchangeable even when they read
   * alike.
   */
  public static final int all_permission = 2131820595;

  public static final int aout_info = 2131820596;

  public static final int app_about_description = 2131820597;

  public static final int app_name = 2131820598;

  public static final int app_slogan = 2131820599;

  /**
   * The two app_upgrade_ names here sort before the five app_upgrader_ names that follow. The
   * underscore after app_upgrade has a lower character code than the letter r. The full block of
   * seven runs from 2131820600 to 2131820606, and the app_upgrader_ part alone spans 2131820602 to
   * 2131820606.
   */
  public static final int app_upgrade_activity = 2131820600;

  public static final int app_upgrade_title = 2131820601;

  public static final int app_upgrader_button = 2131820602;

  public static final int app_upgrader_close_description = 2131820603;

  public static final int app_upgrader_content_description = 2131820604;

  public static final int app_upgrader_icon_description = 2131820605;

  public static final int app_upgrader_version_description = 2131820606;

  public static final int appbar_scrolling_view_behavior = 2131820607;

  public static final int audio_codec = 2131820608;

  public static final int baidu_cpu_h5_detail_loading_back = 2131820609;

  public static final int baidu_news_loading_text = 2131820610;

  public static final int baidu_news_refresh_text = 2131820611;

  public static final int basic_info = 2131820612;

  public static final int bottom_sheet_behavior = 2131820613;

  /**
   * Five cache_ entries, 2131820614 through 2131820618. cached_total follows them at 2131820619
   * because the letter d sorts after the underscore. So a name that shares a visible stem still
   * lands outside the underscore-separated group.
   */
  public static final int cache_buffer_ds_info = 2131820614;

  public static final int cache_enabled = 2131820615;

  public static final int cache_http_connect_ms = 2131820616;

  public static final int cache_total_room = 2131820617;

  public static final int cache_type_info = 2131820618;

  public static final int cached_total = 2131820619;

  /**
   * One of five cancel entries, each with its own ID. This one holds 2131820620. picture_cancel
   * holds 2131820919, mtrl_picker_cancel 2131820861, ttdp_str_cancel 2131821142 and win_cancel
   * 2131821216. Because all are plain ints, using one in place of another compiles without
   * complaint but selects a different entry.
   */
  public static final int cancel = 2131820620;

  public static final int channel_beauty = 2131820621;

  public static final int channel_recommend = 2131820622;

  /**
   * Three character_counter_ entries, 2131820623 to 2131820625. The overflowed variant sorts
   * between the plain content description and the pattern, since o comes before p.
   */
  public static final int character_counter_content_description = 2131820623;

  public static final int character_counter_overflowed_content_description = 2131820624;

  public static final int character_counter_pattern = 2131820625;

  /**
   * Has a scene_-prefixed twin, scene_charging, at 2131821007, which is 381 higher. The same
   * pattern holds for current_battery_level (2131820660) against scene_current_battery_level
   * (2131821012).
   */
  public static final int charging = 2131820626;

  public static final int check_again = 2131820627;

  public static final int check_upgrade = 2131820628;

  public static final int chip_text = 2131820629;

  /**
   * Pairs with scene_clear_now at 2131821010. clear_success (2131820631) likewise pairs with
   * scene_clear_success (2131821011). Each pair holds two unrelated IDs despite the shared stem.
   */
  public static final int clear_now = 2131820630;

  public static final int clear_success = 2131820631;

  public static final int clear_text_end_icon_content_description = 2131820632;

  public static final int click_again_to_exit = 2131820633;

  public static final int click_to_view_my_publish = 2131820634;

  public static final int collect_cancel = 2131820635;

  public static final int collect_success = 2131820636;

  /**
   * The bare comment entry comes first at 2131820637. Then 16 comment_ entries follow from
   * comment_action_copy (2131820638) to comment_status_review (2131820653). The three
   * comment_action_ names are 2131820638 to 2131820640, and the three comment_status_ names are
   * 2131820651 to 2131820653.
   */
  public static final int comment = 2131820637;

  public static final int comment_action_copy = 2131820638;

  public static final int comment_action_delete = 2131820639;

  public static final int comment_action_reply = 2131820640;

  public static final int comment_deleted = 2131820641;

  public static final int comment_empty = 2131820642;

  public static final int comment_expand = 2131820643;

  public static final int comment_expand_more = 2131820644;

  public static final int comment_hint = 2131820645;

  public static final int comment_hint_reply = 2131820646;

  public static final int comment_no_data = 2131820647;

  public static final int comment_reply_name = 2131820648;

  public static final int comment_send_fail = 2131820649;

  public static final int comment_send_success = 2131820650;

  public static final int comment_status_published = 2131820651;

  public static final int comment_status_reject = 2131820652;

  public static final int comment_status_review = 2131820653;

  /**
   * Sits well apart from tap_to_retry (2131821063) although the names overlap. Retry wording is
   * spread over several IDs: retry 2131820996, set_retry 2131821032, ttdp_str_retry 2131821161 and
   * ksad_page_loading_error_retry 2131820772, besides this one at 2131820654.
   */
  public static final int common_tap_to_retry = 2131820654;

  public static final int common_user = 2131820655;

  /**
   * confirm holds 2131820656, picture_confirm 2131820924 and mtrl_picker_confirm 2131820862. All
   * three are separate entries.
   */
  public static final int confirm = 2131820656;

  public static final int connect_time = 2131820657;

  public static final int continue_play = 2131820658;

  /**
   * Separate from ttdp_str_copy_success at 2131821148, which is 489 higher.
   */
  public static final int copy_success = 2131820659;

  public static final int current_battery_level = 2131820660;

  public static final int current_read_uri = 2131820661;

  public static final int current_state = 2131820662;

  /**
   * day1, day2 and day3 hold 2131820663, 2131820664 and 2131820665. They sort before
   * default_na_value (2131820666) because a comes before e after the shared d. The trailing digit
   * decides order only among the three of them.
   */
  public static final int day1 = 2131820663;

  public static final int day2 = 2131820664;

  public static final int day3 = 2131820665;

  public static final int default_na_value = 2131820666;

  public static final int delete = 2131820667;

  public static final int delete_comment = 2131820668;

  public static final int delete_failed = 2131820669;

  public static final int delete_success = 2131820670;

  public static final int delete_video = 2131820671;

  public static final int dns_analyze_time = 2131820672;

  public static final int done = 2131820673;

  public static final int download = 2131820674;

  public static final int download_fail = 2131820675;

  public static final int download_record = 2131820676;

  public static final int download_success = 2131820677;

  public static final int downloading = 2131820678;

  public static final int dropped_duration = 2131820679;

  public static final int edit = 2131820680;

  public static final int edit_sign = 2131820681;

  public static final int edit_user_info = 2131820682;

  public static final int edit_username = 2131820683;

  public static final int email = 2131820684;

  public static final int error_icon_content_description = 2131820685;

  public static final int error_message = 2131820686;

  public static final int exit_app = 2131820687;

  public static final int exposed_dropdown_menu_content_description = 2131820688;

  public static final int fab_transformation_scrim_behavior = 2131820689;

  public static final int fab_transformation_sheet_behavior = 2131820690;

  public static final int failed_to_get_video_cover = 2131820691;

  public static final int failed_to_select_video = 2131820692;

  public static final int feedback = 2131820693;

  public static final int find_stream_info = 2131820694;

  public static final int first_frame_render = 2131820695;

  public static final int first_screen_time = 2131820696;

  public static final int found = 2131820697;

  public static final int fps = 2131820698;

  /**
   * First of 15 fun_ad_interaction_type_ entries, 2131820699 through 2131820713. They sit directly
   * after fps and before fun_ad_title_favourite, the last fun_ name at 2131820714. Their order
   * matches the ad_interaction_type_ list near the top, offset by exactly 123.
   */
  public static final int fun_ad_interaction_type_browser = 2131820699;

  public static final int fun_ad_interaction_type_dial = 2131820700;

  public static final int fun_ad_interaction_type_download = 2131820701;

  public static final int fun_ad_interaction_type_downloading = 2131820702;

  public static final int fun_ad_interaction_type_downloading_without_progress = 2131820703;

  public static final int fun_ad_interaction_type_install = 2131820704;

  public static final int fun_ad_interaction_type_open = 2131820705;

  public static final int fun_ad_interaction_type_redownload = 2131820706;

  public static final int fun_ad_interaction_type_resume_download = 2131820707;

  public static final int fun_ad_interaction_type_start = 2131820708;

  public static final int fun_ad_interaction_type_tap_download = 2131820709;

  public static final int fun_ad_interaction_type_tap_install = 2131820710;

  public static final int fun_ad_interaction_type_tap_open = 2131820711;

  public static final int fun_ad_interaction_type_update = 2131820712;

  public static final int fun_ad_interaction_type_view = 2131820713;

  public static final int fun_ad_title_favourite = 2131820714;

  public static final int game_downloading = 2131820715;

  public static final int game_loading = 2131820716;

  public static final int game_play_count = 2131820717;

  public static final int haotu_video_channels = 2131820718;

  public static final int hide_bottom_view_on_scroll_behavior = 2131820719;

  public static final int history = 2131820720;

  public static final int host = 2131820721;

  public static final int host_info = 2131820722;

  public static final int hot = 2131820723;

  public static final int hot_news = 2131820724;

  public static final int hours_ago = 2131820725;

  public static final int http_1st_pkt_time = 2131820726;

  public static final int icon_content_description = 2131820727;

  public static final int input_count_format = 2131820728;

  public static final int install_description = 2131820729;

  /**
   * Sits between install_description (2131820729) and is_playing (2131820731) with 2131820730.
   * After the shared "is", an uppercase L has a lower character code than an underscore. The
   * ordering is by raw character code, not case-insensitive alphabetical order.
   */
  public static final int isLiveAdaptive = 2131820730;

  public static final int is_playing = 2131820731;

  public static final int item_view_role_description = 2131820732;

  public static final int just_now = 2131820733;

  /**
   * Start of the largest prefixed run, 71 ksad_ entries from 2131820734 here to
   * ksad_watch_next_video at 2131820804. Inside it, ksad_ad_default_adDescription_normal comes
   * first because "ad_" sorts before "ad_f". Within that stretch the uppercase D in adDescription
   * sorts ahead of lowercase letters, so this name precedes ksad_ad_default_author.
   */
  public static final int ksad_ad_default_adDescription_normal = 2131820734;

  public static final int ksad_ad_default_author = 2131820735;

  public static final int ksad_ad_default_username = 2131820736;

  public static final int ksad_ad_default_username_normal = 2131820737;

  public static final int ksad_ad_function_disable = 2131820738;

  public static final int ksad_buy_good = 2131820739;

  public static final int ksad_click_to_next_video = 2131820740;

  public static final int ksad_data_error_toast = 2131820741;

  public static final int ksad_deep_link_dialog_content = 2131820742;

  public static final int ksad_default_no_more_tip_or_toast_txt = 2131820743;

  public static final int ksad_download_kwai_waiting = 2131820744;

  public static final int ksad_draw_ad_force_look_count_down_format = 2131820745;

  public static final int ksad_entry_tab_like_format = 2131820746;

  public static final int ksad_half_page_loading_error_tip = 2131820747;

  public static final int ksad_half_page_loading_no_comment_tip = 2131820748;

  public static final int ksad_half_page_loading_no_related_tip = 2131820749;

  public static final int ksad_has_joined_blacklist = 2131820750;

  public static final int ksad_has_removed_blacklist = 2131820751;

  public static final int ksad_home_banner_installed_format = 2131820752;

  public static final int ksad_home_banner_uninstalled_format = 2131820753;

  public static final int ksad_in_blacklist = 2131820754;

  public static final int ksad_install_tips = 2131820755;

  public static final int ksad_launch_tips = 2131820756;

  public static final int ksad_look_related_button = 2131820757;

  public static final int ksad_look_related_title = 2131820758;

  public static final int ksad_network_dataFlow_tip = 2131820759;

  public static final int ksad_network_error_toast = 2131820760;

  public static final int ksad_news_expand_tip = 2131820761;

  public static final int ksad_news_feed_title = 2131820762;

  public static final int ksad_no_title_common_dialog_negativebtn_title = 2131820763;

  public static final int ksad_no_title_common_dialog_positivebtn_title = 2131820764;

  public static final int ksad_operation_failed_tips = 2131820765;

  public static final int ksad_out_blacklist = 2131820766;

  public static final int ksad_page_load_more_tip = 2131820767;

  public static final int ksad_page_load_no_more_tip = 2131820768;

  public static final int ksad_page_loading_data_error_sub_title = 2131820769;

  public static final int ksad_page_loading_data_error_title = 2131820770;

  public static final int ksad_page_loading_data_limit_error_title = 2131820771;

  public static final int ksad_page_loading_error_retry = 2131820772;

  public static final int ksad_page_loading_network_error_sub_title = 2131820773;

  public static final int ksad_page_loading_network_error_title = 2131820774;

  public static final int ksad_photo_hot_enter_label_text = 2131820775;

  public static final int ksad_photo_hot_enter_watch_count_format = 2131820776;

  public static final int ksad_photo_hot_scroll_more_hot_label = 2131820777;

  public static final int ksad_progress_panel_text_format = 2131820778;

  public static final int ksad_request_install_content = 2131820779;

  public static final int ksad_request_install_nagative = 2131820780;

  public static final int ksad_request_install_positive = 2131820781;

  public static final int ksad_request_install_title = 2131820782;

  public static final int ksad_return_back = 2131820783;

  public static final int ksad_reward_default_tip = 2131820784;

  public static final int ksad_reward_success_tip = 2131820785;

  public static final int ksad_shield_relief = 2131820786;

  public static final int ksad_shield_tip = 2131820787;

  public static final int ksad_slide_left_tips = 2131820788;

  public static final int ksad_slide_up_tips = 2131820789;

  public static final int ksad_text_placeholder = 2131820790;

  public static final int ksad_trend_is_no_valid = 2131820791;

  public static final int ksad_trend_list_item_photo_count_format = 2131820792;

  public static final int ksad_trend_list_panel_title = 2131820793;

  public static final int ksad_trend_title_info_format = 2131820794;

  public static final int ksad_tube_author_name_label_text = 2131820795;

  public static final int ksad_tube_enter_paly_count = 2131820796;

  public static final int ksad_tube_episode_index = 2131820797;

  public static final int ksad_tube_hot_list_label_string = 2131820798;

  public static final int ksad_tube_more_episode = 2131820799;

  public static final int ksad_tube_update_default = 2131820800;

  public static final int ksad_tube_update_finished_format_text = 2131820801;

  public static final int ksad_tube_update_unfinished_format_text = 2131820802;

  public static final int ksad_video_no_found = 2131820803;

  public static final int ksad_watch_next_video = 2131820804;

  public static final int last_error = 2131820805;

  /**
   * First of 27 live-prefixed names in mixed case, 2131820806 through liveVideoTotalBytes at
   * 2131820832. They sort after last_error because i follows a. Uppercase letters after "live"
   * order them, so liveAEncInit precedes liveAudioBufLen and liveComment (2131820811) falls
   * between liveBandwidth and liveDroppedTotal.
   */
  public static final int liveAEncInit = 2131820806;

  public static final int liveAudioBufLen = 2131820807;

  public static final int liveAudioBufTime = 2131820808;

  public static final int liveAudioTotalBytes = 2131820809;

  public static final int liveBandwidth = 2131820810;

  public static final int liveComment = 2131820811;

  public static final int liveDroppedTotal = 2131820812;

  public static final int liveE2EDelay = 2131820813;

  /**
   * Eleven liveFirstScreenTime names run consecutively from here (2131820814) to
   * liveFirstScreenTimeWaitForPlay (2131820825), ordered by the capitalised word that follows the
   * shared stem.
   */
  public static final int liveFirstScreenTimeCodecOpen = 2131820814;

  public static final int liveFirstScreenTimeDecode = 2131820815;

  public static final int liveFirstScreenTimeDnsAnalyze = 2131820816;

  public static final int liveFirstScreenTimeDroppedDuration = 2131820817;

  public static final int liveFirstScreenTimeHttpConnect = 2131820818;

  public static final int liveFirstScreenTimeInputOpen = 2131820819;

  public static final int liveFirstScreenTimePktRecv = 2131820820;

  public static final int liveFirstScreenTimePreDecode = 2131820821;

  public static final int liveFirstScreenTimeRender = 2131820822;

  public static final int liveFirstScreenTimeStreamFind = 2131820823;

  public static final int liveFirstScreenTimeTotal = 2131820824;

  public static final int liveFirstScreenTimeWaitForPlay = 2131820825;

  public static final int liveHostInfo = 2131820826;

  public static final int livePlayingBitrate = 2131820827;

  /**
   * liveVEncDynamic (2131820828) and liveVEncInit (2131820829) are separate from venc_dynamic
   * (2131821193) and venc_init (2131821194) further down. The gap between each pair is 365.
   */
  public static final int liveVEncDynamic = 2131820828;

  public static final int liveVEncInit = 2131820829;

  public static final int liveVideoBufLen = 2131820830;

  public static final int liveVideoBufTime = 2131820831;

  public static final int liveVideoTotalBytes = 2131820832;

  public static final int loading_text = 2131820833;

  /**
   * Eight lock_ entries from 2131820834 to lock_tip at 2131820841, six of them lock_screen_ names
   * from 2131820835 to 2131820840. locked follows at 2131820842 because the letter e sorts after
   * the underscore.
   */
  public static final int lock_label = 2131820834;

  public static final int lock_screen_news = 2131820835;

  public static final int lock_screen_off = 2131820836;

  public static final int lock_screen_random = 2131820837;

  public static final int lock_screen_video = 2131820838;

  public static final int lock_screen_wallpaper = 2131820839;

  public static final int lock_screen_weather = 2131820840;

  public static final int lock_tip = 2131820841;

  public static final int locked = 2131820842;

  public static final int log_in_days_format = 2131820843;

  public static final int login_no_net_tips = 2131820844;

  public static final int logout = 2131820845;

  public static final int logout_prompt = 2131820846;

  public static final int logout_title = 2131820847;

  /**
   * Two material_slider_ entries at 2131820848 and 2131820849, placed by their spelled-out prefix
   * between logout_title and minutes_ago rather than beside the mtrl_ names.
   */
  public static final int material_slider_range_end = 2131820848;

  public static final int material_slider_range_start = 2131820849;

  public static final int minutes_ago = 2131820850;

  public static final int modify_success = 2131820851;

  public static final int more = 2131820852;

  public static final int morning = 2131820853;

  /**
   * 35 mtrl_ entries from 2131820854 to 2131820888. The last 31 of them, from
   * mtrl_picker_a11y_next_month at 2131820858, share the mtrl_picker_ stem. The four names before
   * that concern badges and chips.
   */
  public static final int mtrl_badge_numberless_content_description = 2131820854;

  public static final int mtrl_chip_close_icon_content_description = 2131820855;

  public static final int mtrl_exceed_max_badge_number_content_description = 2131820856;

  public static final int mtrl_exceed_max_badge_number_suffix = 2131820857;

  public static final int mtrl_picker_a11y_next_month = 2131820858;

  public static final int mtrl_picker_a11y_prev_month = 2131820859;

  public static final int mtrl_picker_announce_current_selection = 2131820860;

  public static final int mtrl_picker_cancel = 2131820861;

  public static final int mtrl_picker_confirm = 2131820862;

  public static final int mtrl_picker_date_header_selected = 2131820863;

  public static final int mtrl_picker_date_header_title = 2131820864;

  public static final int mtrl_picker_date_header_unselected = 2131820865;

  public static final int mtrl_picker_day_of_week_column_header = 2131820866;

  public static final int mtrl_picker_invalid_format = 2131820867;

  public static final int mtrl_picker_invalid_format_example = 2131820868;

  public static final int mtrl_picker_invalid_format_use = 2131820869;

  public static final int mtrl_picker_invalid_range = 2131820870;

  public static final int mtrl_picker_navigate_to_year_description = 2131820871;

  public static final int mtrl_picker_out_of_range = 2131820872;

  public static final int mtrl_picker_range_header_only_end_selected = 2131820873;

  public static final int mtrl_picker_range_header_only_start_selected = 2131820874;

  public static final int mtrl_picker_range_header_selected = 2131820875;

  public static final int mtrl_picker_range_header_title = 2131820876;

  public static final int mtrl_picker_range_header_unselected = 2131820877;

  public static final int mtrl_picker_save = 2131820878;

  public static final int mtrl_picker_text_input_date_hint = 2131820879;

  public static final int mtrl_picker_text_input_date_range_end_hint = 2131820880;

  public static final int mtrl_picker_text_input_date_range_start_hint = 2131820881;

  public static final int mtrl_picker_text_input_day_abbr = 2131820882;

  public static final int mtrl_picker_text_input_month_abbr = 2131820883;

  public static final int mtrl_picker_text_input_year_abbr = 2131820884;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131820885;

  public static final int mtrl_picker_toggle_to_day_selection = 2131820886;

  public static final int mtrl_picker_toggle_to_text_input_mode = 2131820887;

  public static final int mtrl_picker_toggle_to_year_selection = 2131820888;

  public static final int my_collect = 2131820889;

  public static final int my_comment = 2131820890;

  public static final int my_like = 2131820891;

  public static final int my_publish = 2131820892;

  public static final int my_wallpaper = 2131820893;

  public static final int new_version = 2131820894;

  public static final int no_collect = 2131820895;

  public static final int no_data_now = 2131820896;

  public static final int no_email_intent = 2131820897;

  public static final int no_history = 2131820898;

  public static final int no_more_data = 2131820899;

  public static final int not_login = 2131820900;

  public static final int ok = 2131820901;

  public static final int open_app = 2131820902;

  public static final int open_decoder = 2131820903;

  public static final int open_input = 2131820904;

  public static final int open_now = 2131820905;

  /**
   * Followed by four path_password entries, 2131820907 to 2131820910. password sorts before path
   * because s comes before t in the third letter.
   */
  public static final int password_toggle_content_description = 2131820906;

  public static final int path_password_eye = 2131820907;

  public static final int path_password_eye_mask_strike_through = 2131820908;

  public static final int path_password_eye_mask_visible = 2131820909;

  public static final int path_password_strike_through = 2131820910;

  public static final int permission_manage = 2131820911;

  /**
   * Start of 61 picture_ entries, 2131820912 through picture_warning at 2131820972. The
   * second-largest prefixed run sits between permission_manage and play_num. Within it,
   * picture_cancel, picture_confirm and picture_done are distinct from the unprefixed cancel,
   * confirm and done.
   */
  public static final int picture_all_audio = 2131820912;

  public static final int picture_audio = 2131820913;

  public static final int picture_audio_empty = 2131820914;

  public static final int picture_audio_error = 2131820915;

  public static final int picture_camera = 2131820916;

  public static final int picture_camera_roll = 2131820917;

  public static final int picture_camera_roll_num = 2131820918;

  public static final int picture_cancel = 2131820919;

  public static final int picture_choose_limit_seconds = 2131820920;

  public static final int picture_choose_max_seconds = 2131820921;

  public static final int picture_choose_min_seconds = 2131820922;

  public static final int picture_completed = 2131820923;

  public static final int picture_confirm = 2131820924;

  public static final int picture_data_exception = 2131820925;

  public static final int picture_data_null = 2131820926;

  public static final int picture_done = 2131820927;

  public static final int picture_done_front_num = 2131820928;

  public static final int picture_empty = 2131820929;

  public static final int picture_empty_audio_title = 2131820930;

  public static final int picture_empty_title = 2131820931;

  public static final int picture_error = 2131820932;

  public static final int picture_gif_tag = 2131820933;

  public static final int picture_go_setting = 2131820934;

  public static final int picture_jurisdiction = 2131820935;

  public static final int picture_know = 2131820936;

  public static final int picture_long_chart = 2131820937;

  public static final int picture_message_audio_max_num = 2131820938;

  public static final int picture_message_max_num = 2131820939;

  public static final int picture_message_video_max_num = 2131820940;

  public static final int picture_min_img_num = 2131820941;

  public static final int picture_min_video_num = 2131820942;

  public static final int picture_not_crop_data = 2131820943;

  public static final int picture_original_image = 2131820944;

  public static final int picture_pause_audio = 2131820945;

  public static final int picture_photo_camera = 2131820946;

  public static final int picture_photo_pictures = 2131820947;

  public static final int picture_photo_recording = 2131820948;

  public static final int picture_photograph = 2131820949;

  public static final int picture_play_audio = 2131820950;

  public static final int picture_please = 2131820951;

  public static final int picture_please_select = 2131820952;

  public static final int picture_preview = 2131820953;

  public static final int picture_preview_image_num = 2131820954;

  public static final int picture_preview_num = 2131820955;

  public static final int picture_prompt = 2131820956;

  public static final int picture_prompt_content = 2131820957;

  public static final int picture_quit_audio = 2131820958;

  public static final int picture_record_video = 2131820959;

  public static final int picture_recording_time_is_short = 2131820960;

  public static final int picture_rule = 2131820961;

  public static final int picture_save_error = 2131820962;

  public static final int picture_save_success = 2131820963;

  public static final int picture_select = 2131820964;

  public static final int picture_send = 2131820965;

  public static final int picture_send_num = 2131820966;

  public static final int picture_stop_audio = 2131820967;

  public static final int picture_take_picture = 2131820968;

  public static final int picture_tape = 2131820969;

  public static final int picture_video_error = 2131820970;

  public static final int picture_video_toast = 2131820971;

  public static final int picture_warning = 2131820972;

  public static final int play_num = 2131820973;

  public static final int play_num_and_time = 2131820974;

  public static final int player_config_info = 2131820975;

  public static final int please_agree_storage = 2131820976;

  public static final int please_input = 2131820977;

  public static final int please_install_wechat = 2131820978;

  public static final int please_select_cover = 2131820979;

  public static final int pre_first_frame_decode = 2131820980;

  public static final int pre_load_finish = 2131820981;

  public static final int privacy = 2131820982;

  public static final int public_key = 2131820983;

  public static final int publish = 2131820984;

  public static final int publish_add = 2131820985;

  public static final int publish_failed = 2131820986;

  public static final int publish_title_hint = 2131820987;

  public static final int reason_format = 2131820988;

  public static final int recommend = 2131820989;

  public static final int refresh = 2131820990;

  public static final int refresh_text = 2131820991;

  public static final int reject = 2131820992;

  public static final int release_to_unlock = 2131820993;

  public static final int reopen_count = 2131820994;

  public static final int replay = 2131820995;

  public static final int retry = 2131820996;

  public static final int reward_dialog_title = 2131820997;

  public static final int reward_get_vip = 2131820998;

  public static final int save = 2131820999;

  /**
   * First of 19 scene_ entries, 2131821000 through scene_wifi_optimization at 2131821018. Several
   * share their remainder with an unprefixed name: all_permission, charging, clear_now,
   * clear_success, current_battery_level, open_app, permission_manage, uninstall_description and
   * video_bubble_prompt. Every such pair holds two different IDs, each the twin's value plus a
   * fixed gap for that pair. For instance, open_app is 2131820902 and scene_open_app 2131821013.
   */
  public static final int scene_all_permission = 2131821000;

  public static final int scene_charge_duration = 2131821001;

  public static final int scene_charge_finish = 2131821002;

  public static final int scene_charge_step1 = 2131821003;

  public static final int scene_charge_step2 = 2131821004;

  public static final int scene_charge_step3 = 2131821005;

  public static final int scene_charge_total = 2131821006;

  public static final int scene_charging = 2131821007;

  public static final int scene_clear_count_down = 2131821008;

  public static final int scene_clear_finish = 2131821009;

  public static final int scene_clear_now = 2131821010;

  public static final int scene_clear_success = 2131821011;

  public static final int scene_current_battery_level = 2131821012;

  public static final int scene_open_app = 2131821013;

  public static final int scene_permission_manage = 2131821014;

  public static final int scene_uninstall_description = 2131821015;

  public static final int scene_uninstall_title = 2131821016;

  public static final int scene_video_bubble_prompt = 2131821017;

  public static final int scene_wifi_optimization = 2131821018;

  public static final int search_empty_char_tips = 2131821019;

  public static final int search_history_tips = 2131821020;

  public static final int search_hot_word_tips = 2131821021;

  public static final int search_menu_title = 2131821022;

  public static final int search_tips = 2131821023;

  public static final int section_cache_not_used = 2131821024;

  public static final int section_cache_used = 2131821025;

  public static final int select_all = 2131821026;

  public static final int select_cover = 2131821027;

  public static final int select_from_gallery = 2131821028;

  public static final int select_un_all = 2131821029;

  public static final int selected_cover = 2131821030;

  public static final int server_ip = 2131821031;

  public static final int set_retry = 2131821032;

  public static final int set_success = 2131821033;

  public static final int setting = 2131821034;

  public static final int shumei_public_key = 2131821035;

  public static final int skip = 2131821036;

  public static final int slide_right_to_unlock = 2131821037;

  public static final int slide_up_to_unlock = 2131821038;

  public static final int source_haotu = 2131821039;

  /**
   * Thirteen splash_privacy_ entries, 2131821040 to 2131821052. The four step1_ names run
   * 2131821046 to 2131821049, then step2 and step2_title, and splash_privacy_title comes last
   * because t follows s.
   */
  public static final int splash_privacy_permission_device_desc = 2131821040;

  public static final int splash_privacy_permission_device_title = 2131821041;

  public static final int splash_privacy_permission_location_desc = 2131821042;

  public static final int splash_privacy_permission_location_title = 2131821043;

  public static final int splash_privacy_permission_storage_desc = 2131821044;

  public static final int splash_privacy_permission_storage_title = 2131821045;

  public static final int splash_privacy_step1_1 = 2131821046;

  public static final int splash_privacy_step1_2 = 2131821047;

  public static final int splash_privacy_step1_3 = 2131821048;

  public static final int splash_privacy_step1_4 = 2131821049;

  public static final int splash_privacy_step2 = 2131821050;

  public static final int splash_privacy_step2_title = 2131821051;

  public static final int splash_privacy_title = 2131821052;

  /**
   * Two srl_ entries, 2131821053 and 2131821054, between splash_privacy_title and
   * status_bar_notification_info_overflow.
   */
  public static final int srl_component_falsify = 2131821053;

  public static final int srl_content_empty = 2131821054;

  public static final int status_bar_notification_info_overflow = 2131821055;

  /**
   * Six tab_ entries, 2131821056 to 2131821061, in character order of their suffix.
   */
  public static final int tab_draw = 2131821056;

  public static final int tab_game = 2131821057;

  public static final int tab_home = 2131821058;

  public static final int tab_me = 2131821059;

  public static final int tab_news = 2131821060;

  public static final int tab_tiny = 2131821061;

  public static final int take_video = 2131821062;

  public static final int tap_to_retry = 2131821063;

  /**
   * 49 tt_appdownloader_ entries from 2131821064 to 2131821112. They come before the ttdp_ run
   * because the underscore after tt sorts below d. The notification names among them run from
   * tt_appdownloader_notification_download (2131821078) to
   * tt_appdownloader_notification_waiting_download_complete_handler (2131821106).
   */
  public static final int tt_appdownloader_button_cancel_download = 2131821064;

  public static final int tt_appdownloader_button_queue_for_wifi = 2131821065;

  public static final int tt_appdownloader_button_start_now = 2131821066;

  public static final int tt_appdownloader_download_percent = 2131821067;

  public static final int tt_appdownloader_download_remaining = 2131821068;

  public static final int tt_appdownloader_download_unknown_title = 2131821069;

  public static final int tt_appdownloader_duration_hours = 2131821070;

  public static final int tt_appdownloader_duration_minutes = 2131821071;

  public static final int tt_appdownloader_duration_seconds = 2131821072;

  public static final int tt_appdownloader_jump_unknown_source = 2131821073;

  public static final int tt_appdownloader_label_cancel = 2131821074;

  public static final int tt_appdownloader_label_cancel_directly = 2131821075;

  public static final int tt_appdownloader_label_ok = 2131821076;

  public static final int tt_appdownloader_label_reserve_wifi = 2131821077;

  public static final int tt_appdownloader_notification_download = 2131821078;

  public static final int tt_appdownloader_notification_download_complete_open = 2131821079;

  public static final int tt_appdownloader_notification_download_complete_with_install = 2131821080;

  public static final int tt_appdownloader_notification_download_complete_without_install = 2131821081;

  public static final int tt_appdownloader_notification_download_continue = 2131821082;

  public static final int tt_appdownloader_notification_download_delete = 2131821083;

  public static final int tt_appdownloader_notification_download_failed = 2131821084;

  public static final int tt_appdownloader_notification_download_install = 2131821085;

  public static final int tt_appdownloader_notification_download_open = 2131821086;

  public static final int tt_appdownloader_notification_download_pause = 2131821087;

  public static final int tt_appdownloader_notification_download_restart = 2131821088;

  public static final int tt_appdownloader_notification_download_resume = 2131821089;

  public static final int tt_appdownloader_notification_download_space_failed = 2131821090;

  public static final int tt_appdownloader_notification_download_waiting_net = 2131821091;

  public static final int tt_appdownloader_notification_download_waiting_wifi = 2131821092;

  public static final int tt_appdownloader_notification_downloading = 2131821093;

  public static final int tt_appdownloader_notification_install_finished_open = 2131821094;

  public static final int tt_appdownloader_notification_insufficient_space_error = 2131821095;

  public static final int tt_appdownloader_notification_need_wifi_for_size = 2131821096;

  public static final int tt_appdownloader_notification_no_internet_error = 2131821097;

  public static final int tt_appdownloader_notification_no_wifi_and_in_net = 2131821098;

  public static final int tt_appdownloader_notification_paused_in_background = 2131821099;

  public static final int tt_appdownloader_notification_pausing = 2131821100;

  public static final int tt_appdownloader_notification_prepare = 2131821101;

  public static final int tt_appdownloader_notification_request_btn_no = 2131821102;

  public static final int tt_appdownloader_notification_request_btn_yes = 2131821103;

  public static final int tt_appdownloader_notification_request_message = 2131821104;

  public static final int tt_appdownloader_notification_request_title = 2131821105;

  public static final int tt_appdownloader_notification_waiting_download_complete_handler = 2131821106;

  public static final int tt_appdownloader_resume_in_wifi = 2131821107;

  public static final int tt_appdownloader_tip = 2131821108;

  public static final int tt_appdownloader_wifi_recommended_body = 2131821109;

  public static final int tt_appdownloader_wifi_recommended_title = 2131821110;

  public static final int tt_appdownloader_wifi_required_body = 2131821111;

  public static final int tt_appdownloader_wifi_required_title = 2131821112;

  /**
   * 58 ttdp_ entries, 2131821113 to ttdp_video_card_text at 2131821170. The ttdp_str_ subset, from
   * ttdp_str_author_page_error (2131821140) to ttdp_str_video_replay (2131821166), covers 27 IDs
   * and includes its own cancel, retry and copy_success entries separate from the unprefixed ones.
   */
  public static final int ttdp_complete = 2131821113;

  public static final int ttdp_dislike_index_dislike_hint = 2131821114;

  public static final int ttdp_dislike_index_dislike_text = 2131821115;

  public static final int ttdp_dislike_toast = 2131821116;

  public static final int ttdp_draw_item_native_ad_click_retry_text = 2131821117;

  public static final int ttdp_news_draw_video_text = 2131821118;

  public static final int ttdp_news_error_toast_text = 2131821119;

  public static final int ttdp_news_favor_cancel_text = 2131821120;

  public static final int ttdp_news_favor_success_text = 2131821121;

  public static final int ttdp_news_favor_text = 2131821122;

  public static final int ttdp_news_has_favor_text = 2131821123;

  public static final int ttdp_news_has_like_text = 2131821124;

  public static final int ttdp_news_like_text = 2131821125;

  public static final int ttdp_news_loading_text = 2131821126;

  public static final int ttdp_news_no_network_tip = 2131821127;

  public static final int ttdp_news_no_update_toast_text = 2131821128;

  public static final int ttdp_news_share_text = 2131821129;

  public static final int ttdp_news_stick_text = 2131821130;

  public static final int ttdp_news_update_toast_text = 2131821131;

  public static final int ttdp_privacy_desc = 2131821132;

  public static final int ttdp_red_first_tip = 2131821133;

  public static final int ttdp_report_fail_tip = 2131821134;

  public static final int ttdp_report_item_select_tip = 2131821135;

  public static final int ttdp_report_no_network_tip = 2131821136;

  public static final int ttdp_report_original_correct_link_tip = 2131821137;

  public static final int ttdp_report_original_link_tip = 2131821138;

  public static final int ttdp_report_success_tip = 2131821139;

  public static final int ttdp_str_author_page_error = 2131821140;

  public static final int ttdp_str_back = 2131821141;

  public static final int ttdp_str_cancel = 2131821142;

  public static final int ttdp_str_choose = 2131821143;

  public static final int ttdp_str_comment_count = 2131821144;

  public static final int ttdp_str_comment_count2 = 2131821145;

  public static final int ttdp_str_comment_tag1 = 2131821146;

  public static final int ttdp_str_comment_tag2 = 2131821147;

  public static final int ttdp_str_copy_success = 2131821148;

  public static final int ttdp_str_copylink = 2131821149;

  public static final int ttdp_str_draw_comment_error = 2131821150;

  public static final int ttdp_str_draw_guide = 2131821151;

  public static final int ttdp_str_draw_more = 2131821152;

  public static final int ttdp_str_draw_ringtone = 2131821153;

  public static final int ttdp_str_error_tip1 = 2131821154;

  public static final int ttdp_str_look_more = 2131821155;

  public static final int ttdp_str_no_comment_tip = 2131821156;

  public static final int ttdp_str_no_network_tip = 2131821157;

  public static final int ttdp_str_no_wifi_tip = 2131821158;

  public static final int ttdp_str_privacy_setting = 2131821159;

  public static final int ttdp_str_report = 2131821160;

  public static final int ttdp_str_retry = 2131821161;

  public static final int ttdp_str_seek_net_tip = 2131821162;

  public static final int ttdp_str_settle = 2131821163;

  public static final int ttdp_str_share_tag1 = 2131821164;

  public static final int ttdp_str_video_error = 2131821165;

  public static final int ttdp_str_video_replay = 2131821166;

  public static final int ttdp_title_personalized_recommendation = 2131821167;

  public static final int ttdp_video_card_load_text = 2131821168;

  public static final int ttdp_video_card_refresh_text = 2131821169;

  public static final int ttdp_video_card_text = 2131821170;

  /**
   * Seven ucrop_ entries, 2131821171 to 2131821177. They sort after all tt names because u follows
   * t.
   */
  public static final int ucrop_crop = 2131821171;

  public static final int ucrop_gif_tag = 2131821172;

  public static final int ucrop_label_edit_photo = 2131821173;

  public static final int ucrop_label_original = 2131821174;

  public static final int ucrop_menu_crop = 2131821175;

  public static final int ucrop_rotate = 2131821176;

  public static final int ucrop_scale = 2131821177;

  public static final int uninstall_description = 2131821178;

  public static final int unlock = 2131821179;

  public static final int unlock_tip = 2131821180;

  public static final int unlocked = 2131821181;

  public static final int upload_success_wait_to_review = 2131821182;

  public static final int use_pre_load = 2131821183;

  public static final int user_agreement = 2131821184;

  public static final int user_avatar = 2131821185;

  public static final int user_info = 2131821186;

  public static final int user_name = 2131821187;

  public static final int user_name_format = 2131821188;

  public static final int user_sign = 2131821189;

  /**
   * Paired by spelling with a_cache (2131820544) and a_delay (2131820545) at the top. This one
   * holds 2131821190 and v_delay 2131821191, so each v_ entry is its a_ counterpart plus 646.
   */
  public static final int v_cache = 2131821190;

  public static final int v_delay = 2131821191;

  public static final int vdec = 2131821192;

  public static final int venc_dynamic = 2131821193;

  /**
   * Separate from liveVEncInit at 2131820829; see the note on aenc_init for the same split.
   */
  public static final int venc_init = 2131821194;

  public static final int version = 2131821195;

  public static final int video_bubble_prompt = 2131821196;

  public static final int video_channels = 2131821197;

  public static final int video_codec = 2131821198;

  public static final int video_download_end_tip = 2131821199;

  public static final int video_download_mask_tip = 2131821200;

  public static final int video_download_start_tip = 2131821201;

  public static final int video_download_then_wallpaper_start_tip = 2131821202;

  public static final int video_error = 2131821203;

  public static final int video_not_exist = 2131821204;

  public static final int video_unlock_failed = 2131821205;

  public static final int video_unlock_prompt = 2131821206;

  public static final int video_wallpaper = 2131821207;

  public static final int video_wallpaper_mask_tip = 2131821208;

  public static final int view_detail = 2131821209;

  public static final int wallpaper_check_error = 2131821210;

  public static final int wallpaper_guide = 2131821211;

  public static final int wallpaper_not_support = 2131821212;

  public static final int welcome = 2131821213;

  public static final int welcome_tips = 2131821214;

  public static final int wifi_tip = 2131821215;

  /**
   * Nineteen win_ entries, 2131821216 to 2131821234. The eight win_wdownload_ names among them run
   * from 2131821227 to 2131821234, and the four win_store_picture_ names from 2131821221 to
   * 2131821224.
   */
  public static final int win_cancel = 2131821216;

  public static final int win_cyc_process_color = 2131821217;

  public static final int win_cyclecolor = 2131821218;

  public static final int win_jump_title = 2131821219;

  public static final int win_loadp_error = 2131821220;

  public static final int win_store_picture_accept = 2131821221;

  public static final int win_store_picture_decline = 2131821222;

  public static final int win_store_picture_message = 2131821223;

  public static final int win_store_picture_title = 2131821224;

  public static final int win_toast_network_error = 2131821225;

  public static final int win_toast_network_error2 = 2131821226;

  public static final int win_wdownload_download_finish = 2131821227;

  public static final int win_wdownload_failed = 2131821228;

  public static final int win_wdownload_failed_msg = 2131821229;

  public static final int win_wdownload_loading = 2131821230;

  public static final int win_wdownload_no_netwrok = 2131821231;

  public static final int win_wdownload_processing = 2131821232;

  public static final int win_wdownload_start = 2131821233;

  public static final int win_wdownload_start_load = 2131821234;

  public static final int work = 2131821235;

  /**
   * The last three IDs, 2131821236 to 2131821238, ending the gapless range. work at 2131821235
   * precedes them because o sorts before x.
   */
  public static final int wx_login_btn_tip = 2131821236;

  public static final int wx_login_privacy_text = 2131821237;

  public static final int wx_login_title = 2131821238;

  /**
   * Private and empty, so no code outside the class can create an instance; the class holds
   * constants only and is never meant to be constructed.
   */
  private R$string() {}
}
