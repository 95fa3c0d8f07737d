/*
 * Broadcast receiver that sets the crash manager's resumed flag to true; PauseReceiver clears it.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ResumeReceiver extends BroadcastReceiver {
    private CrashManager manager;

    ResumeReceiver(CrashManager crashManager) {
        this.manager = crashManager;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        this.manager.resumed = true;
    }
}
