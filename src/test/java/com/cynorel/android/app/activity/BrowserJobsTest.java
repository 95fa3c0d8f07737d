/*
 * Drives BrowserActivity through its user paths under Robolectric: typing in the URL bar, history
 * suggestions, page and chrome callbacks, menu items, the choice of start page, back handling,
 * full-screen custom views, geolocation prompts and links that leave the page. The web engine
 * never runs. Each test calls the WebViewClient and WebChromeClient that the activity registered,
 * then reads the results from the shadow web view, started intents, dialogs and preferences.
 */
package com.cynorel.android.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.cynorel.android.app.Host;
import com.cynorel.android.app.R;
import com.cynorel.android.app.data.BrowserItem;
import com.cynorel.android.app.data.BrowserItemProvider;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BrowserJobsTest {

	/**
	 * Replaced by each start, so tests that start twice work on the newest launch from then on.
	 */
	private ActivityController<BrowserActivity> controller;
	private BrowserActivity activity;

	@After
	public void tearDown() {
		// Clears the static service that Host binds, so the next start binds a fresh one.
		BrowserActivity.downloadService = null;
	}

	private BrowserActivity start(String url) {
		controller = Host.startBrowser(url);
		activity = controller.get();
		// Drains every queued activity start, so a later getNextStartedActivity returns only what
		// the test itself triggered.
		while (shadowOf(activity).getNextStartedActivity() != null) {
			// drops the how-to-use screen that the first resume opens
		}
		return activity;
	}

	private String loaded() {
		// The URL most recently passed to the web view's loadUrl, as the shadow records it.
		return shadowOf(BrowserActivity.getWebView(activity)).getLastLoadedUrl();
	}

	private WebViewClient client() {
		return shadowOf(BrowserActivity.getWebView(activity)).getWebViewClient();
	}

	private WebChromeClient chrome() {
		return shadowOf(BrowserActivity.getWebView(activity)).getWebChromeClient();
	}

	private void enter(String text) {
		// Only the key-down event is sent; enterLoadsUrlsDottedTextAndSearches shows that a key-up
		// enter loads nothing.
		BrowserActivity.getUrlInput(activity).setText(text);
		BrowserActivity.getUrlInput(activity).dispatchKeyEvent(
				new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
	}

	private void click(int menuIndex) {
		Menu menu = Host.menu(activity);
		// Feature id 0, with the item taken from the built menu by its position; idle then runs
		// anything the item posted to the main looper.
		activity.onMenuItemSelected(0, menu.getItem(menuIndex));
		Host.idle();
	}

	private void addHistory(String url, String title) {
		// Writes straight into the history table through the provider, between open and close,
		// before the activity reads it.
		BrowserItemProvider provider = new BrowserItemProvider(RuntimeEnvironment.getApplication());
		provider.open();
		BrowserItem item = new BrowserItem();
		item.setUrl(url);
		item.setTitle(title);
		provider.addHistoryItem(item);
		provider.close();
	}

	private List<String> historyUrls() {
		BrowserItemProvider provider = new BrowserItemProvider(RuntimeEnvironment.getApplication());
		provider.open();
		List<String> urls = new ArrayList<String>();
		for (Object item : provider.getAllHistory()) {
			urls.add(((BrowserItem) item).getUrl());
		}
		provider.close();
		return urls;
	}

	private void typeAndWait(String text) throws Exception {
		BrowserActivity.getUrlInput(activity).setText(text);
		// Setting the text starts the suggestion task; waiting up to 10 seconds for it and then
		// idling lets its posted result reach the list.
		BrowserActivity.getSuggestionTask(activity).get(10, TimeUnit.SECONDS);
		Host.idle();
	}

	@Test
	public void enterLoadsUrlsDottedTextAndSearches() {
		start(null);
		// Text with a scheme loads as typed.
		enter("https://example.org/a");
		assertEquals("https://example.org/a", loaded());
		enter("example.org");
		assertEquals("http://example.org", loaded());
		// Any other text becomes a Google search, with spaces encoded as %20.
		enter("cats and dogs");
		assertEquals("http://www.google.com/search?q=cats%20and%20dogs", loaded());
		BrowserActivity.getWebView(activity).loadUrl("about:blank");
		// A key-up enter must be ignored, so the page loaded just before stays the last URL.
		BrowserActivity.getUrlInput(activity).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
		assertEquals("about:blank", loaded());
		// Empty text still counts as a search and loads the query URL with an empty q.
		enter("");
		assertEquals("http://www.google.com/search?q=", loaded());
	}

	private static double brightness(int color) {
		// Luminance with 0.299, 0.587 and 0.114 weights, scaled to 0..1: white gives 1.0 and black
		// gives 0.0.
		return (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
	}

	@Test
	public void suggestionsListMatchingHistoryAndLoadOnTap() throws Exception {
		addHistory("http://cats.example/", "All about cats");
		addHistory("http://dogs.example/", "Dog stories");
		start(null);
		// Only one of the two stored entries contains cats, so the list must hold exactly one row.
		typeAndWait("cats");
		ListView list = BrowserActivity.getSuggestionList(activity);
		assertEquals(1, list.getAdapter().getCount());
		TextView title = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.title);
		// The title text and the list background must differ in brightness by more than half the
		// scale, which keeps the suggestions readable.
		assertTrue(Math.abs(brightness(title.getCurrentTextColor())
				- brightness(((ColorDrawable) list.getBackground()).getColor())) > 0.5);
		assertEquals(View.VISIBLE, BrowserActivity.getSuggestionContainer(activity).getVisibility());
		// Tapping a row loads its URL, empties the list's adapter and hides the container.
		list.performItemClick(null, 0, 0);
		assertEquals("http://cats.example/", loaded());
		assertNull(list.getAdapter());
		assertEquals(View.GONE, BrowserActivity.getSuggestionContainer(activity).getVisibility());
	}

	@Test
	public void suggestionsHideOnValidUrlPanelTapAndBack() throws Exception {
		addHistory("http://cats.example/", "All about cats");
		start(null);
		typeAndWait("cats");
		// Typing a complete URL clears the suggestions at once, with no task to wait on.
		BrowserActivity.getUrlInput(activity).setText("http://cats.example/");
		assertNull(BrowserActivity.getSuggestionList(activity).getAdapter());
		typeAndWait("cats");
		// A tap on the container around the list hides it.
		BrowserActivity.getSuggestionContainer(activity).performClick();
		assertEquals(View.GONE, BrowserActivity.getSuggestionContainer(activity).getVisibility());
		typeAndWait("cats");
		// While suggestions show, back only dismisses them and the screen stays open.
		activity.onBackPressed();
		assertNull(BrowserActivity.getSuggestionList(activity).getAdapter());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void pageEventsUpdateBarHistoryPreferencesAndProgress() {
		start(null);
		WebView webView = BrowserActivity.getWebView(activity);
		Host.idle();
		webView.loadUrl("http://example.org/page");
		// Page start puts the URL in the bar and in the current item, swaps reload for stop, and
		// leaves forward disabled because the shadow web view has no forward history.
		client().onPageStarted(webView, "http://example.org/page", null);
		assertEquals("http://example.org/page", BrowserActivity.getUrlInput(activity).getText().toString());
		assertEquals("http://example.org/page", BrowserActivity.getCurrentItem(activity).getUrl());
		assertTrue(BrowserActivity.getStopItem(activity).isVisible());
		assertFalse(BrowserActivity.getReloadItem(activity).isVisible());
		assertFalse(BrowserActivity.getForwardItem(activity).isEnabled());
		chrome().onReceivedTitle(webView, "Example");
		// Two titles for the same page must still leave a single history row.
		chrome().onReceivedTitle(webView, "Example again");
		assertEquals(1, historyUrls().size());
		// Page finish saves the URL as last_url, which a later plain start reopens, and brings
		// reload back in place of stop.
		client().onPageFinished(webView, "http://example.org/page");
		assertEquals("http://example.org/page", PreferenceManager.getDefaultSharedPreferences(activity)
				.getString("last_url", null));
		assertFalse(BrowserActivity.getStopItem(activity).isVisible());
		assertTrue(BrowserActivity.getReloadItem(activity).isVisible());
		chrome().onProgressChanged(webView, 40);
		assertEquals(40, BrowserActivity.getProgressBar(activity).getProgress());
		// A progress of 100 resets the bar to 0 instead of showing it full.
		chrome().onProgressChanged(webView, 100);
		assertEquals(0, BrowserActivity.getProgressBar(activity).getProgress());
	}

	@Test
	public void receivedIconIsShownAndSavedPerHost() throws Exception {
		start(null);
		WebView webView = BrowserActivity.getWebView(activity);
		// A page with no icon yet shows the ic_dead_bug placeholder.
		client().onPageStarted(webView, "http://icons.example:8080/x", null);
		assertEquals(R.drawable.ic_dead_bug,
				shadowOf(BrowserActivity.getThumbnailView(activity).getDrawable()).getCreatedFromResId());
		Bitmap icon = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
		chrome().onReceivedIcon(webView, icon);
		assertSame(icon, ((BitmapDrawable) BrowserActivity.getThumbnailView(activity).getDrawable()).getBitmap());
		// The icon file is named after the host alone, so the :8080 port is dropped.
		File saved = new File(activity.getDir("myicons", Activity.MODE_PRIVATE), "icons.example");
		// The file is written asynchronously, so the test polls up to 100 times at 20 ms, about
		// two seconds, for a non-empty file.
		for (int i = 0; i < 100 && saved.length() == 0; i++) {
			Thread.sleep(20);
		}
		assertTrue(saved.length() > 0);
	}

	@Test
	public void menuItemsDoTheirPart() {
		start(null);
		WebView webView = BrowserActivity.getWebView(activity);
		webView.loadUrl("http://example.org/");
		// Two history entries and a goBack give the shadow a forward entry, and the page start
		// that follows makes the activity enable forward.
		shadowOf(webView).pushEntryToHistory("http://example.org/");
		shadowOf(webView).pushEntryToHistory("http://example.org/next");
		webView.goBack();
		client().onPageStarted(webView, "http://example.org/", null);
		assertTrue(BrowserActivity.getForwardItem(activity).isEnabled());
		// By position: 1 reloads, 2 goes forward, 3 adds a bookmark of the current item, 4 opens
		// web pages for a result at position 0, 5 starts an activity with request code 11, 7 opens
		// a share chooser whose text holds the URL, 8 opens settings, 9 opens help and 10 exits.
		click(1);
		assertEquals(1, shadowOf(webView).getReloadInvocations());
		click(2);
		assertEquals(1, shadowOf(webView).getGoForwardInvocations());
		click(3);
		Intent add = shadowOf(activity).getNextStartedActivity();
		assertEquals(AddBookmarkActivity.class.getName(), add.getComponent().getClassName());
		assertEquals("http://example.org/", ((BrowserItem) add.getSerializableExtra("item")).getUrl());
		click(4);
		assertEquals(0, shadowOf(activity).getNextStartedActivityForResult().intent.getIntExtra("position", -1));
		click(5);
		assertEquals(11, shadowOf(activity).getNextStartedActivityForResult().requestCode);
		click(7);
		Intent share = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, share.getAction());
		assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT)
				.contains("http://example.org/"));
		click(8);
		assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		click(9);
		assertEquals(HelpActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		click(10);
		assertTrue(activity.isFinishing());
		// After exit, running the rest of the lifecycle must unbind the download service.
		controller.pause().stop().destroy();
		assertTrue(shadowOf(activity.getApplication()).getBoundServiceConnections().isEmpty());
	}

	@Test
	public void startPageFollowsIntentThenPreference() {
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("last_url", "http://last.example/").commit();
		// A VIEW URL in the start intent wins over the stored last_url.
		start("http://intent.example/");
		assertEquals("http://intent.example/", loaded());
		// With no intent URL and no start option set, the stored last_url is reopened.
		start(null);
		assertEquals("http://last.example/", loaded());
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("start_up_page_option", "home").putString("home_page_url", "home.example").commit();
		start(null);
		assertEquals("http://home.example", loaded());
		// A new VIEW intent sent to the running screen loads its URL.
		activity.onNewIntent(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("http://new.example/")));
		assertEquals("http://new.example/", loaded());
		BrowserItem item = new BrowserItem();
		item.setUrl("http://picked.example/");
		click(4);
		// Feeds the web pages screen's result back with a picked item, whose URL must then load.
		shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
				Activity.RESULT_OK, new Intent().putExtra("item", item));
		assertEquals("http://picked.example/", loaded());
	}

	@Test
	public void backClosesCustomViewThenHistoryThenScreen() {
		start(null);
		WebView webView = BrowserActivity.getWebView(activity);
		// A null callback is passed here, so hiding the view must work without one.
		chrome().onShowCustomView(new View(activity), null);
		shadowOf(webView).setCanGoBack(true);
		// The first back press closes the custom view and must not go back in history, even though
		// the web view can.
		activity.onBackPressed();
		assertNull(BrowserActivity.getCustomView(activity));
		assertEquals(0, shadowOf(webView).getGoBackInvocations());
		activity.onBackPressed();
		assertEquals(1, shadowOf(webView).getGoBackInvocations());
		shadowOf(webView).setCanGoBack(false);
		// With no history left, back finishes the screen.
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void customViewShowsAloneWithoutActionBarAndComesBack() {
		start(null);
		final boolean[] hidden = new boolean[1];
		WebChromeClient.CustomViewCallback callback = new WebChromeClient.CustomViewCallback() {
			@Override
			public void onCustomViewHidden() {
				hidden[0] = true;
			}
		};
		// Round 0 ends the custom view from the chrome client and round 1 ends it with the back
		// key; both must restore the same layout.
		for (int round = 0; round < 2; round++) {
			View video = new View(activity);
			chrome().onShowCustomView(video, callback);
			FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
			// While the custom view shows, the video is the first child of content_container, the
			// web view is out of the content tree and the action bar is hidden.
			assertSame(video, ((FrameLayout) activity.findViewById(R.id.content_container)).getChildAt(0));
			assertNull(content.findViewById(R.id.web_view));
			assertFalse(activity.getSupportActionBar().isShowing());
			if (round == 0) {
				chrome().onHideCustomView();
			} else {
				activity.onBackPressed();
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the action bar slides in
			assertTrue(hidden[0]);
			// The web view and the download list must both be back in the layout.
			assertNotNull(content.findViewById(R.id.web_view));
			assertNotNull(activity.findViewById(R.id.download_list));
			assertTrue(activity.getSupportActionBar().isShowing());
		}
	}

	@Test
	public void geolocationPromptAnswersCallback() {
		start(null);
		final List<Boolean> answers = new ArrayList<Boolean>();
		GeolocationPermissions.Callback callback = new GeolocationPermissions.Callback() {
			@Override
			public void invoke(String origin, boolean allow, boolean retain) {
				answers.add(allow);
				// The answer is never retained for later visits.
				assertFalse(retain);
			}
		};
		// Positive must allow and negative must refuse; the cancelled dialog further down must
		// also refuse.
		int[] buttons = { DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE };
		for (int button : buttons) {
			chrome().onGeolocationPermissionsShowPrompt("http://map.example", callback);
			ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
			Host.idle();
		}
		chrome().onGeolocationPermissionsShowPrompt("http://map.example", callback);
		ShadowAlertDialog.getLatestAlertDialog().cancel();
		Host.idle();
		assertEquals(List.of(true, false, false), answers);
	}

	@Test
	public void marketLinksGoToAnotherApp() {
		start(null);
		WebView webView = BrowserActivity.getWebView(activity);
		// A market: link returns true, so the web view does not load it, and it starts an activity
		// that views the same URI.
		assertTrue(client().shouldOverrideUrlLoading(webView, "market://details?id=x"));
		assertEquals("market://details?id=x", shadowOf(activity.getApplication()).getNextStartedActivity().getDataString());
		// An ordinary http link is left to the web view.
		assertFalse(client().shouldOverrideUrlLoading(webView, "http://example.org/"));
	}

	@Test
	public void mediaLinksRaiseDownloadDialogButNotOnYoutube() {
		start(null);
		WebView webView = BrowserActivity.getWebView(activity);
		// A media link, here .mp3, is intercepted and raises a dialog titled with the URL.
		assertTrue(client().shouldOverrideUrlLoading(webView, "http://media.example/song.mp3"));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("http://media.example/song.mp3", shadowOf(dialog).getTitle().toString());
		dialog.dismiss();
		// A media resource the page loads, here .mp4, raises the same dialog.
		client().onLoadResource(webView, "http://media.example/clip.mp4");
		assertEquals("http://media.example/clip.mp4",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		int shown = ShadowDialog.getShownDialogs().size();
		assertFalse(client().shouldOverrideUrlLoading(webView, "http://www.youtube.com/clip.mp4"));
		client().onLoadResource(webView, "http://www.youtube.com/clip.mp4");
		assertEquals(shown, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void youtubeNoticeShowsOnceAndOkKeepsItAway() {
		start(null);
		WebView webView = BrowserActivity.getWebView(activity);
		// The first finished YouTube page shows the unfortunately_youtube notice.
		client().onPageFinished(webView, "http://www.youtube.com/watch");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.unfortunately_youtube), shadowOf(dialog).getMessage().toString());
		// OK records youtube_alert_shown, so a new launch, which keeps the preferences, shows no
		// dialog for the same page.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Host.idle();
		assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("youtube_alert_shown", false));
		int shown = ShadowDialog.getShownDialogs().size();
		start(null);
		client().onPageFinished(BrowserActivity.getWebView(activity), "http://www.youtube.com/watch");
		assertEquals(shown, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void homeButtonTogglesSideMenuWithDownloads() {
		start(null);
		View downloads = activity.findViewById(R.id.download_list);
		// The download list starts hidden; each home press toggles it, and the first press gives
		// it an adapter.
		assertEquals(View.GONE, downloads.getVisibility());
		shadowOf(activity).clickMenuItem(android.R.id.home);
		Host.idle();
		assertEquals(View.VISIBLE, downloads.getVisibility());
		assertNotNull(((ListView) downloads).getAdapter());
		shadowOf(activity).clickMenuItem(android.R.id.home);
		Host.idle();
		assertEquals(View.GONE, downloads.getVisibility());
	}
}
