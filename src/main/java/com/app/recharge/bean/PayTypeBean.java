/*
 * Holds one payment type's image resource id, which the payment-type list adapter reads.
 */
package com.app.recharge.bean;

public class PayTypeBean {
    public int imgId;
}
