package common.app.base.model.http;

/**
 * 回复中的 data 部分（收款码接口返回 qrcode）。
 */
public class ResponseData {
    public String qrcode;

    public String getQrcode() {
        return qrcode;
    }
}
