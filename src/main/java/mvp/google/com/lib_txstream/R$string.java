/*
 * Holds compile-time integer IDs for string resources, one public static final int per entry, for
 * passing to Android calls such as Context.getString or TextView.setText, which look the text up
 * in the app's resource table at runtime. Every value here starts with 0x7f10, so the entries
 * differ only in the low 16 bits. Fields appear in ascending ID order, and that order follows the
 * ASCII order of their names. Java copies static final int constants into the classes that read
 * them, so a changed value only reaches callers that are recompiled against this file.
 */
package mvp.google.com.lib_txstream;

/**
 * Declared final with a private constructor, so it acts only as a namespace of constants and is
 * never instantiated or subclassed. Each field is a compile-time constant, so readers hold their
 * own copy of the number rather than reading this class at runtime.
 */
public final class R$string {
  /**
   * Lowest ID in the class. Names that start with an uppercase letter come first because uppercase
   * ASCII codes sort below lowercase ones: N_A, the TrackType_ group and the VideoView_ group take
   * 0x7f100001 through 0x7f100017, before a_cache at 0x7f100018.
   */
  public static final int N_A = 0x7f100001;

  /**
   * The six TrackType_ IDs run without a break from 0x7f100002 to 0x7f100007, ordered by suffix,
   * so audio is 0x7f100002 and video is 0x7f100007. Refer to them by field name and not by
   * arithmetic on these values.
   */
  public static final int TrackType_audio = 0x7f100002;

  public static final int TrackType_metadata = 0x7f100003;

  public static final int TrackType_subtitle = 0x7f100004;

  public static final int TrackType_timedtext = 0x7f100005;

  public static final int TrackType_unknown = 0x7f100006;

  public static final int TrackType_video = 0x7f100007;

  /**
   * The VideoView_ entries fill 0x7f100008 to 0x7f100017, sixteen IDs in a row. Order is by full
   * name, so VideoView_ar_16_9_fit_parent (0x7f100008) comes before VideoView_ar_4_3_fit_parent
   * (0x7f100009) because the character 1 sorts before 4, whatever the digits mean.
   */
  public static final int VideoView_ar_16_9_fit_parent = 0x7f100008;

  public static final int VideoView_ar_4_3_fit_parent = 0x7f100009;

  public static final int VideoView_ar_aspect_fill_parent = 0x7f10000a;

  public static final int VideoView_ar_aspect_fit_parent = 0x7f10000b;

  public static final int VideoView_ar_aspect_wrap_content = 0x7f10000c;

  public static final int VideoView_ar_match_parent = 0x7f10000d;

  public static final int VideoView_error_button = 0x7f10000e;

  public static final int VideoView_error_text_invalid_progressive_playback = 0x7f10000f;

  public static final int VideoView_error_text_unknown = 0x7f100010;

  public static final int VideoView_player_AndroidMediaPlayer = 0x7f100011;

  public static final int VideoView_player_IjkExoMediaPlayer = 0x7f100012;

  public static final int VideoView_player_IjkMediaPlayer = 0x7f100013;

  public static final int VideoView_player_none = 0x7f100014;

  public static final int VideoView_render_none = 0x7f100015;

  public static final int VideoView_render_surface_view = 0x7f100016;

  public static final int VideoView_render_texture_view = 0x7f100017;

  /**
   * a_cache sorts before every abc_ name because underscore (0x5F) is lower than the letter b
   * (0x62). It therefore takes 0x7f100018, directly after the last VideoView_ ID and directly
   * before abc_action_bar_home_description at 0x7f100019.
   */
  public static final int a_cache = 0x7f100018;

  /**
   * The abc_ group fills 0x7f100019 through 0x7f100033 with no gap: 27 consecutive IDs ending at
   * abc_toolbar_collapse_description.
   */
  public static final int abc_action_bar_home_description = 0x7f100019;

  public static final int abc_action_bar_up_description = 0x7f10001a;

  public static final int abc_action_menu_overflow_description = 0x7f10001b;

  public static final int abc_action_mode_done = 0x7f10001c;

  public static final int abc_activity_chooser_view_see_all = 0x7f10001d;

  public static final int abc_activitychooserview_choose_application = 0x7f10001e;

  public static final int abc_capital_off = 0x7f10001f;

