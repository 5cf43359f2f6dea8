/*
 * Type with no state or behaviour of its own.
 */
package cn.valmevik.sayingwrod.view.bean;

public class AudioWaveBean {
}
