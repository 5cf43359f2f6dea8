/*
 * Callbacks for item actions at a position (crop, copy, volume, exchange, add, delete) and for
 * four text actions that take no position.
 */
package cn.valmevik.sayingwrod.track;

import cn.valmevik.sayingwrod.multitrack.menu.ActionItem;

public interface OnActionClickListener {
    void onClickCrop(int position, ActionItem actionItem);
    void onClickCopy(int position);
    void onClickVolume(int position);
    void onClickExchange(int position);
    void onClickAdd(int position);
    void onClickDelete(int position);

    void onClickIdentifyText();

    void onClickTextStyle();
    void onClickTextColor();
    void onClickTextAnim();
}