  public static final int abc_capital_on = 0x7f100020;

  public static final int abc_menu_alt_shortcut_label = 0x7f100021;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f100022;

  public static final int abc_menu_delete_shortcut_label = 0x7f100023;

  public static final int abc_menu_enter_shortcut_label = 0x7f100024;

  public static final int abc_menu_function_shortcut_label = 0x7f100025;

  public static final int abc_menu_meta_shortcut_label = 0x7f100026;

  public static final int abc_menu_shift_shortcut_label = 0x7f100027;

  public static final int abc_menu_space_shortcut_label = 0x7f100028;

  public static final int abc_menu_sym_shortcut_label = 0x7f100029;

  public static final int abc_prepend_shortcut_label = 0x7f10002a;

  public static final int abc_search_hint = 0x7f10002b;

  public static final int abc_searchview_description_clear = 0x7f10002c;

  public static final int abc_searchview_description_query = 0x7f10002d;

  public static final int abc_searchview_description_search = 0x7f10002e;

  public static final int abc_searchview_description_submit = 0x7f10002f;

  public static final int abc_searchview_description_voice = 0x7f100030;

  public static final int abc_shareactionprovider_share_with = 0x7f100031;

  public static final int abc_shareactionprovider_share_with_application = 0x7f100032;

  public static final int abc_toolbar_collapse_description = 0x7f100033;

  /**
   * The sequence jumps here from 0x7f100033 to 0x7f10004e, a step of 27 rather than 1. IDs in this
   * class are therefore not consecutive across groups, so never derive one ID from another or use
   * a value as an array index.
   */
  public static final int active_rule = 0x7f10004e;

  public static final int app_exit = 0x7f10007f;

  public static final int app_name = 0x7f100080;

  public static final int appbar_scrolling_view_behavior = 0x7f100082;

  /**
   * bailiang_1 through bailiang_7 take the consecutive IDs 0x7f1000a6 to 0x7f1000ac, so inside
   * this group suffix n sits at 0x7f1000a5 + n. That relation holds only here and fails in groups
   * whose suffixes skip numbers.
   */
  public static final int bailiang_1 = 0x7f1000a6;

  public static final int bailiang_2 = 0x7f1000a7;

  public static final int bailiang_3 = 0x7f1000a8;

  public static final int bailiang_4 = 0x7f1000a9;

  public static final int bailiang_5 = 0x7f1000aa;

  public static final int bailiang_6 = 0x7f1000ab;

  public static final int bailiang_7 = 0x7f1000ac;

  public static final int beautify_head_slim = 0x7f1000b1;

  public static final int beautify_hip_slim = 0x7f1000b2;

  public static final int beautify_leg_thin_slim = 0x7f1000b3;

  public static final int beautify_shoulder = 0x7f1000b4;

  /**
   * The beauty_box_ entries form one unbroken block of 19 IDs, from 0x7f1000b5 to 0x7f1000c7.
   * Order inside the block is by full name, not by any grouping the names suggest.
   */
  public static final int beauty_box_cheek_narrow = 0x7f1000b5;

  public static final int beauty_box_cheek_short = 0x7f1000b6;

  public static final int beauty_box_cheek_small = 0x7f1000b7;

  public static final int beauty_box_cheek_thinning = 0x7f1000b8;

  /**
   * beauty_box_cheek_v (0x7f1000b9) comes before beauty_box_cheekbones (0x7f1000ba) because, after
   * the shared text cheek, the underscore (0x5F) sorts below b (0x62).
   */
  public static final int beauty_box_cheek_v = 0x7f1000b9;

  public static final int beauty_box_cheekbones = 0x7f1000ba;

  public static final int beauty_box_color_level = 0x7f1000bb;

  public static final int beauty_box_eye_bright = 0x7f1000bc;

  public static final int beauty_box_eye_circle = 0x7f1000bd;

  public static final int beauty_box_eye_enlarge = 0x7f1000be;

  public static final int beauty_box_heavy_blur_fine = 0x7f1000bf;

  public static final int beauty_box_intensity_chin = 0x7f1000c0;

  public static final int beauty_box_intensity_forehead = 0x7f1000c1;

  public static final int beauty_box_intensity_mouth = 0x7f1000c2;

  public static final int beauty_box_intensity_nose = 0x7f1000c3;

