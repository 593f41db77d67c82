/*
 * Stand-in for com.segment.jsonrpc (not published on Maven Central), written from its callers
 * (MobileApi, MobileApiRestAdapter). For a method annotated @JsonRPC2, the single body argument is
 * sent as {"jsonrpc":"2.0","method":...,"params":[arg],"id":n}, and the reply's "result" is
 * returned; a reply with "error" throws an IOException carrying its message. The argument and the
 * result are converted by the next converter factory (Moshi).
 */
package com.segment.jsonrpc;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class JsonRPCConverterFactory extends Converter.Factory {

    private static final AtomicLong NEXT_ID = new AtomicLong();

    public static JsonRPCConverterFactory create() {
        return new JsonRPCConverterFactory();
    }

    private static String methodName(Annotation[] annotations) {
        for (Annotation annotation : annotations) {
            if (annotation instanceof JsonRPC2) return ((JsonRPC2) annotation).value();
        }
        return null;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations, Retrofit retrofit) {
        String method = methodName(methodAnnotations);
        if (method == null) return null;
        Converter<Object, RequestBody> params =
                retrofit.nextRequestBodyConverter(this, type, parameterAnnotations, methodAnnotations);
        return value -> {
            RequestBody param = params.convert(value);
            Buffer envelope = new Buffer();
            try (JsonWriter writer = JsonWriter.of(envelope)) {
                writer.beginObject().name("jsonrpc").value("2.0").name("method").value(method);
                writer.name("params").beginArray();
                try (BufferedSink sink = writer.valueSink()) {
                    param.writeTo(sink);
                }
                writer.endArray().name("id").value(NEXT_ID.incrementAndGet()).endObject();
            }
            return RequestBody.create(envelope.readByteString(), param.contentType());
        };
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
            Retrofit retrofit) {
        if (methodName(annotations) == null) return null;
        Converter<ResponseBody, Object> result = retrofit.nextResponseBodyConverter(this, type, annotations);
        return body -> {
            try (JsonReader reader = JsonReader.of(body.source())) {
                reader.beginObject();
                while (reader.hasNext()) {
                    String name = reader.nextName();
                    if (name.equals("result")) {
                        try (BufferedSource source = reader.nextSource()) {
                            return result.convert(ResponseBody.create(source.readByteString(), body.contentType()));
                        }
                    } else if (name.equals("error")) {
                        Object error = reader.readJsonValue();
                        throw new IOException(String.valueOf(
                                error instanceof Map ? ((Map<?, ?>) error).get("message") : error));
                    } else {
                        reader.skipValue();
                    }
                }
                return null;
            }
        };
    }
}
