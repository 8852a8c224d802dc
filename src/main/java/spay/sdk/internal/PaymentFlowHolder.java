package spay.sdk.internal;

import kotlin.jvm.internal.Intrinsics;
import app.source.SessionSource;
import camera.capture.InstanceFactory;

/**
 * Keeps the SSL configuration, session source factory and payment token provider fixed from
 * construction, plus four fields that are assigned later.
 */
public final class PaymentFlowHolder {
    public InstanceFactory flowInfo;
    public PaymentFlowSPayApi paymentFlowSPayApi;
    public TokenApi tokenApi;
    public SessionSource sessionProvider;
    public final PaymentTokenProvider paymentConfig;
    public final SslConfig apiConfig;
    public final SessionSource.Factory factory;

    public PaymentFlowHolder(SslConfig apiConfig, SessionSource.Factory sessionProviderFactory, PaymentTokenProvider paymentConfigProvider) {
        this.apiConfig = apiConfig;
        this.factory = sessionProviderFactory;
        this.paymentConfig = paymentConfigProvider;
    }

    /**
     * Call only after paymentFlowSPayApi has been assigned; otherwise Kotlin's
     * uninitialized-property exception is thrown.
     */
    public final PaymentFlowSPayApi getPaymentFlowSPayApi() {
        PaymentFlowSPayApi paymentFlowSPayApi = this.paymentFlowSPayApi;
        if (paymentFlowSPayApi != null) {
            return paymentFlowSPayApi;
        }
        Intrinsics.throwUninitializedPropertyAccessException("paymentFlowSPayApi");
        // Never reached, since the call above always throws.
        throw null;
    }
}
