package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.cynorel.android.app.FileProvider;
import com.cynorel.android.app.activity.BrowserActivity;
import com.cynorel.android.app.data.DownloadingFile;

import java.io.File;

final class DownloadingFileClickListener implements AdapterView.OnItemClickListener {

  DownloadingFileClickListener(BrowserServiceConnection owner) {
    this.owner = owner;
  }

  /**
   * Opens a tapped download with a viewer for its stored type. If no app takes the intent, the
   * user picks a broad type from a list.
   */
  public final void onItemClick(AdapterView parent, View v, int position, long id) {
    final DownloadingFile downloadingFile = (DownloadingFile)BrowserActivity.getDownloadingFileAdapter(owner.activity).getItem(position);
    String filePath = downloadingFile.getFilePath();
    File file = new File(filePath);
    File internalFilesDir = BrowserActivity.getContext(owner.activity).getFilesDir();
    final String fileType = downloadingFile.getType();
    Intent intent;
    // files in internal storage are served through the content provider
    if(file.getAbsolutePath().startsWith(internalFilesDir.getAbsolutePath())) {
	  		// The type travels in the query string. For example, "a.mp4" of type "video/mp4"
	  		// becomes CONTENT_URI + "a.mp4?type=video/mp4".
	  		intent = new Intent(Intent.ACTION_VIEW, Uri.parse(FileProvider.CONTENT_URI + file.getName()+"?type="+fileType));
    } else {
	    	intent = new Intent(Intent.ACTION_VIEW);
    		intent.setDataAndType(Uri.fromFile(file), fileType);
    }
    // If startActivity throws, ten choices are offered. Their order must match the index switch in
    // OpenFileChooserListener.
    try {
      owner.activity.startActivity(intent);
    } catch (Exception e) {
      (new AlertDialog.Builder(BrowserActivity.getContext(owner.activity))).setItems(
        new String[] {
          owner.activity.getString(2131099750), owner.activity.getString(2131099751), owner.activity.getString(2131099752), owner.activity.getString(2131099753), owner.activity.getString(2131099754), owner.activity.getString(2131099755), owner.activity.getString(2131099756), owner.activity.getString(2131099757), owner.activity.getString(2131099758), owner.activity.getString(2131099759)
        }, new OpenFileChooserListener(this, file)
      ).setTitle(2131099749).show();
    }
  }

  final BrowserServiceConnection owner;
}
