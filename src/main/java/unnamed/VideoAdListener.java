/*
 * Shows the video screen's interstitial ad, taken from the activity, as soon as it has loaded.
 */
package unnamed;

import com.cynorel.android.app.activity.VideoActivity;
import com.google.android.gms.ads.AdListener;

public final class VideoAdListener extends AdListener {
    final VideoActivity activity;

    public VideoAdListener(VideoActivity videoActivity) {
        this.activity = videoActivity;
    }

    @Override
    public final void onAdLoaded() {
        VideoActivity.getInterstitialAd(this.activity).show();
    }
}
