/*
 * Once the player is prepared, hides the loading view, starts playback, and seeks to a saved
 * position if one is set.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import com.cynorel.android.app.R;
import com.cynorel.android.app.activity.VideoActivity;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    final VideoActivity activity;

    public VideoPreparedListener(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        // The view with this id is hidden once the player is ready.
        this.activity.findViewById(R.id.loadLayout).setVisibility(View.GONE);
        // Playback starts before the seek, so the video resumes from the saved point while it is
        // already playing.
        mediaPlayer.start();
        // A saved position of 0 or less means no seek; a saved 15000 resumes 15 seconds in, since
        // seekTo takes milliseconds.
        if (VideoActivity.getSeekPosition(this.activity) > 0) {
            VideoActivity.getVideoView(this.activity).seekTo(VideoActivity.getSeekPosition(this.activity));
        }
    }
}
