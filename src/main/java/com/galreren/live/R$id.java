/*
 * Holds one named int constant for each view id that layouts and code use, so callers write a name
 * such as R$id.btn_submit instead of a raw number. Every value lies between 2131296256
 * (0x7f090000) and 2131299889 (0x7f090e31), so all values share the upper half 0x7f09 and differ
 * only in their low 16 bits. Most fields have an initializer, written in decimal or in hex, and
 * are compile-time constants. A later group of blank finals gets its values from the static
 * initializer when the class is first initialized, and nothing changes after that. The private
 * constructor keeps other code from creating an instance.
 */
package com.galreren.live;

/** Application-wide resource ids (view ids). */
public final class R$id {
  /**
   * Lowest value in the class: 2131296256 is 0x7f090000, so its low 16 bits are 0. The low part of
   * any other id is its value minus 2131296256; for example, BOTTOM_END gives 1 and Backward gives
   * 3.
   */
  public static final int ALT=2131296256;
  /**
   * Every field with an initializer is a compile-time constant, so javac copies the number into
   * each class that reads it. If a value here changes, classes compiled against the old value keep
   * the old number until they are rebuilt.
   */
  public static final int BOTTOM_END=2131296257;
  public static final int BOTTOM_START=2131296258;
  /**
   * Backward (low part 3) comes after BOTTOM_START (2) because the names are ordered by raw
   * character code. 'O' is 0x4F and 'a' is 0x61, so at the same position an uppercase letter sorts
   * ahead of any lowercase one.
   */
  public static final int Backward=2131296259;
  public static final int BaseQuickAdapter_databinding_support=2131296260;
  public static final int BaseQuickAdapter_dragging_support=2131296261;
  public static final int BaseQuickAdapter_swiping_support=2131296262;
  public static final int BaseQuickAdapter_viewholder_support=2131296263;
  public static final int CTRL=2131296264;
  public static final int FUNCTION=2131296265;
  public static final int FixedBehind=2131296266;
  public static final int FixedFront=2131296267;
  public static final int Forward=2131296268;
  public static final int META=2131296269;
  public static final int MatchLayout=2131296270;
  public static final int NO_DEBUG=2131296271;
  public static final int SHIFT=2131296272;
  public static final int SHOW_ALL=2131296273;
  public static final int SHOW_PATH=2131296274;
  public static final int SHOW_PROGRESS=2131296275;
  public static final int SYM=2131296276;
  public static final int Scale=2131296277;
  public static final int TOP_END=2131296278;
  public static final int TOP_START=2131296279;
  public static final int Translate=2131296280;
  public static final int ZFACE_FILL=2131296281;
  public static final int ZFACE_STROKE=2131296282;
  /**
   * about_disclaimer_rel is 2131296283, low part 27 (0x1b). The 27 capitalised names from ALT to
   * ZFACE_STROKE take 0 to 26, and this first lowercase name takes the next slot.
   */
  public static final int about_disclaimer_rel=2131296283;
  public static final int about_special_agreement_rel=2131296284;
  public static final int about_user_agreement_rel=2131296285;
  public static final int accelerate=2131296286;
  public static final int accessibility_action_clickable_span=2131296287;
  /**
   * The 32 accessibility_custom_action_ names hold the unbroken run 2131296288 to 2131296319, low
   * parts 32 to 63. A new id placed inside that run would collide with one of them, so any new
   * value must come from outside it.
   */
  public static final int accessibility_custom_action_0=2131296288;
  public static final int accessibility_custom_action_1=2131296289;
  /**
   * Suffix 10 comes right after suffix 1 because the names are ordered as text, not as numbers.
   * _10 gets 2131296290 (low part 34), while _2 gets 2131296300 (44). The id for suffix n
   * therefore cannot be computed as 2131296288 + n; look each id up by its name.
   */
  public static final int accessibility_custom_action_10=2131296290;
  public static final int accessibility_custom_action_11=2131296291;
  public static final int accessibility_custom_action_12=2131296292;
  public static final int accessibility_custom_action_13=2131296293;
  public static final int accessibility_custom_action_14=2131296294;
  public static final int accessibility_custom_action_15=2131296295;
  public static final int accessibility_custom_action_16=2131296296;
  public static final int accessibility_custom_action_17=2131296297;
  public static final int accessibility_custom_action_18=2131296298;
  public static final int accessibility_custom_action_19=2131296299;
  public static final int accessibility_custom_action_2=2131296300;
  public static final int accessibility_custom_action_20=2131296301;
  public static final int accessibility_custom_action_21=2131296302;
  public static final int accessibility_custom_action_22=2131296303;
  public static final int accessibility_custom_action_23=2131296304;
  public static final int accessibility_custom_action_24=2131296305;
  public static final int accessibility_custom_action_25=2131296306;
  public static final int accessibility_custom_action_26=2131296307;
  public static final int accessibility_custom_action_27=2131296308;
  public static final int accessibility_custom_action_28=2131296309;
  public static final int accessibility_custom_action_29=2131296310;
  public static final int accessibility_custom_action_3=2131296311;
  public static final int accessibility_custom_action_30=2131296312;
  public static final int accessibility_custom_action_31=2131296313;
  public static final int accessibility_custom_action_4=2131296314;
  public static final int accessibility_custom_action_5=2131296315;
  public static final int accessibility_custom_action_6=2131296316;
  public static final int accessibility_custom_action_7=2131296317;
  public static final int accessibility_custom_action_8=2131296318;
  /**
   * _9 closes the run at 2131296319 (0x7f09003f), even though _31 is the larger number. Compared
   * character by character, '9' sorts after '3'.
   */
  public static final int accessibility_custom_action_9=2131296319;
  public static final int accost_qdv_head=2131296320;
  public static final int accost_tv_income=2131296321;
  public static final int accost_tv_name=2131296322;
  public static final int accost_tv_number=2131296323;
  public static final int act_account_main_ns=2131296324;
  public static final int act_account_main_view=2131296325;
  public static final int act_account_pay_rv=2131296326;
  public static final int act_base_action_bar=2131296327;
  public static final int act_base_content_view_stub=2131296328;
  public static final int act_chat_content_view_stub=2131296329;
  public static final int act_gift_detail_tabLayout=2131296330;
  public static final int act_gift_detail_vp=2131296331;
  public static final int act_guard_buy_actionbar=2131296332;
  public static final int act_guard_buy_actionbar2=2131296333;
  public static final int act_guard_buy_head_iv=2131296334;
  public static final int act_guard_rank_ptr=2131296335;
  public static final int act_guard_rank_rv=2131296336;
  public static final int act_homepage_actionbar=2131296337;
  public static final int act_homepage_appbar=2131296338;
  public static final int act_homepage_cover_iv=2131296339;
  public static final int act_homepage_flex=2131296340;
  public static final int act_homepage_flex_lay=2131296341;
  public static final int act_homepage_name_tv=2131296342;
  public static final int act_homepage_vp=2131296343;
  public static final int act_income_list_item_add_count_tv=2131296344;
  public static final int act_income_list_item_name_tv=2131296345;
  public static final int act_income_list_item_time_tv=2131296346;
  public static final int act_login_main_dou_yin=2131296347;
  public static final int act_login_main_qq=2131296348;
  public static final int act_login_main_video=2131296349;
  public static final int act_login_main_wechat=2131296350;
  public static final int act_m_integral_rv=2131296351;
  public static final int act_main_container=2131296352;
  public static final int act_medal_main_view=2131296353;
  public static final int act_my_account_detail_tab_layout=2131296354;
  public static final int act_my_account_detail_view_pager=2131296355;
  public static final int act_my_account_recharge_item_add_count_tv=2131296356;
  public static final int act_my_account_recharge_item_name_tv=2131296357;
  public static final int act_my_account_recharge_item_time_tv=2131296358;
  public static final int act_my_account_spend_item_avatar_imv=2131296359;
  public static final int act_my_account_spend_item_gift_iv=2131296360;
  public static final int act_my_account_spend_item_name_tv=2131296361;
  public static final int act_my_account_spend_item_reduce_count_tv=2131296362;
  public static final int act_my_account_spend_item_time_tv=2131296363;
  public static final int act_my_backpack_tab_layout=2131296364;
  public static final int act_my_backpack_vp=2131296365;
  public static final int act_my_fans_and_attention_tab_layout=2131296366;
  public static final int act_my_fans_and_attention_vp=2131296367;
  public static final int act_my_gift_rv=2131296368;
  public static final int act_my_income_hint_tv=2131296369;
  public static final int act_my_income_icon_iv=2131296370;
  public static final int act_my_income_icon_iv2=2131296371;
  public static final int act_my_income_tab_layout=2131296372;
  public static final int act_my_income_title=2131296373;
  public static final int act_my_income_vp=2131296374;
  public static final int act_my_income_withdraw_tv=2131296375;
  public static final int act_my_level_level_privilege_rv=2131296376;
  public static final int act_my_level_privilege_item_icon_imv=2131296377;
  public static final int act_pay_btn=2131296378;
  public static final int act_pay_diamond_num_icon=2131296379;
  public static final int act_pay_diamond_num_tv=2131296380;
  public static final int act_pay_failed_check_account_btn=2131296381;
  public static final int act_pay_failed_pay_again_btn=2131296382;
  public static final int act_pay_money_tv=2131296383;
  public static final int act_pay_success_check_account_btn=2131296384;
  public static final int act_pay_type_lv=2131296385;
  public static final int act_splash_container_fl=2131296386;
  public static final int act_vip_recharge_rv=2131296387;
  public static final int act_vip_recharge_tv_open_vip=2131296388;
  /**
   * action (2131296389) and action0 (2131296390) show the rule for prefixes: a name that is a
   * prefix of another comes first. A digit (0x30) sorts before an underscore (0x5F), so action0
   * also precedes action_anchor_store_bar (2131296391).
   */
  public static final int action=2131296389;
  public static final int action0=2131296390;
  public static final int action_anchor_store_bar=2131296391;
  public static final int action_bar=2131296392;
  public static final int action_bar_activity_content=2131296393;
  public static final int action_bar_container=2131296394;
  public static final int action_bar_root=2131296395;
  public static final int action_bar_spinner=2131296396;
  public static final int action_bar_subtitle=2131296397;
  public static final int action_bar_title=2131296398;
  public static final int action_container=2131296399;
  public static final int action_context_bar=2131296400;
  public static final int action_divider=2131296401;
  public static final int action_image=2131296402;
  public static final int action_menu_divider=2131296403;
  public static final int action_menu_presenter=2131296404;
  public static final int action_mode_bar=2131296405;
  public static final int action_mode_bar_stub=2131296406;
  public static final int action_mode_close_button=2131296407;
  public static final int action_text=2131296408;
  /**
   * actionbar (2131296409) follows action_text (2131296408) because '_' (0x5F) is below 'b'
   * (0x62). action_bar (2131296392) and actionbar are separate names with separate values, so a
   * typo between them still compiles but targets a different view.
   */
  public static final int actionbar=2131296409;
  public static final int actions=2131296410;
  public static final int activity_account_change_logout_btn=2131296411;
  public static final int activity_account_change_lv=2131296412;
  public static final int activity_chooser_view_content=2131296413;
  public static final int activity_container_ll=2131296414;
  public static final int add=2131296415;
  public static final int add_group_member=2131296416;
  public static final int add_wording=2131296417;
  public static final int album_cover=2131296418;
  public static final int album_media_count=2131296419;
  public static final int album_name=2131296420;
  public static final int alertTitle=2131296421;
  public static final int alignBounds=2131296422;
  public static final int alignMargins=2131296423;
  public static final int aligned=2131296424;
  public static final int all=2131296425;
  public static final int allsize_textview=2131296426;
  /**
   * always is 2131296427 (low part 171, 0xab), and the next value listed here is 2131296430. The
   * two values between them, 2131296428 and 2131296429, go to anim_card_upset and anim_love_ring
   * further down the class. Those names take the slots their text order gives them.
   */
  public static final int always=2131296427;
  public static final int anim_main_friend=2131296430;
  public static final int anim_main_live=2131296431;
  public static final int anim_main_message=2131296432;
  public static final int anim_main_mine=2131296433;
  public static final int anim_main_square=2131296434;
  public static final int anim_quick_pair=2131296435;
  public static final int animateToEnd=2131296436;
  public static final int animateToStart=2131296437;
  public static final int app_change=2131296438;
  public static final int app_close=2131296439;
  public static final int app_cover=2131296440;
  public static final int app_desc=2131296441;
  public static final int app_dismiss=2131296442;
  public static final int app_dx=2131296443;
  public static final int app_item_1=2131296444;
  public static final int app_item_2=2131296445;
  public static final int app_item_3=2131296446;
  public static final int app_item_count=2131296447;
  public static final int app_live=2131296448;
  public static final int app_messages=2131296449;
  public static final int app_name=2131296450;
  public static final int app_ranking=2131296451;
  public static final int app_search_cover=2131296452;
  public static final int app_search_name=2131296453;
  public static final int app_serch_icon=2131296454;
  public static final int app_small=2131296455;
  public static final int app_tobig=2131296456;
  public static final int app_yx=2131296457;
  public static final int appsize_textview=2131296458;
  public static final int asConfigured=2131296459;
  public static final int async=2131296460;
  public static final int audio_content_ll=2131296461;
  public static final int audio_play_iv=2131296462;
  public static final int audio_time_tv=2131296463;
  public static final int audio_unread=2131296464;
  public static final int auditionCircleProgressView=2131296465;
  public static final int auto=2131296466;
  public static final int autoComplete=2131296467;
  public static final int autoCompleteToEnd=2131296468;
  public static final int autoCompleteToStart=2131296469;
  public static final int auto_center=2131296470;
  public static final int automatic=2131296471;
  public static final int avatar=2131296472;
  public static final int back=2131296473;
  /**
   * backIv (2131296474), back_iv (2131296475) and iv_back (2131297741) differ only in case or word
   * order, yet each is its own id. A view looked up under one of them will not be found under
   * another.
   */
  public static final int backIv=2131296474;
  public static final int back_iv=2131296475;
  public static final int back_tiny=2131296476;
  public static final int bank_name=2131296477;
  public static final int bannerView=2131296478;
  public static final int banner_bottom=2131296479;
  public static final int banner_head_iv_start=2131296480;
  public static final int banner_head_video_view=2131296481;
  public static final int banner_image_pic=2131296482;
  public static final int barrier=2131296483;
  public static final int baseline=2131296484;
  public static final int battery_level=2131296485;
  public static final int battery_time_layout=2131296486;
  public static final int beauty_box_img=2131296487;
  public static final int beauty_box_text=2131296488;
  public static final int beauty_radio_face_shape=2131296489;
  public static final int beauty_radio_filter=2131296490;
  public static final int beauty_radio_group=2131296491;
  public static final int beauty_radio_light_makeup=2131296492;
  public static final int beauty_radio_skin_beauty=2131296493;
  public static final int beauty_setting_complete=2131296494;
  public static final int beauty_setting_face_beauty=2131296495;
  public static final int beauty_setting_switch_camera=2131296496;
  public static final int beginOnFirstDraw=2131296497;
  public static final int beginning=2131296498;
  public static final int bgIv=2131296499;
  public static final int bgView=2131296500;
  public static final int bgaqrcode_camera_preview=2131296501;
  public static final int bind_btn=2131296502;
  public static final int bindphone=2131296503;
  public static final int blackList=2131296504;
  public static final int black_list_content_ptr_layout=2131296505;
  public static final int black_list_content_rv=2131296506;
  public static final int blocking=2131296507;
  public static final int bottom=2131296508;
  public static final int bottomLine=2131296509;
  public static final int bottomView=2131296510;
  public static final int bottom_container=2131296511;
  public static final int bottom_progress=2131296512;
  public static final int bottom_seek_progress=2131296513;
  public static final int bottom_toolbar=2131296514;
  public static final int bounce=2131296515;
  public static final int box_tab_indicator=2131296516;
  public static final int brightness_progressbar=2131296517;
  /**
   * bt_agree and bt_no (2131296518 and 2131296519) come before the btn names because their third
   * character, '_' (0x5F), is below 'n' (0x6E).
   */
  public static final int bt_agree=2131296518;
  public static final int bt_no=2131296519;
  /**
   * btnAwardUse is 2131296521 (0x7f090109). The value one below, 2131296520, belongs to
   * btnAccountCancel, and the value one above, 2131296522, to btnCancelConfirm; both are declared
   * further down. Values in this class are therefore not in the order the fields appear.
   */
  public static final int btnAwardUse=2131296521;
  public static final int btnChat=2131296523;
  public static final int btnDel=2131296525;
  public static final int btnGoCheck=2131296526;
  public static final int btnIKnow=2131296527;
  public static final int btnSwitch=2131296530;
  /**
   * btn_OK (2131296533) is the first btn_ name. It follows btnVerifyCountdown (2131296532) because
   * 'V' (0x56) is below '_' (0x5F), and it precedes btn_add_base_info (2131296534) because 'O' is
   * below 'a'.
   */
  public static final int btn_OK=2131296533;
  public static final int btn_add_base_info=2131296534;
  public static final int btn_add_hobby=2131296535;
  public static final int btn_add_sign=2131296536;
  public static final int btn_announcement_cancel=2131296539;
  public static final int btn_announcement_confirm=2131296540;
  public static final int btn_apply_submit=2131296541;
  /**
   * The value one below btn_back, 2131296542, is btn_auth_submit, which is declared further down.
   * An id added between neighbouring names needs a value that is not already in use; it cannot
   * simply take the next integer after its neighbour.
   */
  public static final int btn_back=2131296543;
  public static final int btn_begin_identification=2131296544;
  public static final int btn_card_use=2131296546;
  public static final int btn_comfirm=2131296547;
  public static final int btn_commit=2131296548;
  public static final int btn_common_cancel=2131296549;
  public static final int btn_common_define=2131296550;
  public static final int btn_complete=2131296551;
  public static final int btn_confirm=2131296552;
  public static final int btn_dlg_bind_alipay_sure=2131296555;
  public static final int btn_dlg_request_cash_change_account=2131296559;
  public static final int btn_dlg_request_cash_sure=2131296560;
  public static final int btn_dynamic_submit=2131296562;
  public static final int btn_edit=2131296563;
  public static final int btn_first_charge_receive=2131296565;
  public static final int btn_go_to_identification=2131296568;
  public static final int btn_income_recharge=2131296570;
  public static final int btn_least_time_text_des=2131296571;
  public static final int btn_leave=2131296572;
  public static final int btn_live_red_envelope_fail_dialog_nextTime=2131296573;
  public static final int btn_live_red_envelope_gift_give=2131296574;
  public static final int btn_live_red_envelope_success_dialog_continue=2131296575;
  public static final int btn_login=2131296576;
  public static final int btn_mobile_login=2131296577;
  public static final int btn_neg=2131296578;
  public static final int btn_new_dynamic=2131296579;
  public static final int btn_next=2131296580;
  public static final int btn_open=2131296581;
  public static final int btn_password_login=2131296582;
  public static final int btn_pos=2131296583;
  /**
   * btn_right is 2131296586, while btn_pos is 2131296583. The two values in between, 2131296584
   * and 2131296585, are btn_recharge and btn_renew, declared further down.
   */
  public static final int btn_right=2131296586;
  public static final int btn_save=2131296587;
  public static final int btn_signin_confirm=2131296589;
  public static final int btn_splash_time=2131296590;
  public static final int btn_submit=2131296591;
  public static final int btn_update=2131296594;
  public static final int btn_video=2131296595;
  public static final int buttonPanel=2131296596;
  public static final int button_apply=2131296597;
  public static final int button_back=2131296598;
  public static final int button_preview=2131296599;
  public static final int buy=2131296600;
  public static final int cache_measures=2131296601;
  public static final int call_active_list_banner_view=2131296602;
  public static final int cameraSurfaceView=2131296603;
  public static final int cancel=2131296604;
  public static final int cancel_action=2131296605;
  public static final int cancel_bg=2131296606;
  public static final int cancel_btn=2131296607;
  public static final int cancel_button=2131296608;
  public static final int cancel_imageview=2131296609;
  public static final int capture_layout=2131296610;
  public static final int carFerrari=2131296611;
  public static final int carLamborghini=2131296612;
  public static final int car_content=2131296613;
  public static final int cb_contact=2131296614;
  public static final int center=2131296615;
  public static final int centerCrop=2131296616;
  public static final int centerInside=2131296617;
  public static final int center_container=2131296618;
  public static final int center_horizontal=2131296619;
  public static final int center_vertical=2131296620;
  public static final int chain=2131296621;
  public static final int chains=2131296622;
  public static final int chart_face_gv=2131296623;
  public static final int chat_active_head=2131296624;
  public static final int chat_active_view_stub=2131296625;
  public static final int chat_assistant_ptr=2131296626;
  public static final int chat_at_text_view=2131296627;
  public static final int chat_briefing_real_cert_layout=2131296628;
  public static final int chat_briefing_real_cert_tv=2131296629;
  public static final int chat_greet_ptr=2131296630;
  public static final int chat_group_apply_layout=2131296631;
  public static final int chat_input_layout=2131296632;
  public static final int chat_layout=2131296633;
  public static final int chat_ll_tool=2131296634;
  public static final int chat_me_briefing_real_cert_tv=2131296635;
  public static final int chat_message_input=2131296636;
  public static final int chat_message_layout=2131296637;
  public static final int chat_notice_layout=2131296638;
  public static final int chat_time_tv=2131296639;
  public static final int chat_tips_tv=2131296640;
  public static final int chat_title_bar=2131296641;
  public static final int chat_to_top=2131296642;
  public static final int chat_to_top_switch=2131296643;
  public static final int chat_tv_assistant=2131296644;
  public static final int chat_tv_greet=2131296645;
  public static final int chat_voice_input=2131296646;
  public static final int check_view=2131296647;
  public static final int checkbox=2131296648;
  public static final int checked=2131296649;
  public static final int chip=2131296650;
  /**
   * chip (2131296650), chip1 to chip3 (2131296651 to 2131296653) and chip_group (2131296654) form
   * one run. The bare name comes first, then the digit suffixes, then the underscore suffix.
   */
  public static final int chip1=2131296651;
  public static final int chip2=2131296652;
  public static final int chip3=2131296653;
  public static final int chip_group=2131296654;
  public static final int choose=2131296655;
  public static final int chronometer=2131296656;
  public static final int circleProgressView=2131296657;
  public static final int circle_center=2131296658;
  public static final int city_wv=2131296659;
  public static final int ck_comment=2131296660;
  public static final int ck_like=2131296661;
  public static final int ck_share=2131296662;
  public static final int cl_alipay=2131296663;
  public static final int cl_attention_empty_root=2131296664;
  public static final int cl_first_charge=2131296665;
  public static final int cl_item_signin_root=2131296666;
  public static final int cl_item_thump_expanded=2131296667;
  public static final int cl_live_red_envelope_gift=2131296668;
  public static final int cl_root=2131296669;
  public static final int clarity=2131296670;
  public static final int clearHistory=2131296671;
  public static final int clear_input=2131296672;
  public static final int clear_text=2131296673;
  public static final int clip_horizontal=2131296674;
  public static final int clip_vertical=2131296675;
  public static final int clockwise=2131296676;
  public static final int close=2131296677;
  public static final int close_toyger_btn=2131296678;
  public static final int collapseActionView=2131296679;
  public static final int column=2131296680;
  public static final int column_reverse=2131296681;
  public static final int common_ptr=2131296682;
  public static final int common_rv=2131296683;
  public static final int community_detail_comment_commit_btn=2131296684;
  public static final int community_detail_comment_input_edit=2131296685;
  public static final int community_detail_comment_input_layout=2131296686;
  public static final int community_detail_comment_input_tv=2131296687;
  public static final int community_detail_comment_item_content_tv=2131296688;
  public static final int community_detail_comment_item_head_iv=2131296689;
  public static final int community_detail_comment_item_like_btn=2131296690;
  public static final int community_detail_comment_item_name_tv=2131296691;
  public static final int community_detail_comment_item_time_tv=2131296692;
  public static final int community_detail_multi_viewStub=2131296693;
  public static final int community_home_hotHost_item_iv=2131296694;
  public static final int community_home_hotHost_item_name_tv=2131296695;
  public static final int community_home_hotLive_item_iv=2131296696;
  public static final int community_img_gallery_back_iv=2131296697;
  public static final int community_img_gallery_download_iv=2131296698;
  public static final int community_img_gallery_item_iv=2131296699;
  public static final int community_img_gallery_position_tv=2131296700;
  public static final int community_img_gallery_share_iv=2131296701;
  public static final int community_img_gallery_vp=2131296702;
  public static final int community_img_six_item_img_1=2131296703;
  public static final int community_img_six_item_img_2=2131296704;
  /**
   * The community_img_six_item_img_ ids are consecutive. img_2 is 2131296704 and img_4 is
   * 2131296705, so the digit in a name gives no offset from img_1 (2131296703).
   */
  public static final int community_img_six_item_img_4=2131296705;
  public static final int community_img_six_item_img_5=2131296706;
  public static final int community_img_six_item_img_6=2131296707;
  public static final int community_multi_item_video_player=2131296708;
  public static final int complete_container=2131296709;
  /**
   * confirm is 2131296710 (0x7f0901c6, low part 454). The next field is written in hex at low part
   * 0x506 (1286), so a field's position in the class says nothing about its value.
   */
  public static final int confirm=2131296710;


