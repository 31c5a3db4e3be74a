// Stand-in for a listenable future (obfuscated; Guava-style AbstractFuture).
package h3;

import java.util.concurrent.CompletableFuture;

public class b_2 extends CompletableFuture<Object> {
}
