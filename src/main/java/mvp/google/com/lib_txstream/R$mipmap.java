/*
 * Maps each mipmap image resource of the library to the int ID that Android resource lookups take,
 * such as Resources.getDrawable or ImageView.setImageResource. The class holds only static final
 * int constants and has no state or behaviour; callers read a field and hand its number to the
 * framework. Each value follows the Android 0xPPTTEEEE layout: 0x7f is the application package,
 * 0x0d is the type index all of these mipmaps share, and the low four hex digits are the entry
 * index, which rises by one per field in name order.
 */
package mvp.google.com.lib_txstream;

/**
 * Final with a private constructor, so it can't be subclassed or instantiated and serves only as a
 * namespace of constants. Every field is a static final int set to a literal, so Java treats each
 * as a compile-time constant and copies its value into any class that reads it; a renumbered ID
 * reaches that other code only once it is built again.
 */
public final class R$mipmap {
  /**
   * First entry, at entry index 0xb0. Each beauty-box feature normally gets four consecutive IDs
   * in the order close_checked, close_normal, open_checked, open_normal; for angle that is
   * 0x7f0d00b0 through 0x7f0d00b3. Which of the four is shown for a given state is decided by the
   * code that reads these fields.
   */
  public static final int icon_beauty_box_angle_close_checked = 0x7f0d00b0;

  public static final int icon_beauty_box_angle_close_normal = 0x7f0d00b1;

  public static final int icon_beauty_box_angle_open_checked = 0x7f0d00b2;

  public static final int icon_beauty_box_angle_open_normal = 0x7f0d00b3;

  /**
   * Buffing takes 0xb4 to 0xb7. A feature's block starts at 0xb0 plus four times its position in
   * name order only while every earlier feature has all four variants; angle is position 0, so
   * buffing at position 1 starts at 0xb0 + 1 * 4 = 0xb4.
   */
  public static final int icon_beauty_box_buffing_close_checked = 0x7f0d00b4;

  public static final int icon_beauty_box_buffing_close_normal = 0x7f0d00b5;

  public static final int icon_beauty_box_buffing_open_checked = 0x7f0d00b6;

  public static final int icon_beauty_box_buffing_open_normal = 0x7f0d00b7;

  public static final int icon_beauty_box_cheek_bones_close_checked = 0x7f0d00b8;

  public static final int icon_beauty_box_cheek_bones_close_normal = 0x7f0d00b9;

  public static final int icon_beauty_box_cheek_bones_open_checked = 0x7f0d00ba;

  public static final int icon_beauty_box_cheek_bones_open_normal = 0x7f0d00bb;

  public static final int icon_beauty_box_chin_close_checked = 0x7f0d00bc;

  public static final int icon_beauty_box_chin_close_normal = 0x7f0d00bd;

  public static final int icon_beauty_box_chin_open_checked = 0x7f0d00be;

  public static final int icon_beauty_box_chin_open_normal = 0x7f0d00bf;

  public static final int icon_beauty_box_color_close_checked = 0x7f0d00c0;

  public static final int icon_beauty_box_color_close_normal = 0x7f0d00c1;

  public static final int icon_beauty_box_color_open_checked = 0x7f0d00c2;

  public static final int icon_beauty_box_color_open_normal = 0x7f0d00c3;

  public static final int icon_beauty_box_dark_circles_close_checked = 0x7f0d00c4;

  public static final int icon_beauty_box_dark_circles_close_normal = 0x7f0d00c5;

  public static final int icon_beauty_box_dark_circles_open_checked = 0x7f0d00c6;

  public static final int icon_beauty_box_dark_circles_open_normal = 0x7f0d00c7;

  public static final int icon_beauty_box_distance_close_checked = 0x7f0d00c8;

  public static final int icon_beauty_box_distance_close_normal = 0x7f0d00c9;

  public static final int icon_beauty_box_distance_open_checked = 0x7f0d00ca;

  public static final int icon_beauty_box_distance_open_normal = 0x7f0d00cb;

  public static final int icon_beauty_box_enlarge_eye_level_close_checked = 0x7f0d00cc;

