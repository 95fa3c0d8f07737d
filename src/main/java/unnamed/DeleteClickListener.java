/*
 * Handles the delete button on a download row by building a dialog whose buttons depend on where
 * the file lives. A file under the app's private files directory gets only Delete and Cancel. Any
 * other path also gets Remove, which drops the record and leaves the file on disk. Each button
 * listener keeps this object as its owner, so it can reach the shared adapter.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.cynorel.android.app.R;
import com.cynorel.android.app.adapter.DownloadingFileAdapter;
import com.cynorel.android.app.data.DownloadingFile;

public final class DeleteClickListener implements View.OnClickListener {
    /**
     * Read by the dialog listeners through their owner to remove the row and to get a Context.
     */
    final DownloadingFileAdapter adapter;

    private final DownloadingFile file;

    public DeleteClickListener(DownloadingFileAdapter downloadingFileAdapter, DownloadingFile downloadingFile) {
        this.adapter = downloadingFileAdapter;
        this.file = downloadingFile;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(DownloadingFileAdapter.getAdapterContext(this.adapter));
        // Files in the app's private storage can only be deleted; others may also just be removed from the list
        if (this.file.getFilePath().startsWith(DownloadingFileAdapter.getAdapterContext(this.adapter).getFilesDir().getAbsolutePath())) {
            // A path such as the files directory plus "/clip.mp4" takes this branch; a path on
            // external storage takes the else branch.
            builder.setMessage(R.string.delete_the_file_from_the_intrenal_storage_).setTitle(R.string.internal_storage);
            builder.setPositiveButton(R.string.delete, new ConfirmDeleteListener(this, this.file));
        } else {
            builder.setMessage(R.string.click_remove_or_delete).setTitle(R.string.sd_card_storage);
            builder.setNegativeButton(R.string.remove, new RemoveClickListener(this, this.file));
            builder.setPositiveButton(R.string.delete, new DeleteConfirmListener(this, this.file));
        }
        // Cancel is added in both branches and does nothing beyond closing the dialog.
        builder.setNeutralButton(android.R.string.cancel, new CancelClickListener(this));
        builder.create().show();
    }
}
