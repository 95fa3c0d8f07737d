/*
 * Connects the bound download service to the browser screen. On connect, it stores the service in
 * a static field and builds an adapter over the service's downloading files. It then subscribes
 * the adapter and the activity's done listener to service events and attaches the adapter and a
 * click handler to the downloading list.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.cynorel.android.app.R;
import com.cynorel.android.app.activity.BrowserActivity;
import com.cynorel.android.app.adapter.DownloadingFileAdapter;
import com.cynorel.android.app.download.DownloadService;

public final class BrowserServiceConnection implements ServiceConnection {

  public BrowserServiceConnection(BrowserActivity activity) {
    this.activity = activity;
  }

  public final void onServiceConnected(ComponentName name, IBinder service) {
    // The cast requires the binder to be a DownloadService.LocalBinder, as returned for an
    // in-process bind.
    BrowserActivity.downloadService = ((DownloadService.LocalBinder)service).getService();
    BrowserActivity.setDownloadingFileAdapter(activity, new DownloadingFileAdapter(BrowserActivity.getContext(activity), R.layout.downloading_file_item, BrowserActivity.downloadService.getAllDownloadingFiles()));
    // The adapter created just above must exist here, because its change listener is registered
    // with the service.
    BrowserActivity.downloadService.setOnDownloadingFileChangeListener(BrowserActivity.getDownloadingFileAdapter(activity).onDownloadingFileChangeListener);
    BrowserActivity.downloadService.setOnDownloadingFileDoneListener(BrowserActivity.getDownloadDoneListener(activity));
    BrowserActivity.getDownloadingList(activity).setAdapter(BrowserActivity.getDownloadingFileAdapter(activity));
    BrowserActivity.getDownloadingList(activity).setOnItemClickListener(new DownloadingFileClickListener(this));
    // The bound flag is set last, after every listener is in place. onServiceDisconnected clears
    // only this flag and leaves the static service reference as is.
    BrowserActivity.setServiceBound(activity, true);
  }

  public final void onServiceDisconnected(ComponentName arg0) {
    BrowserActivity.setServiceBound(activity, false);
  }

  final BrowserActivity activity;
}
