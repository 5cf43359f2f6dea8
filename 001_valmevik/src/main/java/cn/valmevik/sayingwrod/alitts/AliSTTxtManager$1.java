package cn.valmevik.sayingwrod.alitts;

import com.alibaba.idst.nui.Constants;

class AliSTTxtManager$1 implements Runnable {
    final AliSTTxtManager manager;

    AliSTTxtManager$1(AliSTTxtManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        // Dialog parameters are built when the task runs, not when it is created.
        this.manager.nativeNui.startDialog(Constants.VadMode.TYPE_P2T, this.manager.genDialogParams());
    }
}
