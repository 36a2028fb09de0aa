/*
 * Maps each name to a distinct int in the standard Android resource id layout 0xPPTTEEEE, so other
 * code can name an id instead of writing a raw number. The top byte is 0x7f, the byte used for the
 * application's own package. The next byte is 0x09 in every one of the 2091 fields. The low 16
 * bits hold an entry index that runs from 0x0000 at ALT to 0x082a at zero_corner_chip. The indices
 * rise in the order of the names compared character by character by ASCII code, which is why
 * uppercase names lead and why underscores and digits decide the order of many neighbours. There
 * is no state and no method to call; only the constants matter.
 */
package com.milavia.mango.video;

/**
 * The class is final and its only constructor is private, so it can be neither subclassed nor
 * instantiated and serves purely as a namespace. Every field is static, final and set from a
 * constant expression, which makes it a compile-time constant in Java. The compiler therefore
 * copies the number into each class that reads it, and a class compiled against an older value
 * keeps that value until it is recompiled. The same rule lets these fields appear as case labels
 * in a switch statement.
 */
public final class R$id {
  /**
   * Entry 0x0000, the first index, because uppercase letters 'A' to 'Z' are 0x41 to 0x5A in ASCII
   * and sort below every lowercase letter, which start at 0x61. As a signed int the value is
   * positive, since the top bit of 0x7f is clear. Worked out: 127 × 16777216 + 9 × 65536 =
   * 2130706432 + 589824 = 2131296256, the decimal form such an id takes when printed.
   */
  public static final int ALT = 0x7f090000;

  public static final int BOTTOM_END = 0x7f090001;

  public static final int BOTTOM_START = 0x7f090002;

  /**
   * CENTER holds entry 0x0003, while the lowercase field center further down holds 0x00be. Java
   * names are case-sensitive, so the two are separate constants with separate values, and swapping
   * one for the other changes which id is referenced.
   */
  public static final int CENTER = 0x7f090003;

  /**
   * CIRCLE and the lowercase circle are likewise two fields with two values, 0x7f090004 and
   * 0x7f0900d5. Neither stands in for the other.
   */
  public static final int CIRCLE = 0x7f090004;

  public static final int CTRL = 0x7f090005;

  public static final int FUNCTION = 0x7f090006;

  /**
   * FixedBehind sorts after FUNCTION even though 'i' looks smaller than 'U' at a glance. By code
   * point, 'U' is 0x55 and 'i' is 0x69, so FUNCTION takes 0x0006 and FixedBehind takes 0x0007.
   */
  public static final int FixedBehind = 0x7f090007;

  public static final int FixedFront = 0x7f090008;

  public static final int LEFT = 0x7f090009;

  public static final int META = 0x7f09000a;

  /**
   * MatchLayout follows META for the same reason: the second characters are 'E' (0x45) and 'a'
   * (0x61). That puts META at 0x000a and MatchLayout at 0x000b.
   */
  public static final int MatchLayout = 0x7f09000b;

  public static final int NO_DEBUG = 0x7f09000c;

  public static final int RECT = 0x7f09000d;

  public static final int RIGHT = 0x7f09000e;

  public static final int SHIFT = 0x7f09000f;

  public static final int SHOW_ALL = 0x7f090010;

  public static final int SHOW_PATH = 0x7f090011;

  public static final int SHOW_PROGRESS = 0x7f090012;

  public static final int SYM = 0x7f090013;

  /**
   * Scale follows SYM because 'Y' (0x59) is below 'c' (0x63). It takes 0x0014, the last index
   * among the names starting with 'S'.
   */
  public static final int Scale = 0x7f090014;

  public static final int TOP_END = 0x7f090015;

  public static final int TOP_START = 0x7f090016;

  /**
   * Translate is the last mixed-case or uppercase name, at 0x0017 = 23. The next field, about,
   * starts the lowercase run at 0x0018 = 24, and exactly 24 fields come before it.
   */
  public static final int Translate = 0x7f090017;

  /**
   * First lowercase name, entry 0x0018. From here on the indices follow lowercase ASCII order.
   * Within that order, '_' (0x5F) and the digits (0x30 to 0x39) sort before any lowercase letter
   * but after any uppercase one.
   */
  public static final int about = 0x7f090018;

  public static final int accelerate = 0x7f090019;

  public static final int accept = 0x7f09001a;

  public static final int accessibility_action_clickable_span = 0x7f09001b;

  /**
   * The custom-action ids are not numbered by their suffix. They are ordered as strings, so _1 is
   * followed by _10 through _19 before _2 appears. Code cannot compute the id for action n as
   * accessibility_custom_action_0 + n. For n = 2 that gives 0x7f09001c + 2 = 0x7f09001e, which is
   * accessibility_custom_action_10, not accessibility_custom_action_2.
   */
  public static final int accessibility_custom_action_0 = 0x7f09001c;

  public static final int accessibility_custom_action_1 = 0x7f09001d;

  public static final int accessibility_custom_action_10 = 0x7f09001e;

  public static final int accessibility_custom_action_11 = 0x7f09001f;

  public static final int accessibility_custom_action_12 = 0x7f090020;

  public static final int accessibility_custom_action_13 = 0x7f090021;

  public static final int accessibility_custom_action_14 = 0x7f090022;

  public static final int accessibility_custom_action_15 = 0x7f090023;

  public static final int accessibility_custom_action_16 = 0x7f090024;

  public static final int accessibility_custom_action_17 = 0x7f090025;

  public static final int accessibility_custom_action_18 = 0x7f090026;

  public static final int accessibility_custom_action_19 = 0x7f090027;

  /**
   * Suffix 2 lands at 0x0028 = 40, after the ten two-digit suffixes 10 to 19 that take 0x001e to
   * 0x0027. Suffix 3 then waits until 0x0033, after 20 through 29.
   */
  public static final int accessibility_custom_action_2 = 0x7f090028;

  public static final int accessibility_custom_action_20 = 0x7f090029;

  public static final int accessibility_custom_action_21 = 0x7f09002a;

  public static final int accessibility_custom_action_22 = 0x7f09002b;

  public static final int accessibility_custom_action_23 = 0x7f09002c;

  public static final int accessibility_custom_action_24 = 0x7f09002d;

  public static final int accessibility_custom_action_25 = 0x7f09002e;

  public static final int accessibility_custom_action_26 = 0x7f09002f;

  public static final int accessibility_custom_action_27 = 0x7f090030;

  public static final int accessibility_custom_action_28 = 0x7f090031;

  public static final int accessibility_custom_action_29 = 0x7f090032;

  public static final int accessibility_custom_action_3 = 0x7f090033;

  public static final int accessibility_custom_action_30 = 0x7f090034;

  public static final int accessibility_custom_action_31 = 0x7f090035;

  public static final int accessibility_custom_action_4 = 0x7f090036;

  public static final int accessibility_custom_action_5 = 0x7f090037;

  public static final int accessibility_custom_action_6 = 0x7f090038;

  public static final int accessibility_custom_action_7 = 0x7f090039;

  public static final int accessibility_custom_action_8 = 0x7f09003a;

  /**
   * Suffix 9 is the last of the 32 custom-action entries, at 0x003b. The 32 entries span 0x001c to
   * 0x003b inclusive, which is 0x3b − 0x1c + 1 = 32.
   */
  public static final int accessibility_custom_action_9 = 0x7f09003b;

  public static final int action = 0x7f09003c;

  public static final int action0 = 0x7f09003d;

  public static final int action_bar = 0x7f09003e;

  public static final int action_bar_activity_content = 0x7f09003f;

  public static final int action_bar_container = 0x7f090040;

  public static final int action_bar_root = 0x7f090041;

  public static final int action_bar_spinner = 0x7f090042;

  public static final int action_bar_subtitle = 0x7f090043;

  public static final int action_bar_title = 0x7f090044;

  public static final int action_container = 0x7f090045;

  public static final int action_context_bar = 0x7f090046;

  public static final int action_divider = 0x7f090047;

  public static final int action_group = 0x7f090048;

  public static final int action_image = 0x7f090049;

  public static final int action_menu_divider = 0x7f09004a;

  public static final int action_menu_presenter = 0x7f09004b;

  public static final int action_mode_bar = 0x7f09004c;

  public static final int action_mode_bar_stub = 0x7f09004d;

  public static final int action_mode_close_button = 0x7f09004e;

  public static final int action_text = 0x7f09004f;

  public static final int actions = 0x7f090050;

  public static final int activity_chooser_view_content = 0x7f090051;

  /**
   * adMarkIv comes before ad_app_download because the third characters compare as 'M' (0x4D)
   * against '_' (0x5F). That gives 0x0052 and 0x0053.
   */
  public static final int adMarkIv = 0x7f090052;

  public static final int ad_app_download = 0x7f090053;

  public static final int ad_app_icon = 0x7f090054;

  public static final int ad_app_title = 0x7f090055;

  public static final int ad_btn_icon = 0x7f090056;

  public static final int ad_close = 0x7f090057;

  public static final int ad_container = 0x7f090058;

  public static final int ad_content = 0x7f090059;

  public static final int ad_creative = 0x7f09005a;

  public static final int ad_description = 0x7f09005b;

  public static final int ad_group = 0x7f09005c;

  public static final int ad_h5_description = 0x7f09005d;

  public static final int ad_h5_open = 0x7f09005e;

  public static final int ad_icon = 0x7f09005f;

  /**
   * ad_img at 0x0060 is followed directly by ad_img_1, ad_img_2 and ad_img_3 at 0x0061 to 0x0063.
   * Because the suffixes are single digits, adding n to ad_img does give ad_img_n here, for n from
   * 1 to 3.
   */
  public static final int ad_img = 0x7f090060;

  public static final int ad_img_1 = 0x7f090061;

  public static final int ad_img_2 = 0x7f090062;

  public static final int ad_img_3 = 0x7f090063;

  public static final int ad_img_container = 0x7f090064;

  public static final int ad_logo = 0x7f090065;

  public static final int ad_root = 0x7f090066;

  public static final int ad_skip = 0x7f090067;

  public static final int ad_source = 0x7f090068;

  public static final int ad_tag_download_listener = 0x7f090069;

  public static final int ad_title = 0x7f09006a;

  public static final int ad_video = 0x7f09006b;

  public static final int ad_view = 0x7f09006c;

  public static final int add = 0x7f09006d;

  public static final int address = 0x7f09006e;

  public static final int agree_tip = 0x7f09006f;

  public static final int air = 0x7f090070;

  public static final int air_level = 0x7f090071;

  public static final int air_tip = 0x7f090072;

  public static final int alertTitle = 0x7f090073;

  public static final int aligned = 0x7f090074;

  public static final int all = 0x7f090075;

  public static final int always = 0x7f090076;

  public static final int anchor = 0x7f090077;

  public static final int animateToEnd = 0x7f090078;

  public static final int animateToStart = 0x7f090079;

  public static final int app_content = 0x7f09007a;

  public static final int app_download_container = 0x7f09007b;

  public static final int app_icon = 0x7f09007c;

  public static final int app_layout = 0x7f09007d;

  public static final int app_name = 0x7f09007e;

  public static final int app_version = 0x7f09007f;

  public static final int asConfigured = 0x7f090080;

  public static final int async = 0x7f090081;

  public static final int author = 0x7f090082;

  public static final int author_icon = 0x7f090083;

  public static final int author_name = 0x7f090084;

  public static final int auto = 0x7f090085;

  public static final int autoComplete = 0x7f090086;

  public static final int autoCompleteToEnd = 0x7f090087;

  public static final int autoCompleteToStart = 0x7f090088;

  public static final int avatar = 0x7f090089;

  public static final int avatarTip = 0x7f09008a;

  /**
   * avatarTip (0x008a) sits between avatar (0x0089) and avatar_area (0x008b), since 'T' (0x54)
   * sorts below '_' (0x5F). A name that only adds a suffix always sorts right after its shorter
   * prefix.
   */
  public static final int avatar_area = 0x7f09008b;

  public static final int back = 0x7f09008c;

  public static final int background = 0x7f09008d;

  public static final int baidu_float_view = 0x7f09008e;

  public static final int baidu_novel_page_ad = 0x7f09008f;

  public static final int banner_container = 0x7f090090;

  public static final int barrier = 0x7f090091;

  public static final int baseline = 0x7f090092;

  public static final int battery = 0x7f090093;

  public static final int battery_bg = 0x7f090094;

  public static final int battery_level = 0x7f090095;

  public static final int battery_light = 0x7f090096;

  public static final int battery_progress = 0x7f090097;

  public static final int battery_tip = 0x7f090098;

  public static final int beginOnFirstDraw = 0x7f090099;

  public static final int beginning = 0x7f09009a;

  public static final int blocking = 0x7f09009b;

  public static final int bold = 0x7f09009c;

  public static final int bottom = 0x7f09009d;

  public static final int bottomLine = 0x7f09009e;

  public static final int bottom_arrow = 0x7f09009f;

  public static final int bottom_bg = 0x7f0900a0;

  public static final int bottom_container = 0x7f0900a1;

  public static final int bottom_first_text = 0x7f0900a2;

  public static final int bottom_line = 0x7f0900a3;

  public static final int bottom_progress = 0x7f0900a4;

  public static final int bottom_second_text = 0x7f0900a5;

  public static final int bottom_space = 0x7f0900a6;

  public static final int bottom_view = 0x7f0900a7;

  public static final int bounce = 0x7f0900a8;

  /**
   * btnCheck and btnOk take 0x00a9 and 0x00aa, ahead of btn_action. Their fourth characters, 'C'
   * and 'O', are uppercase and so lower than '_'.
   */
  public static final int btnCheck = 0x7f0900a9;

  public static final int btnOk = 0x7f0900aa;

  public static final int btn_action = 0x7f0900ab;

  public static final int btn_cancel = 0x7f0900ac;

  public static final int btn_commit = 0x7f0900ad;

  public static final int bubble = 0x7f0900ae;

  public static final int bubble_switch = 0x7f0900af;

  public static final int business_layout = 0x7f0900b0;

  public static final int buttonPanel = 0x7f0900b1;

  public static final int button_close = 0x7f0900b2;

  public static final int buyView = 0x7f0900b3;

  public static final int cache_measures = 0x7f0900b4;

  public static final int cameraView = 0x7f0900b5;

  public static final int cancel = 0x7f0900b6;

  public static final int cancel_action = 0x7f0900b7;

  public static final int cancel_button = 0x7f0900b8;

  public static final int cancel_search = 0x7f0900b9;

  public static final int cancel_tv = 0x7f0900ba;

  public static final int capture_layout = 0x7f0900bb;

  public static final int card = 0x7f0900bc;

  public static final int cb_original = 0x7f0900bd;

  /**
   * Lowercase twin of CENTER with its own value 0x7f0900be. Passing CENTER where this id is meant
   * refers to a different entry.
   */
  public static final int center = 0x7f0900be;

  public static final int centerCrop = 0x7f0900bf;

  public static final int centerInside = 0x7f0900c0;

  public static final int center_container = 0x7f0900c1;

  public static final int center_horizontal = 0x7f0900c2;

  public static final int center_vertical = 0x7f0900c3;

  public static final int chain = 0x7f0900c4;

  public static final int chains = 0x7f0900c5;

  public static final int charge_duration = 0x7f0900c6;

  public static final int charge_duration_tip = 0x7f0900c7;

  public static final int charge_stats_group = 0x7f0900c8;

  public static final int charge_step_group = 0x7f0900c9;

  public static final int charge_total = 0x7f0900ca;

  public static final int charge_total_tip = 0x7f0900cb;

  public static final int check = 0x7f0900cc;

  public static final int checkbox = 0x7f0900cd;

  public static final int checked = 0x7f0900ce;

  public static final int chip = 0x7f0900cf;

  /**
   * chip1, chip2 and chip3 take consecutive entries 0x00d0 to 0x00d2 right after chip at 0x00cf.
   * chip_group follows at 0x00d3 because every digit sorts below '_'.
   */
  public static final int chip1 = 0x7f0900d0;

  public static final int chip2 = 0x7f0900d1;

  public static final int chip3 = 0x7f0900d2;

  public static final int chip_group = 0x7f0900d3;

  public static final int chronometer = 0x7f0900d4;

  public static final int circle = 0x7f0900d5;

  public static final int city = 0x7f0900d6;

  public static final int clean_gif = 0x7f0900d7;

  public static final int clean_group = 0x7f0900d8;

  public static final int clean_text = 0x7f0900d9;

  public static final int clear_text = 0x7f0900da;

  public static final int clip_horizontal = 0x7f0900db;

  public static final int clip_vertical = 0x7f0900dc;

  public static final int close = 0x7f0900dd;

  public static final int closeView = 0x7f0900de;

  public static final int collapseActionView = 0x7f0900df;

  public static final int collect = 0x7f0900e0;

  public static final int collect_root = 0x7f0900e1;

  public static final int comment = 0x7f0900e2;

  public static final int comment_num = 0x7f0900e3;

  public static final int complete_container = 0x7f0900e4;

  public static final int confirm = 0x7f0900e5;

  public static final int confirm_button = 0x7f0900e6;

  public static final int confirm_tv = 0x7f0900e7;

  public static final int connect = 0x7f0900e8;

  public static final int connect_tip = 0x7f0900e9;

  public static final int container = 0x7f0900ea;

  public static final int content = 0x7f0900eb;

  public static final int contentPanel = 0x7f0900ec;

  public static final int content_bg = 0x7f0900ed;

  public static final int content_container = 0x7f0900ee;

  public static final int content_layout = 0x7f0900ef;

  public static final int content_status = 0x7f0900f0;

  public static final int content_text = 0x7f0900f1;

  public static final int content_view = 0x7f0900f2;

  public static final int controls_shadow = 0x7f0900f3;

  public static final int controls_wrapper = 0x7f0900f4;

