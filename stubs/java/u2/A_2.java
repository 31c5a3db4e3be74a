// Stand-in for Crashlytics' CurrentTimeProvider (shrunk name).
package u2;

public interface A_2 {
}
