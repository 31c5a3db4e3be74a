// Stand-in for Firebase Realtime Database's DatabaseError.
package G3;

public final class c_2 {
    public final String message;

    public c_2(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "DatabaseError: " + message;
    }
}
