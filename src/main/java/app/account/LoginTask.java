/*
 * Sends the login request and reports the outcome to the presenter. onPreExecute calls onStart,
 * doInBackground posts the body and copies the user fields from LANTEVIK_APP into this task, and
 * onPostExecute passes them to onEnd. A result of "1" only means the response parsed; whether the
 * login succeeded is carried in status.
 */
package app.account;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

import app.listeners.LoginPresenter;

import network.BackgroundTask;
import network.HttpUtils;

public final class LoginTask extends BackgroundTask {
    public final LoginPresenter presenter;
    public final RequestBody requestBody;
    public String status;
    public String message;
    public String userId;
    public String userName;
    public String gender;
    public String profileImage;
    public String phone;

    public LoginTask(LoginPresenter presenter, MultipartBody requestBodyLogin) {
        super(0);
        this.status = "0";
        this.message = "";
        this.userId = "";
        this.userName = "";
        this.gender = "";
        this.profileImage = "";
        this.phone = "";

        this.presenter = presenter;
        this.requestBody = requestBodyLogin;
    }

    @Override
    public final void onPreExecute() {
        this.presenter.onStart();
    }

    @Override
    public final Object doInBackground(Object subject) {
        subject = (String) subject;
        try {
            String json = HttpUtils.postRequest(this.requestBody);
            JSONObject jsonObject = new JSONObject(json);
            JSONArray jsonArray = jsonObject.getJSONArray("LANTEVIK_APP");

            // Each entry overwrites status and message, so the last entry decides. User fields are
            // read only when success is "1"; otherwise they keep their empty defaults or an
            // earlier entry's values.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject entry = jsonArray.getJSONObject(i);
                this.status = entry.getString("success");
                if (this.status.equals("1")) {
                    this.userId = entry.getString("user_id");
                    this.userName = entry.getString("user_name");
                    this.phone = entry.getString("user_phone");
                    this.gender = entry.getString("user_gender");
                    this.profileImage = entry.getString("profile_img");
                }
                this.message = entry.getString("MSG");
            }
        } catch (Exception e) {
            // A missing key or a malformed body returns "0", and any fields set before the failure
            // are kept.
            return "0";
        }

        return "1";
    }

    @Override
    public final void onPostExecute(Object subject) {
        // onEnd takes gender before phone, which differs from the order the fields are declared
        // in.
        subject = (String) subject;
        this.presenter.onEnd((String) subject, this.status, this.message, this.userId, this.userName,
                this.gender, this.phone, this.profileImage);
    }
}
