// Stand-in for IronSource internals (only the members library code calls; they do nothing).
package com.ironsource.mediationsdk.testSuite;

public class TestSuiteActivity {
    public static void c(TestSuiteActivity activity) {
    }

    public static void d(TestSuiteActivity activity) {
    }
}
