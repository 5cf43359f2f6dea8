/*
 * Forwards every proxied call to target and unwraps failures so callers see the target's own
 * exception.
 */
package com.netease.antihijack.safe;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.UndeclaredThrowableException;

public class ProxyHandler implements InvocationHandler {
    public Object target;

    public ProxyHandler(Object target) {
        this.target = target;
    }

    @Override
    public Object invoke(Object proxy, Method methodObj, Object[] args) {
        try {
            return methodObj.invoke(target, args);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            // Unchecked causes are rethrown as they are; a checked one is wrapped, since invoke
            // declares no checked exceptions.
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            if (cause instanceof Error) throw (Error) cause;
            throw new UndeclaredThrowableException(cause);
        }
    }
}
