// Stand-in for Play in-app review ReviewManager: launching the flow completes at once.
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class c_2 {
    public final e_2 a;

    public c_2(e_2 service) {
        a = service;
    }

    public Task a(Activity activity, ReviewInfo info) {
        return Tasks.forResult(null);
    }
}
