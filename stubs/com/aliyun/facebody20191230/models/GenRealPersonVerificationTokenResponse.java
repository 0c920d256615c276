// Stand-in for Aliyun facebody20191230 (com.aliyun.facebody20191230.models): the answer, read as body.data.verificationToken.
package com.aliyun.facebody20191230.models;

public class GenRealPersonVerificationTokenResponse {
    public GenRealPersonVerificationTokenResponseBody body;
}
