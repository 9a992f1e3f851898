// Stand-in for InMobi SDK internals (only the members library code calls; they do nothing).
package com.inmobi.media;

public class c8_2 {
}