    /**
     * Hex and decimal literals give the same int: 0x7f090506 is 2131296256 + 1286 = 2131297542.
     * Either spelling may be used; what must stay distinct across the class is the value, not how
     * it is written.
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
    /**
     * item_receive_gift_name_tv is 0x7f090585, and the next field listed is 0x7f090587. The value
     * between them, 0x7f090586 (2131297670), is item_rl_item, declared in decimal further down.
     */
    public static final int item_receive_gift_name_tv = 0x7f090585;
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
     * ivAvatar is 0x7f0905ad. The two values below it, 0x7f0905ab and 0x7f0905ac (2131297707 and
     * 2131297708), are ivAccountConfirmStatus and ivAgreement, declared in decimal further down.
     * In text order, ivAc and ivAg both come before ivAv.
     */
    public static final int ivAvatar = 0x7f0905ad;
    public static final int ivBg = 0x7f0905af;
    public static final int ivCheck = 0x7f0905b0;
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
    /**
     * iv_avatar (0x7f0905cc) and ivAvatar (0x7f0905ad) are different ids. The values around
     * iv_avatar are taken by names declared in decimal further down: 0x5ca and 0x5cb by
     * iv_auth_none and iv_auth_status, and 0x5cd by iv_back.
     */
    public static final int iv_avatar = 0x7f0905cc;
    public static final int iv_back_del = 0x7f0905ce;
    public static final int iv_back_take = 0x7f0905cf;
    public static final int iv_battery = 0x7f0905d0;
    public static final int iv_bean = 0x7f0905d1;
    public static final int iv_bean_tag = 0x7f0905d2;
    public static final int iv_beauty_recover = 0x7f0905d3;
    public static final int iv_bg_charm = 0x7f0905d4;
    public static final int iv_bg_wealth = 0x7f0905d5;
    /**
     * iv_chat is 0x7f0905d7. Its neighbours 0x5d6 (iv_bottom_shade, 2131297750) and 0x5d8
     * (iv_close, 2131297752) are both declared in decimal further down.
     */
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
    /**
     * iv_delete_voice is 0x7f0905e8. The five values below it, 0x5e3 to 0x5e7, are iv_delete1 to
     * iv_delete5, declared further down. Their digit suffixes sort ahead of the '_' in this name.
     */
    public static final int iv_delete_voice = 0x7f0905e8;
    /**
     * iv_dice1 (0x7f0905e9) and iv_dice_1 (2131297775, 0x7f0905ef) are distinct ids. Mixing up the
     * two spellings compiles but targets a different view.
     */
    public static final int iv_dice1 = 0x7f0905e9;
    public static final int iv_dice2 = 0x7f0905ea;
    public static final int iv_dice3 = 0x7f0905eb;
    public static final int iv_dice4 = 0x7f0905ec;
    public static final int iv_dice5 = 0x7f0905ed;
    public static final int iv_dice6 = 0x7f0905ee;
    /**
     * iv_dislike is 0x7f0905f7, and iv_dice6 above is 0x7f0905ee. The eight values between them
     * are iv_dice_1 to iv_dice_6, iv_dice_game_arrow and iv_dice_game_gifID, declared in decimal
     * further down.
     */
    public static final int iv_dislike = 0x7f0905f7;
    public static final int iv_dlg_recharge = 0x7f0905f9;
    public static final int iv_dou_yin = 0x7f0905fa;
    public static final int iv_dynamic_comment = 0x7f0905fb;
    /**
     * iv_dynamic_cover1 is 0x7f0905fd. The value below it, 0x5fc, is iv_dynamic_cover, declared
     * further down; a name sorts ahead of every name it is a prefix of.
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
    /**
     * iv_dynamic_day_line is 0x7f090606. Of the next five values, 0x607 (iv_dynamic_like), 0x609
     * (iv_dynamic_pic) and 0x60b (iv_edit) are declared in decimal further down. Only 0x608 and
     * 0x60a belong to fields listed here.
     */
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
    /**
     * iv_live_gift_super_shine2 is 0x7f090640, and the next field listed is 0x642. The value 0x641
     * is iv_live_record: "gift" sorts before "rec", and "rec" before "red".
     */
    public static final int iv_live_gift_super_shine2 = 0x7f090640;
    public static final int iv_live_red_envelope_backpack_return = 0x7f090642;
    public static final int iv_live_red_envelope_dialog_title = 0x7f090643;
    public static final int iv_live_red_envelope_fail_dialog_tip = 0x7f090644;
    public static final int iv_live_red_envelope_gift = 0x7f090645;
    public static final int iv_live_red_envelope_my_backpack = 0x7f090646;
    public static final int iv_live_red_envelope_success_dialog_title = 0x7f090647;
    /**
     * iv_logo is 0x7f090649. The value 0x648 is iv_live_room_video_play, declared further down;
     * "room" sorts after the "red_envelope" names because 'o' is above 'e'.
     */
    public static final int iv_logo = 0x7f090649;
    public static final int iv_love_ring_sus = 0x7f09064a;
    /**
     * iv_m_bean is 0x7f09064b and iv_medal is 0x64d. The value between them is iv_main_head,
     * because '_' (0x5F) sorts below 'a' and "ma" sorts below "me".
     */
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
    /**
     * iv_my_blessing_value is 0x7f09065a. The value just below it, 0x659, is iv_msg_status,
     * declared in decimal further down.
     */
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
    /**
     * iv_photo is 0x7f090667. The value just below it, 0x666 (2131297894), is iv_person_auth,
     * since "pe" sorts before "ph".
     */
    public static final int iv_photo = 0x7f090667;
    public static final int iv_play = 0x7f090668;
    public static final int iv_portrait_del = 0x7f090669;
    public static final int iv_portrait_take = 0x7f09066a;
    public static final int iv_preview = 0x7f09066b;
    public static final int iv_qq = 0x7f09066c;
    /**
     * iv_real_auth is 0x7f09066e. The value just below it, 0x66d (2131297901), is iv_quick_icon,
     * declared further down.
     */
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
    /**
     * iv_sex_check is 0x7f090681. The bare iv_sex, declared further down, holds 0x680, one below
     * its longer forms.
     */
    public static final int iv_sex_check = 0x7f090681;
    public static final int iv_sex_icon = 0x7f090682;
    /**
     * iv_signin_close is 0x7f090685. The values 0x683 and 0x684 are iv_sign_award and
     * iv_sign_close, because "sign_" sorts before "signi" ('_' is below 'i').
     */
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
    /**
     * iv_top_area is 0x7f090697. Its neighbours 0x696 (iv_today_accost) and 0x698 (iv_top_back)
     * are both declared in decimal further down; "tod" sorts before "top", and "top_a" before
     * "top_b".
     */
    public static final int iv_top_area = 0x7f090697;
    public static final int iv_top_success = 0x7f090699;
    public static final int iv_user_del = 0x7f09069c;
    /**
     * iv_user_take is 0x7f0906a3, seven above iv_user_del (0x69c). The six values between them are
     * iv_user_head and iv_user_head1 to iv_user_head5, 2131297949 to 2131297954.
     */
    public static final int iv_user_take = 0x7f0906a3;
    public static final int iv_user_vip = 0x7f0906a4;
    /**
     * iv_videoPause is 0x7f0906a5, one below iv_video_play (0x6a6, declared further down). 'P'
     * (0x50) sorts below '_' (0x5F), so the camel-case name comes first.
     */
    public static final int iv_videoPause = 0x7f0906a5;
    public static final int iv_vip_status = 0x7f0906a7;
    public static final int iv_voice_anim = 0x7f0906a8;
    public static final int iv_voice_play_status = 0x7f0906a9;
    public static final int iv_wealth_or_charm_top = 0x7f0906aa;
    public static final int iv_welfare = 0x7f0906ab;
    public static final int iv_wx = 0x7f0906ac;
    public static final int jcameraview = 0x7f0906ad;
    /**
     * join_type_bar is 0x7f0906af. The value just below it, 0x6ae, is jcv_video_player, declared
     * further down.
     */
    public static final int join_type_bar = 0x7f0906af;
    public static final int jumpToEnd = 0x7f0906b0;
    public static final int jumpToStart = 0x7f0906b1;
    public static final int jz_fullscreen_id = 0x7f0906b2;
    public static final int jz_tiny_id = 0x7f0906b3;
    public static final int labelGroup = 0x7f0906b4;
    /**
     * labeled, 0x7f0906b5 (2131297973), is the largest value written in hex. Every literal here
     * keeps its top byte at 0x7f, below 0x80, so each int stays positive.
     */
    public static final int labeled = 0x7f0906b5;



