/*
 * Serializable paging request holding a page number, a page size, an index and a type code. The
 * page size has no setter, so it is fixed once the object is constructed.
 */
package cn.valmevik.sayingwrod.bean;

import java.io.Serializable;

public class PageParam implements Serializable {

    /**
     * The only constructor always assigns pageSize, so this default of 10 never takes effect.
     */
    private int pageSize = 10;
    private int curPage;
    private int curIndex;
    private int type;

    /**
     * Arguments come in the order curPage, pageSize, which is not the order the fields are
     * declared in.
     */
    public PageParam(int curPage, int pageSize, int curIndex, int type) {
        this.curPage = curPage;
        this.pageSize = pageSize;
        this.curIndex = curIndex;
        this.type = type;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getCurPage() {
        return curPage;
    }

    public void setCurPage(int curPage) {
        this.curPage = curPage;
    }

    public int getCurIndex() {
        return curIndex;
    }

    public void setCurIndex(int curIndex) {
        this.curIndex = curIndex;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
