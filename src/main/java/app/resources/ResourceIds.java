/*
 * Holds a fixed array of two integer resource identifiers.
 */
package app.resources;

public abstract class ResourceIds {
    public static final int[] resourceIds = {2130968907, 2130969211};
}
