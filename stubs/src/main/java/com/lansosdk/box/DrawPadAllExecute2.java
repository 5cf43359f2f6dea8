package com.lansosdk.box;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.lansosdk.videoeditor.LanSoEditor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the LanSong SDK's background draw pad that renders layers into a video file (a GL renderer and encoder).
 * There is no renderer here: start() writes a placeholder mp4 of the pad's size and length, like VideoRecorder's, with
 * an mdat as large as the added video and sound files, and delivers progress, then completion (or an error), on the main thread.
 */
public class DrawPadAllExecute2 {
    private final Context context;
    private final int padWidth;
    private final int padHeight;
    private final long durationUs;
    private final List<String> videos = new ArrayList<>();
    private final List<String> audios = new ArrayList<>();
    private int bitmaps;
    private OnLanSongSDKProgressListener progressListener;
    private OnLanSongSDKCompletedListener completedListener;
    private OnLanSongSDKErrorListener errorListener;

    public DrawPadAllExecute2(Context ctx, int padWidth, int padHeight, long durationUs) {
        this.context = ctx;
        this.padWidth = padWidth;
        this.padHeight = padHeight;
        this.durationUs = durationUs;
    }

    /** Returns null when the file is missing. */
    public VideoLayer addVideoLayer(String path) {
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        videos.add(path);
        return new VideoLayer();
    }

    /** Returns null for a null picture. */
    public BitmapLayer addBitmapLayer(Bitmap bmp) {
        if (bmp == null) {
            return null;
        }
        bitmaps++;
        return new BitmapLayer();
    }

    /** Returns null when the file is missing. */
    public AudioLayer addAudioLayer(String srcPath) {
        if (srcPath == null || !new File(srcPath).isFile()) {
            return null;
        }
        audios.add(srcPath);
        return new AudioLayer();
    }

    public void setOnLanSongSDKProgressListener(OnLanSongSDKProgressListener listener) {
        progressListener = listener;
    }

    public void setOnLanSongSDKCompletedListener(OnLanSongSDKCompletedListener listener) {
        completedListener = listener;
    }

    public void setOnLanSongSDKErrorListener(OnLanSongSDKErrorListener listener) {
        errorListener = listener;
    }

    /** False when no video or picture layer was added. */
    public boolean start() {
        if (videos.isEmpty() && bitmaps == 0) {
            return false;
        }
        Handler main = new Handler(Looper.getMainLooper());
        for (int percent = 25; percent <= 100; percent += 25) {
            final int p = percent;
            main.post(() -> {
                if (progressListener != null) {
                    progressListener.onLanSongSDKProgress(durationUs * p / 100, p);
                }
            });
        }
        String dir = LanSoEditor.getTempFileDir() != null ? LanSoEditor.getTempFileDir() : context.getCacheDir().getAbsolutePath();
        File out = new File(dir, System.currentTimeMillis() + ".mp4");
        long bytes = 0;
        List<String> files = new ArrayList<>(videos);
        files.addAll(audios);
        for (String path : files) {
            bytes += new File(path).length();
        }
        // The placeholder file is written on the thread that called start(), so start() returns
        // only once the whole mdat, as large as every added video and sound file together, is on
        // disk. The SDK's draw pad renders on a thread of its own.
        try {
            VideoRecorder.writeMp4(out, padWidth, padHeight, durationUs, bytes);
            main.post(() -> {
                if (completedListener != null) {
                    completedListener.onLanSongSDKCompleted(out.getAbsolutePath());
                }
            });
        } catch (IOException e) {
            main.post(() -> {
                if (errorListener != null) {
                    errorListener.onLanSongSDKError(-1);
                }
            });
        }
        return true;
    }

    public void removeAllLayer() {
        videos.clear();
        audios.clear();
        bitmaps = 0;
    }

    public void release() {
        removeAllLayer();
    }
}
