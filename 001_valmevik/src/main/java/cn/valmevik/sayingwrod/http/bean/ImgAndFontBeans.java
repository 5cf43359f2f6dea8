package cn.valmevik.sayingwrod.http.bean;

public class ImgAndFontBeans {
}
