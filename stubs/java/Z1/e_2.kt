// Stand-in for the members of com.google.android.gms.common.internal.BaseGmsClient that are not public:
// b = getRemoteService, t = getScopes, p = the connection-failed listener.
package Z1

open class e_2 {
    @JvmField var p: X1.d_2? = null
    @JvmField val scopes: MutableSet<Any?> = LinkedHashSet()
    @JvmField var requestedScopes: Set<*>? = null

    open fun t(): Set<*> = scopes

    open fun b(accountAccessor: Any?, scopes: Set<*>?) {
        requestedScopes = scopes
    }
}
