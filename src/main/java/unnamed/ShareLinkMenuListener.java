/*
 * Context-menu action that shares a link's URL through BrowserActivity's share helper, using the
 * web view's context, and logs a share_link event.
 */
package unnamed;

import android.view.MenuItem;

import com.cynorel.android.app.activity.BrowserActivity;
import com.cynorel.android.app.widget.CynorelWebView;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;

public final class ShareLinkMenuListener implements MenuItem.OnMenuItemClickListener {
    final CynorelWebView webView;

    private final String url;

    public ShareLinkMenuListener(CynorelWebView cynorelWebView, String url) {
        this.webView = cynorelWebView;
        this.url = url;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        BrowserActivity.createShareLinkIntent(this.webView.getContext(), this.url);
        EasyTracker.getInstance(this.webView.getContext()).send(MapBuilder.createEvent("browser", "dialog", "share_link", Long.valueOf(0)).build());
        // Returning true consumes the click, so no other handler runs for this item.
        return true;
    }
}
