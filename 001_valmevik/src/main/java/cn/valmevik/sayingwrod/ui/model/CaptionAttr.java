/*
 * Plain enum: the constants carry no data, so only their identity, name and order matter.
 */
package cn.valmevik.sayingwrod.ui.model;

/**
 * Kind of caption page or caption style a tab or a video object stands for.
 */
public enum CaptionAttr {
    CAPTION_FRAGMENT_NOTE,
    CAPTION_FRAGMENT_KARAO,
    CAPTION_FRAGMENT_HANDWRITING,
    CAPTION_FRAGMENT_JADE3D,
    CAPTION_FRAGMENT_COMMOM,
    CAPTION_SUB_COMMOM
}
