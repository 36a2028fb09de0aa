/*
 * Receives the init-complete signal and each risk verdict with its message.
 */
package app.antifraud.library;

import androidx.annotation.Keep;

@Keep
public interface AntiFraudCallback {
    void SMInitFinish();

    void onResult(RiskType riskType, String msg);
}
