// Stand-in for a typeface provider (type only).
package r7;

public class b_2 {
}
