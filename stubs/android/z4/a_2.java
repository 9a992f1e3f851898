// Stand-in for an ads engine (type only).
package z4;

public class a_2 {
}
