/*
 * Holds a nested payload object whose one public field carries a result string.
 */
package cn.valmevik.sayingwrod.bean;

public class NuiAsrResult {

    public NuiAsrPayload payload;

    public static class NuiAsrPayload {
        public String result;
    }
}
