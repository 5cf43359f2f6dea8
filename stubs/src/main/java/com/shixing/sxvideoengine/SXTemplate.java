// Stand-in for the SX video engine's template (com.shixing.sxvideoengine), which no registry here serves.
package com.shixing.sxvideoengine;

/**
 * Keeps the template folder and the files that replace its pictures; nothing is parsed.
 */
public class SXTemplate {
    final String folder;
    String[] replaceableFilePaths;

    public SXTemplate(String folder, TemplateUsage usage) {
        this.folder = folder;
    }

    public void setReplaceableFilePaths(String[] paths) {
        replaceableFilePaths = paths;
    }

    public enum TemplateUsage {
        kForRender
    }
}
