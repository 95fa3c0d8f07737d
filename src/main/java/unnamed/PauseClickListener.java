/*
 * Pauses a row's download when its pause button is tapped by passing the file id to the download
 * service held in a static field of BrowserActivity.
 */
package unnamed;

import android.view.View;

import com.cynorel.android.app.activity.BrowserActivity;
import com.cynorel.android.app.adapter.DownloadingFileAdapter;
import com.cynorel.android.app.data.DownloadingFile;

public final class PauseClickListener implements View.OnClickListener {
    final DownloadingFileAdapter adapter;

    private final DownloadingFile file;

    public PauseClickListener(DownloadingFileAdapter downloadingFileAdapter, DownloadingFile downloadingFile) {
        this.adapter = downloadingFileAdapter;
        this.file = downloadingFile;
    }

    @Override
    public final void onClick(View view) {
        // BrowserActivity.downloadService must not be null when the button is tapped.
        BrowserActivity.downloadService.pause(this.file.getId());
    }
}
