/*
 * Turns a numeric rank ID into one of fourteen fixed display names through a single static lookup
 * that keeps no state.
 */
package com.garribex.live.utils;

public class BeautyRankNames {

    public static String getRankName(int rankID) {
        // Fallback name, returned for any ID the switch does not list, such as 0, 14 or a negative
        // value, because the default branch leaves it unchanged.
        String rankName = "佳人";
        // Each case from 1 to 13 overwrites the fallback and breaks, so exactly one name is chosen
        // per call.
        switch (rankID) {
            case 1:
                rankName = "粉黛";
                break;
            case 2:
                rankName = "蛾眉";
                break;
            case 3:
                rankName = "玉人";
                break;
            case 4:
                rankName = "璧人";
                break;
            case 5:
                rankName = "佼人";
                break;
            case 6:
                rankName = "丽人";
                break;
            case 7:
                rankName = "伊人";
                break;
            case 8:
                rankName = "玉女";
                break;
            case 9:
                rankName = "淑女";
                break;
            case 10:
                rankName = "尤物";
                break;
            case 11:
                rankName = "娇娃";
                break;
            case 12:
                rankName = "西施";
                break;
            case 13:
                rankName = "青娥";
                break;
            default:
                break;
        }
        return rankName;
    }
}