  public static final int coordinator = 0x7f0900f5;

  public static final int copy = 0x7f0900f6;

  public static final int cos = 0x7f0900f7;

  public static final int count = 0x7f0900f8;

  public static final int cover = 0x7f0900f9;

  public static final int cpu_container = 0x7f0900fa;

  public static final int curr_time = 0x7f0900fb;

  public static final int custom = 0x7f0900fc;

  public static final int customPanel = 0x7f0900fd;

  public static final int cut = 0x7f0900fe;

  /**
   * dash_line is entry 0x00ff = 255, the last index whose low half fits in one byte. date at
   * 0x0100 = 256 is the first entry to need the second byte of the 16-bit index field.
   */
  public static final int dash_line = 0x7f0900ff;

  public static final int date = 0x7f090100;

  public static final int date_picker_actions = 0x7f090101;

  /**
   * The day entries interleave with their text entries: day1, day1_text, day2, day2_text, and so
   * on. Day n sits at 0x0102 + 2(n − 1) and its text at one more. For n = 3 that gives 0x0106 for
   * day3 and 0x0107 for day3_text, which matches the fields below.
   */
  public static final int day1 = 0x7f090102;

  public static final int day1_text = 0x7f090103;

  public static final int day2 = 0x7f090104;

  public static final int day2_text = 0x7f090105;

  public static final int day3 = 0x7f090106;

  public static final int day3_text = 0x7f090107;

  public static final int decelerate = 0x7f090108;

  public static final int decelerateAndComplete = 0x7f090109;

  public static final int decor_content_parent = 0x7f09010a;

  public static final int default_activity_button = 0x7f09010b;

  public static final int delete = 0x7f09010c;

  public static final int deltaRelative = 0x7f09010d;

  public static final int dependency_ordering = 0x7f09010e;

  public static final int des = 0x7f09010f;

  public static final int description = 0x7f090110;

  public static final int design_bottom_sheet = 0x7f090111;

  public static final int design_menu_item_action_area = 0x7f090112;

  public static final int design_menu_item_action_area_stub = 0x7f090113;

  public static final int design_menu_item_text = 0x7f090114;

  public static final int design_navigation_view = 0x7f090115;

  public static final int detail_root = 0x7f090116;

  public static final int device_desc = 0x7f090117;

  public static final int device_icon = 0x7f090118;

  public static final int device_title = 0x7f090119;

  public static final int dialog_button = 0x7f09011a;

  public static final int dimensions = 0x7f09011b;

  public static final int direct = 0x7f09011c;

  public static final int disableHome = 0x7f09011d;

  public static final int disablePostScroll = 0x7f09011e;

  public static final int disableScroll = 0x7f09011f;

  public static final int dislike_dialog_page_index = 0x7f090120;

  public static final int double_loading_view = 0x7f090121;

  public static final int download = 0x7f090122;

  public static final int download_record = 0x7f090123;

  public static final int download_root = 0x7f090124;

  public static final int dragDown = 0x7f090125;

  public static final int dragEnd = 0x7f090126;

  public static final int dragLeft = 0x7f090127;

  public static final int dragRight = 0x7f090128;

  public static final int dragStart = 0x7f090129;

  public static final int dragUp = 0x7f09012a;

  public static final int dropdown_menu = 0x7f09012b;

  public static final int duration = 0x7f09012c;

  public static final int easeIn = 0x7f09012d;

  public static final int easeInOut = 0x7f09012e;

  public static final int easeOut = 0x7f09012f;

  public static final int edit = 0x7f090130;

  public static final int edit_query = 0x7f090131;

  public static final int email = 0x7f090132;

  public static final int emailTip = 0x7f090133;

  public static final int empty = 0x7f090134;

  public static final int end = 0x7f090135;

  public static final int end_padder = 0x7f090136;

  public static final int enterAlways = 0x7f090137;

  public static final int enterAlwaysCollapsed = 0x7f090138;

  public static final int exit = 0x7f090139;

  public static final int exitUntilCollapsed = 0x7f09013a;

  public static final int expand_activities_button = 0x7f09013b;

  public static final int expanded_menu = 0x7f09013c;

  public static final int fade = 0x7f09013d;

  public static final int feedback = 0x7f09013e;

  public static final int fill = 0x7f09013f;

  public static final int fill_horizontal = 0x7f090140;

  public static final int fill_vertical = 0x7f090141;

  public static final int filled = 0x7f090142;

  public static final int first_image = 0x7f090143;

  public static final int fitBottomStart = 0x7f090144;

  public static final int fitCenter = 0x7f090145;

  public static final int fitEnd = 0x7f090146;

  public static final int fitStart = 0x7f090147;

  public static final int fitToContents = 0x7f090148;

  public static final int fitXY = 0x7f090149;

  public static final int fixed = 0x7f09014a;

  public static final int flip = 0x7f09014b;

  public static final int floating = 0x7f09014c;

  public static final int focusCrop = 0x7f09014d;

  public static final int folder_list = 0x7f09014e;

  public static final int forever = 0x7f09014f;

  public static final int fragment_container = 0x7f090150;

  public static final int fragment_container_view_tag = 0x7f090151;

  /**
   * fram_UnLockContainer (0x0152) precedes frame (0x0153) because the fifth characters compare as
   * '_' (0x5F) against 'e' (0x65).
   */
  public static final int fram_UnLockContainer = 0x7f090152;

  public static final int frame = 0x7f090153;

  public static final int frame_recycler_view = 0x7f090154;

  public static final int frame_tips = 0x7f090155;

  public static final int front = 0x7f090156;

  public static final int fullscreen = 0x7f090157;

  public static final int fun_ad_view = 0x7f090158;

  public static final int fun_fullscreen_close = 0x7f090159;

  public static final int get_reward = 0x7f09015a;

  public static final int ghost_view = 0x7f09015b;

  public static final int ghost_view_holder = 0x7f09015c;

  /**
   * Distinct from ksad_glide_custom_view_target_tag at 0x7f0902b6, even though the two names end
   * alike. Each name owns its own entry.
   */
  public static final int glide_custom_view_target_tag = 0x7f09015d;

  public static final int gone = 0x7f09015e;

  public static final int goodContainer = 0x7f09015f;

  public static final int goodDiscountView = 0x7f090160;

  public static final int goodIv = 0x7f090161;

  public static final int goodOriginPriceView = 0x7f090162;

  public static final int goodPriceContainer = 0x7f090163;

  public static final int goodPriceView = 0x7f090164;

  public static final int goodTitleView = 0x7f090165;

  public static final int graph = 0x7f090166;

  public static final int graph_wrap = 0x7f090167;

  public static final int group_divider = 0x7f090168;

  public static final int grouping = 0x7f090169;

  public static final int groups = 0x7f09016a;

  public static final int hideable = 0x7f09016b;

  public static final int history = 0x7f09016c;

  public static final int history_root = 0x7f09016d;

  public static final int home = 0x7f09016e;

  public static final int homeAsUp = 0x7f09016f;

  public static final int honorRequest = 0x7f090170;

  public static final int horizontal = 0x7f090171;

  public static final int humidity = 0x7f090172;

  public static final int ib_delete = 0x7f090173;

  /**
   * icon is entry 0x0174, and icon1 to icon4 follow at 0x0175 to 0x0178. The index of icon n is
   * 0x0174 + n for n from 1 to 4, so icon3 is 0x0177.
   */
  public static final int icon = 0x7f090174;

  public static final int icon1 = 0x7f090175;

  public static final int icon2 = 0x7f090176;

  public static final int icon3 = 0x7f090177;

  public static final int icon4 = 0x7f090178;

  public static final int icon_group = 0x7f090179;

  public static final int icon_home = 0x7f09017a;

  public static final int icon_ks = 0x7f09017b;

  public static final int icon_news = 0x7f09017c;

  public static final int icon_video = 0x7f09017d;

  public static final int id_recycler = 0x7f09017e;

  public static final int ifRoom = 0x7f09017f;

  public static final int ignore = 0x7f090180;

  public static final int ignoreRequest = 0x7f090181;

  public static final int image = 0x7f090182;

  public static final int image_big_pic = 0x7f090183;

  public static final int image_flash = 0x7f090184;

  public static final int image_left = 0x7f090185;

  public static final int image_mid = 0x7f090186;

  public static final int image_play = 0x7f090187;

  public static final int image_preview = 0x7f090188;

  public static final int image_right = 0x7f090189;

  public static final int image_switch = 0x7f09018a;

  public static final int image_view = 0x7f09018b;

  public static final int image_view_crop = 0x7f09018c;

  public static final int image_view_logo = 0x7f09018d;

  public static final int image_view_state_aspect_ratio = 0x7f09018e;

  public static final int image_view_state_rotate = 0x7f09018f;

  public static final int image_view_state_scale = 0x7f090190;

  /**
   * imgv_LockIcon follows the whole image_* run because "img" beats "ima" at the third character
   * ('g' 0x67 is above 'a' 0x61). Its entry is 0x0191.
   */
  public static final int imgv_LockIcon = 0x7f090191;

  public static final int info = 0x7f090192;

  public static final int info_group = 0x7f090193;

  public static final int input = 0x7f090194;

  public static final int input_hint = 0x7f090195;

  public static final int invisible = 0x7f090196;

  public static final int italic = 0x7f090197;

  public static final int item_divider = 0x7f090198;

  /**
   * This field and ksad_item_touch_helper_previous_elevation (0x7f090340) are separate ids with
   * different values. Code must read the one it means.
   */
  public static final int item_touch_helper_previous_elevation = 0x7f090199;

  /**
   * ivArrow (0x019a) comes right after item_touch_helper_previous_elevation because 'v' is above
   * 't'. Further on, iv_app_icon (0x019e) follows ivPlay (0x019d) because '_' (0x5F) is above 'P'
   * (0x50).
   */
  public static final int ivArrow = 0x7f09019a;

  public static final int ivImage = 0x7f09019b;

  public static final int ivPicture = 0x7f09019c;

  public static final int ivPlay = 0x7f09019d;

  public static final int iv_app_icon = 0x7f09019e;

  public static final int iv_battery = 0x7f09019f;

  public static final int iv_detail_back = 0x7f0901a0;

  public static final int iv_dot = 0x7f0901a1;

  public static final int iv_icon = 0x7f0901a2;

  public static final int iv_photo = 0x7f0901a3;

  public static final int iv_play = 0x7f0901a4;

  public static final int iv_privacy_back = 0x7f0901a5;

  public static final int iv_thumb = 0x7f0901a6;

  public static final int iv_video = 0x7f0901a7;

  public static final int jumpToEnd = 0x7f0901a8;

  public static final int jumpToStart = 0x7f0901a9;

  /**
   * The kasd_ names sort before ks_ and ksad_ because their second character 'a' is below 's'.
   * They occupy 0x01aa to 0x01b1.
   */
  public static final int kasd_comment_bottom_ad_author_name = 0x7f0901aa;

  public static final int kasd_comment_bottom_ad_close_btn = 0x7f0901ab;

  public static final int kasd_comment_bottom_ad_close_btn_icon = 0x7f0901ac;

  public static final int kasd_comment_bottom_ad_content = 0x7f0901ad;

  public static final int kasd_comment_bottom_ad_divider = 0x7f0901ae;

  public static final int kasd_comment_bottom_ad_layout = 0x7f0901af;

  public static final int kasd_comment_bottom_ad_link_btn = 0x7f0901b0;

  public static final int kasd_comment_bottom_ad_link_btn_layout = 0x7f0901b1;

  /**
   * ks_banner_ad and ks_hook_container (0x01b2, 0x01b3) sit ahead of every ksad_ name. At the
   * third character, '_' (0x5F) is below 'a' (0x61).
   */
  public static final int ks_banner_ad = 0x7f0901b2;

  public static final int ks_hook_container = 0x7f0901b3;

  public static final int ksad_actionbar_author_container = 0x7f0901b4;

  public static final int ksad_actionbar_author_icon = 0x7f0901b5;

  public static final int ksad_actionbar_author_name = 0x7f0901b6;

  public static final int ksad_actionbar_black_style_h5 = 0x7f0901b7;

  public static final int ksad_actionbar_container = 0x7f0901b8;

  public static final int ksad_actionbar_landscape_vertical = 0x7f0901b9;

  public static final int ksad_actionbar_logo = 0x7f0901ba;

  public static final int ksad_actionbar_portrait_horizontal = 0x7f0901bb;

  public static final int ksad_actionbar_view = 0x7f0901bc;

  public static final int ksad_actionbar_web_card = 0x7f0901bd;

  public static final int ksad_activity_apk_info_area = 0x7f0901be;

  public static final int ksad_activity_apk_info_area_native = 0x7f0901bf;

  public static final int ksad_activity_apk_info_webview = 0x7f0901c0;

  public static final int ksad_activity_apk_info_webview_container = 0x7f0901c1;

  public static final int ksad_ad_author_icon = 0x7f0901c2;

  public static final int ksad_ad_author_name = 0x7f0901c3;

  public static final int ksad_ad_convert_btn = 0x7f0901c4;

  public static final int ksad_ad_convert_container = 0x7f0901c5;

  public static final int ksad_ad_convert_icon = 0x7f0901c6;

  public static final int ksad_ad_convert_text = 0x7f0901c7;

  public static final int ksad_ad_cover = 0x7f0901c8;

  public static final int ksad_ad_cover_bg = 0x7f0901c9;

  public static final int ksad_ad_cover_container = 0x7f0901ca;

  public static final int ksad_ad_cover_img = 0x7f0901cb;

  public static final int ksad_ad_desc = 0x7f0901cc;

  public static final int ksad_ad_dislike = 0x7f0901cd;

  public static final int ksad_ad_dislike_logo = 0x7f0901ce;

  public static final int ksad_ad_download_container = 0x7f0901cf;

  public static final int ksad_ad_h5_container = 0x7f0901d0;

  public static final int ksad_ad_image = 0x7f0901d1;

  public static final int ksad_ad_image_left = 0x7f0901d2;

  public static final int ksad_ad_image_mid = 0x7f0901d3;

  public static final int ksad_ad_image_right = 0x7f0901d4;

  public static final int ksad_ad_info = 0x7f0901d5;

  public static final int ksad_ad_interstitial_logo = 0x7f0901d6;

  public static final int ksad_ad_label_play_bar = 0x7f0901d7;

  public static final int ksad_ad_land_page_native = 0x7f0901d8;

  public static final int ksad_ad_light_convert_btn = 0x7f0901d9;

  public static final int ksad_ad_logo = 0x7f0901da;

  public static final int ksad_ad_normal_container = 0x7f0901db;

  public static final int ksad_ad_normal_convert_btn = 0x7f0901dc;

  public static final int ksad_ad_normal_des = 0x7f0901dd;

  public static final int ksad_ad_normal_logo = 0x7f0901de;

  public static final int ksad_ad_normal_title = 0x7f0901df;

  public static final int ksad_ad_title = 0x7f0901e0;

  public static final int ksad_ad_web_front_page = 0x7f0901e1;

  public static final int ksad_aggregate_web_ad_icon = 0x7f0901e2;

  public static final int ksad_aggregate_web_navi_back = 0x7f0901e3;

  public static final int ksad_aggregate_web_root = 0x7f0901e4;

  public static final int ksad_aggregate_web_title = 0x7f0901e5;

  public static final int ksad_aggregate_web_titlebar = 0x7f0901e6;

  public static final int ksad_aggregate_webview = 0x7f0901e7;

  public static final int ksad_app_ad_desc = 0x7f0901e8;

  public static final int ksad_app_container = 0x7f0901e9;

  public static final int ksad_app_desc = 0x7f0901ea;

  public static final int ksad_app_download = 0x7f0901eb;

  public static final int ksad_app_download_btn = 0x7f0901ec;

  public static final int ksad_app_download_btn_cover = 0x7f0901ed;

  public static final int ksad_app_download_btn_text = 0x7f0901ee;

  public static final int ksad_app_download_count = 0x7f0901ef;

  public static final int ksad_app_icon = 0x7f0901f0;

  public static final int ksad_app_introduce = 0x7f0901f1;

  public static final int ksad_app_name = 0x7f0901f2;

  public static final int ksad_app_score = 0x7f0901f3;

  public static final int ksad_app_title = 0x7f0901f4;

  /**
   * ksad_author_animator2 directly follows ksad_author_animator, because a longer name that
   * extends a shorter one sorts right after it. That gives 0x01f5 and 0x01f6.
   */
  public static final int ksad_author_animator = 0x7f0901f5;

  public static final int ksad_author_animator2 = 0x7f0901f6;

  public static final int ksad_author_arrow_down = 0x7f0901f7;

  public static final int ksad_author_btn_follow = 0x7f0901f8;

  public static final int ksad_author_button_container = 0x7f0901f9;

  public static final int ksad_author_guide_icon = 0x7f0901fa;

  public static final int ksad_author_icon = 0x7f0901fb;

  public static final int ksad_author_icon_container = 0x7f0901fc;

  public static final int ksad_author_icon_frame = 0x7f0901fd;

  public static final int ksad_author_icon_outer = 0x7f0901fe;

  public static final int ksad_auto_close_btn = 0x7f0901ff;

  public static final int ksad_auto_close_text = 0x7f090200;

  public static final int ksad_back_btn = 0x7f090201;

  public static final int ksad_back_icon = 0x7f090202;

  public static final int ksad_blur_end_cover = 0x7f090203;

  public static final int ksad_blur_video_cover = 0x7f090204;

  public static final int ksad_bottom_adtag = 0x7f090205;

  public static final int ksad_bottom_author_name = 0x7f090206;

  public static final int ksad_bottom_author_name_container = 0x7f090207;

  public static final int ksad_bottom_bar_container = 0x7f090208;

  public static final int ksad_bottom_container = 0x7f090209;

