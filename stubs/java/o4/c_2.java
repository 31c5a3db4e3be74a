// Stand-in for a font request holder (obfuscated): r is the callback to notify.
package o4;

public class c_2 {
    public Object r;
}
