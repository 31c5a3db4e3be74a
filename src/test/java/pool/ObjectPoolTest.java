/*
 * Checks ObjectPool as a bounded stack. acquire returns the most recently released object, or null
 * when the pool is empty. release returns false when the pool is full and throws when the object
 * is already pooled. A capacity of 0 is rejected. The no-argument pool takes objects both through
 * add and through release, in that stack order.
 */
package pool;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.constraintlayout.core.SolverVariable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ObjectPoolTest {

    @Test
    public void acquireTakesTheLastReleasedFirst() {
        ObjectPool<Object> pool = new ObjectPool<>(2);
        Object a = new Object();
        Object b = new Object();

        assertNull(pool.acquire());
        assertTrue(pool.release(a));
        assertTrue(pool.release(b));
        // With 2 of 2 slots used, a third object is refused with false rather than an exception.
        assertFalse(pool.release(new Object()));
        // a is already pooled, so releasing it again throws IllegalStateException even though the
        // pool is full.
        assertThrows(IllegalStateException.class, () -> pool.release(a));
        assertSame(b, pool.acquire());
        assertSame(a, pool.acquire());
        assertNull(pool.acquire());
        assertThrows(IllegalArgumentException.class, () -> new ObjectPool<>(0));

        ObjectPool<SolverVariable> variables = new ObjectPool<>();
        SolverVariable first = new SolverVariable(SolverVariable.Type.UNRESTRICTED, "x");
        SolverVariable second = new SolverVariable(SolverVariable.Type.UNRESTRICTED, "y");
        // first goes in through add and second through release, so acquire returns second first.
        variables.add(first);
        variables.release(second);
        assertSame(second, variables.acquire());
        assertSame(first, variables.acquire());
        assertNull(variables.acquire());
    }
}
