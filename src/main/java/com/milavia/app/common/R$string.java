/*
 * Holds one int identifier per named string entry as public static final fields, so other code can
 * refer to an entry by a checked name rather than a raw number. Almost every field gets a literal
 * in its declaration and is therefore a compile-time constant, which the compiler copies into each
 * class that reads it. The two exceptions, common_tap_to_retry and baidu_news_refresh_text, are
 * blank finals filled in by the static block and read from this class at run time. Every value
 * shares the upper 16 bits 0x7f11, and values grow down the class in the same order as the names.
 * No field changes after class initialization.
 */
package com.milavia.app.common;

/**
 * Final with only a private constructor, so the class can be neither subclassed nor instantiated
 * from outside and acts purely as a namespace for its constants.
 */
public final class R$string {
  /**
   * The first and lowest value, with low 16 bits of zero. Each later literal is larger than the
   * one declared above it, so all values are distinct and one value maps back to exactly one name.
   * Since these literals are compile-time constants, readers in other classes keep their own
   * copies, and a changed number here reaches them only when they are recompiled.
   */
  public static final int a_cache = 0x7f110000;

  public static final int a_delay = 0x7f110001;

  /**
   * The abc_ names from here through abc_toolbar_collapse_description take the 27 consecutive
   * values 0x7f110002 to 0x7f11001c, each one step above the previous.
   */
  public static final int abc_action_bar_home_description = 0x7f110002;

  public static final int abc_action_bar_up_description = 0x7f110003;

  public static final int abc_action_menu_overflow_description = 0x7f110004;

  public static final int abc_action_mode_done = 0x7f110005;

  public static final int abc_activity_chooser_view_see_all = 0x7f110006;

  public static final int abc_activitychooserview_choose_application = 0x7f110007;

  public static final int abc_capital_off = 0x7f110008;

  public static final int abc_capital_on = 0x7f110009;

  public static final int abc_menu_alt_shortcut_label = 0x7f11000a;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f11000b;

  public static final int abc_menu_delete_shortcut_label = 0x7f11000c;

  public static final int abc_menu_enter_shortcut_label = 0x7f11000d;

  public static final int abc_menu_function_shortcut_label = 0x7f11000e;

  public static final int abc_menu_meta_shortcut_label = 0x7f11000f;

  public static final int abc_menu_shift_shortcut_label = 0x7f110010;

  public static final int abc_menu_space_shortcut_label = 0x7f110011;

  public static final int abc_menu_sym_shortcut_label = 0x7f110012;

  public static final int abc_prepend_shortcut_label = 0x7f110013;

  public static final int abc_search_hint = 0x7f110014;

  public static final int abc_searchview_description_clear = 0x7f110015;

  public static final int abc_searchview_description_query = 0x7f110016;

  public static final int abc_searchview_description_search = 0x7f110017;

  public static final int abc_searchview_description_submit = 0x7f110018;

  public static final int abc_searchview_description_voice = 0x7f110019;

  public static final int abc_shareactionprovider_share_with = 0x7f11001a;

  public static final int abc_shareactionprovider_share_with_application = 0x7f11001b;

  public static final int abc_toolbar_collapse_description = 0x7f11001c;

  /**
   * The sequence jumps from 0x7f11001c to 0x7f11001f here, so neighbouring names do not always
   * differ by one, and no id can be found by adding an offset to another id.
   */
  public static final int ad_exit_app = 0x7f11001f;

  /**
   * The ad_interaction_type_ names run through the 15 consecutive values 0x7f110020 to 0x7f11002e.
   */
  public static final int ad_interaction_type_browser = 0x7f110020;

  public static final int ad_interaction_type_dial = 0x7f110021;

  public static final int ad_interaction_type_download = 0x7f110022;

  public static final int ad_interaction_type_downloading = 0x7f110023;

  public static final int ad_interaction_type_downloading_common = 0x7f110024;

  public static final int ad_interaction_type_install = 0x7f110025;

  public static final int ad_interaction_type_open = 0x7f110026;

  public static final int ad_interaction_type_redownload = 0x7f110027;

  public static final int ad_interaction_type_resume_download = 0x7f110028;

  public static final int ad_interaction_type_start = 0x7f110029;

