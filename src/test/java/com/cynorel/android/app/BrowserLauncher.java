/*
 * Runs the browser under Robolectric as a launcher or a VIEW link would, plays the page load
 * through, prints the URL bar text, the last URL the web view loaded and the menu titles, then
 * draws the window into a PNG file.
 */
package com.cynorel.android.app;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import com.actionbarsherlock.view.Menu;
import android.view.View;

import com.cynorel.android.app.activity.BrowserActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the browser as its launcher would (with -Durl=... as VIEW data), prints what the screen
 * holds and writes target/browser.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BrowserLauncher {

	@Test
	public void launch() throws Exception {
		String url = System.getProperty("url");
		// An absent or empty -Durl starts from the launcher intent instead of a VIEW link.
		BrowserActivity activity = Host.startBrowser(url == null || url.isEmpty() ? null : url).get();
		Host.finishLoading(activity);
		Host.idle();
		System.out.println("URL bar: " + BrowserActivity.getUrlInput(activity).getText());
		System.out.println("Web view loads: " + shadowOf(BrowserActivity.getWebView(activity)).getLastLoadedUrl());
		Menu menu = Host.menu(activity);
		StringBuilder titles = new StringBuilder();
		// The null check lets the Menu line print empty when no menu was built.
		for (int i = 0; menu != null && i < menu.size(); i++) {
			titles.append(i == 0 ? "" : ", ").append(menu.getItem(i).getTitle());
		}
		System.out.println("Menu: " + titles);
		View root = activity.getWindow().getDecorView();
		// The decor view must already be laid out; a zero width or height makes createBitmap
		// throw.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File png = new File("target/browser.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screenshot: " + png.getAbsolutePath());
	}
}
