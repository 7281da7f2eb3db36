package com.shop.app.invoice.bean;

import java.io.Serializable;

/**
 * Invoice fields sent as plain strings; amounts stay text and are not parsed here. license_address
 * has no label comment like the others.
 */
public class InvoiceBean implements Serializable {
    public String order_no;//订单号
    public String order_amount;//开票金额
    public int type;//发票类型
    public String header;//发票抬头
    public String tax_no;//发票税号
    public String company_phone;//公司电话
    public String license_address;
    public String bank_name;//开户银行
    public String bank_account;//银行开户账号
}
