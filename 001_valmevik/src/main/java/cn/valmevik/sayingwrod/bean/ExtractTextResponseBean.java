/*
 * Wraps the list of ExtractTextBlockBean blocks from a text-extraction response.
 */
package cn.valmevik.sayingwrod.bean;

import java.io.Serializable;
import java.util.List;

public class ExtractTextResponseBean implements Serializable {


    /**
     * The field is package-private, null until set, and returned by reference.
     */
    List<ExtractTextBlockBean> block;

    public List<ExtractTextBlockBean> getBlock() {
        return block;
    }

    public void setBlock(List<ExtractTextBlockBean> block) {
        this.block = block;
    }
}
