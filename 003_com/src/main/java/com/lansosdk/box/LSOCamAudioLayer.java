/*
 * getPath and getOriginalDurationUs ask the MediaSource each time they are called; every other
 * getter returns what its setter last stored.
 */
package com.lansosdk.box;

/**
 * Music laid under a recording: where it starts in the composition, whether it loops, its volume, and its play state
 * while recording (no player runs here; the music is mixed in when the recording is finished).
 */
public class LSOCamAudioLayer {
    private final MediaSource source;
    private long startTimeOfCompUs;
    /**
     * Long.MAX_VALUE means no limit until setMaxDurationUs is called.
     */
    private long maxDurationUs = Long.MAX_VALUE;
    private long positionUs;
    private boolean looping;
    private boolean playing;
    private boolean recordFinished;
    /**
     * The volume is fixed at 1.0, since no setter changes it.
     */
    private final float volume = 1.0f;

    public LSOCamAudioLayer(MediaSource source) {
        this.source = source;
    }

    public void setStartTimeOfComp(long timeUs) {
        startTimeOfCompUs = timeUs;
    }

    public long getStartTimeOfComp() {
        return startTimeOfCompUs;
    }

    public void pause() {
        playing = false;
    }

    public void resume() {
        playing = true;
    }

    public void seekToUs(long timeUs) {
        positionUs = timeUs;
    }

    public void setRecordFinished(boolean finished) {
        recordFinished = finished;
    }

    public void setMaxDurationUs(long durationUs) {
        maxDurationUs = durationUs;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public boolean isLooping() {
        return looping;
    }

    public float getAudioVolume() {
        return volume;
    }

    public void release() {
        // release only clears the play flag; nothing else is freed.
        playing = false;
    }

    public String getPath() {
        return source.getPath();
    }

    public long getOriginalDurationUs() {
        return source.getDurationUs();
    }

    /** How long the music lasts in the composition: the layer's maximum when looping, else the file's length. */
    public long getDisplayDurationUs() {
        // For example, a 5 s file with a 3 s maximum gives 3 s either way, and a 2 s file gives 2
        // s, or 3 s when looping; looping with no maximum set gives Long.MAX_VALUE.
        return looping ? maxDurationUs : Math.min(getOriginalDurationUs(), maxDurationUs);
    }
}
