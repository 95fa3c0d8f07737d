// Stand-in for an internal type of the Crashlytics SDK (not served by any registry): uploads
// nothing, as no crash server is reached.
package unnamed;

import android.util.Log;

final class ReportSender {
	private final ReportConfig config;

	ReportSender(ReportConfig config) {
		this.config = config;
	}

	boolean send(ReportFileSender report) {
		Log.i("Crashlytics", "report " + report.file.getName() + " not sent");
		return false;
	}
}
