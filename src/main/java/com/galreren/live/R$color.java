/*
 * Holds one Android color resource identifier per named color, each as a public static final int,
 * in a final class that cannot be instantiated. Every value shares the upper half 0x7f06. The low
 * 16 bits run without gaps from 0x0000 at Transparent to 0x0275 at the last field, one step per
 * field in declaration order. That order follows the ASCII order of the field names. An identifier
 * means nothing by itself: it is not a color value and only yields a color once Android's resource
 * system resolves it against the packaged resource table. The class has no methods, no mutable
 * state and no call order.
 */
package com.galreren.live;

/**
 * The class is final, so it cannot be subclassed. Its fields are compile-time constants, so javac
 * copies their values into every class that reads them, and a changed value here reaches those
 * classes only after they are recompiled. Being constant expressions, the fields can also serve as
 * switch case labels, where two equal values would be a compile error.
 */
public final class R$color {
  /**
   * Uppercase T (0x54) sorts before every lowercase letter in ASCII, which is why this name takes
   * entry 0x0000 ahead of a1. It is a different field from transparent further down, because Java
   * names are case-sensitive. The two carry different IDs: 0x7f060000 here and 0x7f06023b there.
   */
  public static final int Transparent = 0x7f060000;

  /**
   * Worked split of an ID: 0x7f060001 has 0x7f in the top byte, 0x06 in the next byte and 0x0001
   * in the low 16 bits. That makes it entry 1 of this group, directly after Transparent at entry
   * 0.
   */
  public static final int a1 = 0x7f060001;

  public static final int a2 = 0x7f060002;

  public static final int a3 = 0x7f060003;

  public static final int a4 = 0x7f060004;

  public static final int a5 = 0x7f060005;

  /**
   * Names that differ only in a _dark or _light ending sit next to each other, with _dark one
   * below, because d sorts before l. Here dark is 0x7f060006 and light is 0x7f060007;
   * accent_material_dark and accent_material_light follow the same pattern at 0x1f and 0x20.
   */
  public static final int abc_background_cache_hint_selector_material_dark = 0x7f060006;

  public static final int abc_background_cache_hint_selector_material_light = 0x7f060007;

  public static final int abc_btn_colored_borderless_text_material = 0x7f060008;

  public static final int abc_btn_colored_text_material = 0x7f060009;

  /**
   * The low 16 bits of 0x7f06000a are 0x000a, decimal 10, so this is the eleventh entry. Hex
   * digits above 9 appear from here on, so compare IDs as hex numbers, not as decimal text.
   */
  public static final int abc_color_highlight_material = 0x7f06000a;

  public static final int abc_decor_view_status_guard = 0x7f06000b;

  public static final int abc_decor_view_status_guard_light = 0x7f06000c;

  public static final int abc_hint_foreground_material_dark = 0x7f06000d;

  public static final int abc_hint_foreground_material_light = 0x7f06000e;

  public static final int abc_primary_text_disable_only_material_dark = 0x7f06000f;

  public static final int abc_primary_text_disable_only_material_light = 0x7f060010;

  public static final int abc_primary_text_material_dark = 0x7f060011;

  public static final int abc_primary_text_material_light = 0x7f060012;

  public static final int abc_search_url_text = 0x7f060013;

  public static final int abc_search_url_text_normal = 0x7f060014;

  public static final int abc_search_url_text_pressed = 0x7f060015;

  public static final int abc_search_url_text_selected = 0x7f060016;

  public static final int abc_secondary_text_material_dark = 0x7f060017;

  public static final int abc_secondary_text_material_light = 0x7f060018;

  public static final int abc_tint_btn_checkable = 0x7f060019;

  public static final int abc_tint_default = 0x7f06001a;

  public static final int abc_tint_edittext = 0x7f06001b;

  public static final int abc_tint_seek_thumb = 0x7f06001c;

  public static final int abc_tint_spinner = 0x7f06001d;

  public static final int abc_tint_switch_track = 0x7f06001e;

  public static final int accent_material_dark = 0x7f06001f;

  public static final int accent_material_light = 0x7f060020;

  public static final int activity_background = 0x7f060021;

  public static final int androidx_core_ripple_material_light = 0x7f060022;

  public static final int androidx_core_secondary_text_default_material_light = 0x7f060023;

  public static final int aweme_loading_view_background = 0x7f060024;

  public static final int aweme_loading_view_text_color = 0x7f060025;

  public static final int aweme_network_error_button_color = 0x7f060026;

  public static final int aweme_network_error_content_color = 0x7f060027;

  public static final int aweme_network_error_dialog_bg = 0x7f060028;

  public static final int aweme_network_error_title_color = 0x7f060029;

  /**
   * A shorter name sorts before longer names that start with it. So b1, then b1_alpha_20 through
   * b1_alpha_60, take the consecutive entries 0x2a to 0x2e, decimal 42 to 46.
   */
  public static final int b1 = 0x7f06002a;

  public static final int b1_alpha_20 = 0x7f06002b;

  public static final int b1_alpha_30 = 0x7f06002c;

  public static final int b1_alpha_50 = 0x7f06002d;

  public static final int b1_alpha_60 = 0x7f06002e;

  /**
   * b2 at 0x2f follows the whole b1 family, because the second character 2 sorts after 1 no matter
   * what follows it in the longer names.
   */
  public static final int b2 = 0x7f06002f;

  public static final int b2_alpha_50 = 0x7f060030;

  public static final int b3 = 0x7f060031;

  public static final int b4 = 0x7f060032;

  public static final int b5 = 0x7f060033;

  public static final int b6 = 0x7f060034;

