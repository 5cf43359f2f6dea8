/*
 * Interface with one method, notifyRedraw, that implementers must provide.
 */
package cn.valmevik.sayingwrod.bean.video;

/**
 * Holder of the template's assets, asked to redraw when one changes.
 */
public interface AssetsModel {
    void notifyRedraw();
}