  public static final int icon_beauty_box_enlarge_eye_level_close_normal = 0x7f0d00cd;

  public static final int icon_beauty_box_enlarge_eye_level_open_checked = 0x7f0d00ce;

  public static final int icon_beauty_box_enlarge_eye_level_open_normal = 0x7f0d00cf;

  public static final int icon_beauty_box_eyes_bright_close_checked = 0x7f0d00d0;

  public static final int icon_beauty_box_eyes_bright_close_normal = 0x7f0d00d1;

  public static final int icon_beauty_box_eyes_bright_open_checked = 0x7f0d00d2;

  public static final int icon_beauty_box_eyes_bright_open_normal = 0x7f0d00d3;

  public static final int icon_beauty_box_face_cheekthin_level_close_checked = 0x7f0d00d4;

  public static final int icon_beauty_box_face_cheekthin_level_close_normal = 0x7f0d00d5;

  public static final int icon_beauty_box_face_cheekthin_level_open_checked = 0x7f0d00d6;

  public static final int icon_beauty_box_face_cheekthin_level_open_normal = 0x7f0d00d7;

  public static final int icon_beauty_box_face_goddess_level_close_checked = 0x7f0d00d8;

  public static final int icon_beauty_box_face_goddess_level_close_normal = 0x7f0d00d9;

  public static final int icon_beauty_box_face_goddess_level_open_checked = 0x7f0d00da;

  public static final int icon_beauty_box_face_goddess_level_open_normal = 0x7f0d00db;

  public static final int icon_beauty_box_face_little_close_checked = 0x7f0d00dc;

  public static final int icon_beauty_box_face_little_close_normal = 0x7f0d00dd;

  public static final int icon_beauty_box_face_little_open_checked = 0x7f0d00de;

  public static final int icon_beauty_box_face_little_open_normal = 0x7f0d00df;

  public static final int icon_beauty_box_face_long_close_checked = 0x7f0d00e0;

  public static final int icon_beauty_box_face_long_close_normal = 0x7f0d00e1;

  public static final int icon_beauty_box_face_long_open_checked = 0x7f0d00e2;

  public static final int icon_beauty_box_face_long_open_normal = 0x7f0d00e3;

  public static final int icon_beauty_box_face_narrow_close_checked = 0x7f0d00e4;

  public static final int icon_beauty_box_face_narrow_close_normal = 0x7f0d00e5;

  public static final int icon_beauty_box_face_narrow_open_checked = 0x7f0d00e6;

  public static final int icon_beauty_box_face_narrow_open_normal = 0x7f0d00e7;

  public static final int icon_beauty_box_face_natural_close_checked = 0x7f0d00e8;

  public static final int icon_beauty_box_face_natural_close_normal = 0x7f0d00e9;

  public static final int icon_beauty_box_face_natural_open_checked = 0x7f0d00ea;

  public static final int icon_beauty_box_face_natural_open_normal = 0x7f0d00eb;

  public static final int icon_beauty_box_face_round_close_checked = 0x7f0d00ec;

  public static final int icon_beauty_box_face_round_close_normal = 0x7f0d00ed;

  public static final int icon_beauty_box_face_round_open_checked = 0x7f0d00ee;

  public static final int icon_beauty_box_face_round_open_normal = 0x7f0d00ef;

  /**
   * face_shape has only the two normal variants, 0xf0 and 0xf1, and no checked ones, so the
   * four-per-feature pattern breaks here and face_short starts at 0xf2. Code that picks a checked
   * icon per feature will find no checked name for face_shape.
   */
  public static final int icon_beauty_box_face_shape_close_normal = 0x7f0d00f0;

  public static final int icon_beauty_box_face_shape_open_normal = 0x7f0d00f1;

  public static final int icon_beauty_box_face_short_close_checked = 0x7f0d00f2;

  public static final int icon_beauty_box_face_short_close_normal = 0x7f0d00f3;

  public static final int icon_beauty_box_face_short_open_checked = 0x7f0d00f4;

  public static final int icon_beauty_box_face_short_open_normal = 0x7f0d00f5;

