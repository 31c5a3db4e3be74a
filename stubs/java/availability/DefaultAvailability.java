// Stand-in for GoogleApiAvailabilityLight.getInstance(): the shared availability checker.
package availability;

public final class DefaultAvailability {
    public static final ServicesAvailability INSTANCE = new ServicesAvailability();
}
