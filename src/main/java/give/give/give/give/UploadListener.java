/*
 * httpGet's result callback: body text on success, exception on failure.
 */
package give.give.give.give;

public interface UploadListener {
    void onFinish(String response);

    void onError(Exception e);
}
