/*
 * Process-wide holder of ad switches that the server config writes through the setters. Being an
 * eager singleton, it gives every caller the same values. Until the config arrives, every field
 * keeps its Java default: false, zero or null.
 */
package cn.valmevik.sayingwrod;

import cn.valmevik.sayingwrod.http.bean.DialogAdConfigBean;
import cn.valmevik.sayingwrod.http.bean.SaveDialogConfigBean;
import cn.valmevik.sayingwrod.ui.LoginLogic;

/**
 * Ad settings received from the server config, kept for the process.
 */
public class AdConstant {

    private static final AdConstant INSTANCE = new AdConstant();

    private SaveDialogConfigBean saveDialogConfigBean;
    private DialogAdConfigBean dialogAdConfigBean;
    /**
     * Zero until setFastAdDelayMs is called.
     */
    private long fastAdDelayMs;
    private boolean mainInsertAdFirstNotShown;
    /**
     * Written by setSysAdAuditMode and read both by isSysAdAuditMode and by baseNeedShowAd.
     */
    private boolean sysAdAuditMode;
    private boolean sysAdForceShow;
    private int videoTemplateFeedAdInterval;
    private boolean needUnLockTemplate;
    private boolean pureAd;
    private String exportDialogTitle;
    private boolean memberAd;

    public static AdConstant instance() {
        return INSTANCE;
    }

    /**
     * Ads are shown only outside the ad audit mode and to users who are not VIP.
     */
    public boolean baseNeedShowAd() {
        // Audit mode short-circuits, so isVip is not asked while it is on. With defaults, audit
        // mode is off and the answer depends on VIP state alone; sysAdForceShow takes no part.
        return !sysAdAuditMode && !LoginLogic.isVip();
    }

    public void setSaveDialogConfigBean(SaveDialogConfigBean saveDialogConfigBean) {
        this.saveDialogConfigBean = saveDialogConfigBean;
    }

    public void setDialogAdConfigBean(DialogAdConfigBean dialogAdConfigBean) {
        this.dialogAdConfigBean = dialogAdConfigBean;
    }

    public long getFastAdDelayMs() {
        return fastAdDelayMs;
    }

    public void setFastAdDelayMs(long fastAdDelayMs) {
        this.fastAdDelayMs = fastAdDelayMs;
    }

    public void setMainInsertAdFirstNotShown(boolean mainInsertAdFirstNotShown) {
        this.mainInsertAdFirstNotShown = mainInsertAdFirstNotShown;
    }

    public boolean isSysAdAuditMode() {
        return sysAdAuditMode;
    }

    public void setSysAdAuditMode(boolean sysAdAuditMode) {
        this.sysAdAuditMode = sysAdAuditMode;
    }

    public boolean isSysAdForceShow() {
        return sysAdForceShow;
    }

    public void setSysAdForceShow(boolean sysAdForceShow) {
        this.sysAdForceShow = sysAdForceShow;
    }

    public void setVideoTemplateFeedAdInterval(int videoTemplateFeedAdInterval) {
        this.videoTemplateFeedAdInterval = videoTemplateFeedAdInterval;
    }

    public void setNeedUnLockTemplate(boolean needUnLockTemplate) {
        this.needUnLockTemplate = needUnLockTemplate;
    }

    public void setPureAd(boolean pureAd) {
        this.pureAd = pureAd;
    }

    public void setExportDialogTitle(String exportDialogTitle) {
        this.exportDialogTitle = exportDialogTitle;
    }

    public void setMemberAd(boolean memberAd) {
        this.memberAd = memberAd;
    }
}
