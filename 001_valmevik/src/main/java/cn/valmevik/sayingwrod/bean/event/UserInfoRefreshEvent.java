/*
 * Wraps a UserBean given at construction; since there is no setter, the reference can't be
 * replaced afterwards.
 */
package cn.valmevik.sayingwrod.bean.event;

import cn.valmevik.sayingwrod.http.bean.UserBean;

public class UserInfoRefreshEvent {

    private UserBean userBean;

    public UserInfoRefreshEvent(UserBean userBean) {
        this.userBean = userBean;
    }

    public UserBean getUserBean() {
        return userBean;
    }
}
