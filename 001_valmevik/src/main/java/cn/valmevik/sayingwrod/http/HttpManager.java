/*
 * Builds and hands out the app's Retrofit service proxies, each bound to an OkHttp client and a
 * response converter chosen for its backend. One HttpManager holds every client; the field
 * initializers build them all at once, and they share one disk cache. Proxies for the main backend
 * are created on first request and then reused, while the music and third-party proxies are
 * rebuilt on every call. Whether responses are AES-decrypted is chosen per Retrofit instance in
 * provideRetrofit, separately from the encrypt flag given to each client's ApiBaseParamsInterept.
 * getCert separately builds a TLS context that trusts one certificate bundled in the app assets.
 */
package cn.valmevik.sayingwrod.http;

import android.content.res.AssetManager;
import android.util.Log;

import cn.valmevik.sayingwrod.App;
import cn.valmevik.sayingwrod.http.encrypt.aes.Aes;
import cn.valmevik.sayingwrod.http.gson.CommomConverFactory;
import cn.valmevik.sayingwrod.http.gson.CommomResponseConvert;
import cn.valmevik.sayingwrod.http.logging.Level;
import cn.valmevik.sayingwrod.http.logging.LoggingInterceptor;
import cn.valmevik.sayingwrod.util.FileUtil;
import cn.valmevik.sayingwrod.util.TextUtils;

import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * 网络请求管理
 */
public class HttpManager {

    /**
     * Set on the first getInstance call; every client and proxy below belongs to this one object,
     * so the process holds one set of connections and one cache.
     */
    private static HttpManager instance;

    private HttpManager() {
    }

    /**
     * Creates the instance on first call under the class lock and returns the same object
     * afterwards; constructing it runs the field initializers, which build four OkHttp clients at
     * once.
     */
    public static synchronized HttpManager getInstance() {
        synchronized (HttpManager.class) {
            if (instance == null) {
                instance = new HttpManager();
            }
        }
        return instance;
    }

    /**
     * Filled by the provide methods below on their first call; each stays null until then.
     */
    Api api;
    Api noEncryptApi;
    Api apiOldPicture;
    ResLibApi resLibApi;
    Api lipSyncApi;
    // one cache for every client: two caches on one directory corrupt each other's journal
    private final Cache cache = new Cache(new File(FileUtil.getHttpCachePath()), 50L * 1024 * 1024);
    /**
     * These initializers run in declaration order after cache, which they read; declared above
     * cache they would pass null to builder.cache. client and pureClient differ only in the
     * encrypt flag given to ApiBaseParamsInterept.
     */
    private OkHttpClient client = providerOkHttpClient(okHttpBuilderProvider(), true); //okhttpclient
    private OkHttpClient pureClient = providerOkHttpClient(okHttpBuilderProvider(), false); //okhttpclient
    private OkHttpClient oldPictureClient = providerOldPictureOkHttpClient(okHttpBuilderProvider(), true); //okhttpclient
    /**
     * Built by providerResLibOkHttpClient on the first provideResLibApi call and reused
     * afterwards.
     */
    private OkHttpClient resLibClient;
    private OkHttpClient lipSyncClient = providerLipSyncOkHttpClient(okHttpBuilderProvider(), true); //okhttpclient


    /**
     * The first call builds a Retrofit on the shared client with the decrypting converter; later
     * calls return the same proxy.
     */
    public Api provideApi() {
        if (api == null) {
            Retrofit retrofit = provideRetrofit(retrofitBuilderProvider(),
                    client, "http://api.app.example", true);
            if (retrofit != null)
                api = retrofit.create(Api.class);
        }
        return api;
    }


    /**
     * Uses the same client as provideApi, so requests still pass through ApiBaseParamsInterept
     * with encrypt true, but response bodies reach the caller without AES decryption.
     */
    public Api provideApiNoEncrypt() {
        if (noEncryptApi == null) {
            Retrofit retrofit = provideRetrofit(retrofitBuilderProvider(),
                    client, "http://api.app.example", false);
            if (retrofit != null)
                noEncryptApi = retrofit.create(Api.class);
        }
        return noEncryptApi;
    }


    /**
     * Runs on the client with 60-second timeouts; responses are decrypted.
     */
    public Api provideOldPictureApi() {
        if (apiOldPicture == null) {
            Retrofit retrofit = provideRetrofit(retrofitBuilderProvider(),
                    oldPictureClient, "http://api.app.example", true);
            if (retrofit != null)
                apiOldPicture = retrofit.create(Api.class);
        }
        return apiOldPicture;
    }


    /**
     * Same setup as provideOldPictureApi, but on the separate lipSyncClient, which also has
     * 60-second timeouts.
     */
    public Api provideLipSyncApi() {
        if (lipSyncApi == null) {
            Retrofit retrofit = provideRetrofit(retrofitBuilderProvider(),
                    lipSyncClient, "http://api.app.example", true);
            if (retrofit != null)
                lipSyncApi = retrofit.create(Api.class);
        }
        return lipSyncApi;
    }

