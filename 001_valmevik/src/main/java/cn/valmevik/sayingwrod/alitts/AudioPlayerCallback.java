/*
 * Listener interface with one hook for playback start and one for playback end.
 */
package cn.valmevik.sayingwrod.alitts;

public interface AudioPlayerCallback {
    void playStart();

    void playOver();
}
