/*
 * Builds the animation list for an in, out or repeat category and marks the given action as
 * selected. getAnims picks a group from AnimAction, keeps it in the anims field, and then sets the
 * selection flag on every entry.
 */
package cn.valmevik.sayingwrod.mvp.presenter;

import cn.valmevik.sayingwrod.mvp.RxPresenter;
import cn.valmevik.sayingwrod.mvp.contract.AnimFragmentContract;
import cn.valmevik.sayingwrod.view.bean.AnimAction;

import java.util.List;

public class AnimFragmentPresenter extends RxPresenter<AnimFragmentContract.View> implements AnimFragmentContract.Presenter<AnimFragmentContract.View>{

    List<AnimAction> anims;

    public List<AnimAction> getAnims(Type type,AnimAction animAction) {
        switch (type){
            case in:
                anims = AnimAction.getInGroup();
                break;
            case out:
                anims = AnimAction.getOutGroup();
                break;
            case repeat:
                anims = AnimAction.getLoopGroup();
                break;
            default:
                // Any other Type leaves anims null, so the selection loop below is skipped and
                // null is returned.
                anims = null;
                break;
        }
        //设置选中
        if(  animAction!=null && anims != null){
            for (int i = 0; i < anims.size(); i++) {
                // Comparison is by identity, so only that exact AnimAction object is selected. If
                // it is not in the group, every entry is cleared and none is selected.
                if(anims.get(i) == animAction){
                    anims.get(i).setSelected(true);
                }
                else{
                    anims.get(i).setSelected(false);
                }
            }
        }


        return anims;
    }
}
