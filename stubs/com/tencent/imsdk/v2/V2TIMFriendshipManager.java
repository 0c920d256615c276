// Stand-in for Tencent IM SDK (com.tencent.imsdk.v2): the logged-in user's blacklist; blacklisted users' messages are not delivered.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMFriendshipManager {
    V2TIMFriendshipManager() {
    }

    public void addToBlackList(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        change(userIDList, true, callback);
    }

    public void deleteFromBlackList(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        change(userIDList, false, callback);
    }

    private void change(List<String> ids, boolean add, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        String owner = V2TIMManager.loginUser();
        if (owner == null) {
            if (callback != null) V2TIMManager.post(() -> callback.onError(V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in"));
            return;
        }
        List<V2TIMFriendOperationResult> results = new ArrayList<>();
        for (String id : ids) {
            if (id == null) continue;
            if (add) V2TIMManager.blacklist(owner).add(id);
            else V2TIMManager.blacklist(owner).remove(id);
            results.add(new V2TIMFriendOperationResult(id));
        }
        if (callback != null) V2TIMManager.post(() -> callback.onSuccess(results));
    }
}
