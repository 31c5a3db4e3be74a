// Stand-in for datatransport's Priority, as Crashlytics' ReportQueue uses it.
package priority;

public enum PriorityLevel {
    DEFAULT, VERY_LOW, HIGHEST
}
