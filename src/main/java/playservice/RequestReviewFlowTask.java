/*
 * When run, logs the service's name through the service's shared logger and fails the result task
 * with a status -1 exception. The source task is stored but left untouched by run, so only waiters
 * on result see the failure.
 */
package playservice;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.review.a_2;
import com.google.android.play.core.review.e_2;

/** Asks the review service for a review flow; with no Play Store to answer, the request fails. */
public class RequestReviewFlowTask implements Runnable {
    public final e_2 service;
    public final TaskCompletionSource source;
    public final TaskCompletionSource result;

    public RequestReviewFlowTask(e_2 service, TaskCompletionSource source, TaskCompletionSource result) {
        this.service = service;
        this.source = source;
        this.result = result;
    }

    @Override
    public void run() {
        e_2.c.info("requestInAppReview failed for %s", service.b);
        result.setException(new a_2(new Status(-1, "Play Store app is either not installed or not the official version")));
    }
}
