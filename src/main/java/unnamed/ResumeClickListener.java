/*
 * Resumes a row's download when its resume button is tapped by passing the file id to the download
 * service held in a static field of BrowserActivity.
 */
package unnamed;

import android.view.View;

import com.cynorel.android.app.activity.BrowserActivity;
import com.cynorel.android.app.adapter.DownloadingFileAdapter;
import com.cynorel.android.app.data.DownloadingFile;

public final class ResumeClickListener implements View.OnClickListener {
    final DownloadingFileAdapter adapter;

    private final DownloadingFile file;

    public ResumeClickListener(DownloadingFileAdapter downloadingFileAdapter, DownloadingFile downloadingFile) {
        this.adapter = downloadingFileAdapter;
        this.file = downloadingFile;
    }

    @Override
    public final void onClick(View view) {
        // BrowserActivity.downloadService must be set when the button is tapped.
        BrowserActivity.downloadService.resume(this.file.getId());
    }
}
