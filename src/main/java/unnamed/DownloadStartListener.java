/*
 * When a download task starts, marks the record as downloading and redraws the list. It then
 * copies the total length from the task, and the content type only if none is set, and saves the
 * record.
 */
package unnamed;

import com.cynorel.android.app.data.DownloadingFile;
import com.cynorel.android.app.download.CynorelAsyncTask.OnStartListener;
import com.cynorel.android.app.download.CynorelFileAsyncTask;
import com.cynorel.android.app.download.DownloadService;

public final class DownloadStartListener implements OnStartListener {
    final DownloadService service;

    private final DownloadingFile file;
    private final CynorelFileAsyncTask task;

    public DownloadStartListener(DownloadService downloadService, DownloadingFile downloadingFile, CynorelFileAsyncTask cynorelFileAsyncTask) {
        this.service = downloadService;
        this.file = downloadingFile;
        this.task = cynorelFileAsyncTask;
    }

    @Override
    public final void onStart() {
        this.file.setStatus(DownloadingFile.DOWNLOADING);
        // The list is notified before the length and type are set, so that redraw shows the new
        // status with the old length.
        DownloadService.getChangeListener(this.service).onDownloadingFileChange();
        // The cast to int wraps for totals larger than Integer.MAX_VALUE.
        int totalLength = (int) this.task.getTotalLength();
        this.file.setLength(totalLength);
        // A type that is already set is kept; the task's content type fills it only when it is
        // null.
        if (this.file.getType() == null) {
            this.file.setType(this.task.getContentType());
        }
        DownloadService.getProvider(this.service).update(this.file);
    }
}
