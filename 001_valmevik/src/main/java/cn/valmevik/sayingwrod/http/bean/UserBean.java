/*
 * Read-only holder for a user record: a token, an id, several membership flags, an expiry value
 * and a remaining count. There are no setters and no constructor, so each field keeps its default
 * (null, false or 0) unless something fills it reflectively, as a JSON reader does.
 */
package cn.valmevik.sayingwrod.http.bean;

public class UserBean {
    private String token;
    private String user_id;
    private boolean vip;
    private boolean forever_vip;
    /**
     * Returned exactly as stored, with no conversion to a date or a unit.
     */
    private long vip_expire_time;
    private boolean new_user;
    private boolean new_pay_user;
    private boolean enterprise;
    /**
     * Stays 0 when the value is absent from the data.
     */
    private int left_times;

    public String getToken() {
        return token;
    }

    public String getUser_id() {
        return user_id;
    }

    public boolean isVip() {
        return vip;
    }

    public boolean isForever_vip() {
        return forever_vip;
    }

    public long getVip_expire_time() {
        return vip_expire_time;
    }

    public boolean isNew_user() {
        return new_user;
    }

    public boolean isNew_pay_user() {
        return new_pay_user;
    }

    public boolean isEnterprise() {
        return enterprise;
    }

    public int getLeft_times() {
        return left_times;
    }
}
