package com.galreren.live;

/**
 * Holds the view id constants. Each field set by a literal is a compile-time constant, so javac
 * copies its value into every class that reads it. Changing a number here without recompiling
 * those readers leaves them using the old value. An id only finds a view if a view in the
 * hierarchy carries the same id; otherwise findViewById returns null.
 */
public final class R$id {

    /**
     * Worked example: 2131296428 is 0x7F0900AC, with 0x7F in the top byte, 0x09 in the next byte
     * and 0x00AC in the low 16 bits. Every value in the class shares the 0x7F09 prefix, from
     * 0x7F0900AC up to 0x7F090E31 (2131299889), so all of them stay positive as an int. Values
     * rise with the field names, and gaps between neighbours such as 2131296429 and 2131296520 are
     * allowed.
     */
    public static final int anim_card_upset = 2131296428;

    public static final int anim_love_ring = 2131296429;

    public static final int btnAccountCancel = 2131296520;

    /**
     * btnCancelConfirm (2131296522) and btnConfirmCancel (2131296524) differ only in word order.
     * Swapping them binds code to the other button, and no compile error shows it.
     */
    public static final int btnCancelConfirm = 2131296522;

    public static final int btnConfirmCancel = 2131296524;

    public static final int btnPrivilegeUse = 2131296528;

    /** btn/提交 */
    public static final int btnSubmit = 2131296529;

    /** btn/再想想 */
    public static final int btnThinkAgain = 2131296531;

    public static final int btnVerifyCountdown = 2131296532;

    public static final int btn_again = 2131296537;

    public static final int btn_anchor_live = 2131296538;

    public static final int btn_auth_submit = 2131296542;

    /** 取消 */
    public static final int btn_cancel = 2131296545;

    public static final int btn_dlg_accost = 2131296553;

    public static final int btn_dlg_account = 2131296554;

    /** 取消 */
    public static final int btn_dlg_cancel = 2131296556;

    public static final int btn_dlg_real_auth = 2131296557;

    public static final int btn_dlg_recharge = 2131296558;

    public static final int btn_dlg_sign = 2131296561;

    public static final int btn_fine = 2131296564;

    public static final int btn_game_once = 2131296566;

    public static final int btn_game_ten = 2131296567;

    public static final int btn_ignore = 2131296569;

    public static final int btn_recharge = 2131296584;

    public static final int btn_renew = 2131296585;

    public static final int btn_sign_invite = 2131296588;

    public static final int btn_top_action = 2131296592;

    public static final int btn_union_add = 2131296593;

    public static final int create_game_live_name_edit = 2131296758;

    public static final int et_custom_account = 2131297110;

    public static final int et_union_search = 2131297119;

    public static final int et_user_name = 2131297120;

    public static final int flowlayout = 2131297182;

    public static final int image_back = 2131297409;

    public static final int item_rl_item = 2131297670;

    public static final int ivAccountConfirmStatus = 2131297707;

    public static final int ivAgreement = 2131297708;

    public static final int ivAwardIcon = 2131297710;

    public static final int ivCloakingStatus = 2131297713;

    public static final int ivRecommendStatus = 2131297724;

    public static final int iv_accost_sel = 2131297730;

    public static final int iv_auth_none = 2131297738;

    public static final int iv_auth_status = 2131297739;

    public static final int iv_back = 2131297741;

    public static final int iv_bottom_shade = 2131297750;

    public static final int iv_close = 2131297752;

    /**
     * iv_delete1 to iv_delete5 run from 2131297763 to 2131297767 in steps of 1, so iv_delete1 + (n
     * - 1) gives the nth id for n from 1 to 5. Outside that range the sum, for example iv_delete1
     * + 5 = 2131297768, is not one of the five.
     */
    public static final int iv_delete1 = 2131297763;

    public static final int iv_delete2 = 2131297764;

    public static final int iv_delete3 = 2131297765;

    public static final int iv_delete4 = 2131297766;

    public static final int iv_delete5 = 2131297767;

    /**
     * iv_dice_1 to iv_dice_6 are consecutive (2131297775 to 2131297780). An index past 6 does not
     * fail: iv_dice_1 + 6 = 2131297781 is iv_dice_game_arrow, so the lookup quietly finds a
     * different view.
     */
    public static final int iv_dice_1 = 2131297775;

    public static final int iv_dice_2 = 2131297776;

