// Stand-in for a coroutine job node (obfuscated).
package W4;

public class S_2 {
}
