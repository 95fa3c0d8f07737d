package com.cynorel.android.app.activity;

import android.os.Bundle;
import android.view.View;

import com.actionbarsherlock.app.SherlockActivity;
import com.cynorel.android.app.R;

/**
 * Shows the steps of using the browser; done or skip closes it.
 */
public class HowToUse extends SherlockActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_how_to_use);
	}

	public void close(View v) {
		finish();
	}
}