  public static final int b7 = 0x7f060035;

  public static final int b8 = 0x7f060036;

  /**
   * Underscore (0x5f) sorts after every digit (0x30 to 0x39) and before every lowercase letter
   * (0x61 onward). That places b_28_alpha_50 at 0x37, after b8 and before
   * background_floating_material_dark at 0x38.
   */
  public static final int b_28_alpha_50 = 0x7f060037;

  public static final int background_floating_material_dark = 0x7f060038;

  public static final int background_floating_material_light = 0x7f060039;

  public static final int background_material_dark = 0x7f06003a;

  public static final int background_material_light = 0x7f06003b;

  public static final int bg_1 = 0x7f06003c;

  public static final int bg_color = 0x7f06003d;

  public static final int bg_color2 = 0x7f06003e;

  public static final int bg_negative_btn = 0x7f06003f;

  public static final int bg_positive_btn = 0x7f060040;

  public static final int black = 0x7f060041;

  public static final int black2 = 0x7f060042;

  public static final int black_alpha_30 = 0x7f060043;

  public static final int black_alpha_35 = 0x7f060044;

  public static final int black_alpha_40 = 0x7f060045;

  public static final int black_alpha_50 = 0x7f060046;

  public static final int black_alpha_85 = 0x7f060047;

  public static final int black_dialog_text = 0x7f060048;

  public static final int black_ff333333 = 0x7f060049;

  public static final int black_font_color = 0x7f06004a;

  public static final int blue = 0x7f06004b;

  public static final int blue_007aff = 0x7f06004c;

  public static final int bottom_radio_color = 0x7f06004d;

  public static final int bright_foreground_disabled_material_dark = 0x7f06004e;

  public static final int bright_foreground_disabled_material_light = 0x7f06004f;

  public static final int bright_foreground_inverse_material_dark = 0x7f060050;

  public static final int bright_foreground_inverse_material_light = 0x7f060051;

  public static final int bright_foreground_material_dark = 0x7f060052;

  public static final int bright_foreground_material_light = 0x7f060053;

  public static final int btn_blue_standard_color = 0x7f060054;

  public static final int btn_green1 = 0x7f060055;

  public static final int btn_green2 = 0x7f060056;

  public static final int btn_green3 = 0x7f060057;

  public static final int btn_green4 = 0x7f060058;

  public static final int btn_green5 = 0x7f060059;

  public static final int btn_green6 = 0x7f06005a;

  public static final int btn_live_photo_text = 0x7f06005b;

  public static final int btn_negative = 0x7f06005c;

  public static final int btn_negative_hover = 0x7f06005d;

  public static final int btn_positive = 0x7f06005e;

  public static final int btn_positive_hover = 0x7f06005f;

  public static final int button_material_dark = 0x7f060060;

  public static final int button_material_light = 0x7f060061;

  /**
   * c3_alpha_94 comes before all the c_ names because the digit 3 sorts below the underscore. It
   * takes entry 0x62, decimal 98, and c_082e7d follows at 0x63.
   */
  public static final int c3_alpha_94 = 0x7f060062;

  public static final int c_082e7d = 0x7f060063;

  public static final int c_0f1826 = 0x7f060064;

  public static final int c_1677ff = 0x7f060065;

  public static final int c_17 = 0x7f060066;

  public static final int c_18ce6a = 0x7f060067;

  public static final int c_323232 = 0x7f060068;

  public static final int c_33000000 = 0x7f060069;

  public static final int c_333333 = 0x7f06006a;

  public static final int c_343434 = 0x7f06006b;

  public static final int c_3e1dc2 = 0x7f06006c;

  public static final int c_48a4ff = 0x7f06006d;

  public static final int c_495559 = 0x7f06006e;

  public static final int c_5d84ff = 0x7f06006f;

  public static final int c_5e53ff = 0x7f060070;

  public static final int c_5eccfa = 0x7f060071;

  public static final int c_609dff = 0x7f060072;

  public static final int c_666666 = 0x7f060073;

  /**
   * Mixed-case names are ordered by raw character codes. Uppercase E (0x45) sorts below lowercase
   * d (0x64), so c_6E85B4 at 0x74 precedes c_6d727b at 0x75.
   */
  public static final int c_6E85B4 = 0x7f060074;

  public static final int c_6d727b = 0x7f060075;

  public static final int c_8c211b = 0x7f060076;

  public static final int c_8e01f8 = 0x7f060077;

  public static final int c_91ff8091 = 0x7f060078;

  public static final int c_979797 = 0x7f060079;

  public static final int c_979a9f = 0x7f06007a;

  public static final int c_999 = 0x7f06007b;

  public static final int c_99fab9 = 0x7f06007c;

  /**
   * By the same rule, uppercase F places c_FF626F at 0x7d. That is after c_99fab9, because digits
   * sort below uppercase, and before c_bbbbbb, because uppercase sorts below lowercase.
   */
  public static final int c_FF626F = 0x7f06007d;

  public static final int c_bbbbbb = 0x7f06007e;

  public static final int c_c5bcff = 0x7f06007f;

  public static final int c_c6 = 0x7f060080;

  public static final int c_c7 = 0x7f060081;

  public static final int c_cd = 0x7f060082;

  public static final int c_cef0ff = 0x7f060083;

  public static final int c_cfcfcf = 0x7f060084;

  public static final int c_d5d5d5 = 0x7f060085;

  public static final int c_d9 = 0x7f060086;

  public static final int c_da = 0x7f060087;

  public static final int c_dddddd = 0x7f060088;

  public static final int c_e8e8e8 = 0x7f060089;

  public static final int c_ebf2fc = 0x7f06008a;

