// Stand-in for the Douyin open SDK (com.bytedance.sdk.open.douyin), which no registry here serves. Shares nothing.
package com.bytedance.sdk.open.douyin;

public class DouYinOpenApiFactory {

    public static void init(DouYinOpenConfig config) {
    }
}
