/*
 * Wraps MediaPlayer playback and AudioRecorder voice recording in one eagerly created singleton.
 * Each activity gets its own java.util.Timer, which ticks once a second to drive the progress
 * callbacks. startPlay and startRecord create the player or recorder, schedule the timer and
 * report onStart. finishPlayback and finishRecording report onCompletion, cancel the task and
 * timer, then release the player or stop or cancel the recorder. recordPath is written by both
 * startPlay and startRecord, so getRecordPath returns the last played path when no recorder
 * exists. Timer callbacks run on the timer's background thread, not the UI thread.
 */
package com.garribex.live.utils;

import android.media.MediaPlayer;
import android.text.TextUtils;

import com.garribex.lib.utils.StorageUtils;
import com.garribex.lib.utils.logger.LogUtils;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

public class AudioHelper {

    private static final String TAG = "o";
    private static AudioHelper instance = new AudioHelper();
    private MediaPlayer mediaPlayer;
    private AudioRecorder recorder;

    private TimerTask recordTask;
    private Timer recordTimer;

    private TimerTask playTask;
    private Timer playTimer;

    private RecordCallback recordCallback;
    private PlayCallback playCallback;
    private String recordPath;
    /**
     * Set by the recording task on each tick. stopRecord compares it with minValidSeconds to
     * decide whether the file is kept.
     */
    private int recordedSeconds = 0;

    /**
     * 单位秒 最大录制时长
     */
    public static int maxRecordSeconds = 60;
    /**
     * Milliseconds added to any duration that passes the minimum check in getAudioDuration.
     */
    private static int extraDurationMs = 500;//录音时长需延后的毫秒数
    /**
     * 最小录制时长
     */
    public static int minValidSeconds = 5;


    private AudioHelper() {

    }

    public static AudioHelper getInstance() {
        return instance;
    }

    private void releaseMediaPlayer() {
        if (mediaPlayer == null) {
            return;
        }
        mediaPlayer.release();
        mediaPlayer = null;
    }

    /**
     * 获取录音文件的长度
     */
    public int getAudioDuration(String url) {
        if (TextUtils.isEmpty(url)) {
            return 0;
        }
        int duration = 0;
        MediaPlayer mediaPlayer = null;
        try {
            // A throwaway player is prepared synchronously, so this call blocks until the source
            // loads. It is released in finally even when setDataSource or prepare throws, and the
            // result then stays 0.
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepare();
            // getDuration reports milliseconds. A value below minValidSeconds becomes 0 and any
            // other value gains extraDurationMs, so 3000 becomes 3500. The -1 MediaPlayer gives
            // when no duration is known also falls below and becomes 0.
            duration = mediaPlayer.getDuration();
            if (duration < minValidSeconds) {
                duration = 0;
            } else {
                duration += extraDurationMs;//统一延后0.5s
            }
        } catch (Exception e) {
            LogUtils.error(TAG, "getDuration failed", e);
        } finally {
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
        }
        duration = duration >= 0 ? duration : 0;
        return duration;
    }

    /**
     * The callback is told first, then the progress task and timer are cancelled and nulled. A
     * cancelled Timer cannot schedule again, so nulling it lets startPlay create a fresh one.
     */
    private void finishPlayback(boolean state) {
        if (null != playCallback) {
            playCallback.onCompletion(state);
        }

        if (playTask != null) {
            playTask.cancel();
            playTask = null;
        }
        if (playTimer != null) {
            playTimer.cancel();
            playTimer = null;
        }
        if (mediaPlayer == null) {
            return;
        }
        mediaPlayer.release();
        mediaPlayer = null;
    }

    /**
     * true keeps the file through recorder.stop, while false discards it through recorder.cancel.
     * The recorder field is not cleared, so getRecordPath still reads its path afterwards.
     */
    private void finishRecording(boolean state) {
        if (null != recordCallback) {
            recordCallback.onCompletion(state);
        }
        if (recordTask != null) {
            recordTask.cancel();
            recordTask = null;
        }

        if (recordTimer != null) {
            recordTimer.cancel();
            recordTimer = null;
        }
        if (recorder != null) {
            if (state) {
                recorder.stop();
            } else {
                //不保留
                recorder.cancel();
            }
        }
    }

    public String getRecordPath() {
        if (recorder != null) {
            recordPath = recorder.getFilePath();
        }
        LogUtils.debug(TAG, "mAudioRecordPath=" + recordPath);
        return recordPath;
    }

