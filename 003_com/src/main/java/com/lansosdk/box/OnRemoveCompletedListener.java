/*
 * Single-method callback; success reports whether the removal was applied.
 */
package com.lansosdk.box;

/** Called when a layer removal has been applied. */
public interface OnRemoveCompletedListener {
    void onSuccess(boolean success);
}
