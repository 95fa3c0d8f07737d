package com.cynorel.android.app;

import android.webkit.WebIconDatabase;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part: Robolectric has no web view provider, so the icon database is one that keeps
 * nothing.
 */
@Implements(WebIconDatabase.class)
public class ShadowWebIconDatabase {

	@Implementation
	protected static WebIconDatabase getInstance() {
		return new WebIconDatabase() {
			@Override public void open(String path) { }
			@Override public void close() { }
			@Override public void removeAllIcons() { }
			@Override public void requestIconForPageUrl(String url, IconListener listener) { }
			@Override public void bulkRequestIconForPageUrl(android.content.ContentResolver cr, String where, IconListener listener) { }
			@Override public void retainIconForPageUrl(String url) { }
			@Override public void releaseIconForPageUrl(String url) { }
		};
	}
}
