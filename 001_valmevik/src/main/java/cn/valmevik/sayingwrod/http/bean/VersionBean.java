/*
 * Read-only version record holding a channel name, a numeric version code and a force-update flag,
 * exposed through getters only.
 */
package cn.valmevik.sayingwrod.http.bean;

public class VersionBean {
    private String channel;
    private int version_code;
    private boolean force_update;

    public String getChannel() {
        return channel;
    }

    public int getVersion_code() {
        return version_code;
    }

    public boolean isForce_update() {
        return force_update;
    }
}
