/*
 * Describes one tab: a title, an int logo value, the Fragment shown for it and a needLogin flag.
 * Either constructor sets the fields directly, and the accessors only read or replace them.
 */
package common.app.pojo;

import androidx.fragment.app.Fragment;

public class MainTabBean {
    public String tabTitle;
    public int tabLogo;
    public Fragment fragment;
    public boolean needLogin;

    public MainTabBean(String tabTitle, int tabLogo, Fragment fragment, boolean needLogin) {
        this.tabTitle = tabTitle;
        this.tabLogo = tabLogo;
        this.fragment = fragment;
        this.needLogin = needLogin;
    }

    /**
     * This two-argument form leaves tabLogo at 0 and needLogin at false. A tab built this way has
     * no logo value and is not flagged as needing login.
     */
    public MainTabBean(String tabTitle, Fragment fragment) {
        this.tabTitle = tabTitle;
        this.fragment = fragment;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public int getTabLogo() {
        return tabLogo;
    }

    public String getTabTitle() {
        return tabTitle;
    }

    public boolean isNeedLogin() {
        return needLogin;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public void setNeedLogin(boolean needLogin) {
        this.needLogin = needLogin;
    }

    public void setTabLogo(int tabLogo) {
        this.tabLogo = tabLogo;
    }

    public void setTabTitle(String tabTitle) {
        this.tabTitle = tabTitle;
    }
}
