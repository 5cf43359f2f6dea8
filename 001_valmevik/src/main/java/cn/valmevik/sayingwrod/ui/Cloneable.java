/*
 * Package-private contract with one check of whether the user is VIP.
 */
package cn.valmevik.sayingwrod.ui;

interface Cloneable {

    /**
     * 判断用户是否为VIP
     * @return
     */
    boolean isVip();
}
