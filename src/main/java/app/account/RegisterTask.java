/*
 * Runs a multipart registration request off the main thread and reports the parsed outcome to an
 * ErrorListener. onPreExecute calls onStart, then doInBackground posts the body and copies fields
 * from the response's LANTEVIK_APP array into public fields. onPostExecute passes those fields to
 * onLoginResult, with "1" when the request and parsing finished and "0" when anything threw.
 */
package app.account;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

import app.listeners.ErrorListener;

import network.BackgroundTask;
import network.HttpUtils;

public final class RegisterTask extends BackgroundTask {

    /**
     * These defaults stay when the response lacks the fields, so a failed call still gives the
     * listener status "0" and empty, non-null strings.
     */
    public String status = "0", message ="", userId = "", userName = "", userEmail = "", authId = "";
    public final RequestBody requestBody;
    public final ErrorListener callback;

    public RegisterTask(ErrorListener callback, MultipartBody requestBody) {
        super(0);
        this.callback = callback;
        this.requestBody = requestBody;
    }

    @Override
    public final void onPreExecute() {
        callback.onStart();
    }

    @Override
    public final Object doInBackground(Object param) {
        String responses;
        try {
            String response = HttpUtils.postRequest(requestBody);

            JSONObject mainJson = new JSONObject(response);
            JSONArray jsonArray = mainJson.getJSONArray("LANTEVIK_APP");
            JSONObject objJson;
            // Each array element overwrites status and message, so with several entries the last
            // one wins; the user fields change only for elements that carry user_id.
            for (int i = 0; i < jsonArray.length(); i++) {
                objJson = jsonArray.getJSONObject(i);
                status = objJson.getString("success");
                message = objJson.getString("MSG");
                if(objJson.has("user_id")){
                    userId = objJson.getString("user_id");
                    userName = objJson.getString("user_name");
                    authId = objJson.getString("auth_id");
                    userEmail = objJson.getString("user_email");
                }
            }
            // "1" only means that the request and the parse did not throw; whether registration
            // succeeded is carried by status.
            responses = "1";

        } catch (Exception e) {
            // Any failure ends here, whether from the network, a non-JSON body or a missing key;
            // fields set before the throw keep their values.
            responses = "0";
        }
        return responses;
    }

    @Override
    public final void onPostExecute(Object result) {
        callback.onLoginResult((String) result, status, message, userId, userName, userEmail, authId);
    }
}
