/*
 * Receives the TaskResult when a task finishes.
 */
package app.tasks;

public interface ResultCallback {
    void onResult(TaskResult result);
}
