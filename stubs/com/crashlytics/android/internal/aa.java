// Stand-in for an internal task type of the Crashlytics SDK (not served by any registry).
package com.crashlytics.android.internal;

public abstract class aa {
	public abstract void a();
}
