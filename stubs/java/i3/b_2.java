// Stand-in for a futures helper (obfuscated): l gets the value of a completed future.
package i3;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class b_2 {
    public static Object l(Future future) throws ExecutionException {
        if (!future.isDone()) {
            throw new IllegalStateException("Future was expected to be done: " + future);
        }
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
