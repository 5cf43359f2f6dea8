/*
 * Turns one voice's offline models into real files. The constructor copies the shared text model
 * and the voice's speech model from the assets into the folder TTSManager.createTmpDir returns.
 * The getters give their absolute paths, which callers pass to MySyntherizer.loadModel as model
 * file first and text file second.
 */
package cn.valmevik.bdtts.offline;

import android.content.Context;
import android.content.res.AssetManager;

import cn.valmevik.bdtts.TTSManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The offline model files of one voice. They ship in the assets under baiduTTS/ and are copied to
 * the TTS folder, where the engine reads them.
 */
public class OfflineResource {
    private static final String ASSET_DIR = "baiduTTS/";
    private static final String TEXT_MODEL = "bd_etts_text.dat";

    private final String textFilename;
    private final String modelFilename;

    public OfflineResource(Context context, String voiceType) throws IOException {
        String dir = TTSManager.createTmpDir(context);
        AssetManager assets = context.getApplicationContext() == null ? context.getAssets() : context.getApplicationContext().getAssets();
        textFilename = copyFromAssets(assets, dir, TEXT_MODEL);
        // The speech model name is built from voiceType; voiceType x gives bd_etts_speech_x.dat,
        // read from baiduTTS/bd_etts_speech_x.dat in the assets.
        modelFilename = copyFromAssets(assets, dir, "bd_etts_speech_" + voiceType + ".dat");
    }

    private static String copyFromAssets(AssetManager assets, String dir, String name) throws IOException {
        File dest = new File(dir, name);
        // The asset is opened before the output, so a missing asset leaves dest untouched; the
        // output truncates any earlier copy, and both streams close even on failure.
        try (InputStream in = assets.open(ASSET_DIR + name); OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) > 0) {
                out.write(buffer, 0, len);
            }
        } catch (IOException e) {
            // The exception is swallowed whenever a file exists at dest, and that path is
            // returned; it is rethrown only when no file is there.
            if (!dest.isFile()) {
                throw e;
            }
        }
        return dest.getAbsolutePath();
    }

    public String getTextFilename() {
        return textFilename;
    }

    public String getModelFilename() {
        return modelFilename;
    }
}
