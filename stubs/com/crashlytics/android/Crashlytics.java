// Stand-in for the Crashlytics SDK (not served by any registry): logs under the tag "Crashlytics"
// and sends nothing; r() gives no report configuration.
package com.crashlytics.android;

import android.content.Context;
import android.util.Log;

import unnamed.ReportConfig;

public final class Crashlytics {
	private static final Crashlytics instance = new Crashlytics();

	public static void start(Context context) {
		Log.i("Crashlytics", "start " + context.getPackageName());
	}

	public static void logException(Throwable throwable) {
		Log.w("Crashlytics", "logException", throwable);
	}

	public static Crashlytics getInstance() {
		return instance;
	}

	public static ReportConfig r() {
		return null;
	}
}
