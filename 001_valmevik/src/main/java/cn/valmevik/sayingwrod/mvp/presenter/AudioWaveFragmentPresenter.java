/*
 * Supplies the wave colour choices for the audio wave picker. color_clear is preselected, and VIP
 * flags follow Constant.freeSaveVipConfig. getWaveColorList copies every WaveColorEnum value into
 * a new list and sets both flags on each one in a single pass.
 */
package cn.valmevik.sayingwrod.mvp.presenter;

import cn.valmevik.sayingwrod.Constant;
import cn.valmevik.sayingwrod.mvp.RxPresenter;
import cn.valmevik.sayingwrod.mvp.contract.AudioWaveFragmentContract;
import cn.valmevik.sayingwrod.view.bean.template.WaveColorEnum;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AudioWaveFragmentPresenter extends RxPresenter<AudioWaveFragmentContract.View> implements AudioWaveFragmentContract.Presenter<AudioWaveFragmentContract.View>{

    @Override
    public List<WaveColorEnum> getWaveColorList(){

        List<WaveColorEnum> list = new ArrayList<>();
        list.addAll(Arrays.asList(WaveColorEnum.values()));
        // The flags are set on the enum constants themselves, so they persist between calls and
        // are seen by any other holder of those constants.
        for(int i = 0; i < list.size(); i++){
            if(list.get(i)==WaveColorEnum.color_clear){
                list.get(i).setSelected(true);
            }
            else{
                list.get(i).setSelected(false);
            }

            // With freeSaveVipConfig on, only color_clear and color_1 stay free and every other
            // colour is marked VIP. With it off, no colour is VIP.
            if(Constant.freeSaveVipConfig){
                if(list.get(i)==WaveColorEnum.color_clear || list.get(i)==WaveColorEnum.color_1){
                    list.get(i).setVip(false);
                }
                else{
                    list.get(i).setVip(true);
                }
            }else{
                list.get(i).setVip(false);
            }

        }

        return list;
    }
}
