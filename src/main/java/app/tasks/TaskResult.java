/*
 * Result type that ResultCallback receives.
 */
package app.tasks;

public class TaskResult {
}
