package cn.valmevik.sayingwrod.bean.event;

import cn.valmevik.sayingwrod.bean.VideoTemplateMaterial;

/**
 * Wraps one VideoTemplateMaterial, passed in at construction and replaceable through setMaterial;
 * neither path checks for null, so receivers should allow for a null material.
 */
public class SelectThumbEvent {

    private VideoTemplateMaterial material;

    public SelectThumbEvent(VideoTemplateMaterial material) {
        this.material = material;
    }

    public VideoTemplateMaterial getMaterial() {
        return material;
    }

    public void setMaterial(VideoTemplateMaterial material) {
        this.material = material;
    }
}
