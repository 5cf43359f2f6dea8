/*
 * Holds no state or logic of its own; only the nested interface is declared here.
 */
package cn.valmevik.sayingwrod.ui.model;

/**
 * Dispatches a home-screen function by its type, id and url.
 */
public class MainFunctionJumpDispatcher {

    public interface MainFunctionDispachModelBehavior {
        int getFunctionType();

        int getFunctionId();

        String getFunctionUrl();
    }
}
