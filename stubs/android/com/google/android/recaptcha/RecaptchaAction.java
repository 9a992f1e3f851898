// Stand-in for a reCAPTCHA action (type only).
package com.google.android.recaptcha;

public final class RecaptchaAction {
}
