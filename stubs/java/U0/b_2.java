// Stand-in for the measurement health monitor (obfuscated): the keys and limit it keeps.
package U0;

public class b_2 {
    public Object u;
    public String r;
    public String s;
    public String t;
    public long q;
}
