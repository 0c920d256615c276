// Stand-in for Aliyun facebody20191230 (com.aliyun.facebody20191230.models): the identity a verification token is asked for.
package com.aliyun.facebody20191230.models;

public class GenRealPersonVerificationTokenRequest {
    public String certificateName, certificateNumber, metaInfo;

    public GenRealPersonVerificationTokenRequest setCertificateName(String certificateName) {
        this.certificateName = certificateName;
        return this;
    }

    public GenRealPersonVerificationTokenRequest setCertificateNumber(String certificateNumber) {
        this.certificateNumber = certificateNumber;
        return this;
    }

    public GenRealPersonVerificationTokenRequest setMetaInfo(String metaInfo) {
        this.metaInfo = metaInfo;
        return this;
    }
}
