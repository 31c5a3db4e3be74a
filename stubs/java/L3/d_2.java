// Stand-in for Firebase Realtime Database's core.Constants: the ".info" child name.
package L3;

public final class d_2 {
    public static final T3.c_2 a = new T3.c_2(".info");
}
