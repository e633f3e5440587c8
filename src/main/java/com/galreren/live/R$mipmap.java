package com.galreren.live;

/** Mipmap resources.
  */
public final class R$mipmap {

  /**
   * The private constructor means this holder of static resource IDs is never instantiated; with
   * the class final, it cannot be subclassed either. Every field is a compile-time int constant,
   * so Java inlines the values into any class that reads them. An ID changed here without
   * recompiling those callers leaves them holding the old number. Each ID follows the Android
   * layout of package byte, type byte and entry index. For example, 0x7f0d01fd is package 0x7f,
   * type 0x0d and entry 0x01fd, which is entry 509 counting from aliyun_logo at 0.
   */
  private R$mipmap() {
  }

  /** Mipmap resource ID. */
  public static final int aliyun_logo = 0x7f0d0000;
  /** Mipmap resource ID. */
  public static final int bg_anchor_center_star = 0x7f0d0001;
  /** Mipmap resource ID. */
  public static final int bg_apply_top = 0x7f0d0002;
  /** Mipmap resource ID. */
  public static final int bg_banner_love_ring = 0x7f0d0003;
  /** Mipmap resource ID. */
  public static final int bg_banner_quick_video = 0x7f0d0004;
  /** Mipmap resource ID. */
  public static final int bg_banner_quick_voice = 0x7f0d0005;
  /** Mipmap resource ID. */
  public static final int bg_banner_xun_ta = 0x7f0d0006;
  /** Mipmap resource ID. */
  public static final int bg_cash_out_top = 0x7f0d0007;
  /** Mipmap resource ID. */
  public static final int bg_charm_level = 0x7f0d0008;
  /** Mipmap resource ID. */
  public static final int bg_charm_top = 0x7f0d0009;
  /** Mipmap resource ID. */
  public static final int bg_charm_value = 0x7f0d000a;
  /** Mipmap resource ID. */
  public static final int bg_dice_game = 0x7f0d000b;
  /** Mipmap resource ID. */
  public static final int bg_dice_game_bowl = 0x7f0d000c;
  /** Mipmap resource ID. */
  public static final int bg_dice_game_cricle = 0x7f0d000d;
  /** Mipmap resource ID. */
  public static final int bg_dice_game_selected = 0x7f0d000e;
  /** Mipmap resource ID. */
  public static final int bg_dice_game_unselect = 0x7f0d000f;
  /** Mipmap resource ID. */
  public static final int bg_dlg_real_auth = 0x7f0d0010;
  /** Mipmap resource ID. */
  public static final int bg_empty = 0x7f0d0011;
  /** Mipmap resource ID. */
  public static final int bg_family_level = 0x7f0d0012;
  /** Mipmap resource ID. */
  public static final int bg_family_main_top = 0x7f0d0013;
  /** Mipmap resource ID. */
  public static final int bg_id_back = 0x7f0d0014;
  /** Mipmap resource ID. */
  public static final int bg_id_portrait = 0x7f0d0015;
  /** Mipmap resource ID. */
  public static final int bg_id_user = 0x7f0d0016;
  /** Mipmap resource ID. */
  public static final int bg_image_add = 0x7f0d0017;
  /** Mipmap resource ID. */
  public static final int bg_invite_top = 0x7f0d0018;
  /** Mipmap resource ID. */
  public static final int bg_love_ring_dim = 0x7f0d0019;
  /** Mipmap resource ID. */
  public static final int bg_mine_balance = 0x7f0d001a;
  /** Mipmap resource ID. */
  public static final int bg_my_income = 0x7f0d001b;
  /** Mipmap resource ID. */
  public static final int bg_quick_pair = 0x7f0d001c;
  /** Mipmap resource ID. */
  public static final int bg_sign_card = 0x7f0d001d;
  /** Mipmap resource ID. */
  public static final int bg_sign_card_side = 0x7f0d001e;
  /** Mipmap resource ID. */
  public static final int bg_sign_invite = 0x7f0d001f;
  /** Mipmap resource ID. */
  public static final int bg_splash = 0x7f0d0020;
  /** Mipmap resource ID. */
  public static final int bg_task_top = 0x7f0d0021;
  /** Mipmap resource ID. */
  public static final int bg_top = 0x7f0d0022;
  /** Mipmap resource ID. */
  public static final int bg_update_hint = 0x7f0d0023;
  /** Mipmap resource ID. */
  public static final int bg_vip_expire = 0x7f0d0024;
  /** Mipmap resource ID. */
  public static final int bg_wealth_level = 0x7f0d0025;
  /** Mipmap resource ID. */
  public static final int bg_wealth_top = 0x7f0d0026;
  /** Mipmap resource ID. */
  public static final int bg_wealth_value = 0x7f0d0027;
  /** Mipmap resource ID. */
  public static final int ic_add_bank_photo = 0x7f0d0028;
  /** Mipmap resource ID. */
  public static final int ic_add_friend = 0x7f0d0029;
  /** Mipmap resource ID. */
  public static final int ic_arrow_black = 0x7f0d002a;
  /** Mipmap resource ID. */
  public static final int ic_arrow_grey = 0x7f0d002b;
  /** Mipmap resource ID. */
  public static final int ic_arrow_red = 0x7f0d002c;
  /** Mipmap resource ID. */
  public static final int ic_arrow_whihe = 0x7f0d002d;
  /** Mipmap resource ID. */
  public static final int ic_auth_person = 0x7f0d002e;
  /** Mipmap resource ID. */
  public static final int ic_back_black = 0x7f0d002f;
  /** Mipmap resource ID. */
  public static final int ic_back_white = 0x7f0d0030;
  /** Mipmap resource ID. */
  public static final int ic_bank_card_default = 0x7f0d0031;
  /** Mipmap resource ID. */
  public static final int ic_banner_love_ring = 0x7f0d0032;
  /** Mipmap resource ID. */
  public static final int ic_banner_quick_video = 0x7f0d0033;
  /** Mipmap resource ID. */
  public static final int ic_banner_xun_ta = 0x7f0d0034;
  /** Mipmap resource ID. */
  public static final int ic_btn_dislike = 0x7f0d0035;
  /** Mipmap resource ID. */
  public static final int ic_btn_like = 0x7f0d0036;
  /** Mipmap resource ID. */
  public static final int ic_cash_out = 0x7f0d0037;
  /** Mipmap resource ID. */
  public static final int ic_caution = 0x7f0d0038;
  /** Mipmap resource ID. */
  public static final int ic_chat_selected = 0x7f0d0039;
  /** Mipmap resource ID. */
  public static final int ic_chat_unselect = 0x7f0d003a;
  /** Mipmap resource ID. */
  public static final int ic_circle_back_white = 0x7f0d003b;
  /** Mipmap resource ID. */
  public static final int ic_circle_close_white = 0x7f0d003c;
  /** Mipmap resource ID. */
  public static final int ic_circle_edit_white = 0x7f0d003d;
  /** Mipmap resource ID. */
  public static final int ic_circle_more_white = 0x7f0d003e;
  /** Mipmap resource ID. */
  public static final int ic_close = 0x7f0d003f;
  /** Mipmap resource ID. */
  public static final int ic_close_black = 0x7f0d0040;
  /** Mipmap resource ID. */
  public static final int ic_close_grey = 0x7f0d0041;
  /** Mipmap resource ID. */
  public static final int ic_close_white = 0x7f0d0042;
  /** Mipmap resource ID. */
  public static final int ic_dialog_success = 0x7f0d0043;
  /** Mipmap resource ID. */
  public static final int ic_dice_game_arrow = 0x7f0d0044;
  /** Mipmap resource ID. */
  public static final int ic_dice_point_1 = 0x7f0d0045;
  /** Mipmap resource ID. */
  public static final int ic_dice_point_2 = 0x7f0d0046;
  /** Mipmap resource ID. */
  public static final int ic_dice_point_3 = 0x7f0d0047;
  /** Mipmap resource ID. */
  public static final int ic_dice_point_4 = 0x7f0d0048;
  /** Mipmap resource ID. */
  public static final int ic_dice_point_5 = 0x7f0d0049;
  /** Mipmap resource ID. */
  public static final int ic_dice_point_6 = 0x7f0d004a;
  /** Mipmap resource ID. */
  public static final int ic_dice_point_none = 0x7f0d004b;
  /** Mipmap resource ID. */
  public static final int ic_dice_small_1 = 0x7f0d004c;
  /** Mipmap resource ID. */
  public static final int ic_dice_small_2 = 0x7f0d004d;
  /** Mipmap resource ID. */
  public static final int ic_dice_small_3 = 0x7f0d004e;
  /** Mipmap resource ID. */
  public static final int ic_dice_small_4 = 0x7f0d004f;
  /** Mipmap resource ID. */
  public static final int ic_dice_small_5 = 0x7f0d0050;
  /** Mipmap resource ID. */
  public static final int ic_dice_small_6 = 0x7f0d0051;
  /** Mipmap resource ID. */
  public static final int ic_dynamic_comment = 0x7f0d0052;
  /** Mipmap resource ID. */
  public static final int ic_dynamic_detail_like = 0x7f0d0053;
  /** Mipmap resource ID. */
  public static final int ic_dynamic_detail_normal = 0x7f0d0054;
  /** Mipmap resource ID. */
  public static final int ic_dynamic_like = 0x7f0d0055;
  /** Mipmap resource ID. */
  public static final int ic_dynamic_normal = 0x7f0d0056;
  /** Mipmap resource ID. */
  public static final int ic_dynamic_share = 0x7f0d0057;
  /** Mipmap resource ID. */
  public static final int ic_edit_black = 0x7f0d0058;
  /** Mipmap resource ID. */
  public static final int ic_edit_while = 0x7f0d0059;
  /** Mipmap resource ID. */
  public static final int ic_experience_ticket = 0x7f0d005a;
  /** Mipmap resource ID. */
  public static final int ic_family_person = 0x7f0d005b;
  /** Mipmap resource ID. */
  public static final int ic_feedback_success = 0x7f0d005c;
  /** Mipmap resource ID. */
  public static final int ic_follow_hint = 0x7f0d005d;
  /** Mipmap resource ID. */
  public static final int ic_gift_hint = 0x7f0d005e;
  /** Mipmap resource ID. */
  public static final int ic_gift_record = 0x7f0d005f;
  /** Mipmap resource ID. */
  public static final int ic_home_friend = 0x7f0d0060;
  /** Mipmap resource ID. */
  public static final int ic_home_ranking = 0x7f0d0061;
  /** Mipmap resource ID. */
  public static final int ic_homepage_sign = 0x7f0d0062;
  /** Mipmap resource ID. */
  public static final int ic_id = 0x7f0d0063;
  /** Mipmap resource ID. */
  public static final int ic_image_delete = 0x7f0d0064;
  /** Mipmap resource ID. */
  public static final int ic_income_explain = 0x7f0d0065;
  /** Mipmap resource ID. */
  public static final int ic_info_chat = 0x7f0d0066;
  /** Mipmap resource ID. */
  public static final int ic_info_complete_hint = 0x7f0d0067;
  /** Mipmap resource ID. */
  public static final int ic_info_hello = 0x7f0d0068;
  /** Mipmap resource ID. */
  public static final int ic_info_phone = 0x7f0d0069;
  /** Mipmap resource ID. */
  public static final int ic_info_video = 0x7f0d006a;
  /** Mipmap resource ID. */
  public static final int ic_interaction_hint = 0x7f0d006b;
  /** Mipmap resource ID. */
  public static final int ic_launcher = 0x7f0d006c;
  /** Mipmap resource ID. */
  public static final int ic_launcher_notify_small = 0x7f0d006d;
  /** Mipmap resource ID. */
  public static final int ic_login_logo = 0x7f0d006e;
  /** Mipmap resource ID. */
  public static final int ic_love_ring_sus = 0x7f0d006f;
  /** Mipmap resource ID. */
  public static final int ic_m_bean = 0x7f0d0070;
  /** Mipmap resource ID. */
  public static final int ic_main_friend_selected = 0x7f0d0071;
  /** Mipmap resource ID. */
  public static final int ic_main_friend_unselect = 0x7f0d0072;
  /** Mipmap resource ID. */
  public static final int ic_main_live_selected = 0x7f0d0073;
  /** Mipmap resource ID. */
  public static final int ic_main_live_unselect = 0x7f0d0074;
  /** Mipmap resource ID. */
  public static final int ic_main_message_selected = 0x7f0d0075;
  /** Mipmap resource ID. */
  public static final int ic_main_message_unselect = 0x7f0d0076;
  /** Mipmap resource ID. */
  public static final int ic_main_mine_selected = 0x7f0d0077;
  /** Mipmap resource ID. */
  public static final int ic_main_mine_unselect = 0x7f0d0078;
  /** Mipmap resource ID. */
  public static final int ic_main_square_selected = 0x7f0d0079;
  /** Mipmap resource ID. */
  public static final int ic_main_square_unselect = 0x7f0d007a;
  /** Mipmap resource ID. */
  public static final int ic_message_notice = 0x7f0d007b;
  /** Mipmap resource ID. */
  public static final int ic_mine_beauty_setting = 0x7f0d007c;
  /** Mipmap resource ID. */
  public static final int ic_mine_become_anchor = 0x7f0d007d;
  /** Mipmap resource ID. */
  public static final int ic_mine_chat_setting = 0x7f0d007e;
  /** Mipmap resource ID. */
  public static final int ic_mine_edit = 0x7f0d007f;
  /** Mipmap resource ID. */
  public static final int ic_mine_family_square = 0x7f0d0080;
  /** Mipmap resource ID. */
  public static final int ic_mine_feedback = 0x7f0d0081;
  /** Mipmap resource ID. */
  public static final int ic_mine_guard = 0x7f0d0082;
  /** Mipmap resource ID. */
  public static final int ic_mine_identification = 0x7f0d0083;
  /** Mipmap resource ID. */
  public static final int ic_mine_invite = 0x7f0d0084;
  /** Mipmap resource ID. */
  public static final int ic_mine_level = 0x7f0d0085;
  /** Mipmap resource ID. */
  public static final int ic_mine_level_female = 0x7f0d0086;
  /** Mipmap resource ID. */
  public static final int ic_mine_level_male = 0x7f0d0087;
  /** Mipmap resource ID. */
  public static final int ic_mine_medal = 0x7f0d0088;
  /** Mipmap resource ID. */
  public static final int ic_mine_mission = 0x7f0d0089;
  /** Mipmap resource ID. */
  public static final int ic_mine_money = 0x7f0d008a;
  /** Mipmap resource ID. */
  public static final int ic_mine_mood = 0x7f0d008b;
  /** Mipmap resource ID. */
  public static final int ic_mine_pack = 0x7f0d008c;
  /** Mipmap resource ID. */
  public static final int ic_mine_real_love = 0x7f0d008d;
  /** Mipmap resource ID. */
  public static final int ic_mine_reward = 0x7f0d008e;
  /** Mipmap resource ID. */
  public static final int ic_mine_serving = 0x7f0d008f;
  /** Mipmap resource ID. */
  public static final int ic_mine_setting = 0x7f0d0090;
  /** Mipmap resource ID. */
  public static final int ic_mine_vip = 0x7f0d0091;
  /** Mipmap resource ID. */
  public static final int ic_more_black = 0x7f0d0092;
  /** Mipmap resource ID. */
  public static final int ic_more_grey = 0x7f0d0093;
  /** Mipmap resource ID. */
  public static final int ic_more_white = 0x7f0d0094;
  /** Mipmap resource ID. */
  public static final int ic_not_auth = 0x7f0d0095;
  /** Mipmap resource ID. */
  public static final int ic_photo = 0x7f0d0096;
  /** Mipmap resource ID. */
  public static final int ic_private_chat_hint = 0x7f0d0097;
  /** Mipmap resource ID. */
  public static final int ic_quick_video = 0x7f0d0098;
  /** Mipmap resource ID. */
  public static final int ic_quick_voice = 0x7f0d0099;
  /** Mipmap resource ID. */
  public static final int ic_random = 0x7f0d009a;
  /** Mipmap resource ID. */
  public static final int ic_recharge = 0x7f0d009b;
  /** Mipmap resource ID. */
  public static final int ic_recharge_frist = 0x7f0d009c;
  /** Mipmap resource ID. */
  public static final int ic_recommend_dislike = 0x7f0d009d;
  /** Mipmap resource ID. */
  public static final int ic_recommend_like = 0x7f0d009e;
  /** Mipmap resource ID. */
  public static final int ic_recommend_more = 0x7f0d009f;
  /** Mipmap resource ID. */
  public static final int ic_say_hello_hint = 0x7f0d00a0;
  /** Mipmap resource ID. */
  public static final int ic_search = 0x7f0d00a1;
  /** Mipmap resource ID. */
  public static final int ic_select_female = 0x7f0d00a2;
  /** Mipmap resource ID. */
  public static final int ic_select_male = 0x7f0d00a3;
  /** Mipmap resource ID. */
  public static final int ic_selected_argee = 0x7f0d00a4;
  /** Mipmap resource ID. */
  public static final int ic_sex_female = 0x7f0d00a5;
  /** Mipmap resource ID. */
  public static final int ic_sex_male = 0x7f0d00a6;
  /** Mipmap resource ID. */
  public static final int ic_splash_logo = 0x7f0d00a7;
  /** Mipmap resource ID. */
  public static final int ic_switch_off = 0x7f0d00a8;
  /** Mipmap resource ID. */
  public static final int ic_switch_on = 0x7f0d00a9;
  /** Mipmap resource ID. */
  public static final int ic_trt_dislike = 0x7f0d00aa;
  /** Mipmap resource ID. */
  public static final int ic_trt_like = 0x7f0d00ab;
  /** Mipmap resource ID. */
  public static final int ic_unselect_argee = 0x7f0d00ac;
  /** Mipmap resource ID. */
  public static final int ic_video_or_vioce_hint = 0x7f0d00ad;
  /** Mipmap resource ID. */
  public static final int ic_vip = 0x7f0d00ae;
  /** Mipmap resource ID. */
  public static final int ic_welfare = 0x7f0d00af;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_angle_close_checked = 0x7f0d00b0;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_angle_close_normal = 0x7f0d00b1;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_angle_open_checked = 0x7f0d00b2;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_angle_open_normal = 0x7f0d00b3;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_buffing_close_checked = 0x7f0d00b4;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_buffing_close_normal = 0x7f0d00b5;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_buffing_open_checked = 0x7f0d00b6;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_buffing_open_normal = 0x7f0d00b7;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_cheek_bones_close_checked = 0x7f0d00b8;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_cheek_bones_close_normal = 0x7f0d00b9;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_cheek_bones_open_checked = 0x7f0d00ba;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_cheek_bones_open_normal = 0x7f0d00bb;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_chin_close_checked = 0x7f0d00bc;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_chin_close_normal = 0x7f0d00bd;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_chin_open_checked = 0x7f0d00be;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_chin_open_normal = 0x7f0d00bf;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_color_close_checked = 0x7f0d00c0;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_color_close_normal = 0x7f0d00c1;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_color_open_checked = 0x7f0d00c2;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_color_open_normal = 0x7f0d00c3;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_dark_circles_close_checked = 0x7f0d00c4;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_dark_circles_close_normal = 0x7f0d00c5;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_dark_circles_open_checked = 0x7f0d00c6;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_dark_circles_open_normal = 0x7f0d00c7;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_distance_close_checked = 0x7f0d00c8;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_distance_close_normal = 0x7f0d00c9;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_distance_open_checked = 0x7f0d00ca;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_distance_open_normal = 0x7f0d00cb;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_enlarge_eye_level_close_checked = 0x7f0d00cc;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_enlarge_eye_level_close_normal = 0x7f0d00cd;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_enlarge_eye_level_open_checked = 0x7f0d00ce;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_enlarge_eye_level_open_normal = 0x7f0d00cf;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_eyes_bright_close_checked = 0x7f0d00d0;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_eyes_bright_close_normal = 0x7f0d00d1;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_eyes_bright_open_checked = 0x7f0d00d2;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_eyes_bright_open_normal = 0x7f0d00d3;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_face_cheekthin_level_close_checked = 0x7f0d00d4;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_face_cheekthin_level_close_normal = 0x7f0d00d5;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_face_cheekthin_level_open_checked = 0x7f0d00d6;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_face_cheekthin_level_open_normal = 0x7f0d00d7;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_face_goddess_level_close_checked = 0x7f0d00d8;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_face_goddess_level_close_normal = 0x7f0d00d9;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_face_goddess_level_open_checked = 0x7f0d00da;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_face_goddess_level_open_normal = 0x7f0d00db;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_face_little_close_checked = 0x7f0d00dc;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_face_little_close_normal = 0x7f0d00dd;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_face_little_open_checked = 0x7f0d00de;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_face_little_open_normal = 0x7f0d00df;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_face_long_close_checked = 0x7f0d00e0;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_face_long_close_normal = 0x7f0d00e1;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_face_long_open_checked = 0x7f0d00e2;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_face_long_open_normal = 0x7f0d00e3;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_face_narrow_close_checked = 0x7f0d00e4;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_face_narrow_close_normal = 0x7f0d00e5;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_face_narrow_open_checked = 0x7f0d00e6;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_face_narrow_open_normal = 0x7f0d00e7;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_face_natural_close_checked = 0x7f0d00e8;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_face_natural_close_normal = 0x7f0d00e9;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_face_natural_open_checked = 0x7f0d00ea;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_face_natural_open_normal = 0x7f0d00eb;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_face_round_close_checked = 0x7f0d00ec;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_face_round_close_normal = 0x7f0d00ed;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_face_round_open_checked = 0x7f0d00ee;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_face_round_open_normal = 0x7f0d00ef;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_face_shape_close_normal = 0x7f0d00f0;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_face_shape_open_normal = 0x7f0d00f1;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_face_short_close_checked = 0x7f0d00f2;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_face_short_close_normal = 0x7f0d00f3;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_face_short_open_checked = 0x7f0d00f4;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_face_short_open_normal = 0x7f0d00f5;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_face_v_close_checked = 0x7f0d00f6;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_face_v_close_normal = 0x7f0d00f7;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_face_v_open_checked = 0x7f0d00f8;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_face_v_open_normal = 0x7f0d00f9;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_forehead_close_checked = 0x7f0d00fa;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_forehead_close_normal = 0x7f0d00fb;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_forehead_open_checked = 0x7f0d00fc;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_forehead_open_normal = 0x7f0d00fd;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_lower_jaw_close_checked = 0x7f0d00fe;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_lower_jaw_close_normal = 0x7f0d00ff;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_lower_jaw_open_checked = 0x7f0d0100;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_lower_jaw_open_normal = 0x7f0d0101;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_mouth_bones_close_normal = 0x7f0d0102;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_mouth_close_checked = 0x7f0d0103;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_mouth_open_checked = 0x7f0d0104;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_mouth_open_normal = 0x7f0d0105;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_open_eyes_close_checked = 0x7f0d0106;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_open_eyes_close_normal = 0x7f0d0107;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_open_eyes_open_checked = 0x7f0d0108;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_open_eyes_open_normal = 0x7f0d0109;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_proboscis_close_checked = 0x7f0d010a;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_proboscis_close_normal = 0x7f0d010b;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_proboscis_open_checked = 0x7f0d010c;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_proboscis_open_normal = 0x7f0d010d;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_red_close_checked = 0x7f0d010e;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_red_close_normal = 0x7f0d010f;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_red_open_checked = 0x7f0d0110;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_red_open_normal = 0x7f0d0111;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_round_eye_level_close_checked = 0x7f0d0112;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_round_eye_level_close_normal = 0x7f0d0113;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_round_eye_level_open_checked = 0x7f0d0114;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_round_eye_level_open_normal = 0x7f0d0115;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_sharpen_close_checked = 0x7f0d0116;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_sharpen_close_normal = 0x7f0d0117;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_sharpen_open_checked = 0x7f0d0118;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_sharpen_open_normal = 0x7f0d0119;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_shrinking_close_checked = 0x7f0d011a;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_shrinking_close_normal = 0x7f0d011b;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_shrinking_open_checked = 0x7f0d011c;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_shrinking_open_normal = 0x7f0d011d;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_smile_close_checked = 0x7f0d011e;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_smile_close_normal = 0x7f0d011f;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_smile_open_checked = 0x7f0d0120;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_smile_open_normal = 0x7f0d0121;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_style_none_checked = 0x7f0d0122;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_style_none_normal = 0x7f0d0123;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_teeth_close_checked = 0x7f0d0124;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_teeth_close_normal = 0x7f0d0125;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_teeth_open_checked = 0x7f0d0126;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_teeth_open_normal = 0x7f0d0127;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_thin_nose_close_checked = 0x7f0d0128;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_thin_nose_close_normal = 0x7f0d0129;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_thin_nose_open_checked = 0x7f0d012a;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_thin_nose_open_normal = 0x7f0d012b;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_wrinkle_close_checked = 0x7f0d012c;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_wrinkle_close_normal = 0x7f0d012d;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_wrinkle_open_checked = 0x7f0d012e;
  /** Mipmap resource ID. */
  public static final int icon_beauty_box_wrinkle_open_normal = 0x7f0d012f;
  /** Mipmap resource ID. */
  public static final int icon_beauty_face_contrast = 0x7f0d0130;
  /** Mipmap resource ID. */
  public static final int icon_beauty_filter_bailiang_1 = 0x7f0d0131;
  /** Mipmap resource ID. */
  public static final int icon_beauty_filter_bailiang_2 = 0x7f0d0132;
  /** Mipmap resource ID. */
  public static final int icon_beauty_filter_bailiang_3 = 0x7f0d0133;
  /** Mipmap resource ID. */
  public static final int icon_beauty_filter_bailiang_4 = 0x7f0d0134;
  /** Mipmap resource ID. */
  public static final int icon_beauty_filter_bailiang_5 = 0x7f0d0135;
  /** Mipmap resource ID. */
  public static final int icon_beauty_filter_bailiang_6 = 0x7f0d0136;
  /** Mipmap resource ID. */
  public static final int icon_beauty_filter_bailiang_7 = 0x7f0d0137;
  /** Mipmap resource ID. */
  public static final int icon_beauty_filter_cancel = 0x7f0d0138;
  /** Mipmap resource ID. */
  public static final int icon_beauty_filter_fennen_1 = 0x7f0d0139;
  /** Mipmap resource ID. */
  public static final int icon_beauty_filter_fennen_2 = 0x7f0d013a;
  /** Mipmap resource ID. */
  public static final int icon_beauty_filter_fennen_3 = 0x7f0d013b;
  /** Mipmap resource ID. */
  public static final int icon_beauty_filter_fennen_5 = 0x7f0d013c;
  /** Mipmap resource ID. */
  public static final int icon_beauty_filter_fennen_6 = 0x7f0d013d;
  /** Mipmap resource ID. */
  public static final int icon_beauty_filter_fennen_7 = 0x7f0d013e;
  /** Mipmap resource ID. */
  public static final int icon_beauty_filter_fennen_8 = 0x7f0d013f;
  /** Mipmap resource ID. */
  public static final int icon_beauty_filter_gexing_1 = 0x7f0d0140;
  /** Mipmap resource ID. */
  public static final int icon_beauty_filter_gexing_10 = 0x7f0d0141;
  /** Mipmap resource ID. */
  public static final int icon_beauty_filter_gexing_11 = 0x7f0d0142;
  /** Mipmap resource ID. */
  public static final int icon_beauty_filter_gexing_2 = 0x7f0d0143;
  /** Mipmap resource ID. */
  public static final int icon_beauty_filter_gexing_3 = 0x7f0d0144;
  /** Mipmap resource ID. */
  public static final int icon_beauty_filter_gexing_4 = 0x7f0d0145;
  /** Mipmap resource ID. */
  public static final int icon_beauty_filter_gexing_5 = 0x7f0d0146;
  /** Mipmap resource ID. */
  public static final int icon_beauty_filter_gexing_7 = 0x7f0d0147;
  /** Mipmap resource ID. */
  public static final int icon_beauty_filter_heibai_1 = 0x7f0d0148;
  /** Mipmap resource ID. */
  public static final int icon_beauty_filter_heibai_2 = 0x7f0d0149;
  /** Mipmap resource ID. */
  public static final int icon_beauty_filter_heibai_3 = 0x7f0d014a;
  /** Mipmap resource ID. */
  public static final int icon_beauty_filter_heibai_4 = 0x7f0d014b;
  /** Mipmap resource ID. */
  public static final int icon_beauty_filter_lengsediao_1 = 0x7f0d014c;
  /** Mipmap resource ID. */
  public static final int icon_beauty_filter_lengsediao_11 = 0x7f0d014d;
  /** Mipmap resource ID. */
  public static final int icon_beauty_filter_lengsediao_2 = 0x7f0d014e;
  /** Mipmap resource ID. */
  public static final int icon_beauty_filter_lengsediao_3 = 0x7f0d014f;
  /** Mipmap resource ID. */
  public static final int icon_beauty_filter_lengsediao_4 = 0x7f0d0150;
  /** Mipmap resource ID. */
  public static final int icon_beauty_filter_lengsediao_7 = 0x7f0d0151;
  /** Mipmap resource ID. */
  public static final int icon_beauty_filter_lengsediao_8 = 0x7f0d0152;
  /** Mipmap resource ID. */
  public static final int icon_beauty_filter_natural_1 = 0x7f0d0153;
  /** Mipmap resource ID. */
  public static final int icon_beauty_filter_natural_2 = 0x7f0d0154;
  /** Mipmap resource ID. */
  public static final int icon_beauty_filter_natural_3 = 0x7f0d0155;
  /** Mipmap resource ID. */
  public static final int icon_beauty_filter_natural_4 = 0x7f0d0156;
  /** Mipmap resource ID. */
  public static final int icon_beauty_filter_natural_5 = 0x7f0d0157;
  /** Mipmap resource ID. */
  public static final int icon_beauty_filter_natural_6 = 0x7f0d0158;
  /** Mipmap resource ID. */
  public static final int icon_beauty_filter_natural_7 = 0x7f0d0159;
  /** Mipmap resource ID. */
  public static final int icon_beauty_filter_natural_8 = 0x7f0d015a;
  /** Mipmap resource ID. */
  public static final int icon_beauty_filter_nuansediao_1 = 0x7f0d015b;
  /** Mipmap resource ID. */
  public static final int icon_beauty_filter_nuansediao_2 = 0x7f0d015c;
  /** Mipmap resource ID. */
  public static final int icon_beauty_filter_peach_1 = 0x7f0d015d;
  /** Mipmap resource ID. */
  public static final int icon_beauty_filter_peach_2 = 0x7f0d015e;
  /** Mipmap resource ID. */
  public static final int icon_beauty_filter_peach_3 = 0x7f0d015f;
  /** Mipmap resource ID. */
  public static final int icon_beauty_filter_peach_4 = 0x7f0d0160;
  /** Mipmap resource ID. */
  public static final int icon_beauty_filter_peach_5 = 0x7f0d0161;
  /** Mipmap resource ID. */
  public static final int icon_beauty_filter_peach_6 = 0x7f0d0162;
  /** Mipmap resource ID. */
  public static final int icon_beauty_filter_peach_7 = 0x7f0d0163;
  /** Mipmap resource ID. */
  public static final int icon_beauty_filter_peach_8 = 0x7f0d0164;
  /** Mipmap resource ID. */
  public static final int icon_beauty_filter_texture_gray_1 = 0x7f0d0165;
  /** Mipmap resource ID. */
  public static final int icon_beauty_filter_texture_gray_2 = 0x7f0d0166;
  /** Mipmap resource ID. */
  public static final int icon_beauty_filter_texture_gray_3 = 0x7f0d0167;
  /** Mipmap resource ID. */
  public static final int icon_beauty_filter_texture_gray_4 = 0x7f0d0168;
  /** Mipmap resource ID. */
  public static final int icon_beauty_filter_texture_gray_5 = 0x7f0d0169;
  /** Mipmap resource ID. */
  public static final int icon_beauty_filter_texture_gray_6 = 0x7f0d016a;
  /** Mipmap resource ID. */
  public static final int icon_beauty_filter_texture_gray_7 = 0x7f0d016b;
  /** Mipmap resource ID. */
  public static final int icon_beauty_filter_texture_gray_8 = 0x7f0d016c;
  /** Mipmap resource ID. */
  public static final int icon_beauty_filter_xiaoqingxin_1 = 0x7f0d016d;
  /** Mipmap resource ID. */
  public static final int icon_beauty_filter_xiaoqingxin_3 = 0x7f0d016e;
  /** Mipmap resource ID. */
  public static final int icon_beauty_filter_xiaoqingxin_4 = 0x7f0d016f;
  /** Mipmap resource ID. */
  public static final int icon_beauty_filter_xiaoqingxin_6 = 0x7f0d0170;
  /** Mipmap resource ID. */
  public static final int icon_control_none = 0x7f0d0171;
  /** Mipmap resource ID. */
  public static final int icon_control_recover = 0x7f0d0172;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_black = 0x7f0d0173;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_blush_01 = 0x7f0d0174;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_blush_02 = 0x7f0d0175;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_blush_03 = 0x7f0d0176;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_blush_04 = 0x7f0d0177;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_blush_05 = 0x7f0d0178;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_blush_06 = 0x7f0d0179;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_blush_07 = 0x7f0d017a;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_blush_08 = 0x7f0d017b;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_blush_09 = 0x7f0d017c;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_blush_10 = 0x7f0d017d;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_blush_11 = 0x7f0d017e;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_blush_12 = 0x7f0d017f;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_blush_13 = 0x7f0d0180;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_blush_14 = 0x7f0d0181;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_blush_15 = 0x7f0d0182;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_blush_16 = 0x7f0d0183;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_blush_17 = 0x7f0d0184;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_blush_18 = 0x7f0d0185;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_blush_19 = 0x7f0d0186;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_blush_20 = 0x7f0d0187;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_blush_21 = 0x7f0d0188;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_blush_22 = 0x7f0d0189;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_blush_23 = 0x7f0d018a;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_blush_24 = 0x7f0d018b;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_boyfriend = 0x7f0d018c;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_brocade_carp = 0x7f0d018d;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_classical = 0x7f0d018e;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_clear = 0x7f0d018f;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_cream = 0x7f0d0190;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_eyebrow_01 = 0x7f0d0191;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_eyebrow_02 = 0x7f0d0192;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_eyebrow_03 = 0x7f0d0193;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_eyebrow_04 = 0x7f0d0194;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_eyebrow_05 = 0x7f0d0195;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_eyebrow_06 = 0x7f0d0196;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_eyebrow_07 = 0x7f0d0197;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_eyebrow_08 = 0x7f0d0198;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_eyebrow_09 = 0x7f0d0199;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_eyebrow_10 = 0x7f0d019a;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_eyebrow_11 = 0x7f0d019b;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_eyebrow_12 = 0x7f0d019c;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_eyebrow_13 = 0x7f0d019d;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_eyebrow_14 = 0x7f0d019e;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_eyebrow_15 = 0x7f0d019f;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_eyebrow_16 = 0x7f0d01a0;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_eyebrow_17 = 0x7f0d01a1;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_eyebrow_18 = 0x7f0d01a2;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_eyebrow_19 = 0x7f0d01a3;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_eyelash_01 = 0x7f0d01a4;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_eyelash_02 = 0x7f0d01a5;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_eyelash_03 = 0x7f0d01a6;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_eyelash_04 = 0x7f0d01a7;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_eyelash_05 = 0x7f0d01a8;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_eyelash_06 = 0x7f0d01a9;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_eyelash_07 = 0x7f0d01aa;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_eyelash_08 = 0x7f0d01ab;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_eyeliner_01 = 0x7f0d01ac;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_eyeliner_02 = 0x7f0d01ad;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_eyeliner_03 = 0x7f0d01ae;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_eyeliner_04 = 0x7f0d01af;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_eyeliner_05 = 0x7f0d01b0;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_eyeliner_06 = 0x7f0d01b1;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_eyeliner_07 = 0x7f0d01b2;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_eyeliner_08 = 0x7f0d01b3;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_eyepupil_01 = 0x7f0d01b4;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_eyepupil_02 = 0x7f0d01b5;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_eyepupil_03 = 0x7f0d01b6;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_eyepupil_04 = 0x7f0d01b7;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_eyepupil_05 = 0x7f0d01b8;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_eyepupil_06 = 0x7f0d01b9;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_eyepupil_07 = 0x7f0d01ba;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_eyepupil_08 = 0x7f0d01bb;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_eyepupil_09 = 0x7f0d01bc;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_eyeshadow_01 = 0x7f0d01bd;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_eyeshadow_02 = 0x7f0d01be;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_eyeshadow_03 = 0x7f0d01bf;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_eyeshadow_04 = 0x7f0d01c0;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_eyeshadow_05 = 0x7f0d01c1;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_eyeshadow_06 = 0x7f0d01c2;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_eyeshadow_07 = 0x7f0d01c3;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_eyeshadow_08 = 0x7f0d01c4;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_eyeshadow_09 = 0x7f0d01c5;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_eyeshadow_10 = 0x7f0d01c6;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_eyeshadow_11 = 0x7f0d01c7;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_eyeshadow_12 = 0x7f0d01c8;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_eyeshadow_13 = 0x7f0d01c9;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_eyeshadow_14 = 0x7f0d01ca;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_eyeshadow_15 = 0x7f0d01cb;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_eyeshadow_16 = 0x7f0d01cc;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_eyeshadow_17 = 0x7f0d01cd;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_eyeshadow_18 = 0x7f0d01ce;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_eyeshadow_19 = 0x7f0d01cf;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_eyeshadow_20 = 0x7f0d01d0;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_eyeshadow_21 = 0x7f0d01d1;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_eyeshadow_22 = 0x7f0d01d2;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_grapefruit = 0x7f0d01d3;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_lip_01 = 0x7f0d01d4;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_lip_02 = 0x7f0d01d5;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_lip_03 = 0x7f0d01d6;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_lip_10 = 0x7f0d01d7;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_lip_12 = 0x7f0d01d8;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_lip_13 = 0x7f0d01d9;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_lip_14 = 0x7f0d01da;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_lip_15 = 0x7f0d01db;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_lip_16 = 0x7f0d01dc;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_lip_17 = 0x7f0d01dd;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_lip_18 = 0x7f0d01de;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_lip_19 = 0x7f0d01df;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_lip_20 = 0x7f0d01e0;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_lip_21 = 0x7f0d01e1;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_lip_22 = 0x7f0d01e2;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_maple_leaves = 0x7f0d01e3;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_peachblossom = 0x7f0d01e4;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_plum = 0x7f0d01e5;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_punk = 0x7f0d01e6;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_red_tea = 0x7f0d01e7;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_tipsy = 0x7f0d01e8;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_winter = 0x7f0d01e9;
  /** Mipmap resource ID. */
  public static final int icon_light_makeup_world_weariness = 0x7f0d01ea;
  /** Mipmap resource ID. */
  public static final int image_auth_error = 0x7f0d01eb;
  /** Mipmap resource ID. */
  public static final int image_auth_none = 0x7f0d01ec;
  /** Mipmap resource ID. */
  public static final int image_auth_reject = 0x7f0d01ed;
  /** Mipmap resource ID. */
  public static final int image_authing = 0x7f0d01ee;
  /** Mipmap resource ID. */
  public static final int image_base_info_empty = 0x7f0d01ef;
  /** Mipmap resource ID. */
  public static final int image_dlg_first_recharge = 0x7f0d01f0;
  /** Mipmap resource ID. */
  public static final int image_friend_sign_empty = 0x7f0d01f1;
  /** Mipmap resource ID. */
  public static final int image_gift_flower_and_moon = 0x7f0d01f2;
  /** Mipmap resource ID. */
  public static final int image_hobby_empty = 0x7f0d01f3;
  /** Mipmap resource ID. */
  public static final int img_sign_title = 0x7f0d01f4;
  /** Mipmap resource ID. */
  public static final int qrcode_default_grid_scan_line = 0x7f0d01f5;
  /** Mipmap resource ID. */
  public static final int qrcode_default_scan_line = 0x7f0d01f6;
  /** Mipmap resource ID. */
  public static final int real_person_hint1 = 0x7f0d01f7;
  /** Mipmap resource ID. */
  public static final int real_person_hint2 = 0x7f0d01f8;
  /** Mipmap resource ID. */
  public static final int real_person_hint3 = 0x7f0d01f9;
  /** Mipmap resource ID. */
  public static final int real_person_identification_face = 0x7f0d01fa;
  /** Mipmap resource ID. */
  public static final int release_btn_addto = 0x7f0d01fb;
  /** Mipmap resource ID. */
  public static final int toyger_title_bar_cancel = 0x7f0d01fc;
  /** Mipmap resource ID. */
  public static final int zface_circle_bg = 0x7f0d01fd;
}
