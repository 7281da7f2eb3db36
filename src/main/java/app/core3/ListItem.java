/*
 * Abstract item that makes subclasses supply a title, a Callback listener, an index and a count;
 * describe is final.
 */
package app.core3;

public abstract class ListItem {
    public abstract String getTitle();

    public abstract Callback getListener();

    public abstract int getIndex();

    public abstract int getCount();

    public final String describe() {
        throw null;
    }
}
