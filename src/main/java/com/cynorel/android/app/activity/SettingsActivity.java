package com.cynorel.android.app.activity;

import android.os.Bundle;

import com.actionbarsherlock.app.SherlockPreferenceActivity;
import com.cynorel.android.app.R;

/**
 * Edits the preferences that BrowserActivity and DownloadService read: start_up_page_option,
 * home_page_url and storage_option.
 */
public class SettingsActivity extends SherlockPreferenceActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.preferences);
	}
}
