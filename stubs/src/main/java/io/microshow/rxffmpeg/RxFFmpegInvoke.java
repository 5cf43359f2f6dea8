// Stand-in for RxFFmpeg (io.microshow.rxffmpeg), a native FFmpeg build that no registry here serves.
package io.microshow.rxffmpeg;

/**
 * No FFmpeg is present: every command fails with -1 and the listener, if any, is told so.
 */
public class RxFFmpegInvoke {
    private static final RxFFmpegInvoke INSTANCE = new RxFFmpegInvoke();

    public static RxFFmpegInvoke getInstance() {
        return INSTANCE;
    }

    /**
     * The command array is never read, where RxFFmpeg would run it through FFmpeg, and onProgress,
     * onFinish and onCancel never fire here.
     */
    public int runCommand(String[] command, IFFmpegListener listener) {
        if (listener != null) {
            listener.onError("FFmpeg is not available");
        }
        return -1;
    }

    public interface IFFmpegListener {
        void onFinish();

        void onProgress(int progress, long progressTime);

        void onCancel();

        void onError(String message);
    }
}
