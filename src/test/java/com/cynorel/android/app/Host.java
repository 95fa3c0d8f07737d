package com.cynorel.android.app;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.actionbarsherlock.view.Menu;

import org.robolectric.RuntimeEnvironment;

import com.cynorel.android.app.activity.BrowserActivity;
import com.cynorel.android.app.download.DownloadService;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/**
 * Does what Android does for the app and no more: binds DownloadService and starts
 * BrowserActivity from the launcher intent, or with a URL as VIEW data.
 */
public final class Host {
	private Host() {
	}

	public static DownloadService bindDownloadService() {
		android.app.Application app = RuntimeEnvironment.getApplication();
		DownloadService service = Robolectric.buildService(DownloadService.class).create().get();
		shadowOf(app).setComponentNameAndServiceForBindService(
				new ComponentName(app, DownloadService.class), service.onBind(null));
		return service;
	}

	public static Intent launcherIntent(String url) {
		Intent intent = url == null ? new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				: new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		return intent.setClass(RuntimeEnvironment.getApplication(), BrowserActivity.class);
	}

	public static ActivityController<BrowserActivity> startBrowser(String url) {
		bindDownloadService();
		ActivityController<BrowserActivity> controller =
				Robolectric.buildActivity(BrowserActivity.class, launcherIntent(url)).setup();
		idle();
		return controller;
	}

	/** Plays the web engine's part: the page last asked for starts and finishes. */
	public static String finishLoading(BrowserActivity activity) {
		WebView webView = BrowserActivity.getWebView(activity);
		String url = shadowOf(webView).getLastLoadedUrl();
		WebViewClient client = shadowOf(webView).getWebViewClient();
		client.onPageStarted(webView, url, null);
		client.onPageFinished(webView, url);
		return url;
	}

	/** The options menu that the activity built, as ActionBarSherlock holds it. */
	public static Menu menu(Activity activity) {
		return ReflectionHelpers.getField(ReflectionHelpers.callInstanceMethod(activity, "getSherlock"), "mMenu");
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
}
