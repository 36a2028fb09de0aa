/*
 * Unchecked exception TaskRunner passes to onError for a non-200 ret.
 */
package give.give.give.give;

public class AntiFraudException extends RuntimeException {

    public AntiFraudException(String msg) {
        super(msg);
    }
}
