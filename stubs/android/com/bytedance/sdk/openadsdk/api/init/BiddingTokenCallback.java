// Stand-in for the Pangle (Bytedance) SDK listener types (only the members library code calls).
package com.bytedance.sdk.openadsdk.api.init;

public interface BiddingTokenCallback {
    void onBiddingTokenCollected(String token);
}
