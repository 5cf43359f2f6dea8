/*
 * Type with no fields or methods of its own.
 */
package com.example.videolibrary;

public class StickerBean {
}