    public static final int iv_dice_3 = 2131297777;

    public static final int iv_dice_4 = 2131297778;

    public static final int iv_dice_5 = 2131297779;

    public static final int iv_dice_6 = 2131297780;

    public static final int iv_dice_game_arrow = 2131297781;

    public static final int iv_dice_game_gifID = 2131297782;

    public static final int iv_dlg_close = 2131297784;

    public static final int iv_dynamic_cover = 2131297788;

    public static final int iv_dynamic_like = 2131297799;

    public static final int iv_dynamic_pic = 2131297801;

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

    /**
     * iv_user_head sits one below iv_user_head1, so iv_user_head + n gives iv_user_head1 to
     * iv_user_head5 for n from 1 to 5. With n = 0 the sum is iv_user_head itself, and with n = 6
     * it is 2131297955, none of the five.
     */
    public static final int iv_user_head = 2131297949;

    public static final int iv_user_head1 = 2131297950;

    public static final int iv_user_head2 = 2131297951;

    public static final int iv_user_head3 = 2131297952;

    public static final int iv_user_head4 = 2131297953;

    public static final int iv_user_head5 = 2131297954;

    public static final int iv_video_play = 2131297958;

    public static final int jcv_video_player = 2131297966;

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

    public static final int ll_star = 2131298536;

    /** 骰子动画 */
    public static final int lottie_anim_dice = 2131298568;

    public static final int lottie_sign_award = 2131298571;

    /**
     * The first, second and third guard ids are consecutive (2131298611 to 2131298613).
     * mine_user_iv (2131298618) does not continue that run.
     */
    public static final int mine_guard_first_iv = 2131298611;

    public static final int mine_guard_second_iv = 2131298612;

    public static final int mine_guard_third_iv = 2131298613;

    public static final int mine_user_iv = 2131298618;

    public static final int my_live_start_now = 2131298691;

    public static final int pbIntimacy = 2131298740;

    public static final int recyclerview_label = 2131298835;

    public static final int rlChatPayMoney = 2131298861;

    public static final int rlTop = 2131298870;

    public static final int rlVideoPayMoney = 2131298871;

    public static final int rlVoicePayMoney = 2131298872;

    public static final int root_dice_game_preview = 2131298900;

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

    public static final int rv_game_reward = 2131298927;

    /**
     * tv_user_sign (2131299753) and tv_user_signature (2131299754) are separate ids. A lookup must
     * use the one the layout declares.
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
     * v_code1 to v_code4 are consecutive (2131299803 to 2131299806). v_code1 + 4 = 2131299807 is
     * v_divider_line1, so an index past 4 reaches an unrelated view.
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

    public static final int vertical = 2131299812;

    public static final int vertifyView = 2131299813;

    public static final int video_current_time = 2131299814;

    public static final int video_duration = 2131299815;

    public static final int video_duration_tv = 2131299816;

    public static final int video_first_fame = 2131299817;

    public static final int video_live_room_cover = 2131299818;

    /**
     * video_play_btn (2131299819) and video_play_button (2131299820) are distinct ids. Each one
     * matches only the view that declares that exact name.
     */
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
     * view_diver and view_diver2 to view_diver4 run from 2131299836 to 2131299839. view_diver + (n
     * - 1) gives view_divern for n from 2 to 4, and view_diver + 4 is view_divider (2131299840).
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
     * webView (2131299865) and webview (2131299866) differ only in letter case. If a layout
     * declares one and code looks up the other, findViewById returns null.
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

    public static final int zero_corner_chip = 2131299887;

    public static final int zoloz_container = 2131299888;

    public static final int zxingview = 2131299889;

    // Values for the ids that are declared without an initializer
    static {
        // These assignments run once, when the class is initialized. Fields set here instead of by
        // a literal initializer are not compile-time constants. Readers fetch them at run time
        // rather than inlining them, and they cannot be used as case labels in a switch, since a
        // case label needs a constant.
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
        // tv_dice_game1 to tv_dice_game8 are consecutive (2131299404 to 2131299411), so
        // tv_dice_game1 + (n - 1) works for n from 1 to 8. tv_dice_game1 + 8 = 2131299412 is not
        // one of the eight.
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
        tv_user_sex = 2131299752;
    }

    /**
     * The private constructor blocks instances; the class is used only through its static fields.
     */
    private R$id() {}
}
