// Stand-in for Aliyun Tea OpenAPI (com.aliyun.teaopenapi.models.Config): credentials and endpoint of a client.
package com.aliyun.teaopenapi.models;

public class Config {
    public String accessKeyId, accessKeySecret, endpoint;

    public Config setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
        return this;
    }

    public Config setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
        return this;
    }
}
