package com.netease.antihijack.safe;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class ProxyHandler implements InvocationHandler {
    public Object target;

    public ProxyHandler(Object target) {
        throw new RuntimeException();
    }

    @Override
    public Object invoke(Object proxy, Method methodObj, Object[] args) {
        throw new RuntimeException();
    }
}