  public static final int icon_beauty_box_face_v_close_checked = 0x7f0d00f6;

  public static final int icon_beauty_box_face_v_close_normal = 0x7f0d00f7;

  public static final int icon_beauty_box_face_v_open_checked = 0x7f0d00f8;

  public static final int icon_beauty_box_face_v_open_normal = 0x7f0d00f9;

  public static final int icon_beauty_box_forehead_close_checked = 0x7f0d00fa;

  public static final int icon_beauty_box_forehead_close_normal = 0x7f0d00fb;

  public static final int icon_beauty_box_forehead_open_checked = 0x7f0d00fc;

  public static final int icon_beauty_box_forehead_open_normal = 0x7f0d00fd;

  public static final int icon_beauty_box_lower_jaw_close_checked = 0x7f0d00fe;

  public static final int icon_beauty_box_lower_jaw_close_normal = 0x7f0d00ff;

  /**
   * The entry index passes 0xff here and carries into the third hex digit, giving 0x0100, without
   * changing the type byte 0x0d; the four low hex digits allow up to 65536 entries for one type.
   */
  public static final int icon_beauty_box_lower_jaw_open_checked = 0x7f0d0100;

  public static final int icon_beauty_box_lower_jaw_open_normal = 0x7f0d0101;

  /**
   * mouth_bones contributes a single entry, close_normal at 0x102. The mouth block that follows
   * has only three entries, 0x103 to 0x105, with no close_normal, so the only close_normal name
   * containing mouth is this mouth_bones one.
   */
  public static final int icon_beauty_box_mouth_bones_close_normal = 0x7f0d0102;

  public static final int icon_beauty_box_mouth_close_checked = 0x7f0d0103;

  public static final int icon_beauty_box_mouth_open_checked = 0x7f0d0104;

  public static final int icon_beauty_box_mouth_open_normal = 0x7f0d0105;

  public static final int icon_beauty_box_open_eyes_close_checked = 0x7f0d0106;

  public static final int icon_beauty_box_open_eyes_close_normal = 0x7f0d0107;

  public static final int icon_beauty_box_open_eyes_open_checked = 0x7f0d0108;

  public static final int icon_beauty_box_open_eyes_open_normal = 0x7f0d0109;

  public static final int icon_beauty_box_proboscis_close_checked = 0x7f0d010a;

  public static final int icon_beauty_box_proboscis_close_normal = 0x7f0d010b;

  public static final int icon_beauty_box_proboscis_open_checked = 0x7f0d010c;

  public static final int icon_beauty_box_proboscis_open_normal = 0x7f0d010d;

  public static final int icon_beauty_box_red_close_checked = 0x7f0d010e;

  public static final int icon_beauty_box_red_close_normal = 0x7f0d010f;

  public static final int icon_beauty_box_red_open_checked = 0x7f0d0110;

  public static final int icon_beauty_box_red_open_normal = 0x7f0d0111;

  public static final int icon_beauty_box_round_eye_level_close_checked = 0x7f0d0112;

  public static final int icon_beauty_box_round_eye_level_close_normal = 0x7f0d0113;

  public static final int icon_beauty_box_round_eye_level_open_checked = 0x7f0d0114;

  public static final int icon_beauty_box_round_eye_level_open_normal = 0x7f0d0115;

  public static final int icon_beauty_box_sharpen_close_checked = 0x7f0d0116;

  public static final int icon_beauty_box_sharpen_close_normal = 0x7f0d0117;

  public static final int icon_beauty_box_sharpen_open_checked = 0x7f0d0118;

  public static final int icon_beauty_box_sharpen_open_normal = 0x7f0d0119;

  public static final int icon_beauty_box_shrinking_close_checked = 0x7f0d011a;

  public static final int icon_beauty_box_shrinking_close_normal = 0x7f0d011b;

  public static final int icon_beauty_box_shrinking_open_checked = 0x7f0d011c;

  public static final int icon_beauty_box_shrinking_open_normal = 0x7f0d011d;

  public static final int icon_beauty_box_smile_close_checked = 0x7f0d011e;

