/*
 * OkHttp interceptor that rebuilds the body of every request that has one. It reads the existing
 * form fields, merges in the shared client fields, signs the result, and sends it either field by
 * field or as one encrypted field. The encrypt flag is fixed for each instance.
 */
package cn.valmevik.sayingwrod.http;

import android.text.TextUtils;

import cn.valmevik.sayingwrod.App;
import cn.valmevik.sayingwrod.http.encrypt.aes.Aes;
import cn.valmevik.sayingwrod.ui.LoginLogic;
import cn.valmevik.sayingwrod.util.ChannelUtil;
import cn.valmevik.sayingwrod.util.SystemUtil;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 接口公共参数: adds the common params and the "sid" signature to the form; when encrypt is true the
 * whole form travels as one field "data" = Aes(JSON of the params).
 */
public class ApiBaseParamsInterept implements Interceptor {

    private final boolean encrypt;

    public ApiBaseParamsInterept(boolean encrypt) {
        this.encrypt = encrypt;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // A bodyless request, such as a GET, has no form to merge into, so it goes on unchanged.
        if (request.body() == null) {
            return chain.proceed(request);
        }
        Map<String, String> formBodyParams = new HashMap<>();
        if (request.body() instanceof FormBody) {
            FormBody body = (FormBody) request.body();
            for (int i = 0; i < body.size(); i++) {
                // Names and values are decoded because FormBody.Builder.add encodes them again;
                // keeping the encoded form would turn %20 into %2520.
                formBodyParams.put(
                        URLDecoder.decode(body.encodedName(i), "UTF-8"),
                        URLDecoder.decode(body.encodedValue(i), "UTF-8")
                );
            }
        }
        // The base fields are put after the caller's fields, so a caller field with the same name,
        // such as token, is overwritten.
        Map<String, String> params = genBaseParams(formBodyParams);
        Logger.wtf("接口请求:%s,参数:%s", request.url().toString(), params.toString());
        FormBody.Builder formBuilder = new FormBody.Builder();
        if (encrypt) {
            try {
                formBuilder.add("data", Aes.Encrypt(new Gson().toJson(params), "YOUR_AES_KEY_16B"));
            } catch (Exception e) {
                // Wrapping the failure in IOException sends it through OkHttp's normal error path
                // to the caller.
                throw new IOException("参数加密失败", e);
            }
        } else {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                formBuilder.add(entry.getKey(), entry.getValue());
            }
        }
        // newBuilder keeps the URL, headers and method; only the body is replaced.
        return chain.proceed(request.newBuilder().method(request.method(), formBuilder.build()).build());
    }

    private Map<String, String> genBaseParams(Map<String, String> params) {
        params.put("platform", "android");
        params.put("channel", ChannelUtil.getUmengChannel(App.instance));
        params.put("version", SystemUtil.getVersionName(App.instance));
        params.put("imei", "");
        params.put("device_id", "");
        params.put("idfa", "");
        params.put("token", LoginLogic.getToken());
        params.put("user_id", LoginLogic.getUserID());
        params.put("uuid", LoginLogic.getUUID());
        // The timestamp is in seconds: 12345678 ms becomes 12345.
        params.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // TextUtils.isEmpty is also true for null, so every null value becomes "" before
            // signing and before FormBody.Builder receives it.
            if (TextUtils.isEmpty(entry.getValue())) {
                entry.setValue("");
            }
        }
        // sid is computed last, after the timestamp and the empty-value pass, so it covers every
        // final field; sid itself is not in the map being signed.
        params.put("sid", ResLibApiBaseParamsInterept.sign(params));
        return params;
    }
}
