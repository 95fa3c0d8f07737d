package com.cynorel.android.app.activity;

import com.actionbarsherlock.app.SherlockActivity;

/**
 * Base of AddBookmarkActivity.
 */
public class CopyOfLockActivity extends SherlockActivity {
}
