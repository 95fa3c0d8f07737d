// Stand-in for the Play Services ads library (not served by any registry): ad event callbacks.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}
}
