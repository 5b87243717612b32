/*
 * Holds nine device id constants, lettered A to I, each a 32-character uppercase hexadecimal
 * string; they are plain values with no logic, so another device needs another constant.
 */
package app.ads.ids;

public class TestDeviceIds {

    //测试设备ids
    public static final String testDeviceIdA = "5BB386674F178CE1A2C0FC156149F26A";
    public static final String testDeviceIdB = "A157B664B61E38F053C3C8E161604C95";
    public static final String testDeviceIdC = "74852A405F01BF66A578C4BCAC5101CC";
    public static final String testDeviceIdD = "95C3A772D35BE3462B60F49F58602DE7";
    public static final String testDeviceIdE = "C124573328FC6FC13E5FE0700FF71289";
    public static final String testDeviceIdF = "7D1C407CB1A8B8182DB33EC9D25E0E7B";
    public static final String testDeviceIdG = "B0D2ECB40D4E1283C83A413CF367D2EB";
    public static final String testDeviceIdH = "7C29D36B8CC4BC393A50E49D41818D10";
    public static final String testDeviceIdI = "2D0972931D0D6F27BEA9032B1E8AAD55";

}
