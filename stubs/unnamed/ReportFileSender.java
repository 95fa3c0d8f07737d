// Stand-in for an internal type of the Crashlytics SDK (not served by any registry): one report
// file with its parameters.
package unnamed;

import java.io.File;
import java.util.Map;

final class ReportFileSender {
	final File file;
	final Map<String, String> parameters;

	ReportFileSender(File file, Map<String, String> parameters) {
		this.file = file;
		this.parameters = parameters;
	}
}
