// Stand-in for Tencent IM SDK (com.tencent.imsdk.v2): the outcome for one user of a blacklist change.
package com.tencent.imsdk.v2;

public class V2TIMFriendOperationResult {
    private final String userID;

    V2TIMFriendOperationResult(String userID) { this.userID = userID; }

    public String getUserID() { return userID; }

    public int getResultCode() { return 0; }
}
