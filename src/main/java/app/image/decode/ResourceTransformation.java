/*
 * Maps one resource to another at a given size and also supplies a cache key.
 */
package app.image.decode;

import android.content.Context;

import q1.C_2;

public interface ResourceTransformation extends Key {
    C_2 transform(Context cx, C_2 resValue, int outWidth, int outHeight);
}
