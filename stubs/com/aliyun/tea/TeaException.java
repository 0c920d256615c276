// Stand-in for Aliyun Tea (com.aliyun.tea.TeaException): an error answer from an Aliyun API, with its HTTP status.
package com.aliyun.tea;

public class TeaException extends RuntimeException {
    public Integer statusCode;
    public String code;

    public TeaException(Integer statusCode, String code, String message) {
        super(message);
        this.statusCode = statusCode;
        this.code = code;
    }
}
