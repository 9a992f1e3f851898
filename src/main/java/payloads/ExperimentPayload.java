/*
 * A read-only view of one experiment's ids, its trigger event and its timings in milliseconds.
 */
package payloads;

public interface ExperimentPayload {
    String experimentId();

    String variantId();

    String triggerEvent();

    long startTimeMillis();

    long triggerTimeoutMillis();

    long timeToLiveMillis();
}
