/*
 * Adds one string path to the fields inherited from BaseAssetBean. The path stays null until set
 * through its setter, and nothing here creates or checks that file.
 */
package cn.valmevik.sayingwrod.bean;

import cn.valmevik.sayingwrod.bean.video.BaseAssetBean;

/**
 * @name {@link MultiFaceImgAssetBean}
 * @description 多人人脸融合图片数据
 */
public class MultiFaceImgAssetBean extends BaseAssetBean {

    private String originPathAfterCrop; //裁剪后的原图路径

    public String getOriginPathAfterCrop() {
        return originPathAfterCrop;
    }

    public void setOriginPathAfterCrop(String originPathAfterCrop) {
        this.originPathAfterCrop = originPathAfterCrop;
    }

}
