/*
 * Holds the date, thread and throwable of one crash so that CrashManager.writeCrash can run as a
 * Callable. call() returns null, and any IOException from the write propagates to its caller.
 */
package unnamed;

import java.io.IOException;
import java.util.Date;
import java.util.concurrent.Callable;

final class CrashWriteCallable implements Callable {
    private CrashManager manager;
    private Date date;
    private Throwable throwable;
    private Thread thread;

    CrashWriteCallable(CrashManager crashManager, Date date, Thread thread, Throwable throwable) {
        this.manager = crashManager;
        this.date = date;
        this.thread = thread;
        this.throwable = throwable;
    }

    @Override
    public final Object call() throws IOException {
        CrashManager.writeCrash(this.manager, this.date, this.thread, this.throwable);
        return null;
    }
}
