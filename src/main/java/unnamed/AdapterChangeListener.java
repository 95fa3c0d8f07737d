/*
 * Relays change notices from the download service to a download-list adapter, so the list redraws
 * whenever a download's state changes.
 */
package unnamed;

import com.cynorel.android.app.adapter.DownloadingFileAdapter;
import com.cynorel.android.app.download.DownloadService.OnDownloadingFileChangeListener;

public final class AdapterChangeListener implements OnDownloadingFileChangeListener {
    final DownloadingFileAdapter adapter;

    public AdapterChangeListener(DownloadingFileAdapter downloadingFileAdapter) {
        this.adapter = downloadingFileAdapter;
    }

    @Override
    public final void onDownloadingFileChange() {
        // Makes the adapter rebuild its visible rows from the current state of its items.
        this.adapter.notifyDataSetChanged();
    }
}