  public static final int ksad_bottom_content_container = 0x7f09020a;

  public static final int ksad_bottom_content_describe = 0x7f09020b;

  public static final int ksad_bottom_loading_animation_view = 0x7f09020c;

  public static final int ksad_bottom_marquee_tip = 0x7f09020d;

  public static final int ksad_bottom_play_times = 0x7f09020e;

  public static final int ksad_bottom_shadow = 0x7f09020f;

  public static final int ksad_card_ad_desc = 0x7f090210;

  public static final int ksad_card_app_close = 0x7f090211;

  public static final int ksad_card_app_container = 0x7f090212;

  public static final int ksad_card_app_desc = 0x7f090213;

  public static final int ksad_card_app_download_btn = 0x7f090214;

  public static final int ksad_card_app_download_count = 0x7f090215;

  public static final int ksad_card_app_icon = 0x7f090216;

  public static final int ksad_card_app_name = 0x7f090217;

  public static final int ksad_card_app_score = 0x7f090218;

  public static final int ksad_card_app_score_container = 0x7f090219;

  public static final int ksad_card_close = 0x7f09021a;

  public static final int ksad_card_h5_container = 0x7f09021b;

  public static final int ksad_card_h5_open_btn = 0x7f09021c;

  public static final int ksad_card_logo = 0x7f09021d;

  public static final int ksad_center_loading_anim = 0x7f09021e;

  public static final int ksad_center_loading_animation_view = 0x7f09021f;

  public static final int ksad_click_mask = 0x7f090220;

  public static final int ksad_close_btn = 0x7f090221;

  public static final int ksad_comment_list_footer_tip = 0x7f090222;

  public static final int ksad_comment_list_header_ad_item = 0x7f090223;

  public static final int ksad_comment_page_loading = 0x7f090224;

  public static final int ksad_compliance_view = 0x7f090225;

  public static final int ksad_container = 0x7f090226;

  public static final int ksad_content_alliance_bottom_panel_layout = 0x7f090227;

  public static final int ksad_content_alliance_trend_title = 0x7f090228;

  public static final int ksad_content_alliance_trend_type = 0x7f090229;

  public static final int ksad_content_alliance_tube_episode_name = 0x7f09022a;

  public static final int ksad_content_alliance_tube_title = 0x7f09022b;

  public static final int ksad_content_container = 0x7f09022c;

  public static final int ksad_content_draw_ad_forcelook_title_info = 0x7f09022d;

  public static final int ksad_content_draw_forcelook_count_down = 0x7f09022e;

  public static final int ksad_content_ec_bottom_red_icon = 0x7f09022f;

  public static final int ksad_content_ec_bottom_text = 0x7f090230;

  public static final int ksad_content_ec_container = 0x7f090231;

  public static final int ksad_content_home_author_id = 0x7f090232;

  public static final int ksad_content_more_report_dislike_content_item = 0x7f090233;

  public static final int ksad_continue_btn = 0x7f090234;

  public static final int ksad_coupon_entry = 0x7f090235;

  public static final int ksad_coupon_entry_amount_layout = 0x7f090236;

  public static final int ksad_coupon_entry_close_btn = 0x7f090237;

  public static final int ksad_coupon_entry_container = 0x7f090238;

  public static final int ksad_coupon_entry_coupon_play_limit = 0x7f090239;

  public static final int ksad_coupon_entry_current_play_count = 0x7f09023a;

  public static final int ksad_coupon_entry_current_total_amount = 0x7f09023b;

  public static final int ksad_coupon_entry_image = 0x7f09023c;

  public static final int ksad_coupon_entry_image_lottie = 0x7f09023d;

  public static final int ksad_coupon_entry_play_count_layout = 0x7f09023e;

  public static final int ksad_cover_container = 0x7f09023f;

  public static final int ksad_data_flow_container = 0x7f090240;

  public static final int ksad_data_flow_play_btn = 0x7f090241;

  public static final int ksad_data_flow_play_tip = 0x7f090242;

  public static final int ksad_detail_aggregate_ad_link_btn = 0x7f090243;

  public static final int ksad_detail_aggregate_entrance_ad_icon = 0x7f090244;

  public static final int ksad_detail_aggregate_entrance_author_img = 0x7f090245;

  public static final int ksad_detail_aggregate_entrance_author_title = 0x7f090246;

  public static final int ksad_detail_aggregate_entrance_close_btn = 0x7f090247;

  public static final int ksad_detail_aggregate_entrance_des = 0x7f090248;

  public static final int ksad_detail_aggregate_entrance_layout = 0x7f090249;

  public static final int ksad_detail_aggregate_entrance_layout_vs = 0x7f09024a;

  public static final int ksad_detail_aggregate_entrance_layout_vs_v2 = 0x7f09024b;

  public static final int ksad_detail_call_btn = 0x7f09024c;

  public static final int ksad_detail_close_btn = 0x7f09024d;

  public static final int ksad_detail_reward_icon = 0x7f09024e;

  public static final int ksad_detail_reward_icon_new = 0x7f09024f;

  public static final int ksad_detail_reward_tip_new = 0x7f090250;

  public static final int ksad_dialog_close = 0x7f090251;

  public static final int ksad_dialog_container = 0x7f090252;

  public static final int ksad_dialog_negative_button = 0x7f090253;

  public static final int ksad_dialog_panel_content = 0x7f090254;

  public static final int ksad_dialog_panel_content_layout = 0x7f090255;

  public static final int ksad_dialog_panel_negative_button = 0x7f090256;

  public static final int ksad_dialog_panel_positive_button = 0x7f090257;

  public static final int ksad_dialog_panel_title = 0x7f090258;

  public static final int ksad_dialog_panel_top_image = 0x7f090259;

  public static final int ksad_dialog_positive_button = 0x7f09025a;

  public static final int ksad_dialog_title = 0x7f09025b;

  public static final int ksad_download_bar = 0x7f09025c;

  public static final int ksad_download_bar_cover = 0x7f09025d;

  public static final int ksad_download_bar_space = 0x7f09025e;

  public static final int ksad_download_container = 0x7f09025f;

  public static final int ksad_download_control_bg_image = 0x7f090260;

  public static final int ksad_download_control_btn = 0x7f090261;

  public static final int ksad_download_control_view = 0x7f090262;

  public static final int ksad_download_icon = 0x7f090263;

  public static final int ksad_download_install = 0x7f090264;

  public static final int ksad_download_name = 0x7f090265;

  public static final int ksad_download_percent_num = 0x7f090266;

  public static final int ksad_download_progress = 0x7f090267;

  public static final int ksad_download_progress_cover = 0x7f090268;

  public static final int ksad_download_size = 0x7f090269;

  public static final int ksad_download_status = 0x7f09026a;

  public static final int ksad_download_tips_web_card_webView = 0x7f09026b;

  public static final int ksad_download_title_view = 0x7f09026c;

  public static final int ksad_draw_h5_logo = 0x7f09026d;

  public static final int ksad_draw_tailframe_logo = 0x7f09026e;

  public static final int ksad_empty_contaienr = 0x7f09026f;

  public static final int ksad_end_close_btn = 0x7f090270;

  public static final int ksad_end_left_call_btn = 0x7f090271;

  public static final int ksad_end_reward_icon = 0x7f090272;

  public static final int ksad_end_reward_icon_layout = 0x7f090273;

  public static final int ksad_end_reward_icon_new_left = 0x7f090274;

  public static final int ksad_end_reward_icon_new_right = 0x7f090275;

  public static final int ksad_end_right_call_btn = 0x7f090276;

  /**
   * ksad_entry2_photoleft (0x0277) comes before ksad_entry_viewpager (0x0279) since '2' (0x32) is
   * below '_'. For the same reason the ksad_entryitem4_ and ksad_entryitem5_ runs precede
   * ksad_entryitem_ad_app_icon at 0x0285.
   */
  public static final int ksad_entry2_photoleft = 0x7f090277;

  public static final int ksad_entry2_photoright = 0x7f090278;

  public static final int ksad_entry_viewpager = 0x7f090279;

  public static final int ksad_entryitem4_background = 0x7f09027a;

  public static final int ksad_entryitem4_container = 0x7f09027b;

  public static final int ksad_entryitem4_duration = 0x7f09027c;

  public static final int ksad_entryitem4_loading_anim = 0x7f09027d;

  public static final int ksad_entryitem4_playbtn = 0x7f09027e;

  public static final int ksad_entryitem4_thumb = 0x7f09027f;

  public static final int ksad_entryitem4_title = 0x7f090280;

  public static final int ksad_entryitem5_container = 0x7f090281;

  public static final int ksad_entryitem5_like_count = 0x7f090282;

  public static final int ksad_entryitem5_thumb = 0x7f090283;

  public static final int ksad_entryitem5_title = 0x7f090284;

  public static final int ksad_entryitem_ad_app_icon = 0x7f090285;

  public static final int ksad_entryitem_ad_bottom_viewstub = 0x7f090286;

  public static final int ksad_entryitem_ad_btn = 0x7f090287;

  public static final int ksad_entryitem_ad_btn_container = 0x7f090288;

  public static final int ksad_entryitem_ad_layout = 0x7f090289;

  public static final int ksad_entryitem_ad_mark = 0x7f09028a;

  public static final int ksad_entryitem_ad_text = 0x7f09028b;

  public static final int ksad_entryitem_background = 0x7f09028c;

  public static final int ksad_entryitem_lickcount = 0x7f09028d;

  public static final int ksad_entryitem_loading_anim = 0x7f09028e;

  public static final int ksad_entryitem_lookmore = 0x7f09028f;

  public static final int ksad_entryitem_photocover = 0x7f090290;

  public static final int ksad_entryitem_playbtn = 0x7f090291;

  public static final int ksad_entryitem_title = 0x7f090292;

  public static final int ksad_entryitem_video_countdown = 0x7f090293;

  public static final int ksad_entryitem_video_mute = 0x7f090294;

  public static final int ksad_entryitem_video_player = 0x7f090295;

  public static final int ksad_entryitem_video_player_viewstub = 0x7f090296;

  public static final int ksad_error_container = 0x7f090297;

  public static final int ksad_error_img = 0x7f090298;

  public static final int ksad_error_retry_btn = 0x7f090299;

  public static final int ksad_error_sub_title = 0x7f09029a;

  public static final int ksad_error_tip = 0x7f09029b;

  public static final int ksad_error_title = 0x7f09029c;

  public static final int ksad_exit_intercept_content_layout = 0x7f09029d;

  public static final int ksad_exit_intercept_dialog_layout = 0x7f09029e;

  public static final int ksad_fans_count = 0x7f09029f;

  public static final int ksad_feed_ad_label = 0x7f0902a0;

  public static final int ksad_feed_item_author_icon = 0x7f0902a1;

  public static final int ksad_feed_item_author_like_count = 0x7f0902a2;

  public static final int ksad_feed_item_author_name = 0x7f0902a3;

  public static final int ksad_feed_item_blur_bg = 0x7f0902a4;

  public static final int ksad_feed_item_close = 0x7f0902a5;

  public static final int ksad_feed_item_cover = 0x7f0902a6;

  public static final int ksad_feed_item_photo_desc = 0x7f0902a7;

  public static final int ksad_feed_item_root = 0x7f0902a8;

  public static final int ksad_feed_logo = 0x7f0902a9;

  public static final int ksad_feed_video_container = 0x7f0902aa;

  public static final int ksad_feedback_content_edit = 0x7f0902ab;

  public static final int ksad_feedback_content_edit_counter = 0x7f0902ac;

  public static final int ksad_feedback_content_label = 0x7f0902ad;

  public static final int ksad_feedback_phone_num_edit = 0x7f0902ae;

  public static final int ksad_feedback_phone_num_label = 0x7f0902af;

  public static final int ksad_feedback_submit_btn = 0x7f0902b0;

  public static final int ksad_feedback_titlebar_line = 0x7f0902b1;

  public static final int ksad_feekback_center_loading_anim = 0x7f0902b2;

  public static final int ksad_feekback_loading_container = 0x7f0902b3;

  public static final int ksad_foreground_cover = 0x7f0902b4;

  public static final int ksad_fragment_container = 0x7f0902b5;

  public static final int ksad_glide_custom_view_target_tag = 0x7f0902b6;

  public static final int ksad_guider_left_anim = 0x7f0902b7;

  public static final int ksad_guider_left_title = 0x7f0902b8;

  public static final int ksad_guider_up_anim = 0x7f0902b9;

  public static final int ksad_guider_up_title = 0x7f0902ba;

  public static final int ksad_h5_ad_desc = 0x7f0902bb;

  public static final int ksad_h5_container = 0x7f0902bc;

  public static final int ksad_h5_desc = 0x7f0902bd;

  public static final int ksad_h5_open = 0x7f0902be;

  public static final int ksad_h5_open_btn = 0x7f0902bf;

  public static final int ksad_h5_open_cover = 0x7f0902c0;

  public static final int ksad_home_banner_ad_content = 0x7f0902c1;

  public static final int ksad_home_banner_ad_img = 0x7f0902c2;

  public static final int ksad_home_banner_ad_layout = 0x7f0902c3;

  public static final int ksad_home_banner_ad_link_btn = 0x7f0902c4;

  public static final int ksad_home_banner_ad_link_btn_layout = 0x7f0902c5;

  public static final int ksad_home_banner_close_btn = 0x7f0902c6;

  public static final int ksad_home_banner_layout = 0x7f0902c7;

  public static final int ksad_home_banner_layout_vs = 0x7f0902c8;

  public static final int ksad_home_bottom_ad_banner_web = 0x7f0902c9;

  public static final int ksad_home_bottom_banner_layout_vs = 0x7f0902ca;

  public static final int ksad_home_content_layout = 0x7f0902cb;

  public static final int ksad_home_interstitial_ad_container = 0x7f0902cc;

  public static final int ksad_home_interstitial_ad_web_view = 0x7f0902cd;

  public static final int ksad_home_interstitial_container = 0x7f0902ce;

  public static final int ksad_home_open_coupon_web_view = 0x7f0902cf;

  public static final int ksad_home_open_coupon_webview_container = 0x7f0902d0;

  public static final int ksad_home_profile_author_icon = 0x7f0902d1;

  public static final int ksad_home_profile_author_name = 0x7f0902d2;

  public static final int ksad_home_profile_author_photo_count = 0x7f0902d3;

  public static final int ksad_home_profile_bottom_layout = 0x7f0902d4;

  public static final int ksad_home_profile_layout = 0x7f0902d5;

  public static final int ksad_home_profile_recycler_view = 0x7f0902d6;

  public static final int ksad_home_profile_title = 0x7f0902d7;

  public static final int ksad_home_root_container = 0x7f0902d8;

  public static final int ksad_home_stay_ad_container = 0x7f0902d9;

  public static final int ksad_horizontal_back_btn = 0x7f0902da;

  public static final int ksad_horizontal_detail_bottom_bg = 0x7f0902db;

  public static final int ksad_horizontal_detail_top_bg = 0x7f0902dc;

  public static final int ksad_horizontal_detail_total_bg = 0x7f0902dd;

  public static final int ksad_horizontal_detail_video_bottom_controller = 0x7f0902de;

  public static final int ksad_horizontal_detail_video_bottom_controller_play = 0x7f0902df;

  public static final int ksad_horizontal_detail_video_bottom_controller_play_time = 0x7f0902e0;

  public static final int ksad_horizontal_detail_video_bottom_controller_progress = 0x7f0902e1;

  public static final int ksad_horizontal_detail_video_bottom_controller_total_time = 0x7f0902e2;

  public static final int ksad_horizontal_detail_video_bottom_progress = 0x7f0902e3;

  public static final int ksad_horizontal_detail_video_error_btn = 0x7f0902e4;

  public static final int ksad_horizontal_detail_video_error_content = 0x7f0902e5;

  public static final int ksad_horizontal_detail_video_error_layout = 0x7f0902e6;

  public static final int ksad_horizontal_detail_video_related_bg_img = 0x7f0902e7;

  public static final int ksad_horizontal_detail_video_related_header_arrow = 0x7f0902e8;

  public static final int ksad_horizontal_detail_video_related_header_date = 0x7f0902e9;

  public static final int ksad_horizontal_detail_video_related_header_desc = 0x7f0902ea;

  public static final int ksad_horizontal_detail_video_related_header_desc_layout = 0x7f0902eb;

  public static final int ksad_horizontal_detail_video_related_header_layout = 0x7f0902ec;

  public static final int ksad_horizontal_detail_video_related_header_watch_time = 0x7f0902ed;

  public static final int ksad_horizontal_detail_video_related_item_author = 0x7f0902ee;

  public static final int ksad_horizontal_detail_video_related_item_cover = 0x7f0902ef;

  public static final int ksad_horizontal_detail_video_related_item_time = 0x7f0902f0;

  public static final int ksad_horizontal_detail_video_related_item_title = 0x7f0902f1;

  public static final int ksad_horizontal_detail_video_related_item_view = 0x7f0902f2;

  public static final int ksad_horizontal_detail_video_related_item_watch_count = 0x7f0902f3;

  public static final int ksad_horizontal_detail_video_related_loading_bg = 0x7f0902f4;

  public static final int ksad_horizontal_detail_video_related_page_loading = 0x7f0902f5;

  public static final int ksad_horizontal_detail_video_related_recycler_view = 0x7f0902f6;

  public static final int ksad_horizontal_detail_video_related_suggest_log_view = 0x7f0902f7;

  public static final int ksad_horizontal_detail_video_replay_btn = 0x7f0902f8;

  public static final int ksad_horizontal_detail_video_water_mark = 0x7f0902f9;

  public static final int ksad_horizontal_feed_item_author_name = 0x7f0902fa;

  public static final int ksad_horizontal_feed_item_close = 0x7f0902fb;

