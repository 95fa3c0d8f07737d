/*
 * Counts finished downloads. Each completion the download service reports raises the activity's
 * done counter by one, through the activity's static getter and setter.
 */
package unnamed;

import com.cynorel.android.app.activity.BrowserActivity;
import com.cynorel.android.app.download.DownloadService;

public final class BrowserDownloadDoneListener
  implements DownloadService.OnDownloadingFileDoneListener {

  public BrowserDownloadDoneListener(BrowserActivity activity) {
    this.activity = activity;
  }

  public final void onDownloadingFileDone() {
    BrowserActivity.setDownloadingDoneCount(activity, BrowserActivity.getDownloadingDoneCount(activity) + 1);
  }

  final BrowserActivity activity;
}
