package poi;

/**
 * Open and closed state queries for an expandable view.
 */
public interface ExpandState {
    public boolean isOpen();
    public boolean isClosed();
}