    /**
     * The res-lib client carries only ResLibApiBaseParamsInterept and no logging, and its bodies
     * are not decrypted. A fresh builder is passed on every call, but it is ignored once
     * resLibClient exists.
     */
    public ResLibApi provideResLibApi() {
        if (resLibApi == null) {
            Retrofit retrofit = provideRetrofit(retrofitBuilderProvider(),
                    providerResLibOkHttpClient(okHttpBuilderProvider()), "http://reslib.example", false);
            if (retrofit != null)
                resLibApi = retrofit.create(ResLibApi.class);
        }
        return resLibApi;
    }

    /**
     * Each call builds a new Retrofit and proxy on the shared client; bodies are not decrypted.
     */
    public ApiMusicDown provideUrlApi() {
        Retrofit retrofit = provideRetrofit(retrofitBuilderProvider(),
                client, "http://music.example", false);
        if (retrofit != null) {
            return retrofit.create(ApiMusicDown.class);
        }
        return null;
    }

    /**
     * Also rebuilt on every call; it uses the decrypting converter, so any body that AES
     * decryption rejects comes back as the status -1 error JSON.
     */
    public ApiWx provideApiWx() {
        Retrofit retrofit = provideRetrofit(retrofitBuilderProvider(),
                client, "https://api.weixin.qq.com", true);
        if (retrofit != null) {
            return retrofit.create(ApiWx.class);
        }
        return null;
    }

    /**
     * A fresh builder each time keeps one client's interceptors and timeouts out of every other
     * client.
     */
    private OkHttpClient.Builder okHttpBuilderProvider() {
        return new OkHttpClient.Builder();
    }

    private Retrofit.Builder retrofitBuilderProvider() {
        return new Retrofit.Builder();
    }

