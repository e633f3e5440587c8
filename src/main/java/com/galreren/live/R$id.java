package com.galreren.live;

/** Application-wide resource ids (view ids). */
public final class R$id {
  /**
   * Each value is a compile-time constant, so javac copies it into every class that reads it.
   * Changing a value here does not reach callers compiled earlier, so they must be rebuilt
   * together. The values run upward by one per entry in name order: ALT is 2131296256, BOTTOM_END
   * is 2131296257, and so on.
   */
  public static final int ALT=2131296256;
  public static final int BOTTOM_END=2131296257;
  public static final int BOTTOM_START=2131296258;
  public static final int Backward=2131296259;
  public static final int BaseQuickAdapter_databinding_support=2131296260;
  public static final int BaseQuickAdapter_dragging_support=2131296261;
  public static final int BaseQuickAdapter_swiping_support=2131296262;
  public static final int BaseQuickAdapter_viewholder_support=2131296263;
  /**
   * Names sort by character code, case-sensitive, so every name starting with an uppercase letter
   * comes before any lowercase one. CTRL follows BaseQuickAdapter_viewholder_support because 'a'
   * (97) sorts after 'T' (84) only at the second letter. Mixed-case names such as Backward sit
   * among the uppercase group for the same reason.
   */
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
   * This is the first lowercase name. Everything from here to the end of the class follows the
   * uppercase block and keeps counting up from ZFACE_STROKE (2131296282) to 2131296283.
   */
  public static final int about_disclaimer_rel=2131296283;
  public static final int about_special_agreement_rel=2131296284;
  public static final int about_user_agreement_rel=2131296285;
  public static final int accelerate=2131296286;
  public static final int accessibility_action_clickable_span=2131296287;
  /**
   * Numbered names sort as text, not as numbers. So _1 (2131296289) is followed by _10
   * (2131296290), and _2 lands at 2131296300. An action's id cannot be found by adding its index
   * to the id of _0.
   */
  public static final int accessibility_custom_action_0=2131296288;
  public static final int accessibility_custom_action_1=2131296289;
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
   * '_' (95) sorts before every lowercase letter, so all "act_" names, ending with
   * act_vip_recharge_tv_open_vip at 2131296388, come before "action" at 2131296389.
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
   * The same rule puts every "action_" name ahead of "actionbar": action_text is 2131296408 and
   * actionbar is 2131296409.
   */
  public static final int actionbar=2131296409;
  public static final int actions=2131296410;
  public static final int activity_account_change_logout_btn=2131296411;
  public static final int activity_account_change_lv=2131296412;
  public static final int activity_chooser_view_content=2131296413;
  public static final int activity_container_ll=2131296414;
  /**
   * The values must stay distinct. Code that switches on view ids needs unique constant case
   * labels, and a repeated value would make two views answer to the same lookup.
   */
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
  public static final int always=2131296427;
  public static final int anim_card_upset;
  public static final int anim_main_friend=2131296430;
  public static final int anim_main_live=2131296431;
  public static final int anim_main_message=2131296432;
  public static final int anim_main_mine=2131296433;
  public static final int anim_main_square=2131296434;
  public static final int anim_quick_pair=2131296435;
  public static final int anim_love_ring;
  public static final int animateToEnd=2131296436;
  public static final int animateToStart=2131296437;
  public static final int app_change=2131296438;
  public static final int app_close=2131296439;
  public static final int app_cover=2131296440;
  public static final int app_desc=2131296441;
  public static final int app_dismiss=2131296442;
  public static final int app_dx=2131296443;
  /**
   * Digits (48 to 57) sort before letters, so app_item_1, app_item_2 and app_item_3 (2131296444 to
   * 2131296446) come before app_item_count (2131296447).
   */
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
   * Uppercase letters sort before '_'. So backIv (2131296474) comes before back_iv (2131296475),
   * even though both names read alike. Keep both when renaming, because each is a separate id.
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
  /**
   * bgIv and bgView come before bgaqrcode_camera_preview because 'I' and 'V' are uppercase and
   * sort before 'a'.
   */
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
  public static final int bt_agree=2131296518;
  public static final int bt_no=2131296519;
  public static final int btnAccountCancel;
  public static final int btnAwardUse=2131296521;
  public static final int btnCancelConfirm;
  public static final int btnChat=2131296523;
  public static final int btnConfirmCancel;
  public static final int btnDel=2131296525;
  public static final int btnGoCheck=2131296526;
  public static final int btnIKnow=2131296527;
  public static final int btnPrivilegeUse;
  public static final int btnSubmit;
  public static final int btnSwitch=2131296530;
  public static final int btnThinkAgain;
  public static final int btnVerifyCountdown;
  /**
   * 'O' (79) sorts before 'a' (97) but after the '_' rule, so btn_OK (2131296533) opens the "btn_"
   * block ahead of btn_add_base_info (2131296534). Names like btnAccountCancel sort earlier still,
   * because 'A' precedes '_'.
   */
  public static final int btn_OK=2131296533;
  public static final int btn_add_base_info=2131296534;
  public static final int btn_add_hobby=2131296535;
  public static final int btn_add_sign=2131296536;
  public static final int btn_again;
  public static final int btn_anchor_live;
  public static final int btn_announcement_cancel=2131296539;
  public static final int btn_announcement_confirm=2131296540;
  public static final int btn_apply_submit=2131296541;
  public static final int btn_auth_submit;
  public static final int btn_back=2131296543;
  public static final int btn_begin_identification=2131296544;
  public static final int btn_cancel;
  public static final int btn_card_use=2131296546;
  public static final int btn_comfirm=2131296547;
  public static final int btn_commit=2131296548;
  public static final int btn_common_cancel=2131296549;
  public static final int btn_common_define=2131296550;
  public static final int btn_complete=2131296551;
  public static final int btn_confirm=2131296552;
  public static final int btn_dlg_accost;
  public static final int btn_dlg_account;
  public static final int btn_dlg_bind_alipay_sure=2131296555;
  public static final int btn_dlg_cancel;
  public static final int btn_dlg_real_auth;
  public static final int btn_dlg_recharge;
  public static final int btn_dlg_request_cash_change_account=2131296559;
  public static final int btn_dlg_request_cash_sure=2131296560;
  public static final int btn_dlg_sign;
  public static final int btn_dynamic_submit=2131296562;
  public static final int btn_edit=2131296563;
  public static final int btn_fine;
  public static final int btn_first_charge_receive=2131296565;
  public static final int btn_game_once;
  public static final int btn_game_ten;
  public static final int btn_go_to_identification=2131296568;
  public static final int btn_ignore;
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
  public static final int btn_recharge;
  public static final int btn_renew;
  public static final int btn_right=2131296586;
  public static final int btn_save=2131296587;
  public static final int btn_sign_invite;
  public static final int btn_signin_confirm=2131296589;
  public static final int btn_splash_time=2131296590;
  public static final int btn_submit=2131296591;
  public static final int btn_top_action;
  public static final int btn_union_add;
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
  /**
   * carFerrari and carLamborghini sort before car_content because uppercase letters precede '_'.
   * All three are separate ids.
   */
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
  /**
   * A name that is a prefix of another sorts first, and digits come before '_'. That gives chip
   * (2131296650), then chip1 to chip3, then chip_group (2131296654).
   */
  public static final int chip=2131296650;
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
  /**
   * community_img_gallery_vp (2131296702) and community_img_six_item_img_1 (2131296703) differ
   * only after "community_img_". 'g' sorts before 's', so every gallery name comes first.
   */
  public static final int community_img_gallery_vp=2131296702;
  public static final int community_img_six_item_img_1=2131296703;
  public static final int community_img_six_item_img_2=2131296704;
  public static final int community_img_six_item_img_4=2131296705;
  public static final int community_img_six_item_img_5=2131296706;
  public static final int community_img_six_item_img_6=2131296707;
  public static final int community_multi_item_video_player=2131296708;
  public static final int complete_container=2131296709;
  public static final int confirm=2131296710;
}
