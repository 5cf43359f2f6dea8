package cn.valmevik.sayingwrod.ui.adapter;

/**
 * Adapter of the start-frame thumbnails that the start-point presenter fills.
 */
public class SelectStartFrameAdapter {
}