  public static final int c_f0d4ff = 0x7f06008b;

  public static final int c_f0f0f0 = 0x7f06008c;

  public static final int c_f2f2f5 = 0x7f06008d;

  public static final int c_f3 = 0x7f06008e;

  public static final int c_f4 = 0x7f06008f;

  public static final int c_f5 = 0x7f060090;

  public static final int c_f64884 = 0x7f060091;

  public static final int c_f66854 = 0x7f060092;

  public static final int c_f8 = 0x7f060093;

  public static final int c_f9 = 0x7f060094;

  public static final int c_fb6c7e = 0x7f060095;

  public static final int c_fbe64d = 0x7f060096;

  public static final int c_fc6d7f = 0x7f060097;

  public static final int c_fcf2ec = 0x7f060098;

  public static final int c_fed530 = 0x7f060099;

  public static final int c_ff0848 = 0x7f06009a;

  public static final int c_ff444c = 0x7f06009b;

  public static final int c_ff4b4d = 0x7f06009c;

  public static final int c_ff5273 = 0x7f06009d;

  public static final int c_ff582d = 0x7f06009e;

  public static final int c_ff6300 = 0x7f06009f;

  public static final int c_ff6699 = 0x7f0600a0;

  public static final int c_ff7096 = 0x7f0600a1;

  public static final int c_ff8091 = 0x7f0600a2;

  public static final int c_ffa800 = 0x7f0600a3;

  public static final int c_ffbb2a = 0x7f0600a4;

  public static final int c_ffd3d8 = 0x7f0600a5;

  public static final int c_ffda0d = 0x7f0600a6;

  public static final int c_ffdc73 = 0x7f0600a7;

  public static final int c_ffe000 = 0x7f0600a8;

  public static final int c_fff073 = 0x7f0600a9;

  public static final int c_ffff9c = 0x7f0600aa;

  /**
   * This is the last c_ entry, at 0xab, decimal 171. cardview_dark_background follows at 0xac
   * because the underscore in c_ sorts below the letter a in ca.
   */
  public static final int c_ffffe400 = 0x7f0600ab;

  public static final int cardview_dark_background = 0x7f0600ac;

  public static final int cardview_light_background = 0x7f0600ad;

  public static final int cardview_shadow_end_color = 0x7f0600ae;

  public static final int cardview_shadow_start_color = 0x7f0600af;

  public static final int ccc = 0x7f0600b0;

  public static final int chat_background_color = 0x7f0600b1;

  public static final int chat_title_line_color = 0x7f0600b2;

  public static final int checkbox_themeable_attribute_color = 0x7f0600b3;

  /**
   * The camel-case names from colorAccent to colorWhite, 0xb4 to 0xba, keep the same byte-wise
   * order. colorAccent and colorActivityBackground come first because uppercase A is the lowest
   * capital among them.
   */
  public static final int colorAccent = 0x7f0600b4;

  public static final int colorActivityBackground = 0x7f0600b5;

  public static final int colorDivider = 0x7f0600b6;

  public static final int colorPrimary = 0x7f0600b7;

  public static final int colorPrimaryDark = 0x7f0600b8;

  public static final int colorShade = 0x7f0600b9;

  public static final int colorWhite = 0x7f0600ba;

  public static final int conversation_time_color = 0x7f0600bb;

  public static final int conversation_top_color = 0x7f0600bc;

  public static final int custom_transparent = 0x7f0600bd;

  public static final int design_bottom_navigation_shadow_color = 0x7f0600be;

  public static final int design_box_stroke_color = 0x7f0600bf;

  public static final int design_dark_default_color_background = 0x7f0600c0;

  public static final int design_dark_default_color_error = 0x7f0600c1;

  public static final int design_dark_default_color_on_background = 0x7f0600c2;

  public static final int design_dark_default_color_on_error = 0x7f0600c3;

  public static final int design_dark_default_color_on_primary = 0x7f0600c4;

  public static final int design_dark_default_color_on_secondary = 0x7f0600c5;

  public static final int design_dark_default_color_on_surface = 0x7f0600c6;

  public static final int design_dark_default_color_primary = 0x7f0600c7;

  public static final int design_dark_default_color_primary_dark = 0x7f0600c8;

  public static final int design_dark_default_color_primary_variant = 0x7f0600c9;

  public static final int design_dark_default_color_secondary = 0x7f0600ca;

  public static final int design_dark_default_color_secondary_variant = 0x7f0600cb;

  public static final int design_dark_default_color_surface = 0x7f0600cc;

  public static final int design_default_color_background = 0x7f0600cd;

  public static final int design_default_color_error = 0x7f0600ce;

  public static final int design_default_color_on_background = 0x7f0600cf;

  public static final int design_default_color_on_error = 0x7f0600d0;

  public static final int design_default_color_on_primary = 0x7f0600d1;

  public static final int design_default_color_on_secondary = 0x7f0600d2;

  public static final int design_default_color_on_surface = 0x7f0600d3;

  public static final int design_default_color_primary = 0x7f0600d4;

  public static final int design_default_color_primary_dark = 0x7f0600d5;

  public static final int design_default_color_primary_variant = 0x7f0600d6;

  public static final int design_default_color_secondary = 0x7f0600d7;

  public static final int design_default_color_secondary_variant = 0x7f0600d8;

  public static final int design_default_color_surface = 0x7f0600d9;

  public static final int design_error = 0x7f0600da;

  public static final int design_fab_shadow_end_color = 0x7f0600db;

  public static final int design_fab_shadow_mid_color = 0x7f0600dc;

  public static final int design_fab_shadow_start_color = 0x7f0600dd;

