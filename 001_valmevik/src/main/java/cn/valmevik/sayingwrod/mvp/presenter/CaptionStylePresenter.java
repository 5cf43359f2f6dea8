/*
 * Produces the caption style list for the picker: every CaptionStyleEnum value except the withheld
 * styles, with Caption_clear preselected. getCaptions builds a fresh list on each call, but it
 * sets selection on the shared enum constants.
 */
package cn.valmevik.sayingwrod.mvp.presenter;

import cn.valmevik.sayingwrod.mvp.RxPresenter;
import cn.valmevik.sayingwrod.mvp.contract.CaptionStyleContract;
import cn.valmevik.sayingwrod.view.bean.template.CaptionStyleEnum;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CaptionStylePresenter extends RxPresenter<CaptionStyleContract.View> implements CaptionStyleContract.Presenter<CaptionStyleContract.View>{

    @Override
    public List<CaptionStyleEnum> getCaptions() {

        // The values are copied into an ArrayList because the list from Arrays.asList has a fixed
        // size and would reject the remove calls below.
        List<CaptionStyleEnum> list = new ArrayList<>();
        list.addAll(Arrays.asList(CaptionStyleEnum.values()));
        // Hide caption styles that are not offered
        list.remove(CaptionStyleEnum.Caption_fire);
        list.remove(CaptionStyleEnum.Caption_note);
        list.remove(CaptionStyleEnum.Caption_twoline);
        list.remove(CaptionStyleEnum.Caption_vertical);

        // The eight effect styles are withheld as well. remove(Object) drops the first match and
        // does nothing if the value is absent.
        list.remove(CaptionStyleEnum.Caption_effect1);
        list.remove(CaptionStyleEnum.Caption_effect2);
        list.remove(CaptionStyleEnum.Caption_effect3);
        list.remove(CaptionStyleEnum.Caption_effect4);
        list.remove(CaptionStyleEnum.Caption_effect5);
        list.remove(CaptionStyleEnum.Caption_effect6);
        list.remove(CaptionStyleEnum.Caption_effect7);
        list.remove(CaptionStyleEnum.Caption_effect8);
        // Every remaining style is reset here, so a selection set on a constant elsewhere is
        // cleared whenever this list is rebuilt.
        for(int i = 0; i < list.size(); i++){
            if(list.get(i)==CaptionStyleEnum.Caption_clear){
                list.get(i).setSelected(true);
            }
            else{
                list.get(i).setSelected(false);
            }
        }

        return list;
    }

}
