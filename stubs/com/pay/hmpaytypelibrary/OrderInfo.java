// Stand-in for hmpay (com.pay.hmpaytypelibrary.OrderInfo): the WeChat mini-program order the cashier hands back when
// WeChat is chosen; the stand-in cashier never pays, so it never creates one.
package com.pay.hmpaytypelibrary;

import java.io.Serializable;

public class OrderInfo implements Serializable {
    private String tokenId, wxAppId, ghOriId, pathUrl, miniProgramType;

    public String getTokenId() { return tokenId; }

    public String getWxAppId() { return wxAppId; }

    public String getGhOriId() { return ghOriId; }

    public String getPathUrl() { return pathUrl; }

    public String getMiniProgramType() { return miniProgramType; }
}
