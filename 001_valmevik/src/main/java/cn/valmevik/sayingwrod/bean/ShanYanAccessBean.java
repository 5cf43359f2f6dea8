/*
 * Serializable response holder with an integer code, a message, a description and a token string,
 * each read and written through plain accessors.
 */
package cn.valmevik.sayingwrod.bean;

import java.io.Serializable;

public class ShanYanAccessBean implements Serializable {
    /**
     * innerCode : 200000
     * message : success
     * innerDesc : SUCCESS
     * token : YOUR_TOKEN
     */
    private int innerCode;
    private String message;
    private String innerDesc;
    private String token;

    /**
     * Returns 0 when the response did not set the code.
     */
    public int getInnerCode() {
        return innerCode;
    }

    public void setInnerCode(int innerCode) {
        this.innerCode = innerCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getInnerDesc() {
        return innerDesc;
    }

    public void setInnerDesc(String innerDesc) {
        this.innerDesc = innerDesc;
    }

    /**
     * The token is held as a plain string, both in memory and in any serialized form of this bean.
     */
    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
