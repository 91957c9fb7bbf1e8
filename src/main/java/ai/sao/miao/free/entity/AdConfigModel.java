/*
 * Holds a status reply with an int code, a text message, a string-to-string map payload and an int
 * closeAd value, each read and written through plain accessors with no checks.
 */
package ai.sao.miao.free.entity;

import java.util.Map;

public class AdConfigModel {
    /**
     * Named values to compare against getCode(); nothing in this class assigns them to code.
     */
    public static final int USEREXISTCODE = 1;
    public static final int SUCCESSCODE = 200;
    public static final int ERRORCODE = 0;

    private int code;
    private Map<String,String> obj;
    private String msg;
    private int closeAd;

    public int getCloseAd() {
        return closeAd;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Map<String, String> getObj() {
        return obj;
    }

    public void setCloseAd(int closeAd) {
        this.closeAd = closeAd;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setObj(Map<String, String> obj) {
        this.obj = obj;
    }
}
