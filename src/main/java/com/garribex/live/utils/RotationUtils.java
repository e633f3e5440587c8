/*
 * Helpers for stepping a game level and for ordering the configured game types; rotateRecent drops
 * the given game from the list from AppConfig and returns the rest in a fixed rearranged order.
 */
package com.garribex.live.utils;

import android.text.TextUtils;

import com.garribex.live.config.AppConfig;

import java.util.ArrayList;
import java.util.List;

/**
 *游戏轮转工具类
 */

public class RotationUtils {

    /**
     * Steps through levels 0 to 5: for example "2" gives "3", while "5" and any other string give
     * "-1".
     */
    public static String nextLevel(String level){
        if (level.equals("1")){
            return "2";
        } else if (level.equals("0")){
            return "1";
        }else if (level.equals("2")){
            return "3";
        }else if (level.equals("3")){
            return "4";
        }else if (level.equals("4")){
            return "5";
        }
        return "-1";
    }

    public static List<String> rotateRecent(String game){
        List<String> games = AppConfig.getGameTypeList();
        List<String> rotated = new ArrayList<>();
        if (games == null){
            return null;
        }
        // The given game is removed only if it is non-empty; when nothing else remains, it is put
        // back as the only entry.
        if (!TextUtils.isEmpty(game)){
            games.remove(game);
        }
        if (games.size() == 0){
            games.add(game);
        }
        else if (games.size() < 3){
            // Short lists are padded by repeating entries: one game [a] becomes [a, a, a, a], and
            // two games [a, b] become [a, b, b, a, b, a].
            if (games.size() == 1){
                games.add(games.get(0));
                games.add(games.get(0));
                games.add(games.get(0));
            }else {
                games.add(games.get(1));
                games.add(games.get(0));
                games.add(games.get(1));
                games.add(games.get(0));
            }
        }else if (games.size() == 5){
            rotated.clear();
            rotated.add(games.get(games.size() - 2));
            rotated.add(games.get(games.size() - 1));
            rotated.add(games.get(games.size() - games.size()));
            rotated.add(games.get(games.size() - games.size() + 1));
            rotated.add(games.get(games.size() - games.size() + 2));
            games = rotated;
        }else if (games.size() == 4){
            rotated.clear();
            rotated.add(games.get(games.size() - 1));
            rotated.add(games.get(games.size() - games.size()));
            rotated.add(games.get(games.size() - games.size() + 1));
            rotated.add(games.get(games.size() - 2));
            games = rotated;
        }
        else if (games.size() == 3){
            rotated.clear();
            rotated.add(games.get(games.size() - 2));
            rotated.add(games.get(games.size() - games.size()));
            rotated.add(games.get(games.size() - 1));
            games = rotated;
        }
        return games;
    }
}
