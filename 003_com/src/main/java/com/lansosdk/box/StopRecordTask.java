/*
 * Polls every 5 ms for up to 5 seconds, then joins the segments and lays music over them when an
 * audio mixer exists. The stopping flag and stop thread are cleared in finally, whatever happens.
 */
package com.lansosdk.box;

/**
 * Finishes a recording: waits for the last segment to be handed off and written, joins the segments into one mp4,
 * lays the added music over it, and reports the file's path (null when nothing was recorded).
 */
class StopRecordTask implements Runnable {
    private final LSOCameraRunnable runnable;

    StopRecordTask(LSOCameraRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        try {
            long deadline = CameraUtils.currentTimeMs() + 5000;
            // Either condition keeps it waiting: a live recorder on a running runnable still holds
            // a segment, and recordFinishThread is still writing one; after the deadline it goes
            // on with whatever files exist.
            while (((runnable.recorder != null && runnable.running.get()) || runnable.recordFinishThread != null)
                    && CameraUtils.currentTimeMs() < deadline) {
                CameraUtils.sleepMs(5);
            }
            String path = null;
            if (!runnable.recordFiles.isEmpty()) {
                AudioMixer mixer = LSOCameraRunnable.createAudioMixer(runnable);
                path = LSOCameraRunnable.concatRecordFiles(runnable, mixer != null);
                if (mixer != null) {
                    String mixed = FileUtils.createMp4Path();
                    // If mixing fails, the unmixed joined path is reported instead.
                    if (mixer.execute(path, mixed)) {
                        // The joined file is deleted only when there was more than one segment;
                        // with one, it is left in place.
                        if (runnable.recordFiles.size() > 1) {
                            FileUtils.deleteFile(path);
                        }
                        path = mixed;
                    }
                }
            }
            runnable.notifyRecordCompleted(path);
        } finally {
            LSOCameraRunnable.clearStopping(runnable);
            LSOCameraRunnable.clearStopThread(runnable);
        }
    }
}
