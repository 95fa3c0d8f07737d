package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.cynorel.android.app.adapter.DownloadingFileAdapter;
import com.cynorel.android.app.data.DownloadingFile;

public final class DeleteClickListener implements View.OnClickListener {
    final DownloadingFileAdapter adapter;

    private final DownloadingFile file;

    public DeleteClickListener(DownloadingFileAdapter downloadingFileAdapter, DownloadingFile downloadingFile) {
        this.adapter = downloadingFileAdapter;
        this.file = downloadingFile;
    }

    @Override
    public final void onClick(View view) {
        // The adapter's context builds the dialog and also supplies the private files directory
        // checked below.
        AlertDialog.Builder builder = new AlertDialog.Builder(DownloadingFileAdapter.getAdapterContext(this.adapter));
        // Files in the app's private storage can only be deleted; others may also just be removed from the list
        if (this.file.getFilePath().startsWith(DownloadingFileAdapter.getAdapterContext(this.adapter).getFilesDir().getAbsolutePath())) {
            builder.setMessage(2131099790).setTitle(2131099791);
            // Files under that directory get only delete and cancel; a plain prefix match on the
            // absolute path decides this.
            builder.setPositiveButton(2131099786, new ConfirmDeleteListener(this, this.file));
        } else {
            builder.setMessage(2131099788).setTitle(2131099789);
            builder.setNegativeButton(2131099787, new RemoveClickListener(this, this.file));
            // Other files also offer remove, which keeps the file on disk.
            builder.setPositiveButton(2131099786, new DeleteConfirmListener(this, this.file));
        }
        // Cancel takes the neutral slot because remove already uses the negative one.
        builder.setNeutralButton(17039360, new CancelClickListener(this));
        builder.create().show();
    }
}
