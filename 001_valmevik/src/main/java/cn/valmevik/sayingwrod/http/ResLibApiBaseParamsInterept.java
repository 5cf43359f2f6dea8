/*
 * Rewrites every request on the resource-library client into a form with the original fields,
 * fixed platform and version fields, a timestamp and an uppercase MD5 signature named sid.
 * intercept decodes the form, and genBaseParams adds fields to that same map and signs it through
 * sign. intercept then re-encodes the map as the new body.
 */
package cn.valmevik.sayingwrod.http;

import android.text.TextUtils;

import cn.valmevik.sayingwrod.App;
import cn.valmevik.sayingwrod.http.encrypt.AuthCode;
import cn.valmevik.sayingwrod.util.ChannelUtil;
import cn.valmevik.sayingwrod.util.SystemUtil;

import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 资源库接口公共参数
 */
public class ResLibApiBaseParamsInterept implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder requestBuilder = request.newBuilder();
        FormBody.Builder formBuilder = new FormBody.Builder();
        Map<String, String> formBodyParams = new HashMap<>();
        // Only FormBody bodies are read; any other body, or none, is replaced by a form with just
        // the base fields and sid. If a field name repeats, only its last value is kept.
        if (request.body() instanceof FormBody) {
            FormBody body = (FormBody) request.body();
            for (int i = 0; body != null && i < body.size(); i++) {
                formBodyParams.put(
                        URLDecoder.decode(body.encodedName(i)),
                        URLDecoder.decode(body.encodedValue(i))
                );
            }
        }
        Map<String, String> params = genBaseParams(formBodyParams);
        //重新构建表单
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            // FormBody.Builder.add does not accept null, so a missing value is sent as an empty
            // string.
            if (TextUtils.isEmpty(value)) {
                value = "";
            }
            formBuilder.add(key, value);
        }
        // formBodyParams is the same map genBaseParams filled, so this log shows the added fields
        // and sid as well.
        Logger.wtf("接口请求:%s,参数:%s", request.url().toString(), formBodyParams.toString());
        requestBuilder.method(request.method(), formBuilder.build());
        return chain.proceed(requestBuilder.build());
    }


    /**
     * 生成验证字符串
     *
     * @param params 请求参数
     * @return 签名验证码
     */
    static String sign(Map<String, String> params) {
        // Keys are sorted with String.compareTo and joined as "k=v&", then the key pair is
        // appended and the whole string is hashed. Example: {page=1, channel=x} gives
        // "channel=x&page=1&key=" followed by the signing key.
        StringBuilder data = new StringBuilder();

        Iterator<String> it = params.keySet().iterator();
        List<String> keys = new ArrayList<>();

        while (it.hasNext()) {
            keys.add(it.next());
        }

        Collections.sort(keys, (str1, str2) -> str1.compareTo(str2));
        for (int i = 0; i < keys.size(); i++) {
            String key = keys.get(i);
            data.append(String.format("%s=%s&", key, params.get(key)));
        }

        // Logged before the key pair is appended.
        Logger.wtf("加密串;" + data.toString());
        data.append("key=" + "YOUR_SIGN_KEY");
        return AuthCode.MD5(data.toString()).toUpperCase();
    }


    private Map<String, String> genBaseParams(Map<String, String> params) {
        // Whole seconds since the epoch: 1234567 ms gives "1234".
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        params.put("platform", "android");
        params.put("channel", ChannelUtil.getUmengChannel(App.instance));
        params.put("version", SystemUtil.getVersionName(App.instance));
        params.put("imei", "");
        params.put("device_id", "");
        params.put("idfa", "");
        params.put("timestamp", time);
        // Signed before sid is added, so sid is not part of its own signature; a sid the caller
        // already sent is signed and then overwritten.
        String sid = sign(params);
        if (TextUtils.isEmpty(sid)) {
            sid = "";
        }
        params.put("sid", sid);
        return params;
    }

}
