/*
 * Handles Delete for a download stored in the app's private storage. It removes the record from
 * the download service and the row from the adapter, deletes the file on disk if it exists, and
 * logs a delete event.
 */
package unnamed;

import android.content.DialogInterface;

import com.cynorel.android.app.activity.BrowserActivity;
import com.cynorel.android.app.adapter.DownloadingFileAdapter;
import com.cynorel.android.app.data.DownloadingFile;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;

import java.io.File;

final class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    final DeleteClickListener owner;

    private final DownloadingFile file;

    ConfirmDeleteListener(DeleteClickListener deleteClickListener, DownloadingFile downloadingFile) {
        this.owner = deleteClickListener;
        this.file = downloadingFile;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The service record and the visible row are both dropped before the file itself is
        // touched.
        BrowserActivity.downloadService.delete(this.file);
        this.owner.adapter.remove(this.file);
        File file = new File(this.file.getFilePath());
        // Checking exists() first skips the delete when the path was never written or has already
        // been removed.
        if (file.exists()) {
            file.delete();
        }
        // The event value is the length stored on the download record.
        EasyTracker.getInstance(DownloadingFileAdapter.getAdapterContext(this.owner.adapter)).send(MapBuilder.createEvent("donloads", "action", "delete", Long.valueOf(this.file.getLength())).build());
    }
}
