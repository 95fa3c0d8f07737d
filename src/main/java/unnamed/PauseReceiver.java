/*
 * Broadcast receiver that sets the crash manager's resumed flag to false; ResumeReceiver sets the
 * same flag back to true.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class PauseReceiver extends BroadcastReceiver {
    private CrashManager manager;

    PauseReceiver(CrashManager crashManager) {
        this.manager = crashManager;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        this.manager.resumed = false;
    }
}