  public static final int icon_beauty_box_smile_close_normal = 0x7f0d011f;

  public static final int icon_beauty_box_smile_open_checked = 0x7f0d0120;

  public static final int icon_beauty_box_smile_open_normal = 0x7f0d0121;

  /**
   * style_none does not use the open and close naming: it has only a checked entry at 0x122 and a
   * normal entry at 0x123.
   */
  public static final int icon_beauty_box_style_none_checked = 0x7f0d0122;

  public static final int icon_beauty_box_style_none_normal = 0x7f0d0123;

  public static final int icon_beauty_box_teeth_close_checked = 0x7f0d0124;

  public static final int icon_beauty_box_teeth_close_normal = 0x7f0d0125;

  public static final int icon_beauty_box_teeth_open_checked = 0x7f0d0126;

  public static final int icon_beauty_box_teeth_open_normal = 0x7f0d0127;

  public static final int icon_beauty_box_thin_nose_close_checked = 0x7f0d0128;

  public static final int icon_beauty_box_thin_nose_close_normal = 0x7f0d0129;

  public static final int icon_beauty_box_thin_nose_open_checked = 0x7f0d012a;

  public static final int icon_beauty_box_thin_nose_open_normal = 0x7f0d012b;

  public static final int icon_beauty_box_wrinkle_close_checked = 0x7f0d012c;

  public static final int icon_beauty_box_wrinkle_close_normal = 0x7f0d012d;

  public static final int icon_beauty_box_wrinkle_open_checked = 0x7f0d012e;

  public static final int icon_beauty_box_wrinkle_open_normal = 0x7f0d012f;

  /**
   * A single icon with no state variants; it lies between the beauty_box and beauty_filter names
   * at 0x130 because its name sorts there.
   */
  public static final int icon_beauty_face_contrast = 0x7f0d0130;

  /**
   * bailiang runs from 1 to 7 at 0x131 to 0x137, so bailiang_n is 0x130 + n here, e.g. bailiang_4
   * is 0x134. That simple offset holds only within a group whose numbers are all present and are
   * single digits.
   */
  public static final int icon_beauty_filter_bailiang_1 = 0x7f0d0131;

  public static final int icon_beauty_filter_bailiang_2 = 0x7f0d0132;

  public static final int icon_beauty_filter_bailiang_3 = 0x7f0d0133;

  public static final int icon_beauty_filter_bailiang_4 = 0x7f0d0134;

  public static final int icon_beauty_filter_bailiang_5 = 0x7f0d0135;

  public static final int icon_beauty_filter_bailiang_6 = 0x7f0d0136;

  public static final int icon_beauty_filter_bailiang_7 = 0x7f0d0137;

  /**
   * filter_cancel sorts between the bailiang and fennen groups, at 0x138, so the filter icons do
   * not form one unbroken run of IDs per group.
   */
  public static final int icon_beauty_filter_cancel = 0x7f0d0138;

  public static final int icon_beauty_filter_fennen_1 = 0x7f0d0139;

  public static final int icon_beauty_filter_fennen_2 = 0x7f0d013a;

  public static final int icon_beauty_filter_fennen_3 = 0x7f0d013b;

  /**
   * The numbers after a filter name are not contiguous: fennen goes from 3 to 5 with no fennen_4
   * field. Code that builds names from a counter, for example through Resources.getIdentifier,
   * gets 0 for each absent number, because that method returns 0 for an unknown name.
   */
  public static final int icon_beauty_filter_fennen_5 = 0x7f0d013c;

  public static final int icon_beauty_filter_fennen_6 = 0x7f0d013d;

  public static final int icon_beauty_filter_fennen_7 = 0x7f0d013e;

  public static final int icon_beauty_filter_fennen_8 = 0x7f0d013f;

  public static final int icon_beauty_filter_gexing_1 = 0x7f0d0140;

  /**
   * Filter numbers are not zero-padded, so name order is string order, not numeric order: gexing_1
   * is 0x140, gexing_10 is 0x141, gexing_11 is 0x142 and only then does gexing_2 come, at 0x143.
   * Adjacent IDs therefore do not mean adjacent numbers; select the field by name.
   */
  public static final int icon_beauty_filter_gexing_10 = 0x7f0d0141;

