// Stand-in for the crash manager of the Crashlytics SDK (not served by any registry): holds the
// members the app's crash helpers use; it writes crash files and processes none.
package unnamed;

import java.io.File;
import java.util.Collections;
import java.util.Date;
import java.util.Map;
import java.util.regex.Pattern;

final class CrashManager {
	static final Pattern fileNamePattern = Pattern.compile(".+\\.cls");
	static final Map<String, String> reportParameters = Collections.emptyMap();

	File markerFile;
	boolean resumed;

	CrashManager(File markerFile) {
		this.markerFile = markerFile;
	}

	static void writeCrash(CrashManager manager, Date date, Thread thread, Throwable throwable) {
	}

	static File[] reportFiles(CrashManager manager, ReportType type) {
		return new File[0];
	}

	void process(File[] files) {
	}
}
