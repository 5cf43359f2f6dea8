/*
 * Groups two lists of TopicBean, one for calculate types and one for time types. Both stay null
 * until set, and each list is stored and returned by reference rather than copied.
 */
package cn.valmevik.sayingwrod.bean;

import java.util.List;

public class ConstellationBean {

    private List<TopicBean> calculateTypeList;
    private List<TopicBean> timeTypeList;

    public List<TopicBean> getCalculateTypeList() {
        return calculateTypeList;
    }

    public void setCalculateTypeList(List<TopicBean> calculateTypeList) {
        this.calculateTypeList = calculateTypeList;
    }

    public List<TopicBean> getTimeTypeList() {
        return timeTypeList;
    }

    public void setTimeTypeList(List<TopicBean> timeTypeList) {
        this.timeTypeList = timeTypeList;
    }
}
