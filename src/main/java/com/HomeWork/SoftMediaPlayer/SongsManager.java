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
		File root = Environment.getExternalStorageDirectory();
		String card = System.getenv("SECONDARY_STORAGE");
		switch (Player.CheckNext) {
		case 2:
			scan(card != null ? new File(card.split(":")[0]) : root, true, songsList);
			break;
		case 3:
			scan(new File(root, "WhatsApp/Media/WhatsApp Video"), false, songsList);
			break;
		case 4:
			scan(new File(root, "Downloads"), false, songsList);
			break;
		case 5:
			scan(new File(root, "Download"), false, songsList);
			break;
		case 6:
			scan(new File(root, "Video"), false, songsList);
			break;
		default:
			scan(root, true, songsList);
		}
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
