/*
 * Serializable pair of public strings for a state and a number, built either empty or filled in
 * one step.
 */
package cn.valmevik.sayingwrod.bean;

import java.io.Serializable;

public class PhoneCallState implements Serializable {

    public String state;
    public String number;

    public PhoneCallState() {

    }

    public PhoneCallState(String state, String number) {
        this.state = state;
        this.number = number;
    }
}
