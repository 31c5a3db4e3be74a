// Stand-in for Firebase Realtime Database's TokenProvider.TokenChangeListener (only passed along).
package options;

public interface DispatchOptions {
}
