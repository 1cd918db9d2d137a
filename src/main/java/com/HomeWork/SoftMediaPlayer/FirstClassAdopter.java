/*
 * A list adapter that shows each string in a one-line row, with the image at the same index drawn
 * to its left.
 */
package com.HomeWork.SoftMediaPlayer;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class FirstClassAdopter extends ArrayAdapter<String> {
	/**
	 * Indexed by row position alongside the values, so it needs at least as many entries as there
	 * are rows.
	 */
	private final int[] imageId;

	public FirstClassAdopter(Activity context, String[] values, int[] imageId) {
		super(context, android.R.layout.simple_list_item_1, values);
		this.imageId = imageId;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// One row a folder: its image beside its name
		TextView txtTitle = (TextView) super.getView(position, view, parent);
		txtTitle.setCompoundDrawablesWithIntrinsicBounds(imageId[position], 0, 0, 0);
		return txtTitle;
	}
}
