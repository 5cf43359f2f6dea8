/*
 * Empty marker class that is Serializable, so it can also be placed in an Intent or Bundle.
 */
package cn.valmevik.sayingwrod.bean.event;

import java.io.Serializable;

public class StartSaleEvent implements Serializable {
}
