/*
 * Wraps one list of QaSearchBean items; the list starts as null until one is set.
 */
package cn.valmevik.sayingwrod.http.bean;

import java.util.List;

public class QaSearchListBean {
    private List<QaSearchBean> list;

    public List<QaSearchBean> getList() {
        return list;
    }

    public void setList(List<QaSearchBean> list) {
        this.list = list;
    }
}
