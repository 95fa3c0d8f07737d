/*
 * Checks that the bottom banner and the throttled interstitials appear only for users without
 * is_premim, that analytics events and crash reports are logged, and that both block cipher
 * classes change their object in place and treat every bit position alike. Ad, analytics and crash
 * calls are observed only through Robolectric's captured log.
 */
package com.cynorel.android.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;

import com.cynorel.android.app.Host;
import com.cynorel.android.app.R;
import com.cynorel.android.app.data.BrowserItem;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.f;

import java.lang.reflect.Field;
import java.util.Random;
import java.util.function.Function;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import unnamed.BitslicedBlockCipher;
import unnamed.BlockCipher;
import unnamed.StateTransformer;

@RunWith(RobolectricTestRunner.class)
public class AdsAnalyticsCipherTest {

	private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

	@After
	public void tearDown() {
		// Clears the static service that Host binds for BrowserActivity, so no test starts with
		// another test's service.
		BrowserActivity.downloadService = null;
	}

	private static boolean logged(String tag, String text) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			if (item.msg.contains(text)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Runs the screen through create, start and resume, so its onResume has already decided on the
	 * ad, then returns the ad field; BrowserActivity goes through Host so that its download
	 * service is bound.
	 */
	private <T extends Activity> Object interstitialAfterVisit(Class<T> screen, Intent intent, Function<T, Object> ad) {
		if (screen == BrowserActivity.class) {
			return ad.apply(screen.cast(Host.startBrowser(null).get()));
		}
		return ad.apply(Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get());
	}

	/**
	 * Three visits. With cleared preferences the first visit only stores last_ad_time. With that
	 * time moved back, an ad is built and shown and the time is reset. Where checked, a premium
	 * user gets no ad and the time stays unchanged.
	 */
	private <T extends Activity> void checkInterstitialRule(Class<T> screen, Intent intent, Function<T, Object> ad, boolean checksPremium) {
		prefs.edit().clear().commit();
		long before = System.currentTimeMillis();
		assertNull(interstitialAfterVisit(screen, intent, ad));
		assertTrue(prefs.getLong("last_ad_time", 0) >= before);
		ShadowLog.clear();
		// Moves the stored time 600000 ms, ten minutes, back so the next visit is expected to find
		// an ad due.
		prefs.edit().putLong("last_ad_time", before - 600000).commit();
		assertNotNull(interstitialAfterVisit(screen, intent, ad));
		assertTrue(logged("InterstitialAd", "shown"));
		assertTrue(prefs.getLong("last_ad_time", 0) >= before);
		if (checksPremium) {
			prefs.edit().putLong("last_ad_time", before - 600000).putBoolean("is_premim", true).commit();
			assertNull(interstitialAfterVisit(screen, intent, ad));
			assertEquals(before - 600000, prefs.getLong("last_ad_time", 0));
		}
	}

	@Test
	public void bannerFollowsContainerAndPremiumSkipsIt() {
		// A free start must put an AdView first in the bottom container and leave the top banner
		// container empty; after is_premim is set, a new start leaves the bottom container empty.
		BrowserActivity browser = Host.startBrowser(null).get();
		ViewGroup bottom = (ViewGroup) browser.findViewById(R.id.bottom_ad_container);
		assertTrue(bottom.getChildAt(0) instanceof AdView);
		assertEquals(0, ((ViewGroup) browser.findViewById(R.id.top_banner_container)).getChildCount());
		prefs.edit().putBoolean("is_premim", true).commit();
		browser = Host.startBrowser(null).get();
		assertEquals(0, ((ViewGroup) browser.findViewById(R.id.bottom_ad_container)).getChildCount());
	}

	@Test
	public void interstitialsAreThrottledOnEveryScreen() {
		BrowserItem item = new BrowserItem();
		item.setUrl("http://page.example/");
		Uri file = Uri.parse("file:///nothing/here");
		checkInterstitialRule(BrowserActivity.class, new Intent(), BrowserActivity::getInterstitialAd, true);
		checkInterstitialRule(WebPagesActivity.class, new Intent().putExtra("position", 0), WebPagesActivity::getInterstitialAd, true);
		checkInterstitialRule(AddBookmarkActivity.class, new Intent().putExtra("item", item), AddBookmarkActivity::getInterstitialAd, false);
		checkInterstitialRule(ImageActivity.class, new Intent(Intent.ACTION_VIEW, file), ImageActivity::getInterstitialAd, true);
		checkInterstitialRule(VideoActivity.class, new Intent(Intent.ACTION_VIEW, file), VideoActivity::getInterstitialAd, true);
	}

	@Test
	public void analyticsAndCrashReportsReachTheirServices() {
		ShadowLog.clear();
		BrowserActivity browser = Host.startBrowser(null).get();
		assertTrue(logged("EasyTracker", "start BrowserActivity"));
		assertTrue(logged("Crashlytics", "start"));
		// Menu index 4 is the bookmarks item, which must send a browser action event labelled
		// bookmarks.
		browser.onMenuItemSelected(0, Host.menu(browser).getItem(4));
		assertTrue(logged("EasyTracker", "&ec=browser, &ea=action, &el=bookmarks"));
		// The callback throws when it is told the view is hidden, so the back press below must
		// catch the error, report it as an exception and still record the back event.
		shadowOf(BrowserActivity.getWebView(browser)).getWebChromeClient().onShowCustomView(new View(browser),
				new WebChromeClient.CustomViewCallback() {
					@Override
					public void onCustomViewHidden() {
						throw new IllegalStateException("player gone");
					}
				});
		browser.onBackPressed();
		assertTrue(logged("Crashlytics", "logException"));
		assertTrue(logged("EasyTracker", "back_hide_custom_view"));
	}

	@Test
	public void mixingIsBitwiseAndInPlace() throws Exception {
		Random random = new Random(7);
		for (int round = 0; round < 2; round++) {
			f state = new f();
			f shifted = new f();
			for (Field field : f.class.getFields()) {
				int value = random.nextInt();
				field.setInt(state, value);
				// The twin holds each value shifted one bit left, so bit k of the original sits at
				// bit k+1 of the twin.
				field.setInt(shifted, value << 1);
			}
			f before = new f();
			for (Field field : f.class.getFields()) {
				field.setInt(before, field.getInt(state));
			}
			BlockCipher[] ciphers = round == 0
					? new BlockCipher[] { new BitslicedBlockCipher(state, (byte) 0), new BitslicedBlockCipher(shifted, (byte) 0) }
					: new BlockCipher[] { new StateTransformer(state, (byte) 0), new StateTransformer(shifted, (byte) 0) };
			ciphers[0].processBlock(new byte[16], new byte[16]);
			ciphers[1].processBlock(new byte[16], new byte[16]);
			int changed = 0;
			for (Field field : f.class.getFields()) {
				// After one step the twin must still equal the original shifted left, as it does
				// when every output bit is computed from input bits at the same position; bit 0 of
				// the twin has no counterpart in the original and is masked off.
				assertEquals(field.getName(), field.getInt(state) << 1, field.getInt(shifted) & ~1);
				changed += field.getInt(state) != field.getInt(before) ? 1 : 0;
			}
			// At least one field must differ from its copy, showing that the step writes into the
			// object it was given.
			assertNotEquals(0, changed);
		}
	}
}
