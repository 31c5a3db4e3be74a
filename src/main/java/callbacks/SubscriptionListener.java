package callbacks;

import java.util.concurrent.CountDownLatch;

/**
 * Result of one topic subscription of MainActivity's subscription job: marks its slot with the
 * outcome, then counts the job's latch down.
 */
public final class SubscriptionListener implements ResultCallback {
    public final boolean[] subscribed;
    public final CountDownLatch latch;
    public final int index;

    public SubscriptionListener(boolean[] subscribed, CountDownLatch latch, int index) {
        this.subscribed = subscribed;
        this.latch = latch;
        this.index = index;
    }

    @Override
    public void onResult(Object result) {
        subscribed[index] = Boolean.TRUE.equals(result);
        latch.countDown();
    }
}
