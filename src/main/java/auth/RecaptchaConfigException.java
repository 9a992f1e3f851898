package auth;

/** A failed fetch of the reCAPTCHA configuration. */
public class RecaptchaConfigException extends Exception {
}
