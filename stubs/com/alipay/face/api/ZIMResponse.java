// Stand-in for Alipay/Aliyun face verification ZIM (com.alipay.face.api): the outcome of verify; 1000 means verified.
package com.alipay.face.api;

public class ZIMResponse {
    public int code;
    public String reason, msg, deviceToken, videoFilePath, faceDectectAttr;
}
