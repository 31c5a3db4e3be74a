// Stand-in for firebase-components' EventBus, under the name app.db.query.Query uses: keeps the
// handlers subscribed with their executors (nothing publishes here).
package eventbus;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public class EventDispatcher implements events.Subscriber {
    public final Executor defaultExecutor;
    public final Map<Object, Executor> handlers = new LinkedHashMap<>();

    public EventDispatcher(Executor defaultExecutor) {
        this.defaultExecutor = defaultExecutor;
    }

    public synchronized void subscribe(Executor executor, Object handler) {
        handlers.put(handler, executor);
    }
}