    /**
     * anim_card_upset is low part 172 (0xac), the slot between always (171) and anim_main_friend
     * (174). anim_love_ring takes 173.
     */
    public static final int anim_card_upset = 2131296428;

    public static final int anim_love_ring = 2131296429;

    /**
     * btnAccountCancel is low part 264 (0x108), one below btnAwardUse. "ivAc"-style camel names
     * sort by their next capital letter, and 'c' comes before 'w'.
     */
    public static final int btnAccountCancel = 2131296520;

    public static final int btnCancelConfirm = 2131296522;

    /**
     * btnConfirmCancel (2131296524, low part 268) and btnCancelConfirm (2131296522, 266) use the
     * same words in the opposite order. They are different ids and must not be swapped.
     */
    public static final int btnConfirmCancel = 2131296524;

    /**
     * btnPrivilegeUse is 2131296528 (0x110). It sits between btnIKnow (2131296527) and btnSubmit
     * (2131296529), because 'I' is below 'P' and "Pr" is below "Su".
     */
    public static final int btnPrivilegeUse = 2131296528;

    /** btn/提交 */
    public static final int btnSubmit = 2131296529;

    /** btn/再想想 */
    public static final int btnThinkAgain = 2131296531;

    /**
     * btnVerifyCountdown is 2131296532 (0x114), the last of the camel-case btn names. btn_OK
     * follows at 2131296533.
     */
    public static final int btnVerifyCountdown = 2131296532;