  public static final int design_fab_stroke_end_inner_color = 0x7f0600de;

  public static final int design_fab_stroke_end_outer_color = 0x7f0600df;

  public static final int design_fab_stroke_top_inner_color = 0x7f0600e0;

  public static final int design_fab_stroke_top_outer_color = 0x7f0600e1;

  public static final int design_icon_tint = 0x7f0600e2;

  public static final int design_snackbar_background_color = 0x7f0600e3;

  public static final int dialog_background = 0x7f0600e4;

  public static final int dialog_line_bg = 0x7f0600e5;

  public static final int dim_foreground_disabled_material_dark = 0x7f0600e6;

  public static final int dim_foreground_disabled_material_light = 0x7f0600e7;

  public static final int dim_foreground_material_dark = 0x7f0600e8;

  public static final int dim_foreground_material_light = 0x7f0600e9;

  public static final int divider_line_color = 0x7f0600ea;

  public static final int divider_line_color_75 = 0x7f0600eb;

  public static final int dkplayer_background_color = 0x7f0600ec;

  public static final int dkplayer_theme_color = 0x7f0600ed;

  public static final int dkplayer_theme_color_translucent = 0x7f0600ee;

  public static final int dracula_album_dropdown_count_text = 0x7f0600ef;

  public static final int dracula_album_dropdown_thumbnail_placeholder = 0x7f0600f0;

  public static final int dracula_album_dropdown_title_text = 0x7f0600f1;

  public static final int dracula_album_empty_view = 0x7f0600f2;

  public static final int dracula_album_popup_bg = 0x7f0600f3;

  public static final int dracula_bottom_toolbar_apply = 0x7f0600f4;

  public static final int dracula_bottom_toolbar_apply_text = 0x7f0600f5;

  public static final int dracula_bottom_toolbar_apply_text_disable = 0x7f0600f6;

  public static final int dracula_bottom_toolbar_bg = 0x7f0600f7;

  public static final int dracula_bottom_toolbar_preview = 0x7f0600f8;

  public static final int dracula_bottom_toolbar_preview_text = 0x7f0600f9;

  public static final int dracula_bottom_toolbar_preview_text_disable = 0x7f0600fa;

  public static final int dracula_capture = 0x7f0600fb;

  public static final int dracula_item_checkCircle_backgroundColor = 0x7f0600fc;

  public static final int dracula_item_checkCircle_borderColor = 0x7f0600fd;

  public static final int dracula_item_placeholder = 0x7f0600fe;

  public static final int dracula_page_bg = 0x7f0600ff;

  public static final int dracula_preview_bottom_toolbar_apply = 0x7f060100;

  public static final int dracula_preview_bottom_toolbar_apply_text = 0x7f060101;

  public static final int dracula_preview_bottom_toolbar_apply_text_disable = 0x7f060102;

  public static final int dracula_preview_bottom_toolbar_back_text = 0x7f060103;

  public static final int dracula_primary = 0x7f060104;

  public static final int dracula_primary_dark = 0x7f060105;

  public static final int dsb_disabled_color = 0x7f060106;

  public static final int dsb_progress_color = 0x7f060107;

  /**
   * dsb_progress_color_list at 0x108 follows dsb_progress_color at 0x107, again because a name
   * sorts directly after its own prefix. Each of the two has an ID of its own.
   */
  public static final int dsb_progress_color_list = 0x7f060108;

  public static final int dsb_ripple_color_focused = 0x7f060109;

  public static final int dsb_ripple_color_list = 0x7f06010a;

  public static final int dsb_ripple_color_pressed = 0x7f06010b;

  public static final int dsb_track_color = 0x7f06010c;

  public static final int dsb_track_color_list = 0x7f06010d;

  public static final int emui_color_gray_1 = 0x7f06010e;

  public static final int emui_color_gray_10 = 0x7f06010f;

  public static final int emui_color_gray_7 = 0x7f060110;

  public static final int error_color_material_dark = 0x7f060111;

  public static final int error_color_material_light = 0x7f060112;

  public static final int font_blue = 0x7f060113;

  public static final int foreground_material_dark = 0x7f060114;

  public static final int foreground_material_light = 0x7f060115;

  public static final int gold2 = 0x7f060116;

  public static final int gray = 0x7f060117;

  public static final int gray1 = 0x7f060118;

  public static final int gray2 = 0x7f060119;

  public static final int gray3 = 0x7f06011a;

  public static final int gray4 = 0x7f06011b;

  public static final int gray5 = 0x7f06011c;

  public static final int gray6 = 0x7f06011d;

  public static final int gray7 = 0x7f06011e;

  public static final int gray8 = 0x7f06011f;

  public static final int gray9 = 0x7f060120;

  public static final int gray_9f9f9f = 0x7f060121;

  public static final int gray_a9afb8 = 0x7f060122;

  public static final int gray_b6 = 0x7f060123;

  public static final int gray_bdbdbd = 0x7f060124;

  public static final int green = 0x7f060125;

  public static final int green7 = 0x7f060126;

  public static final int green_1bcab5 = 0x7f060127;

  public static final int highlighted_text_material_dark = 0x7f060128;

  public static final int highlighted_text_material_light = 0x7f060129;

  /**
   * The low 16 bits 0x012a are decimal 298, so hintTextColorV1 is the 299th entry of this group.
   */
  public static final int hintTextColorV1 = 0x7f06012a;

  public static final int input_title_line_color = 0x7f06012b;

  public static final int item_split_color = 0x7f06012c;

  public static final int ksw_md_back_color = 0x7f06012d;

  public static final int ksw_md_ripple_checked = 0x7f06012e;

