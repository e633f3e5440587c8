// Stand-in for Spine's SkeletonJson: reads the animations of a skeleton JSON file; an animation
// lasts until its last key's time.
package com.esotericsoftware.spine;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

public class SkeletonJson {
    private float scale = 1;

    /**
     * The atlas is ignored and the scale is stored but never used, while Spine's reader takes
     * attachments from the atlas and scales sizes and positions.
     */
    public SkeletonJson(TextureAtlas atlas) {
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public SkeletonData readSkeletonData(FileHandle file) {
        try {
            SkeletonData data = new SkeletonData();
            JSONObject animations = new JSONObject(file.readString()).optJSONObject("animations");
            if (animations != null) {
                for (Iterator<String> it = animations.keys(); it.hasNext(); ) {
                    String name = it.next();
                    data.animations.put(name, lastTime(animations.get(name)));
                }
            }
            return data;
        } catch (JSONException e) {
            throw new RuntimeException("Error reading skeleton file: " + file.path(), e);
        }
    }

    private static float lastTime(Object node) throws JSONException {
        float max = 0;
        if (node instanceof JSONObject) {
            JSONObject o = (JSONObject) node;
            for (Iterator<String> it = o.keys(); it.hasNext(); ) {
                String key = it.next();
                max = Math.max(max, key.equals("time") ? (float) o.getDouble(key) : lastTime(o.get(key)));
            }
        } else if (node instanceof JSONArray) {
            JSONArray a = (JSONArray) node;
            for (int i = 0; i < a.length(); i++) {
                max = Math.max(max, lastTime(a.get(i)));
            }
        }
        return max;
    }
}
