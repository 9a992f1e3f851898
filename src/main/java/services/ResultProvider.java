/*
 * Produces an untyped result on request and may throw any exception.
 */
package services;

public interface ResultProvider {
    Object compute() throws Exception;
}
