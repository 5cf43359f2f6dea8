package cn.valmevik.sayingwrod.alitts;

class AliSTTxtManager$3 implements Runnable {
    final AliSTTxtManager manager;

    AliSTTxtManager$3(AliSTTxtManager manager) {
        this.manager = manager;
    }

    public void run() {
        // After this runs, nativeNui should not be used again.
        this.manager.nativeNui.release();
    }
}
