/*
 * Shows the AddBookmarkActivity's interstitial ad as soon as it finishes loading, fetching the ad
 * through the activity's static accessor.
 */
package unnamed;

import com.cynorel.android.app.activity.AddBookmarkActivity;
import com.google.android.gms.ads.AdListener;

public final class AddBookmarkAdListener extends AdListener {

  public AddBookmarkAdListener(AddBookmarkActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onAdLoaded() {
    AddBookmarkActivity.getInterstitialAd(activity).show();
  }

  final AddBookmarkActivity activity;
}