  public static final int ad_interaction_type_tap_download = 0x7f11002a;

  public static final int ad_interaction_type_tap_install = 0x7f11002b;

  public static final int ad_interaction_type_tap_open = 0x7f11002c;

  public static final int ad_interaction_type_update = 0x7f11002d;

  public static final int ad_interaction_type_view = 0x7f11002e;

  public static final int aenc_init = 0x7f11002f;

  public static final int after_first_frame_decode = 0x7f110030;

  public static final int aout_info = 0x7f110034;

  public static final int app_name = 0x7f110036;

  public static final int appbar_scrolling_view_behavior = 0x7f11003f;

  public static final int audio_codec = 0x7f110040;

  public static final int baidu_news_loading_text = 0x7f110042;

  /**
   * No initializer, so this is a blank final that the static block assigns. Unlike the fields set
   * by literal, it is not a compile-time constant: callers read it from this class at run time
   * rather than holding a copy, and it cannot serve as a case label in a switch statement.
   */
  public static final int baidu_news_refresh_text;

  public static final int basic_info = 0x7f110044;

  public static final int bottom_sheet_behavior = 0x7f110045;

  public static final int cache_buffer_ds_info = 0x7f110046;

  public static final int cache_enabled = 0x7f110047;

  public static final int cache_http_connect_ms = 0x7f110048;

  public static final int cache_total_room = 0x7f110049;

  public static final int cache_type_info = 0x7f11004a;

  public static final int cached_total = 0x7f11004b;

  /**
   * Several fields have names ending in cancel (this one, mtrl_picker_cancel, ttdp_str_cancel,
   * win_cancel), and each holds its own value, for example 0x7f11004c here against 0x7f110256 for
   * ttdp_str_cancel. Code that compares ids has to use the exact field it means.
   */
  public static final int cancel = 0x7f11004c;

  public static final int character_counter_content_description = 0x7f11004f;

  public static final int character_counter_overflowed_content_description = 0x7f110050;

  public static final int character_counter_pattern = 0x7f110051;

  public static final int chip_text = 0x7f110055;

  public static final int clear_text_end_icon_content_description = 0x7f110058;

  public static final int comment = 0x7f11005d;

  /**
   * Another blank final assigned in the static block. Reading it causes this class to be
   * initialized if that has not yet happened, because it is not a constant variable; reading a
   * literal-initialized field such as comment does not trigger initialization.
   */
  public static final int common_tap_to_retry;

  public static final int connect_time = 0x7f110071;

  public static final int continue_play = 0x7f110072;

  public static final int current_read_uri = 0x7f110075;

  public static final int current_state = 0x7f110076;

  public static final int default_na_value = 0x7f11007a;

  public static final int dns_analyze_time = 0x7f110080;

  public static final int download = 0x7f110082;

  public static final int dropped_duration = 0x7f110087;

  public static final int error_icon_content_description = 0x7f11008d;

  public static final int error_message = 0x7f11008e;

  public static final int exposed_dropdown_menu_content_description = 0x7f110090;

  public static final int fab_transformation_scrim_behavior = 0x7f110091;

  public static final int fab_transformation_sheet_behavior = 0x7f110092;

  public static final int find_stream_info = 0x7f110096;

  public static final int first_frame_render = 0x7f110097;

  public static final int first_screen_time = 0x7f110098;

  public static final int fps = 0x7f11009a;

  /**
   * The fun_ad_interaction_type_ names take the 15 consecutive values 0x7f11009b to 0x7f1100a9.
   * Their suffixes mostly repeat those of ad_interaction_type_, yet the values differ, for example
   * browser at 0x7f110020 against 0x7f11009b here. An id from one set never equals an id from the
   * other.
   */
  public static final int fun_ad_interaction_type_browser = 0x7f11009b;

  public static final int fun_ad_interaction_type_dial = 0x7f11009c;

  public static final int fun_ad_interaction_type_download = 0x7f11009d;

  public static final int fun_ad_interaction_type_downloading = 0x7f11009e;

  public static final int fun_ad_interaction_type_downloading_without_progress = 0x7f11009f;

  public static final int fun_ad_interaction_type_install = 0x7f1100a0;

  public static final int fun_ad_interaction_type_open = 0x7f1100a1;

