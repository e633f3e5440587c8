/*
 * Maps codes from live-room data to asset names and Android resource ids. Car tags map to
 * animation JSON files; rank positions, user levels, online status and medal codes map to
 * drawables; and levels also map to a text color. Each method is a stateless lookup. A code
 * outside the handled values yields an empty string or resource id 0, which is never a valid
 * resource.
 */
package com.garribex.live.utils;

import com.tencent.qcloud.tim.uikit.R;

public class LiveResourceUtils {
    /**
     * The tag must match a case string exactly, so "01" or "8" falls through to an empty file
     * name. A null tag makes the string switch throw NullPointerException.
     */
    public static String getCarAnimationFile(String carTag){
        String carAnimation = "";
        switch (carTag){
            case "0":{//麒麟车
                carAnimation = "car_qilin.json";
                break;
            }
            case "1":{//普通马车
                carAnimation = "car_che.json";
                break;
            }
            case "2":{//战剑车
                carAnimation = "car_zhanjian.json";
                break;
            }
            case "4":{//法拉利
                carAnimation = "car_falali.json";
                break;
            }
            case "5":{//迈凯伦
                carAnimation = "car_maikailun.json";
                break;
            }
            case "6":{//劳斯莱斯
                carAnimation = "car_laosilaisi.json";
                break;
            }
            case "7":{//兰博基尼
                carAnimation = "car_lanbojini.json";
                break;
            }
        }
        return carAnimation;
    }
    /**
     * Rank is zero-based: 0, 1 and 2 map to the three top badges, and any other value gives 0.
     */
    public static int getRankBadge(int rank){
        int resPic = 0;
        if(rank == 0){
            resPic = R.drawable.top1;
        }else if(rank == 1){
            resPic = R.drawable.top2;
        }else if(rank == 2){
            resPic = R.drawable.top3;
        }
        return resPic;
    }

    /**
     * Levels are grouped by tens. Levels 1 to 9 share ic_level0_5, 10 to 19 get ic_level1_5, and
     * so on up to 90 to 99. Level 100 and above gets ic_level10_5, while 0 and negative levels
     * give 0. For example, level 37 falls in 30 to 39 and gets ic_level3_5.
     */
    public static int getLevelBadge(int level) {
        int resPic = 0;
        if (level == 1){
            resPic = R.drawable.ic_level0_5;
        }else if (level >= 2 && level < 10){
            resPic = R.drawable.ic_level0_5;
        }else if (level >= 10 && level < 20){
            resPic = R.drawable.ic_level1_5;
        } else if (level >= 20 && level < 30) {
            resPic = R.drawable.ic_level2_5;
        } else if (level >= 30 && level < 40) {
            resPic = R.drawable.ic_level3_5;
        } else if (level >= 40 && level < 50) {
            resPic = R.drawable.ic_level4_5;
        } else if (level >= 50 && level < 60) {
            resPic = R.drawable.ic_level5_5;
        } else if (level >= 60 && level < 70) {
            resPic = R.drawable.ic_level6_5;
        } else if (level >= 70 && level < 80) {
            resPic = R.drawable.ic_level7_5;
        } else if (level >= 80 && level < 90) {
            resPic = R.drawable.ic_level8_5;
        } else if (level >= 90 && level < 100) {
            resPic = R.drawable.ic_level9_5;
        } else if (level >= 100) {
            resPic = R.drawable.ic_level10_5;
        }
        return resPic;
    }

    /**
     * Only levels 20 and above have a badge here. For example, 15 gives 0, 25 gives ic_lv2 and 150
     * gives ic_lv10.
     */
    public static int getLevelBadgeAlt(int level) {
        int resPic = 0;
        if (level >= 20 && level < 30) {
            resPic = R.drawable.ic_lv2;
        } else if (level >= 30 && level < 40) {
            resPic = R.drawable.ic_lv3;
        } else if (level >= 40 && level < 50) {
            resPic = R.drawable.ic_lv4;
        } else if (level >= 50 && level < 60) {
            resPic = R.drawable.ic_lv5;
        } else if (level >= 60 && level < 70) {
            resPic = R.drawable.ic_lv6;
        } else if (level >= 70 && level < 80) {
            resPic = R.drawable.ic_lv7;
        } else if (level >= 80 && level < 90) {
            resPic = R.drawable.ic_lv8;
        } else if (level >= 90 && level < 100) {
            resPic = R.drawable.ic_lv9;
        } else if (level >= 100) {
            resPic = R.drawable.ic_lv10;
        }
        return resPic;
    }

    /**
     * Returns a color resource id rather than a color value, so the caller must resolve it through
     * a context. Level 100 and above gets b1; every lower level gets white.
     */
    public static int getLevelTextColor(int level) {
        if (level >= 100) {
            return R.color.b1;
        } else {
            return R.color.white;
        }
    }

    public static int getStatusIcon(int status) {
        int resid = 0;
        // Status 1, 0 and 2 map to the online, leave and match icons; any other status gives 0.
        resid = status == 1 ? R.drawable.ic_online : (status == 0 ? R.drawable.ic_leave : (status == 2 ? R.drawable.ic_match : 0));

        return resid;
    }
    public static int getMedalIcon(int medal){
        int resPic = 0;
        // Medal codes 1 to 5 each have a drawable; 0, negative values and anything above 5 give 0.
        resPic = medal == 1 ? R.drawable.star :
                (medal == 2 ? R.drawable.top : (medal == 3 ? R.drawable.pink :
                        (medal == 4 ? R.drawable.qinglong : (medal == 5 ? R.drawable.guang : 0))));

        return resPic;

    }
}
