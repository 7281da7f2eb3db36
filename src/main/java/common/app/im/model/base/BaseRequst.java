/*
 * Plain holder for device, TIMESTAMP and guid strings, with a getter and setter for each. Nothing
 * here fills, checks or sends the values.
 */
package common.app.im.model.base;

public class BaseRequst {
    public String device;

    public String TIMESTAMP;


    public String guid;

    public String getDevice() {
        return device;
    }

    public String getGuid() {
        return guid;
    }

    public String getTIMESTAMP() {
        return TIMESTAMP;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setTIMESTAMP(String TIMESTAMP) {
        this.TIMESTAMP = TIMESTAMP;
    }
}
