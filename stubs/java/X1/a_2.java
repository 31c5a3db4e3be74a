// Stand-in for Play services' Api.Client (obfuscated): n = requiresSignIn, b = getRemoteService,
// d = the scopes, f = disconnect.
package X1;

import java.util.Set;

public interface a_2 {
    boolean n();

    void b(Z1.h account, Set scopes);

    Set d();

    void f(String reason);
}
