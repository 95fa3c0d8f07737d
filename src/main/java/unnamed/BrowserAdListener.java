/*
 * Shows the BrowserActivity's interstitial ad as soon as it finishes loading, fetching the ad
 * through the activity's static accessor.
 */
package unnamed;

import com.cynorel.android.app.activity.BrowserActivity;
import com.google.android.gms.ads.AdListener;

public final class BrowserAdListener extends AdListener {

  public BrowserAdListener(BrowserActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onAdLoaded() {
    BrowserActivity.getInterstitialAd(activity).show();
  }

  final BrowserActivity activity;
}
