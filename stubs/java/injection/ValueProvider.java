// Stand-in for firebase-components' com.google.firebase.inject.Provider.
package injection;

public interface ValueProvider {
    Object get();
}