  public static final int ksad_horizontal_feed_item_cover = 0x7f0902fc;

  /**
   * The numbered covers 1 to 3 take 0x02fd to 0x02ff, between ksad_horizontal_feed_item_cover
   * (0x02fc) and ksad_horizontal_feed_item_cover_bg (0x0300). The digits sort before 'b'.
   */
  public static final int ksad_horizontal_feed_item_cover_1 = 0x7f0902fd;

  public static final int ksad_horizontal_feed_item_cover_2 = 0x7f0902fe;

  public static final int ksad_horizontal_feed_item_cover_3 = 0x7f0902ff;

  public static final int ksad_horizontal_feed_item_cover_bg = 0x7f090300;

  public static final int ksad_horizontal_feed_item_publish_date = 0x7f090301;

  public static final int ksad_horizontal_feed_item_root = 0x7f090302;

  public static final int ksad_horizontal_feed_item_suggest_log = 0x7f090303;

  public static final int ksad_horizontal_feed_item_title = 0x7f090304;

  public static final int ksad_horizontal_feed_item_video_author_icon = 0x7f090305;

  public static final int ksad_horizontal_feed_item_video_author_name = 0x7f090306;

  public static final int ksad_horizontal_feed_item_video_bg_img = 0x7f090307;

  public static final int ksad_horizontal_feed_item_video_img = 0x7f090308;

  public static final int ksad_horizontal_feed_item_video_like_count = 0x7f090309;

  public static final int ksad_horizontal_feed_item_video_time = 0x7f09030a;

  public static final int ksad_horizontal_feed_item_video_video = 0x7f09030b;

  public static final int ksad_horizontal_feed_item_video_watch_time = 0x7f09030c;

  public static final int ksad_horizontal_feed_refresh_layout = 0x7f09030d;

  public static final int ksad_horizontal_fragment_container = 0x7f09030e;

  public static final int ksad_horizontal_play_end_web_card = 0x7f09030f;

  public static final int ksad_horizontal_refresh_lottie = 0x7f090310;

  public static final int ksad_horizontal_refresh_view = 0x7f090311;

  public static final int ksad_horizontal_root_container = 0x7f090312;

  public static final int ksad_horizontal_video_center_play = 0x7f090313;

  public static final int ksad_horizontal_video_container = 0x7f090314;

  public static final int ksad_horizontal_video_desc_author_icon = 0x7f090315;

  public static final int ksad_horizontal_video_desc_author_name = 0x7f090316;

  public static final int ksad_horizontal_video_desc_content_layout = 0x7f090317;

  public static final int ksad_horizontal_video_desc_like_count = 0x7f090318;

  public static final int ksad_horizontal_video_desc_view = 0x7f090319;

  public static final int ksad_horizontal_video_first_frame = 0x7f09031a;

  public static final int ksad_horizontal_video_first_frame_bg_img = 0x7f09031b;

  public static final int ksad_horizontal_video_player = 0x7f09031c;

  public static final int ksad_horizontal_video_player_view = 0x7f09031d;

  public static final int ksad_horizontal_video_related_fragment_container = 0x7f09031e;

  public static final int ksad_host_list = 0x7f09031f;

  public static final int ksad_hot_list_item_cover_img = 0x7f090320;

  public static final int ksad_hot_list_item_icon = 0x7f090321;

  public static final int ksad_hot_list_item_rank = 0x7f090322;

  public static final int ksad_hot_list_item_rank_label = 0x7f090323;

  public static final int ksad_hot_list_item_title = 0x7f090324;

  public static final int ksad_hot_list_item_video_count = 0x7f090325;

  public static final int ksad_hot_list_item_view_count = 0x7f090326;

  public static final int ksad_image_container = 0x7f090327;

  public static final int ksad_info_container = 0x7f090328;

  public static final int ksad_install_tips_close = 0x7f090329;

  public static final int ksad_install_tips_content = 0x7f09032a;

  public static final int ksad_install_tips_icon = 0x7f09032b;

  public static final int ksad_install_tips_install = 0x7f09032c;

  public static final int ksad_interactive_landing_page_container = 0x7f09032d;

  public static final int ksad_interstitial_auto_close = 0x7f09032e;

  public static final int ksad_interstitial_close = 0x7f09032f;

  public static final int ksad_interstitial_close_outer = 0x7f090330;

  public static final int ksad_interstitial_container = 0x7f090331;

  public static final int ksad_interstitial_count_down = 0x7f090332;

  public static final int ksad_interstitial_desc = 0x7f090333;

  public static final int ksad_interstitial_download_btn = 0x7f090334;

  public static final int ksad_interstitial_full_bg = 0x7f090335;

  public static final int ksad_interstitial_logo = 0x7f090336;

  public static final int ksad_interstitial_mute = 0x7f090337;

  public static final int ksad_interstitial_name = 0x7f090338;

  public static final int ksad_interstitial_native = 0x7f090339;

  public static final int ksad_interstitial_native_video_container = 0x7f09033a;

  public static final int ksad_interstitial_play_end = 0x7f09033b;

  public static final int ksad_interstitial_playable_timer = 0x7f09033c;

  public static final int ksad_interstitial_playing = 0x7f09033d;

  public static final int ksad_interstitial_video_blur = 0x7f09033e;

  public static final int ksad_interstitial_video_container = 0x7f09033f;

  /**
   * Separate from item_touch_helper_previous_elevation at 0x7f090199. The ksad_ prefix gives this
   * name its own entry, 0x0340.
   */
  public static final int ksad_item_touch_helper_previous_elevation = 0x7f090340;

  public static final int ksad_js_bottom = 0x7f090341;

  public static final int ksad_js_slide_black = 0x7f090342;

  public static final int ksad_js_top = 0x7f090343;

  public static final int ksad_kwad_active_webview = 0x7f090344;

  public static final int ksad_kwad_active_webview_container = 0x7f090345;

  public static final int ksad_kwad_adwebview = 0x7f090346;

  public static final int ksad_kwad_titlebar = 0x7f090347;

  public static final int ksad_kwad_titlebar_back_btn = 0x7f090348;

  public static final int ksad_kwad_titlebar_lefimg = 0x7f090349;

  public static final int ksad_kwad_titlebar_right_btn = 0x7f09034a;

  public static final int ksad_kwad_titlebar_title = 0x7f09034b;

  public static final int ksad_kwad_web_navi_back = 0x7f09034c;

  public static final int ksad_kwad_web_navi_close = 0x7f09034d;

  public static final int ksad_kwad_web_title_bar = 0x7f09034e;

  public static final int ksad_kwad_web_titlebar = 0x7f09034f;

  public static final int ksad_land_page_logo = 0x7f090350;

  public static final int ksad_landing_page_container = 0x7f090351;

  public static final int ksad_landing_page_root = 0x7f090352;

  public static final int ksad_landing_page_webview = 0x7f090353;

  public static final int ksad_light_progress = 0x7f090354;

  public static final int ksad_live_border_anim = 0x7f090355;

  public static final int ksad_live_entry_icon = 0x7f090356;

  public static final int ksad_live_tip_icon = 0x7f090357;

  public static final int ksad_load_error_img = 0x7f090358;

  public static final int ksad_load_error_tip = 0x7f090359;

  public static final int ksad_load_error_title = 0x7f09035a;

  public static final int ksad_loading_anim = 0x7f09035b;

  public static final int ksad_loading_lottie = 0x7f09035c;

  public static final int ksad_loading_tip = 0x7f09035d;

  public static final int ksad_loading_view = 0x7f09035e;

  public static final int ksad_login_back = 0x7f09035f;

  public static final int ksad_login_webview_container = 0x7f090360;

  public static final int ksad_logo_container = 0x7f090361;

  public static final int ksad_logo_icon = 0x7f090362;

  public static final int ksad_logo_text = 0x7f090363;

  public static final int ksad_message_toast_txt = 0x7f090364;

  public static final int ksad_middle_end_card = 0x7f090365;

  public static final int ksad_middle_end_card_native = 0x7f090366;

  public static final int ksad_middle_end_card_webview_container = 0x7f090367;

  public static final int ksad_mini_web_card_container = 0x7f090368;

  public static final int ksad_mini_web_card_webView = 0x7f090369;

  public static final int ksad_more_btn = 0x7f09036a;

  public static final int ksad_more_report_dislike_close_btn = 0x7f09036b;

  public static final int ksad_more_report_dislike_commit_btn = 0x7f09036c;

  public static final int ksad_more_report_dislike_content_layout = 0x7f09036d;

  public static final int ksad_more_report_dislike_panel_layout = 0x7f09036e;

  public static final int ksad_more_report_dislike_panel_tilte = 0x7f09036f;

  public static final int ksad_more_report_dislike_title_layout = 0x7f090370;

  public static final int ksad_news_ad_container = 0x7f090371;

  public static final int ksad_news_expand_btn = 0x7f090372;

  public static final int ksad_news_expand_container = 0x7f090373;

  public static final int ksad_news_item_ad_label = 0x7f090374;

  public static final int ksad_news_item_author_name = 0x7f090375;

  public static final int ksad_news_item_close = 0x7f090376;

  public static final int ksad_news_item_convert_btn = 0x7f090377;

  public static final int ksad_news_item_convert_icon = 0x7f090378;

  public static final int ksad_news_item_cover = 0x7f090379;

  public static final int ksad_news_item_date = 0x7f09037a;

  public static final int ksad_news_item_divider = 0x7f09037b;

  public static final int ksad_news_item_root = 0x7f09037c;

  public static final int ksad_news_item_title = 0x7f09037d;

  public static final int ksad_news_suggest_log_view = 0x7f09037e;

  public static final int ksad_news_web_view = 0x7f09037f;

  public static final int ksad_no_more_tip = 0x7f090380;

  public static final int ksad_no_title_common_content_layout = 0x7f090381;

  public static final int ksad_no_title_common_content_text = 0x7f090382;

  public static final int ksad_no_title_common_dialog_layout = 0x7f090383;

  public static final int ksad_no_title_common_negative_btn = 0x7f090384;

  public static final int ksad_no_title_common_positive_btn = 0x7f090385;

  public static final int ksad_normal_text = 0x7f090386;

  public static final int ksad_other_loading_anim = 0x7f090387;

  public static final int ksad_page_close = 0x7f090388;

  public static final int ksad_page_content = 0x7f090389;

  public static final int ksad_page_float_close = 0x7f09038a;

  public static final int ksad_page_loading = 0x7f09038b;

  public static final int ksad_page_shielding = 0x7f09038c;

  public static final int ksad_page_space = 0x7f09038d;

  public static final int ksad_page_title_bar = 0x7f09038e;

  public static final int ksad_patch_ad_app_status = 0x7f09038f;

  public static final int ksad_patch_ad_close_btn = 0x7f090390;

  public static final int ksad_patch_ad_mark = 0x7f090391;

  public static final int ksad_patch_ad_mid_line = 0x7f090392;

  public static final int ksad_patch_ad_title = 0x7f090393;

  public static final int ksad_patch_ad_view_stub = 0x7f090394;

  public static final int ksad_patch_icon = 0x7f090395;

  public static final int ksad_photo_bottom_panel_buttons_layout = 0x7f090396;

  public static final int ksad_photo_bottom_panel_cancel_button = 0x7f090397;

  public static final int ksad_photo_comment_bottom_ad_panel = 0x7f090398;

  public static final int ksad_photo_comment_button = 0x7f090399;

  public static final int ksad_photo_comment_count_text = 0x7f09039a;

  public static final int ksad_photo_comment_frame = 0x7f09039b;

  public static final int ksad_photo_comment_item_avatar = 0x7f09039c;

  public static final int ksad_photo_comment_item_comment = 0x7f09039d;

  public static final int ksad_photo_comment_item_content_frame = 0x7f09039e;

  public static final int ksad_photo_comment_item_created_time = 0x7f09039f;

  public static final int ksad_photo_comment_item_flag_img = 0x7f0903a0;

  public static final int ksad_photo_comment_item_like_frame = 0x7f0903a1;

  public static final int ksad_photo_comment_item_name = 0x7f0903a2;

  public static final int ksad_photo_comment_item_self_img = 0x7f0903a3;

  public static final int ksad_photo_comment_like_animation_view = 0x7f0903a4;

  public static final int ksad_photo_comment_like_button_image = 0x7f0903a5;

  public static final int ksad_photo_comment_like_count_text = 0x7f0903a6;

  public static final int ksad_photo_comment_list_content = 0x7f0903a7;

  public static final int ksad_photo_comment_list_panel = 0x7f0903a8;

  public static final int ksad_photo_comment_list_panel_close = 0x7f0903a9;

  public static final int ksad_photo_comment_list_panel_layout = 0x7f0903aa;

  public static final int ksad_photo_comment_list_panel_title = 0x7f0903ab;

  public static final int ksad_photo_comment_list_space = 0x7f0903ac;

  public static final int ksad_photo_debug_view = 0x7f0903ad;

  public static final int ksad_photo_detail_bottom_toolbar = 0x7f0903ae;

  public static final int ksad_photo_detail_wallpaper_enter = 0x7f0903af;

  public static final int ksad_photo_func_button_image = 0x7f0903b0;

  public static final int ksad_photo_func_button_text = 0x7f0903b1;

  public static final int ksad_photo_hot_enter_label = 0x7f0903b2;

  public static final int ksad_photo_hot_scroll_more_hot_label = 0x7f0903b3;

  public static final int ksad_photo_hot_up_arrow = 0x7f0903b4;

  public static final int ksad_photo_like_animation_view = 0x7f0903b5;

  public static final int ksad_photo_like_button_image = 0x7f0903b6;

  public static final int ksad_photo_like_count_text = 0x7f0903b7;

  public static final int ksad_photo_more_button = 0x7f0903b8;

  public static final int ksad_photo_more_text = 0x7f0903b9;

  public static final int ksad_photo_more_text_origin = 0x7f0903ba;

  public static final int ksad_photo_related_cover = 0x7f0903bb;

  public static final int ksad_photo_related_cover_layout = 0x7f0903bc;

  public static final int ksad_photo_related_look_layout = 0x7f0903bd;

  public static final int ksad_photo_trend_container = 0x7f0903be;

  public static final int ksad_photo_tube_title_container = 0x7f0903bf;

  public static final int ksad_photo_widget_ad_icon = 0x7f0903c0;

  public static final int ksad_photo_widget_ad_tips = 0x7f0903c1;

  public static final int ksad_photo_widget_download_bg = 0x7f0903c2;

  public static final int ksad_photo_widget_download_text = 0x7f0903c3;

  public static final int ksad_play_detail_top_toolbar = 0x7f0903c4;

  public static final int ksad_play_end_top_toolbar = 0x7f0903c5;

  public static final int ksad_play_end_web_card = 0x7f0903c6;

  public static final int ksad_play_end_web_card_container = 0x7f0903c7;

  public static final int ksad_play_web_card_webView = 0x7f0903c8;

  public static final int ksad_playable_activity_root = 0x7f0903c9;

  public static final int ksad_playable_webview = 0x7f0903ca;

  public static final int ksad_preload_container = 0x7f0903cb;

  public static final int ksad_product_name = 0x7f0903cc;

  public static final int ksad_profile_appbar = 0x7f0903cd;

  public static final int ksad_profile_author_icon = 0x7f0903ce;

  public static final int ksad_profile_author_name = 0x7f0903cf;

  public static final int ksad_profile_back = 0x7f0903d0;

  public static final int ksad_profile_container = 0x7f0903d1;

  public static final int ksad_profile_fans = 0x7f0903d2;

  public static final int ksad_profile_fans_count = 0x7f0903d3;

  public static final int ksad_profile_follow = 0x7f0903d4;

  public static final int ksad_profile_follow_count = 0x7f0903d5;

  public static final int ksad_profile_header_bg = 0x7f0903d6;

  public static final int ksad_profile_item_root = 0x7f0903d7;

  public static final int ksad_profile_left_back = 0x7f0903d8;

  public static final int ksad_profile_left_back_normal = 0x7f0903d9;

  public static final int ksad_profile_left_back_shadow = 0x7f0903da;

  public static final int ksad_profile_like_count = 0x7f0903db;

  public static final int ksad_profile_like_icon = 0x7f0903dc;

  public static final int ksad_profile_net_error_tips_layout = 0x7f0903dd;

  public static final int ksad_profile_right_btn = 0x7f0903de;

  public static final int ksad_profile_right_more = 0x7f0903df;

  public static final int ksad_profile_right_more_normal = 0x7f0903e0;

  public static final int ksad_profile_right_more_shadow = 0x7f0903e1;

  public static final int ksad_profile_title = 0x7f0903e2;

  public static final int ksad_profile_title_bar = 0x7f0903e3;

  public static final int ksad_profile_video_img = 0x7f0903e4;

  public static final int ksad_profile_view_pager = 0x7f0903e5;

  public static final int ksad_profile_watched_tip = 0x7f0903e6;

  public static final int ksad_progress_bar = 0x7f0903e7;

  public static final int ksad_progress_bg = 0x7f0903e8;

  public static final int ksad_progress_container = 0x7f0903e9;

  public static final int ksad_progress_panel_progress = 0x7f0903ea;

  public static final int ksad_progress_panel_text = 0x7f0903eb;

  public static final int ksad_pull_to_refresh_animation_view = 0x7f0903ec;

  public static final int ksad_pull_to_refresh_text = 0x7f0903ed;

  public static final int ksad_recycler_container = 0x7f0903ee;

  public static final int ksad_recycler_view = 0x7f0903ef;

  public static final int ksad_reflux_app_desc = 0x7f0903f0;

  public static final int ksad_reflux_app_download_btn = 0x7f0903f1;

  public static final int ksad_reflux_app_icon = 0x7f0903f2;

  public static final int ksad_reflux_app_name = 0x7f0903f3;

