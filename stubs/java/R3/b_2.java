// Stand-in for Firebase Realtime Database's core.view.filter.NodeFilter.
package R3;

import T3.Node;

public interface b_2 {
    /** getIndexedFilter. */
    b_2 b();

    /** filtersNodes. */
    boolean c();

    /** updatePriority. */
    T3.m_2 d(T3.m_2 node, Node priority);

    /** updateChild. */
    T3.m_2 f(T3.m_2 node, T3.c_2 name, Node child, L3.h affectedPath, a_2 source, L3.b_2 accumulator);

    /** updateFullNode. */
    T3.m_2 q(T3.m_2 oldNode, T3.m_2 newNode, L3.b_2 accumulator);

    T3.l_2 getIndex();
}
