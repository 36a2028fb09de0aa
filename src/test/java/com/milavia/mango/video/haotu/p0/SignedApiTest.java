package com.milavia.mango.video.haotu.p0;

import android.util.Pair;

import androidx.annotation.Nullable;

import com.milavia.mango.video.BackendRule;
import com.milavia.mango.video.net.MException;
import com.milavia.mango.video.net.ResultCallback;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;

import static com.milavia.mango.video.BackendRule.await;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SignedApiTest {

    @Rule
    public BackendRule backend = new BackendRule();

    private final List<Object> results = new ArrayList<>();

    private <T> ResultCallback<T> collect() {
        return new ResultCallback<T>() {
            @Override
            public void onSuccess(@Nullable T data) {
                results.add(data);
            }

            @Override
            public void onError(@Nullable Throwable e, boolean networkError) {
                results.add(e);
            }
        };
    }

    @Test
    public void aBadSignatureReachesOnErrorWithTheServersCode() throws Exception {
        Pair<Map<String, String>, RequestBody> request = SignedApi.buildRequest(null);
        Buffer buffer = new Buffer();
        request.second.writeTo(buffer);
        JSONObject body = new JSONObject(buffer.readUtf8());
        body.put("sign", "AAAA" + body.getString("sign").substring(4));
        RequestBody tampered = RequestBody.create(body.toString(), MediaType.parse("application/json"));
        SignedApi.enqueue(SignedApi.getService().fetchChannels(request.first, tampered), collect());
        await(() -> results.size() == 1);
        assertEquals(402, ((MException) results.get(0)).getCode());
    }
}
