// Stand-in for the SX video engine's licence check (com.shixing.sxvideoengine), which no registry here serves.
package com.shixing.sxvideoengine;

/**
 * The licence stays in force: no licence is ever accepted here.
 */
public class License {
    private final String license;

    private License(String license) {
        this.license = license;
    }

    static License current;

    public static License init(String license) {
        current = new License(license);
        return current;
    }

    public boolean isValid() {
        return false;
    }
}
