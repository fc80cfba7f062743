/*
 * Carries up to three untyped values, filled by position through setObj1. Each setter returns the
 * same instance for chaining, and setEventName stores nothing.
 */
package com.rendalia.tianmi.main.money.withdraw;

public class EventSetBankInfo {

    public Object obj1;
    public Object obj2;
    public Object obj3;

    public EventSetBankInfo setEventName(String eventName) {
        return this;
    }

    public EventSetBankInfo setObj1(Object... obj) {
        if (obj.length > 0) {
            obj1 = obj[0];
        }

        if (obj.length > 1) {
            obj2 = obj[1];
        }

        if (obj.length > 2) {
            obj3 = obj[2];
        }
        return this;
    }

}
