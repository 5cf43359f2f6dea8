/*
 * Carries the UserBean that was passed in as user, exposed as a public, mutable field.
 */
package cn.valmevik.sayingwrod.bean.event;

import cn.valmevik.sayingwrod.http.bean.UserBean;

public class VipStateChangeEvent {

    public UserBean userBean;

    public VipStateChangeEvent(UserBean user) {
        this.userBean = user;
    }
}
