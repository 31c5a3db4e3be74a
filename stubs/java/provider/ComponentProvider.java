// Stand-in for firebase-components' com.google.firebase.inject.Provider.
package provider;

public interface ComponentProvider {
    Object get();
}
