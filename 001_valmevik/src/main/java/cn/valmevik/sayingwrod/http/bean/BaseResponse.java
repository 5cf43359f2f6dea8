/*
 * Generic holder for a server reply: a status string, a message and a result of type D. isOk
 * judges success from the status string alone.
 */
package cn.valmevik.sayingwrod.http.bean;

import android.text.TextUtils;

public class BaseResponse<D> {
    private String msg;
    private String status;
    private D result;

    public BaseResponse() {
    }

    public BaseResponse(D result) {
        this.result = result;
    }

    public String getStatus() {
        return this.status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return this.msg;
    }

    /**
     * Only the exact string "1" passes. Null, "", "0" or "01" all give false, and msg and result
     * are never consulted.
     */
    public boolean isOk() {
        return !TextUtils.isEmpty(this.status) && TextUtils.equals(this.status, "1");
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public D getResult() {
        return this.result;
    }

    public void setResult(D result) {
        this.result = result;
    }

    public String toString() {
        return "BaseResponse{status='" + this.status + "', msg='" + this.msg + "', result=" + this.result + '}';
    }
}