  public static final int ksad_reflux_back = 0x7f0903f4;

  public static final int ksad_reflux_card_blur = 0x7f0903f5;

  public static final int ksad_reflux_card_divider = 0x7f0903f6;

  public static final int ksad_reflux_card_img = 0x7f0903f7;

  public static final int ksad_reflux_card_logo = 0x7f0903f8;

  public static final int ksad_reflux_card_title = 0x7f0903f9;

  public static final int ksad_reflux_card_title_compliance = 0x7f0903fa;

  public static final int ksad_reflux_close = 0x7f0903fb;

  public static final int ksad_reflux_content = 0x7f0903fc;

  public static final int ksad_reflux_native = 0x7f0903fd;

  public static final int ksad_reflux_native_list = 0x7f0903fe;

  public static final int ksad_reflux_recommend = 0x7f0903ff;

  public static final int ksad_reflux_title = 0x7f090400;

  public static final int ksad_reflux_title_bar = 0x7f090401;

  public static final int ksad_reflux_webview = 0x7f090402;

  public static final int ksad_refresh_layout = 0x7f090403;

  public static final int ksad_related_close_button = 0x7f090404;

  public static final int ksad_related_container = 0x7f090405;

  public static final int ksad_related_like_count = 0x7f090406;

  public static final int ksad_related_like_icon = 0x7f090407;

  public static final int ksad_related_panel = 0x7f090408;

  public static final int ksad_related_panel_view_stub = 0x7f090409;

  public static final int ksad_related_recycler_view = 0x7f09040a;

  public static final int ksad_related_space = 0x7f09040b;

  public static final int ksad_related_title = 0x7f09040c;

  public static final int ksad_related_video_cover = 0x7f09040d;

  public static final int ksad_related_video_item_root = 0x7f09040e;

  public static final int ksad_retry_btn = 0x7f09040f;

  public static final int ksad_reward_apk_info_card_h5 = 0x7f090410;

  public static final int ksad_reward_apk_info_card_native_container = 0x7f090411;

  public static final int ksad_reward_apk_info_card_root = 0x7f090412;

  public static final int ksad_reward_apk_info_desc = 0x7f090413;

  /**
   * ksad_reward_apk_info_desc_2 (0x0414) follows ksad_reward_apk_info_desc (0x0413) as its
   * extension, and ksad_reward_apk_info_icon follows at 0x0415.
   */
  public static final int ksad_reward_apk_info_desc_2 = 0x7f090414;

  public static final int ksad_reward_apk_info_icon = 0x7f090415;

  public static final int ksad_reward_apk_info_install_action = 0x7f090416;

  public static final int ksad_reward_apk_info_install_container = 0x7f090417;

  public static final int ksad_reward_apk_info_install_start = 0x7f090418;

  public static final int ksad_reward_apk_info_name = 0x7f090419;

  public static final int ksad_reward_apk_info_score = 0x7f09041a;

  public static final int ksad_reward_apk_info_stub = 0x7f09041b;

  public static final int ksad_reward_apk_info_tags = 0x7f09041c;

  public static final int ksad_reward_author_view = 0x7f09041d;

  public static final int ksad_reward_container_new = 0x7f09041e;

  public static final int ksad_reward_follow_btn_follow = 0x7f09041f;

  public static final int ksad_reward_follow_card = 0x7f090420;

  public static final int ksad_reward_follow_desc = 0x7f090421;

  public static final int ksad_reward_follow_dialog_btn_close = 0x7f090422;

  public static final int ksad_reward_follow_dialog_btn_deny = 0x7f090423;

  public static final int ksad_reward_follow_dialog_btn_follow = 0x7f090424;

  public static final int ksad_reward_follow_dialog_icon = 0x7f090425;

  public static final int ksad_reward_follow_dialog_title = 0x7f090426;

  public static final int ksad_reward_follow_end_btn_close = 0x7f090427;

  public static final int ksad_reward_follow_end_btn_follow = 0x7f090428;

  public static final int ksad_reward_follow_end_desc = 0x7f090429;

  public static final int ksad_reward_follow_end_fans = 0x7f09042a;

  public static final int ksad_reward_follow_end_icon = 0x7f09042b;

  public static final int ksad_reward_follow_end_replay = 0x7f09042c;

  public static final int ksad_reward_follow_end_root = 0x7f09042d;

  public static final int ksad_reward_follow_end_title = 0x7f09042e;

  public static final int ksad_reward_follow_icon = 0x7f09042f;

  public static final int ksad_reward_follow_kwai_logo = 0x7f090430;

  public static final int ksad_reward_follow_name = 0x7f090431;

  public static final int ksad_reward_follow_root = 0x7f090432;

  public static final int ksad_reward_followed_btn_follow = 0x7f090433;

  public static final int ksad_reward_followed_card = 0x7f090434;

  public static final int ksad_reward_followed_icon = 0x7f090435;

  public static final int ksad_reward_followed_kwai_logo = 0x7f090436;

  public static final int ksad_reward_followed_root = 0x7f090437;

  public static final int ksad_reward_land_page_open_colon = 0x7f090438;

  public static final int ksad_reward_land_page_open_desc = 0x7f090439;

  public static final int ksad_reward_land_page_open_minute = 0x7f09043a;

  public static final int ksad_reward_land_page_open_second = 0x7f09043b;

  public static final int ksad_reward_land_page_open_tip = 0x7f09043c;

  public static final int ksad_reward_mini_card_close = 0x7f09043d;

  public static final int ksad_reward_order_btn_buy = 0x7f09043e;

  public static final int ksad_reward_order_card = 0x7f09043f;

  public static final int ksad_reward_order_coupon = 0x7f090440;

  public static final int ksad_reward_order_dialog_btn_close = 0x7f090441;

  public static final int ksad_reward_order_dialog_btn_deny = 0x7f090442;

  public static final int ksad_reward_order_dialog_btn_view_detail = 0x7f090443;

  public static final int ksad_reward_order_dialog_desc = 0x7f090444;

  public static final int ksad_reward_order_dialog_icon = 0x7f090445;

  public static final int ksad_reward_order_end_btn_buy = 0x7f090446;

  public static final int ksad_reward_order_end_btn_close = 0x7f090447;

  public static final int ksad_reward_order_end_card = 0x7f090448;

  public static final int ksad_reward_order_end_card_root = 0x7f090449;

  public static final int ksad_reward_order_end_desc = 0x7f09044a;

  public static final int ksad_reward_order_end_icon = 0x7f09044b;

  public static final int ksad_reward_order_end_price = 0x7f09044c;

  public static final int ksad_reward_order_end_replay = 0x7f09044d;

  public static final int ksad_reward_order_end_title = 0x7f09044e;

  public static final int ksad_reward_order_icon = 0x7f09044f;

  public static final int ksad_reward_order_kwai_logo = 0x7f090450;

  public static final int ksad_reward_order_price = 0x7f090451;

  public static final int ksad_reward_order_root = 0x7f090452;

  public static final int ksad_reward_order_text_area = 0x7f090453;

  public static final int ksad_reward_order_title = 0x7f090454;

  public static final int ksad_reward_preview_skip_time = 0x7f090455;

  public static final int ksad_reward_reflux = 0x7f090456;

  public static final int ksad_reward_task_dialog_abandon = 0x7f090457;

  public static final int ksad_reward_task_dialog_continue = 0x7f090458;

  public static final int ksad_reward_task_dialog_icon = 0x7f090459;

  public static final int ksad_reward_task_dialog_steps = 0x7f09045a;

  public static final int ksad_reward_task_dialog_title = 0x7f09045b;

  public static final int ksad_reward_task_step_item_icon = 0x7f09045c;

  public static final int ksad_reward_task_step_item_icon_text = 0x7f09045d;

  public static final int ksad_reward_task_step_item_text = 0x7f09045e;

  public static final int ksad_reward_text_aera = 0x7f09045f;

  public static final int ksad_right_close = 0x7f090460;

  public static final int ksad_root_container = 0x7f090461;

  /**
   * ksad_score_fifth precedes ksad_score_fourth because "fi" sorts before "fo" ('i' 0x69 < 'o'
   * 0x6F). Order here is by characters, never by the meaning of the word.
   */
  public static final int ksad_score_fifth = 0x7f090462;

  public static final int ksad_score_fourth = 0x7f090463;

  public static final int ksad_shield_img = 0x7f090464;

  public static final int ksad_shield_relief_btn = 0x7f090465;

  public static final int ksad_shield_title = 0x7f090466;

  public static final int ksad_shoot_refresh_view = 0x7f090467;

  public static final int ksad_skip_icon = 0x7f090468;

  public static final int ksad_skip_view_area = 0x7f090469;

  public static final int ksad_skip_view_divider = 0x7f09046a;

  public static final int ksad_skip_view_skip = 0x7f09046b;

  public static final int ksad_skip_view_timer = 0x7f09046c;

  public static final int ksad_slide_left_guide = 0x7f09046d;

  public static final int ksad_slide_left_guide_view_stub = 0x7f09046e;

  public static final int ksad_slide_play_like_image = 0x7f09046f;

  public static final int ksad_slide_play_view_pager = 0x7f090470;

  public static final int ksad_slide_profile_container = 0x7f090471;

  public static final int ksad_slide_profile_cover = 0x7f090472;

  public static final int ksad_slide_profile_selected = 0x7f090473;

  public static final int ksad_slide_profile_video_play_btn = 0x7f090474;

  public static final int ksad_slide_shoot_refresh_view = 0x7f090475;

  public static final int ksad_slide_up_guide = 0x7f090476;

  public static final int ksad_slide_up_guide_view_stub = 0x7f090477;

  public static final int ksad_space = 0x7f090478;

  public static final int ksad_splash_actionbar_full_screen = 0x7f090479;

  public static final int ksad_splash_actionbar_native = 0x7f09047a;

  public static final int ksad_splash_actionbar_native_stub = 0x7f09047b;

  public static final int ksad_splash_actionbar_text = 0x7f09047c;

  public static final int ksad_splash_background = 0x7f09047d;

  public static final int ksad_splash_close_btn = 0x7f09047e;

  public static final int ksad_splash_foreground = 0x7f09047f;

  public static final int ksad_splash_frame = 0x7f090480;

  public static final int ksad_splash_logo_container = 0x7f090481;

  public static final int ksad_splash_preload_tips = 0x7f090482;

  public static final int ksad_splash_root_container = 0x7f090483;

  public static final int ksad_splash_skip_view = 0x7f090484;

  public static final int ksad_splash_sound = 0x7f090485;

  public static final int ksad_splash_texture = 0x7f090486;

  public static final int ksad_splash_v_plus = 0x7f090487;

  public static final int ksad_splash_video_player = 0x7f090488;

  public static final int ksad_splash_web_card_webView = 0x7f090489;

  public static final int ksad_status_tv = 0x7f09048a;

  public static final int ksad_swipe = 0x7f09048b;

  public static final int ksad_tab_strip = 0x7f09048c;

  public static final int ksad_tab_text = 0x7f09048d;

  public static final int ksad_tf_h5_ad_desc = 0x7f09048e;

  public static final int ksad_tf_h5_open_btn = 0x7f09048f;

  public static final int ksad_title = 0x7f090490;

  public static final int ksad_title_bar = 0x7f090491;

  public static final int ksad_title_look_related = 0x7f090492;

  public static final int ksad_titlebar_back_btn = 0x7f090493;

  public static final int ksad_top_container = 0x7f090494;

  public static final int ksad_top_container_product = 0x7f090495;

  public static final int ksad_top_outer = 0x7f090496;

  public static final int ksad_top_toolbar_close_tip = 0x7f090497;

  public static final int ksad_translate_progress = 0x7f090498;

  public static final int ksad_trend_feed_margin = 0x7f090499;

  public static final int ksad_trend_list_panel = 0x7f09049a;

  public static final int ksad_trend_list_panel_close_button = 0x7f09049b;

  public static final int ksad_trend_list_panel_layout = 0x7f09049c;

  public static final int ksad_trend_list_panel_space = 0x7f09049d;

  public static final int ksad_trend_panel_title = 0x7f09049e;

  public static final int ksad_trends_feed_info_text = 0x7f09049f;

  public static final int ksad_trends_feed_title = 0x7f0904a0;

  public static final int ksad_trends_feed_title_info = 0x7f0904a1;

  public static final int ksad_trends_rolling_container = 0x7f0904a2;

  /**
   * The two trend names with digits, at 0x04a3 and 0x04a4, come before
   * ksad_trends_rolling_trend_name_layout at 0x04a5, since '1' and '2' are below '_'.
   */
  public static final int ksad_trends_rolling_trend_name1 = 0x7f0904a3;

  public static final int ksad_trends_rolling_trend_name2 = 0x7f0904a4;

  public static final int ksad_trends_rolling_trend_name_layout = 0x7f0904a5;

  public static final int ksad_tube_appbar = 0x7f0904a6;

  public static final int ksad_tube_author_info = 0x7f0904a7;

  public static final int ksad_tube_author_info_area = 0x7f0904a8;

  public static final int ksad_tube_author_name = 0x7f0904a9;

  public static final int ksad_tube_author_name_label = 0x7f0904aa;

  public static final int ksad_tube_description = 0x7f0904ab;

  public static final int ksad_tube_detail_back_button = 0x7f0904ac;

  public static final int ksad_tube_detail_back_button_shadow = 0x7f0904ad;

  public static final int ksad_tube_detail_grid_loading = 0x7f0904ae;

  public static final int ksad_tube_detail_grid_no_more_tip = 0x7f0904af;

  public static final int ksad_tube_detail_header = 0x7f0904b0;

  public static final int ksad_tube_divider_line = 0x7f0904b1;

  public static final int ksad_tube_enter_arrow = 0x7f0904b2;

  public static final int ksad_tube_enter_container = 0x7f0904b3;

  public static final int ksad_tube_enter_episode_name = 0x7f0904b4;

  public static final int ksad_tube_enter_name = 0x7f0904b5;

  public static final int ksad_tube_enter_play_count = 0x7f0904b6;

  public static final int ksad_tube_episode_detail_back = 0x7f0904b7;

  public static final int ksad_tube_fragment_loading = 0x7f0904b8;

  public static final int ksad_tube_grid = 0x7f0904b9;

  public static final int ksad_tube_hot_list_label = 0x7f0904ba;

  public static final int ksad_tube_hot_tube_item_author_name = 0x7f0904bb;

  public static final int ksad_tube_hot_tube_item_name = 0x7f0904bc;

  public static final int ksad_tube_hot_tube_item_name_arrow = 0x7f0904bd;

  public static final int ksad_tube_hot_tube_item_scroll_view = 0x7f0904be;

  public static final int ksad_tube_hot_tube_item_tag = 0x7f0904bf;

  public static final int ksad_tube_hot_tube_item_title_area = 0x7f0904c0;

  public static final int ksad_tube_hot_tube_item_update_info = 0x7f0904c1;

  public static final int ksad_tube_left_back = 0x7f0904c2;

  public static final int ksad_tube_loading_mask_view = 0x7f0904c3;

  public static final int ksad_tube_name = 0x7f0904c4;

  public static final int ksad_tube_profile_no_more_tip_tv = 0x7f0904c5;

  public static final int ksad_tube_recycler_view = 0x7f0904c6;

  public static final int ksad_tube_tag_list_container = 0x7f0904c7;

  public static final int ksad_tube_title = 0x7f0904c8;

  public static final int ksad_tube_title_bar = 0x7f0904c9;

  public static final int ksad_tube_trend_episode_cover = 0x7f0904ca;

  public static final int ksad_tube_trend_episode_more = 0x7f0904cb;

  public static final int ksad_tube_trend_episode_name = 0x7f0904cc;

  public static final int ksad_tube_trend_item_viewpager = 0x7f0904cd;

  public static final int ksad_tube_update_info = 0x7f0904ce;

  public static final int ksad_video_app_tail_frame = 0x7f0904cf;

  public static final int ksad_video_blur_bg = 0x7f0904d0;

  public static final int ksad_video_bottom_container = 0x7f0904d1;

  public static final int ksad_video_complete_app_container = 0x7f0904d2;

  public static final int ksad_video_complete_app_icon = 0x7f0904d3;

  public static final int ksad_video_complete_h5_container = 0x7f0904d4;

  public static final int ksad_video_container = 0x7f0904d5;

  public static final int ksad_video_control_button = 0x7f0904d6;

  public static final int ksad_video_control_container = 0x7f0904d7;

  public static final int ksad_video_control_fullscreen = 0x7f0904d8;

  public static final int ksad_video_control_fullscreen_container = 0x7f0904d9;

  public static final int ksad_video_control_fullscreen_title = 0x7f0904da;

  public static final int ksad_video_control_play_button = 0x7f0904db;

  public static final int ksad_video_control_play_duration = 0x7f0904dc;

  public static final int ksad_video_control_play_status = 0x7f0904dd;

  public static final int ksad_video_control_play_total = 0x7f0904de;

  public static final int ksad_video_count_down = 0x7f0904df;

  public static final int ksad_video_count_down_new = 0x7f0904e0;

  public static final int ksad_video_cover = 0x7f0904e1;

  public static final int ksad_video_cover_image = 0x7f0904e2;

  public static final int ksad_video_duration = 0x7f0904e3;

  public static final int ksad_video_error_container = 0x7f0904e4;

  public static final int ksad_video_fail_tip = 0x7f0904e5;

  public static final int ksad_video_first_frame = 0x7f0904e6;

  public static final int ksad_video_first_frame_container = 0x7f0904e7;

  public static final int ksad_video_h5_tail_frame = 0x7f0904e8;

  public static final int ksad_video_landscape_horizontal = 0x7f0904e9;

  public static final int ksad_video_landscape_vertical = 0x7f0904ea;

  public static final int ksad_video_layout = 0x7f0904eb;

