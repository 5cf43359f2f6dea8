/*
 * Serializable holder of a like count kept as text, read and written through a plain getter and
 * setter.
 */
package cn.valmevik.sayingwrod.bean.web;

import java.io.Serializable;

public class SquareDynamicLike implements Serializable {

    String likeNum;

    public String getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(String likeNum) {
        this.likeNum = likeNum;
    }
}
