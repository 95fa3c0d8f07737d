/*
 * Shows the history screen's interstitial ad as soon as it has finished loading.
 */
package unnamed;

import com.cynorel.android.app.activity.WebPagesActivity;
import com.google.android.gms.ads.AdListener;

public final class HistoryAdListener extends AdListener {
    final WebPagesActivity activity;

    public HistoryAdListener(WebPagesActivity webPagesActivity) {
        this.activity = webPagesActivity;
    }

    @Override
    public final void onAdLoaded() {
        WebPagesActivity.getInterstitialAd(this.activity).show();
    }
}
