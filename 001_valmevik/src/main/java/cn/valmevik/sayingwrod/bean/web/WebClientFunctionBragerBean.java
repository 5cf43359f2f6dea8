/*
 * Carries jump data from a web page to the main function dispatcher: the function type and the
 * login and VIP flags come straight from the public fields, while jumpDirect always gives false,
 * getFunctionId 0 and getFunctionUrl null, whatever the page sent.
 */
package cn.valmevik.sayingwrod.bean.web;

import cn.valmevik.sayingwrod.ui.model.MainFunctionJumpDispatcher;

public class WebClientFunctionBragerBean implements MainFunctionJumpDispatcher.MainFunctionDispachModelBehavior {

    /**
     * 要跳转内部页面的功能类型见FunctionEnum
     */
    public int functionType;
    /**
     * 非native跳转的这个地址目前仅使用在找后期功能
     */
    public String exportShareH5;
    /**
     * 是否需要进行登录检查
     */
    public boolean needCheckLogin;
    /**
     * 跳走的页面是否需要进行vip检查
     */
    public boolean needCheckVip;

    public boolean jumpDirect() {
        return false;
    }

    public boolean jumpNeedVip() {
        return needCheckVip;
    }

    public boolean jumpNeedLogin() {
        return needCheckLogin;
    }

    @Override
    public int getFunctionType() {
        return functionType;
    }

    @Override
    public int getFunctionId() {
        return 0;
    }

    @Override
    public String getFunctionUrl() {
        return null;
    }

}
