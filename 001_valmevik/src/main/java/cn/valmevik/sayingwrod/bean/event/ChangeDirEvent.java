/*
 * Wraps a list of VideoTemplateMaterial. The constructor and setter store the given reference as
 * is, so later changes to that list show through the getter.
 */
package cn.valmevik.sayingwrod.bean.event;

import cn.valmevik.sayingwrod.bean.VideoTemplateMaterial;

import java.util.List;

public class ChangeDirEvent {
    private List<VideoTemplateMaterial> materials;

    public ChangeDirEvent(List<VideoTemplateMaterial> materials) {
        this.materials = materials;
    }

    public List<VideoTemplateMaterial> getMaterials() {
        return materials;
    }

    public void setMaterials(List<VideoTemplateMaterial> materials) {
        this.materials = materials;
    }
}
