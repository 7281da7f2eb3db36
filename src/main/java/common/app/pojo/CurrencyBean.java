/*
 * Pairs two strings, a currency value and its symbol, set through either the two-argument
 * constructor or the setters. The no-argument constructor leaves both null.
 */
package common.app.pojo;

public class CurrencyBean {
    public String currency;//汇率
    public String currency_symbol;//货币符号

    public CurrencyBean() {
    }

    public CurrencyBean(String currency, String currency_symbol) {
        this.currency = currency;
        this.currency_symbol = currency_symbol;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCurrency_symbol() {
        return currency_symbol;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCurrency_symbol(String currency_symbol) {
        this.currency_symbol = currency_symbol;
    }
}
