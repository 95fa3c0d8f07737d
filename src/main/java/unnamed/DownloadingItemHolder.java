/*
 * Holds the views of one download row for the adapter to fill: the row, title, status, thumbnail
 * and the pause, resume and delete buttons.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynorel.android.app.adapter.DownloadingFileAdapter;
import com.cynorel.android.app.widget.DownloadingImageView;

public final class DownloadingItemHolder {
    final DownloadingFileAdapter adapter;

    public View rowView;
    public TextView titleView;
    public TextView statusView;
    public DownloadingImageView thumbnail;
    public ImageView pauseButton;
    public ImageView resumeButton;
    public ImageView deleteButton;

    public DownloadingItemHolder(DownloadingFileAdapter downloadingFileAdapter) {
        this.adapter = downloadingFileAdapter;
    }
}
