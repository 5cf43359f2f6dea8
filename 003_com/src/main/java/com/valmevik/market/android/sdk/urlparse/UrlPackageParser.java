package com.valmevik.market.android.sdk.urlparse;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valmevik.market.android.sdk.parser.ProtocolParser;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * url包协议解析器
 */
public class UrlPackageParser implements ProtocolParser {

    /**
     * url后面的参数key
     */
    public static final String JSON_PARAMS_KEY = "jsonParams";
    /**
     * json串里面的packageName
     */
    public static final String PACKAGE_NAME_KEY = "packageName";

    /**
     * json串解析
     *
     * @param json json串
     * @return 返回 packageName
     * @throws JSONException json异常
     */
    private String extractPackageName(@NonNull String json) throws JSONException {
        return new JSONObject(json).getString(PACKAGE_NAME_KEY);
    }

    /**
     * 解析地址后面的参数
     *
     * @param url 链接
     * @return 所有地址参数，包括jsonParams参数
     */
    private Map<String, String> parseParams(@NonNull String url) {
        // Pieces are split on & and then on =, so "a=1&b" maps a to "1" and b to "". A repeated
        // key keeps its last value.
        Map<String, String> params = new HashMap<>(16);
        String query = extractQuery(url);
        if (query == null) {
            return params;
        }
        String[] splitQuery = query.split("[&]");
        for (String q : splitQuery) {
            String[] pair = q.split("[=]");
            if (pair.length > 1) {
                params.put(pair[0], pair[1]);
            } else if (!TextUtils.isEmpty(pair[0])) {
                params.put(pair[0], "");
            }
        }
        return params;
    }

    /**
     * 获取链接里面的参数
     *
     * @param url 链接
     * @return 返回链接里面的参数
     */
    @Nullable
    private String extractQuery(@NonNull String url) {
        url = url.trim();
        String[] parts = url.split("[?]");
        String query = null;
        if (url.length() > 1 && parts.length > 1) {
            for (int i = 1; i < parts.length; i++) {
                query = parts[i];
            }
        }
        return query;
    }

    @Override
    public String parseAppPackageName(@NonNull String url) {
        try {
            Map<String, String> params = parseParams(url);
            if (params.containsKey(JSON_PARAMS_KEY)) {
                String jsonParams = params.get(JSON_PARAMS_KEY);
                if (jsonParams != null && !TextUtils.isEmpty(jsonParams)) {
                    //参数值解码（先按 ? & = 拆分，值里编码的这些字符才不会拆坏 json）
                    return extractPackageName(URLDecoder.decode(jsonParams, "UTF-8"));
                }
            }
        } catch (Exception e) {
            // A bad encoding, malformed JSON, or a JSON object without packageName (getString
            // throws) all end up here and return null.
            e.printStackTrace();
        }
        return null;
    }
}
