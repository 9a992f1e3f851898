/*
 * Carries a Google sign-in through two stages for SignInActivity. onResult takes the account
 * picker's activity result, reads the account's ID token and signs in to Firebase with a
 * credential built from it. onComplete runs when that Firebase sign-in finishes, reads the
 * signed-in user's name and email, and registers them with the app's server through RegisterTask,
 * whose reply goes to SignInCallback with action 1. A cancelled picker, missing data or a thrown
 * exception shows an error message on the activity instead of crashing.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.nemosofts.material.Toasty;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthCredential;

import app.account.RegisterTask;
import lantevik.youtube.video.activity.SignInActivity;
import result.ResultCallback;
import lantevik.youtube.video.R;

public final class GoogleSignInHandler implements ResultCallback, OnCompleteListener {

    public final SignInActivity activity;

    public GoogleSignInHandler(SignInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        // The result must be an ActivityResult; any other type throws ClassCastException here,
        // outside the try below.
        ActivityResult data = (ActivityResult) result;
        if (data.getResultCode() == Activity.RESULT_OK) {
            Intent intent = data.getData();
            if (intent != null) {
                try {
                    Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(intent);
                    // getResult throws when the Google task failed, which lands in the catch below
                    // and shows the login error.
                    GoogleSignInAccount account = task.getResult();
                    String idToken = account.getIdToken();

                    // Only the ID token is used; the access-token argument is null.
                    GoogleAuthCredential credential = new GoogleAuthCredential(idToken, null);
                    // A new handler receives the completion; tying it to the activity lets Play
                    // Services drop the listener if the activity stops first.
                    activity.firebaseAuth.signInWithCredential(credential)
                            .addOnCompleteListener(activity, new GoogleSignInHandler(activity));
                } catch (Exception e) {
                    Toasty.makeText(activity, activity.getString(R.string.err_google_login), Toast.LENGTH_SHORT);
                }
            } else {
                Toasty.makeText(activity, activity.getString(R.string.err_google_login), Toast.LENGTH_SHORT);
            }
        } else {
            Toasty.makeText(activity, activity.getString(R.string.err_google_login), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onComplete(Task task) {
        if (task.isSuccessful()) {
            FirebaseUser user = activity.firebaseAuth.f;
            if (user != null) {
                String name = user.getDisplayName();
                String email = user.getEmail();
                String firebaseUid = user.v();
                // Checked only after the Firebase sign-in has succeeded, so with no network the
                // user stays signed in to Firebase without being registered on the server.
                if (!activity.apiHelper.isNetworkAvailable()) {
                    Toasty.makeText(activity, activity.getString(R.string.err_internet_not_connected), Toast.LENGTH_SHORT);
                } else {
                    // Only the name, the email, the firebaseUid value and the login type "Google"
                    // are filled in; the other string slots are blank and the numeric argument is
                    // 0.
                    new RegisterTask(
                            new SignInCallback(activity, 1),
                            activity.apiHelper.getApiRequest(
                                    "user_register",
                                    0,
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    name,
                                    email,
                                    "",
                                    "",
                                    "",
                                    firebaseUid,
                                    "Google",
                                    null
                            )
                    ).execute(null);
                }
            } else {
                // Reached when Firebase reports success but has no current user.
                Toasty.makeText(activity, "Failed to Sign IN", Toast.LENGTH_SHORT);
            }
        } else {
            Toasty.makeText(activity, "Failed to Sign IN", Toast.LENGTH_SHORT);
        }
    }
}
