// Stand-in for the datatransport Priority.
package b2;

public enum d_2 {
    DEFAULT, VERY_LOW, HIGHEST
}