  public static final int beauty_box_lower_jaw = 0x7f1000c4;

  public static final int beauty_box_red_level = 0x7f1000c5;

  public static final int beauty_box_sharpen = 0x7f1000c6;

  public static final int beauty_box_tooth_whiten = 0x7f1000c7;

  public static final int beauty_face_style_none = 0x7f1000c8;

  public static final int beauty_micro_canthus = 0x7f1000c9;

  public static final int beauty_micro_eye_rotate = 0x7f1000ca;

  public static final int beauty_micro_eye_space = 0x7f1000cb;

  public static final int beauty_micro_long_nose = 0x7f1000cc;

  public static final int beauty_micro_nasolabial = 0x7f1000cd;

  public static final int beauty_micro_philtrum = 0x7f1000ce;

  public static final int beauty_micro_pouch = 0x7f1000cf;

  public static final int beauty_micro_smile = 0x7f1000d0;

  public static final int beauty_radio_face_shape = 0x7f1000d1;

  public static final int beauty_radio_filter = 0x7f1000d2;

  public static final int beauty_radio_skin_beauty = 0x7f1000d3;

  public static final int beauty_radio_style = 0x7f1000d4;

  public static final int bit_rate = 0x7f1000e0;

  public static final int body_slim = 0x7f1000eb;

  public static final int bottom_sheet_behavior = 0x7f1000ec;

  public static final int bottomsheet_action_expand_halfway = 0x7f1000ed;

  public static final int camera_dialog_back = 0x7f10010a;

  public static final int camera_dialog_message = 0x7f10010b;

  public static final int camera_dialog_open = 0x7f10010c;

  public static final int camera_dialog_title = 0x7f10010d;

  /**
   * cancel, common_cancel and mtrl_picker_cancel are separate entries with distinct IDs
   * (0x7f10010f, 0x7f10015f and 0x7f100463). Each is looked up on its own, so changing the text
   * behind one leaves the others unchanged.
   */
  public static final int cancel = 0x7f10010f;

  public static final int character_counter_content_description = 0x7f100117;

  public static final int character_counter_overflowed_content_description = 0x7f100118;

  public static final int character_counter_pattern = 0x7f100119;

  public static final int chat_empty_file = 0x7f10012a;

  public static final int chat_mute = 0x7f100134;

  public static final int chat_repeat_five_click = 0x7f10013b;

  public static final int chip_text = 0x7f100147;

  public static final int clear_text_end_icon_content_description = 0x7f10014b;

  public static final int close = 0x7f100150;

  public static final int common_back = 0x7f10015e;

  public static final int common_cancel = 0x7f10015f;

  public static final int common_determine = 0x7f100160;

  public static final int common_go_check = 0x7f100161;

  public static final int common_load_more = 0x7f100164;

  public static final int common_load_more_error = 0x7f100165;

  public static final int common_ok = 0x7f100166;

  public static final int complete = 0x7f10016e;

  public static final int confirm = 0x7f100171;

  public static final int dialog_reset_avatar_model = 0x7f1001aa;

  public static final int empty_place_wait_for_you = 0x7f1001e4;

  public static final int empty_place_wait_for_you_come_on = 0x7f1001e5;

  public static final int error_icon_content_description = 0x7f1001eb;

  public static final int exit = 0x7f1001f7;

  public static final int exposed_dropdown_menu_content_description = 0x7f1001fb;

  public static final int fab_transformation_scrim_behavior = 0x7f1001fc;

  public static final int fab_transformation_sheet_behavior = 0x7f1001fd;

  public static final int face_beauty = 0x7f1001fe;

  /**
   * The fennen_ names skip suffix 4, yet their IDs 0x7f100202 through 0x7f100208 have no hole:
   * fennen_3 is 0x7f100204 and fennen_5 is 0x7f100205. A suffix therefore cannot be turned into an
   * ID by an offset; look each one up by its field name.
   */
  public static final int fennen_1 = 0x7f100202;

  public static final int fennen_2 = 0x7f100203;

  public static final int fennen_3 = 0x7f100204;

  public static final int fennen_5 = 0x7f100205;

  public static final int fennen_6 = 0x7f100206;

  public static final int fennen_7 = 0x7f100207;

  public static final int fennen_8 = 0x7f100208;

  public static final int fps = 0x7f100241;

