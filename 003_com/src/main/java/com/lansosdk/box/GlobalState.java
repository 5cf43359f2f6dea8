/*
 * A process-wide flag that starts true; an AtomicBoolean lets any thread read and flip it without
 * locking.
 */
package com.lansosdk.box;

import java.util.concurrent.atomic.AtomicBoolean;

public class GlobalState {
    /** Set while the screen is shown (not paused by onActivityPaused); a new background video is installed only then. */
    public static AtomicBoolean isPausing = new AtomicBoolean(true);
}
