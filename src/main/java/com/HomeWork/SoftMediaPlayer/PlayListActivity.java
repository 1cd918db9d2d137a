package com.HomeWork.SoftMediaPlayer;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class PlayListActivity extends ListActivity {
	// Songs list of the folder opened last; Player plays from it.
	public static ArrayList<HashMap<String, String>> songsList = new ArrayList<HashMap<String, String>>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A new list each time: Player clears the list it held before it takes this one.
		songsList = new SongsManager().getPlayList();
		setListAdapter(new SimpleAdapter(this, songsList,
				android.R.layout.simple_list_item_1, new String[] { "songTitle" },
				new int[] { android.R.id.text1 }));
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		// Sending songIndex to Player with result code 100
		Intent in = new Intent(getApplicationContext(), Player.class);
		in.putExtra("songIndex", position);
		setResult(100, in);
		finish();
	}
}
