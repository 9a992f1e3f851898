// Stand-in for androidx.activity.result.ActivityResultCallback (R8-renamed).
package result;

public interface ResultCallback {
    void onResult(Object result);
}
