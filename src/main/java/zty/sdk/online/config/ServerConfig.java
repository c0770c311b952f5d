/*
 * Holds result codes, server base addresses, run flags and the endpoint URLs built from them.
 */
package zty.sdk.online.config;

public class ServerConfig {
    // 错误码
    public static int resultFailed = -1;
    /**
     * Together with resultFailed, these give -1, -2 and -3 for failed, error and cancelled
     * results.
     */
    public static int resultError = -2;
    public static int resultCancelled = -3;

    // 服务器地址
    public static String baseUrl = "https://203.0.113.10:8081";

    public static String iosBaseUrl = "https://ios.sdk-server.example/sdk";

    public static int runMode = 0;

    public static String buildType = "DEBUG";

    public static String testAppKey = "LINILQTEST";

    // 本地数据文件
    public static String localDataPath = "/sdcard/mzu8.data";

    /**
     * These URLs are built once, when the class initializes, from baseUrl as it is then. Assigning
     * baseUrl later does not change them.
     */
    public static final String initUrl          = baseUrl + "/sdk/sdkreq/init1.action";
    public static final String activateUrl      = baseUrl + "/sdk/sdkreq/activate.action";
    public static final String requestUrl       = baseUrl + "/sdk/sdkreq/req.action";
    public static final String payResultUrl     = baseUrl + "/sdk/sdkreq/payret.action";
    public static final String onlineTimeReportUrl = baseUrl + "/sdk/sdkreq/onlinetimereport.action";
    public static final String submitExtraDataUrl      = baseUrl + "/sdk/sdkreq/submitExtraData.action";

    /**
     * The iOS URLs are built the same way, once, from iosBaseUrl.
     */
    public static final String iosInitUrl       = iosBaseUrl + "/wexInit";
    public static final String iosActivateUrl   = iosBaseUrl + "/wexActivate";

    /**
     * Resolves to the same path as iosInitUrl.
     */
    public static final String iosInitAltUrl    = iosBaseUrl + "/wexInit";
    public static final String iosRegisterUrl    = iosBaseUrl + "/wexRegister";

    public static final String userGameFileUrl = iosBaseUrl + "/gameArchive/userGameFile.do";
}
