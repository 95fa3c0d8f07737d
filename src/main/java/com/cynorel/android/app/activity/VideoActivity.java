/*
 * Plays the intent's URI in a VideoView and keeps the playback position across recreation: onPause
 * reads it from the view, onSaveInstanceState stores it and onCreate restores it. Listener classes
 * outside this one reach the view, the position and the ad through the static accessors. onResume
 * asks the shared interstitial rule in ImageActivity whether an ad is due, using the tag manager
 * container opened in onCreate. Analytics follow onStart and onStop.
 */
package com.cynorel.android.app.activity;

import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.actionbarsherlock.app.SherlockActivity;
import com.cynorel.android.app.R;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.tagmanager.Container;
import com.google.tagmanager.ContainerOpener;
import com.google.tagmanager.TagManager;

import unnamed.VideoAdListener;
import unnamed.VideoErrorListener;
import unnamed.VideoPreparedListener;

/**
 * Plays the video of its VIEW intent and keeps the position across recreation. A video that can't
 * be played is handed to another app.
 */
public class VideoActivity extends SherlockActivity {

	private VideoView videoView;
	/**
	 * Milliseconds into the video; zero on a fresh start, because no bundle supplies a value.
	 */
	private int seekPosition;
	private InterstitialAd interstitialAd;
	private Container container;

	public static InterstitialAd getInterstitialAd(VideoActivity v) {
		return v.interstitialAd;
	}

	public static VideoView getVideoView(VideoActivity v) {
		return v.videoView;
	}

	public static int getSeekPosition(VideoActivity v) {
		return v.seekPosition;
	}

	public static void handleVideoError(VideoActivity activity, String url) {
		ImageActivity.handOn(activity, R.string.oops_can_t_play_this_video, url, "video/*");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Opened before anything else because onResume passes it to interstitialDue, which reads
		// show_interstitial from it; a null container there would throw.
		container = ContainerOpener.openContainer(TagManager.getInstance(this),
				BrowserActivity.CONTAINER_ID, ContainerOpener.OpenType.PREFER_NON_DEFAULT, null).get();
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video);
		if (savedInstanceState != null) {
			seekPosition = savedInstanceState.getInt("seek_position");
		}
		Uri uri = getIntent().getData();
		videoView = (VideoView) findViewById(R.id.video_view);
		videoView.setMediaController(new MediaController(this));
		videoView.setOnPreparedListener(new VideoPreparedListener(this));
		videoView.setOnErrorListener(new VideoErrorListener(this, uri));
		videoView.setVideoURI(uri);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Captured while the view still holds the position; onSaveInstanceState writes whatever
		// this last stored.
		seekPosition = videoView.getCurrentPosition();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("seek_position", seekPosition);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Builds and loads a new ad only when the rule says one is due; otherwise interstitialAd
		// keeps its earlier value, which is null after a first resume.
		if (ImageActivity.interstitialDue(this, container)) {
			interstitialAd = new InterstitialAd(this);
			interstitialAd.setAdUnitId("YOUR_VIDEO_INTERSTITIAL_AD_UNIT_ID");
			interstitialAd.setAdListener(new VideoAdListener(this));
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
