/*
 * Context-menu action that downloads a link through the web view's activity and logs the choice to
 * analytics.
 */
package unnamed;

import android.view.MenuItem;

import com.cynorel.android.app.widget.CynorelWebView;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;

import java.net.URLConnection;

public final class DownloadLinkMenuListener implements MenuItem.OnMenuItemClickListener {
    final CynorelWebView webView;

    private final String url;

    public DownloadLinkMenuListener(CynorelWebView cynorelWebView, String url) {
        this.webView = cynorelWebView;
        this.url = url;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // The MIME type is guessed only from the file name in the URL, so a URL ending in ".png"
        // gives image/png, and an unrecognised name gives null.
        CynorelWebView.getActivity(this.webView).download(this.url, URLConnection.guessContentTypeFromName(this.url));
        EasyTracker.getInstance(this.webView.getContext()).send(MapBuilder.createEvent("browser", "dialog", "download_link", Long.valueOf(0)).build());
        // Returning true marks the menu click as handled.
        return true;
    }
}
