// Stand-in for the Pangle (Bytedance) SDK listener types (only the members library code calls).
package com.bytedance.sdk.openadsdk.api.reward;

public interface PAGRewardItem {
    int getRewardAmount();

    String getRewardName();
}
