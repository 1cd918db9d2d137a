package com.HomeWork.SoftMediaPlayer;

import android.app.Dialog;
import android.media.AudioManager;
import android.view.ViewGroup;

public class VolumeControrell extends Dialog {

	public VolumeControrell(Player player) {
		super(player);
		setTitle("Volume");
		// The bar runs over the music stream's volume; Player sets the volume as it moves
		CircularSeekBar seekBar = new CircularSeekBar(player);
		seekBar.setMax(player.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
		seekBar.setProgress(player.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
		seekBar.setOnSeekBarChangeListener(player);
		setContentView(seekBar, new ViewGroup.LayoutParams(300, 300));
	}
}
