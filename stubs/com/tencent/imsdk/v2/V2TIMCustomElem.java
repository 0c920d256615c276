// Stand-in for Tencent IM SDK (com.tencent.imsdk.v2): the custom (app-defined bytes) part of a message.
package com.tencent.imsdk.v2;

public class V2TIMCustomElem {
    private final byte[] data;
    private final String description;

    V2TIMCustomElem(byte[] data, String description) {
        this.data = data;
        this.description = description;
    }

    public byte[] getData() { return data; }

    public String getDescription() { return description; }
}
