// Stand-in for a GoogleApiManager sign-in task (obfuscated): r client, s api key, t account,
// u scopes, v manager, q whether the connection succeeded.
package Y1;

import java.util.Set;

public class k_2 {
    public Object r;
    public Object s;
    public Object t;
    public Set u;
    public Object v;
    public boolean q;
}
