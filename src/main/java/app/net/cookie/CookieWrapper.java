/*
 * Wraps OkHttp cookies so that equality and hashing depend only on name, domain, path, secure and
 * hostOnly. A hash set or map therefore treats a cookie with a new value or expiry as the same
 * entry as the old one. wrap converts a whole collection in one pass.
 */
package app.net.cookie;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import okhttp3.Cookie;

public class CookieWrapper {

  public Cookie cookie;

  public CookieWrapper(Cookie cookie) {
    this.cookie = cookie;
  }

  /**
   * Keeps the collection's iteration order and makes one wrapper per cookie, duplicates included;
   * an empty input gives an empty list.
   */
  public static  List<CookieWrapper> wrap(Collection<Cookie> cookies) {
    List<CookieWrapper> result = new ArrayList<>(cookies.size());
    for (Cookie cookie : cookies) {
      result.add(new CookieWrapper(cookie));
    }
    return result;
  }

  public Cookie getCookie() {
    return cookie;
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof CookieWrapper)) return false;
    CookieWrapper wrapper = (CookieWrapper)obj;
    return wrapper.cookie.name().equals(cookie.name())
        && wrapper.cookie.domain().equals(cookie.domain())
        && wrapper.cookie.path().equals(cookie.path())
        && wrapper.cookie.secure() == cookie.secure()
        && wrapper.cookie.hostOnly() == cookie.hostOnly()
        ;
  }

  @Override
  public int hashCode() {
    // Uses the same five fields as equals, so equal wrappers always hash alike; each boolean adds
    // 0 for true and 1 for false.
    int hash = 17;
    hash = 31 * hash + cookie.name().hashCode();
    hash = 31 * hash + cookie.domain().hashCode();
    hash = 31 * hash + cookie.path().hashCode();
    hash = 31 * hash + (cookie.secure() ? 0 : 1);
    hash = 31 * hash + (cookie.hostOnly() ? 0 : 1);
    return hash;
  }
}