  /**
   * Order is lexical, not numeric. gexing_1 is 0x7f100250, then gexing_10 (0x7f100251) and
   * gexing_11 (0x7f100252) come before gexing_2 (0x7f100253). Code that walks these IDs in
   * ascending order gets the sequence 1, 10, 11, 2, 3, 4, 5, 7.
   */
  public static final int gexing_1 = 0x7f100250;

  public static final int gexing_10 = 0x7f100251;

  public static final int gexing_11 = 0x7f100252;

  public static final int gexing_2 = 0x7f100253;

  public static final int gexing_3 = 0x7f100254;

  public static final int gexing_4 = 0x7f100255;

  public static final int gexing_5 = 0x7f100256;

  public static final int gexing_7 = 0x7f100257;

  public static final int had_black = 0x7f100282;

  public static final int heibai_1 = 0x7f100289;

  public static final int heibai_2 = 0x7f10028a;

  public static final int heibai_3 = 0x7f10028b;

  public static final int heibai_4 = 0x7f10028c;

  public static final int help = 0x7f10028d;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f10028f;

  public static final int home_function_name_light_makeup = 0x7f1002b0;

  /**
   * hot_label (0x7f1002bb) and live_room_hot_label (0x7f100352) are distinct entries with separate
   * IDs, each resolved independently.
   */
  public static final int hot_label = 0x7f1002bb;

  public static final int icon_content_description = 0x7f1002bf;

  public static final int ijkplayer_dummy = 0x7f1002c3;

  public static final int item_view_role_description = 0x7f1002eb;

  public static final int join_room_error = 0x7f1002f4;

  public static final int jump_to_wx_mini_program_fail = 0x7f1002f8;

  /**
   * The same lexical rule applies here: lengsediao_11 (0x7f100301) sits between lengsediao_1
   * (0x7f100300) and lengsediao_2 (0x7f100302). The skipped suffixes 5, 6, 9 and 10 leave no holes
   * in the ID run.
   */
  public static final int lengsediao_1 = 0x7f100300;

  public static final int lengsediao_11 = 0x7f100301;

  public static final int lengsediao_2 = 0x7f100302;

  public static final int lengsediao_3 = 0x7f100303;

  public static final int lengsediao_4 = 0x7f100304;

  public static final int lengsediao_7 = 0x7f100305;

  public static final int lengsediao_8 = 0x7f100306;

  public static final int live_channel = 0x7f100313;

  public static final int live_photo_save_succeed = 0x7f10032e;

  public static final int live_room_hot_label = 0x7f100352;

  public static final int live_room_play_tx_error = 0x7f100376;

  public static final int live_room_play_tx_success = 0x7f100377;

  public static final int live_room_title_hint = 0x7f10037a;

  public static final int load_cost = 0x7f100385;

  public static final int load_end = 0x7f100386;

  public static final int load_failed = 0x7f100387;

  public static final int loading = 0x7f100389;

  public static final int long_legs = 0x7f1003a0;

  /**
   * The bare name makeup takes 0x7f1003ab, just ahead of every makeup_ name, because a string that
   * is a prefix of another sorts first. The block then continues without a gap to makeup_yan_shi
   * at 0x7f1003c6.
   */
  public static final int makeup = 0x7f1003ab;

  public static final int makeup_boyfriend = 0x7f1003ac;

  public static final int makeup_ci_cha = 0x7f1003ad;

  public static final int makeup_classical_slices = 0x7f1003ae;

  public static final int makeup_clear = 0x7f1003af;

  public static final int makeup_customize = 0x7f1003b0;

  public static final int makeup_dong_ri = 0x7f1003b1;

  public static final int makeup_grapefruit = 0x7f1003b2;

  public static final int makeup_hei_bai = 0x7f1003b3;

  public static final int makeup_jin_li = 0x7f1003b4;

  public static final int makeup_maple_leaves = 0x7f1003b5;

  public static final int makeup_mei_zi = 0x7f1003b6;

  public static final int makeup_nai_you = 0x7f1003b7;

  public static final int makeup_peach_blossom = 0x7f1003b8;

  public static final int makeup_punk = 0x7f1003b9;

  public static final int makeup_radio_blusher = 0x7f1003ba;

  public static final int makeup_radio_contact_lens = 0x7f1003bb;