  public static final int fun_ad_interaction_type_redownload = 0x7f1100a2;

  public static final int fun_ad_interaction_type_resume_download = 0x7f1100a3;

  public static final int fun_ad_interaction_type_start = 0x7f1100a4;

  public static final int fun_ad_interaction_type_tap_download = 0x7f1100a5;

  public static final int fun_ad_interaction_type_tap_install = 0x7f1100a6;

  public static final int fun_ad_interaction_type_tap_open = 0x7f1100a7;

  public static final int fun_ad_interaction_type_update = 0x7f1100a8;

  public static final int fun_ad_interaction_type_view = 0x7f1100a9;

  public static final int fun_ad_title_favourite = 0x7f1100aa;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f1100af;

  public static final int host = 0x7f1100b1;

  public static final int host_info = 0x7f1100b2;

  public static final int http_1st_pkt_time = 0x7f1100b6;

  public static final int icon_content_description = 0x7f1100b7;

  /**
   * The order follows character codes, so uppercase L (0x4C) sorts before underscore (0x5F). That
   * is why isLiveAdaptive at 0x7f1100ba comes just before is_playing at 0x7f1100bb.
   */
  public static final int isLiveAdaptive = 0x7f1100ba;

  public static final int is_playing = 0x7f1100bb;

  public static final int item_view_role_description = 0x7f1100bc;

  /**
   * The ksad_ names from here through ksad_watch_next_video fill the 71 consecutive values
   * 0x7f1100be to 0x7f110104.
   */
  public static final int ksad_ad_default_adDescription_normal = 0x7f1100be;

  public static final int ksad_ad_default_author = 0x7f1100bf;

  public static final int ksad_ad_default_username = 0x7f1100c0;

  public static final int ksad_ad_default_username_normal = 0x7f1100c1;

  public static final int ksad_ad_function_disable = 0x7f1100c2;

  public static final int ksad_buy_good = 0x7f1100c3;

  public static final int ksad_click_to_next_video = 0x7f1100c4;

  public static final int ksad_data_error_toast = 0x7f1100c5;

  public static final int ksad_deep_link_dialog_content = 0x7f1100c6;

  public static final int ksad_default_no_more_tip_or_toast_txt = 0x7f1100c7;

  public static final int ksad_download_kwai_waiting = 0x7f1100c8;

  public static final int ksad_draw_ad_force_look_count_down_format = 0x7f1100c9;

  public static final int ksad_entry_tab_like_format = 0x7f1100ca;

  public static final int ksad_half_page_loading_error_tip = 0x7f1100cb;

  public static final int ksad_half_page_loading_no_comment_tip = 0x7f1100cc;

  public static final int ksad_half_page_loading_no_related_tip = 0x7f1100cd;

  public static final int ksad_has_joined_blacklist = 0x7f1100ce;

  public static final int ksad_has_removed_blacklist = 0x7f1100cf;

  public static final int ksad_home_banner_installed_format = 0x7f1100d0;

  public static final int ksad_home_banner_uninstalled_format = 0x7f1100d1;

  public static final int ksad_in_blacklist = 0x7f1100d2;

  public static final int ksad_install_tips = 0x7f1100d3;

  public static final int ksad_launch_tips = 0x7f1100d4;

  public static final int ksad_look_related_button = 0x7f1100d5;

  public static final int ksad_look_related_title = 0x7f1100d6;

  public static final int ksad_network_dataFlow_tip = 0x7f1100d7;

  public static final int ksad_network_error_toast = 0x7f1100d8;

  public static final int ksad_news_expand_tip = 0x7f1100d9;

  public static final int ksad_news_feed_title = 0x7f1100da;

  public static final int ksad_no_title_common_dialog_negativebtn_title = 0x7f1100db;

  public static final int ksad_no_title_common_dialog_positivebtn_title = 0x7f1100dc;

  public static final int ksad_operation_failed_tips = 0x7f1100dd;

  public static final int ksad_out_blacklist = 0x7f1100de;

  public static final int ksad_page_load_more_tip = 0x7f1100df;

  public static final int ksad_page_load_no_more_tip = 0x7f1100e0;

  public static final int ksad_page_loading_data_error_sub_title = 0x7f1100e1;

