/*
 * Checked exception with no state or constructors of its own.
 */
package recaptcha;

public class TokenRefreshException extends Exception {
}
