/*
 * Builds a dialog of equalizer bands on audio session 0. Each band gets a label with its centre
 * frequency and a seek bar whose moves set that band's level.
 */
package com.HomeWork.SoftMediaPlayer;

import android.app.Dialog;
import android.media.audiofx.Equalizer;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public class Equlizer extends Dialog {
	// The equalizer of the output mix
	final Equalizer equalizer = new Equalizer(0, 0);

	public Equlizer(Player player) {
		super(player);
		setTitle("Equalizer");
		equalizer.setEnabled(true);
		// One bar a band over its level range
		short[] range = equalizer.getBandLevelRange();
		final short minLevel = range[0];
		LinearLayout layout = new LinearLayout(player);
		layout.setOrientation(LinearLayout.VERTICAL);
		for (short i = 0; i < equalizer.getNumberOfBands(); i++) {
			final short band = i;
			TextView frequency = new TextView(player);
			// getCenterFreq is in milliHertz, so dividing by 1000 gives Hz.
			frequency.setText(equalizer.getCenterFreq(band) / 1000 + " Hz");
			SeekBar bar = new SeekBar(player);
			bar.setMax(range[1] - minLevel);
			// Each bar starts flat, at 0 millibel
			bar.setProgress(-minLevel);
			// The listener is attached after setProgress, so the starting position sets no level.
			bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
				@Override
				public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
					// Adding minLevel to a progress of 0 to max minus min gives the level back: in
					// a -1500 to 1500 range, progress 1500 is level 0.
					equalizer.setBandLevel(band, (short) (progress + minLevel));
				}

				@Override
				public void onStartTrackingTouch(SeekBar seekBar) {
				}

				@Override
				public void onStopTrackingTouch(SeekBar seekBar) {
				}
			});
			layout.addView(frequency);
			layout.addView(bar);
		}
		setContentView(layout);
	}
}