  public static final int ksw_md_ripple_normal = 0x7f06012f;

  public static final int ksw_md_solid_checked = 0x7f060130;

  public static final int ksw_md_solid_checked_disable = 0x7f060131;

  public static final int ksw_md_solid_disable = 0x7f060132;

  public static final int ksw_md_solid_normal = 0x7f060133;

  public static final int ksw_md_solid_shadow = 0x7f060134;

  public static final int line = 0x7f060135;

  public static final int line1 = 0x7f060136;

  public static final int line2 = 0x7f060137;

  public static final int line3 = 0x7f060138;

  public static final int line4 = 0x7f060139;

  public static final int line5 = 0x7f06013a;

  public static final int list_bottom_text_bg = 0x7f06013b;

  public static final int live_gift_nickname = 0x7f06013c;

  public static final int live_gift_num_shadow = 0x7f06013d;

  public static final int live_gift_num_shadow_vip = 0x7f06013e;

  public static final int live_gift_num_vip = 0x7f06013f;

  public static final int live_photo_button_disable = 0x7f060140;

  public static final int live_super_gift_name = 0x7f060141;

  public static final int live_super_gift_nickname = 0x7f060142;

  public static final int live_super_gift_num = 0x7f060143;

  public static final int live_super_gift_num_shadow = 0x7f060144;

  public static final int livepusher_accent = 0x7f060145;

  public static final int livepusher_audio_gray = 0x7f060146;

  public static final int livepusher_black = 0x7f060147;

  public static final int livepusher_blue = 0x7f060148;

  public static final int livepusher_btn_line = 0x7f060149;

  public static final int livepusher_dark_gray = 0x7f06014a;

  public static final int livepusher_gray = 0x7f06014b;

  public static final int livepusher_gray_white = 0x7f06014c;

  public static final int livepusher_green = 0x7f06014d;

  public static final int livepusher_hlf_transparent = 0x7f06014e;

  public static final int livepusher_light_gray = 0x7f06014f;

  public static final int livepusher_red = 0x7f060150;

  public static final int livepusher_text_gray = 0x7f060151;

  public static final int livepusher_white = 0x7f060152;

  public static final int main_color = 0x7f060153;

  public static final int main_color_c5c5c5 = 0x7f060154;

  public static final int main_color_gray = 0x7f060155;

  public static final int main_theme = 0x7f060156;

  public static final int main_txt_c = 0x7f060157;

  public static final int material_blue_grey_800 = 0x7f060158;

  public static final int material_blue_grey_900 = 0x7f060159;

  public static final int material_blue_grey_950 = 0x7f06015a;

  public static final int material_cursor_color = 0x7f06015b;

  public static final int material_deep_teal_200 = 0x7f06015c;

  public static final int material_deep_teal_500 = 0x7f06015d;

  public static final int material_grey_100 = 0x7f06015e;

  public static final int material_grey_300 = 0x7f06015f;

  public static final int material_grey_50 = 0x7f060160;

  public static final int material_grey_600 = 0x7f060161;

  public static final int material_grey_800 = 0x7f060162;

  public static final int material_grey_850 = 0x7f060163;

  public static final int material_grey_900 = 0x7f060164;

  public static final int material_on_background_disabled = 0x7f060165;

  public static final int material_on_background_emphasis_high_type = 0x7f060166;

  public static final int material_on_background_emphasis_medium = 0x7f060167;

  public static final int material_on_primary_disabled = 0x7f060168;

  public static final int material_on_primary_emphasis_high_type = 0x7f060169;

  public static final int material_on_primary_emphasis_medium = 0x7f06016a;

  public static final int material_on_surface_disabled = 0x7f06016b;

  public static final int material_on_surface_emphasis_high_type = 0x7f06016c;

  public static final int material_on_surface_emphasis_medium = 0x7f06016d;

  public static final int material_on_surface_stroke = 0x7f06016e;

  public static final int material_slider_active_tick_marks_color = 0x7f06016f;

  public static final int material_slider_active_track_color = 0x7f060170;

  public static final int material_slider_halo_color = 0x7f060171;

  public static final int material_slider_inactive_tick_marks_color = 0x7f060172;

  public static final int material_slider_inactive_track_color = 0x7f060173;

  public static final int material_slider_thumb_color = 0x7f060174;

  public static final int material_timepicker_button_background = 0x7f060175;

  public static final int material_timepicker_button_stroke = 0x7f060176;

  public static final int material_timepicker_clock_text_color = 0x7f060177;

  public static final int material_timepicker_clockface = 0x7f060178;

  public static final int material_timepicker_modebutton_tint = 0x7f060179;

  public static final int mtrl_bottom_nav_colored_item_tint = 0x7f06017a;

  public static final int mtrl_bottom_nav_colored_ripple_color = 0x7f06017b;

  public static final int mtrl_bottom_nav_item_tint = 0x7f06017c;

  public static final int mtrl_bottom_nav_ripple_color = 0x7f06017d;

  public static final int mtrl_btn_bg_color_selector = 0x7f06017e;

  public static final int mtrl_btn_ripple_color = 0x7f06017f;

  public static final int mtrl_btn_stroke_color_selector = 0x7f060180;

  public static final int mtrl_btn_text_btn_bg_color_selector = 0x7f060181;

  public static final int mtrl_btn_text_btn_ripple_color = 0x7f060182;

  public static final int mtrl_btn_text_color_disabled = 0x7f060183;

  public static final int mtrl_btn_text_color_selector = 0x7f060184;

  public static final int mtrl_btn_transparent_bg_color = 0x7f060185;

