// Stand-in for Play in-app review ReviewInfo (never produced here: no Play Store).
package com.google.android.play.core.review;

public abstract class ReviewInfo {
}
