// Stand-in for the AES helper's API level gate: below 23, so keys live in the software keystore (no Android keystore here).
package e7;

public class d_2 {
    public static int a = 17;
}
