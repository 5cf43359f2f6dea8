package cn.valmevik.sayingwrod.view.bean.template;

public enum ScreenRatioEnum {
}
