// Stand-in for Play in-app review ReviewException: a failed review request with its status.
package com.google.android.play.core.review;

import com.google.android.gms.common.api.Status;

public class a_2 extends Exception {
    public final Status status;

    public a_2(Status status) {
        super(status.statusMessage);
        this.status = status;
    }
}
