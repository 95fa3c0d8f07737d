/*
 * Handles Delete for a download kept outside the app's private storage. It removes the download
 * from the service and the list, deletes the file on disk if it is still there, and logs a delete
 * event that carries the file length.
 */
package unnamed;

import android.content.DialogInterface;

import com.cynorel.android.app.activity.BrowserActivity;
import com.cynorel.android.app.adapter.DownloadingFileAdapter;
import com.cynorel.android.app.data.DownloadingFile;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;

import java.io.File;

final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final DeleteClickListener owner;

    private final DownloadingFile file;

    DeleteConfirmListener(DeleteClickListener deleteClickListener, DownloadingFile downloadingFile) {
        this.owner = deleteClickListener;
        this.file = downloadingFile;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The record is removed from the service and the adapter first, so the row is gone
        // whatever happens to the file.
        BrowserActivity.downloadService.delete(this.file);
        this.owner.adapter.remove(this.file);
        File file = new File(this.file.getFilePath());
        // The delete is skipped when no file exists at the path.
        if (file.exists()) {
            file.delete();
        }
        EasyTracker.getInstance(DownloadingFileAdapter.getAdapterContext(this.owner.adapter)).send(MapBuilder.createEvent("donloads", "action", "delete", Long.valueOf(this.file.getLength())).build());
    }
}
