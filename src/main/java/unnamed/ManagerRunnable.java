/*
 * Has the crash manager process its report files of the DEFAULT type, in a form that can run as a
 * Runnable.
 */
package unnamed;

final class ManagerRunnable implements Runnable {
    private CrashManager manager;

    ManagerRunnable(CrashManager crashManager) {
        this.manager = crashManager;
    }

    @Override
    public final void run() {
        this.manager.process(CrashManager.reportFiles(this.manager, ReportType.DEFAULT));
    }
}
