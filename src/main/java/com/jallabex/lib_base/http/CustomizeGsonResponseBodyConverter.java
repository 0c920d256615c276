/*
 * Turns a response body into the requested type, but first checks the server's status code carried
 * inside the JSON. A body with code 301 opens the login route and is still parsed. Any code other
 * than 200, 202 or 206 closes the body and throws ApiException with the server message.
 */
package com.jallabex.lib_base.http;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class CustomizeGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    CustomizeGsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // The body can be read only once, so it is kept as a string and parsed twice: first as
        // ResponseData for the code, then into T.
        String response = value.string();

        ResponseData request = gson.fromJson(response, ResponseData.class);
        if (request.getCode() == 301) {//跳转到登录页面
            ARouter.getInstance().build("/login/mainA").navigation();
        } else if (request.getCode() != 200 && request.getCode() != 202 && request.getCode() != 206) {
            value.close();
            throw new ApiException(request.getMsg());
        }

        try {
            return adapter.fromJson(response);
        } finally {
            value.close();
        }
    }
}