  public static final int mtrl_calendar_item_stroke_color = 0x7f060186;

  public static final int mtrl_calendar_selected_range = 0x7f060187;

  public static final int mtrl_card_view_foreground = 0x7f060188;

  public static final int mtrl_card_view_ripple = 0x7f060189;

  public static final int mtrl_chip_background_color = 0x7f06018a;

  public static final int mtrl_chip_close_icon_tint = 0x7f06018b;

  public static final int mtrl_chip_surface_color = 0x7f06018c;

  public static final int mtrl_chip_text_color = 0x7f06018d;

  public static final int mtrl_choice_chip_background_color = 0x7f06018e;

  public static final int mtrl_choice_chip_ripple_color = 0x7f06018f;

  public static final int mtrl_choice_chip_text_color = 0x7f060190;

  public static final int mtrl_error = 0x7f060191;

  public static final int mtrl_fab_bg_color_selector = 0x7f060192;

  public static final int mtrl_fab_icon_text_color_selector = 0x7f060193;

  public static final int mtrl_fab_ripple_color = 0x7f060194;

  public static final int mtrl_filled_background_color = 0x7f060195;

  public static final int mtrl_filled_icon_tint = 0x7f060196;

  public static final int mtrl_filled_stroke_color = 0x7f060197;

  public static final int mtrl_indicator_text_color = 0x7f060198;

  public static final int mtrl_navigation_item_background_color = 0x7f060199;

  public static final int mtrl_navigation_item_icon_tint = 0x7f06019a;

  public static final int mtrl_navigation_item_text_color = 0x7f06019b;

  public static final int mtrl_on_primary_text_btn_text_color_selector = 0x7f06019c;

  public static final int mtrl_on_surface_ripple_color = 0x7f06019d;

  public static final int mtrl_outlined_icon_tint = 0x7f06019e;

  public static final int mtrl_outlined_stroke_color = 0x7f06019f;

  public static final int mtrl_popupmenu_overlay_color = 0x7f0601a0;

  public static final int mtrl_scrim_color = 0x7f0601a1;

  public static final int mtrl_tabs_colored_ripple_color = 0x7f0601a2;

  public static final int mtrl_tabs_icon_color_selector = 0x7f0601a3;

  public static final int mtrl_tabs_icon_color_selector_colored = 0x7f0601a4;

  public static final int mtrl_tabs_legacy_text_color_selector = 0x7f0601a5;

  public static final int mtrl_tabs_ripple_color = 0x7f0601a6;

  public static final int mtrl_text_btn_text_color_selector = 0x7f0601a7;

  public static final int mtrl_textinput_default_box_stroke_color = 0x7f0601a8;

  public static final int mtrl_textinput_disabled_color = 0x7f0601a9;

  public static final int mtrl_textinput_filled_box_default_background_color = 0x7f0601aa;

  public static final int mtrl_textinput_focused_box_stroke_color = 0x7f0601ab;

  public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f0601ac;

  public static final int navigation_bar_color = 0x7f0601ad;

  public static final int negative_text = 0x7f0601ae;

  public static final int notification_action_color_filter = 0x7f0601af;

  public static final int notification_icon_bg_color = 0x7f0601b0;

  public static final int notification_material_background_media_default_color = 0x7f0601b1;

  public static final int orange = 0x7f0601b2;

  public static final int orange2 = 0x7f0601b3;

  public static final int partTranslucent = 0x7f0601b4;

  public static final int percent15translucentBlack = 0x7f0601b5;

  public static final int percent30translucentBlack = 0x7f0601b6;

  public static final int percent40translucentBlack = 0x7f0601b7;

  public static final int percent50translucentBlack = 0x7f0601b8;

  public static final int percent60translucentBlack = 0x7f0601b9;

  public static final int pink = 0x7f0601ba;

  public static final int pink2 = 0x7f0601bb;

  public static final int positive_text = 0x7f0601bc;

  public static final int preview_bottom_size = 0x7f0601bd;

  public static final int preview_bottom_toolbar_bg = 0x7f0601be;

  public static final int primary_dark_material_dark = 0x7f0601bf;

  public static final int primary_dark_material_light = 0x7f0601c0;

  public static final int primary_material_dark = 0x7f0601c1;

  public static final int primary_material_light = 0x7f0601c2;

  public static final int primary_text_default_material_dark = 0x7f0601c3;

  public static final int primary_text_default_material_light = 0x7f0601c4;

  public static final int primary_text_disabled_material_dark = 0x7f0601c5;

  public static final int primary_text_disabled_material_light = 0x7f0601c6;

  public static final int purple1 = 0x7f0601c7;

  public static final int purple10 = 0x7f0601c8;

  public static final int purple11 = 0x7f0601c9;

  public static final int purple12 = 0x7f0601ca;

  public static final int purple13 = 0x7f0601cb;

  public static final int purple14 = 0x7f0601cc;

  public static final int purple2 = 0x7f0601cd;

  public static final int purple3 = 0x7f0601ce;

  public static final int purple4 = 0x7f0601cf;

  public static final int purple5 = 0x7f0601d0;

  public static final int purple6 = 0x7f0601d1;

  public static final int purple7 = 0x7f0601d2;

  public static final int purple8 = 0x7f0601d3;

  public static final int purple9 = 0x7f0601d4;

  public static final int qr_color = 0x7f0601d5;

  public static final int radiobutton_themeable_attribute_color = 0x7f0601d6;

  public static final int read_dot_bg = 0x7f0601d7;

  public static final int red = 0x7f0601d8;

  public static final int red2 = 0x7f0601d9;

  public static final int red3 = 0x7f0601da;

