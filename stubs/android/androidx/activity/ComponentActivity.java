// Stand-in for androidx.activity.ComponentActivity: lifecycle owner, back dispatcher, activity-result launchers.
package androidx.activity;

import android.app.Activity;
import android.content.Intent;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import java.util.ArrayList;
import java.util.List;
import launcher.ResultLauncher;
import result.ResultCallback;

public class ComponentActivity extends Activity implements LifecycleOwner {
    private final Lifecycle lifecycle = new Lifecycle(this);
    private final OnBackPressedDispatcher onBackPressedDispatcher = new OnBackPressedDispatcher(() -> ComponentActivity.super.onBackPressed());
    private final List<Object[]> resultEntries = new ArrayList<>();

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    public OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return onBackPressedDispatcher;
    }

    @Override
    public void onBackPressed() {
        onBackPressedDispatcher.onBackPressed();
    }

    public ResultLauncher registerForActivityResult(ActivityResultContract contract, ResultCallback callback) {
        // Request codes here are a fixed base plus the registration index, so the second launcher
        // gets the base plus one; androidx draws random codes from its registry instead.
        final int requestCode = 0xA000 + resultEntries.size();
        resultEntries.add(new Object[] {contract, callback});
        return new ResultLauncher() {
            @Override
            public void launch(Object input) {
                startActivityForResult(contract.createIntent(ComponentActivity.this, input), requestCode);
            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        int i = requestCode - 0xA000;
        if (i >= 0 && i < resultEntries.size()) {
            Object[] e = resultEntries.get(i);
            ((ResultCallback) e[1]).onResult(((ActivityResultContract) e[0]).parseResult(resultCode, data));
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