    /**
     * btn_again (2131296537) and btn_anchor_live (2131296538) fill the two values between
     * btn_add_sign (2131296536) and btn_announcement_cancel (2131296539). "anc" sorts before
     * "ann".
     */
    public static final int btn_again = 2131296537;

    public static final int btn_anchor_live = 2131296538;

    /**
     * btn_auth_submit is 2131296542, between btn_apply_submit (2131296541) and btn_back
     * (2131296543).
     */
    public static final int btn_auth_submit = 2131296542;

    /** 取消 */
    public static final int btn_cancel = 2131296545;

    /**
     * btn_dlg_accost (2131296553) and btn_dlg_account (2131296554) differ only after "acco"; 's'
     * sorts below 'u', which fixes their order.
     */
    public static final int btn_dlg_accost = 2131296553;

    public static final int btn_dlg_account = 2131296554;

    /** 取消 */
    public static final int btn_dlg_cancel = 2131296556;

    /**
     * btn_dlg_real_auth is 2131296557. It sits between btn_dlg_cancel (2131296556) and
     * btn_dlg_recharge (2131296558), because "rea" sorts before "rec".
     */
    public static final int btn_dlg_real_auth = 2131296557;

    public static final int btn_dlg_recharge = 2131296558;

    /**
     * btn_dlg_sign (2131296561) follows btn_dlg_request_cash_sure (2131296560), because 's' is
     * above 'r'.
     */
    public static final int btn_dlg_sign = 2131296561;

