package com.HomeWork.SoftMediaPlayer;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

public class SongsManager {

	/**
	 * Function to read all media files of the folder that Player.CheckNext
	 * names and store the details in ArrayList
	 * */
	public ArrayList<HashMap<String, String>> getPlayList() {
		ArrayList<HashMap<String, String>> songsList = new ArrayList<HashMap<String, String>>();
		// Folder of each Player.CheckNext: 0 and 1 all of the external storage, 2 all of the
		// removable card where the device names one, 3 to 6 a folder's own files
		String[] folders = { "", "", "", "WhatsApp/Media/WhatsApp Video", "Downloads",
				"Download", "Video" };
		String card = System.getenv("SECONDARY_STORAGE");
		File folder = new File(Environment.getExternalStorageDirectory(), folders[Player.CheckNext]);
		if (Player.CheckNext == 2 && card != null) {
			folder = new File(card.split(":")[0]);
		}
		scan(folder, Player.CheckNext < 3, songsList);
		Collections.sort(songsList, new Comparator<HashMap<String, String>>() {
			@Override
			public int compare(HashMap<String, String> a, HashMap<String, String> b) {
				return a.get("songTitle").compareTo(b.get("songTitle"));
			}
		});
		return songsList;
	}

	private void scan(File folder, boolean subFolders, ArrayList<HashMap<String, String>> songsList) {
		File[] files = folder.listFiles();
		if (files == null) {
			return;
		}
		for (File file : files) {
			String name = file.getName();
			if (file.isDirectory()) {
				if (subFolders) {
					scan(file, true, songsList);
				}
			} else if (name.toLowerCase().matches(".*\\.(mp4|3gp|mkv|webm|mp3)")) {
				HashMap<String, String> song = new HashMap<String, String>();
				song.put("songTitle", name.substring(0, name.lastIndexOf('.')));
				song.put("songPath", file.getAbsolutePath());
				songsList.add(song);
			}
		}
	}
}
