// Stand-in for libGDX's Files: local files live in the app's files directory.
package com.badlogic.gdx;

import com.badlogic.gdx.files.FileHandle;

import java.io.File;

public class Files {
    private final File localRoot;

    public Files(File localRoot) {
        this.localRoot = localRoot;
    }

    public FileHandle local(String path) {
        return new FileHandle(new File(localRoot, path));
    }
}
