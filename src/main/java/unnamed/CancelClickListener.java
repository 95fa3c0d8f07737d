/*
 * Cancel button handler for the download delete dialog; it does nothing because an AlertDialog
 * closes by itself when any of its buttons is clicked.
 */
package unnamed;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {
    final DeleteClickListener owner;

    CancelClickListener(DeleteClickListener deleteClickListener) {
        this.owner = deleteClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
