package poi;

/**
 * Lets PullToRefreshLayout ask its content view whether it can be pulled down (it is at its top)
 * or up (it is at its bottom).
 */
public interface Pullable {
    public boolean canPullUp();
    public boolean canPullDown();
}
