/*
 * A layer sized from its MediaSource. Its only state is the prepared flag: setup and prepare both
 * set it, and the three ready queries all return it. getMediaPlayer always returns null.
 */
package com.lansosdk.box;

import android.media.MediaPlayer;
import android.os.Handler;

/** A background video layer. Set up on the render thread; ready once set up (no decoder runs here, so no player). */
public class BackGroundVideoLayer extends LSOCamLayer {
    final MediaSource source;
    private boolean prepared;

    public BackGroundVideoLayer(MediaSource source, Handler handler, float volume) {
        super(source.getWidth(), source.getHeight());
        this.source = source;
        // audioVolume belongs to the LSOCamLayer base and is stored exactly as given.
        audioVolume = volume;
    }

    public void setup() {
        prepared = true;
    }

    public void prepare() {
        setup();
    }

    public boolean isPrepared() {
        return prepared;
    }

    public boolean isInitialized() {
        return prepared;
    }

    public boolean isReady() {
        return prepared;
    }

    public MediaPlayer getMediaPlayer() {
        return null;
    }
}
