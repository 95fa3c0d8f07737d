/*
 * Filters progress reports from a download task, so the list redraws only on larger steps, on
 * completion, or when progress goes back.
 */
package unnamed;

import com.cynorel.android.app.data.DownloadingFile;
import com.cynorel.android.app.download.CynorelAsyncTask.OnProgressListener;
import com.cynorel.android.app.download.DownloadService;

public final class DownloadProgressListener implements OnProgressListener {
    final DownloadService service;

    private final DownloadingFile file;

    public DownloadProgressListener(DownloadService downloadService, DownloadingFile downloadingFile) {
        this.service = downloadService;
        this.file = downloadingFile;
    }

    @Override
    public final void onProgress(int newProgress) {
        // The stored progress changes only when a notice goes through, so small steps add up
        // against the last value that was shown.
        int progress = this.file.getProgress();
        // Notify only on a step of more than 3, on completion, or when progress went back
        if (DownloadService.getChangeListener(this.service) != null && newProgress >= 0 && (newProgress - progress > 3 || newProgress == 100 || newProgress < progress)) {
            // With 10 stored, reports of 12 and 13 are dropped and 14 is stored and shown.
            // Negative values are always ignored, and so are all reports while no change listener
            // is set.
            this.file.setProgress(newProgress);
            DownloadService.getChangeListener(this.service).onDownloadingFileChange();
        }
    }
}
