// Stand-in for libGDX's TextureAtlas: reads the atlas file (a missing one throws); loads no textures.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;

public class TextureAtlas {
    private String pack;

    public TextureAtlas(FileHandle packFile) {
        pack = packFile.readString();
    }

    public void dispose() {
        pack = null;
    }
}
