package com.shop.app.merchants.merchants.beans;

import java.util.List;

/**
 * The page of wallet records.
 */
public class LoanWalletListBean {
    public List<LoanWalletListDataBean> data;

    public List<LoanWalletListDataBean> getData() {
        return data;
    }
}
