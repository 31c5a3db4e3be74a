// Stand-in for androidx.core's activity recreator (internal): the framework's performStopActivity
// methods, which the library looks up by reflection on old API levels only (not looked up here).
package C;

import java.lang.reflect.Method;

public final class e_2 {
    public static Method d;
    public static Method e;
}
