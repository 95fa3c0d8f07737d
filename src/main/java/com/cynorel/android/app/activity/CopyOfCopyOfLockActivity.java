package com.cynorel.android.app.activity;

import com.actionbarsherlock.app.SherlockListActivity;

/**
 * Base of WebPagesActivity.
 */
public class CopyOfCopyOfLockActivity extends SherlockListActivity {
}
