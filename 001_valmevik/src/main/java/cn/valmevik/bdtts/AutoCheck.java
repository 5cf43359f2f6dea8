/*
 * Runs a one-pass check of a synthesizer set-up and reports the outcome through a Handler. check()
 * rebuilds a shared report from the InitConfig's credentials, the INTERNET permission and, outside
 * online mode, the readability of the two offline model paths. It then posts message 100 carrying
 * this singleton, and the receiver calls obtainDebugMessage() to read the report. Both methods
 * lock the same instance, so a reader never sees a report half rebuilt.
 */
package cn.valmevik.bdtts;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.text.TextUtils;

import cn.valmevik.bdtts.control.InitConfig;

import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.TtsMode;

import java.io.File;
import java.util.Map;

/**
 * Checks a synthesis set-up (credentials, permission, offline model files) and posts itself to the
 * handler as message 100 when done; obtainDebugMessage() then tells what is wrong.
 */
public class AutoCheck {
    public static final int MSG_CHECK_DONE = 100;

    /**
     * Created by the first getInstance call and kept for the process, holding the context of that
     * first caller.
     */
    private static AutoCheck instance;

    private final Context context;
    private final StringBuilder report = new StringBuilder();

    private AutoCheck(Context context) {
        // Falls back to the given context only when it has no application context, so the
        // singleton does not hold on to an activity.
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
    }

    public static synchronized AutoCheck getInstance(Context context) {
        if (instance == null) {
            instance = new AutoCheck(context);
        }
        return instance;
    }

    public void check(InitConfig config, Handler handler) {
        synchronized (this) {
            // Clears the previous run, so each report lists only this config's problems.
            report.setLength(0);
            if (TextUtils.isEmpty(config.getAppId()) || TextUtils.isEmpty(config.getAppKey()) || TextUtils.isEmpty(config.getSecretKey())) {
                report.append("appId, appKey 或 secretKey 未设置\n");
            }
            if (context.checkCallingOrSelfPermission(Manifest.permission.INTERNET) != PackageManager.PERMISSION_GRANTED) {
                report.append("缺少权限: ").append(Manifest.permission.INTERNET).append('\n');
            }
            // In online mode the model files are not checked; a null params map also skips them.
            if (config.getTtsMode() != TtsMode.ONLINE && config.getParams() != null) {
                Map<String, String> params = config.getParams();
                checkFile(params.get(SpeechSynthesizer.PARAM_TTS_TEXT_MODEL_FILE));
                checkFile(params.get(SpeechSynthesizer.PARAM_TTS_SPEECH_MODEL_FILE));
            }
        }
        // Posted outside the lock; obj is the shared instance rather than a copy, so
        // obtainDebugMessage returns whatever the most recent check wrote.
        handler.sendMessage(handler.obtainMessage(MSG_CHECK_DONE, this));
    }

    private void checkFile(String path) {
        // A null or empty path counts as unreadable and is reported with its value, for example
        // the text null when the parameter is absent.
        if (TextUtils.isEmpty(path) || !new File(path).canRead()) {
            report.append("离线资源文件不可读: ").append(path).append('\n');
        }
    }

    /**
     * The problems found by the last check, or a line saying there are none.
     */
    public synchronized String obtainDebugMessage() {
        return report.length() == 0 ? "自检通过" : report.toString();
    }
}
