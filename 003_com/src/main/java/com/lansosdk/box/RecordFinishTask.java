/*
 * Turns LSOCameraRunnable.finishingRecorder into a finished segment: the recorder writes a new mp4
 * path and returns its length, which is appended to recordFiles and added to recordDurationUs
 * under fileLock.
 */
package com.lansosdk.box;

/** Stops the recorder of a paused segment, writes its file and adds it to the runnable's segment list. */
class RecordFinishTask implements Runnable {
    private final LSOCameraRunnable runnable;

    RecordFinishTask(LSOCameraRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        try {
            VideoRecorder recorder = runnable.finishingRecorder;
            if (recorder != null) {
                String path = FileUtils.createMp4Path();
                long durationUs = recorder.stop(path);
                synchronized (runnable.fileLock) {
                    runnable.recordFiles.add(new LSORecordFile(path, durationUs));
                    runnable.recordDurationUs += durationUs;
                }
                runnable.finishingRecorder = null;
                LSOLog.d("record segment finished: " + path + " duration us: " + durationUs);
            }
        } finally {
            // Runs even when stop throws, so the segment offset is reset and the finish thread
            // cleared; StopRecordTask waits on recordFinishThread.
            LSOCameraRunnable.resetSegmentOffset(runnable);
            LSOCameraRunnable.clearRecordFinishThread(runnable);
        }
    }
}
