// Stand-in for a holder of a pending task (obfuscated): h is the pending task.
package K3;

public class a_2 {
    public Object h;
}
