/*
 * Eagerly created singleton holding at most one DraftBean in memory; setDraftBean replaces it,
 * passing null clears it, and hasDraftBean reports whether one is held.
 */
package cn.valmevik.sayingwrod.db;

import cn.valmevik.sayingwrod.bean.DraftBean;

public class DraftUtil {

    private static DraftUtil instance = new DraftUtil();

    public static DraftUtil getInstance() {
        return instance;
    }

    private DraftUtil() {
    }

    DraftBean draftBean;

    public void setDraftBean(DraftBean draftBean) {
        this.draftBean = draftBean;
    }

    public DraftBean getDraftBean() {
        return draftBean;
    }

    public boolean hasDraftBean() {
        return draftBean != null;
    }

}
