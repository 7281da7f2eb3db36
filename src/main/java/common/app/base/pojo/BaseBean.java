package common.app.base.pojo;

import java.io.Serializable;

/**
 * 请求参数对象的基类；HttpMethods.getRequest(BaseBean) 按其字段生成表单参数。
 */
public class BaseBean implements Serializable {
}
