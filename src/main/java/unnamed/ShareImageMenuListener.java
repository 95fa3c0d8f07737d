/*
 * Context-menu action that shares an image's URL through BrowserActivity's share-link helper and
 * logs a share_image event. Apart from the event label, it matches the link-sharing action.
 */
package unnamed;

import android.view.MenuItem;

import com.cynorel.android.app.activity.BrowserActivity;
import com.cynorel.android.app.widget.CynorelWebView;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;

public final class ShareImageMenuListener implements MenuItem.OnMenuItemClickListener {
    final CynorelWebView webView;

    private final String url;

    public ShareImageMenuListener(CynorelWebView cynorelWebView, String url) {
        this.webView = cynorelWebView;
        this.url = url;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // The image is shared by its URL, through the same helper that is used for links.
        BrowserActivity.createShareLinkIntent(this.webView.getContext(), this.url);
        EasyTracker.getInstance(this.webView.getContext()).send(MapBuilder.createEvent("browser", "dialog", "share_image", Long.valueOf(0)).build());
        return true;
    }
}