    /**
     * retrofit 初始化
     *
     * @param builder
     * @param okHttpClient
     * @return
     */
    public Retrofit provideRetrofit(Retrofit.Builder builder, OkHttpClient okHttpClient, String BASE_URL, boolean isEncry) {
        // isEncry only selects the converter: true wraps provideResponseConcert (AES decrypt),
        // false wraps provideResponseNoEncyConcert (pass-through). The RxJava2 adapter lets
        // service methods return Observables.
        return builder
                .baseUrl(BASE_URL)
                .addConverterFactory(CommomConverFactory.create(isEncry ? provideResponseConcert() : provideResponseNoEncyConcert()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build();


    }


    //解析返回数据到
    private CommomResponseConvert provideResponseConcert() {
        // An empty or null body yields null. A decryption exception yields
        // {"status":"-1","msg":"解析参数异常"}, so callers get an error status instead of an exception.
        // A successful decrypt yields the plaintext.
        return (response) -> {
            String result = null;
            try {
                if (!TextUtils.isEmpty(response)) {
                    result = Aes.Decrypt(response, "YOUR_AES_KEY_16B");
                    Logger.wtf("接口解密后返回:%s", result);
                } else {
                    Logger.wtf("接口参数空");
                }
            } catch (Exception e) {
                e.printStackTrace();
                JSONObject object = new JSONObject();
                try {
                    object.put("status", "-1");
                    object.put("msg", "解析参数异常");
                    result = object.toString();
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }
            return result;
        };

    }

    //解析返回数据到
    private CommomResponseConvert provideResponseNoEncyConcert() {
        // Returns the body unchanged; the catch runs only if logging throws. It then substitutes
        // the same status -1 JSON, or null if building that JSON fails.
        return (response) -> {
            try {
                Logger.wtf("接口解密前返回:%s", response);
            } catch (Exception e) {
                e.printStackTrace();
                JSONObject object = new JSONObject();
                try {
                    object.put("status", "-1");
                    object.put("msg", "解析参数异常");
                    response = object.toString();
                } catch (JSONException e1) {
                    e1.printStackTrace();
                    response = null;
                }
            }
            return response;
        };
    }

    /**
     * okhttpclient初始化
     *
     * @param builder
     * @return
     */
    private OkHttpClient providerOkHttpClient(OkHttpClient.Builder builder, boolean encrypt) {
        // The base-params interceptor is added before the logging one, so the logger, when
        // enabled, sees the request after it has been rewritten.
        builder.cache(cache);
        builder.addInterceptor(new ApiBaseParamsInterept(encrypt))
                .addInterceptor(new LoggingInterceptor
                        .Builder()//构建者模式
                        .loggable(false) //是否开启日志打印
                        .setLevel(Level.BASIC) //打印的等级
                        .log(Log.WARN) // 打印类型
                        .request("Request") // request的Tag
                        .response("Response")// Response的Tag
                        .build());
        // 30-second connect, read and write limits apply to every call on this client.
        builder.connectTimeout(30, TimeUnit.SECONDS);
        builder.readTimeout(30, TimeUnit.SECONDS);
        builder.writeTimeout(30, TimeUnit.SECONDS);
        builder.retryOnConnectionFailure(true); //断开之后是否重复连接
        return builder.build();
    }

    /**
     * okhttpclient初始化
     *
     * @param builder
     * @return
     */
    private OkHttpClient providerOldPictureOkHttpClient(OkHttpClient.Builder builder, boolean encrypt) {
        builder.cache(cache);
        builder.addInterceptor(new ApiBaseParamsInterept(encrypt))
                .addInterceptor(new LoggingInterceptor
                        .Builder()//构建者模式
                        .loggable(false) //是否开启日志打印
                        .setLevel(Level.BASIC) //打印的等级
                        .log(Log.WARN) // 打印类型
                        .request("Request") // request的Tag
                        .response("Response")// Response的Tag
                        .build());
        // The only difference from providerOkHttpClient is that all three timeouts are 60 seconds.
        builder.connectTimeout(60, TimeUnit.SECONDS);
        builder.readTimeout(60, TimeUnit.SECONDS);
        builder.writeTimeout(60, TimeUnit.SECONDS);
        builder.retryOnConnectionFailure(true); //断开之后是否重复连接
        return builder.build();
    }


    /**
     * okhttpclient初始化
     *
     * @param builder
     * @return
     */
    private OkHttpClient providerResLibOkHttpClient(OkHttpClient.Builder builder) {
        // Returns the stored client when one exists, and the builder argument is then discarded.
        if (resLibClient != null) {
            return resLibClient;
        }
        // Every request on this client goes through ResLibApiBaseParamsInterept, which rebuilds
        // the body as a signed form.
        builder.cache(cache);
        builder.addInterceptor(new ResLibApiBaseParamsInterept());
        builder.connectTimeout(30, TimeUnit.SECONDS);
        builder.readTimeout(30, TimeUnit.SECONDS);
        builder.writeTimeout(30, TimeUnit.SECONDS);
        builder.retryOnConnectionFailure(true); //断开之后是否重复连接
        resLibClient = builder.build();
        return resLibClient;
    }

    /**
     * okhttpclient初始化
     *
     * @param builder
     * @return
     */
    private OkHttpClient providerLipSyncOkHttpClient(OkHttpClient.Builder builder, boolean encrypt) {
        builder.cache(cache);
        builder.addInterceptor(new ApiBaseParamsInterept(encrypt))
                .addInterceptor(new LoggingInterceptor
                        .Builder()//构建者模式
                        .loggable(false) //是否开启日志打印
                        .setLevel(Level.BASIC) //打印的等级
                        .log(Log.WARN) // 打印类型
                        .request("Request") // request的Tag
                        .response("Response")// Response的Tag
                        .build());
        // Same 60-second limits as the old-picture client.
        builder.connectTimeout(60, TimeUnit.SECONDS);
        builder.readTimeout(60, TimeUnit.SECONDS);
        builder.writeTimeout(60, TimeUnit.SECONDS);
        builder.retryOnConnectionFailure(true); //断开之后是否重复连接
        return builder.build();
    }

    /**
     * Reads ninetone.cer from the assets and stores it alone in an in-memory key store under alias
     * "0". It then starts a TLS context whose trust managers accept only chains anchored at that
     * certificate. Returns null if a step before SSLContext.getInstance fails.
     */
    private SSLContext getCert() {
        SSLContext sc = null;
        try {
            CertificateFactory cf = null;
            cf = CertificateFactory.getInstance("X.509");

            Certificate ca;
            AssetManager assetManager = App.instance.getAssets();
            InputStream cert = assetManager.open("ninetone.cer");

            ca = cf.generateCertificate(cert);
            // Create a KeyStore containing our trusted CAs
            String keyStoreType = KeyStore.getDefaultType();
            KeyStore keyStore = KeyStore.getInstance(keyStoreType);
            // load(null, null) creates an empty store; setCertificateEntry throws on a store that
            // was never loaded.
            keyStore.load(null, null);
            String alias = Integer.toString(0);
            keyStore.setCertificateEntry(alias, ca);

            sc = SSLContext.getInstance("TLS");

            // Create a TrustManager that trusts the CAs in our KeyStore
            String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
            tmf.init(keyStore);

            // Initialize the SSLContext with our TrustManager
            sc.init(null, tmf.getTrustManagers(), new SecureRandom());
        } catch (CertificateException e) {
            e.printStackTrace();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (Throwable t) {
            // any other failure is swallowed and the context built so far is returned
        }
        return sc;
    }
}
