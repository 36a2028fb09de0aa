package com.milavia.mango.video.haotu.p0;

import android.util.Pair;

import androidx.annotation.Nullable;

import com.milavia.mango.video.BackendRule;
import com.milavia.mango.video.entity.Video;
import com.milavia.mango.video.net.MException;
import com.milavia.mango.video.net.ResultCallback;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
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
    public void signedCallsGetDecryptedPagesAndPlayLinks() throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("channel_id", "15020");
        params.put("load_type", 2);
        Pair<Map<String, String>, RequestBody> first = SignedApi.buildRequest(params);
        SignedApi.enqueue(SignedApi.getService().postVideoList(first.first, first.second), collect());
        await(() -> results.size() == 1);
        List<Video> page = (List<Video>) results.get(0);
        assertEquals(4, page.size());
        assertEquals("h101", page.get(0).videoId);
        assertEquals("阿花", page.get(0).getAuthorName());

        params.put("load_type", 0);
        Pair<Map<String, String>, RequestBody> next = SignedApi.buildRequest(params);
        SignedApi.enqueue(SignedApi.getService().postVideoList(next.first, next.second), collect());
        await(() -> results.size() == 2);
        assertEquals("h105", ((List<Video>) results.get(1)).get(0).videoId);

        SignedApi.fetchFirstById("h102", results::add);
        await(() -> results.size() == 3);
        assertEquals(backend.getBaseUrl() + "files/h102.mp4", results.get(2));
    }

    @Test
    public void badSignatureAndUnknownVideoReachOnError() throws Exception {
        Pair<Map<String, String>, RequestBody> request = SignedApi.buildRequest(null);
        Buffer buffer = new Buffer();
        request.second.writeTo(buffer);
        JSONObject body = new JSONObject(buffer.readUtf8());
        body.put("sign", "AAAA" + body.getString("sign").substring(4));
        RequestBody tampered = RequestBody.create(body.toString(), MediaType.parse("application/json"));
        SignedApi.enqueue(SignedApi.getService().fetchChannels(request.first, tampered), collect());
        await(() -> results.size() == 1);
        assertEquals(402, ((MException) results.get(0)).getCode());

        // An unknown id is the server's error, and fetchFirstById hands back no url.
        SignedApi.fetchFirstById("nope", results::add);
        await(() -> results.size() == 2);
        assertEquals("", results.get(1));
    }
}
