package cn.valmevik.sayingwrod.bean.event;

/**
 * 会员时长改变触发此事件
 */
public class VIPDurationChangeEvent {
}
