/*
 * Implemented by callers of an asynchronous add; one method, so a lambda fits.
 */
package com.lansosdk.box;

/** The outcome of an asynchronous add: the layer, or null and false. */
public interface OnAddPathListener {
    void onSuccess(LSOCamLayer layer, boolean success);
}
