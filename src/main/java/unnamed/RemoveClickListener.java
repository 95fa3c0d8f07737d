/*
 * Handles Remove for a file outside private storage. It drops the download record from the service
 * and its row from the list, leaves the file on disk, and logs a remove event with the file's
 * length.
 */
package unnamed;

import android.content.DialogInterface;

import com.cynorel.android.app.activity.BrowserActivity;
import com.cynorel.android.app.adapter.DownloadingFileAdapter;
import com.cynorel.android.app.data.DownloadingFile;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;

final class RemoveClickListener implements DialogInterface.OnClickListener {
    final DeleteClickListener owner;

    private final DownloadingFile file;

    RemoveClickListener(DeleteClickListener deleteClickListener, DownloadingFile downloadingFile) {
        this.owner = deleteClickListener;
        this.file = downloadingFile;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Nothing is deleted from disk here; that is what sets Remove apart from the Delete
        // button.
        BrowserActivity.downloadService.delete(this.file);
        this.owner.adapter.remove(this.file);
        EasyTracker.getInstance(DownloadingFileAdapter.getAdapterContext(this.owner.adapter)).send(MapBuilder.createEvent("donloads", "action", "remove", Long.valueOf(this.file.getLength())).build());
    }
}