    public static final int btn_fine = 2131296564;

    /**
     * btn_game_once (2131296566) and btn_game_ten (2131296567) are adjacent values, between
     * btn_first_charge_receive (2131296565) and btn_go_to_identification (2131296568).
     */
    public static final int btn_game_once = 2131296566;

    public static final int btn_game_ten = 2131296567;

    public static final int btn_ignore = 2131296569;

    public static final int btn_recharge = 2131296584;

    public static final int btn_renew = 2131296585;

    /**
     * btn_sign_invite (2131296588) sits between btn_save (2131296587) and btn_signin_confirm
     * (2131296589); '_' sorts below 'i'.
     */
    public static final int btn_sign_invite = 2131296588;

    public static final int btn_top_action = 2131296592;

    /**
     * btn_union_add (2131296593) is one below btn_update (2131296594), because "un" sorts before
     * "up".
     */
    public static final int btn_union_add = 2131296593;

    /**
     * create_game_live_name_edit is low part 502 (0x1f6). It lies well past confirm (454), so the
     * decimal fields in this part of the class reach back into ranges listed far earlier.
     */
    public static final int create_game_live_name_edit = 2131296758;

    /**
     * et_custom_account is low part 854 (0x356). The other et_ fields here, et_union_search and
     * et_user_name, take 863 and 864.
     */
    public static final int et_custom_account = 2131297110;

    public static final int et_union_search = 2131297119;

    public static final int et_user_name = 2131297120;

    /**
     * flowlayout is low part 926 (0x39e).
     */
    public static final int flowlayout = 2131297182;

    /**
     * image_back is low part 1153 (0x481).
     */
    public static final int image_back = 2131297409;

    public static final int item_rl_item = 2131297670;

    public static final int ivAccountConfirmStatus = 2131297707;

    public static final int ivAgreement = 2131297708;

    /**
     * ivAwardIcon is 2131297710 (0x7f0905ae). It fits between ivAvatar (0x5ad) and ivBg (0x5af).
     */
    public static final int ivAwardIcon = 2131297710;

    /**
     * ivCloakingStatus is 0x7f0905b1, one below ivClose (0x5b2). "Cloa" sorts before "Clos".
     */
    public static final int ivCloakingStatus = 2131297713;

    /**
     * ivRecommendStatus is 0x7f0905bc. It falls after ivRechargeClose (0x5bb) and before
     * ivRecordAgain (0x5bd), because "Rech" < "Reco" and "Recom" < "Recor".
     */
    public static final int ivRecommendStatus = 2131297724;

    /**
     * iv_accost_sel is 0x7f0905c2, the first iv_ name. It comes after ivSelect (0x5c1) because 'S'
     * (0x53) is below '_' (0x5F).
     */
    public static final int iv_accost_sel = 2131297730;

    public static final int iv_auth_none = 2131297738;

    public static final int iv_auth_status = 2131297739;

    public static final int iv_back = 2131297741;

    public static final int iv_bottom_shade = 2131297750;

    public static final int iv_close = 2131297752;

    public static final int iv_delete1 = 2131297763;

    public static final int iv_delete2 = 2131297764;

    public static final int iv_delete3 = 2131297765;

    public static final int iv_delete4 = 2131297766;

    public static final int iv_delete5 = 2131297767;

    /**
     * iv_dice_1 to iv_dice_6 are 0x7f0905ef to 0x7f0905f4. iv_dice_game_arrow and
     * iv_dice_game_gifID take 0x5f5 and 0x5f6, since a digit sorts below 'g'.
     */
    public static final int iv_dice_1 = 2131297775;

