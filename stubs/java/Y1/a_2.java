// Stand-in for Play services' ApiKey (obfuscated).
package Y1;

public class a_2 {
}
