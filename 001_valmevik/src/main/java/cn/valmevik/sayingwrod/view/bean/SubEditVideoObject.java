/*
 * VideoObject subtype adding nothing; MusicSubEditVideoObject builds on it.
 */
package cn.valmevik.sayingwrod.view.bean;

public class SubEditVideoObject extends VideoObject {
}
