/*
 * Prints what Player's start screen shows. It points external storage at the media property when
 * one is given, mounts it, sets system brightness to 128, starts Player and walks its window's
 * view tree. Each text, image button description and folder row is printed, marked (hidden) when
 * that view itself is not visible.
 */
package com.HomeWork.SoftMediaPlayer;

import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.nio.file.Paths;

/**
 * The start: mounts external storage (at -Dmedia=DIR when given), starts Player
 * through Robolectric as the host and prints what its screen shows.
 * Run: mvn -q test -Dtest=Start [-Dmedia=DIR]
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() {
		String media = System.getProperty("media");
		if (media != null) {
			ShadowEnvironment.setExternalStorageDirectory(Paths.get(media).toAbsolutePath());
		}
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Settings.System.putInt(RuntimeEnvironment.getApplication().getContentResolver(),
				Settings.System.SCREEN_BRIGHTNESS, 128);
		System.out.println("Media folder: " + Environment.getExternalStorageDirectory());
		Player player = Robolectric.buildActivity(Player.class).setup().get();
		show(player.getWindow().getDecorView());
	}

	private void show(View view) {
		String shown = view.getVisibility() == View.VISIBLE ? "" : " (hidden)";
		// Views without a positive id, such as View.NO_ID, print an empty name.
		String name = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
		if (view instanceof TextView) {
			System.out.println(name + ": " + ((TextView) view).getText() + shown);
		} else if (view instanceof ImageButton) {
			System.out.println(name + ": [" + view.getContentDescription() + "]" + shown);
		} else if (view instanceof ListView) {
			ListView list = (ListView) view;
			for (int i = 0; i < list.getCount(); i++) {
				System.out.println("Folder row: " + list.getItemAtPosition(i) + shown);
			}
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				show(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
