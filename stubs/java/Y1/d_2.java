// Stand-in for Play services' GoogleApiManager (obfuscated): j the connections by api key.
package Y1;

import java.util.HashMap;
import java.util.Map;

public class d_2 {
    public final Map<a_2, i_2> j = new HashMap<>();
}