    public int getRecordedSeconds() {
        return recordedSeconds;
    }

    public interface PlayCallback {
        void onStart();

        void onProgress(int currPosition);

        /**
         * 播放状态
         *
         * @param state true-播放正常终止 false-播放异常终止
         */
        void onCompletion(Boolean state);
    }

    /**
     * 开始播放录音
     */
    public void startPlay(String playRecordPath, PlayCallback playCallback) {
        // A player left from an earlier call is ended first. That reports onCompletion(false) to
        // the previous callback before the new one is stored.
        if (mediaPlayer != null) {
            finishPlayback(false);
        }
        this.recordPath = playRecordPath;
        this.playCallback = playCallback;
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(recordPath);
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    // When playback reaches its end, the player is released and finishPlayback
                    // then reports true and stops the progress timer.
                    releaseMediaPlayer();
                    finishPlayback(true);
                }
            });
            mediaPlayer.prepare();
            mediaPlayer.start();
            // Each new task counts from 0. With a delay of 0 the first onProgress(1) fires
            // immediately, so the count runs one ahead of elapsed whole seconds.
            if (playTask == null) {
                playTask = new TimerTask() {
                    int count = 0;

                    @Override
                    public void run() {
                        count++;
                        PlayCallback callback = AudioHelper.this.playCallback;
                        if (callback != null) {
                            callback.onProgress(count);
                        }
                    }
                };
            }
            if (playTimer == null) {
                playTimer = new Timer();
            }
            playTimer.schedule(playTask, 0, 1000);
            // Reached only after prepare and start succeed. Any exception instead releases the
            // player and reports onCompletion(false).
            this.playCallback.onStart();
        } catch (Exception e) {
            LogUtils.error("TAG", "startPlay failed", e);
            releaseMediaPlayer();
            finishPlayback(false);
        }
    }


    public interface RecordCallback {
        void onStart();

        /**
         * @param recordedSeconds 当前录制时间 秒
         */
        void onProgress(int recordedSeconds);

        /**
         * 录制状态
         *
         * @param state true-录制正常终止 false-录制异常终止
         */
        void onCompletion(Boolean state);
    }

    /**
     * 开始录音
     */
    public void startRecord(RecordCallback recordCallback) {
        // recordedSeconds is not reset here. It keeps its previous value until the first tick,
        // which runs at once and sets it to 1.
        this.recordCallback = recordCallback;
        try {
            recorder = new AudioRecorder();
            recorder.setMode(0);
            String voiceCacheDir = StorageUtils.getCacheSubDir("GalreRenLive/voice_cache");
            recorder.setOutputDir(new File(voiceCacheDir));
            long currTime = System.currentTimeMillis();
            recorder.setFileName("mahua_android_" + currTime + ".m4a");
            recorder.prepare();
            // The path is captured right after prepare, so getRecordPath can return it while
            // recording is in progress.
            recordPath = recorder.getFilePath();
            if (recordTask == null) {
                recordTask = new TimerTask() {
                    int count = 0;

                    @Override
                    public void run() {
                        count++;

                        recordedSeconds = count;
                        // onProgress and onStart are invoked without a null check, so startRecord
                        // needs a non-null callback.
                        AudioHelper.this.recordCallback.onProgress(recordedSeconds);
                        LogUtils.debug("TAG", "mRecordedTime=" + recordedSeconds);
                        // Recording ends itself and keeps the file once the count exceeds
                        // maxRecordSeconds, which is on the 61st tick with the default of 60.
                        if (count > maxRecordSeconds) {
                            finishRecording(true);
                        }
                    }
                };
            }
            if (recordTimer == null) {
                recordTimer = new Timer();
            }
            recordTimer.schedule(recordTask, 0, 1000);
            this.recordCallback.onStart();
        } catch (Exception e) {
            LogUtils.error(TAG, "startRecord failed", e);
            finishRecording(false);
        }
    }

    /**
     * 取消播放
     */
    public void cancel() {
        // The callback is cleared after finishPlayback has reported false, so the next
        // finishPlayback reaches no listener until startPlay sets one.
        releaseMediaPlayer();
        finishPlayback(false);
        this.playCallback = null;
    }

    /**
     * 停止录制
     */
    public void stopRecord() {
        // Short recordings are discarded. With the default minimum of 5, stopping at 3 seconds
        // cancels the file, while 5 or more keeps it.
        if (recordedSeconds < minValidSeconds) {
            finishRecording(false);
        } else {
            finishRecording(true);
        }

    }


}
