/*
 * Only a holder for the nested callback interface; it has no members of its own.
 */
package cn.valmevik.sayingwrod.util;

public class SaveLogic {

    /**
     * Told how an ad shown before a save went.
     */
    public interface OnSaveLogicBack {
        void adError(String msg);
    }
}
