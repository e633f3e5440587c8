package com.garribex.live.utils;

import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;

/**
 * Records the microphone into a file of the output folder, through Android's MediaRecorder.
 * Mode 0 writes AAC in an MPEG-4 container (.m4a), any other mode AMR narrow band.
 */
public class AudioRecorder {

    private int mode;
    private File outputDir;
    private String fileName;
    private MediaRecorder mediaRecorder;

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setOutputDir(File outputDir) {
        this.outputDir = outputDir;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return new File(outputDir, fileName).getAbsolutePath();
    }

    /** Prepares the recorder and starts recording. */
    public void prepare() throws IOException {
        outputDir.mkdirs();
        mediaRecorder = new MediaRecorder();
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        if (mode == 0) {
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        } else {
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        }
        mediaRecorder.setOutputFile(getFilePath());
        mediaRecorder.prepare();
        mediaRecorder.start();
    }

    /** Ends the recording and keeps the file. */
    public void stop() {
        if (mediaRecorder != null) {
            try {
                mediaRecorder.stop();
            } catch (RuntimeException e) {
                // stop() right after start() leaves no valid file
                new File(getFilePath()).delete();
            }
            mediaRecorder.release();
            mediaRecorder = null;
        }
    }

    /** Ends the recording and deletes the file. */
    public void cancel() {
        stop();
        new File(getFilePath()).delete();
    }
}
