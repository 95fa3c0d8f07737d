/*
 * Records the outcome of one download task. Both paths look up the entry in the service's task map
 * by file id and set its status. They then notify the change listener so the list redraws, save
 * the entry through the provider, and send an analytics event. Only success also stores the real
 * length of the written file and calls the optional done listener.
 */
package unnamed;

import com.cynorel.android.app.data.DownloadingFile;
import com.cynorel.android.app.download.CynorelAsyncTask.OnProcessListener;
import com.cynorel.android.app.download.DownloadService;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;

import java.io.File;

public final class DownloadCompletionListener implements OnProcessListener {
    final DownloadService service;

    private final DownloadingFile file;

    public DownloadCompletionListener(DownloadService downloadService, DownloadingFile downloadingFile) {
        this.service = downloadService;
        this.file = downloadingFile;
    }

    @Override
    public final void onSuccess(Object result) {
        // The task's result must be the written File, or this cast throws ClassCastException.
        File file = (File) result;
        // The entry is taken from the map by id and its DownloadingFile is the one updated and
        // saved; if no entry exists for the id, the next line throws NullPointerException.
        DownloadEntry downloadEntry = (DownloadEntry) DownloadService.getTaskMap(this.service).get(Integer.valueOf(this.file.getId()));
        downloadEntry.downloadingFile.setStatus(DownloadingFile.COMPLETED);
        // The length is read from disk and cast to int, so a file larger than Integer.MAX_VALUE
        // bytes wraps to a wrong value.
        downloadEntry.downloadingFile.setLength((int) file.length());
        // The list is redrawn before the record is written to the database.
        DownloadService.getChangeListener(this.service).onDownloadingFileChange();
        DownloadService.getProvider(this.service).update(downloadEntry.downloadingFile);
        // The done listener is optional and is skipped when null.
        if (DownloadService.getDoneListener(this.service) != null) {
            DownloadService.getDoneListener(this.service).onDownloadingFileDone();
        }
        // The event is labelled with the file's content type and valued with its stored length.
        EasyTracker.getInstance(this.service.getApplicationContext()).send(MapBuilder.createEvent("donloads", "type", this.file.getType(), Long.valueOf(this.file.getLength())).build());
    }

    @Override
    public final void onFailure(Throwable throwable) {
        DownloadEntry downloadEntry = (DownloadEntry) DownloadService.getTaskMap(this.service).get(Integer.valueOf(this.file.getId()));
        downloadEntry.downloadingFile.setStatus(DownloadingFile.FAILED);
        DownloadService.getChangeListener(this.service).onDownloadingFileChange();
        DownloadService.getProvider(this.service).update(downloadEntry.downloadingFile);
        // The failure event is labelled with the download URL, so failures can be grouped by
        // source.
        EasyTracker.getInstance(this.service.getApplicationContext()).send(MapBuilder.createEvent("donloads", "failure", downloadEntry.downloadingFile.getUrl(), Long.valueOf(this.file.getLength())).build());
    }
}
