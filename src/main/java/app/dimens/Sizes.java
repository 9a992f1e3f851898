/*
 * Two shared Size constants, built from the values 8 and 9.
 */
package app.dimens;

import app.size.Size;

public abstract class Sizes {
    public static final Size sizeSmall = new Size(8);
    public static final Size sizeLarge = new Size(9);
}
