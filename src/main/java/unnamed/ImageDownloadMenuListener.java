/*
 * Context-menu action that downloads an image through the web view's activity and logs the choice.
 */
package unnamed;

import android.view.MenuItem;

import com.cynorel.android.app.widget.CynorelWebView;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;

public final class ImageDownloadMenuListener implements MenuItem.OnMenuItemClickListener {
    final CynorelWebView webView;

    private final String url;

    public ImageDownloadMenuListener(CynorelWebView cynorelWebView, String url) {
        this.webView = cynorelWebView;
        this.url = url;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        CynorelWebView.getActivity(this.webView).download(this.url, "image/*");
        EasyTracker.getInstance(this.webView.getContext()).send(MapBuilder.createEvent("browser", "dialog", "download_image", Long.valueOf(0)).build());
        return true;
    }
}
