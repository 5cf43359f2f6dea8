package cn.valmevik.sayingwrod.alitts;

/**
 * Both callbacks are empty, so playback start and end are not acted on.
 */
class AliTTSTxtManager$1 implements AudioPlayerCallback {
    AliTTSTxtManager$1(AliTTSTxtManager manager) {
    }

    public void playStart() {
    }

    public void playOver() {
    }
}
