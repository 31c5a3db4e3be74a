// Stand-in for an unidentified library callback handed to a dispatcher's executor (ActionRunnable
// kind 7); despite the package name it is no part of the app's screens.
package host;

public interface HostCallback extends Runnable {
}
