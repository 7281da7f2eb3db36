/*
 * Three int constants; the two assigned in the static block are read at run time, not inlined.
 */
package app.captcha.request;

public final class LogoDrawables {
    public static final int gt3logogray;
    public static final int gt3logogreen;
    public static final int gt3logored = 2131624939;

    static {
        gt3logogray = 2131624937;
        gt3logogreen = 2131624938;
    }
}
