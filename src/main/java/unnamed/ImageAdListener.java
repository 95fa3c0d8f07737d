/*
 * Shows the ImageActivity's interstitial ad as soon as it finishes loading, fetching the ad
 * through the activity's static accessor.
 */
package unnamed;

import com.cynorel.android.app.activity.ImageActivity;
import com.google.android.gms.ads.AdListener;

public final class ImageAdListener extends AdListener {

  public ImageAdListener(ImageActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onAdLoaded() {
    ImageActivity.getInterstitialAd(activity).show();
  }

  final ImageActivity activity;
}
