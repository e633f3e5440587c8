/*
 * Serializable pair of a file's path and name as Strings; the two are set separately, and nothing
 * checks that they agree.
 */
package com.garribex.live.ui.mine.entity;

import java.io.Serializable;

public class FileUploadEntity implements Serializable {
    private String filePath;
    private String fileName;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
