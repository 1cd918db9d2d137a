/*
 * Checks which files SongsManager lists for each folder choice, set through the static
 * Player.CheckNext. Titles come sorted and without their extensions.
 */
package com.HomeWork.SoftMediaPlayer;

import static com.HomeWork.SoftMediaPlayer.PlayerTest.media;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class SongsManagerTest {

	/**
	 * Sets the folder choice that getPlayList reads, then joins one listing's titles with spaces.
	 */
	private String titles(int checkNext) {
		Player.CheckNext = checkNext;
		String titles = "";
		for (HashMap<String, String> song : new SongsManager().getPlayList()) {
			titles += song.get("songTitle") + " ";
		}
		return titles.trim();
	}

	@Test
	public void eachRowReadsItsFolderMediaFilesInNameOrder() throws Exception {
		assertEquals("", titles(6));
		media("notes.txt");
		media("b.MP3");
		media("Music/m.mkv");
		media("WhatsApp/Media/WhatsApp Video/w.3gp");
		media("Downloads/e.webm");
		media("Download/d.mp4");
		media("Video/v.mp4");
		media("Video/Old/x.mp4");
		// Rows 0 and 2 walk all storage and its subfolders, matching extensions in any case, and
		// skip notes.txt. Video/Old/x.mp4 appears here but not in row 6, which reads only its
		// folder's own files.
		assertEquals("b d e m v w x", titles(0));
		assertEquals("b d e m v w x", titles(2));
		assertEquals("w", titles(3));
		assertEquals("e", titles(4));
		assertEquals("d", titles(5));
		assertEquals("v", titles(6));
		ArrayList<HashMap<String, String>> list = new SongsManager().getPlayList();
		assertEquals(media("Video/v.mp4").getAbsolutePath(), list.get(0).get("songPath"));
	}
}
