// Stand-in for androidx WindowInsetsCompat (type only).
package S;

public class C0_2 {
}
