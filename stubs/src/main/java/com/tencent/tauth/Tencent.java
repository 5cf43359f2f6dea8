// Stand-in for the Tencent QQ open SDK (com.tencent.tauth), which no registry here serves. Signs in nobody.
package com.tencent.tauth;

public class Tencent {

    public static void setIsPermissionGranted(boolean granted) {
    }
}