    public static final int iv_dice_2 = 2131297776;

    public static final int iv_dice_3 = 2131297777;

    public static final int iv_dice_4 = 2131297778;

    public static final int iv_dice_5 = 2131297779;

    public static final int iv_dice_6 = 2131297780;

    public static final int iv_dice_game_arrow = 2131297781;

    public static final int iv_dice_game_gifID = 2131297782;

    /**
     * iv_dlg_close is 0x7f0905f8, one below iv_dlg_recharge (0x5f9).
     */
    public static final int iv_dlg_close = 2131297784;

    public static final int iv_dynamic_cover = 2131297788;

    public static final int iv_dynamic_like = 2131297799;

    public static final int iv_dynamic_pic = 2131297801;

    /**
     * iv_edit is 0x7f09060b. It sits between iv_dynamic_share (0x60a) and iv_family_image (0x60c).
     */
    public static final int iv_edit = 2131297803;

    public static final int iv_live_record = 2131297857;

    public static final int iv_live_room_video_play = 2131297864;

    public static final int iv_main_head = 2131297868;

    public static final int iv_msg_status = 2131297881;

    public static final int iv_person_auth = 2131297894;

    public static final int iv_quick_icon = 2131297901;

    public static final int iv_sex = 2131297920;

    public static final int iv_sign_award = 2131297923;

    public static final int iv_sign_close = 2131297924;

    public static final int iv_today_accost = 2131297942;

    public static final int iv_top_back = 2131297944;

    public static final int iv_union_search = 2131297946;

    public static final int iv_user_cover = 2131297947;

    public static final int iv_user_head = 2131297949;

    public static final int iv_user_head1 = 2131297950;

    public static final int iv_user_head2 = 2131297951;

    public static final int iv_user_head3 = 2131297952;

    public static final int iv_user_head4 = 2131297953;

    public static final int iv_user_head5 = 2131297954;

    public static final int iv_video_play = 2131297958;

    public static final int jcv_video_player = 2131297966;

    /**
     * layoutAward is 2131297980 (0x7f0906bc), seven above labeled (0x6b5).
     */
    public static final int layoutAward = 2131297980;

    public static final int layout_accost = 2131297983;

    public static final int layout_account_pay = 2131297984;

    public static final int layout_dice_game = 2131298012;

    public static final int layout_dice_game_top = 2131298014;

    public static final int layout_dice_group = 2131298015;

    public static final int layout_dynamic_video = 2131298021;

    public static final int layout_game_close = 2131298027;

    public static final int layout_guard_raking = 2131298029;

    public static final int layout_live_room_cover = 2131298042;

    public static final int layout_notice_info = 2131298074;

    public static final int layout_real_love = 2131298077;

    public static final int layout_receive_gift_record = 2131298078;

    public static final int layout_refresh = 2131298080;

    public static final int layout_ring_anim = 2131298081;

    public static final int layout_sex_and_age = 2131298084;

    public static final int layout_sign_card = 2131298086;

    public static final int layout_sign_select = 2131298090;

    public static final int layout_splash_chat = 2131298091;

    public static final int layout_splash_live = 2131298092;

    public static final int layout_today_accost = 2131298099;

    public static final int layout_user_birthday = 2131298111;

    public static final int layout_user_city = 2131298128;

    public static final int layout_user_info = 2131298131;

    public static final int layout_user_name = 2131298132;

    public static final int layout_user_signature = 2131298133;

    public static final int layout_video_root = 2131298141;

    public static final int live_room_progress_rel = 2131298414;

    /**
     * ll_star is low part 2280 (0x8e8).
     */
    public static final int ll_star = 2131298536;

    /** 骰子动画 */
    public static final int lottie_anim_dice = 2131298568;

    /**
     * lottie_sign_award is 2131298571 (0x90b), three above lottie_anim_dice (2131298568, 0x908).
     */
    public static final int lottie_sign_award = 2131298571;

    public static final int mine_guard_first_iv = 2131298611;

    public static final int mine_guard_second_iv = 2131298612;

    public static final int mine_guard_third_iv = 2131298613;

    public static final int mine_user_iv = 2131298618;

    public static final int my_live_start_now = 2131298691;

    /**
     * pbIntimacy is low part 2484 (0x9b4).
     */
    public static final int pbIntimacy = 2131298740;

    public static final int recyclerview_label = 2131298835;

    public static final int rlChatPayMoney = 2131298861;

    public static final int rlTop = 2131298870;

    public static final int rlVideoPayMoney = 2131298871;

    public static final int rlVoicePayMoney = 2131298872;

    public static final int root_dice_game_preview = 2131298900;

    /**
     * rvAccountConfirm (2131298908), rvIntimacyAward (2131298909) and rvIntimacyPrivilege
     * (2131298910) precede rv_accost (2131298914). 'A' and 'I' sort below '_'.
     */
    public static final int rvAccountConfirm = 2131298908;

    public static final int rvIntimacyAward = 2131298909;

    public static final int rvIntimacyPrivilege = 2131298910;

    public static final int rv_accost = 2131298914;

    public static final int rv_account = 2131298915;

    public static final int rv_account_pay = 2131298916;

    public static final int rv_dlg_sign = 2131298922;

    public static final int rv_dynamic_pic = 2131298924;

    public static final int rv_family = 2131298925;

    public static final int rv_game_preview = 2131298926;

    /**
     * rv_game_reward is 2131298927 (0xa6f). rv_hobbies, which gets its value in the static
     * initializer, takes 2131298929, two above.
     */
    public static final int rv_game_reward = 2131298927;

    /**
     * tv_user_sign is 2131299753 (0xda9). The value one below it, 2131299752, is tv_user_sex,
     * assigned in the static initializer.
     */
    public static final int tv_user_sign = 2131299753;

    public static final int tv_user_signature = 2131299754;

    public static final int tv_user_weight = 2131299755;

    public static final int tv_value_hint = 2131299756;

    public static final int tv_version_name = 2131299757;

    public static final int tv_video_num = 2131299758;

    public static final int tv_vip = 2131299759;

    public static final int tv_vip_hint = 2131299760;

    public static final int tv_vip_status = 2131299761;

    public static final int tv_voice_duration = 2131299762;

    public static final int tv_voice_greet_item_content = 2131299763;

    public static final int tv_volume = 2131299764;

    public static final int tv_warn = 2131299765;

    public static final int tv_wealth_level = 2131299766;

    public static final int tv_wealth_level_name = 2131299767;

    public static final int tv_wealth_tag = 2131299768;

    public static final int tv_wealth_title = 2131299769;

    public static final int tv_wealth_value = 2131299770;

    public static final int tv_wx = 2131299771;

    public static final int txCloudVideoView = 2131299772;

    public static final int tx_videoView = 2131299773;

    /**
     * type_16_9 (2131299774) comes before type_4_3 (2131299775) because '1' sorts below '4'; the
     * numbers in the names play no part.
     */
    public static final int type_16_9 = 2131299774;

    public static final int type_4_3 = 2131299775;

    public static final int type_center_crop = 2131299776;

    public static final int type_default = 2131299777;

    public static final int type_match_parent = 2131299778;

    public static final int type_original = 2131299779;

    public static final int umeng_back = 2131299780;

    public static final int umeng_del = 2131299781;

    public static final int umeng_image_edge = 2131299782;

    public static final int umeng_share_btn = 2131299783;

    public static final int umeng_share_icon = 2131299784;

    public static final int umeng_socialize_follow = 2131299785;

    public static final int umeng_socialize_follow_check = 2131299786;

    public static final int umeng_socialize_share_bottom_area = 2131299787;

    public static final int umeng_socialize_share_edittext = 2131299788;

    public static final int umeng_socialize_share_titlebar = 2131299789;

    public static final int umeng_socialize_share_word_num = 2131299790;

    public static final int umeng_socialize_titlebar = 2131299791;

    public static final int umeng_title = 2131299792;

    public static final int umeng_web_title = 2131299793;

    public static final int unchecked = 2131299794;

    public static final int uniform = 2131299795;

    public static final int unlabeled = 2131299796;

    public static final int up = 2131299797;

    public static final int useLogo = 2131299798;

    public static final int user_name_tv = 2131299799;

