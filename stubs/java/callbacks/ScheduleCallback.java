// Stand-in for datatransport TransportScheduleCallback (not served): onResult(null) means scheduled.
package callbacks;

public interface ScheduleCallback {
    void onResult(Exception error);
}
