// Stand-in for Aliyun facebody20191230 (com.aliyun.facebody20191230.Client): the verification-token service. It checks
// the request as the service would (400 for a missing field or key) and issues a fresh token; the face check that uses
// the token (ZIMFacade) never passes here.
package com.aliyun.facebody20191230;

import com.aliyun.facebody20191230.models.GenRealPersonVerificationTokenRequest;
import com.aliyun.facebody20191230.models.GenRealPersonVerificationTokenResponse;
import com.aliyun.facebody20191230.models.GenRealPersonVerificationTokenResponseBody;
import com.aliyun.tea.TeaException;
import com.aliyun.teaopenapi.models.Config;
import com.aliyun.teautil.models.RuntimeOptions;
import java.util.UUID;

public class Client {
    private final Config config;

    public Client(Config config) { this.config = config; }

    public GenRealPersonVerificationTokenResponse genRealPersonVerificationTokenWithOptions(GenRealPersonVerificationTokenRequest request, RuntimeOptions runtime) {
        if (empty(config.accessKeyId) || empty(config.accessKeySecret)) throw new TeaException(400, "MissingAccessKeyId", "AccessKeyId is mandatory for this action.");
        if (empty(request.certificateName)) throw new TeaException(400, "MissingCertificateName", "CertificateName is mandatory for this action.");
        if (empty(request.certificateNumber)) throw new TeaException(400, "MissingCertificateNumber", "CertificateNumber is mandatory for this action.");
        if (empty(request.metaInfo)) throw new TeaException(400, "MissingMetaInfo", "MetaInfo is mandatory for this action.");
        // The token is made locally from a random UUID with no network call, whereas the Aliyun
        // service issues the token remotely; the requestId here is random too.
        GenRealPersonVerificationTokenResponse response = new GenRealPersonVerificationTokenResponse();
        response.body = new GenRealPersonVerificationTokenResponseBody();
        response.body.requestId = UUID.randomUUID().toString();
        response.body.data = new GenRealPersonVerificationTokenResponseBody.GenRealPersonVerificationTokenResponseBodyData();
        response.body.data.verificationToken = UUID.randomUUID().toString().replace("-", "");
        return response;
    }

    private static boolean empty(String s) { return s == null || s.isEmpty(); }
}
