/*
 * Records that the YouTube notice was acknowledged. Pressing OK stores youtube_alert_shown as
 * true, and BrowserWebViewClient checks that flag before showing the notice again.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.cynorel.android.app.activity.BrowserActivity;

final class YoutubeAlertListener implements DialogInterface.OnClickListener
{

    YoutubeAlertListener(BrowserWebViewClient owner)
    {
        this.owner = owner;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        SharedPreferences.Editor editor = BrowserActivity.getPrefs(owner.activity).edit();
        editor.putBoolean("youtube_alert_shown", true);
        editor.commit();
    }

    final BrowserWebViewClient owner;
}
