/*
 * Shows the static help layout; it reads no intent data or saved state, so onCreate only inflates
 * the view.
 */
package com.cynorel.android.app.activity;

import android.os.Bundle;

import com.actionbarsherlock.app.SherlockActivity;
import com.cynorel.android.app.R;

/**
 * Shows the help text.
 */
public class HelpActivity extends SherlockActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_help);
	}
}
