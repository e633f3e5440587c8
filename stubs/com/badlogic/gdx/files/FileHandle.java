// Stand-in for libGDX's FileHandle over a java.io.File.
package com.badlogic.gdx.files;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class FileHandle {
    private final File file;

    public FileHandle(File file) {
        this.file = file;
    }

    public String path() {
        return file.getPath();
    }

    /**
     * A missing or unreadable file throws, as in libGDX.
     */
    public String readString() {
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new RuntimeException("Error reading file: " + file, e);
        }
    }
}
