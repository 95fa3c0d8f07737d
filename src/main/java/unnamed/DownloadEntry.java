/*
 * Pairs a download record with the task fetching it. The service stores these in its task map
 * under the file id, and the completion listener reaches the record to update through that map.
 */
package unnamed;

import com.cynorel.android.app.data.DownloadingFile;
import com.cynorel.android.app.download.CynorelFileAsyncTask;
import com.cynorel.android.app.download.DownloadService;

public final class DownloadEntry {
    final DownloadService service;

    public DownloadingFile downloadingFile;
    public CynorelFileAsyncTask task;

    public DownloadEntry(DownloadService downloadService, DownloadingFile downloadingFile, CynorelFileAsyncTask cynorelFileAsyncTask) {
        this.service = downloadService;
        this.downloadingFile = downloadingFile;
        this.task = cynorelFileAsyncTask;
    }
}
