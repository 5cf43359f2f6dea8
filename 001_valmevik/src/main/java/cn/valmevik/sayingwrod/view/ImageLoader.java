package cn.valmevik.sayingwrod.view;

import com.previewlibrary.loader.IZoomMediaLoader;

/**
 * Image loader handed to the preview library.
 */
public class ImageLoader implements IZoomMediaLoader {
}