  public static final int ksad_page_loading_data_error_title = 0x7f1100e2;

  public static final int ksad_page_loading_data_limit_error_title = 0x7f1100e3;

  public static final int ksad_page_loading_error_retry = 0x7f1100e4;

  public static final int ksad_page_loading_network_error_sub_title = 0x7f1100e5;

  public static final int ksad_page_loading_network_error_title = 0x7f1100e6;

  public static final int ksad_photo_hot_enter_label_text = 0x7f1100e7;

  public static final int ksad_photo_hot_enter_watch_count_format = 0x7f1100e8;

  public static final int ksad_photo_hot_scroll_more_hot_label = 0x7f1100e9;

  public static final int ksad_progress_panel_text_format = 0x7f1100ea;

  public static final int ksad_request_install_content = 0x7f1100eb;

  public static final int ksad_request_install_nagative = 0x7f1100ec;

  public static final int ksad_request_install_positive = 0x7f1100ed;

  public static final int ksad_request_install_title = 0x7f1100ee;

  public static final int ksad_return_back = 0x7f1100ef;

  public static final int ksad_reward_default_tip = 0x7f1100f0;

  public static final int ksad_reward_success_tip = 0x7f1100f1;

  public static final int ksad_shield_relief = 0x7f1100f2;

  public static final int ksad_shield_tip = 0x7f1100f3;

  public static final int ksad_slide_left_tips = 0x7f1100f4;

  public static final int ksad_slide_up_tips = 0x7f1100f5;

  public static final int ksad_text_placeholder = 0x7f1100f6;

  public static final int ksad_trend_is_no_valid = 0x7f1100f7;

  public static final int ksad_trend_list_item_photo_count_format = 0x7f1100f8;

  public static final int ksad_trend_list_panel_title = 0x7f1100f9;

  public static final int ksad_trend_title_info_format = 0x7f1100fa;

  public static final int ksad_tube_author_name_label_text = 0x7f1100fb;

  public static final int ksad_tube_enter_paly_count = 0x7f1100fc;

  public static final int ksad_tube_episode_index = 0x7f1100fd;

  public static final int ksad_tube_hot_list_label_string = 0x7f1100fe;

  public static final int ksad_tube_more_episode = 0x7f1100ff;

  public static final int ksad_tube_update_default = 0x7f110100;

  public static final int ksad_tube_update_finished_format_text = 0x7f110101;

  public static final int ksad_tube_update_unfinished_format_text = 0x7f110102;

  public static final int ksad_video_no_found = 0x7f110103;

  public static final int ksad_watch_next_video = 0x7f110104;

  public static final int last_error = 0x7f110105;

  /**
   * The camel-case live names come after last_error because i sorts after a, and they take the 27
   * consecutive values 0x7f110106 to 0x7f110120.
   */
  public static final int liveAEncInit = 0x7f110106;

  public static final int liveAudioBufLen = 0x7f110107;

  public static final int liveAudioBufTime = 0x7f110108;

  public static final int liveAudioTotalBytes = 0x7f110109;

  public static final int liveBandwidth = 0x7f11010a;

  public static final int liveComment = 0x7f11010b;

  public static final int liveDroppedTotal = 0x7f11010c;

  public static final int liveE2EDelay = 0x7f11010d;

  public static final int liveFirstScreenTimeCodecOpen = 0x7f11010e;

  public static final int liveFirstScreenTimeDecode = 0x7f11010f;

  public static final int liveFirstScreenTimeDnsAnalyze = 0x7f110110;

  public static final int liveFirstScreenTimeDroppedDuration = 0x7f110111;

  public static final int liveFirstScreenTimeHttpConnect = 0x7f110112;

  public static final int liveFirstScreenTimeInputOpen = 0x7f110113;

  public static final int liveFirstScreenTimePktRecv = 0x7f110114;

  public static final int liveFirstScreenTimePreDecode = 0x7f110115;

  public static final int liveFirstScreenTimeRender = 0x7f110116;

  public static final int liveFirstScreenTimeStreamFind = 0x7f110117;

  public static final int liveFirstScreenTimeTotal = 0x7f110118;

  public static final int liveFirstScreenTimeWaitForPlay = 0x7f110119;

