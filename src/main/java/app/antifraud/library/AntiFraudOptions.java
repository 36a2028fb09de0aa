/*
 * Holds the settings that AntiFraudSDK.init reads: organization and publicKey must be non-empty or
 * init throws, an empty appId falls back to "default", and area chooses the server region, with
 * host used only when area equals organization. channel, token and oaid are copied into SdkConfig
 * during init, while pkg is not read by init.
 */
package app.antifraud.library;

import androidx.annotation.Keep;

@Keep
public class AntiFraudOptions {

    /**
     * 中国大陆创建的组织ID
     */
    public static final String AREA_CHINA = "AREA_CHINA";
    /**
     * 中国大陆创建的组织ID
     */
    public static final String AREA_CHINA_GLOBAL = "AREA_CHINA_GLOBAL";

    /**
     * 欧洲创建的组织ID
     */
    public static final String AREA_EUR = "AREA_EUR";
    /**
     * Each GLOBAL variant keeps its base region code, but init also sets explicit profile and
     * config endpoints for it.
     */
    public static final String AREA_EUR_GLOBAL = "AREA_EUR_GLOBAL";
    /**
     * 东南亚创建的组织ID
     */
    public static final String AREA_SEA = "AREA_SEA";
    public static final String AREA_SEA_GLOBAL = "AREA_SEA_GLOBAL";

    private static final String SM_ORGANIZATION = "YOUR_ORGANIZATION";
    /**
     * Default key used when the caller leaves publicKey unchanged; init only checks that it is
     * non-empty.
     */
    private static final String SM_PUBLIC_KEY = "MIIDLzCCAhegAwIBAgIBMDANBgkqhkiG9w0BAQUFADAyMQswCQYDVQQGEwJDTjELMAkGA1UECwwCU00xFjAUBgNVBAMMDWUuaXNodW1laS5jb20wHhcNMjEwMzIyMDkwMDA4WhcNNDEwMzE3MDkwMDA4WjAyMQswCQYDVQQGEwJDTjELMAkGA1UECwwCU00xFjAUBgNVBAMMDWUuaXNodW1laS5jb20wggEiMA0GCSqGSIb3DQEBAQUAA4IBDwAwggEKAoIBAQCFYOFHhEmz/m7c7KwNNaE6lzObuenLBD1oZVcffgWs4v2jxkFaca2SgC5HL1XxgWeLdjPD5ZXlwEmt9c00+Roo/FTR4kn5AbiVjkqjFEZ8P4TFDqcodDOHj/0EyWLWRRQgLtXH4EL+dyou4086xLUGpubQUofqZcDQGTUudepsivYJqzqikYa4ylfiauQJJsMZrkSfOxojwB0z45Q7+2foY+1to4C0ZK8isankXc3/m/+ZUIP1MGSMeqk71JQE/VhVKa3xlV6xYGmYrkUPBLZ01M0UjVctIa5lL54pZg5HJXwsLsnnovjp7w3YbN2pwQftq2/l42BDP7lWNinmI+nhAgMBAAGjUDBOMB0GA1UdDgQWBBT1PtyuT1KwOC1ds6S5nVJUrittMDAfBgNVHSMEGDAWgBT1PtyuT1KwOC1ds6S5nVJUrittMDAMBgNVHRMEBTADAQH/MA0GCSqGSIb3DQEBBQUAA4IBAQBJh1fgbl4vs6K26V/GoO4O0fBj/qxqMmicgbZW1e1idZVCvTnUwPMHSl8RsMuzCvhowy22zxGMXwRqaizmfrXNF5n7lBq4AhRQIqZUyNhTIdoaM/YJYed9vutFD/jH/t97c68l1Hs/LdymeN4lx9f71qkViJ2T3UaX674AgI7JxUxXU+5kQWa6UdwD5seosWidFSagDdsOFn+nqu+IS5Kcav0WTQ+dWXWVgAl1dnc5jMbrmXCT9YSlt9YiGHMRaOBofLwRGc9YhP9p7Lw2M1qMz6J/TriONNmK4hgMkGBViZhihMkWjbnYiNFuAmJTeF21salig4SAEvBcCEyGqq1N";

    /**
     * 取值为如下
     * {@link AntiFraudOptions#AREA_CHINA}
     */
    public String area;

    /**
     * 渠道
     */
    public String channel;

    /**
     * An empty or null value here makes init throw AntiFraudException before any state changes.
     */
    public String organization = SM_ORGANIZATION;

    /**
     * 公钥
     */
    public String publicKey = SM_PUBLIC_KEY;


    /**
     * app的Id
     */
    public String appId = "default";

    /**
     * 自定义某个环境
     */
    public String host;

    public String oaid;
    public String token;
    public String pkg;

}