  public static final int red4 = 0x7f0601db;

  public static final int red5 = 0x7f0601dc;

  public static final int red6 = 0x7f0601dd;

  public static final int red7 = 0x7f0601de;

  public static final int red_f75e90 = 0x7f0601df;

  public static final int red_ff6059 = 0x7f0601e0;

  /**
   * Compared after the shared red_ff, the digit 6 sorts below the letter f. That places red_ff67B2
   * at 0x1e1, before red_fffe2c55 at 0x1e2, even though it contains an uppercase B.
   */
  public static final int red_ff67B2 = 0x7f0601e1;

  public static final int red_fffe2c55 = 0x7f0601e2;

  public static final int ripple_material_dark = 0x7f0601e3;

  public static final int ripple_material_light = 0x7f0601e4;

  public static final int secondary_text_default_material_dark = 0x7f0601e5;

  public static final int secondary_text_default_material_light = 0x7f0601e6;

  public static final int secondary_text_disabled_material_dark = 0x7f0601e7;

  public static final int secondary_text_disabled_material_light = 0x7f0601e8;

  public static final int sel_account_and_security_third_login_text = 0x7f0601e9;

  public static final int sel_txt_b1_white = 0x7f0601ea;

  public static final int sel_txt_b1b1b1_white = 0x7f0601eb;

  public static final int sel_txt_b2_white = 0x7f0601ec;

  public static final int sel_txt_b4_18ce6a = 0x7f0601ed;

  public static final int sel_txt_echat_beauty_tab = 0x7f0601ee;

  public static final int sel_txt_ff626f_323232 = 0x7f0601ef;

  public static final int sel_txt_tab_c3_ffd2da = 0x7f0601f0;

  public static final int sel_txt_tab_gray_blue = 0x7f0601f1;

  public static final int sel_txt_white_f75e90 = 0x7f0601f2;

  public static final int selector_btn_main_theme = 0x7f0601f3;

  public static final int selector_btn_text_color = 0x7f0601f4;

  public static final int selector_code_text = 0x7f0601f5;

  public static final int selector_income_text1 = 0x7f0601f6;

  public static final int selector_income_text2 = 0x7f0601f7;

  public static final int selector_main_btn = 0x7f0601f8;

  public static final int selector_vip_recharge = 0x7f0601f9;

  public static final int slide_bar_hint_color = 0x7f0601fa;

  public static final int split_lint_color = 0x7f0601fb;

  public static final int status_bar_color = 0x7f0601fc;

  public static final int switch_thumb_disabled_material_dark = 0x7f0601fd;

  public static final int switch_thumb_disabled_material_light = 0x7f0601fe;

  public static final int switch_thumb_material_dark = 0x7f0601ff;

  public static final int switch_thumb_material_light = 0x7f060200;

  public static final int switch_thumb_normal_material_dark = 0x7f060201;

  public static final int switch_thumb_normal_material_light = 0x7f060202;

  public static final int tabColor2 = 0x7f060203;

  public static final int tab_text_normal_color = 0x7f060204;

  public static final int tab_text_selected_color = 0x7f060205;

  public static final int test_mtrl_calendar_day = 0x7f060206;

  public static final int test_mtrl_calendar_day_selected = 0x7f060207;

  /**
   * textColorV1 through textColorV5 take 0x208 to 0x20c. textSecond follows at 0x20d because
   * uppercase S sorts above uppercase C, and text_75440e comes at 0x20e because the underscore
   * sorts above every uppercase letter.
   */
  public static final int textColorV1 = 0x7f060208;

  public static final int textColorV2 = 0x7f060209;

  public static final int textColorV3 = 0x7f06020a;

  public static final int textColorV4 = 0x7f06020b;

  public static final int textColorV5 = 0x7f06020c;

  public static final int textSecond = 0x7f06020d;

  public static final int text_75440e = 0x7f06020e;

  public static final int text_black1 = 0x7f06020f;

  public static final int text_black2 = 0x7f060210;

  public static final int text_black3 = 0x7f060211;

  public static final int text_black4 = 0x7f060212;

  public static final int text_black5 = 0x7f060213;

  public static final int text_black6 = 0x7f060214;

  public static final int text_charm = 0x7f060215;

  public static final int text_charm_value = 0x7f060216;

  public static final int text_color_black = 0x7f060217;

  public static final int text_color_gray = 0x7f060218;

  public static final int text_gray1 = 0x7f060219;

  public static final int text_grey1 = 0x7f06021a;

  public static final int text_grey2 = 0x7f06021b;

  public static final int text_grey3 = 0x7f06021c;

  public static final int text_grey4 = 0x7f06021d;

  public static final int text_intimacy_value = 0x7f06021e;

  public static final int text_negative = 0x7f06021f;

  public static final int text_negative_hover = 0x7f060220;

  public static final int text_orange = 0x7f060221;

  public static final int text_positive = 0x7f060222;

  public static final int text_positive_hover = 0x7f060223;

  public static final int text_red = 0x7f060224;

  public static final int text_red2 = 0x7f060225;

  public static final int text_red3 = 0x7f060226;

  public static final int text_tips_color = 0x7f060227;

  public static final int text_wealth = 0x7f060228;

  public static final int text_wealth_value = 0x7f060229;

  public static final int text_yellow = 0x7f06022a;

  public static final int title_bar_font_color = 0x7f06022b;

  public static final int toolbar_action_txt = 0x7f06022c;

  public static final int toolbar_bg = 0x7f06022d;

  public static final int toolbar_title_c = 0x7f06022e;

  public static final int tooltip_background_dark = 0x7f06022f;

