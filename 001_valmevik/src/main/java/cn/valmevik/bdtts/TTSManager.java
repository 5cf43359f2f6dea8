/*
 * Wraps a speech synthesis engine for text-to-speech: init builds the engine once, and later calls
 * synthesize, speak or batch-process text through it. init stores the context, picks a storage
 * directory, builds a file-saving listener and a parameter map from the voice, speed and pitch,
 * and starts a self-check before creating the MySyntherizer. The synthesizer and context fields
 * set by init are shared by every later method, so init must run first. Every synthesis, playback
 * and stop/release call catches its own exceptions, and failures surface as a toast or a log line.
 */
package cn.valmevik.bdtts;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import cn.valmevik.bdspeechrecognition.BDConstant;
import cn.valmevik.bdtts.control.InitConfig;
import cn.valmevik.bdtts.control.MySyntherizer;
import cn.valmevik.bdtts.listener.FileSaveListener;
import cn.valmevik.bdtts.listener.GenerateListener;
import cn.valmevik.bdtts.offline.OfflineResource;

import com.baidu.tts.chainofresponsibility.logger.LoggerProxy;
import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.SpeechSynthesizerListener;
import com.baidu.tts.client.TtsMode;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
* 语音合成管理类
* 提供单句合成、合成并播放以及批量合成功能
*/
public class TTSManager {
    protected TtsMode ttsMode = IOfflineResourceConst.DEFAULT_SDK_TTS_MODE; // 合成引擎模式
    protected String sn = null;
    /**
     * Field initializers run in declaration order, so this flag is computed once from the ttsMode
     * value just above when the object is built.
     */
    protected boolean isOnlineSDK = TtsMode.ONLINE.equals(ttsMode);
    protected MySyntherizer synthesizer;
    public static final String TAG = "TTS";

    /**
     * Voice code used by getParams to choose offline model files; loadModel replaces it so later
     * parameter builds use the new voice.
     */
    protected String offlineVoice = "M";

    private Context context;

    /**
     * 初始化方法
     * @param context
     * @param dubBehavior
     * @param speed
     * @param pitch
     * @param dubMusicBeanHashMap
     * @param generateListener
     */
    public void init(Context context, DubBehavior dubBehavior, int speed, int pitch,
                     Map<String, DubMusicBean> dubMusicBeanHashMap, GenerateListener generateListener) {
        // Stored before anything else because createOfflineResource, reached through getInitConfig
        // and getParams below, needs it to open the model files.
        this.context = context;

        // 打印日志
        LoggerProxy.printable(true);

        // 初始化保存文件的目录
        createTmpDir(context);

        // 设置初始化参数
        SpeechSynthesizerListener listener = new FileSaveListener(null, dubBehavior,
                dubMusicBeanHashMap, generateListener);

        // Order matters: the listener must exist before the config that carries it, and the
        // config, with its parameters, must exist before the synthesizer that consumes it.
        InitConfig initConfig = getInitConfig(context, listener, dubBehavior, speed, pitch);

        // 初始化MySyntherizer
        synthesizer = new MySyntherizer(context, initConfig, null);
    }

    /**
     * 创建文件保存目录
     * @param context
     * @return 目录路径
     */
    public static String createTmpDir(Context context) {
        // 优先使用sd卡根目录
        String sdcardPath = Environment.getExternalStorageDirectory().toString() + "/baiduTTS";

        // 创建目录
        if (!makeDir(sdcardPath)) {

            // 改用应用的外部私有目录
            File externalDir = context.getExternalFilesDir("baiduTTS");
            // getExternalFilesDir returns null when shared storage is unavailable, which is mapped
            // to a null path here.
            sdcardPath = externalDir == null ? null : externalDir.getAbsolutePath();

            // Reached only after both the shared root and the app-private directory fail; the
            // exception is not caught in init and so propagates to its caller.
            if (sdcardPath == null || !makeDir(sdcardPath)) {
                throw new RuntimeException("create model resources dir failed :" + sdcardPath);
            }

        }

        return sdcardPath;

    }

