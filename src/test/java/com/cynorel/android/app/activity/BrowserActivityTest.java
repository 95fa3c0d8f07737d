/*
 * Starts the browser from the launcher and checks that the main layout, the URL bar hint and the
 * eleven-item options menu, ending with Exit, are in place.
 */
package com.cynorel.android.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.actionbarsherlock.view.Menu;
import com.cynorel.android.app.Host;
import com.cynorel.android.app.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {

	@After
	public void tearDown() {
		// Drops the download service bound by Host.startBrowser so the next test binds its own.
		BrowserActivity.downloadService = null;
	}

	@Test
	public void startsFromLauncherWithLayoutUrlBarAndMenu() {
		BrowserActivity activity = Host.startBrowser(null).get();
		assertNotNull(activity.findViewById(R.id.web_view));
		assertNotNull(activity.findViewById(R.id.download_list));
		assertEquals(activity.getString(R.string.search_or_type_url),
				BrowserActivity.getUrlInput(activity).getHint().toString());
		Menu menu = Host.menu(activity);
		assertEquals(11, menu.size());
		assertEquals(activity.getString(R.string.exit), menu.getItem(10).getTitle().toString());
	}
}
