// Stand-in for the measurement job scheduling (obfuscated).
package u2;

import android.app.job.JobScheduler;

public class V0 extends Component {
    public JobScheduler s;

    public V0(o0_2 owner) {
        super(owner);
    }

    /** Job state: 2 means a job is to be scheduled. */
    public int p() {
        return 0;
    }

    public void o(Long delayMillis) {
    }
}
