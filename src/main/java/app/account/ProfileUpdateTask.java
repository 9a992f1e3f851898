/*
 * Sends a multipart profile request, copies the fields of the reply's "LANTEVIK_APP" array into
 * this task, then writes them into the activity's session and refreshes the name, email and avatar
 * views. onPreExecute shows the activity's progress dialog. doInBackground returns "1" when the
 * request and parse complete and "0" when anything throws. onPostExecute dismisses the dialog and
 * branches on that string and then on the server's "success" value. The public fields carry parsed
 * data from doInBackground to onPostExecute.
 */
package app.account;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.nemosofts.material.Toasty;
import androidx.work.SessionManager;

import com.squareup.picasso.Picasso;

import app.callbacks.ProfileImageCallback;
import app.callbacks.ProfileLoginCallback;

import lantevik.youtube.video.R;
import lantevik.youtube.video.activity.ProfileActivity;

import app.feed.CallbackAdapter;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

import network.BackgroundTask;
import network.HttpUtils;

public final class ProfileUpdateTask extends BackgroundTask {

    /**
     * Starts at "0", so a reply whose array is empty still returns "1" but ends in the
     * handleProfileError branch, since status never becomes "1".
     */
    public String status = "0";
    public final RequestBody requestBody;
    /**
     * Empty defaults mean phone and image stay "" when the reply lacks user_phone or profile_img,
     * and "" is what gets encoded and stored then.
     */
    public String userName = "", userEmail = "", userPhone = "", profileImage ="";
    public final ProfileLoginCallback holder;

    public ProfileUpdateTask(ProfileLoginCallback holder, MultipartBody requestBody) {
        super(0);
        this.holder = holder;
        this.requestBody = requestBody;
    }

    @Override
    public final void onPreExecute() {
        holder.activity.progressDialog.show();
    }

    @Override
    public final Object doInBackground(Object param) {
        String responses;
        try {
            String response = HttpUtils.postRequest(requestBody);
            JSONObject mainJson = new JSONObject(response);
            JSONArray jsonArray = mainJson.getJSONArray("LANTEVIK_APP");
            JSONObject objJson;
            // Every element overwrites the same fields, so with several entries the last one's
            // values are the ones saved.
            for (int i = 0; i < jsonArray.length(); i++) {
                objJson = jsonArray.getJSONObject(i);
                status = objJson.getString("success");
                // The value is dropped, but getString throws when user_id is missing, which sends
                // the task to the catch and a "0" result; user_name and user_email are required
                // the same way.
                objJson.getString("user_id");
                this.userName = objJson.getString("user_name");
                this.userEmail = objJson.getString("user_email");
                if (objJson.has("user_phone")) {
                    this.userPhone = objJson.getString("user_phone");
                }
                if (objJson.has("user_gender")) {
                    objJson.getString("user_gender");
                }
                if (objJson.has("profile_img")) {
                    this.profileImage = objJson.getString("profile_img");
                }
            }
            // Reached only when the request and every parse step succeeded.
            responses = "1";

        } catch (Exception e) {
            responses = "0";
        }
        return responses;
    }

    @Override
    public final void onPostExecute(Object result) {
        String response = (String) result;
        ProfileActivity activity = holder.activity;
        // UI updates are skipped entirely once the activity is finishing.
        if (!activity.isFinishing()) {
            activity.progressDialog.dismiss();
            // "1" here means the transport and parse worked; the separate status check asks
            // whether the server accepted the update.
            if (response.equals("1")) {
                if (status.equals("1")) {
                    // Values are encoded before they are written to the session
                    SessionManager nameSession = activity.session;
                    // Each value is passed through encode before putString, and every later read
                    // decodes it, so the two must stay paired.
                    String encodedName = ((CallbackAdapter) nameSession.c).encode(userName);
                    SharedPreferences.Editor nameEditor = (SharedPreferences.Editor) nameSession.f;
                    nameEditor.putString("name", encodedName);
                    nameEditor.apply();
                    SessionManager emailSession = activity.session;
                    String encodedEmail = ((CallbackAdapter) emailSession.c).encode(userEmail);
                    SharedPreferences.Editor emailEditor = (SharedPreferences.Editor) emailSession.f;
                    emailEditor.putString("email", encodedEmail);
                    emailEditor.apply();
                    SessionManager phoneSession = activity.session;
                    String encodedPhone = ((CallbackAdapter) phoneSession.c).encode(userPhone);
                    SharedPreferences.Editor phoneEditor = (SharedPreferences.Editor) phoneSession.f;
                    phoneEditor.putString("mobile", encodedPhone);
                    phoneEditor.apply();
                    SessionManager profileSession = activity.session;
                    if (profileImage != null) {
                        // Spaces are escaped so the stored value works as a URL, for example "my
                        // pic.jpg" becomes "my%20pic.jpg".
                        String imageUrl = profileImage.replace(" ", "%20");
                        String encodedImage = ((CallbackAdapter) profileSession.c).encode(imageUrl);
                        SharedPreferences.Editor profileEditor = (SharedPreferences.Editor) profileSession.f;
                        profileEditor.putString("profile", encodedImage);
                        profileEditor.apply();
                    }
                    TextView tvName = activity.nameText;
                    SessionManager session = activity.session;
                    // The name shown is read back from the stored, encoded preference and decoded,
                    // not taken from userName directly.
                    String savedName = ((SharedPreferences) session.d).getString("name", "");
                    tvName.setText(((CallbackAdapter) session.c).decode(savedName));
                    activity.emailText.setText(activity.session.getEmail());
                    SessionManager imageSession = activity.session;
                    String savedImage = ((SharedPreferences) imageSession.d).getString("profile", "");
                    // An empty decoded profile value leaves the avatar block untouched; otherwise
                    // it is made visible and loaded, with the default drawable shown while loading
                    // and on error.
                    if (!((CallbackAdapter) imageSession.c).decode(savedImage).isEmpty()) {
                        activity.findViewById(R.id.rl_profile_image).setVisibility(View.VISIBLE);
                        Picasso picasso = Picasso.get();
                        SessionManager loadSession = activity.session;
                        String profileUrl = ((SharedPreferences) loadSession.d).getString("profile", "");
                        picasso.load(((CallbackAdapter) loadSession.c).decode(profileUrl)).placeholder(R.drawable.img_profile_default).error(R.drawable.img_profile_default)
                                .into(activity.avatarView, new ProfileImageCallback(activity));
                    }
                } else {
                    // Server reported failure; handling is delegated with the activity and its
                    // session.
                    activity.networkHelper.handleProfileError(activity, activity.session);
                }
            } else {
                // Any exception during the request or parse ends here with a generic error toast.
                Toasty.makeText(activity, activity.getString(R.string.err_something), Toast.LENGTH_SHORT);
            }
        }
    }
}
