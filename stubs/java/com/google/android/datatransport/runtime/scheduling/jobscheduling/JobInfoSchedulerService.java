// Stand-in for datatransport-runtime's JobInfoSchedulerService (the library isn't served): the job
// service that uploads queued events. No transport backend exists here, so a started job has
// nothing to upload and finishes at once. q is the static the app's code reads.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;

public class JobInfoSchedulerService extends JobService {
    public static int q;

    @Override
    public boolean onStartJob(JobParameters params) {
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
