package com.cynorel.android.app.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockActivity;
import com.cynorel.android.app.R;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.tagmanager.Container;
import com.google.tagmanager.ContainerOpener;
import com.google.tagmanager.TagManager;

import unnamed.ImageAdListener;
import unnamed.ImageLoadTask;

/**
 * Shows the image of its VIEW intent, a local file or an http URL, with zoom. An image that can't
 * be read is handed to another app.
 */
public class ImageActivity extends SherlockActivity {

	private ImageView imageView;
	private InterstitialAd interstitialAd;
	private Container container;

	public static InterstitialAd getInterstitialAd(ImageActivity v) {
		return v.interstitialAd;
	}

	public static ImageView getImageView(ImageActivity v) {
		return v.imageView;
	}

	public static void openExternally(ImageActivity activity, String url) {
		handOn(activity, R.string.oops_can_t_open_this_image, url, "image/*");
	}

	/**
	 * Tells the user, offers the URI to the other apps that view its type and closes the screen.
	 */
	static void handOn(Activity activity, int message, String url, String type) {
		Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.parse(url), type);
		activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.open)));
		activity.finish();
	}

	/**
	 * The interstitial rule of the other screens, on the shared "last_ad_time" key: due once
	 * show_interstitial milliseconds have passed, and then the time is set to now; a first visit
	 * only stores the time. Premium users never start or advance the timer.
	 */
	static boolean interstitialDue(Context context, Container container) {
		SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(context);
		long now = System.currentTimeMillis();
		long diff = now - p.getLong("last_ad_time", now);
		long interval = container.getLong("show_interstitial");
		boolean due = interval > 0 && diff >= interval;
		if (!p.getBoolean("is_premim", false) && (due || diff == 0)) {
			p.edit().putLong("last_ad_time", now).commit();
			return due;
		}
		return false;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		container = ContainerOpener.openContainer(TagManager.getInstance(this),
				BrowserActivity.CONTAINER_ID, ContainerOpener.OpenType.PREFER_NON_DEFAULT, null).get();
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image);
		imageView = (ImageView) findViewById(R.id.image_view);
		Uri uri = getIntent().getData();
		new ImageLoadTask(this, uri.toString(), uri).execute(new Uri[] { uri });
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (interstitialDue(this, container)) {
			interstitialAd = new InterstitialAd(this);
			interstitialAd.setAdUnitId("YOUR_IMAGE_INTERSTITIAL_AD_UNIT_ID");
			interstitialAd.setAdListener(new ImageAdListener(this));
			interstitialAd.loadAd(new AdRequest.Builder().build());
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}
}
