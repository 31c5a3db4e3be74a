// Stand-in for firebase-components' com.google.firebase.inject.Provider, under the name
// CallbackHandler.handle uses: the value a deferred component hands to its handlers.
package eventbus;

public interface BusEvent {
}
