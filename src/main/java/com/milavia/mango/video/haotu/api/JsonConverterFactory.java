/*
 * Converts Retrofit request and response bodies with Gson and adds a decryption step for replies.
 * Requests are written as UTF-8 JSON. A reply is read as text and logged; when its retcode is
 * "200" and its data field is not empty, that field is decrypted with SignedApi.decrypt and put
 * back into the envelope before the whole JSON is parsed into the declared type, such as
 * ApiResponse. Other replies are parsed unchanged.
 */
package com.milavia.mango.video.haotu.api;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.milavia.mango.video.haotu.p0.SignedApi;
import com.milavia.mango.video.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.StringReader;
import java.io.Writer;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import okio.Buffer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class JsonConverterFactory extends Converter.Factory {

    /**
     * Create an instance using a default {@link Gson} instance for conversion. Encoding to JSON and
     * decoding from JSON (when no charset is specified by a header) will use UTF-8.
     */
    public static JsonConverterFactory create() {
        return create(new Gson());
    }

    /**
     * Create an instance using {@code gson} for conversion. Encoding to JSON and
     * decoding from JSON (when no charset is specified by a header) will use UTF-8.
     */
    public static JsonConverterFactory create(Gson gson) {
        return new JsonConverterFactory(gson);
    }

    private final Gson gson;

    private JsonConverterFactory(Gson gson) {
        if (gson == null) throw new NullPointerException("gson == null");
        this.gson = gson;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                             Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new RequestBodyConverter<>(gson, adapter);
    }

    @Override
    @Nullable
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                               Annotation[] annotations, Retrofit retrofit) {
        // A converter is returned for every type, so once registered with Retrofit this factory
        // handles each response type offered to it, and response converters from factories added
        // later are not reached.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new ResponseBodyConverter<>(gson, adapter);
    }

    public static class ResponseBodyConverter<T> implements Converter<ResponseBody, T> {

        private final Gson gson;
        private final TypeAdapter<T> adapter;

        public ResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        @Override
        public T convert(ResponseBody value) throws IOException {
            // The body can be read only once; the text is kept here for logging and for every
            // later parse.
            String content = value.string();
            LogUtils.logInfo("response ：=====>\n" + content);
            Reader reader = null;
            JsonReader jsonReader = null;
            try {
                JSONObject object = new JSONObject(content);
                // Same test as ApiResponse.isSuccess: only the exact text 200 counts.
                boolean success = TextUtils.equals(object.optString("retcode"), "200");
                if (success) {
                    String data = object.optString("data");
                    // An empty or missing data field leaves nothing to decrypt, so the reply is
                    // parsed as it came.
                    if (TextUtils.isEmpty(data)) {
                        return adapter.read(gson.newJsonReader(new StringReader(content)));
                    }
                    // 成功时 data 字段为加密内容，解密后替换回原对象再解析
                    String decrypted = SignedApi.decrypt(data);
                    LogUtils.logInfo("解密后：=====>\n" + decrypted);
                    // Decrypted text starting with [ or { is inserted as a JSON array or object,
                    // so Gson sees a nested structure rather than a string; anything else is put
                    // back as a plain string.
                    if (decrypted.startsWith("[")) {
                        object.put("data", new JSONArray(decrypted));
                    } else if (decrypted.startsWith("{")) {
                        object.put("data", new JSONObject(decrypted));
                    } else {
                        object.put("data", decrypted);
                    }
                    reader = new StringReader(object.toString());
                    return adapter.read(jsonReader = gson.newJsonReader(reader));
                } else {
                    return adapter.read(gson.newJsonReader(new StringReader(content)));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            } finally {
                // Only the decrypted path assigns these readers, so only that path closes anything
                // here.
                if (reader != null) {
                    reader.close();
                }
                if (jsonReader != null) {
                    jsonReader.close();
                }
            }
        }
    }

    public static class RequestBodyConverter<T> implements Converter<T, RequestBody> {
        private static final MediaType MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
        private static final Charset UTF_8 = Charset.forName("UTF-8");

        private final Gson gson;
        private final TypeAdapter<T> adapter;

        RequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        @Override
        public RequestBody convert(T value) throws IOException {
            Buffer buffer = new Buffer();
            Writer writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
            JsonWriter jsonWriter = gson.newJsonWriter(writer);
            adapter.write(jsonWriter, value);
            // Closing the JsonWriter flushes the OutputStreamWriter into the buffer; reading the
            // bytes before that could miss text still held in the writer.
            jsonWriter.close();
            return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
        }
    }
}