  public static final int icon_beauty_filter_gexing_11 = 0x7f0d0142;

  public static final int icon_beauty_filter_gexing_2 = 0x7f0d0143;

  public static final int icon_beauty_filter_gexing_3 = 0x7f0d0144;

  public static final int icon_beauty_filter_gexing_4 = 0x7f0d0145;

  public static final int icon_beauty_filter_gexing_5 = 0x7f0d0146;

  /**
   * gexing has 1 to 5, 7, 10 and 11, eight fields in all, spanning 0x140 to 0x147.
   */
  public static final int icon_beauty_filter_gexing_7 = 0x7f0d0147;

  public static final int icon_beauty_filter_heibai_1 = 0x7f0d0148;

  public static final int icon_beauty_filter_heibai_2 = 0x7f0d0149;

  public static final int icon_beauty_filter_heibai_3 = 0x7f0d014a;

  public static final int icon_beauty_filter_heibai_4 = 0x7f0d014b;

  public static final int icon_beauty_filter_lengsediao_1 = 0x7f0d014c;

  /**
   * lengsediao_11 at 0x14d sorts before lengsediao_2 at 0x14e for the same string-order reason as
   * gexing_10.
   */
  public static final int icon_beauty_filter_lengsediao_11 = 0x7f0d014d;

  public static final int icon_beauty_filter_lengsediao_2 = 0x7f0d014e;

  public static final int icon_beauty_filter_lengsediao_3 = 0x7f0d014f;

  public static final int icon_beauty_filter_lengsediao_4 = 0x7f0d0150;

  public static final int icon_beauty_filter_lengsediao_7 = 0x7f0d0151;

  public static final int icon_beauty_filter_lengsediao_8 = 0x7f0d0152;

  public static final int icon_beauty_filter_natural_1 = 0x7f0d0153;

  public static final int icon_beauty_filter_natural_2 = 0x7f0d0154;

  public static final int icon_beauty_filter_natural_3 = 0x7f0d0155;

  public static final int icon_beauty_filter_natural_4 = 0x7f0d0156;

  public static final int icon_beauty_filter_natural_5 = 0x7f0d0157;

  public static final int icon_beauty_filter_natural_6 = 0x7f0d0158;

  public static final int icon_beauty_filter_natural_7 = 0x7f0d0159;

  public static final int icon_beauty_filter_natural_8 = 0x7f0d015a;

  public static final int icon_beauty_filter_nuansediao_1 = 0x7f0d015b;

  public static final int icon_beauty_filter_nuansediao_2 = 0x7f0d015c;

  public static final int icon_beauty_filter_peach_1 = 0x7f0d015d;

  public static final int icon_beauty_filter_peach_2 = 0x7f0d015e;

  public static final int icon_beauty_filter_peach_3 = 0x7f0d015f;

  public static final int icon_beauty_filter_peach_4 = 0x7f0d0160;

  public static final int icon_beauty_filter_peach_5 = 0x7f0d0161;

  public static final int icon_beauty_filter_peach_6 = 0x7f0d0162;

  public static final int icon_beauty_filter_peach_7 = 0x7f0d0163;

  public static final int icon_beauty_filter_peach_8 = 0x7f0d0164;

  public static final int icon_beauty_filter_texture_gray_1 = 0x7f0d0165;

  public static final int icon_beauty_filter_texture_gray_2 = 0x7f0d0166;

  public static final int icon_beauty_filter_texture_gray_3 = 0x7f0d0167;

  public static final int icon_beauty_filter_texture_gray_4 = 0x7f0d0168;

  public static final int icon_beauty_filter_texture_gray_5 = 0x7f0d0169;

  public static final int icon_beauty_filter_texture_gray_6 = 0x7f0d016a;

  public static final int icon_beauty_filter_texture_gray_7 = 0x7f0d016b;

  public static final int icon_beauty_filter_texture_gray_8 = 0x7f0d016c;

