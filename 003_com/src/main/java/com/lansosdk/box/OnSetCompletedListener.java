/*
 * Single-method callback; false means the background was not set.
 */
package com.lansosdk.box;

/** Called when a background has been set (true) or refused (false). */
public interface OnSetCompletedListener {
    void onSuccess(boolean success);
}
