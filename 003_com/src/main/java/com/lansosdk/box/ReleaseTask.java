/*
 * If a recorder is still live, hands it to finishingRecorder and runs RecordFinishTask inline on
 * this thread, then pauses every audio layer.
 */
package com.lansosdk.box;

/** After the render thread has ended: finishes a segment that was still recording and stops the music. */
class ReleaseTask implements Runnable {
    private final LSOCameraRunnable runnable;

    ReleaseTask(LSOCameraRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        VideoRecorder left = runnable.recorder;
        // Skipped while another segment is finishing, since finishingRecorder holds only one
        // recorder.
        if (left != null && runnable.finishingRecorder == null) {
            runnable.recorder = null;
            runnable.recording.set(false);
            runnable.finishingRecorder = left;
            new RecordFinishTask(runnable).run();
        }
        for (LSOCamAudioLayer audio : runnable.audioLayers) {
            audio.pause();
        }
    }
}
