// Stand-in for ShareSDK's PlatformDb (cn.sharesdk.framework): the signed-in account of one platform.
package cn.sharesdk.framework;

public final class PlatformDb {
    String userId;
    String userName;
    String userIcon;
    String token;

    public String getUserId() { return userId; }

    public String getUserName() { return userName; }

    public String getUserIcon() { return userIcon; }

    public String getToken() { return token; }
}
