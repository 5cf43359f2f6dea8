/*
 * Carries a single integer count of new messages, 0 until set. It is Serializable without an
 * explicit serialVersionUID.
 */
package cn.valmevik.sayingwrod.bean;

import java.io.Serializable;

public class DynamicNewMsgBean implements Serializable {

    private int newMsgNum;

    public int getNewMsgNum() {
        return newMsgNum;
    }

    public void setNewMsgNum(int newMsgNum) {
        this.newMsgNum = newMsgNum;
    }
}
