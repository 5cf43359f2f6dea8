/*
 * Pairs a numeric class type and a string type with an event code; by convention the code is
 * EVENT_CLEAR or EVENT_SELECT, but the constructor accepts any int.
 */
package cn.valmevik.sayingwrod.bean.event;

public class RecordConfigEvent {

    public static final int EVENT_CLEAR = 1;
    public static final int EVENT_SELECT = 2;

    public int classType;
    public String type;
    public int event;// 事件类型

    public RecordConfigEvent(int classType, String type, int event) {
        this.classType = classType;
        this.type = type;
        this.event = event;
    }
}
