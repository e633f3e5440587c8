// Stand-in for DanmakuFlameMaster's Danmakus (not served by Maven Central): an empty collection.
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.IDanmakus;

public class Danmakus implements IDanmakus {
}
