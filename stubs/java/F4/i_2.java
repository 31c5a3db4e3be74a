// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda (internal to kotlin-stdlib): the type a
// flow{} block is cast to.
package F4;

public abstract class i_2 {
}
