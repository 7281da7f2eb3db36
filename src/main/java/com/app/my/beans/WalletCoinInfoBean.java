/*
 * Holds the address, chain type, coin symbol and username of a wallet coin as plain strings, with
 * getters and setters that do no checking.
 */
package com.app.my.beans;

public class WalletCoinInfoBean {

    public String address;
    public String chain_type;
    public String coin_symbol;
    public String username;

    /**
     * Each getter returns its raw field, which is null if it was never set.
     */
    public String getAddress() {
        return address;
    }

    public String getChain_type() {
        return chain_type;
    }

    public String getCoin_symbol() {
        return coin_symbol;
    }

    public String getUsername() {
        return username;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setChain_type(String chain_type) {
        this.chain_type = chain_type;
    }

    public void setCoin_symbol(String coin_symbol) {
        this.coin_symbol = coin_symbol;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
