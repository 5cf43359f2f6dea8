/*
 * Carries a target H5 link plus two flags, checkLogin and checkVip, for the receiver to act on;
 * all three are public fields set together by the constructor, and the class is Serializable.
 */
package cn.valmevik.sayingwrod.bean.event;

import java.io.Serializable;

public class WebViewFunctionTargetEvent implements Serializable {

    public String targetH5Link;
    public boolean checkLogin;
    public boolean checkVip;

    public WebViewFunctionTargetEvent(String targetH5Link, boolean checkLogin, boolean checkVip) {
        this.targetH5Link = targetH5Link;
        this.checkLogin = checkLogin;
        this.checkVip = checkVip;
    }
}