  /**
   * xiaoqingxin has only 1, 3, 4 and 6, at 0x16d to 0x170; these are the last of the filter icons.
   */
  public static final int icon_beauty_filter_xiaoqingxin_1 = 0x7f0d016d;

  public static final int icon_beauty_filter_xiaoqingxin_3 = 0x7f0d016e;

  public static final int icon_beauty_filter_xiaoqingxin_4 = 0x7f0d016f;

  public static final int icon_beauty_filter_xiaoqingxin_6 = 0x7f0d0170;

  /**
   * The two control icons, none and recover, sit between the filter and light-makeup groups in
   * name order.
   */
  public static final int icon_control_none = 0x7f0d0171;

  public static final int icon_control_recover = 0x7f0d0172;

  /**
   * Light-makeup names mix single-word looks, such as black, boyfriend or punk, with numbered
   * families such as blush and eyebrow. All share one alphabetical run, so a look lands wherever
   * its name sorts: boyfriend at 0x18c comes right after blush_24 at 0x18b.
   */
  public static final int icon_light_makeup_black = 0x7f0d0173;

  /**
   * Numbered light-makeup families use two-digit, zero-padded suffixes, so string order matches
   * numeric order. blush_01 to blush_24 run straight through 0x174 to 0x18b, giving blush_n =
   * 0x173 + n; for example blush_10 is 0x173 + 10 = 0x17d.
   */
  public static final int icon_light_makeup_blush_01 = 0x7f0d0174;

  public static final int icon_light_makeup_blush_02 = 0x7f0d0175;

  public static final int icon_light_makeup_blush_03 = 0x7f0d0176;

  public static final int icon_light_makeup_blush_04 = 0x7f0d0177;

  public static final int icon_light_makeup_blush_05 = 0x7f0d0178;

  public static final int icon_light_makeup_blush_06 = 0x7f0d0179;

  public static final int icon_light_makeup_blush_07 = 0x7f0d017a;

  public static final int icon_light_makeup_blush_08 = 0x7f0d017b;

  public static final int icon_light_makeup_blush_09 = 0x7f0d017c;

  public static final int icon_light_makeup_blush_10 = 0x7f0d017d;

  public static final int icon_light_makeup_blush_11 = 0x7f0d017e;

  public static final int icon_light_makeup_blush_12 = 0x7f0d017f;

  public static final int icon_light_makeup_blush_13 = 0x7f0d0180;

  public static final int icon_light_makeup_blush_14 = 0x7f0d0181;

  public static final int icon_light_makeup_blush_15 = 0x7f0d0182;

  public static final int icon_light_makeup_blush_16 = 0x7f0d0183;

  public static final int icon_light_makeup_blush_17 = 0x7f0d0184;

  public static final int icon_light_makeup_blush_18 = 0x7f0d0185;

  public static final int icon_light_makeup_blush_19 = 0x7f0d0186;

  public static final int icon_light_makeup_blush_20 = 0x7f0d0187;

  public static final int icon_light_makeup_blush_21 = 0x7f0d0188;

  public static final int icon_light_makeup_blush_22 = 0x7f0d0189;

  public static final int icon_light_makeup_blush_23 = 0x7f0d018a;

  public static final int icon_light_makeup_blush_24 = 0x7f0d018b;

  public static final int icon_light_makeup_boyfriend = 0x7f0d018c;

  public static final int icon_light_makeup_brocade_carp = 0x7f0d018d;

  public static final int icon_light_makeup_classical = 0x7f0d018e;

  public static final int icon_light_makeup_clear = 0x7f0d018f;

  public static final int icon_light_makeup_cream = 0x7f0d0190;

  /**
   * eyebrow_01 to eyebrow_19 cover 0x191 to 0x1a3, one ID per number with no gaps: 0x191 + 18 =
   * 0x1a3.
   */
  public static final int icon_light_makeup_eyebrow_01 = 0x7f0d0191;

  public static final int icon_light_makeup_eyebrow_02 = 0x7f0d0192;

  public static final int icon_light_makeup_eyebrow_03 = 0x7f0d0193;

  public static final int icon_light_makeup_eyebrow_04 = 0x7f0d0194;