  public static final int ksad_video_network_unavailable = 0x7f0904ec;

  public static final int ksad_video_place_holder = 0x7f0904ed;

  public static final int ksad_video_play_bar_app_landscape = 0x7f0904ee;

  public static final int ksad_video_play_bar_app_portrait = 0x7f0904ef;

  public static final int ksad_video_play_bar_h5 = 0x7f0904f0;

  public static final int ksad_video_play_btn = 0x7f0904f1;

  public static final int ksad_video_player = 0x7f0904f2;

  public static final int ksad_video_portrait_horizontal = 0x7f0904f3;

  public static final int ksad_video_portrait_vertical = 0x7f0904f4;

  public static final int ksad_video_progress = 0x7f0904f5;

  public static final int ksad_video_root_container = 0x7f0904f6;

  public static final int ksad_video_seek_bar = 0x7f0904f7;

  public static final int ksad_video_seek_duration = 0x7f0904f8;

  public static final int ksad_video_seek_progress = 0x7f0904f9;

  public static final int ksad_video_seek_tip_layout = 0x7f0904fa;

  public static final int ksad_video_sound_switch = 0x7f0904fb;

  public static final int ksad_video_tail_frame = 0x7f0904fc;

  public static final int ksad_video_tail_frame_container = 0x7f0904fd;

  public static final int ksad_video_text_below = 0x7f0904fe;

  public static final int ksad_video_tf_logo = 0x7f0904ff;

  public static final int ksad_video_thumb_container = 0x7f090500;

  public static final int ksad_video_thumb_image = 0x7f090501;

  public static final int ksad_video_thumb_img = 0x7f090502;

  public static final int ksad_video_thumb_left = 0x7f090503;

  public static final int ksad_video_thumb_mid = 0x7f090504;

  public static final int ksad_video_thumb_right = 0x7f090505;

  public static final int ksad_video_top_container = 0x7f090506;

  public static final int ksad_video_water_mark = 0x7f090507;

  public static final int ksad_video_water_mark_logo = 0x7f090508;

  public static final int ksad_video_water_mark_text = 0x7f090509;

  public static final int ksad_video_webView = 0x7f09050a;

  public static final int ksad_video_webview = 0x7f09050b;

  public static final int ksad_view_pager = 0x7f09050c;

  public static final int ksad_wallpaper_dismiss_layout = 0x7f09050d;

  public static final int ksad_web_card_container = 0x7f09050e;

  public static final int ksad_web_card_frame = 0x7f09050f;

  public static final int ksad_web_card_webView = 0x7f090510;

  public static final int ksad_web_close_btn = 0x7f090511;

  public static final int ksad_web_download_container = 0x7f090512;

  public static final int ksad_web_download_progress = 0x7f090513;

  public static final int ksad_web_exit_intercept_negative_btn = 0x7f090514;

  public static final int ksad_web_exit_intercept_positive_btn = 0x7f090515;

  public static final int ksad_web_tip_bar = 0x7f090516;

  public static final int ksad_web_tip_bar_textview = 0x7f090517;

  public static final int ksad_web_tip_close_btn = 0x7f090518;

  public static final int ksad_web_video_seek_bar = 0x7f090519;

  public static final int ksad_web_view = 0x7f09051a;

  public static final int ksad_web_view_container = 0x7f09051b;

  public static final int ksad_widget_price_current = 0x7f09051c;

  public static final int ksad_widget_price_origin = 0x7f09051d;

  public static final int ksad_widget_price_text = 0x7f09051e;

  public static final int label = 0x7f09051f;

  public static final int labeled = 0x7f090520;

  public static final int largeLabel = 0x7f090521;

  public static final int layout = 0x7f090522;

  public static final int layout_aspect_ratio = 0x7f090523;

  public static final int layout_rotate_wheel = 0x7f090524;

  public static final int layout_scale_wheel = 0x7f090525;

  public static final int left = 0x7f090526;

  public static final int left_back = 0x7f090527;

  public static final int left_icon = 0x7f090528;

  public static final int like = 0x7f090529;

  public static final int like_count = 0x7f09052a;

  public static final int like_num = 0x7f09052b;

  public static final int limit = 0x7f09052c;

  public static final int line = 0x7f09052d;

  public static final int line1 = 0x7f09052e;

  public static final int line2 = 0x7f09052f;

  public static final int line3 = 0x7f090530;

  public static final int linear = 0x7f090531;

  public static final int listMode = 0x7f090532;

  public static final int list_item = 0x7f090533;

  public static final int list_root = 0x7f090534;

  public static final int ll_download = 0x7f090535;

  public static final int loading = 0x7f090536;

  public static final int loading_dot_1 = 0x7f090537;

  public static final int loading_dot_2 = 0x7f090538;

  public static final int loading_text = 0x7f090539;

  public static final int location = 0x7f09053a;

  public static final int location_desc = 0x7f09053b;

  public static final int location_icon = 0x7f09053c;

  public static final int location_title = 0x7f09053d;

  public static final int lock = 0x7f09053e;

  public static final int lock_tip = 0x7f09053f;

  public static final int lock_type = 0x7f090540;

  public static final int login_btn = 0x7f090541;

  public static final int login_card = 0x7f090542;

  public static final int login_logo = 0x7f090543;

  public static final int login_privacy = 0x7f090544;

  public static final int login_title = 0x7f090545;

  public static final int logo = 0x7f090546;

  public static final int logout = 0x7f090547;

  public static final int longImg = 0x7f090548;

  public static final int main_layout = 0x7f090549;

  public static final int mask = 0x7f09054a;

  public static final int masked = 0x7f09054b;

  public static final int media_actions = 0x7f09054c;

  public static final int menu_crop = 0x7f09054d;

  public static final int menu_loader = 0x7f09054e;

  public static final int message = 0x7f09054f;

  public static final int message_tv = 0x7f090550;

  public static final int middle = 0x7f090551;

  public static final int mini = 0x7f090552;

  public static final int mixed = 0x7f090553;

  public static final int monospace = 0x7f090554;

  /**
   * Declared ahead of the month_ fields, yet its value 0x7f09055b sits between month_title
   * (0x055a) and motion_base (0x055c). "mor" sorts after "mon" and before "mot". Field order in
   * source has no effect in Java; the numbering follows the names.
   */
  public static final int more = 0x7f09055b;

  /**
   * month_grid takes 0x0555 right after monospace at 0x0554. "mont" follows "mono" because 't' is
   * above 'o'.
   */
  public static final int month_grid = 0x7f090555;

  public static final int month_navigation_bar = 0x7f090556;

  public static final int month_navigation_fragment_toggle = 0x7f090557;

  public static final int month_navigation_next = 0x7f090558;

  public static final int month_navigation_previous = 0x7f090559;

  public static final int month_title = 0x7f09055a;

  public static final int motion_base = 0x7f09055c;

  public static final int mtrl_calendar_day_selector_frame = 0x7f09055d;

  public static final int mtrl_calendar_days_of_week = 0x7f09055e;

  public static final int mtrl_calendar_frame = 0x7f09055f;

  public static final int mtrl_calendar_main_pane = 0x7f090560;

  public static final int mtrl_calendar_months = 0x7f090561;

  public static final int mtrl_calendar_selection_frame = 0x7f090562;

  public static final int mtrl_calendar_text_input_frame = 0x7f090563;

  public static final int mtrl_calendar_year_selector_frame = 0x7f090564;

  public static final int mtrl_card_checked_layer_id = 0x7f090565;

  public static final int mtrl_child_content_container = 0x7f090566;

  public static final int mtrl_internal_children_alpha_tag = 0x7f090567;

  public static final int mtrl_motion_snapshot_view = 0x7f090568;

  public static final int mtrl_picker_fullscreen = 0x7f090569;

  public static final int mtrl_picker_header = 0x7f09056a;

  public static final int mtrl_picker_header_selection_text = 0x7f09056b;

  public static final int mtrl_picker_header_title_and_selection = 0x7f09056c;

  public static final int mtrl_picker_header_toggle = 0x7f09056d;

  public static final int mtrl_picker_text_input_date = 0x7f09056e;

  public static final int mtrl_picker_text_input_range_end = 0x7f09056f;

  public static final int mtrl_picker_text_input_range_start = 0x7f090570;

  public static final int mtrl_picker_title_text = 0x7f090571;

  public static final int multiply = 0x7f090572;

  public static final int musicSeekBar = 0x7f090573;

  public static final int my_wallpaper = 0x7f090574;

  public static final int name = 0x7f090575;

  public static final int nameTip = 0x7f090576;

  public static final int native_adlogo = 0x7f090577;

  public static final int native_baidulogo = 0x7f090578;

  public static final int native_brand_name = 0x7f090579;

  public static final int native_download_button = 0x7f09057a;

  public static final int native_icon_image = 0x7f09057b;

  public static final int native_main_image = 0x7f09057c;

  public static final int native_marketing_pendant = 0x7f09057d;

  public static final int native_outer_view = 0x7f09057e;

  public static final int native_permission = 0x7f09057f;

  public static final int native_privacy = 0x7f090580;

  public static final int native_publisher = 0x7f090581;

  public static final int native_text = 0x7f090582;

  public static final int native_title = 0x7f090583;

  public static final int native_version = 0x7f090584;

  public static final int navigation_header_container = 0x7f090585;

  public static final int never = 0x7f090586;

  public static final int news = 0x7f090587;

  public static final int news_check = 0x7f090588;

  public static final int news_root = 0x7f090589;

  public static final int news_title = 0x7f09058a;

  public static final int noScroll = 0x7f09058b;

  public static final int no_ad_group = 0x7f09058c;

  public static final int no_ad_layout = 0x7f09058d;

  public static final int no_dislike_description = 0x7f09058e;

  public static final int no_dislike_icon = 0x7f09058f;

  public static final int no_dislike_item = 0x7f090590;

  public static final int no_dislike_text = 0x7f090591;

  public static final int none = 0x7f090592;

  public static final int normal = 0x7f090593;

  public static final int notification_background = 0x7f090594;

  public static final int notification_container = 0x7f090595;

  public static final int notification_main_column = 0x7f090596;

  public static final int notification_main_column_container = 0x7f090597;

  public static final int notification_title = 0x7f090598;

  public static final int number = 0x7f090599;

  public static final int off = 0x7f09059a;

  public static final int off_check = 0x7f09059b;

  public static final int ok = 0x7f09059c;

  public static final int on = 0x7f09059d;

  public static final int open = 0x7f09059e;

  public static final int out_dialog = 0x7f09059f;

  public static final int out_dialog_switch = 0x7f0905a0;

  public static final int outline = 0x7f0905a1;

  public static final int oval = 0x7f0905a2;

  public static final int packed = 0x7f0905a3;

  public static final int parallax = 0x7f0905a4;

  public static final int parent = 0x7f0905a5;

  public static final int parentPanel = 0x7f0905a6;

  public static final int parentRelative = 0x7f0905a7;

  public static final int parent_matrix = 0x7f0905a8;

  public static final int password_toggle = 0x7f0905a9;

  public static final int path = 0x7f0905aa;

  public static final int pathRelative = 0x7f0905ab;

  public static final int peekHeight = 0x7f0905ac;

  public static final int percent = 0x7f0905ad;

  public static final int permission_layout = 0x7f0905ae;

  public static final int permission_list = 0x7f0905af;

  public static final int permission_manage = 0x7f0905b0;

  public static final int permission_scroll = 0x7f0905b1;

  public static final int pictureLeftBack = 0x7f0905b2;

  public static final int picture_id_preview = 0x7f0905b3;

  public static final int picture_recycler = 0x7f0905b4;

  public static final int picture_right = 0x7f0905b5;

  public static final int picture_title = 0x7f0905b6;

  public static final int picture_tv_cancel = 0x7f0905b7;

  public static final int picture_tv_ok = 0x7f0905b8;

  public static final int picture_tv_photo = 0x7f0905b9;

  public static final int picture_tv_video = 0x7f0905ba;

  public static final int pin = 0x7f0905bb;

  public static final int play_btn = 0x7f0905bc;

  public static final int play_num = 0x7f0905bd;

  public static final int player_container = 0x7f0905be;

  public static final int pm = 0x7f0905bf;

  public static final int position = 0x7f0905c0;

  public static final int postLayout = 0x7f0905c1;

  public static final int prepare_view = 0x7f0905c2;

  public static final int preview_image = 0x7f0905c3;

  public static final int preview_pager = 0x7f0905c4;

  public static final int privacy = 0x7f0905c5;

  public static final int privacy_webview = 0x7f0905c6;

  public static final int pro_percent = 0x7f0905c7;

  public static final int progress = 0x7f0905c8;

  public static final int progressBarLayout = 0x7f0905c9;

  public static final int progress_bar = 0x7f0905ca;

  public static final int progress_circular = 0x7f0905cb;

  public static final int progress_horizontal = 0x7f0905cc;

  public static final int publish = 0x7f0905cd;

  public static final int publish_add = 0x7f0905ce;

  public static final int publish_time = 0x7f0905cf;

  public static final int radio = 0x7f0905d0;

  public static final int random = 0x7f0905d1;

  public static final int random_check = 0x7f0905d2;

  public static final int ratio = 0x7f0905d3;

  public static final int reason = 0x7f0905d4;

  public static final int rectangles = 0x7f0905d5;

  public static final int recycler_view = 0x7f0905d6;

  public static final int refresh_layout = 0x7f0905d7;

  public static final int refresh_text = 0x7f0905d8;

  public static final int refresh_tip = 0x7f0905d9;

  public static final int reject = 0x7f0905da;

  public static final int reply = 0x7f0905db;

  public static final int result_recycler_view = 0x7f0905dc;

  public static final int reverseSawtooth = 0x7f0905dd;

  public static final int right = 0x7f0905de;

  public static final int right_icon = 0x7f0905df;

  public static final int right_side = 0x7f0905e0;

  public static final int rlAlbum = 0x7f0905e1;

  public static final int rlSeekBar = 0x7f0905e2;

  public static final int root = 0x7f0905e3;

  /**
   * rootView (0x05e4) and rootViewBg (0x05e5) follow root (0x05e3) as extensions of it.
   * rotate_scroll_wheel then comes at 0x05e6, because "rot" is above "roo".
   */
  public static final int rootView = 0x7f0905e4;

  public static final int rootViewBg = 0x7f0905e5;

  public static final int rotate_scroll_wheel = 0x7f0905e6;

  public static final int round = 0x7f0905e7;

  public static final int rounded = 0x7f0905e8;

  public static final int row_index_key = 0x7f0905e9;

  public static final int rv_gallery = 0x7f0905ea;

  public static final int sans = 0x7f0905eb;

  public static final int save_non_transition_alpha = 0x7f0905ec;

  public static final int save_overlay_view = 0x7f0905ed;

  public static final int sawtooth = 0x7f0905ee;

  public static final int scale = 0x7f0905ef;

  public static final int scale_scroll_wheel = 0x7f0905f0;

  public static final int scene_ad_root = 0x7f0905f1;

  public static final int scene_ad_view = 0x7f0905f2;

  public static final int scene_bubble = 0x7f0905f3;

  public static final int screen = 0x7f0905f4;

  public static final int screen_lock_slide_image = 0x7f0905f5;

  public static final int screen_lock_slide_text = 0x7f0905f6;

  public static final int scroll = 0x7f0905f7;

  public static final int scrollIndicatorDown = 0x7f0905f8;

  public static final int scrollIndicatorUp = 0x7f0905f9;

  /**
   * scrollView (0x05fa) precedes scrollable (0x05fb) because 'V' (0x56) is below 'a' (0x61). A
   * case change early in a name can move it ahead of a name that looks earlier in the alphabet.
   */
  public static final int scrollView = 0x7f0905fa;

  public static final int scrollable = 0x7f0905fb;

  public static final int search = 0x7f0905fc;

  public static final int search_badge = 0x7f0905fd;

  public static final int search_bar = 0x7f0905fe;

  public static final int search_button = 0x7f0905ff;

  public static final int search_close_btn = 0x7f090600;

  public static final int search_content = 0x7f090601;

  public static final int search_edit_frame = 0x7f090602;

  public static final int search_go_btn = 0x7f090603;

  public static final int search_head_layout = 0x7f090604;

  public static final int search_item_head = 0x7f090605;

  public static final int search_item_head_delete = 0x7f090606;

  public static final int search_item_head_title = 0x7f090607;

  public static final int search_label = 0x7f090608;

  public static final int search_loading = 0x7f090609;

  public static final int search_mag_icon = 0x7f09060a;

  public static final int search_plate = 0x7f09060b;

  public static final int search_recycler_view = 0x7f09060c;

  public static final int search_refresh_layout = 0x7f09060d;

  public static final int search_src_text = 0x7f09060e;

  public static final int search_tag = 0x7f09060f;

  public static final int search_voice_btn = 0x7f090610;

  public static final int seekBar = 0x7f090611;

  public static final int select = 0x7f090612;

  public static final int select_all = 0x7f090613;

  public static final int select_bar_layout = 0x7f090614;

  public static final int select_cover = 0x7f090615;

  public static final int select_dialog_listview = 0x7f090616;

  public static final int selected = 0x7f090617;

  public static final int send = 0x7f090618;

  public static final int serif = 0x7f090619;

  public static final int setting = 0x7f09061a;

  public static final int shadow = 0x7f09061b;

  public static final int shortcut = 0x7f09061c;

  public static final int showCustom = 0x7f09061d;

  public static final int showHome = 0x7f09061e;

  public static final int showTitle = 0x7f09061f;

  /**
   * sign (0x0620) is followed by sign1 to sign3 (0x0621 to 0x0623), then signTip (0x0624), then
   * sign_days (0x0625). The fifth characters rank '3' (0x33), then 'T' (0x54), then '_' (0x5F).
   */
  public static final int sign = 0x7f090620;

