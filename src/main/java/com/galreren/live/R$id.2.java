package com.galreren.live;

/**
 * Holds the int ids for the app's views, one public static final field per name. Each value
 * follows the Android resource id layout 0xPPTTEEEE: a package byte, a type byte, then a 16-bit
 * entry. For example, 0x7f090506 splits into package 0x7f, type 0x09 and entry 0x0506. Every
 * initialized field here starts with 0x7f09, so all of them share one package and type and differ
 * only in the entry.
 */
public final class R$id {
    // Assigned elsewhere in this class.
    public static final int item_rl_item;
    /**
     * Like item_rl_item above, the fields down to jcv_video_player have no initializer, so they
     * are not compile-time constants. Callers read them from this class at run time, the compiler
     * never inlines them, and they cannot be used as switch case labels. Code that branches on
     * these view ids has to compare them with if/else.
     */
    public static final int ivAccountConfirmStatus;
    public static final int ivAgreement;
    public static final int ivAwardIcon;
    public static final int ivCloakingStatus;
    public static final int ivRecommendStatus;
    public static final int iv_accost_sel;
    public static final int iv_auth_none;
    public static final int iv_auth_status;
    public static final int iv_back;
    public static final int iv_bottom_shade;
    public static final int iv_close;
    /**
     * The numbered groups in this block, such as iv_delete1 to iv_delete5, have no values in their
     * declarations. Their order here therefore says nothing about how their numbers relate.
     */
    public static final int iv_delete1;
    public static final int iv_delete2;
    public static final int iv_delete3;
    public static final int iv_delete4;
    public static final int iv_delete5;
    /**
     * iv_dice_1 to iv_dice_6 are not the same fields as iv_dice1 to iv_dice6 further down. A view
     * found with one set is not found with the other.
     */
    public static final int iv_dice_1;
    public static final int iv_dice_2;
    public static final int iv_dice_3;
    public static final int iv_dice_4;
    public static final int iv_dice_5;
    public static final int iv_dice_6;
    public static final int iv_dice_game_arrow;
    public static final int iv_dice_game_gifID;
    public static final int iv_dlg_close;
    public static final int iv_dynamic_cover;
    public static final int iv_dynamic_like;
    public static final int iv_dynamic_pic;
    public static final int iv_edit;
    public static final int iv_live_record;
    public static final int iv_live_room_video_play;
    public static final int iv_main_head;
    public static final int iv_msg_status;
    public static final int iv_person_auth;
    public static final int iv_quick_icon;
    public static final int iv_sex;
    public static final int iv_sign_award;
    public static final int iv_sign_close;
    public static final int iv_today_accost;
    public static final int iv_top_back;
    public static final int iv_union_search;
    public static final int iv_user_cover;
    /**
     * iv_user_head and iv_user_head1 to iv_user_head5 are six distinct ids. iv_user_head is not an
     * alias for the first of the numbered ones.
     */
    public static final int iv_user_head;
    public static final int iv_user_head1;
    public static final int iv_user_head2;
    public static final int iv_user_head3;
    public static final int iv_user_head4;
    public static final int iv_user_head5;
    public static final int iv_video_play;
    public static final int jcv_video_player;
    /**
     * From this field on, every id has a constant initializer, which makes it a compile-time
     * constant. javac copies the value into each class that uses it, and the field may appear as a
     * switch case label. A changed value therefore reaches only those callers that are compiled
     * again against this class.
     */
    public static final int item_chat_briefing_qdv_head = 0x7f090506;
    public static final int item_choose_gift_iv = 0x7f090507;
    public static final int item_choose_gift_name = 0x7f090508;
    public static final int item_comment_iv_avatar = 0x7f090509;
    public static final int item_comment_tv_content = 0x7f09050a;
    public static final int item_comment_tv_name = 0x7f09050b;
    public static final int item_comment_tv_time = 0x7f09050c;
    public static final int item_daily_task_complete_tv = 0x7f09050d;
    public static final int item_daily_task_iv = 0x7f09050e;
    public static final int item_daily_task_receive_iv = 0x7f09050f;
    public static final int item_daily_task_rewardNum_tv = 0x7f090510;
    public static final int item_daily_task_title_tv = 0x7f090511;
    public static final int item_daily_task_unComplete_tv = 0x7f090512;
    public static final int item_echat_beauty_filter_iv = 0x7f090513;
    public static final int item_echat_beauty_filter_name_tv = 0x7f090514;
    public static final int item_guard_ranking_diamond_tv = 0x7f090515;
    public static final int item_guard_ranking_grade_tv = 0x7f090516;
    public static final int item_guard_ranking_head_iv = 0x7f090517;
    public static final int item_guard_ranking_name_tv = 0x7f090518;
    public static final int item_guard_ranking_number_tv = 0x7f090519;
    public static final int item_guards_head_iv = 0x7f09051a;
    public static final int item_interaction_content_tv = 0x7f09051b;
    public static final int item_interaction_head_iv = 0x7f09051c;
    public static final int item_interaction_iv = 0x7f09051d;
    public static final int item_interaction_ll = 0x7f09051e;
    public static final int item_interaction_name_tv = 0x7f09051f;
    public static final int item_interaction_time_tv = 0x7f090520;
    public static final int item_left = 0x7f090521;
    public static final int item_live_interaction_tv = 0x7f090522;
    public static final int item_live_room_attention_msg_tv = 0x7f090523;
    public static final int item_live_room_giftRanking_iv = 0x7f090524;
    public static final int item_live_room_giftRanking_tv = 0x7f090525;
    public static final int item_live_room_gift_count_tv = 0x7f090526;
    public static final int item_live_room_gift_iv = 0x7f090527;
    public static final int item_live_room_gift_main_rel = 0x7f090528;
    public static final int item_live_room_gift_mask = 0x7f090529;
    public static final int item_live_room_gift_progressbar = 0x7f09052a;
    public static final int item_live_room_gift_tag_iv = 0x7f09052b;
    public static final int item_live_user_msg_multiContent_tv = 0x7f09052c;
    public static final int item_load_more_recycleview_imv = 0x7f09052d;
    public static final int item_load_more_recycleview_tv = 0x7f09052e;
    public static final int item_m_integral_earn_tv = 0x7f09052f;
    public static final int item_m_integral_time_tv = 0x7f090530;
    public static final int item_m_integral_title_tv = 0x7f090531;
    public static final int item_mine_getgift_cover = 0x7f090532;
    public static final int item_mine_getgift_time = 0x7f090533;
    public static final int item_mine_getgift_title = 0x7f090534;
    public static final int item_mine_gif_btn_use = 0x7f090535;
    public static final int item_mine_gif_time = 0x7f090536;
    public static final int item_mine_gift_title = 0x7f090537;
    public static final int item_mine_mount_iv = 0x7f090538;
    public static final int item_mine_mount_name_tv = 0x7f090539;
    public static final int item_mine_mount_switch_btn = 0x7f09053a;
    public static final int item_mine_mount_switch_tv = 0x7f09053b;
    public static final int item_mine_mount_time_tv = 0x7f09053c;
    public static final int item_mine_props_num = 0x7f09053d;
    public static final int item_mine_props_pic = 0x7f09053e;
    public static final int item_mine_props_status = 0x7f09053f;
    public static final int item_mine_props_time = 0x7f090540;
    public static final int item_mine_props_title = 0x7f090541;
    public static final int item_mine_props_use = 0x7f090542;
    public static final int item_msg_banner_iv = 0x7f090543;
    public static final int item_msg_content_tv = 0x7f090544;
    public static final int item_msg_head_iv = 0x7f090545;
    public static final int item_msg_time_tv = 0x7f090546;
    public static final int item_msg_title_tv = 0x7f090547;
    public static final int item_my_attention_border_iv = 0x7f090548;
    public static final int item_my_attention_cover_iv = 0x7f090549;
    public static final int item_my_attention_live_iv = 0x7f09054a;
    public static final int item_my_attention_name_tv = 0x7f09054b;
    public static final int item_my_fans_attention_tv = 0x7f09054c;
    public static final int item_my_fans_content_tv = 0x7f09054d;
    public static final int item_my_fans_head_fl = 0x7f09054e;
    public static final int item_my_fans_head_iv = 0x7f09054f;
    public static final int item_my_fans_live_numeral_tv = 0x7f090550;
    public static final int item_my_fans_lv_iv = 0x7f090551;
    public static final int item_my_fans_name_tv = 0x7f090552;
    public static final int item_my_fans_sex_iv = 0x7f090553;
    public static final int item_my_guard_grade_tv = 0x7f090554;
    public static final int item_my_guard_head_iv = 0x7f090555;
    public static final int item_my_guard_living_tv = 0x7f090556;
    public static final int item_my_guard_name_tv = 0x7f090557;
    public static final int item_my_guard_sex_iv = 0x7f090558;
    public static final int item_my_guard_time_tv = 0x7f090559;
    public static final int item_my_letter_content_tv = 0x7f09055a;
    public static final int item_my_letter_head_iv = 0x7f09055b;
    public static final int item_my_letter_time_tv = 0x7f09055c;
    public static final int item_my_letter_tip_tv = 0x7f09055d;
    public static final int item_my_letter_title_tv = 0x7f09055e;
    public static final int item_my_live_details_duration_tv = 0x7f09055f;
    public static final int item_my_live_details_time_period_tv = 0x7f090560;
    public static final int item_my_live_details_time_tv = 0x7f090561;
    public static final int item_nine_img_grid_1 = 0x7f090562;
    public static final int item_pic_delete = 0x7f090563;
    public static final int item_pic_iv = 0x7f090564;
    public static final int item_pk_rank_avatar = 0x7f090565;
    public static final int item_pk_rank_list_index = 0x7f090566;
    public static final int item_pk_rank_list_nickname = 0x7f090567;
    public static final int item_pk_rank_list_seatView = 0x7f090568;
    public static final int item_pk_rank_list_send = 0x7f090569;
    public static final int item_pk_rank_tv = 0x7f09056a;
    /**
     * These names count from 0 (reward0 to reward2, selection0 to selection2), while most numbered
     * ids in this class start at 1, such as iv_dice1 or iv_user_head1. A loop that builds or
     * indexes these names must use the base of its own group.
     */
    public static final int item_pk_reward0_iv = 0x7f09056b;
    public static final int item_pk_reward1_iv = 0x7f09056c;
    public static final int item_pk_reward2_iv = 0x7f09056d;
    public static final int item_pk_selection0_iv = 0x7f09056e;
    public static final int item_pk_selection1_iv = 0x7f09056f;
    public static final int item_pk_selection2_iv = 0x7f090570;
    public static final int item_pk_selection_head_iv = 0x7f090571;
    public static final int item_pk_selection_lv_tv = 0x7f090572;
    public static final int item_pk_selection_name_tv = 0x7f090573;
    public static final int item_pk_selection_start_btn = 0x7f090574;
    public static final int item_play_reward_checked_bg = 0x7f090575;
    public static final int item_play_reward_gift_iv = 0x7f090576;
    public static final int item_play_reward_name_tv = 0x7f090577;
    public static final int item_play_reward_price_tv = 0x7f090578;
    public static final int item_ranking_diamond_iv = 0x7f090579;
    public static final int item_ranking_diamond_tv = 0x7f09057a;
    public static final int item_ranking_grade_tv = 0x7f09057b;
    public static final int item_ranking_head_iv = 0x7f09057c;
    public static final int item_ranking_liveing = 0x7f09057d;
    public static final int item_ranking_liveing1 = 0x7f09057e;
    public static final int item_ranking_liveing2 = 0x7f09057f;
    public static final int item_ranking_liveing3 = 0x7f090580;
    public static final int item_ranking_name_tv = 0x7f090581;
    public static final int item_ranking_number_tv = 0x7f090582;
    public static final int item_ranking_sex_iv = 0x7f090583;
    public static final int item_receive_gift_charm_tv = 0x7f090584;
    public static final int item_receive_gift_name_tv = 0x7f090585;
    /**
     * The value jumps from 0x7f090585 to 0x7f090587 here, so a field's id is not always its
     * neighbour's plus one. Look ids up by name rather than computing them from an offset.
     */
    public static final int item_search_attention_tv = 0x7f090587;
    public static final int item_search_head_iv = 0x7f090588;
    public static final int item_search_id_tv = 0x7f090589;
    public static final int item_search_name_tv = 0x7f09058a;
    public static final int item_setting_notification_content_iv = 0x7f09058b;
    public static final int item_setting_notification_content_tv = 0x7f09058c;
    public static final int item_setting_notification_ll = 0x7f09058d;
    public static final int item_setting_notification_time_tv = 0x7f09058e;
    public static final int item_task_center_qdv_head = 0x7f09058f;
    public static final int item_task_center_tv_btn = 0x7f090590;
    public static final int item_task_center_tv_describe = 0x7f090591;
    public static final int item_touch_helper_previous_elevation = 0x7f090592;
    public static final int item_user_game_history_iv = 0x7f090593;
    public static final int item_user_game_history_name_tv = 0x7f090594;
    public static final int item_vip_package_day_tv = 0x7f090595;
    public static final int item_vip_package_money_tv = 0x7f090596;
    public static final int item_vip_package_type_tv = 0x7f090597;
    public static final int item_vip_pay_type_cbx = 0x7f090598;
    public static final int item_vip_pay_type_name_iv = 0x7f090599;
    public static final int item_vip_pay_type_name_tv = 0x7f09059a;
    public static final int item_wish_add_cover = 0x7f09059b;
    public static final int item_wish_add_name = 0x7f09059c;
    public static final int item_wish_add_num = 0x7f09059d;
    public static final int item_wish_avatars = 0x7f09059e;
    public static final int item_wish_cover = 0x7f09059f;
    public static final int item_wish_del = 0x7f0905a0;
    public static final int item_wish_finish = 0x7f0905a1;
    public static final int item_wish_name = 0x7f0905a2;
    public static final int item_wish_op_tv = 0x7f0905a3;
    public static final int item_wish_pic_iv = 0x7f0905a4;
    public static final int item_wish_progress = 0x7f0905a5;
    public static final int item_wish_progress_tv = 0x7f0905a6;
    public static final int item_wish_return = 0x7f0905a7;
    public static final int item_wish_title = 0x7f0905a8;
    public static final int item_wish_total = 0x7f0905a9;
    public static final int iv = 0x7f0905aa;
    /**
     * ivAvatar (0x7f0905ad) and iv_avatar (0x7f0905cc) are two fields with different values, so
     * one cannot stand in for the other.
     */
    public static final int ivAvatar = 0x7f0905ad;
    public static final int ivBg = 0x7f0905af;
    public static final int ivCheck = 0x7f0905b0;
    /**
     * ivClose, iv_close, iv_dlg_close, ivCloseIcon and ivCloseView are all distinct ids.
     * Camel-case and underscore spellings of a similar name never refer to the same view.
     */
    public static final int ivClose = 0x7f0905b2;
    public static final int ivCloseIcon = 0x7f0905b3;
    public static final int ivCloseLuckyBag = 0x7f0905b4;
    public static final int ivCloseRealAuth = 0x7f0905b5;
    public static final int ivCloseView = 0x7f0905b6;
    public static final int ivFirstRecharge = 0x7f0905b7;
    public static final int ivIntimacyValueBg = 0x7f0905b8;
    public static final int ivMedal = 0x7f0905b9;
    public static final int ivRecharge = 0x7f0905ba;
    public static final int ivRechargeClose = 0x7f0905bb;
    public static final int ivRecordAgain = 0x7f0905bd;
    public static final int ivRecordSave = 0x7f0905be;
    public static final int ivRecordStatus = 0x7f0905bf;
    public static final int ivSeeStatus = 0x7f0905c0;
    public static final int ivSelect = 0x7f0905c1;
    public static final int iv_add_video = 0x7f0905c3;
    public static final int iv_added_agreeement = 0x7f0905c4;
    public static final int iv_address_active = 0x7f0905c5;
    public static final int iv_alipay_arrow = 0x7f0905c6;
    public static final int iv_alpha = 0x7f0905c7;
    public static final int iv_attention = 0x7f0905c8;
    public static final int iv_attention_empty = 0x7f0905c9;
    public static final int iv_avatar = 0x7f0905cc;
    public static final int iv_back_del = 0x7f0905ce;
    public static final int iv_back_take = 0x7f0905cf;
    public static final int iv_battery = 0x7f0905d0;
    public static final int iv_bean = 0x7f0905d1;
    public static final int iv_bean_tag = 0x7f0905d2;
    public static final int iv_beauty_recover = 0x7f0905d3;
    public static final int iv_bg_charm = 0x7f0905d4;
    public static final int iv_bg_wealth = 0x7f0905d5;
    public static final int iv_chat = 0x7f0905d7;
    public static final int iv_common_image = 0x7f0905d9;
    public static final int iv_community_item_delete = 0x7f0905da;
    public static final int iv_compare = 0x7f0905db;
    public static final int iv_confirm_password_visible = 0x7f0905dc;
    public static final int iv_control = 0x7f0905dd;
    public static final int iv_conversation_active = 0x7f0905de;
    public static final int iv_conversation_auth_person = 0x7f0905df;
    public static final int iv_conversation_custom_service = 0x7f0905e0;
    public static final int iv_cover = 0x7f0905e1;
    public static final int iv_current_arrow = 0x7f0905e2;
    public static final int iv_delete_voice = 0x7f0905e8;
    /**
     * iv_dice1 through iv_dice6 are separate fields from iv_dice_1 through iv_dice_6 earlier, and
     * each name has its own id. Here the six values run without a break from 0x7f0905e9 to
     * 0x7f0905ee, a difference of 5. That run holds only for these values as written and says
     * nothing about the underscore group.
     */
    public static final int iv_dice1 = 0x7f0905e9;
    public static final int iv_dice2 = 0x7f0905ea;
    public static final int iv_dice3 = 0x7f0905eb;
    public static final int iv_dice4 = 0x7f0905ec;
    public static final int iv_dice5 = 0x7f0905ed;
    public static final int iv_dice6 = 0x7f0905ee;
    public static final int iv_dislike = 0x7f0905f7;
    public static final int iv_dlg_recharge = 0x7f0905f9;
    public static final int iv_dou_yin = 0x7f0905fa;
    public static final int iv_dynamic_comment = 0x7f0905fb;
    /**
     * Nine ids, from 0x7f0905fd through 0x7f090605, form one unbroken run. The entry rolls over
     * from 0x05ff to 0x0600 between cover3 and cover4, so cover9 is 0x7f0905fd + 8 = 0x7f090605.
     * iv_dynamic_cover, with no digit, is a different field that gets its value separately.
     */
    public static final int iv_dynamic_cover1 = 0x7f0905fd;
    public static final int iv_dynamic_cover2 = 0x7f0905fe;
    public static final int iv_dynamic_cover3 = 0x7f0905ff;
    public static final int iv_dynamic_cover4 = 0x7f090600;
    public static final int iv_dynamic_cover5 = 0x7f090601;
    public static final int iv_dynamic_cover6 = 0x7f090602;
    public static final int iv_dynamic_cover7 = 0x7f090603;
    public static final int iv_dynamic_cover8 = 0x7f090604;
    public static final int iv_dynamic_cover9 = 0x7f090605;
    public static final int iv_dynamic_day_line = 0x7f090606;
    public static final int iv_dynamic_more = 0x7f090608;
    public static final int iv_dynamic_share = 0x7f09060a;
    public static final int iv_family_image = 0x7f09060c;
    public static final int iv_gift = 0x7f09060d;
    public static final int iv_good_pic = 0x7f09060e;
    public static final int iv_gradient_color_bg = 0x7f09060f;
    public static final int iv_guard = 0x7f090610;
    public static final int iv_guard_image1 = 0x7f090611;
    public static final int iv_guard_image2 = 0x7f090612;
    public static final int iv_guard_image3 = 0x7f090613;
    public static final int iv_have_a_look = 0x7f090614;
    public static final int iv_head = 0x7f090615;
    public static final int iv_homepage_add_friend = 0x7f090616;
    public static final int iv_homepage_back = 0x7f090617;
    public static final int iv_homepage_edit = 0x7f090618;
    public static final int iv_homepage_more = 0x7f090619;
    public static final int iv_icon = 0x7f09061a;
    public static final int iv_id_log = 0x7f09061b;
    public static final int iv_item_community = 0x7f09061c;
    public static final int iv_item_community_banner = 0x7f09061d;
    public static final int iv_item_live_red_envelope_backpack = 0x7f09061e;
    public static final int iv_item_search_anchor_head = 0x7f09061f;
    public static final int iv_item_search_anchor_like = 0x7f090620;
    public static final int iv_item_search_live_cover = 0x7f090621;
    public static final int iv_item_shop_search_anchor = 0x7f090622;
    public static final int iv_item_shop_search_anchor_head = 0x7f090623;
    public static final int iv_item_signin_gift = 0x7f090624;
    public static final int iv_like = 0x7f090625;
    public static final int iv_line = 0x7f090626;
    public static final int iv_live_gift_bling_n = 0x7f090627;
    public static final int iv_live_gift_bling_p = 0x7f090628;
    public static final int iv_live_gift_castel_bg = 0x7f090629;
    /**
     * The eight walls are numbered 0 to 7 and have consecutive values 0x7f09062a to 0x7f090631.
     * The index base is 0, the same as the pk reward and selection groups.
     */
    public static final int iv_live_gift_castel_wall_0 = 0x7f09062a;
    public static final int iv_live_gift_castel_wall_1 = 0x7f09062b;
    public static final int iv_live_gift_castel_wall_2 = 0x7f09062c;
    public static final int iv_live_gift_castel_wall_3 = 0x7f09062d;
    public static final int iv_live_gift_castel_wall_4 = 0x7f09062e;
    public static final int iv_live_gift_castel_wall_5 = 0x7f09062f;
    public static final int iv_live_gift_castel_wall_6 = 0x7f090630;
    public static final int iv_live_gift_castel_wall_7 = 0x7f090631;
    public static final int iv_live_gift_clond = 0x7f090632;
    public static final int iv_live_gift_lambo_light = 0x7f090633;
    public static final int iv_live_gift_lambo_stop = 0x7f090634;
    public static final int iv_live_gift_plane_rainbow = 0x7f090635;
    public static final int iv_live_gift_rocket_fire = 0x7f090636;
    public static final int iv_live_gift_rocket_move = 0x7f090637;
    public static final int iv_live_gift_rocket_rocket = 0x7f090638;
    public static final int iv_live_gift_rocket_rota = 0x7f090639;
    public static final int iv_live_gift_super_back = 0x7f09063a;
    public static final int iv_live_gift_super_banana = 0x7f09063b;
    public static final int iv_live_gift_super_banana_bg = 0x7f09063c;
    public static final int iv_live_gift_super_monkey = 0x7f09063d;
    public static final int iv_live_gift_super_monkey_move = 0x7f09063e;
    public static final int iv_live_gift_super_shine1 = 0x7f09063f;
    public static final int iv_live_gift_super_shine2 = 0x7f090640;
    public static final int iv_live_red_envelope_backpack_return = 0x7f090642;
    public static final int iv_live_red_envelope_dialog_title = 0x7f090643;
    public static final int iv_live_red_envelope_fail_dialog_tip = 0x7f090644;
    public static final int iv_live_red_envelope_gift = 0x7f090645;
    public static final int iv_live_red_envelope_my_backpack = 0x7f090646;
    public static final int iv_live_red_envelope_success_dialog_title = 0x7f090647;
    public static final int iv_logo = 0x7f090649;
    public static final int iv_love_ring_sus = 0x7f09064a;
    public static final int iv_m_bean = 0x7f09064b;
    public static final int iv_medal = 0x7f09064d;
    public static final int iv_medal_head = 0x7f09064e;
    public static final int iv_medal_image1 = 0x7f09064f;
    public static final int iv_medal_image2 = 0x7f090650;
    public static final int iv_medal_image3 = 0x7f090651;
    public static final int iv_message_empty = 0x7f090652;
    public static final int iv_mine_edit = 0x7f090653;
    public static final int iv_mine_id = 0x7f090654;
    public static final int iv_money = 0x7f090655;
    public static final int iv_more = 0x7f090656;
    public static final int iv_more_info = 0x7f090657;
    public static final int iv_more_medal = 0x7f090658;
    public static final int iv_my_blessing_value = 0x7f09065a;
    public static final int iv_new_password_visible = 0x7f09065b;
    public static final int iv_object = 0x7f09065c;
    public static final int iv_object2 = 0x7f09065d;
    public static final int iv_off_sale = 0x7f09065e;
    public static final int iv_online_point = 0x7f09065f;
    public static final int iv_original_password_visible = 0x7f090660;
    public static final int iv_oval_spot = 0x7f090661;
    public static final int iv_password_more = 0x7f090662;
    public static final int iv_pay_type = 0x7f090663;
    public static final int iv_pay_type_check = 0x7f090664;
    public static final int iv_pay_type_item = 0x7f090665;
    public static final int iv_photo = 0x7f090667;
    public static final int iv_play = 0x7f090668;
    public static final int iv_portrait_del = 0x7f090669;
    public static final int iv_portrait_take = 0x7f09066a;
    public static final int iv_preview = 0x7f09066b;
    public static final int iv_qq = 0x7f09066c;
    public static final int iv_real_auth = 0x7f09066e;
    public static final int iv_real_head = 0x7f09066f;
    public static final int iv_real_hint1 = 0x7f090670;
    public static final int iv_real_hint2 = 0x7f090671;
    public static final int iv_real_hint3 = 0x7f090672;
    public static final int iv_real_love = 0x7f090673;
    public static final int iv_real_love_image1 = 0x7f090674;
    public static final int iv_real_love_image2 = 0x7f090675;
    public static final int iv_real_love_image3 = 0x7f090676;
    public static final int iv_red_envelope_countdown_light = 0x7f090677;
    public static final int iv_red_envelope_countdown_mouse = 0x7f090678;
    public static final int iv_refresh = 0x7f090679;
    public static final int iv_replay = 0x7f09067a;
    public static final int iv_reward = 0x7f09067b;
    public static final int iv_search_del_content = 0x7f09067c;
    public static final int iv_select = 0x7f09067d;
    public static final int iv_select_status = 0x7f09067e;
    public static final int iv_selected = 0x7f09067f;
    public static final int iv_sex_check = 0x7f090681;
    public static final int iv_sex_icon = 0x7f090682;
    public static final int iv_signin_close = 0x7f090685;
    public static final int iv_splash = 0x7f090686;
    public static final int iv_start = 0x7f090687;
    public static final int iv_tab_indicator = 0x7f090688;
    public static final int iv_take_back = 0x7f090689;
    public static final int iv_take_portrait = 0x7f09068a;
    public static final int iv_take_user = 0x7f09068b;
    public static final int iv_third = 0x7f09068c;
    public static final int iv_thumb = 0x7f09068d;
    public static final int iv_thumb_like = 0x7f09068e;
    public static final int iv_thump_comment = 0x7f09068f;
    public static final int iv_thump_head = 0x7f090690;
    public static final int iv_thump_rec_expanded = 0x7f090691;
    public static final int iv_thump_rec_head = 0x7f090692;
    public static final int iv_thump_share = 0x7f090693;
    public static final int iv_toast_icon = 0x7f090694;
    public static final int iv_toast_status = 0x7f090695;
    public static final int iv_top_area = 0x7f090697;
    public static final int iv_top_success = 0x7f090699;
    public static final int iv_user_del = 0x7f09069c;
    public static final int iv_user_take = 0x7f0906a3;
    public static final int iv_user_vip = 0x7f0906a4;
    public static final int iv_videoPause = 0x7f0906a5;
    public static final int iv_vip_status = 0x7f0906a7;
    public static final int iv_voice_anim = 0x7f0906a8;
    public static final int iv_voice_play_status = 0x7f0906a9;
    public static final int iv_wealth_or_charm_top = 0x7f0906aa;
    public static final int iv_welfare = 0x7f0906ab;
    public static final int iv_wx = 0x7f0906ac;
    public static final int jcameraview = 0x7f0906ad;
    public static final int join_type_bar = 0x7f0906af;
    public static final int jumpToEnd = 0x7f0906b0;
    public static final int jumpToStart = 0x7f0906b1;
    public static final int jz_fullscreen_id = 0x7f0906b2;
    public static final int jz_tiny_id = 0x7f0906b3;
    public static final int labelGroup = 0x7f0906b4;
    public static final int labeled = 0x7f0906b5;
}
