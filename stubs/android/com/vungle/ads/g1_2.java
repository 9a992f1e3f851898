// Stand-in for Vungle SDK internals (only the members library code calls; they do nothing).
package com.vungle.ads;

public class g1_2 {
}