    public static final int user_signature_et = 2131299800;

    public static final int user_signature_number_tv = 2131299801;

    public static final int uvideoview = 2131299802;

    /**
     * v_code1 to v_code4 take the consecutive values 2131299803 to 2131299806, followed by
     * v_divider_line1 at 2131299807.
     */
    public static final int v_code1 = 2131299803;

    public static final int v_code2 = 2131299804;

    public static final int v_code3 = 2131299805;

    public static final int v_code4 = 2131299806;

    public static final int v_divider_line1 = 2131299807;

    public static final int verifyCodeView = 2131299808;

    public static final int version = 2131299809;

    public static final int version_layout = 2131299810;

    public static final int version_textview = 2131299811;

    /**
     * vertical (2131299812) and vertifyView (2131299813) are adjacent, because "vertic" sorts
     * before "vertif".
     */
    public static final int vertical = 2131299812;

    public static final int vertifyView = 2131299813;

    public static final int video_current_time = 2131299814;

    public static final int video_duration = 2131299815;

    public static final int video_duration_tv = 2131299816;

    public static final int video_first_fame = 2131299817;

    public static final int video_live_room_cover = 2131299818;

    public static final int video_play_btn = 2131299819;

    public static final int video_play_button = 2131299820;

    public static final int video_play_view = 2131299821;

    public static final int video_preview = 2131299822;

    public static final int video_stream_container = 2131299823;

    public static final int video_stream_pre_view = 2131299824;

    public static final int video_stream_view = 2131299825;

    public static final int video_view = 2131299826;

    public static final int video_view_back = 2131299827;

    public static final int video_view_parent = 2131299828;

    public static final int video_view_pk = 2131299829;

    public static final int viewClose = 2131299830;

    public static final int viewPager = 2131299831;

    public static final int view_attention_empty_line = 2131299832;

    public static final int view_captcha = 2131299833;

    public static final int view_community_video_round_bottom = 2131299834;

    public static final int view_community_video_round_top = 2131299835;

    /**
     * view_diver (2131299836) comes first, then view_diver2 to view_diver4 (837 to 839), then
     * view_divider (840). "dive" sorts before "divi".
     */
    public static final int view_diver = 2131299836;

    public static final int view_diver2 = 2131299837;

    public static final int view_diver3 = 2131299838;

    public static final int view_diver4 = 2131299839;

    public static final int view_divider = 2131299840;

    public static final int view_empty = 2131299841;

    public static final int view_empty_close = 2131299842;

    public static final int view_line = 2131299843;

    public static final int view_live_gift_rocket_heart = 2131299844;

    public static final int view_live_red_envelope_gift_countdownTime = 2131299845;

    public static final int view_offset_helper = 2131299846;

    public static final int view_original_btn = 2131299847;

    public static final int view_statusbar = 2131299848;

    public static final int view_top_bg = 2131299849;

    public static final int view_top_diver = 2131299850;

    public static final int viewstub_sign_award = 2131299851;

    public static final int visible = 2131299852;

    public static final int voice_input_switch = 2131299853;

    public static final int voice_recording_view = 2131299854;

    public static final int volume_image_tip = 2131299855;

    public static final int volume_progressbar = 2131299856;

    public static final int vp2_community_banner = 2131299857;

    public static final int vpShop = 2131299858;

    public static final int vp_address_center = 2131299859;

    public static final int vp_attention_content = 2131299860;

    public static final int vp_family_list = 2131299861;

    public static final int vp_greet_setting_content = 2131299862;

    public static final int vp_message_content = 2131299863;

    public static final int vp_web_content = 2131299864;

    /**
     * webView (2131299865) and webview (2131299866) differ only in case, yet they are separate
     * ids. A lookup must use the exact spelling the layout uses.
     */
    public static final int webView = 2131299865;

    public static final int webview = 2131299866;

    public static final int widget_pk_open_head_one_iv = 2131299867;

    public static final int widget_pk_open_head_two_iv = 2131299868;

    public static final int widget_pk_open_name_one_tv = 2131299869;

    public static final int widget_pk_open_name_two_tv = 2131299870;

    public static final int widget_pk_open_one_rl = 2131299871;

    public static final int widget_pk_open_s_icon_iv = 2131299872;

    public static final int widget_pk_open_two_rl = 2131299873;

    public static final int widget_pk_open_v_icon_iv = 2131299874;

    public static final int widget_pk_open_vs_bg_iv = 2131299875;

    public static final int widget_pk_open_vs_icon_rl = 2131299876;

    public static final int widget_user_head_host_iv = 2131299877;

    public static final int widget_user_head_iv = 2131299878;

    public static final int widget_user_head_pendant_iv = 2131299879;

    public static final int wish_banner = 2131299880;

    public static final int withText = 2131299881;

    public static final int withdrawal_explain_tv = 2131299882;

    public static final int withinBounds = 2131299883;

    public static final int wrap = 2131299884;

    public static final int wrap_content = 2131299885;

    public static final int wrap_reverse = 2131299886;

    /**
     * zero_corner_chip is 2131299887 (0xe2f). The last field listed here is two higher, at
     * 2131299889 (0xe31), the largest value in the class.
     */
    public static final int zero_corner_chip = 2131299887;

    public static final int zoloz_container = 2131299888;

    public static final int zxingview = 2131299889;

    /**
     * Blank finals like this one are not constant expressions. They cannot be used as switch case
     * labels or annotation values, and each read loads the field at run time instead of a copied
     * number. Unlike reading a constant such as ALT, reading one of these triggers initialization
     * of the class.
     */
    public static final int rv_hobbies;
    public static final int rv_list_player;
    public static final int rv_splash;
    public static final int rv_union;
    public static final int rv_user_edit_data;
    public static final int scroll_recharge;
    public static final int swDisturb;
    public static final int swTop;
    public static final int tab_family;
    /**
     * tvAccountConfirmTip takes 2131299199 (low part 2943, 0xb7f) from the static initializer.
     */
    public static final int tvAccountConfirmTip;
    public static final int tvAccountConfirmTitle;
    public static final int tvAgreement;
    public static final int tvAwardLevel;
    public static final int tvAwardNum;
    public static final int tvBlack;
    public static final int tvCancelTips;
    public static final int tvChatPayMoney;
    public static final int tvChatPaySetting;
    public static final int tvClear;
    public static final int tvHome;
    public static final int tvIntimacyPrivilegeTitle;
    public static final int tvIntimacyProgressValue;
    public static final int tvIntimacyValue;
    public static final int tvLabel;
    public static final int tvPhoneTips;
    public static final int tvPrivilegeTips;
    public static final int tvPrivilegeTitle;
    public static final int tvPrivilegeValue;
    public static final int tvPropertyTips;
    public static final int tvPropertyTitle;
    public static final int tvQuickMsgSetting;
    public static final int tvReceiveStatus;
    public static final int tvReport;
    public static final int tvUpload;
    public static final int tvVideoPayMoney;
    public static final int tvVoicePayMoney;
    public static final int tv_accost_name;
    public static final int tv_account_count;
    public static final int tv_account_money;
    public static final int tv_account_tips;
    public static final int tv_account_total;
    public static final int tv_age;
    public static final int tv_anchor_agent;
    public static final int tv_anchor_label;
    public static final int tv_attention;
    public static final int tv_auth_hint1;
    public static final int tv_auth_hint2;
    public static final int tv_auth_none;
    public static final int tv_auth_status;
    public static final int tv_click_hint;
    public static final int tv_content;
    public static final int tv_create_time;
    public static final int tv_custom_count;
    public static final int tv_custom_hint;
    /**
     * tv_dice_game1 to tv_dice_game8 receive the consecutive values 2131299404 to 2131299411 in
     * the static initializer.
     */
    public static final int tv_dice_game1;
    public static final int tv_dice_game2;
    public static final int tv_dice_game3;
    public static final int tv_dice_game4;
    public static final int tv_dice_game5;
    public static final int tv_dice_game6;
    public static final int tv_dice_game7;
    public static final int tv_dice_game8;
    public static final int tv_dlg_accost_hint;
    public static final int tv_dlg_accost_title;
    public static final int tv_dlg_cancel;
    public static final int tv_dlg_first_hint;
    public static final int tv_dlg_sign_days;
    public static final int tv_dynamic_comment;
    public static final int tv_dynamic_content;
    public static final int tv_dynamic_like;
    public static final int tv_family_name;
    public static final int tv_fans_count;
    public static final int tv_first_recharge_reward;
    public static final int tv_free_anchor_auth;
    public static final int tv_game_center_name;
    public static final int tv_game_id;
    public static final int tv_game_luck_value;
    public static final int tv_game_record;
    public static final int tv_game_rule;
    public static final int tv_id;
    public static final int tv_label_title;
    public static final int tv_live_room_title;
    public static final int tv_living_time;
    public static final int tv_love_ring;
    public static final int tv_love_value;
    public static final int tv_msg_notice;
    public static final int tv_msg_vibrate;
    public static final int tv_name;
    public static final int tv_name_count;
    public static final int tv_nickName;
    public static final int tv_notice;
    public static final int tv_over_bean;
    public static final int tv_over_day;
    public static final int tv_play_once_game_price;
    public static final int tv_play_ten_game_price;
    public static final int tv_reward_hint;
    public static final int tv_reward_title;
    public static final int tv_right_action;
    public static final int tv_sgin_hint;
    public static final int tv_sign_award;
    public static final int tv_sign_award_hint;
    public static final int tv_sign_award_info;
    public static final int tv_skip;
    public static final int tv_top_save;
    public static final int tv_top_title;
    public static final int tv_total_anchor_virtual;
    public static final int tv_type_hint;
    public static final int tv_union_anchor_auth;
    public static final int tv_union_emtpy;
    public static final int tv_union_name;
    public static final int tv_union_search;
    public static final int tv_user_appointment;
    public static final int tv_user_birthday;
    public static final int tv_user_city;
    public static final int tv_user_constellation;
    public static final int tv_user_education;
    public static final int tv_user_emotion;
    public static final int tv_user_figure;
    public static final int tv_user_height;
    public static final int tv_user_income;
    public static final int tv_user_info;
    public static final int tv_user_name;
    public static final int tv_user_nature;
    public static final int tv_user_professional;
    public static final int tv_user_rule;
    /**
     * tv_user_sex is declared last here but gets 2131299752, one below tv_user_sign (2131299753),
     * because "sex" sorts before "sign".
     */
    public static final int tv_user_sex;

