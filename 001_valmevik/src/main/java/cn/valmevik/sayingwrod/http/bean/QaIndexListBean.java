/*
 * Wraps one list of QaIndexBean items; the list starts as null until one is set.
 */
package cn.valmevik.sayingwrod.http.bean;

import java.util.List;

public class QaIndexListBean {
    private List<QaIndexBean> list;

    public List<QaIndexBean> getList() {
        return list;
    }

    public void setList(List<QaIndexBean> list) {
        this.list = list;
    }
}