  public static final int tooltip_background_light = 0x7f060230;

  public static final int toyger_circle_background = 0x7f060231;

  public static final int toyger_circle_gradient_color_end = 0x7f060232;

  public static final int toyger_circle_gradient_color_start = 0x7f060233;

  public static final int toyger_circle_pattern_border = 0x7f060234;

  public static final int toyger_circle_progress_background = 0x7f060235;

  public static final int toyger_circle_progress_foreground = 0x7f060236;

  public static final int toyger_circle_top_tip = 0x7f060237;

  public static final int toyger_message_box_color_black = 0x7f060238;

  public static final int toyger_message_box_color_blue = 0x7f060239;

  public static final int translucent = 0x7f06023a;

  /**
   * This is the lowercase transparent at entry 0x23b, decimal 571, distinct from Transparent at
   * entry 0. Code that reads one where the other is meant resolves to a different resource entry.
   */
  public static final int transparent = 0x7f06023b;

  /**
   * The digit 4 sorts below the underscore, so transparent40 and transparent50 (0x23c, 0x23d) come
   * before transparent_30 and transparent_40 (0x23e, 0x23f).
   */
  public static final int transparent40 = 0x7f06023c;

  public static final int transparent50 = 0x7f06023d;

  public static final int transparent_30 = 0x7f06023e;

  public static final int transparent_40 = 0x7f06023f;

  public static final int tv_main_color_selector = 0x7f060240;

  public static final int upsdk_blue_text_007dff = 0x7f060241;

  public static final int upsdk_category_button_select_pressed = 0x7f060242;

  public static final int upsdk_color_gray_1 = 0x7f060243;

  public static final int upsdk_color_gray_10 = 0x7f060244;

  public static final int upsdk_color_gray_7 = 0x7f060245;

  public static final int upsdk_white = 0x7f060246;

  public static final int voice_normal = 0x7f060247;

  public static final int voice_pressed = 0x7f060248;

  /**
   * white sits at 0x249. The numbered names white15 to white80 follow at 0x24a to 0x24d, ahead of
   * the white_alpha_ names, because digits sort below the underscore.
   */
  public static final int white = 0x7f060249;

  public static final int white15 = 0x7f06024a;

  public static final int white60 = 0x7f06024b;

  public static final int white70 = 0x7f06024c;

  public static final int white80 = 0x7f06024d;

  public static final int white_alpha_17 = 0x7f06024e;

  public static final int white_alpha_20 = 0x7f06024f;

  public static final int white_alpha_30 = 0x7f060250;

  public static final int white_alpha_50 = 0x7f060251;

  public static final int white_alpha_80 = 0x7f060252;

  /**
   * white_alpha_80ffffff starts with the full text of white_alpha_80, so it sorts directly after
   * it. The two are separate fields with IDs 0x252 and 0x253.
   */
  public static final int white_alpha_80ffffff = 0x7f060253;

  public static final int white_alpha_90 = 0x7f060254;

  public static final int y2 = 0x7f060255;

  public static final int y3 = 0x7f060256;

  public static final int y4 = 0x7f060257;

  public static final int yellow1 = 0x7f060258;

  public static final int yellow2 = 0x7f060259;

  public static final int yellow_ff6418 = 0x7f06025a;

  public static final int yellow_ffc946 = 0x7f06025b;

  public static final int yellow_ffce46 = 0x7f06025c;

  public static final int zb4 = 0x7f06025d;

  public static final int zhihu_album_dropdown_count_text = 0x7f06025e;

  public static final int zhihu_album_dropdown_thumbnail_placeholder = 0x7f06025f;

  public static final int zhihu_album_dropdown_title_text = 0x7f060260;

  public static final int zhihu_album_empty_view = 0x7f060261;

  public static final int zhihu_album_popup_bg = 0x7f060262;

  public static final int zhihu_bottom_toolbar_apply = 0x7f060263;

  public static final int zhihu_bottom_toolbar_apply_text = 0x7f060264;

  public static final int zhihu_bottom_toolbar_apply_text_disable = 0x7f060265;

  public static final int zhihu_bottom_toolbar_bg = 0x7f060266;

  public static final int zhihu_bottom_toolbar_preview = 0x7f060267;

  public static final int zhihu_bottom_toolbar_preview_text = 0x7f060268;

  public static final int zhihu_bottom_toolbar_preview_text_disable = 0x7f060269;

  public static final int zhihu_capture = 0x7f06026a;

  public static final int zhihu_check_original_radio_disable = 0x7f06026b;

  public static final int zhihu_item_checkCircle_backgroundColor = 0x7f06026c;

  public static final int zhihu_item_checkCircle_borderColor = 0x7f06026d;

  public static final int zhihu_item_placeholder = 0x7f06026e;

  public static final int zhihu_page_bg = 0x7f06026f;

  public static final int zhihu_preview_bottom_toolbar_apply = 0x7f060270;

  public static final int zhihu_preview_bottom_toolbar_apply_text = 0x7f060271;

  public static final int zhihu_preview_bottom_toolbar_apply_text_disable = 0x7f060272;

  public static final int zhihu_preview_bottom_toolbar_back_text = 0x7f060273;

  public static final int zhihu_primary = 0x7f060274;

  /**
   * This is the highest entry: 0x0275 is decimal 629. With entries starting at 0, the group holds
   * 630 identifiers, each on its own field and none repeated.
   */
  public static final int zhihu_primary_dark = 0x7f060275;

  /**
   * Declaring this private constructor suppresses the implicit public no-argument constructor, so
   * no instance can be created from outside. Every field is read statically, for example as
   * R$color.white.
   */
  private R$color() {}
}
