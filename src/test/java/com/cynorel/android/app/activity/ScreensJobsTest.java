/*
 * Drives the browser's secondary screens end to end under Robolectric: settings, help, the how-to
 * pager, the image and video viewers, the web view context menu and the download row icon. Each
 * test builds real activities with explicit view intents and checks what they show or start. The
 * helpers poll the image screen until loading ends, build prepared shadow media players and
 * confirm a screen that cannot show its content hands the URI to a chooser and finishes. The
 * static download service is cleared after each test.
 */
package com.cynorel.android.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.android.internal.view.menu.ContextMenuBuilder;
import com.cynorel.android.app.FileServer;
import com.cynorel.android.app.Host;
import com.cynorel.android.app.R;
import com.cynorel.android.app.download.DownloadService;
import com.cynorel.android.app.widget.CynorelWebView;
import com.cynorel.android.app.data.DownloadingFile;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class ScreensJobsTest {

	@After
	public void tearDown() {
		// The service is held in a static field, so clearing it stops one test's service from
		// being seen by the next.
		BrowserActivity.downloadService = null;
	}

	private static byte[] png() {
		// An 8 by 8 solid red bitmap gives a small, known width that the image tests check as the
		// decoded drawable's intrinsic width.
		Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.RED);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// PNG is lossless, so the quality argument of 100 has no effect on the bytes.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		return out.toByteArray();
	}

	private static Intent view(Class<?> screen, Uri uri, String type) {
		return new Intent(Intent.ACTION_VIEW).setDataAndType(uri, type)
				.setClass(RuntimeEnvironment.getApplication(), screen);
	}

	private ImageActivity showImage(Uri uri) throws Exception {
		ImageActivity activity = Robolectric.buildActivity(ImageActivity.class, view(ImageActivity.class, uri, "image/*")).setup().get();
		// Polls at most 500 times with 10 ms sleeps, about five seconds, until the load overlay is
		// gone, calling Host.idle between sleeps. On timeout it returns anyway and the caller's
		// assertions report the failure.
		for (int i = 0; i < 500 && activity.findViewById(R.id.loadLayout).getVisibility() != View.GONE; i++) {
			Thread.sleep(10);
			Host.idle();
		}
		return activity;
	}

	/**
	 * Checks the three signs of a handoff: the latest toast carries the message, the next started
	 * intent is a chooser whose wrapped intent holds the same URI, and the screen is finishing.
	 */
	private void assertHandedOn(android.app.Activity activity, String message, Uri uri) {
		assertEquals(message, ShadowToast.getTextOfLatestToast());
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(uri, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getData());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void settingsWriteWhatTheNextStartObeys() {
		// Preferences are written through the settings screen itself, so the test covers the keys
		// it stores and not just the values read at start.
		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		((ListPreference) settings.findPreference("start_up_page_option")).setValue("home");
		((EditTextPreference) settings.findPreference("home_page_url")).setText("home.example");
		((ListPreference) settings.findPreference("storage_option")).setValue("internal");
		BrowserActivity browser = Host.startBrowser(null).get();
		assertEquals("http://home.example", shadowOf(BrowserActivity.getWebView(browser)).getLastLoadedUrl());
		assertEquals(new File(browser.getFilesDir(), "downloads"), DownloadService.getStorageFile(browser));
	}

	@Test
	public void helpShowsHelpText() {
		HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
		// shownTexts walks the whole content tree, so this also proves no other text view is
		// shown.
		assertEquals(List.of(help.getString(R.string.browser_information)), shownTexts(help.findViewById(android.R.id.content)));
	}

	@Test
	public void howToUseOpensOnceAndClosesOnDone() {
		ActivityController<BrowserActivity> controller = Host.startBrowser(null);
		BrowserActivity browser = controller.get();
		Intent howTo = shadowOf(browser).getNextStartedActivity();
		assertEquals(HowToUse.class.getName(), howTo.getComponent().getClassName());
		// A pause and resume of the same browser must not start the how-to screen a second time.
		controller.pause().resume();
		assertNull(shadowOf(browser).getNextStartedActivity());
		HowToUse screen = Robolectric.buildActivity(HowToUse.class, howTo).setup().get();
		List<String> expected = new ArrayList<String>();
		// Expected order is the tree order: the five page texts, then the skip and done labels,
		// which count because buttons are text views.
		for (int id : new int[] { R.string.how_to_use_1, R.string.how_to_use_2, R.string.how_to_use_3,
				R.string.how_to_use_4, R.string.how_to_use_5, R.string.skip, R.string.done }) {
			expected.add(screen.getString(id));
		}
		assertEquals(expected, shownTexts(screen.findViewById(android.R.id.content)));
		screen.findViewById(R.id.done).performClick();
		assertTrue(screen.isFinishing());
		// A second instance is built from the same intent so that skip can be checked on a screen
		// that done has not already closed.
		HowToUse skipped = Robolectric.buildActivity(HowToUse.class, howTo).setup().get();
		skipped.findViewById(R.id.skip).performClick();
		assertTrue(skipped.isFinishing());
	}

	/**
	 * Collects text depth first in child order. A text view adds its own text and stops there, and
	 * a view that is neither a text view nor a group adds nothing.
	 */
	private static List<String> shownTexts(View view) {
		List<String> texts = new ArrayList<String>();
		if (view instanceof TextView) {
			texts.add(((TextView) view).getText().toString());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts.addAll(shownTexts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return texts;
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void imageShowsFileAndHttpWithZoomOrIsHandedOn() throws Exception {
		File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "red.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			out.write(png());
		}
		ImageActivity local = showImage(Uri.fromFile(file));
		ImageView image = ImageActivity.getImageView(local);
		assertEquals(8, image.getDrawable().getIntrinsicWidth());
		// A matrix scale type is what lets the viewer zoom the image.
		assertEquals(ImageView.ScaleType.MATRIX, image.getScaleType());

		try (FileServer server = new FileServer(png(), true)) {
			ImageActivity remote = showImage(Uri.parse(server.url("/red.png")));
			assertEquals(8, ImageActivity.getImageView(remote).getDrawable().getIntrinsicWidth());
		}

		File broken = new File(RuntimeEnvironment.getApplication().getCacheDir(), "broken.png");
		try (FileOutputStream out = new FileOutputStream(broken)) {
			// Three arbitrary bytes cannot decode as an image, which drives the failure path.
			out.write(new byte[] { 1, 2, 3 });
		}
		ImageActivity failed = showImage(Uri.fromFile(broken));
		assertHandedOn(failed, failed.getString(R.string.oops_can_t_open_this_image), Uri.fromFile(broken));
	}

	private static MediaPlayer player(Uri uri) throws Exception {
		// Registers shadow media info for this URI, with a duration of 10000 ms and a preparation
		// delay of 0, so prepare succeeds at once.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(uri.toString()), new ShadowMediaPlayer.MediaInfo(10000, 0));
		MediaPlayer player = new MediaPlayer();
		player.setDataSource(uri.toString());
		player.prepare();
		return player;
	}

	@Test
	public void videoPlaysKeepsPositionOrIsHandedOn() throws Exception {
		Uri uri = Uri.parse("file:///sdcard/clip.mp4");
		ActivityController<VideoActivity> controller = Robolectric.buildActivity(VideoActivity.class,
				view(VideoActivity.class, uri, "video/*")).setup();
		VideoView video = VideoActivity.getVideoView(controller.get());
		assertEquals(uri.toString(), shadowOf(video).getVideoURIString());
		// The shadow video view never prepares by itself, so its listener is called with a
		// prepared player to stand in for playback starting.
		shadowOf(video).getOnPreparedListener().onPrepared(player(uri));
		assertEquals(View.GONE, controller.get().findViewById(R.id.loadLayout).getVisibility());
		video.seekTo(4000);
		// Recreating the activity runs the save and restore of state, so the 4000 ms position must
		// survive it and be applied once the new view is prepared.
		controller.recreate();
		VideoActivity recreated = controller.get();
		VideoView again = VideoActivity.getVideoView(recreated);
		assertEquals(4000, VideoActivity.getSeekPosition(recreated));
		shadowOf(again).getOnPreparedListener().onPrepared(player(uri));
		assertEquals(4000, again.getCurrentPosition());

		// The error listener stands in for a playback failure, which must end in the same toast
		// and chooser handoff as a broken image.
		shadowOf(again).getOnErrorListener().onError(player(uri), MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
		assertHandedOn(recreated, recreated.getString(R.string.oops_can_t_play_this_video), uri);
	}

	@Test
	public void webViewContextMenuOffersLinkAndImageActions() {
		BrowserActivity browser = Host.startBrowser(null).get();
		CynorelWebView webView = BrowserActivity.getWebView(browser);
		// A link hit offers two items: download, then share.
		shadowOf(webView).setHitTestResult(org.robolectric.shadows.ShadowWebView.createHitTestResult(
				WebView.HitTestResult.SRC_ANCHOR_TYPE, "http://127.0.0.1:1/file.zip"));
		ContextMenuBuilder menu = new ContextMenuBuilder(browser);
		webView.createContextMenu(menu);
		assertEquals(2, menu.size());
		assertEquals(browser.getString(R.string.download_link), menu.getItem(0).getTitle().toString());
		menu.performItemAction(menu.getItem(0), 0);
		assertEquals("http://127.0.0.1:1/file.zip", BrowserActivity.getDownloadingFileAdapter(browser).getItem(0).getUrl());
		menu.performItemAction(menu.getItem(1), 0);
		Intent shareLink = shadowOf(browser).getNextStartedActivity();
		// Other starts may come before the share, so queued intents are skipped until the chooser
		// appears.
		while (shareLink != null && !Intent.ACTION_CHOOSER.equals(shareLink.getAction())) {
			shareLink = shadowOf(browser).getNextStartedActivity();
		}
		assertTrue(((Intent) shareLink.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT)
				.contains("file.zip"));

		shadowOf(webView).setHitTestResult(org.robolectric.shadows.ShadowWebView.createHitTestResult(
				WebView.HitTestResult.IMAGE_TYPE, "http://127.0.0.1:1/pic.png"));
		menu = new ContextMenuBuilder(browser);
		webView.createContextMenu(menu);
		// An image hit offers three items: download, view and a chooser.
		assertEquals(3, menu.size());
		menu.performItemAction(menu.getItem(0), 0);
		// The new download goes to the top of the list, so item 0 is the one just added, and it
		// carries the image type.
		assertEquals("image/*", BrowserActivity.getDownloadingFileAdapter(browser).getItem(0).getType());
		menu.performItemAction(menu.getItem(1), 0);
		Intent viewImage = shadowOf(browser).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, viewImage.getAction());
		assertEquals("image/*", viewImage.getType());
		// Resolving the view intent against the package manager shows the app's own image screen
		// handles image types.
		assertEquals(ImageActivity.class.getName(),
				browser.getPackageManager().resolveActivity(viewImage, 0).activityInfo.name);
		menu.performItemAction(menu.getItem(2), 0);
		assertEquals(Intent.ACTION_CHOOSER, shadowOf(browser).getNextStartedActivity().getAction());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void downloadRowIconShowsProgress() {
		BrowserActivity browser = Host.startBrowser(null).get();
		// The row starts at progress 0 of a length of 10 while it is downloading.
		DownloadingFile file = new DownloadingFile(1, "f", "http://h/f", null, 10, 0, "/tmp", DownloadingFile.DOWNLOADING);
		BrowserActivity.getDownloadingFileAdapter(browser).add(0, file);
		Bitmap idle = rowIcon(browser);
		file.setProgress(50);
		Bitmap half = rowIcon(browser);
		// At 50 percent the pixel two in from the left edge changes while the one three in from
		// the right does not, so progress fills from the left.
		assertNotEquals(idle.getPixel(2, idle.getHeight() / 2), half.getPixel(2, half.getHeight() / 2));
		assertEquals(idle.getPixel(idle.getWidth() - 3, idle.getHeight() / 2), half.getPixel(half.getWidth() - 3, half.getHeight() / 2));
	}

	private static Bitmap rowIcon(BrowserActivity browser) {
		View row = BrowserActivity.getDownloadingFileAdapter(browser).getView(0, null, BrowserActivity.getDownloadingList(browser));
		// The width is fixed at 400 and the height is left unspecified, so the row takes its
		// natural height before the thumbnail is drawn into a bitmap of its laid-out size.
		row.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		row.layout(0, 0, row.getMeasuredWidth(), row.getMeasuredHeight());
		View icon = row.findViewById(R.id.thumbnail);
		Bitmap bitmap = Bitmap.createBitmap(icon.getWidth(), icon.getHeight(), Bitmap.Config.ARGB_8888);
		icon.draw(new Canvas(bitmap));
		return bitmap;
	}
}
