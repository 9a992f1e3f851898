/*
 * Checked exception whose only content is the message given to it.
 */
package experiments;

public class ExperimentException extends Exception {
    public ExperimentException(String message) {
        super(message);
    }
}