  public static final int icon_light_makeup_eyebrow_05 = 0x7f0d0195;

  public static final int icon_light_makeup_eyebrow_06 = 0x7f0d0196;

  public static final int icon_light_makeup_eyebrow_07 = 0x7f0d0197;

  public static final int icon_light_makeup_eyebrow_08 = 0x7f0d0198;

  public static final int icon_light_makeup_eyebrow_09 = 0x7f0d0199;

  public static final int icon_light_makeup_eyebrow_10 = 0x7f0d019a;

  public static final int icon_light_makeup_eyebrow_11 = 0x7f0d019b;

  public static final int icon_light_makeup_eyebrow_12 = 0x7f0d019c;

  public static final int icon_light_makeup_eyebrow_13 = 0x7f0d019d;

  public static final int icon_light_makeup_eyebrow_14 = 0x7f0d019e;

  public static final int icon_light_makeup_eyebrow_15 = 0x7f0d019f;

  public static final int icon_light_makeup_eyebrow_16 = 0x7f0d01a0;

  public static final int icon_light_makeup_eyebrow_17 = 0x7f0d01a1;

  public static final int icon_light_makeup_eyebrow_18 = 0x7f0d01a2;

  public static final int icon_light_makeup_eyebrow_19 = 0x7f0d01a3;

  /**
   * eyelash and eyeliner each have 01 to 08, eyepupil has 01 to 09 and eyeshadow has 01 to 22, and
   * every number in those ranges has a field, so the padded-offset rule used for blush applies to
   * each of them.
   */
  public static final int icon_light_makeup_eyelash_01 = 0x7f0d01a4;

  public static final int icon_light_makeup_eyelash_02 = 0x7f0d01a5;

  public static final int icon_light_makeup_eyelash_03 = 0x7f0d01a6;

  public static final int icon_light_makeup_eyelash_04 = 0x7f0d01a7;

  public static final int icon_light_makeup_eyelash_05 = 0x7f0d01a8;

  public static final int icon_light_makeup_eyelash_06 = 0x7f0d01a9;

  public static final int icon_light_makeup_eyelash_07 = 0x7f0d01aa;

  public static final int icon_light_makeup_eyelash_08 = 0x7f0d01ab;

  public static final int icon_light_makeup_eyeliner_01 = 0x7f0d01ac;

  public static final int icon_light_makeup_eyeliner_02 = 0x7f0d01ad;

  public static final int icon_light_makeup_eyeliner_03 = 0x7f0d01ae;

  public static final int icon_light_makeup_eyeliner_04 = 0x7f0d01af;

  public static final int icon_light_makeup_eyeliner_05 = 0x7f0d01b0;

  public static final int icon_light_makeup_eyeliner_06 = 0x7f0d01b1;

  public static final int icon_light_makeup_eyeliner_07 = 0x7f0d01b2;

  public static final int icon_light_makeup_eyeliner_08 = 0x7f0d01b3;

  public static final int icon_light_makeup_eyepupil_01 = 0x7f0d01b4;

  public static final int icon_light_makeup_eyepupil_02 = 0x7f0d01b5;

  public static final int icon_light_makeup_eyepupil_03 = 0x7f0d01b6;

  public static final int icon_light_makeup_eyepupil_04 = 0x7f0d01b7;

  public static final int icon_light_makeup_eyepupil_05 = 0x7f0d01b8;

  public static final int icon_light_makeup_eyepupil_06 = 0x7f0d01b9;

  public static final int icon_light_makeup_eyepupil_07 = 0x7f0d01ba;

  public static final int icon_light_makeup_eyepupil_08 = 0x7f0d01bb;

  public static final int icon_light_makeup_eyepupil_09 = 0x7f0d01bc;

  public static final int icon_light_makeup_eyeshadow_01 = 0x7f0d01bd;

  public static final int icon_light_makeup_eyeshadow_02 = 0x7f0d01be;

  public static final int icon_light_makeup_eyeshadow_03 = 0x7f0d01bf;

  public static final int icon_light_makeup_eyeshadow_04 = 0x7f0d01c0;

