/*
 * Singleton wrapper that configures and starts SmAntiFraud, then asks TaskRunner to send the
 * device id. init validates the options, copies them into SdkConfig, maps area to a region and
 * endpoints, creates the library and sets isInit. checkAntiFraudResult only works after that, and
 * it resets TaskRunner's static counters before each send. isInit and isFinishInit differ: the
 * first is set synchronously in init, the second only when TaskRunner invokes the method reference
 * it was given.
 */
package app.antifraud.library;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.ishumei.smantifraud.SmAntiFraud;

import give.give.give.give.AntiFraudException;
import give.give.give.give.DebugLog;
import give.give.give.give.SdkConfig;
import give.give.give.give.TaskRunner;

@Keep
public class AntiFraudSDK {

    /**
     * Created eagerly, so getInstance never returns null; state lives on this one object plus
     * static fields of SdkConfig and TaskRunner.
     */
    private static AntiFraudSDK mInstance = new AntiFraudSDK();
    private boolean isInit = false;
    private boolean isFinishInit = false;
    private AntiFraudCallback mListener;


    /**
     * 设置是否是debug
     *
     * @param isDebug debug true
     */
    public static void setDebugMode(boolean isDebug) {
        // Global flag that also gates the key-prefix logging in init.
        DebugLog.enabled = isDebug;
    }

    /**
     * 发起AntiFraud请求
     *
     * @param context  上下文
     * @param listener 结果
     */
    public void checkAntiFraudResult(Context context, AntiFraudCallback listener) {
        // Before init succeeds the listener gets OTHER with "init fail" and no request is made; a
        // null listener is tolerated.
        if (!isInit) {
            if (listener != null) {
                listener.onResult(RiskType.OTHER, "init fail");
            }
            return;
        }
        // Replaces init's listener, and notifyInitFinish reads the field when it runs, so a
        // pending SMInitFinish would reach this listener instead.
        mListener = listener;
        SdkConfig.init(context);
        // Resets TaskRunner's statics so each check starts as a fresh session with zero retries.
        TaskRunner.firstSession = false;
        TaskRunner.deviceIdSent = false;
        TaskRunner.retryCount = 0;
        // Completion here only sets isFinishInit through markFinishInit; no SMInitFinish is sent.
        TaskRunner.sendDeviceId(context, mListener, this::markFinishInit);
    }

    /**
     * 初始化AntiFraud
     *
     * @param context  上下文
     * @param options  配置的Options  详见 {@link AntiFraudOptions}
     * @param listener 完成回调  表明初始化完成
     */
    public void init(Context context, AntiFraudOptions options, AntiFraudCallback listener) {
        // Repeat calls return silently, keeping the first options and listener.
        if (isInit) {
            return;
        }
        if (options == null) {
            throw new AntiFraudException("no options");
        }
        // Validation throws before any field is assigned, so a failed init can be retried.
        if (TextUtils.isEmpty(options.organization)) {
            throw new AntiFraudException("no organization");
        }
        if (TextUtils.isEmpty(options.publicKey)) {
            throw new AntiFraudException("no publicKey");
        }
        mListener = listener;
        // Writes back into the caller's options object, so after init options.appId reads
        // "default" instead of "".
        if (TextUtils.isEmpty(options.appId)) {
            options.appId = "default";
        }
        SdkConfig.channel = options.channel;
        SdkConfig.appId = options.appId;
        SdkConfig.token = options.token;
        SdkConfig.oaid = options.oaid;
        SdkConfig.init(context);
        DebugLog.log("init sm sdk");
        SmAntiFraud.SmOption smOption = new SmAntiFraud.SmOption();
        smOption.setOrganization(options.organization);
        smOption.setAppId(options.appId);
        smOption.setPublicKey(options.publicKey);
        if (DebugLog.enabled) {
            // Math.min keeps substring in range: an organization of "abc" logs "abc", while a
            // longer one logs only its first five characters.
            DebugLog.log("init:org:" + options.organization.substring(0, Math.min(5, options.organization.length()))
                    + " pubKey:" + options.publicKey.substring(0, Math.min(5, options.publicKey.length())));
        }

        // Null, empty or unrecognised area falls through to the final else and gets "bj".
        if (TextUtils.isEmpty(options.area) || TextUtils.equals(options.area, AntiFraudOptions.AREA_CHINA)) {
            smOption.setArea("bj");
        } else if (TextUtils.equals(options.area, AntiFraudOptions.AREA_CHINA_GLOBAL)) {
            smOption.setArea("bj");
            smOption.setUrl("http://fp-it-acc.fengkongcloud.com/deviceprofile/v4");
            smOption.setConfUrl("http://fp-it-acc.fengkongcloud.com/v3/cloudconf");
        } else if (TextUtils.equals(options.area, AntiFraudOptions.AREA_EUR)) {
            smOption.setArea("fjny");
        } else if (TextUtils.equals(options.area, AntiFraudOptions.AREA_EUR_GLOBAL)) {
            smOption.setArea("fjny");
            smOption.setUrl("http://fp-na-it-acc.fengkongcloud.com/deviceprofile/v4");
            smOption.setConfUrl("http://fp-na-it-acc.fengkongcloud.com/v3/cloudconf");
        } else if (TextUtils.equals(options.area, AntiFraudOptions.AREA_SEA)) {
            smOption.setArea("xjp");
        } else if (TextUtils.equals(options.area, AntiFraudOptions.AREA_SEA_GLOBAL)) {
            smOption.setArea("xjp");
            smOption.setUrl("http://fp-sa-it-acc.fengkongcloud.com/deviceprofile/v4");
            smOption.setConfUrl("http://fp-sa-it-acc.fengkongcloud.com/v3/cloudconf");
        } else if (TextUtils.equals(options.area, options.organization) && !TextUtils.isEmpty(options.host)) {
            // 自定义环境：area 与 organization 相同时使用 host
            smOption.setArea(options.area);
            // (placeholder removed)
            smOption.setUrl(options.host + "/deviceprofile/v4");
            smOption.setConfUrl(options.host + "/v3/cloudconf");
        } else {
            smOption.setArea("bj");
        }
        // isInit is set only after create returns, so an exception there leaves the SDK
        // uninitialised.
        SmAntiFraud.create(context, smOption);
        isInit = true;
        // This send ends in notifyInitFinish, the only path that calls SMInitFinish.
        TaskRunner.sendDeviceId(context, mListener, this::notifyInitFinish);
    }


    private void markFinishInit() {
        isFinishInit = true;
    }

    /**
     * 标记初始化完成并通知回调
     */
    private void notifyInitFinish() {
        isFinishInit = true;
        if (mListener != null) {
            mListener.SMInitFinish();
        }
    }

    /**
     * get singleInstance
     *
     * @return AntiFraudSDK
     */
    public static AntiFraudSDK getInstance() {
        return mInstance;
    }

    /**
     * Reports isFinishInit, not isInit, so it stays false from the moment init returns until
     * TaskRunner invokes a completion reference.
     */
    public boolean isSDKInit() {
        return isFinishInit;
    }
}