  public static final int liveHostInfo = 0x7f11011a;

  public static final int livePlayingBitrate = 0x7f11011b;

  public static final int liveVEncDynamic = 0x7f11011c;

  public static final int liveVEncInit = 0x7f11011d;

  public static final int liveVideoBufLen = 0x7f11011e;

  public static final int liveVideoBufTime = 0x7f11011f;

  public static final int liveVideoTotalBytes = 0x7f110120;

  public static final int lock_label = 0x7f110122;

  public static final int lock_tip = 0x7f110129;

  public static final int locked = 0x7f11012a;

  public static final int material_slider_range_end = 0x7f110130;

  public static final int material_slider_range_start = 0x7f110131;

  public static final int mtrl_badge_numberless_content_description = 0x7f110136;

  public static final int mtrl_chip_close_icon_content_description = 0x7f110137;

  public static final int mtrl_exceed_max_badge_number_content_description = 0x7f110138;

  public static final int mtrl_exceed_max_badge_number_suffix = 0x7f110139;

  /**
   * The mtrl_picker_ names from here through mtrl_picker_toggle_to_year_selection take the 31
   * consecutive values 0x7f11013a to 0x7f110158.
   */
  public static final int mtrl_picker_a11y_next_month = 0x7f11013a;

  public static final int mtrl_picker_a11y_prev_month = 0x7f11013b;

  public static final int mtrl_picker_announce_current_selection = 0x7f11013c;

  public static final int mtrl_picker_cancel = 0x7f11013d;

  public static final int mtrl_picker_confirm = 0x7f11013e;

  public static final int mtrl_picker_date_header_selected = 0x7f11013f;

  public static final int mtrl_picker_date_header_title = 0x7f110140;

  public static final int mtrl_picker_date_header_unselected = 0x7f110141;

  public static final int mtrl_picker_day_of_week_column_header = 0x7f110142;

  public static final int mtrl_picker_invalid_format = 0x7f110143;

  public static final int mtrl_picker_invalid_format_example = 0x7f110144;

  public static final int mtrl_picker_invalid_format_use = 0x7f110145;

  public static final int mtrl_picker_invalid_range = 0x7f110146;

  public static final int mtrl_picker_navigate_to_year_description = 0x7f110147;

  public static final int mtrl_picker_out_of_range = 0x7f110148;

  public static final int mtrl_picker_range_header_only_end_selected = 0x7f110149;

  public static final int mtrl_picker_range_header_only_start_selected = 0x7f11014a;

  public static final int mtrl_picker_range_header_selected = 0x7f11014b;

  public static final int mtrl_picker_range_header_title = 0x7f11014c;

  public static final int mtrl_picker_range_header_unselected = 0x7f11014d;

  public static final int mtrl_picker_save = 0x7f11014e;

  public static final int mtrl_picker_text_input_date_hint = 0x7f11014f;

  public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f110150;

  public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f110151;

  public static final int mtrl_picker_text_input_day_abbr = 0x7f110152;

  public static final int mtrl_picker_text_input_month_abbr = 0x7f110153;

  public static final int mtrl_picker_text_input_year_abbr = 0x7f110154;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f110155;

  public static final int mtrl_picker_toggle_to_day_selection = 0x7f110156;

  public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f110157;

  public static final int mtrl_picker_toggle_to_year_selection = 0x7f110158;

  public static final int no_data_now = 0x7f110160;

  public static final int open_decoder = 0x7f110167;

  public static final int open_input = 0x7f110168;

  public static final int password_toggle_content_description = 0x7f11016a;

  public static final int path_password_eye = 0x7f11016b;

  public static final int path_password_eye_mask_strike_through = 0x7f11016c;

  public static final int path_password_eye_mask_visible = 0x7f11016d;

  public static final int path_password_strike_through = 0x7f11016e;

  /**
   * Another jump in the sequence: path_password_strike_through ends at 0x7f11016e and play_num
   * resumes at 0x7f1101ad, a step of 63.
   */
  public static final int play_num = 0x7f1101ad;

  public static final int play_num_and_time = 0x7f1101ae;

  public static final int player_config_info = 0x7f1101af;

  public static final int please_agree_storage = 0x7f1101b0;

  public static final int pre_first_frame_decode = 0x7f1101b4;

