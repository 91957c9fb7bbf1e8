/*
 * Fixed request address parts: baseUrl ends with a slash and no path starts with one, so baseUrl +
 * login gives a full address with a single slash between.
 */
package ai.sao.miao.free.entity;

public class ApiConfig {
    public final static String baseUrl = "https://203.0.113.10/m/";
    public final static String login = "api/dologin";
    public final static String register = "api/doRegister";
    public final static String modifyPw = "api/updatePsw";
    public final static String modifyVip = "api/updateVip";
    public final static String queryConfigByKey = "api/queryConfigByKey";
    public final static String queryVipPriceByKey = "api/queryVipPriceByKey";

}
