/*
 * A class with no fields or methods.
 */
package providers;

public class ProviderHolder {
}
