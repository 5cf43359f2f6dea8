/*
 * Pairs a showDialog flag with a MarketingBean.Bean through getters and setters. The flag starts
 * false and the bean null until they are set.
 */
package cn.valmevik.sayingwrod.bean.event;

import cn.valmevik.sayingwrod.http.bean.MarketingBean;

public class MarketingStaticEvent {
    private boolean showDialog;
    private MarketingBean.Bean marketingBean;

    public MarketingBean.Bean getMarketingBean() {
        return marketingBean;
    }

    public void setMarketingBean(MarketingBean.Bean marketingBean) {
        this.marketingBean = marketingBean;
    }

    public void setShowDialog(boolean showDialog) {
        this.showDialog = showDialog;
    }

    public boolean isShowDialog() {
        return showDialog;
    }
}
