// Stand-in for firebase-components' com.google.firebase.events.Subscriber (type only).
package events;

public interface Subscriber {
}