  public static final int makeup_radio_eye_liner = 0x7f1003bc;

  public static final int makeup_radio_eye_shadow = 0x7f1003bd;

  public static final int makeup_radio_eyebrow = 0x7f1003be;

  public static final int makeup_radio_eyelash = 0x7f1003bf;

  public static final int makeup_radio_foundation = 0x7f1003c0;

  public static final int makeup_radio_highlight = 0x7f1003c1;

  public static final int makeup_radio_lipstick = 0x7f1003c2;

  public static final int makeup_radio_remove = 0x7f1003c3;

  public static final int makeup_radio_shadow = 0x7f1003c4;

  public static final int makeup_su_zui = 0x7f1003c5;

  public static final int makeup_yan_shi = 0x7f1003c6;

  public static final int material_clock_display_divider = 0x7f1003ca;

  public static final int material_clock_toggle_content_description = 0x7f1003cb;

  public static final int material_hour_selection = 0x7f1003cc;

  public static final int material_hour_suffix = 0x7f1003cd;

  public static final int material_minute_selection = 0x7f1003ce;

  public static final int material_minute_suffix = 0x7f1003cf;

  public static final int material_slider_range_end = 0x7f1003d0;

  public static final int material_slider_range_start = 0x7f1003d1;

  public static final int material_timepicker_am = 0x7f1003d2;

  public static final int material_timepicker_clock_mode_description = 0x7f1003d3;

  public static final int material_timepicker_hour = 0x7f1003d4;

  public static final int material_timepicker_minute = 0x7f1003d5;

  public static final int material_timepicker_pm = 0x7f1003d6;

  public static final int material_timepicker_select_time = 0x7f1003d7;

  public static final int material_timepicker_text_input_mode_description = 0x7f1003d8;

  public static final int media_information = 0x7f1003e2;

  /**
   * The double underscore puts the three mi__selected_ entries (0x7f100408 to 0x7f10040a) ahead of
   * mi_bit_rate at 0x7f10040b, since the second underscore (0x5F) sorts below b (0x62).
   */
  public static final int mi__selected_audio_track = 0x7f100408;

  public static final int mi__selected_subtitle_track = 0x7f100409;

  public static final int mi__selected_video_track = 0x7f10040a;

  public static final int mi_bit_rate = 0x7f10040b;

  public static final int mi_channels = 0x7f10040c;

  public static final int mi_codec = 0x7f10040d;

  public static final int mi_frame_rate = 0x7f10040e;

  public static final int mi_language = 0x7f10040f;

  public static final int mi_length = 0x7f100410;

  public static final int mi_media = 0x7f100411;

  public static final int mi_pixel_format = 0x7f100412;

  public static final int mi_player = 0x7f100413;

  public static final int mi_profile_level = 0x7f100414;

  public static final int mi_resolution = 0x7f100415;

  public static final int mi_sample_rate = 0x7f100416;

  public static final int mi_stream_fmt1 = 0x7f100417;

  public static final int mi_type = 0x7f100418;

  public static final int mitao_1 = 0x7f100442;

  public static final int mitao_2 = 0x7f100443;

  public static final int mitao_3 = 0x7f100444;

  public static final int mitao_4 = 0x7f100445;

  public static final int mitao_5 = 0x7f100446;

  public static final int mitao_6 = 0x7f100447;

  public static final int mitao_7 = 0x7f100448;

  public static final int mitao_8 = 0x7f100449;

  public static final int mtrl_badge_numberless_content_description = 0x7f10045c;

  public static final int mtrl_chip_close_icon_content_description = 0x7f10045d;

  public static final int mtrl_exceed_max_badge_number_content_description = 0x7f10045e;

  public static final int mtrl_exceed_max_badge_number_suffix = 0x7f10045f;

  /**
   * The mtrl_picker_ entries form a block of 31 consecutive IDs, from 0x7f100460 to 0x7f10047e.
   */
  public static final int mtrl_picker_a11y_next_month = 0x7f100460;

  public static final int mtrl_picker_a11y_prev_month = 0x7f100461;

  public static final int mtrl_picker_announce_current_selection = 0x7f100462;

  public static final int mtrl_picker_cancel = 0x7f100463;

  public static final int mtrl_picker_confirm = 0x7f100464;

  public static final int mtrl_picker_date_header_selected = 0x7f100465;