  public static final int icon_light_makeup_eyeshadow_05 = 0x7f0d01c1;

  public static final int icon_light_makeup_eyeshadow_06 = 0x7f0d01c2;

  public static final int icon_light_makeup_eyeshadow_07 = 0x7f0d01c3;

  public static final int icon_light_makeup_eyeshadow_08 = 0x7f0d01c4;

  public static final int icon_light_makeup_eyeshadow_09 = 0x7f0d01c5;

  public static final int icon_light_makeup_eyeshadow_10 = 0x7f0d01c6;

  public static final int icon_light_makeup_eyeshadow_11 = 0x7f0d01c7;

  public static final int icon_light_makeup_eyeshadow_12 = 0x7f0d01c8;

  public static final int icon_light_makeup_eyeshadow_13 = 0x7f0d01c9;

  public static final int icon_light_makeup_eyeshadow_14 = 0x7f0d01ca;

  public static final int icon_light_makeup_eyeshadow_15 = 0x7f0d01cb;

  public static final int icon_light_makeup_eyeshadow_16 = 0x7f0d01cc;

  public static final int icon_light_makeup_eyeshadow_17 = 0x7f0d01cd;

  public static final int icon_light_makeup_eyeshadow_18 = 0x7f0d01ce;

  public static final int icon_light_makeup_eyeshadow_19 = 0x7f0d01cf;

  public static final int icon_light_makeup_eyeshadow_20 = 0x7f0d01d0;

  public static final int icon_light_makeup_eyeshadow_21 = 0x7f0d01d1;

  public static final int icon_light_makeup_eyeshadow_22 = 0x7f0d01d2;

  public static final int icon_light_makeup_grapefruit = 0x7f0d01d3;

  /**
   * Lip is the exception among the padded families: it has 01, 02, 03 and then 10 and 12 through
   * 22. lip_10 at 0x1d7 directly follows lip_03 at 0x1d6, and there is no field for lip_04 to
   * lip_09 or for lip_11.
   */
  public static final int icon_light_makeup_lip_01 = 0x7f0d01d4;

  public static final int icon_light_makeup_lip_02 = 0x7f0d01d5;

  public static final int icon_light_makeup_lip_03 = 0x7f0d01d6;

  public static final int icon_light_makeup_lip_10 = 0x7f0d01d7;

  public static final int icon_light_makeup_lip_12 = 0x7f0d01d8;

  public static final int icon_light_makeup_lip_13 = 0x7f0d01d9;

  public static final int icon_light_makeup_lip_14 = 0x7f0d01da;

  public static final int icon_light_makeup_lip_15 = 0x7f0d01db;

  public static final int icon_light_makeup_lip_16 = 0x7f0d01dc;

  public static final int icon_light_makeup_lip_17 = 0x7f0d01dd;

  public static final int icon_light_makeup_lip_18 = 0x7f0d01de;

  public static final int icon_light_makeup_lip_19 = 0x7f0d01df;

  public static final int icon_light_makeup_lip_20 = 0x7f0d01e0;

  public static final int icon_light_makeup_lip_21 = 0x7f0d01e1;

  public static final int icon_light_makeup_lip_22 = 0x7f0d01e2;

  public static final int icon_light_makeup_maple_leaves = 0x7f0d01e3;

  public static final int icon_light_makeup_peachblossom = 0x7f0d01e4;

  public static final int icon_light_makeup_plum = 0x7f0d01e5;

  public static final int icon_light_makeup_punk = 0x7f0d01e6;

  public static final int icon_light_makeup_red_tea = 0x7f0d01e7;

  public static final int icon_light_makeup_tipsy = 0x7f0d01e8;

  public static final int icon_light_makeup_winter = 0x7f0d01e9;

  /**
   * Last entry, at 0x1ea. The first entry is 0xb0 and each field adds one, so the class holds
   * 0x1ea - 0xb0 + 1 = 315 IDs, one for each of its 315 fields.
   */
  public static final int icon_light_makeup_world_weariness = 0x7f0d01ea;

  /**
   * Private so the constant holder is never instantiated.
   */
  private R$mipmap() {
  }
}
