/*
 * Single-method contract: a token string goes in and an untyped result comes out.
 */
package recaptcha;

public interface RecaptchaClient {
    Object callWithToken(String token);
}
