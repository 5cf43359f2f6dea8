// Stand-in for the Douyin open SDK's config (com.bytedance.sdk.open.douyin), which no registry here serves.
package com.bytedance.sdk.open.douyin;

public class DouYinOpenConfig {
    public String clientKey;

    public DouYinOpenConfig(String clientKey) {
        this.clientKey = clientKey;
    }
}
