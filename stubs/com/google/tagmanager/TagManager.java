// Stand-in for Google Tag Manager v3 (not served by any registry): gives access to the app's
// assets, where the default container ships.
package com.google.tagmanager;

import android.content.Context;

public final class TagManager {
	final Context context;

	private TagManager(Context context) {
		this.context = context.getApplicationContext();
	}

	public static TagManager getInstance(Context context) {
		return new TagManager(context);
	}
}