    /**
     * An existing path counts as success without further checks; otherwise mkdirs also creates any
     * missing parent directories and its result is returned.
     */
    public static boolean makeDir(String dirPath) {
        File file = new File(dirPath);
        // 如果不存在
        if (!file.exists()) {
            // 通过file的mkdirs()方法创建目录中包含却不存在的文件夹
            return file.mkdirs();
        }
        return true;
    }

    /**
     * 语音合成的信息配置
     * 合成参数的初始化设置
     * @param context
     * @param listener
     * @param dubBehavior
     * @param speed
     * @param pitch
     * @return 初始化配置
     */
    protected InitConfig getInitConfig(Context context, SpeechSynthesizerListener listener,
                                       DubBehavior dubBehavior, int speed, int pitch) {
        // 获取合成参数
        Map<String, String> params = getParams(dubBehavior, speed, pitch);

        InitConfig initConfig;
        // 没有序列号时不传sn
        if (sn == null) {
            // With no serial number set, the constructor overload without sn is used; otherwise
            // the one below passes it along.
            initConfig = new InitConfig(BDConstant.appId, BDConstant.appKey,
                    BDConstant.secretKey, ttsMode, params, listener);
        } else {
            initConfig = new InitConfig(BDConstant.appId, BDConstant.appKey,
                    BDConstant.secretKey, sn, ttsMode, params, listener);
        }

        // The check runs asynchronously and reports back through this Handler, which is bound to
        // the calling thread's Looper, so the result arrives after this method has already
        // returned the config.
        AutoCheck.getInstance(context).check(initConfig, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == AutoCheck.MSG_CHECK_DONE) {
                    AutoCheck autoCheck = (AutoCheck) msg.obj;
                    // Locks the AutoCheck instance while its debug message is read.
                    synchronized (autoCheck) {
                        // 获取自检结果
                        autoCheck.obtainDebugMessage();
                    }
                }
            }
        });
        return initConfig;
    }

    /**
     * 合成的参数
     * @param dubBehavior
     * @param speed
     * @param pitch
     * @return 合成的参数
     */
    protected Map<String, String> getParams(DubBehavior dubBehavior, int speed, int pitch) {
        Map<String, String> params = new HashMap<String, String>();
        if (dubBehavior != null) {
            // 发音人
            params.put(SpeechSynthesizer.PARAM_SPEAKER, dubBehavior.getTone());
        } else {
            // With no behavior given, speaker code "0" is used as the default voice.
            params.put(SpeechSynthesizer.PARAM_SPEAKER, "0");
        }
        // 音量
        params.put(SpeechSynthesizer.PARAM_VOLUME, "15");

        // 语速限制在0~15
        speed = Math.min(15, Math.max(0, speed));
        // Clamping maps out-of-range input to the nearest bound: speed 20 becomes "15", speed -3
        // becomes "0", and 7 stays "7".
        params.put(SpeechSynthesizer.PARAM_SPEED, String.valueOf(speed));

        // 音调限制在0~15
        pitch = Math.min(15, Math.max(0, pitch));
        params.put(SpeechSynthesizer.PARAM_PITCH, String.valueOf(pitch));

        // 非纯在线模式需要设置离线模型文件
        if (!isOnlineSDK) {
            // Uses whatever offlineVoice holds at call time, which is "M" unless loadModel has
            // changed it.
            OfflineResource offlineResource = createOfflineResource(offlineVoice);
            // Without the model files no offline parameters are given, and the engine reports it.
            if (offlineResource != null) {
                params.put(SpeechSynthesizer.PARAM_TTS_TEXT_MODEL_FILE, offlineResource.getTextFilename());
                params.put(SpeechSynthesizer.PARAM_TTS_SPEECH_MODEL_FILE, offlineResource.getModelFilename());
            }
        }
        return params;
    }

    /**
     * 创建离线发音人资源，失败时返回null
     * @param voiceType
     */
    protected OfflineResource createOfflineResource(String voiceType) {
        OfflineResource offlineResource = null;
        try {
            // Any IOException while preparing the resource is printed and swallowed, leaving the
            // null return value to signal failure to callers.
            offlineResource = new OfflineResource(context, voiceType);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return offlineResource;
    }

    /**
     * 切换离线发音人并加载对应的模型文件
     */
    private void loadModel(String voiceType) {
        // The field is updated before loading so that any parameters built later use the same
        // voice; if the resource cannot be created, the engine keeps its current model.
        offlineVoice = voiceType;
        OfflineResource offlineResource = createOfflineResource(offlineVoice);
        if (offlineResource != null) {
            synthesizer.loadModel(offlineResource.getModelFilename(), offlineResource.getTextFilename());
        }
    }


    /**
     * 合成
     */
    public void synthesize(String text) {

        try {
            // TextUtils.isEmpty is true for both null and "", so neither reaches the engine. If
            // init was never called, the null synthesizer throws here and the catch below shows
            // the message.
            if (!TextUtils.isEmpty(text)){
                int result = synthesizer.synthesize(text);
                Log.i(TAG, String.format("合成结果:%s", result));
            } else {
                Toast.makeText(context, "文本不能为空:", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            if (context != null) {
                Toast.makeText(context, "语音合成失败:" + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * 合成并播放
     * @param text
     * @param speed 播放语速
     */
    public void speak(String text, float speed) {

        try {
            if (!TextUtils.isEmpty(text)){
                // The speed argument is handed to the synthesizer unchanged, separate from the
                // clamped speed parameter set at init.
                int result = synthesizer.speak(text, speed);
                Log.i(TAG, String.format("合成结果:%s", result));
            } else {
                if (context != null) {
                    Toast.makeText(context, "文本不能为空:", Toast.LENGTH_SHORT).show();
                }

            }
        } catch (Exception e) {
            if (context != null) {
                Toast.makeText(context, "语音朗读失败:" + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * 批量播放 将几个字符串作为一个集合传入分段播放
     * 此方法集成了合成与播放
     * @param dubMusicBeanHashMap
     */
    public void batchSpeak(Map<String, DubMusicBean> dubMusicBeanHashMap) {
        try {
            // A null or empty map skips the engine and only shows a toast, so no empty batch is
            // ever submitted.
            if (dubMusicBeanHashMap != null && dubMusicBeanHashMap.size() != 0) {

                // 合成后的每个集合的播放语速
                float synthesizerSpeed = 1.f;
                // Every batch is played back at a fixed speed of 1.0.
                int result = synthesizer.batchSpeak(dubMusicBeanHashMap, synthesizerSpeed);
                Log.i(TAG, String.format("合成结果:%s", result));
            } else {
                if (context != null) {
                    Toast.makeText(context, "文本不能为空", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            if (context != null) {
                Toast.makeText(context, "语音朗读失败" + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 将几个字符串作为一个集合传入批量合成
     * 此方法只集成了批量合成功能
     * 调用之前必须先进行引擎的初始化
     * @param dubMusicBeanHashMap
     */
    public void batchSynthesizer(Map<String, DubMusicBean> dubMusicBeanHashMap) {
        try {
            if (dubMusicBeanHashMap != null && dubMusicBeanHashMap.size() != 0) {
                // Synthesizes only without playing; output handling is left to the
                // FileSaveListener created in init.
                int result = synthesizer.batchSynthesizer(dubMusicBeanHashMap);
                Log.i(TAG, String.format("合成结果:%s", result));
            } else {
                if (context != null) {
                    Toast.makeText(context, "文本不能为空", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            if (context != null) {
                Toast.makeText(context, "语音朗读失败" + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 停止合成引擎
     */
    public void stopSynthesizer() {
        try {
            // The null check lets this be called before init, and any exception from the engine is
            // silently discarded.
            if (synthesizer != null) {
                synthesizer.stop();
            }
        } catch (Exception e) {
        }
    }

    /**
     * 释放合成引擎
     */
    public void releaseSynthesizer() {
        try {
            // Same guard as stopSynthesizer, and errors during release are ignored.
            if (synthesizer != null) {
                synthesizer.release();
            }
        } catch (Exception e) {
        }
    }

    /**
     * 暂停合成和播放，可调用resumeSynthesizer()恢复
     */
    public void pauseSynthesizer() {
        // Unlike stop and release, exceptions from pause and resume are not caught and reach the
        // caller.
        if (synthesizer != null) {
            synthesizer.pause();
        }
    }

    /**
     * 继续合成和播放
     */
    public void resumeSynthesizer() {
        if (synthesizer != null) {
            synthesizer.resume();
        }
    }
}
