/*
 * Sends one crash report file: a() gets the report configuration from Crashlytics.r() and, only
 * when it is not null, sends the file together with CrashManager's shared report parameters.
 */
package unnamed;

import com.crashlytics.android.Crashlytics;

import java.io.File;

final class CrashReportSender extends com.crashlytics.android.internal.aa {
    private File file;

    CrashReportSender(File file) {
        this.file = file;
    }

    @Override
    public final void a() {
        Crashlytics.getInstance();
        ReportConfig config = Crashlytics.r();
        if (config != null) {
            new ReportSender(config).send(new ReportFileSender(this.file, CrashManager.reportParameters));
        }
    }
}
