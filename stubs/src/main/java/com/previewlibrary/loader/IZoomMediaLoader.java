// Stand-in for the image preview library's loader interface (com.previewlibrary.loader), which no registry here serves.
package com.previewlibrary.loader;

/**
 * This interface declares no methods, unlike the preview library's loader interface, which has
 * image display and cleanup callbacks.
 */
public interface IZoomMediaLoader {
}
