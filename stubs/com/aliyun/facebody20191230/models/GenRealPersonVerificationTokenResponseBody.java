// Stand-in for Aliyun facebody20191230 (com.aliyun.facebody20191230.models): the answer's body.
package com.aliyun.facebody20191230.models;

public class GenRealPersonVerificationTokenResponseBody {
    public String requestId;
    public GenRealPersonVerificationTokenResponseBodyData data;

    public static class GenRealPersonVerificationTokenResponseBodyData {
        public String verificationToken;
    }
}