  public static final int sign1 = 0x7f090621;

  public static final int sign2 = 0x7f090622;

  public static final int sign3 = 0x7f090623;

  public static final int signTip = 0x7f090624;

  public static final int sign_days = 0x7f090625;

  public static final int sin = 0x7f090626;

  public static final int skipCollapsed = 0x7f090627;

  public static final int slide = 0x7f090628;

  public static final int slide_layout = 0x7f090629;

  public static final int smallLabel = 0x7f09062a;

  public static final int snackbar_action = 0x7f09062b;

  public static final int snackbar_text = 0x7f09062c;

  public static final int snap = 0x7f09062d;

  public static final int snapMargins = 0x7f09062e;

  public static final int source = 0x7f09062f;

  public static final int spacer = 0x7f090630;

  public static final int speed = 0x7f090631;

  public static final int speed_tip = 0x7f090632;

  public static final int spline = 0x7f090633;

  public static final int split_action_bar = 0x7f090634;

  public static final int spread = 0x7f090635;

  public static final int spread_inside = 0x7f090636;

  public static final int square = 0x7f090637;

  public static final int src_atop = 0x7f090638;

  public static final int src_in = 0x7f090639;

  public static final int src_over = 0x7f09063a;

  public static final int srl_tag = 0x7f09063b;

  public static final int standard = 0x7f09063c;

  public static final int start = 0x7f09063d;

  public static final int startHorizontal = 0x7f09063e;

  public static final int startVertical = 0x7f09063f;

  public static final int start_play = 0x7f090640;

  public static final int state_aspect_ratio = 0x7f090641;

  public static final int state_rotate = 0x7f090642;

  public static final int state_scale = 0x7f090643;

  public static final int staticLayout = 0x7f090644;

  public static final int staticPostLayout = 0x7f090645;

  public static final int status = 0x7f090646;

  public static final int status_bar_latest_event_content = 0x7f090647;

  public static final int status_btn = 0x7f090648;

  public static final int status_tip = 0x7f090649;

  /**
   * The step entries come in groups of three: stepN, stepN_loading, stepN_tips. stepN sits at
   * 0x064a + 3(N − 1). For N = 3 that is 0x064a + 6 = 0x0650, and step3_tips is 0x0652, as
   * declared.
   */
  public static final int step1 = 0x7f09064a;

  public static final int step1_loading = 0x7f09064b;

  public static final int step1_tips = 0x7f09064c;

  public static final int step2 = 0x7f09064d;

  public static final int step2_loading = 0x7f09064e;

  public static final int step2_tips = 0x7f09064f;

  public static final int step3 = 0x7f090650;

  public static final int step3_loading = 0x7f090651;

  public static final int step3_tips = 0x7f090652;

  public static final int stop = 0x7f090653;

  public static final int stop_fullscreen = 0x7f090654;

  public static final int storage_desc = 0x7f090655;

  public static final int storage_icon = 0x7f090656;

  public static final int storage_title = 0x7f090657;

  public static final int stretch = 0x7f090658;

  public static final int submenuarrow = 0x7f090659;

  public static final int submit = 0x7f09065a;

  public static final int submit_area = 0x7f09065b;

  public static final int surfaceView = 0x7f09065c;

  public static final int sys_time = 0x7f09065d;

  public static final int tabMode = 0x7f09065e;

  public static final int tab_dot = 0x7f09065f;

  public static final int tab_indicator = 0x7f090660;

  public static final int tab_layout = 0x7f090661;

  public static final int tab_name = 0x7f090662;

  /**
   * The tag_ names sit in the same index space as view ids. When an id like this is used as a key
   * for View.setTag(int, Object), that method accepts it: the method requires the top byte of the
   * key to be at least 2, and 0x7f is 127.
   */
  public static final int tag_accessibility_actions = 0x7f090663;

  public static final int tag_accessibility_clickable_spans = 0x7f090664;

  public static final int tag_accessibility_heading = 0x7f090665;

  public static final int tag_accessibility_pane_title = 0x7f090666;

  public static final int tag_download_listener = 0x7f090667;

  public static final int tag_ignore = 0x7f090668;

  public static final int tag_last_click_time = 0x7f090669;

  public static final int tag_screen_reader_focusable = 0x7f09066a;

  public static final int tag_transition_group = 0x7f09066b;

  public static final int tag_unhandled_key_event_manager = 0x7f09066c;

  public static final int tag_unhandled_key_listeners = 0x7f09066d;

  public static final int tag_view_name = 0x7f09066e;

  public static final int take_photo = 0x7f09066f;

  public static final int temperature = 0x7f090670;

  public static final int test_checkbox_android_button_tint = 0x7f090671;

  public static final int test_checkbox_app_button_tint = 0x7f090672;

  public static final int test_radiobutton_android_button_tint = 0x7f090673;

  public static final int test_radiobutton_app_button_tint = 0x7f090674;

  /**
   * text (0x0675) is followed by text2 (0x0676) and only then by textEnd (0x0677), since '2'
   * (0x32) is below 'E' (0x45).
   */
  public static final int text = 0x7f090675;

  public static final int text2 = 0x7f090676;

  public static final int textEnd = 0x7f090677;

  public static final int textSpacerNoButtons = 0x7f090678;

  public static final int textSpacerNoTitle = 0x7f090679;

  public static final int textStart = 0x7f09067a;

  public static final int text_input_end_icon = 0x7f09067b;

  public static final int text_input_start_icon = 0x7f09067c;

  public static final int text_tip = 0x7f09067d;

  public static final int text_view_crop = 0x7f09067e;

  public static final int text_view_rotate = 0x7f09067f;

  public static final int text_view_scale = 0x7f090680;

  public static final int textinput_counter = 0x7f090681;

  public static final int textinput_error = 0x7f090682;

  public static final int textinput_helper_text = 0x7f090683;

  public static final int textinput_placeholder = 0x7f090684;

  public static final int textinput_prefix_text = 0x7f090685;

  public static final int textinput_suffix_text = 0x7f090686;

  public static final int textureView = 0x7f090687;

  public static final int thumb = 0x7f090688;

  public static final int time = 0x7f090689;

  public static final int tiny_video_loading = 0x7f09068a;

  public static final int tips1 = 0x7f09068b;

  public static final int tips2 = 0x7f09068c;

  /**
   * title, titleBar, titleDividerNoCustom and title_bar take 0x068d to 0x0690. titleBar and
   * title_bar are different fields with different values, so the spelling chosen decides the id.
   */
  public static final int title = 0x7f09068d;

  public static final int titleBar = 0x7f09068e;

  public static final int titleDividerNoCustom = 0x7f09068f;

  public static final int title_bar = 0x7f090690;

  public static final int title_bg = 0x7f090691;

  public static final int title_container = 0x7f090692;

  public static final int title_template = 0x7f090693;

  public static final int toast_content = 0x7f090694;

  public static final int toggle = 0x7f090695;

  public static final int toolbar = 0x7f090696;

  public static final int toolbar_title = 0x7f090697;

  public static final int top = 0x7f090698;

  public static final int topPanel = 0x7f090699;

  public static final int top_arrow = 0x7f09069a;

  public static final int top_bar_back = 0x7f09069b;

  public static final int top_bar_title = 0x7f09069c;

  public static final int top_line = 0x7f09069d;

  public static final int top_text_view = 0x7f09069e;

  public static final int total_time = 0x7f09069f;

  public static final int touch_outside = 0x7f0906a0;

  public static final int transitionToEnd = 0x7f0906a1;

  public static final int transitionToStart = 0x7f0906a2;

  public static final int transition_current_scene = 0x7f0906a3;

  public static final int transition_layout_save = 0x7f0906a4;

  public static final int transition_position = 0x7f0906a5;

  public static final int transition_scene_layoutid_cache = 0x7f0906a6;

  public static final int transition_transform = 0x7f0906a7;

  public static final int triangle = 0x7f0906a8;

  /**
   * tt_appdownloader_ names (from 0x06a9) come before every ttdp_ name (from 0x06b5), because at
   * the third character '_' (0x5F) is below 'd' (0x64).
   */
  public static final int tt_appdownloader_action = 0x7f0906a9;

  public static final int tt_appdownloader_desc = 0x7f0906aa;

  public static final int tt_appdownloader_download_progress = 0x7f0906ab;

  public static final int tt_appdownloader_download_progress_new = 0x7f0906ac;

  public static final int tt_appdownloader_download_size = 0x7f0906ad;

  public static final int tt_appdownloader_download_status = 0x7f0906ae;

  public static final int tt_appdownloader_download_success = 0x7f0906af;

  public static final int tt_appdownloader_download_success_size = 0x7f0906b0;

  public static final int tt_appdownloader_download_success_status = 0x7f0906b1;

  public static final int tt_appdownloader_download_text = 0x7f0906b2;

  public static final int tt_appdownloader_icon = 0x7f0906b3;

  public static final int tt_appdownloader_root = 0x7f0906b4;

  public static final int ttdp_author_browser = 0x7f0906b5;

  public static final int ttdp_author_close = 0x7f0906b6;

  public static final int ttdp_author_error_view = 0x7f0906b7;

  public static final int ttdp_browser_close = 0x7f0906b8;

  public static final int ttdp_browser_error_view = 0x7f0906b9;

  public static final int ttdp_browser_web = 0x7f0906ba;

  public static final int ttdp_btn_report_commit = 0x7f0906bb;

  public static final int ttdp_close = 0x7f0906bc;

  public static final int ttdp_container = 0x7f0906bd;

  public static final int ttdp_detail_text_ad1 = 0x7f0906be;

  public static final int ttdp_detail_text_ad2 = 0x7f0906bf;

  public static final int ttdp_detail_text_close = 0x7f0906c0;

  public static final int ttdp_detail_text_container = 0x7f0906c1;

  public static final int ttdp_detail_text_related_view = 0x7f0906c2;

  public static final int ttdp_detail_text_scroller_layout = 0x7f0906c3;

  public static final int ttdp_detail_text_source = 0x7f0906c4;

  public static final int ttdp_detail_text_status = 0x7f0906c5;

  public static final int ttdp_detail_text_status_error = 0x7f0906c6;

  public static final int ttdp_detail_text_status_loading = 0x7f0906c7;

  public static final int ttdp_detail_text_title = 0x7f0906c8;

  public static final int ttdp_detail_text_web_comment = 0x7f0906c9;

  public static final int ttdp_detail_text_web_comment_error = 0x7f0906ca;

  public static final int ttdp_detail_text_web_news = 0x7f0906cb;

  public static final int ttdp_detail_video_ad1 = 0x7f0906cc;

  public static final int ttdp_detail_video_ad2 = 0x7f0906cd;

  public static final int ttdp_detail_video_ad_back = 0x7f0906ce;

  public static final int ttdp_detail_video_ad_close_btn = 0x7f0906cf;

  public static final int ttdp_detail_video_ad_layout = 0x7f0906d0;

  public static final int ttdp_detail_video_ad_logo = 0x7f0906d1;

  public static final int ttdp_detail_video_ad_title = 0x7f0906d2;

  public static final int ttdp_detail_video_avatar = 0x7f0906d3;

  public static final int ttdp_detail_video_close = 0x7f0906d4;

  public static final int ttdp_detail_video_container = 0x7f0906d5;

  public static final int ttdp_detail_video_layout = 0x7f0906d6;

  public static final int ttdp_detail_video_look_more = 0x7f0906d7;

  public static final int ttdp_detail_video_name = 0x7f0906d8;

  public static final int ttdp_detail_video_player = 0x7f0906d9;

  public static final int ttdp_detail_video_ptime = 0x7f0906da;

  public static final int ttdp_detail_video_related_view = 0x7f0906db;

  public static final int ttdp_detail_video_scroller_layout = 0x7f0906dc;

  public static final int ttdp_detail_video_title = 0x7f0906dd;

  public static final int ttdp_detail_video_web_comment = 0x7f0906de;

  public static final int ttdp_detail_video_web_comment_error = 0x7f0906df;

  public static final int ttdp_divider = 0x7f0906e0;

  public static final int ttdp_draw_close = 0x7f0906e1;

  public static final int ttdp_draw_comment_close = 0x7f0906e2;

  public static final int ttdp_draw_comment_container = 0x7f0906e3;

  public static final int ttdp_draw_comment_container_layout = 0x7f0906e4;

  public static final int ttdp_draw_comment_error_view = 0x7f0906e5;

  public static final int ttdp_draw_comment_frame = 0x7f0906e6;

  public static final int ttdp_draw_comment_line = 0x7f0906e7;

  public static final int ttdp_draw_comment_out = 0x7f0906e8;

  public static final int ttdp_draw_comment_swipeback = 0x7f0906e9;

  public static final int ttdp_draw_comment_title = 0x7f0906ea;

  public static final int ttdp_draw_comment_web = 0x7f0906eb;

  public static final int ttdp_draw_copy_link = 0x7f0906ec;

  public static final int ttdp_draw_error_view = 0x7f0906ed;

  public static final int ttdp_draw_item_ad_avatar = 0x7f0906ee;

  public static final int ttdp_draw_item_ad_comm_layout = 0x7f0906ef;

  public static final int ttdp_draw_item_ad_comment = 0x7f0906f0;

  public static final int ttdp_draw_item_ad_comment_icon = 0x7f0906f1;

  public static final int ttdp_draw_item_ad_control_layout = 0x7f0906f2;

  public static final int ttdp_draw_item_ad_frame = 0x7f0906f3;

  public static final int ttdp_draw_item_ad_l2 = 0x7f0906f4;

  public static final int ttdp_draw_item_ad_like = 0x7f0906f5;

  public static final int ttdp_draw_item_ad_like_button = 0x7f0906f6;

  public static final int ttdp_draw_item_ad_music_layout = 0x7f0906f7;

  public static final int ttdp_draw_item_ad_music_name = 0x7f0906f8;

  public static final int ttdp_draw_item_ad_music_name_layout = 0x7f0906f9;

  public static final int ttdp_draw_item_ad_player = 0x7f0906fa;

  public static final int ttdp_draw_item_ad_share = 0x7f0906fb;

  public static final int ttdp_draw_item_ad_share_icon = 0x7f0906fc;

  public static final int ttdp_draw_item_avatar = 0x7f0906fd;

  public static final int ttdp_draw_item_comment = 0x7f0906fe;

  public static final int ttdp_draw_item_comment_icon = 0x7f0906ff;

  public static final int ttdp_draw_item_control_layout = 0x7f090700;

  public static final int ttdp_draw_item_cover = 0x7f090701;

  public static final int ttdp_draw_item_desc = 0x7f090702;

  public static final int ttdp_draw_item_error = 0x7f090703;

  /**
   * ttdp_draw_item_l11 (0x0704) precedes ttdp_draw_item_l2 (0x0705). The strings first differ at
   * the character after 'l', where '1' is below '2', whatever the numeric values of 11 and 2.
   */
  public static final int ttdp_draw_item_l11 = 0x7f090704;

  public static final int ttdp_draw_item_l2 = 0x7f090705;

  public static final int ttdp_draw_item_like = 0x7f090706;

  public static final int ttdp_draw_item_like_anim_layout = 0x7f090707;

  public static final int ttdp_draw_item_like_button = 0x7f090708;

  public static final int ttdp_draw_item_line_bar = 0x7f090709;

  public static final int ttdp_draw_item_live_frame = 0x7f09070a;

  public static final int ttdp_draw_item_music_layout = 0x7f09070b;

  public static final int ttdp_draw_item_music_name = 0x7f09070c;

  public static final int ttdp_draw_item_music_name_layout = 0x7f09070d;

  public static final int ttdp_draw_item_name = 0x7f09070e;

  public static final int ttdp_draw_item_play = 0x7f09070f;

  public static final int ttdp_draw_item_player = 0x7f090710;

  public static final int ttdp_draw_item_ringtone = 0x7f090711;

  public static final int ttdp_draw_item_ringtone_icon = 0x7f090712;

  public static final int ttdp_draw_item_ringtone_title = 0x7f090713;

  public static final int ttdp_draw_item_seek_layout = 0x7f090714;

  public static final int ttdp_draw_item_share = 0x7f090715;

  public static final int ttdp_draw_item_share_icon = 0x7f090716;

  public static final int ttdp_draw_item_video_ad_big_card_layout = 0x7f090717;

  public static final int ttdp_draw_item_video_ad_btn = 0x7f090718;

  public static final int ttdp_draw_item_video_ad_btn_layout = 0x7f090719;

  public static final int ttdp_draw_item_video_ad_close = 0x7f09071a;

  public static final int ttdp_draw_item_video_ad_content = 0x7f09071b;

  public static final int ttdp_draw_item_video_ad_cover = 0x7f09071c;

  public static final int ttdp_draw_item_video_ad_desc = 0x7f09071d;

  public static final int ttdp_draw_item_video_ad_desc_tv = 0x7f09071e;

  public static final int ttdp_draw_item_video_ad_icon = 0x7f09071f;

  public static final int ttdp_draw_item_video_ad_logo = 0x7f090720;

  public static final int ttdp_draw_item_video_ad_over_layout = 0x7f090721;

  public static final int ttdp_draw_item_video_ad_play = 0x7f090722;

  public static final int ttdp_draw_item_video_ad_retry = 0x7f090723;

  public static final int ttdp_draw_item_video_ad_small_card_layout = 0x7f090724;

  public static final int ttdp_draw_item_video_ad_source = 0x7f090725;

  public static final int ttdp_draw_item_video_ad_source_layout = 0x7f090726;

  public static final int ttdp_draw_item_video_ad_title = 0x7f090727;

  public static final int ttdp_draw_linebar_line_below = 0x7f090728;

  public static final int ttdp_draw_linebar_line_up = 0x7f090729;