  public static final int pre_load_finish = 0x7f1101b5;

  public static final int refresh_text = 0x7f1101bf;

  public static final int reopen_count = 0x7f1101c2;

  /**
   * Several retry-like fields hold different values: retry is 0x7f1101c4, tap_to_retry is
   * 0x7f110207, ttdp_str_retry is 0x7f110269, and common_tap_to_retry is set to 0x7f11006e in the
   * static block. Swapping one for another changes which entry is referred to.
   */
  public static final int retry = 0x7f1101c4;

  public static final int search_menu_title = 0x7f1101de;

  public static final int section_cache_not_used = 0x7f1101e0;

  public static final int section_cache_used = 0x7f1101e1;

  public static final int server_ip = 0x7f1101e7;

  public static final int skip = 0x7f1101ec;

  public static final int status_bar_notification_info_overflow = 0x7f1101ff;

  public static final int tap_to_retry = 0x7f110207;

  /**
   * The tt_appdownloader_ names fill 0x7f110208 to 0x7f110238, 49 values. The ttdp_ names continue
   * straight on from 0x7f110239 to 0x7f110272, 58 more, so together with tap_to_retry just above
   * they make an unbroken run from 0x7f110207 to 0x7f110272.
   */
  public static final int tt_appdownloader_button_cancel_download = 0x7f110208;

  public static final int tt_appdownloader_button_queue_for_wifi = 0x7f110209;

  public static final int tt_appdownloader_button_start_now = 0x7f11020a;

  public static final int tt_appdownloader_download_percent = 0x7f11020b;

  public static final int tt_appdownloader_download_remaining = 0x7f11020c;

  public static final int tt_appdownloader_download_unknown_title = 0x7f11020d;

  public static final int tt_appdownloader_duration_hours = 0x7f11020e;

  public static final int tt_appdownloader_duration_minutes = 0x7f11020f;

  public static final int tt_appdownloader_duration_seconds = 0x7f110210;

  public static final int tt_appdownloader_jump_unknown_source = 0x7f110211;

  public static final int tt_appdownloader_label_cancel = 0x7f110212;

  public static final int tt_appdownloader_label_cancel_directly = 0x7f110213;

  public static final int tt_appdownloader_label_ok = 0x7f110214;

  public static final int tt_appdownloader_label_reserve_wifi = 0x7f110215;

  public static final int tt_appdownloader_notification_download = 0x7f110216;

  public static final int tt_appdownloader_notification_download_complete_open = 0x7f110217;

  public static final int tt_appdownloader_notification_download_complete_with_install = 0x7f110218;

  public static final int tt_appdownloader_notification_download_complete_without_install = 0x7f110219;

  public static final int tt_appdownloader_notification_download_continue = 0x7f11021a;

  public static final int tt_appdownloader_notification_download_delete = 0x7f11021b;

  public static final int tt_appdownloader_notification_download_failed = 0x7f11021c;

  public static final int tt_appdownloader_notification_download_install = 0x7f11021d;

  public static final int tt_appdownloader_notification_download_open = 0x7f11021e;

  public static final int tt_appdownloader_notification_download_pause = 0x7f11021f;

  public static final int tt_appdownloader_notification_download_restart = 0x7f110220;

  public static final int tt_appdownloader_notification_download_resume = 0x7f110221;

  public static final int tt_appdownloader_notification_download_space_failed = 0x7f110222;

  public static final int tt_appdownloader_notification_download_waiting_net = 0x7f110223;

  public static final int tt_appdownloader_notification_download_waiting_wifi = 0x7f110224;

  public static final int tt_appdownloader_notification_downloading = 0x7f110225;

  public static final int tt_appdownloader_notification_install_finished_open = 0x7f110226;

  public static final int tt_appdownloader_notification_insufficient_space_error = 0x7f110227;

  public static final int tt_appdownloader_notification_need_wifi_for_size = 0x7f110228;

  public static final int tt_appdownloader_notification_no_internet_error = 0x7f110229;

  public static final int tt_appdownloader_notification_no_wifi_and_in_net = 0x7f11022a;

  public static final int tt_appdownloader_notification_paused_in_background = 0x7f11022b;

