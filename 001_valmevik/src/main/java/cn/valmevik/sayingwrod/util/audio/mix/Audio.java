/*
 * Serializable type with no fields or methods of its own.
 */
package cn.valmevik.sayingwrod.util.audio.mix;

import java.io.Serializable;

public class Audio implements Serializable {
}
