/*
 * Pairs a path with a list of shader strings in public fields.
 */
package cn.valmevik.sayingwrod.bean;

import java.util.List;

public class FilterBean {
    public String path;
    public List<String> shaders;
}
