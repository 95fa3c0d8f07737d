/*
 * Lets the user edit the title and URL of a bookmark passed in as the item extra, then saves it in
 * the background with AddBookmarkTask. onResume may load an interstitial ad, spaced by the Tag
 * Manager value show_interstitial and the time stored under last_ad_time. The container is opened
 * in onCreate, so onCreate has to run before onResume reads it.
 */
package com.cynorel.android.app.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.cynorel.android.app.R;
import com.cynorel.android.app.data.BrowserItem;
import com.cynorel.android.app.data.BrowserItemProvider;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.tagmanager.Container;
import com.google.tagmanager.ContainerOpener;
import com.google.tagmanager.TagManager;

import unnamed.AddBookmarkAdListener;
import unnamed.AddBookmarkTask;

public class AddBookmarkActivity extends CopyOfLockActivity {

	TextView                   titleView;
	TextView                   urlView;
	public BrowserItem         bookmark;
	public BrowserItemProvider bookmarkProvider;
	private InterstitialAd    interstitialAd;
	private Container container;


	/**
	 * Returns the given activity's interstitial, which stays null until onResume decides to load
	 * one.
	 */
	public static InterstitialAd getInterstitialAd(AddBookmarkActivity v){
		return v.interstitialAd;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		TagManager tagManager = TagManager.getInstance(this);
		// Opened before super.onCreate so the field is set by the time onResume asks it for
		// show_interstitial.
		container = ContainerOpener.openContainer(
		            tagManager,              // TagManager instance
		            BrowserActivity.CONTAINER_ID,             // Tag Manager Container ID
		            ContainerOpener.OpenType.PREFER_NON_DEFAULT,  // Prefer non-default container, if one exists
		            null).get();
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_bookmark);

		bookmarkProvider = new BrowserItemProvider(this);
		// The launching intent must carry a BrowserItem under item; with no extras or a value of
		// another type, this line or the setText calls below throw.
		this.bookmark = (BrowserItem) getIntent().getExtras().get("item");

		titleView = (TextView) findViewById(R.id.add_bookmark_title);
		urlView = (TextView) findViewById(R.id.add_bookmark_url);

		titleView.setText(bookmark.getTitle());
		urlView.setText(bookmark.getUrl());

	}
	@Override
	protected void onResume() {
		super.onResume();

		SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(this);
		
		long now = System.currentTimeMillis();
		// Defaulting to now makes diff 0 on the first visit, so no ad is shown; the else branch
		// stores the time instead. Example: with interval 600000, a saved value of 1000000 and now
		// 1700000, diff 700000 >= interval and an ad loads.
		long last = p.getLong("last_ad_time", now);
		
		// A value of zero or less turns the ad off, and then only the diff == 0 branch can write.
		long interval = container.getLong("show_interstitial");
		
		
		long diff = now - last;
        if (interval > 0 && diff >= interval) {
			this.interstitialAd = new InterstitialAd(this);
			interstitialAd.setAdUnitId("YOUR_ADD_BOOKMARK_INTERSTITIAL_AD_UNIT_ID");
			interstitialAd.setAdListener(new AddBookmarkAdListener(this));
			AdRequest ad = new AdRequest.Builder().build();
			interstitialAd.loadAd(ad);
			
			SharedPreferences.Editor e =   p.edit();

			
			e.putLong("last_ad_time", now);
			e.commit();
			
		}
        else if (diff == 0) {
			SharedPreferences.Editor e =   p.edit();
			e.putLong("last_ad_time", now);
			e.commit();
		}
        
	}

	     @Override
	       public boolean onCreateOptionsMenu(final com.actionbarsherlock.view.Menu  menu) {
		     getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		     // Html.fromHtml turns the font tag into a colour span, so the title is drawn in light
		     // grey.
		     getSupportActionBar().setTitle(Html.fromHtml("<font color='#dddddd'>"+getString(R.string.add_to_bookmarks)+"</font>"));
		    	return true;
			}
		

		@Override
       public boolean onMenuItemSelected(final int featureId, final com.actionbarsherlock.view.MenuItem item) {
            boolean result;
            switch(item.getItemId()) {
                case android.R.id.home:
                    onBackPressed();
                    result = true;
                    break;
                
                default:
                    result = super.onMenuItemSelected(featureId, item);
            }
            return result;
		}
		public void add(View v) {
			// The edited text is written into bookmark before the task is made, so the field held
			// by the activity that the task receives carries the user's changes.
			this.bookmark.setTitle(titleView.getText().toString());
			this.bookmark.setUrl(urlView.getText().toString());

			AddBookmarkTask task = new AddBookmarkTask(this);
			task.execute();
		}

		public void cancel(View v) {
			onBackPressed();
		}
		@Override
		public void onStart()
		{
		    super.onStart();
		    // activityStart here and activityStop in onStop bracket the time this screen is
		    // visible for analytics.
		    EasyTracker.getInstance(this).activityStart(this);
		}

		@Override
		public void onStop()
		{
		    super.onStop();
		    EasyTracker.getInstance(this).activityStop(this);
		}

}
