package task.dispatch;

import experiments.ExperimentException;
import experiments.ExperimentInfo;

/** Where an active experiment is reported. */
public class ExperimentSink {
    public Reporter reporter;

    public interface Reporter {
        void setActiveExperiment(ExperimentInfo info) throws ExperimentException;
    }
}
