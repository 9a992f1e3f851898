// Stand-in for IronSource internals (only the members library code calls; they do nothing).
package com.ironsource.mediationsdk.sdk;

public interface InitializationListener {
    void onInitializationComplete();
}
