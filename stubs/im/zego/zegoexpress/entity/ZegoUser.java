// Stand-in for the ZEGO Express SDK's ZegoUser (im.zego.zegoexpress, not served by Maven Central).
package im.zego.zegoexpress.entity;

public class ZegoUser {
    public String userID;
    public String userName;

    public ZegoUser(String userID, String userName) {
        this.userID = userID;
        this.userName = userName;
    }
}
