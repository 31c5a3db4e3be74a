// Stand-in for Firebase Realtime Database's snapshot.Index: the order in which children are sorted.
// KEY orders by child name; it is also the default order, as nothing here carries priorities.
package T3;

import java.util.Comparator;

public abstract class l_2 implements Comparator<q_2> {
    public static final l_2 KEY = new l_2() {
        @Override
        public int compare(q_2 x, q_2 y) {
            return x.a.compareTo(y.a);
        }
    };
}
