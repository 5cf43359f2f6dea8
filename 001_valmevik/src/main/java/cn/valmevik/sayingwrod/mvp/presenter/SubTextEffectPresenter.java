/*
 * Builds once and then caches the list of caption-effect tabs, each pairing a position index, a
 * localized title and a CaptionAttr fragment type.
 */
package cn.valmevik.sayingwrod.mvp.presenter;

import cn.valmevik.sayingwrod.App;
import cn.valmevik.sayingwrod.R;
import cn.valmevik.sayingwrod.bean.CaptionTabBeans;
import cn.valmevik.sayingwrod.mvp.RxPresenter;
import cn.valmevik.sayingwrod.mvp.contract.SubTextEffectContract;
import cn.valmevik.sayingwrod.ui.model.CaptionAttr;

import java.util.ArrayList;

public class SubTextEffectPresenter extends RxPresenter<SubTextEffectContract.View> implements SubTextEffectContract.Presenter<SubTextEffectContract.View> {
    ArrayList<CaptionTabBeans> tabBeans;

    /**
     * Only the first call's needLoadJade counts: later calls return the cached list and ignore the
     * argument. Example: a first call with false gives four tabs (indices 0 to 3), and a later
     * call with true still returns those four.
     */
    public ArrayList<CaptionTabBeans> fetchEffectTabs(boolean needLoadJade) {
        if (tabBeans == null) {
            tabBeans = new ArrayList<>();
            tabBeans.add(new CaptionTabBeans(0, App.instance.getString(R.string.texteffect_note), CaptionAttr.CAPTION_FRAGMENT_NOTE));//便签
            tabBeans.add(new CaptionTabBeans(1, App.instance.getString(R.string.texteffect_karaoke), CaptionAttr.CAPTION_FRAGMENT_KARAO));//同步歌词
            tabBeans.add(new CaptionTabBeans(2, App.instance.getString(R.string.texteffect_handwriting), CaptionAttr.CAPTION_FRAGMENT_HANDWRITING));//书法
            // The jade tab takes index 3 and pushes the common tab to index 4, which keeps the
            // indices consecutive in both branches.
            if (needLoadJade) {
                tabBeans.add(new CaptionTabBeans(3, App.instance.getString(R.string.texteffect_jade), CaptionAttr.CAPTION_FRAGMENT_JADE3D));//金刚石
                // The common tab alone carries the extra parameters configFile, fromType and
                // extra_colum; the two branches build the same parameters and differ only in
                // index.
                tabBeans.add(new CaptionTabBeans(4, App.instance.getString(R.string.texteffect_other), CaptionAttr.CAPTION_FRAGMENT_COMMOM).putParams("configFile", "sub_effect.json").putParams("fromType", "sub_effect.json").putParams("extra_colum", 5));//其他
            } else {
                tabBeans.add(new CaptionTabBeans(3, App.instance.getString(R.string.texteffect_other), CaptionAttr.CAPTION_FRAGMENT_COMMOM).putParams("configFile", "sub_effect.json").putParams("fromType", "sub_effect.json").putParams("extra_colum", 5));//其他
            }
            return tabBeans;
        } else {
            return tabBeans;
        }
    }

}