  public static final int tt_appdownloader_notification_pausing = 0x7f11022c;

  public static final int tt_appdownloader_notification_prepare = 0x7f11022d;

  public static final int tt_appdownloader_notification_request_btn_no = 0x7f11022e;

  public static final int tt_appdownloader_notification_request_btn_yes = 0x7f11022f;

  public static final int tt_appdownloader_notification_request_message = 0x7f110230;

  public static final int tt_appdownloader_notification_request_title = 0x7f110231;

  public static final int tt_appdownloader_notification_waiting_download_complete_handler = 0x7f110232;

  public static final int tt_appdownloader_resume_in_wifi = 0x7f110233;

  public static final int tt_appdownloader_tip = 0x7f110234;

  public static final int tt_appdownloader_wifi_recommended_body = 0x7f110235;

  public static final int tt_appdownloader_wifi_recommended_title = 0x7f110236;

  public static final int tt_appdownloader_wifi_required_body = 0x7f110237;

  public static final int tt_appdownloader_wifi_required_title = 0x7f110238;

  public static final int ttdp_complete = 0x7f110239;

  public static final int ttdp_dislike_index_dislike_hint = 0x7f11023a;

  public static final int ttdp_dislike_index_dislike_text = 0x7f11023b;

  public static final int ttdp_dislike_toast = 0x7f11023c;

  public static final int ttdp_draw_item_native_ad_click_retry_text = 0x7f11023d;

  public static final int ttdp_news_draw_video_text = 0x7f11023e;

  public static final int ttdp_news_error_toast_text = 0x7f11023f;

  public static final int ttdp_news_favor_cancel_text = 0x7f110240;

  public static final int ttdp_news_favor_success_text = 0x7f110241;

  public static final int ttdp_news_favor_text = 0x7f110242;

  public static final int ttdp_news_has_favor_text = 0x7f110243;

  public static final int ttdp_news_has_like_text = 0x7f110244;

  public static final int ttdp_news_like_text = 0x7f110245;

  public static final int ttdp_news_loading_text = 0x7f110246;

  public static final int ttdp_news_no_network_tip = 0x7f110247;

  public static final int ttdp_news_no_update_toast_text = 0x7f110248;

  public static final int ttdp_news_share_text = 0x7f110249;

  public static final int ttdp_news_stick_text = 0x7f11024a;

  public static final int ttdp_news_update_toast_text = 0x7f11024b;

  public static final int ttdp_privacy_desc = 0x7f11024c;

  public static final int ttdp_red_first_tip = 0x7f11024d;

  public static final int ttdp_report_fail_tip = 0x7f11024e;

  public static final int ttdp_report_item_select_tip = 0x7f11024f;

  public static final int ttdp_report_no_network_tip = 0x7f110250;

  public static final int ttdp_report_original_correct_link_tip = 0x7f110251;

  public static final int ttdp_report_original_link_tip = 0x7f110252;

  public static final int ttdp_report_success_tip = 0x7f110253;

  public static final int ttdp_str_author_page_error = 0x7f110254;

  public static final int ttdp_str_back = 0x7f110255;

  public static final int ttdp_str_cancel = 0x7f110256;

  public static final int ttdp_str_choose = 0x7f110257;

  public static final int ttdp_str_comment_count = 0x7f110258;

  public static final int ttdp_str_comment_count2 = 0x7f110259;

  public static final int ttdp_str_comment_tag1 = 0x7f11025a;

  public static final int ttdp_str_comment_tag2 = 0x7f11025b;

  public static final int ttdp_str_copy_success = 0x7f11025c;

  public static final int ttdp_str_copylink = 0x7f11025d;

  public static final int ttdp_str_draw_comment_error = 0x7f11025e;

  public static final int ttdp_str_draw_guide = 0x7f11025f;

  public static final int ttdp_str_draw_more = 0x7f110260;

  public static final int ttdp_str_draw_ringtone = 0x7f110261;

  public static final int ttdp_str_error_tip1 = 0x7f110262;

  public static final int ttdp_str_look_more = 0x7f110263;

  public static final int ttdp_str_no_comment_tip = 0x7f110264;

  public static final int ttdp_str_no_network_tip = 0x7f110265;

  public static final int ttdp_str_no_wifi_tip = 0x7f110266;

