package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Toast;

import com.cynorel.android.app.R;
import com.cynorel.android.app.widget.CynorelWebView;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;

public final class ViewImageMenuListener implements MenuItem.OnMenuItemClickListener {
    final CynorelWebView webView;

    private final String url;

    public ViewImageMenuListener(CynorelWebView cynorelWebView, String url) {
        this.webView = cynorelWebView;
        this.url = url;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // The platform version decides between an external viewer and an in-page view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse(this.url), "image/*");
            try {
                CynorelWebView.getActivity(this.webView).startActivity(intent);
            } catch (Exception e) {
                // Any exception, such as no installed app able to handle the intent, shows this
                // toast instead of crashing.
                Toast.makeText(this.webView.getContext(), R.string.problem_to_open, Toast.LENGTH_SHORT).show();
            }
        } else {
            // Older versions show the image in a generated page
            this.webView.loadData("<html><body align='center'><img src='" + TextUtils.htmlEncode(String.valueOf(this.url)) + "'/></body></html>", "text/html", "UTF-8");
        }
        // Sent on both paths, even when opening the image failed.
        EasyTracker.getInstance(this.webView.getContext()).send(MapBuilder.createEvent("browser", "dialog", "view_image", Long.valueOf(0)).build());
        // Returning true marks the menu click as handled.
        return true;
    }
}