    // Values for the ids that are declared without an initializer
    static {
        // Java requires each blank static final to be assigned exactly once in the static
        // initializer. Dropping an assignment, or assigning a field twice, fails to compile.
        // rv_hobbies gets 2131298929 (0x7f090a71).
        rv_hobbies = 2131298929;
        rv_list_player = 2131298930;
        rv_splash = 2131298936;
        rv_union = 2131298940;
        rv_user_edit_data = 2131298941;
        scroll_recharge = 2131298956;
        swDisturb = 2131299100;
        swTop = 2131299101;
        tab_family = 2131299110;
        tvAccountConfirmTip = 2131299199;
        tvAccountConfirmTitle = 2131299200;
        tvAgreement = 2131299203;
        tvAwardLevel = 2131299213;
        tvAwardNum = 2131299214;
        tvBlack = 2131299219;
        tvCancelTips = 2131299222;
        tvChatPayMoney = 2131299225;
        tvChatPaySetting = 2131299226;
        tvClear = 2131299231;
        tvHome = 2131299238;
        tvIntimacyPrivilegeTitle = 2131299239;
        tvIntimacyProgressValue = 2131299240;
        tvIntimacyValue = 2131299242;
        tvLabel = 2131299244;
        tvPhoneTips = 2131299259;
        tvPrivilegeTips = 2131299262;
        tvPrivilegeTitle = 2131299263;
        tvPrivilegeValue = 2131299264;
        tvPropertyTips = 2131299265;
        tvPropertyTitle = 2131299266;
        tvQuickMsgSetting = 2131299267;
        tvReceiveStatus = 2131299268;
        tvReport = 2131299273;
        tvUpload = 2131299287;
        tvVideoPayMoney = 2131299288;
        tvVoicePayMoney = 2131299289;
        tv_accost_name = 2131299291;
        tv_account_count = 2131299292;
        tv_account_money = 2131299293;
        tv_account_tips = 2131299295;
        tv_account_total = 2131299296;
        tv_age = 2131299301;
        tv_anchor_agent = 2131299305;
        tv_anchor_label = 2131299306;
        tv_attention = 2131299318;
        tv_auth_hint1 = 2131299324;
        tv_auth_hint2 = 2131299325;
        tv_auth_none = 2131299326;
        tv_auth_status = 2131299327;
        tv_click_hint = 2131299359;
        tv_content = 2131299369;
        tv_create_time = 2131299377;
        tv_custom_count = 2131299380;
        tv_custom_hint = 2131299381;
        tv_dice_game1 = 2131299404;
        tv_dice_game2 = 2131299405;
        tv_dice_game3 = 2131299406;
        tv_dice_game4 = 2131299407;
        tv_dice_game5 = 2131299408;
        tv_dice_game6 = 2131299409;
        tv_dice_game7 = 2131299410;
        tv_dice_game8 = 2131299411;
        tv_dlg_accost_hint = 2131299414;
        tv_dlg_accost_title = 2131299415;
        tv_dlg_cancel = 2131299416;
        tv_dlg_first_hint = 2131299417;
        tv_dlg_sign_days = 2131299418;
        tv_dynamic_comment = 2131299428;
        tv_dynamic_content = 2131299429;
        tv_dynamic_like = 2131299431;
        tv_family_name = 2131299446;
        tv_fans_count = 2131299448;
        tv_first_recharge_reward = 2131299454;
        tv_free_anchor_auth = 2131299460;
        tv_game_center_name = 2131299462;
        tv_game_id = 2131299464;
        tv_game_luck_value = 2131299465;
        tv_game_record = 2131299466;
        tv_game_rule = 2131299467;
        // tv_id is 2131299504 (low part 3248, 0xcb0).
        tv_id = 2131299504;
        tv_label_title = 2131299531;
        tv_live_room_title = 2131299553;
        tv_living_time = 2131299557;
        tv_love_ring = 2131299558;
        tv_love_value = 2131299560;
        tv_msg_notice = 2131299598;
        tv_msg_vibrate = 2131299599;
        tv_name = 2131299601;
        tv_name_count = 2131299608;
        tv_nickName = 2131299613;
        tv_notice = 2131299617;
        tv_over_bean = 2131299628;
        tv_over_day = 2131299629;
        tv_play_once_game_price = 2131299640;
        tv_play_ten_game_price = 2131299641;
        tv_reward_hint = 2131299669;
        tv_reward_title = 2131299673;
        tv_right_action = 2131299674;
        tv_sgin_hint = 2131299688;
        tv_sign_award = 2131299691;
        tv_sign_award_hint = 2131299692;
        tv_sign_award_info = 2131299693;
        tv_skip = 2131299698;
        tv_top_save = 2131299723;
        tv_top_title = 2131299724;
        tv_total_anchor_virtual = 2131299725;
        tv_type_hint = 2131299728;
        tv_union_anchor_auth = 2131299730;
        tv_union_emtpy = 2131299731;
        tv_union_name = 2131299732;
        tv_union_search = 2131299733;
        tv_user_appointment = 2131299734;
        tv_user_birthday = 2131299735;
        tv_user_city = 2131299736;
        tv_user_constellation = 2131299737;
        tv_user_education = 2131299738;
        tv_user_emotion = 2131299739;
        tv_user_figure = 2131299740;
        tv_user_height = 2131299741;
        tv_user_income = 2131299742;
        tv_user_info = 2131299743;
        tv_user_name = 2131299744;
        tv_user_nature = 2131299745;
        tv_user_professional = 2131299746;
        tv_user_rule = 2131299747;
        // tv_user_sex is 0x7f090da8, low part 3496. It must not reuse a value already held by a
        // field with an initializer, such as tv_user_sign at 3497.
        tv_user_sex = 2131299752;
    }

    /**
     * The class has only static members, so an instance would hold nothing. Making the constructor
     * private stops code outside the class from creating one.
     */
    private R$id() {}
}
