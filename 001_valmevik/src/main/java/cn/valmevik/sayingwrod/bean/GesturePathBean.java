/*
 * Holds a list of PathData entries that stays null until set and is stored and returned by
 * reference.
 */
package cn.valmevik.sayingwrod.bean;

import cn.valmevik.sayingwrod.view.PathData;

import java.util.List;

public class GesturePathBean {

    private List<PathData> shadePathData;

    public List<PathData> getShadePathData() {
        return shadePathData;
    }

    public void setShadePathData(List<PathData> shadePathData) {
        this.shadePathData = shadePathData;
    }
}