  public static final int ttdp_str_privacy_setting = 0x7f110267;

  public static final int ttdp_str_report = 0x7f110268;

  public static final int ttdp_str_retry = 0x7f110269;

  public static final int ttdp_str_seek_net_tip = 0x7f11026a;

  public static final int ttdp_str_settle = 0x7f11026b;

  public static final int ttdp_str_share_tag1 = 0x7f11026c;

  public static final int ttdp_str_video_error = 0x7f11026d;

  public static final int ttdp_str_video_replay = 0x7f11026e;

  public static final int ttdp_title_personalized_recommendation = 0x7f11026f;

  public static final int ttdp_video_card_load_text = 0x7f110270;

  public static final int ttdp_video_card_refresh_text = 0x7f110271;

  public static final int ttdp_video_card_text = 0x7f110272;

  public static final int unlock = 0x7f11027b;

  public static final int unlock_tip = 0x7f11027c;

  public static final int unlocked = 0x7f11027d;

  public static final int use_pre_load = 0x7f11027f;

  public static final int v_cache = 0x7f110286;

  public static final int v_delay = 0x7f110287;

  public static final int vdec = 0x7f110288;

  public static final int venc_dynamic = 0x7f110289;

  public static final int venc_init = 0x7f11028a;

  public static final int video_channels = 0x7f11028d;

  public static final int video_codec = 0x7f11028e;

  public static final int video_download_end_tip = 0x7f11028f;

  public static final int video_download_start_tip = 0x7f110291;

  public static final int video_unlock_failed = 0x7f110295;

  public static final int video_unlock_prompt = 0x7f110296;

  public static final int video_wallpaper = 0x7f110297;

  public static final int wallpaper_not_support = 0x7f11029c;

  public static final int wifi_tip = 0x7f11029f;

  /**
   * The win_ names take the 19 consecutive values 0x7f1102a0 to 0x7f1102b2, directly after
   * wifi_tip at 0x7f11029f.
   */
  public static final int win_cancel = 0x7f1102a0;

  public static final int win_cyc_process_color = 0x7f1102a1;

  public static final int win_cyclecolor = 0x7f1102a2;

  public static final int win_jump_title = 0x7f1102a3;

  public static final int win_loadp_error = 0x7f1102a4;

  public static final int win_store_picture_accept = 0x7f1102a5;

  public static final int win_store_picture_decline = 0x7f1102a6;

  public static final int win_store_picture_message = 0x7f1102a7;

  public static final int win_store_picture_title = 0x7f1102a8;

  public static final int win_toast_network_error = 0x7f1102a9;

  public static final int win_toast_network_error2 = 0x7f1102aa;

  public static final int win_wdownload_download_finish = 0x7f1102ab;

  public static final int win_wdownload_failed = 0x7f1102ac;

  public static final int win_wdownload_failed_msg = 0x7f1102ad;

  public static final int win_wdownload_loading = 0x7f1102ae;

  public static final int win_wdownload_no_netwrok = 0x7f1102af;

  public static final int win_wdownload_processing = 0x7f1102b0;

  public static final int win_wdownload_start = 0x7f1102b1;

  /**
   * The highest value in the class, 0x7f1102b2, which is 690 (0x2b2) above the first field's
   * 0x7f110000.
   */
  public static final int win_wdownload_start_load = 0x7f1102b2;

  static {
    // Assigned here rather than in its declaration, so the field stays outside compile-time
    // constant inlining. 2131820654 equals 0x7f110000 (2131820544) plus 110, which is 0x7f11006e.
    // That places it between comment at 0x7f11005d and connect_time at 0x7f110071, matching where
    // common_tap_to_retry falls in name order.
    common_tap_to_retry = 2131820654;
    // 2131820611 equals 2131820544 plus 67, which is 0x7f110043. That sits exactly between
    // baidu_news_loading_text at 0x7f110042 and basic_info at 0x7f110044. The static block runs
    // once, during class initialization, and Java requires each blank final to be assigned exactly
    // once here, or the class fails to compile.
    baidu_news_refresh_text = 2131820611;
  }

  /**
   * The only constructor is empty and private, so all use of the class goes through its static
   * fields.
   */
  private R$string() {}
}
