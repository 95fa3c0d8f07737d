// Stand-in for an internal type of the Crashlytics SDK (not served by any registry).
package unnamed;

enum ReportType {
	DEFAULT
}
