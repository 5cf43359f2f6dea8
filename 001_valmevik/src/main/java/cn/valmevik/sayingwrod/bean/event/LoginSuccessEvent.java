/*
 * Fieldless type with an empty constructor; only its class carries meaning.
 */
package cn.valmevik.sayingwrod.bean.event;

/**
 * 登录成功的事件
 *
 */
public class LoginSuccessEvent {
    public LoginSuccessEvent() {
    }
}
