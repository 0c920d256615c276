/*
 * Retrofit converter factory that parses every response body with CustomizeGsonResponseBodyConverter,
 * which checks the server's code first, and writes request bodies as JSON.
 */
package com.jallabex.lib_base.http;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

public class CustomizeGsonConverterFactory extends Converter.Factory {
    /**
     * One default Gson instance serves every converter this factory makes, so response parsing and
     * request writing name JSON fields the same way.
     */
    private final Gson gson = new Gson();

    public static CustomizeGsonConverterFactory create() {
        return new CustomizeGsonConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The adapter is looked up for the full generic type Retrofit passes, such as
        // ResponseData<List<String>> for uploadImages2, so nested payloads decode into their
        // declared types instead of plain maps.
        return new CustomizeGsonResponseBodyConverter<>(gson, gson.getAdapter(TypeToken.get(type)));
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        // Request objects are written with their declared type and sent as UTF-8 JSON; the
        // form-encoded and multipart calls in BaseApiService do not pass through here.
        return value -> RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), gson.toJson(value, type));
    }
}
