/*
 * Stores the connector and both task sources next to the review task, but run only calls the
 * task's run on whatever thread runs it; the connector and sources are not used there.
 */
package playservice;

import com.google.android.gms.tasks.TaskCompletionSource;

/** Runs one review request on the connector's handler. */
public class ServiceTaskRunnable implements Runnable {
    public final ServiceConnector connector;
    public final TaskCompletionSource source;
    public final TaskCompletionSource result;
    public final RequestReviewFlowTask task;

    public ServiceTaskRunnable(ServiceConnector connector, TaskCompletionSource source, TaskCompletionSource result,
            RequestReviewFlowTask task) {
        this.connector = connector;
        this.source = source;
        this.result = result;
        this.task = task;
    }

    @Override
    public void run() {
        task.run();
    }
}