  public static final int mtrl_picker_date_header_title = 0x7f100466;

  public static final int mtrl_picker_date_header_unselected = 0x7f100467;

  public static final int mtrl_picker_day_of_week_column_header = 0x7f100468;

  public static final int mtrl_picker_invalid_format = 0x7f100469;

  public static final int mtrl_picker_invalid_format_example = 0x7f10046a;

  public static final int mtrl_picker_invalid_format_use = 0x7f10046b;

  public static final int mtrl_picker_invalid_range = 0x7f10046c;

  public static final int mtrl_picker_navigate_to_year_description = 0x7f10046d;

  public static final int mtrl_picker_out_of_range = 0x7f10046e;

  public static final int mtrl_picker_range_header_only_end_selected = 0x7f10046f;

  public static final int mtrl_picker_range_header_only_start_selected = 0x7f100470;

  public static final int mtrl_picker_range_header_selected = 0x7f100471;

  public static final int mtrl_picker_range_header_title = 0x7f100472;

  public static final int mtrl_picker_range_header_unselected = 0x7f100473;

  public static final int mtrl_picker_save = 0x7f100474;

  public static final int mtrl_picker_text_input_date_hint = 0x7f100475;

  public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f100476;

  public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f100477;

  public static final int mtrl_picker_text_input_day_abbr = 0x7f100478;

  public static final int mtrl_picker_text_input_month_abbr = 0x7f100479;

  public static final int mtrl_picker_text_input_year_abbr = 0x7f10047a;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f10047b;

  public static final int mtrl_picker_toggle_to_day_selection = 0x7f10047c;

  public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f10047d;

  public static final int mtrl_picker_toggle_to_year_selection = 0x7f10047e;

  public static final int net_work_error_catch_retry = 0x7f100496;

  public static final int net_work_error_parse_error = 0x7f100497;

  public static final int net_work_error_retry = 0x7f100498;

  public static final int net_work_error_un_available = 0x7f100499;

  /**
   * no_date (0x7f1004a0) and no_date2 (0x7f1004a1) are separate resources. The prefix rule places
   * the shorter name first.
   */
  public static final int no_date = 0x7f1004a0;

  public static final int no_date2 = 0x7f1004a1;

  public static final int no_more = 0x7f1004a9;

  public static final int no_record = 0x7f1004ab;

  public static final int no_save = 0x7f1004ae;

  public static final int nuansediao_1 = 0x7f1004b6;

  public static final int nuansediao_2 = 0x7f1004b7;

  public static final int origin = 0x7f1004c2;

  public static final int password_toggle_content_description = 0x7f1004d7;

  public static final int path_password_eye = 0x7f1004d8;

  public static final int path_password_eye_mask_strike_through = 0x7f1004d9;

  public static final int path_password_eye_mask_visible = 0x7f1004da;

  public static final int path_password_strike_through = 0x7f1004db;

  public static final int pull_to_refresh_1 = 0x7f100517;

  public static final int pull_to_refresh_2 = 0x7f100518;

  public static final int pull_to_refresh_3 = 0x7f100519;

  public static final int quit = 0x7f10051f;

  public static final int recent = 0x7f10052e;

  public static final int recover = 0x7f100538;

  public static final int refresh_failed = 0x7f100539;

  public static final int refresh_success = 0x7f10053a;

  public static final int reload = 0x7f100547;

  public static final int sample = 0x7f100562;

  public static final int save = 0x7f100563;

  public static final int save_modify = 0x7f100564;

  public static final int search_menu_title = 0x7f10056a;

  public static final int seek_cost = 0x7f100574;

  public static final int seek_load_cost = 0x7f100575;

  public static final int settings = 0x7f100589;

  public static final int show_info = 0x7f100599;

  public static final int slimming = 0x7f1005ad;

  public static final int srl_component_falsify = 0x7f1005b3;

  public static final int srl_content_empty = 0x7f1005b4;

  /**
   * The srl_footer_ entries (0x7f1005b5 to 0x7f1005bb, seven IDs) come before the srl_header_
   * entries (0x7f1005bc to 0x7f1005c3, eight IDs) because f sorts before h. The header set has
   * secondary and update, and the footer set has nothing, so the two groups do not pair one to
   * one.
   */
  public static final int srl_footer_failed = 0x7f1005b5;

