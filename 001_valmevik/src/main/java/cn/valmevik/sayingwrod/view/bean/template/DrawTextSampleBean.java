/*
 * Holds a sample name, exposed only through its getter.
 */
package cn.valmevik.sayingwrod.view.bean.template;

public class DrawTextSampleBean {
    private String name;

    public String getName() {
        return name;
    }
}
