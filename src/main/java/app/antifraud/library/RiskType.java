/*
 * Verdicts delivered through onResult; OTHER also signals calling checkAntiFraudResult before
 * init.
 */
package app.antifraud.library;

import androidx.annotation.Keep;

@Keep
public enum RiskType {
    /**
     * 通过
     */
    PASS,
    /**
     * 手动审核
     */
    REVIEW,
    /**
     * 拒绝
     */
    REJECT,
    /**
     * 二次验证
     */
    VERIFY,
    /**
     * 其他
     */
    OTHER

}
