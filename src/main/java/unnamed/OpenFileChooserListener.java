/*
 * Retries opening a downloaded file with a type the user picked from a list. It turns the chosen
 * row into a wildcard MIME type for a view intent and shows a toast if nothing can open the file.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.cynorel.android.app.R;
import com.cynorel.android.app.activity.BrowserActivity;

import java.io.File;

final class OpenFileChooserListener
  implements DialogInterface.OnClickListener {

  OpenFileChooserListener(DownloadingFileClickListener owner, File file) {
    this.owner = owner;
    this.file = file;
  }

  public final void onClick(DialogInterface dialog, int which) {
    String fileType = null;
    switch(which) {
    case 0:
      fileType = "image/*";
      break;

    case 1:
      fileType = "video/*";
      break;

    case 2:
      fileType = "audio/*";
      break;

    case 3:
      fileType = "text/*";
      break;

    case 4:
    case 5:
      fileType = "application/*";
      break;

    case 6:
      fileType = "message/*";
      break;

    case 7:
      fileType = "model/*";
      break;

    case 8:
      fileType = "multipart/*";
      break;

    case 9:
      fileType = "*";
      break;

    default:
      break;
    }
    // Unlike the first attempt, this always uses a file URI, including for files in internal
    // storage.
    Intent intent = new Intent(Intent.ACTION_VIEW);
    intent.setDataAndType(Uri.fromFile(file), fileType);
    try {
      owner.owner.activity.startActivity(intent);
    } catch(Exception e) {
      Toast.makeText(BrowserActivity.getContext(owner.owner.activity), R.string.no_available_application, Toast.LENGTH_SHORT).show();
    }
  }

  final DownloadingFileClickListener owner;
  private final File file;
}
