/*
 * Opens a file from the downloads list when its row is tapped. Files under the app's internal
 * files directory are addressed through FileProvider's content URI, with the type in a query
 * parameter. Other files use a file URI with the stored type. If starting the intent fails, a
 * dialog lets the user pick a broad file type, and OpenFileChooserListener handles that choice.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.cynorel.android.app.R;
import com.cynorel.android.app.FileProvider;
import com.cynorel.android.app.activity.BrowserActivity;
import com.cynorel.android.app.data.DownloadingFile;

import java.io.File;

final class DownloadingFileClickListener implements AdapterView.OnItemClickListener {

  DownloadingFileClickListener(BrowserServiceConnection owner) {
    this.owner = owner;
  }

  public final void onItemClick(AdapterView parent, View v, int position, long id) {
    // The position indexes the adapter built in BrowserServiceConnection, whose items are
    // DownloadingFile objects.
    final DownloadingFile downloadingFile = (DownloadingFile)BrowserActivity.getDownloadingFileAdapter(owner.activity).getItem(position);
    String filePath = downloadingFile.getFilePath();
    File file = new File(filePath);
    File internalFilesDir = BrowserActivity.getContext(owner.activity).getFilesDir();
    final String fileType = downloadingFile.getType();
    Intent intent;
    // files in internal storage are served through the content provider
    if(file.getAbsolutePath().startsWith(internalFilesDir.getAbsolutePath())) {
	  		// For a file named a.pdf of type application/pdf, the URI becomes CONTENT_URI followed
	  		// by a.pdf?type=application/pdf. Only the file name, not its path, goes into the URI.
	  		intent = new Intent(Intent.ACTION_VIEW, Uri.parse(FileProvider.CONTENT_URI + file.getName()+"?type="+fileType));
    } else {
	    	intent = new Intent(Intent.ACTION_VIEW);
    		intent.setDataAndType(Uri.fromFile(file), fileType);
    }
    try {
      // Any exception here opens the type chooser. Its ten labels are listed in the index order
      // that OpenFileChooserListener maps to MIME types.
      owner.activity.startActivity(intent);
    } catch (Exception e) {
      (new AlertDialog.Builder(BrowserActivity.getContext(owner.activity))).setItems(
        new String[] {
          owner.activity.getString(R.string.image), owner.activity.getString(R.string.video), owner.activity.getString(R.string.audio), owner.activity.getString(R.string.text), owner.activity.getString(R.string.document), owner.activity.getString(R.string.application), owner.activity.getString(R.string.message), owner.activity.getString(R.string.model), owner.activity.getString(R.string.multipart), owner.activity.getString(R.string.other)
        }, new OpenFileChooserListener(this, file)
      ).setTitle(R.string.choose_the_file_type).show();
    }
  }

  final BrowserServiceConnection owner;
}
