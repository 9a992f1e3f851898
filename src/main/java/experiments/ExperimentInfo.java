/*
 * Holds one experiment's ids, trigger event, start time and two durations in final fields that
 * only the constructor sets.
 */
package experiments;

import java.util.Date;

public class ExperimentInfo {
    public final String experimentId, variantId, triggerEvent;
    public final Date startTime;
    /**
     * Both durations are in milliseconds, and the constructor does not check them.
     */
    public final long triggerTimeoutMillis, timeToLiveMillis;

    public ExperimentInfo(String experimentId, String variantId, String triggerEvent, Date startTime,
                          long triggerTimeoutMillis, long timeToLiveMillis) {
        this.experimentId = experimentId;
        this.variantId = variantId;
        this.triggerEvent = triggerEvent;
        this.startTime = startTime;
        this.triggerTimeoutMillis = triggerTimeoutMillis;
        this.timeToLiveMillis = timeToLiveMillis;
    }
}
