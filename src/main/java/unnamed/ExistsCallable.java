/*
 * Reports whether the crash manager's marker file exists, boxed as a Boolean, so the check can run
 * as a Callable.
 */
package unnamed;

import java.util.concurrent.Callable;

final class ExistsCallable implements Callable {
    private CrashManager manager;

    ExistsCallable(CrashManager crashManager) {
        this.manager = crashManager;
    }

    @Override
    public final Object call() {
        return Boolean.valueOf(this.manager.markerFile.exists());
    }
}
