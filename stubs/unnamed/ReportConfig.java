// Stand-in for an internal type of the Crashlytics SDK (not served by any registry): the upload
// configuration, which the stand-in never gives.
package unnamed;

public final class ReportConfig {
	private ReportConfig() {
	}
}
