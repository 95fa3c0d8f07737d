/*
 * On a playback error, passes the URI of the failed video as a string to the activity's error
 * handler.
 */
package unnamed;

import android.media.MediaPlayer;
import android.net.Uri;

import com.cynorel.android.app.activity.VideoActivity;

public final class VideoErrorListener implements MediaPlayer.OnErrorListener {
    final VideoActivity activity;

    private final Uri uri;

    public VideoErrorListener(VideoActivity activity, Uri uri) {
        this.activity = activity;
        this.uri = uri;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        VideoActivity.handleVideoError(this.activity, this.uri.toString());
        // Returning true marks the error as handled, so MediaPlayer does not go on to call its
        // completion listener.
        return true;
    }
}
