/*
 * Shows the names of one directory's entries as plain TextViews.
 */
package com.cynorel.android.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.io.File;

public class FilesAdapter extends BaseAdapter {

	private File[] files;
	private Context context;

	public FilesAdapter(File dir, Context context) {
		// The array is a snapshot; files added or removed later are not shown.
		files = dir.listFiles();
		this.context = context;
	}

	@Override
	public int getCount() {
		return files.length;
	}

	@Override
	public File getItem(int position) {
		return files[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		File item = files[position];

		// A recycled view is reused as the TextView itself.
		TextView textView = (convertView != null) ? ((TextView) convertView)
				: new TextView(context);
		textView.setText(item.getName());

		return textView;
	}

}
