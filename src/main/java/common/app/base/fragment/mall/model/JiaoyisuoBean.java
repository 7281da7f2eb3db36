package common.app.base.fragment.mall.model;

/**
 * An exchange listed in the app settings (SignSettingBean.exchanges). The app keeps the list but
 * reads none of its fields.
 */
public class JiaoyisuoBean {
}
