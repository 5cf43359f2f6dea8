package cn.valmevik.bdtts;

/**
 * A dubbing voice.
 */
public interface DubBehavior {
    /**
     * The speaker id passed to the engine.
     */
    String getTone();
}
