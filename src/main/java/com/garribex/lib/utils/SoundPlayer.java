/*
 * Plays short sounds through one shared SoundPool and longer audio through one shared MediaPlayer,
 * both kept in static fields. Both are created lazily on first use. release frees both and nulls
 * them, so the next play call builds new ones.
 */
package com.garribex.lib.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

public class SoundPlayer {
	private static int soundId;
	private static SoundPool soundPool;
	private static MediaPlayer mediaPlayer;


	public static void release() {
		if (soundPool != null) {
			soundPool.release();
			soundPool = null;
		}
		if (mediaPlayer != null) {
			if (mediaPlayer.isPlaying())
				mediaPlayer.pause();
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

	public static void playSound(Context context, int resId) {
		try {
			if (soundPool == null) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
					soundPool = new SoundPool.Builder().setMaxStreams(3).build();
				} else {
					//已经抛弃的api
					soundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 1);
				}
			}
			// Each call loads the sample again and stores its id in the shared soundId.
			soundId = soundPool.load(context, resId, 1);
			AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);//获取AudioManager对象
			float audioMaxVolumn = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);//返回当前AudioManager对象的最大音量值
			float volumnCurrent = am.getStreamVolume(AudioManager.STREAM_MUSIC);//返回当前AudioManager对象的音量值
			// Plays at the music stream's current share of its maximum, e.g. volume 7 of 15 gives
			// about 0.47 on both channels.
			final float volume = volumnCurrent / audioMaxVolumn;
			// The listener is replaced on each call and plays the latest soundId, not the sampleId
			// it receives; the load status is not checked.
			soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
				@Override
				public void onLoadComplete(SoundPool s, int sampleId, int status) {
					// Covers release having run before loading finished.
					if (soundPool != null) {
						soundPool.play(soundId, volume, volume, 0, 0, 1);
					}
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void playMusicResource(Context context, int res) {
		if (mediaPlayer == null) {
			mediaPlayer = new MediaPlayer();
		}
		// Only positive resource ids play; otherwise the call just leaves a blank player in place.
		if (res > 0) {
			if (mediaPlayer != null) {
				mediaPlayer.release();
			}
			mediaPlayer = MediaPlayer.create(context, res);
			// create returns null on failure, which leaves the field null until the next call.
			if (mediaPlayer == null) {
				return;
			}
			mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
				@Override
				public boolean onError(MediaPlayer mp, int what, int extra) {
					Log.e("playerMusic", "onError: " + what + "==" + extra);
					return false;
				}
			});
			mediaPlayer.setLooping(false);
			mediaPlayer.start();
		}
	}

	public static void playMusicUri(Context context, String uri) {
		if (!TextUtils.isEmpty(uri)) {
			if (mediaPlayer != null) {
				mediaPlayer.release();
			}
			mediaPlayer = MediaPlayer.create(context, Uri.parse(uri));
			// If create fails, a new unprepared player takes its place, so the field is not left
			// null.
			if(mediaPlayer == null){
				mediaPlayer = new MediaPlayer();
			}
			mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
				@Override
				public boolean onError(MediaPlayer mp, int what, int extra) {
					Log.e("playerMusic", "onError: " + what + "==" + extra);
					return false;
				}
			});
			mediaPlayer.setLooping(false);
			mediaPlayer.start();
		}
	}

}