  public static final int ttdp_draw_pager = 0x7f09072a;

  public static final int ttdp_draw_play_frame = 0x7f09072b;

  public static final int ttdp_draw_progress = 0x7f09072c;

  public static final int ttdp_draw_refresh = 0x7f09072d;

  public static final int ttdp_draw_report_frame = 0x7f09072e;

  public static final int ttdp_draw_seekview_seekbar = 0x7f09072f;

  public static final int ttdp_draw_seekview_seekcontainer = 0x7f090730;

  public static final int ttdp_draw_seekview_tip_current = 0x7f090731;

  public static final int ttdp_draw_seekview_tip_layout = 0x7f090732;

  public static final int ttdp_draw_seekview_tip_total = 0x7f090733;

  public static final int ttdp_error_btn = 0x7f090734;

  public static final int ttdp_error_tip = 0x7f090735;

  public static final int ttdp_grid_error_view = 0x7f090736;

  public static final int ttdp_grid_item_ad_frame = 0x7f090737;

  public static final int ttdp_grid_item_author = 0x7f090738;

  public static final int ttdp_grid_item_author_layout = 0x7f090739;

  public static final int ttdp_grid_item_avatar = 0x7f09073a;

  public static final int ttdp_grid_item_close = 0x7f09073b;

  public static final int ttdp_grid_item_cover = 0x7f09073c;

  public static final int ttdp_grid_item_desc = 0x7f09073d;

  public static final int ttdp_grid_item_layout = 0x7f09073e;

  public static final int ttdp_grid_item_like = 0x7f09073f;

  public static final int ttdp_grid_progress = 0x7f090740;

  public static final int ttdp_grid_recycler_view = 0x7f090741;

  public static final int ttdp_grid_refresh = 0x7f090742;

  public static final int ttdp_id_draw_video_music = 0x7f090743;

  public static final int ttdp_item_radio_btn = 0x7f090744;

  public static final int ttdp_iv_icon = 0x7f090745;

  public static final int ttdp_layer_bottom_container = 0x7f090746;

  public static final int ttdp_layer_bottom_current = 0x7f090747;

  public static final int ttdp_layer_bottom_fullscreen = 0x7f090748;

  public static final int ttdp_layer_bottom_pg = 0x7f090749;

  public static final int ttdp_layer_bottom_play_btn = 0x7f09074a;

  public static final int ttdp_layer_bottom_seekbar = 0x7f09074b;

  public static final int ttdp_layer_bottom_total = 0x7f09074c;

  public static final int ttdp_layer_error_error = 0x7f09074d;

  public static final int ttdp_layer_error_replay_btn = 0x7f09074e;

  public static final int ttdp_layer_error_replay_layout = 0x7f09074f;

  public static final int ttdp_layer_error_replay_tip = 0x7f090750;

  public static final int ttdp_layer_fullscreen_title_back = 0x7f090751;

  public static final int ttdp_layer_fullscreen_title_title = 0x7f090752;

  public static final int ttdp_layout_report_commit = 0x7f090753;

  public static final int ttdp_like_btn_icon = 0x7f090754;

  public static final int ttdp_like_btn_line = 0x7f090755;

  public static final int ttdp_live_card_item_ad_card = 0x7f090756;

  public static final int ttdp_live_card_item_frame = 0x7f090757;

  public static final int ttdp_live_card_refresh_layout = 0x7f090758;

  public static final int ttdp_live_card_rv = 0x7f090759;

  public static final int ttdp_live_error_toast_layout = 0x7f09075a;

  public static final int ttdp_live_error_toast_text = 0x7f09075b;

  public static final int ttdp_live_error_view = 0x7f09075c;

  public static final int ttdp_live_follow_list_frame = 0x7f09075d;

  public static final int ttdp_live_loading_view = 0x7f09075e;

  public static final int ttdp_ll_channel = 0x7f09075f;

  public static final int ttdp_ll_report_original_link = 0x7f090760;

  public static final int ttdp_loading_view = 0x7f090761;

  public static final int ttdp_news_big_image = 0x7f090762;

  public static final int ttdp_news_bottom_divide_line = 0x7f090763;

  public static final int ttdp_news_bottom_layout = 0x7f090764;

  public static final int ttdp_news_comment_count = 0x7f090765;

  public static final int ttdp_news_comment_scroll_layout = 0x7f090766;

  public static final int ttdp_news_comment_text = 0x7f090767;

  public static final int ttdp_news_detail_close = 0x7f090768;

  public static final int ttdp_news_detail_frame = 0x7f090769;

  public static final int ttdp_news_detail_like_img = 0x7f09076a;

  public static final int ttdp_news_detail_like_text = 0x7f09076b;

  public static final int ttdp_news_detail_status_view = 0x7f09076c;

  public static final int ttdp_news_error_iv = 0x7f09076d;

  public static final int ttdp_news_error_layout = 0x7f09076e;

  public static final int ttdp_news_error_toast_layout = 0x7f09076f;

  public static final int ttdp_news_error_toast_text = 0x7f090770;

  public static final int ttdp_news_error_tv = 0x7f090771;

  public static final int ttdp_news_error_view = 0x7f090772;

  public static final int ttdp_news_full_ad_button_text = 0x7f090773;

  public static final int ttdp_news_item_ad_frame = 0x7f090774;

  public static final int ttdp_news_item_dislike = 0x7f090775;

  public static final int ttdp_news_item_view_layout = 0x7f090776;

  public static final int ttdp_news_ll_source = 0x7f090777;

  public static final int ttdp_news_ll_three_img = 0x7f090778;

  public static final int ttdp_news_loading_view = 0x7f090779;

  public static final int ttdp_news_refresh_layout = 0x7f09077a;

  public static final int ttdp_news_refresh_view = 0x7f09077b;

  public static final int ttdp_news_related_item_ad_frame = 0x7f09077c;

  public static final int ttdp_news_rv = 0x7f09077d;

  public static final int ttdp_news_small_image = 0x7f09077e;

  public static final int ttdp_news_source = 0x7f09077f;

  public static final int ttdp_news_stick = 0x7f090780;

  public static final int ttdp_news_tab_channel = 0x7f090781;

  /**
   * The three-image ids run consecutively from 0x0782 to 0x0784. The suffix n maps to 0x0781 + n,
   * so ttdp_news_three_image2 is 0x0783.
   */
  public static final int ttdp_news_three_image1 = 0x7f090782;

  public static final int ttdp_news_three_image2 = 0x7f090783;

  public static final int ttdp_news_three_image3 = 0x7f090784;

  public static final int ttdp_news_title = 0x7f090785;

  public static final int ttdp_news_tv_video_duration = 0x7f090786;

  public static final int ttdp_news_video_image = 0x7f090787;

  public static final int ttdp_news_video_layout = 0x7f090788;

  public static final int ttdp_news_vp_content = 0x7f090789;

  public static final int ttdp_rbottom_progress = 0x7f09078a;

  public static final int ttdp_recycler_view = 0x7f09078b;

  public static final int ttdp_report_complain_des = 0x7f09078c;

  public static final int ttdp_report_des_count = 0x7f09078d;

  public static final int ttdp_report_limit_sum = 0x7f09078e;

  public static final int ttdp_report_list = 0x7f09078f;

  public static final int ttdp_report_original_link = 0x7f090790;

  public static final int ttdp_report_original_link_layout = 0x7f090791;

  public static final int ttdp_report_scroll_container = 0x7f090792;

  public static final int ttdp_rheader_container = 0x7f090793;

  public static final int ttdp_rheader_image = 0x7f090794;

  public static final int ttdp_rheader_second = 0x7f090795;

  public static final int ttdp_share_layout_cancel1 = 0x7f090796;

  public static final int ttdp_share_layout_cancel2 = 0x7f090797;

  public static final int ttdp_switch_personalized_recommendation = 0x7f090798;

  public static final int ttdp_title = 0x7f090799;

  public static final int ttdp_toast_tip = 0x7f09079a;

  public static final int ttdp_tv_cancel = 0x7f09079b;

  public static final int ttdp_tv_desc = 0x7f09079c;

  public static final int ttdp_tv_settle = 0x7f09079d;

  public static final int ttdp_tv_title = 0x7f09079e;

  public static final int ttdp_tv_title_personalized_recommendation = 0x7f09079f;

  public static final int ttdp_video_card_dislike = 0x7f0907a0;

  public static final int ttdp_video_card_footer_load_view = 0x7f0907a1;

  public static final int ttdp_video_card_footer_text = 0x7f0907a2;

  public static final int ttdp_video_card_item_ad_frame = 0x7f0907a3;

  public static final int ttdp_video_card_item_iv = 0x7f0907a4;

  public static final int ttdp_video_card_item_tv = 0x7f0907a5;

  public static final int ttdp_video_card_layout = 0x7f0907a6;

  public static final int ttdp_video_card_rv = 0x7f0907a7;

  public static final int ttdp_video_card_title_layout = 0x7f0907a8;

  public static final int ttdp_video_card_title_tv = 0x7f0907a9;

  public static final int ttdp_video_single_card_iv = 0x7f0907aa;

  public static final int ttdp_video_single_card_news_cover = 0x7f0907ab;

  public static final int ttdp_video_single_card_news_duration = 0x7f0907ac;

  public static final int ttdp_video_single_card_news_other = 0x7f0907ad;

  public static final int ttdp_video_single_card_news_play = 0x7f0907ae;

  public static final int ttdp_video_single_card_news_title = 0x7f0907af;

  public static final int ttdp_video_single_card_play = 0x7f0907b0;

  public static final int ttdp_video_single_card_tv = 0x7f0907b1;

  public static final int ttdp_video_single_card_tv_bg = 0x7f0907b2;

  public static final int ttdp_view_draw_guide_hand = 0x7f0907b3;

  public static final int ttdp_view_music_layout_box = 0x7f0907b4;

  public static final int ttdp_view_music_layout_icon = 0x7f0907b5;

  public static final int ttdp_view_music_layout_note = 0x7f0907b6;

  /**
   * tvCamera starts the tv names at 0x07b7, right after the last ttdp_ entry, since "tv" is above
   * "tt".
   */
  public static final int tvCamera = 0x7f0907b7;

  public static final int tvCheck = 0x7f0907b8;

  public static final int tvTitle = 0x7f0907b9;

  /**
   * tv_PlayPause (0x07ba) follows tvTitle (0x07b9) because '_' (0x5F) is above 'T' (0x54). Among
   * tv_ names, capitalised ones such as tv_Quit and tv_Stop precede lowercase ones such as
   * tv_app_detail (0x07bd).
   */
  public static final int tv_PlayPause = 0x7f0907ba;

  public static final int tv_Quit = 0x7f0907bb;

  public static final int tv_Stop = 0x7f0907bc;

  public static final int tv_app_detail = 0x7f0907bd;

  public static final int tv_app_developer = 0x7f0907be;

  public static final int tv_app_name = 0x7f0907bf;

  public static final int tv_app_privacy = 0x7f0907c0;

  public static final int tv_app_version = 0x7f0907c1;

  public static final int tv_confirm = 0x7f0907c2;

  public static final int tv_content = 0x7f0907c3;

  public static final int tv_duration = 0x7f0907c4;

  public static final int tv_empty = 0x7f0907c5;

  public static final int tv_folder_name = 0x7f0907c6;

  public static final int tv_gif = 0x7f0907c7;

  public static final int tv_give_up = 0x7f0907c8;

  public static final int tv_isGif = 0x7f0907c9;

  public static final int tv_long_chart = 0x7f0907ca;

  public static final int tv_media_num = 0x7f0907cb;

  public static final int tv_musicStatus = 0x7f0907cc;

  public static final int tv_musicTime = 0x7f0907cd;

  public static final int tv_musicTotal = 0x7f0907ce;

  public static final int tv_percent = 0x7f0907cf;

  public static final int tv_permission_description = 0x7f0907d0;

  public static final int tv_permission_title = 0x7f0907d1;

  public static final int tv_selected = 0x7f0907d2;

  public static final int tv_sign = 0x7f0907d3;

  /**
   * txtv_UnlockTips (0x07d4) comes after the last tv_ name, tv_sign, because 'x' is above 'v' at
   * the second character.
   */
  public static final int txtv_UnlockTips = 0x7f0907d4;

  public static final int ucrop = 0x7f0907d5;

  public static final int ucrop_frame = 0x7f0907d6;

  public static final int ucrop_photobox = 0x7f0907d7;

  public static final int unchecked = 0x7f0907d8;

  public static final int uniform = 0x7f0907d9;

  public static final int unlabeled = 0x7f0907da;

  public static final int unlock_view = 0x7f0907db;

  /**
   * up (0x07dc) is followed by upgrade and upload, and then by useLogo (0x07df). useLogo precedes
   * user_agreement because 'L' (0x4C) is below 'r' (0x72).
   */
  public static final int up = 0x7f0907dc;

  public static final int upgrade = 0x7f0907dd;

  public static final int upload = 0x7f0907de;

  public static final int useLogo = 0x7f0907df;

  public static final int user_agreement = 0x7f0907e0;

  public static final int version = 0x7f0907e1;

  public static final int vertical = 0x7f0907e2;

  public static final int video = 0x7f0907e3;

  public static final int video_author = 0x7f0907e4;

  public static final int video_avatar = 0x7f0907e5;

  public static final int video_check = 0x7f0907e6;

  public static final int video_cover = 0x7f0907e7;

  public static final int video_like_num = 0x7f0907e8;

  public static final int video_line = 0x7f0907e9;

  public static final int video_play_num = 0x7f0907ea;

  public static final int video_play_preview = 0x7f0907eb;

  public static final int video_player = 0x7f0907ec;

  public static final int video_title = 0x7f0907ed;

  public static final int video_view = 0x7f0907ee;

  /**
   * viewBorder and viewClickMask (0x07ef, 0x07f0) precede view_count_tag because uppercase 'B' and
   * 'C' are below '_'.
   */
  public static final int viewBorder = 0x7f0907ef;

  public static final int viewClickMask = 0x7f0907f0;

  public static final int view_count_tag = 0x7f0907f1;

  public static final int view_detail = 0x7f0907f2;

  public static final int view_index_tag = 0x7f0907f3;

  public static final int view_offset_helper = 0x7f0907f4;

  public static final int view_overlay = 0x7f0907f5;

  public static final int view_pager = 0x7f0907f6;

  public static final int view_tag = 0x7f0907f7;

  public static final int visible = 0x7f0907f8;

  public static final int visible_removing_fragment_view_tag = 0x7f0907f9;

  public static final int wallpaper = 0x7f0907fa;

  public static final int wallpaper_check = 0x7f0907fb;

  public static final int wallpaper_img = 0x7f0907fc;

  public static final int wallpaper_text = 0x7f0907fd;

  public static final int weather = 0x7f0907fe;

  public static final int weather_dialog = 0x7f0907ff;

  public static final int weather_dialog_switch = 0x7f090800;

  public static final int weather_group = 0x7f090801;

  public static final int weather_icon = 0x7f090802;

  public static final int weather_num = 0x7f090803;

  public static final int web_progress = 0x7f090804;

  public static final int week = 0x7f090805;

  public static final int wifi_name = 0x7f090806;

  public static final int win_ad_video_view = 0x7f090807;

  public static final int win_card_app_close = 0x7f090808;

  public static final int win_card_app_desc = 0x7f090809;

  public static final int win_card_app_icon = 0x7f09080a;

  public static final int win_card_app_name = 0x7f09080b;

  public static final int win_card_app_score_container = 0x7f09080c;

  public static final int win_card_h5_open_btn = 0x7f09080d;

  public static final int win_close_parent = 0x7f09080e;

  public static final int win_draw_video_main = 0x7f09080f;

  public static final int win_draw_video_view = 0x7f090810;

  public static final int win_gifImageView = 0x7f090811;

  public static final int win_h5_open_webview = 0x7f090812;

  public static final int win_h5_open_webview_process = 0x7f090813;

  public static final int win_iv_clct = 0x7f090814;

  public static final int win_iv_close = 0x7f090815;

  public static final int win_layout_draw_ad_card = 0x7f090816;

  public static final int win_parent = 0x7f090817;

  public static final int win_parent_close = 0x7f090818;

  public static final int win_splash_iv = 0x7f090819;

  public static final int win_splash_logo = 0x7f09081a;

  public static final int win_splash_main = 0x7f09081b;

  public static final int win_splash_skip = 0x7f09081c;

  public static final int win_splash_view = 0x7f09081d;

  public static final int win_tv_area = 0x7f09081e;

  public static final int wind = 0x7f09081f;

  public static final int wind_power = 0x7f090820;

  public static final int withText = 0x7f090821;

  public static final int withinBounds = 0x7f090822;

  /**
   * wn_tv_cdt (0x0823) follows withinBounds (0x0822) because "wn" is above "wi". wrap follows at
   * 0x0824.
   */
  public static final int wn_tv_cdt = 0x7f090823;

  public static final int wrap = 0x7f090824;

  public static final int wrap_content = 0x7f090825;

  public static final int wrapper_controls = 0x7f090826;

  public static final int wrapper_reset_rotate = 0x7f090827;

  public static final int wrapper_rotate_by_angle = 0x7f090828;

  public static final int wrapper_states = 0x7f090829;

  /**
   * Last entry, 0x082a = 2090, so the 2091 fields use indices 0 to 2090. Split out: 0x7f09082a >>>
   * 24 is 0x7f (127), (0x7f09082a >>> 16) & 0xff is 0x09, and 0x7f09082a & 0xffff is 0x082a. The
   * index field could hold up to 0xffff = 65535.
   */
  public static final int zero_corner_chip = 0x7f09082a;

  /**
   * Private and empty, so no code outside the class can create an instance, and the compiler adds
   * no public default constructor. The class is reached only through its static fields.
   */
  private R$id() {}
}
