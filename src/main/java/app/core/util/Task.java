/*
 * Abstract base holding a keyword, page index and page size for subclasses that count results,
 * possibly throwing IOException, and support cancel.
 */
package app.core.util;

import java.io.IOException;

public abstract class Task {
    public String keyword;
    public int pageIndex;
    public int pageSize;

    public abstract int fetchCount() throws IOException;

    public abstract void cancel();
}
