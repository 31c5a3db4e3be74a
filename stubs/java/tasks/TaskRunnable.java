// Stand-in for an R8-merged library runnable; kind 3 answers a token callback with no token
// (Firebase Realtime Database, when no auth provider is there).
package tasks;

import reporting.PendingReport;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final PendingReport report;

    public TaskRunnable(int kind, PendingReport report) {
        this.kind = kind;
        this.report = report;
    }

    @Override
    public void run() {
        report.onSuccess(null);
    }
}
