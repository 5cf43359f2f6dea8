/*
 * Wraps the VideoTemplateMaterial passed to the constructor so it travels as a single event
 * object; getMaterial returns it and setMaterial replaces it.
 */
package cn.valmevik.sayingwrod.bean.event;

import cn.valmevik.sayingwrod.bean.VideoTemplateMaterial;

public class AddThumbEvent {

    public AddThumbEvent(VideoTemplateMaterial material) {
        this.material = material;
    }

    private VideoTemplateMaterial material;

    public VideoTemplateMaterial getMaterial() {
        return material;
    }

    public void setMaterial(VideoTemplateMaterial material) {
        this.material = material;
    }
}
