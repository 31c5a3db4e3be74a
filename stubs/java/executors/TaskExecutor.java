// Stand-in for the ExecutorService Firebase Realtime Database hands to addTokenChangeListener.
package executors;

import java.util.concurrent.ExecutorService;

public interface TaskExecutor extends ExecutorService {
}
