/*
 * VideoObject subtype that adds no fields or behaviour of its own.
 */
package cn.valmevik.sayingwrod.view.bean;

public class OldPictureBean extends VideoObject {
}
