/*
 * Supplies the loop group of SpecialBackgroundEnum values, with selection flags set so that only
 * the given entry is marked.
 */
package cn.valmevik.sayingwrod.mvp.presenter;

import cn.valmevik.sayingwrod.mvp.RxPresenter;
import cn.valmevik.sayingwrod.mvp.contract.SubSpecialContract;
import cn.valmevik.sayingwrod.view.bean.template.SpecialBackgroundEnum;

import java.util.List;

public class SubSpecialPresenter extends RxPresenter<SubSpecialContract.View> implements SubSpecialContract.Presenter<SubSpecialContract.View> {


    List<SpecialBackgroundEnum> anims;

    /**
     * Enum constants are shared, so setSelected changes state that is visible wherever the same
     * constant is used. A null inType leaves all flags as they were. The == check works because
     * each enum constant is a single instance.
     */
    public List<SpecialBackgroundEnum> getAnims(SpecialBackgroundEnum inType) {
        anims = SpecialBackgroundEnum.getLoopGroup();
        if (inType != null && anims != null) {//对传入的类型进行选中设置
            for (int i = 0; i < anims.size(); i++) {
                if (anims.get(i) == inType) {
                    anims.get(i).setSelected(true);
                } else {
                    anims.get(i).setSelected(false);
                }
            }
        }
        return anims;
    }
}