  public static final int srl_footer_finish = 0x7f1005b6;

  public static final int srl_footer_loading = 0x7f1005b7;

  public static final int srl_footer_nothing = 0x7f1005b8;

  public static final int srl_footer_pulling = 0x7f1005b9;

  public static final int srl_footer_refreshing = 0x7f1005ba;

  public static final int srl_footer_release = 0x7f1005bb;

  public static final int srl_header_failed = 0x7f1005bc;

  public static final int srl_header_finish = 0x7f1005bd;

  public static final int srl_header_loading = 0x7f1005be;

  public static final int srl_header_pulling = 0x7f1005bf;

  public static final int srl_header_refreshing = 0x7f1005c0;

  public static final int srl_header_release = 0x7f1005c1;

  public static final int srl_header_secondary = 0x7f1005c2;

  public static final int srl_header_update = 0x7f1005c3;

  public static final int status_bar_notification_info_overflow = 0x7f1005c8;

  public static final int sticker = 0x7f1005cc;

  public static final int string_help_text = 0x7f1005d4;

  public static final int tcp_speed = 0x7f1005dc;

  /**
   * The capital letters inside textSeekBarDefaultText do not move it out of place. It falls at
   * 0x7f1005df, between tcp_speed (0x7f1005dc) and thin_waist (0x7f1005e1), because the comparison
   * is settled at the second character: c < e < h.
   */
  public static final int textSeekBarDefaultText = 0x7f1005df;

  public static final int thin_waist = 0x7f1005e1;

  public static final int toast_net_broken = 0x7f1005f5;

  public static final int toast_net_broken_cache = 0x7f1005f6;

  public static final int toast_not_detect_body = 0x7f1005f7;

  public static final int toast_not_detect_face = 0x7f1005f8;

  public static final int toast_not_detect_face_or_body = 0x7f1005f9;

  public static final int toast_permission = 0x7f1005fa;

  public static final int toggle_player = 0x7f1005fc;

  public static final int toggle_ratio = 0x7f1005fd;

  public static final int toggle_render = 0x7f1005fe;

  public static final int tracks = 0x7f100601;

  public static final int trtc_send_gift_success = 0x7f100604;

  public static final int up_data = 0x7f100617;

  public static final int v_cache = 0x7f100671;

  public static final int vdec = 0x7f100672;

  public static final int vertify_access = 0x7f100676;

  public static final int vertify_failed = 0x7f100677;

  /**
   * Suffixes 1, 3, 4 and 6 map to the consecutive IDs 0x7f10069e through 0x7f1006a1, another group
   * where the number in a name says nothing about its offset.
   */
  public static final int xiaoqingxin_1 = 0x7f10069e;

  public static final int xiaoqingxin_3 = 0x7f10069f;

  public static final int xiaoqingxin_4 = 0x7f1006a0;

  public static final int xiaoqingxin_6 = 0x7f1006a1;

  public static final int zhiganhui_1 = 0x7f1006a6;

  public static final int zhiganhui_2 = 0x7f1006a7;

  public static final int zhiganhui_3 = 0x7f1006a8;

  public static final int zhiganhui_4 = 0x7f1006a9;

  public static final int zhiganhui_5 = 0x7f1006aa;

  public static final int zhiganhui_6 = 0x7f1006ab;

  public static final int zhiganhui_7 = 0x7f1006ac;

  public static final int zhiganhui_8 = 0x7f1006ad;

  /**
   * ziran_1 through ziran_8 run from 0x7f1006ae to 0x7f1006b5, and ziran_8 holds the highest ID in
   * the class. ziran_1 follows zhiganhui_8 (0x7f1006ad) directly because h sorts before i.
   */
  public static final int ziran_1 = 0x7f1006ae;

  public static final int ziran_2 = 0x7f1006af;

  public static final int ziran_3 = 0x7f1006b0;

  public static final int ziran_4 = 0x7f1006b1;

  public static final int ziran_5 = 0x7f1006b2;

  public static final int ziran_6 = 0x7f1006b3;

  public static final int ziran_7 = 0x7f1006b4;

  public static final int ziran_8 = 0x7f1006b5;

  /**
   * Private and empty, so no instance can be created from outside; all access goes through the
   * static fields.
   */
  private R$string() {}
}
