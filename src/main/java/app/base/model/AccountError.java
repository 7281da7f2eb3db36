/*
 * Holds the title, message and numeric code of a failed account check as public mutable fields,
 * with a toString that prints all three.
 */
package app.base.model;

//账号验证出错
public class AccountError {

    public String title;
    public String message;
    public int errorCode;


    public AccountError(String title, String message, int errorCode) {
        this.title = title;
        this.message = message;
        this.errorCode = errorCode;
    }

    @Override
    public String toString() {
        return "AccountError{" +
                "title='" + title + '\'' +
                ", message='" + message + '\'' +
                ", errorCode=" + errorCode +
                '}';
    }
}
