package com.valmevik.market.android.sdk.parser;

import androidx.annotation.NonNull;

/**
 * 协议解析器
 */
public interface ProtocolParser {

    /**
     * 从协议地址中解析应用包名
     *
     * @param url 协议地址
     * @return 包名，解析失败返回 null
     */
    String parseAppPackageName(@NonNull String url);
}
