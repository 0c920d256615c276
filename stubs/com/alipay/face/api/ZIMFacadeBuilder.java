// Stand-in for Alipay/Aliyun face verification ZIM (com.alipay.face.api.ZIMFacadeBuilder): makes a ZIMFacade.
package com.alipay.face.api;

import android.content.Context;

public class ZIMFacadeBuilder {
    public static ZIMFacade create(Context context) { return new ZIMFacade(); }
}
