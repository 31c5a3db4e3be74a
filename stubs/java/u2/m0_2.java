// Stand-in for the measurement worker (obfuscated): runs posted work on its own thread.
package u2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class m0_2 extends Component {
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public m0_2(o0_2 owner) {
        super(owner);
    }

    public void t(Runnable runnable) {
        executor.execute(runnable);
    }
}
