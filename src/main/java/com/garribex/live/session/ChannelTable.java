/*
 * Holds a fixed JSON table of name and code pairs. PrefsCache.findChannelId parses it to turn the
 * app's display name into a code when no invite code is stored.
 */
package com.garribex.live.session;

public class ChannelTable {
    /**
     * Each inner array is [name, code]. The first entry's code is a JSON string and the rest are
     * numbers; findChannelId reads both as text through getString. Only the first exact name match
     * is used, and the field is not final, so assigning it changes later lookups.
     */
    public static String channelJson = "[[\"sky\u76f4\u64ad\", \"43474\"], [\"\u5fae\u556a\", 43475], [\"\u82b1\u5b63\", 43477], [\"\u9a6d\u5708\", 43478], [\"\u8349\u8393app\", 43479], [\"\u7cd6\u5fc3vlog\", 43480], [\"\u5f69\u8776\u76f4\u64ad\", 43481], [\"\u5976\u8336\u89c6\u9891\", 43482], [\"\u5feb\u732b\u793e\u533a\", 43483], [\"\u6696\u6696\u76f4\u64ad\", 43484], [\"\u82ad\u6bd4\u76f4\u64ad\", 43485], [\"\u9ec4\u6a59\u76f4\u64ad\", 43486], [\"\u4e91\u96e8\u76f4\u64ad\", 43487], [\"\u4f9d\u4f9d\u76f4\u64ad\", 43488], [\"\u51e4\u8776\u76f4\u64ad\", 43489], [\"\u56db\u5b63\u76f4\u64ad\", 43490], [\"\u70ae\u5175\u793e\u533a\", 43491], [\"\u77e5\u97f3\u89c6\u9891\", 43492], [\"\u8349\u8393\u76f4\u64ad\", 43493], [\"\u871c\u67da\u76f4\u64ad\", 43494], [\"\u871c\u6843\u89c6\u9891\", 43495], [\"\u9b45\u7231\u76f4\u64ad\", 43496], [\"\u5c0f\u59b2\u5df1\u76f4\u64ad\", 43497], [\"\u5c0f\u4ed9\u5973\u76f4\u64ad\", 43499], [\"\u7231\u5c24\u7269\u89c6\u9891\", 43500], [\"\u53ef\u7ea6\u53ef\u7a7a\u964d\u76f4\u64ad\", 43501], [\"9uu\u793e\u533a\", 43502], [\"77\u76f4\u64ad\", 43503], [\"122tv\u76f4\u64ad\", 43504], [\"\u7ea2\u5c18\u76f4\u64ad2\", 43505]]";
}
