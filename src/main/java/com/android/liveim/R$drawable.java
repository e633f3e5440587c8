/*
 * Resource id constants for level background drawables, laid out like a generated R class. The
 * private constructor blocks instances. Each value is a compile-time constant, so code that reads
 * it gets the number inlined and must be recompiled if a value changes.
 */
package com.android.liveim;

public final class R$drawable {

    private R$drawable() {
    }

    /**
     * The ids rise in name order sorted as text, which is why _100 comes between _10 and _20.
     */
    public static final int ic_level_bg_1 = 2131231299;
    public static final int ic_level_bg_10 = 2131231300;
    public static final int ic_level_bg_100 = 2131231301;
    public static final int ic_level_bg_20 = 2131231302;
    public static final int ic_level_bg_30 = 2131231303;
    public static final int ic_level_bg_40 = 2131231304;
    public static final int ic_level_bg_50 = 2131231305;
    public static final int ic_level_bg_60 = 2131231306;
    public static final int ic_level_bg_70 = 2131231307;
    public static final int ic_level_bg_80 = 2131231308;
    public static final int ic_level_bg_90 = 2131231309;
    /**
     * The in_bg family starts at 20 and has no 1 or 10 entries.
     */
    public static final int ic_level_in_bg_100 = 2131231310;
    public static final int ic_level_in_bg_20 = 2131231311;
    public static final int ic_level_in_bg_30 = 2131231312;
    public static final int ic_level_in_bg_40 = 2131231313;
    public static final int ic_level_in_bg_50 = 2131231314;
    public static final int ic_level_in_bg_60 = 2131231315;
    public static final int ic_level_in_bg_70 = 2131231316;
    public static final int ic_level_in_bg_80 = 2131231317;
    public static final int ic_level_in_bg_90 = 2131231318;
}
