/*
 * Base activity for video screens that manages one export progress dialog: showExportDialog adds
 * it, updateExportProgress passes on a percentage, and dismissExportDialog removes it. It also
 * opens an error dialog through DialogErrorFeedback.
 */
package cn.valmevik.sayingwrod.ui;

import cn.valmevik.sayingwrod.mvp.presenter.BasePresenter;
import cn.valmevik.sayingwrod.ui.dialog.DialogErrorFeedback;
import cn.valmevik.sayingwrod.ui.dialog.DialogExport;

public abstract class BaseVideoObjectActivity<P extends BasePresenter> extends BaseActivity<P> {

    public final static String EXTRA_VIDEO_OBJECT = "extraVideoObject";
    public final static String RESULT_MEDIA_SELECT = "result_media";

    DialogExport dialogExport;
    /**
     * Set once an add is committed; commitAllowingStateLoss runs later, so isAdded alone would
     * still be false and a second call would add the dialog twice.
     */
    boolean isShowExport = false;

    public void showExportDialog(){
        try {
            if(this.dialogExport == null){
                this.dialogExport = new DialogExport();
                isShowExport = false;
            }
            if(isExportEnable()){
                getSupportFragmentManager()
                        .beginTransaction()
                        .add(this.dialogExport, "dialog_export_text")
                        .commitAllowingStateLoss();
                isShowExport = true;
            }
        }catch (RuntimeException e){
            // A failed add resets the flag so a later call can try again.
            e.printStackTrace();
            isShowExport = false;
        }
    }

    /**
     * True only when a dialog exists, is not added and has no add pending.
     */
    protected boolean isExportEnable(){
        return this.dialogExport != null && !this.dialogExport.isAdded() && !isShowExport;
    }

    /**
     * Does nothing when no dialog was created or after a dismiss dropped it.
     */
    protected void updateExportProgress(int percent){
        if(this.dialogExport != null ){
            this.dialogExport.updateProgress(percent);
        }
    }

    protected void dismissExportDialog(){
        try {
            // Removes a dialog shown through showExportDialog, also one whose add is still pending.
            // The reference is dropped, so the next show builds a fresh dialog.
            if(this.dialogExport != null && (this.dialogExport.isAdded() || isShowExport==true)){
                getSupportFragmentManager()
                        .beginTransaction()
                        .remove(this.dialogExport)
                        .commitAllowingStateLoss();
                this.dialogExport = null;
                isShowExport = false;
            }
        }catch (RuntimeException e){
            e.printStackTrace();
        }

    }

    protected void showErrorDialog(String title, String msg){
        DialogErrorFeedback.showDialog(this, title,msg);
    }
}
