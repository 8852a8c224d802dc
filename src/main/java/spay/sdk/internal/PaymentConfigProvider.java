/*
 * Declares how payment code reads and sets SDK configuration: an init config that can be set and
 * read back, a helper config, cached and current SDK configs, and an awaitResult call that takes a
 * continuation and returns a plain Object.
 */
package spay.sdk.internal;

import spay.sdk.SPaySdkInitConfig;
import spay.sdk.api.SPayHelperConfig;
import spay.sdk.domain.model.response.SPaySdkConfig;

public interface PaymentConfigProvider {
    public SPaySdkConfig getCachedSdkConfig();

    public void setSdkInitConfig(SPaySdkInitConfig sPaySdkInitConfig);

    public Object awaitResult(s9.c_2 continuation);

    public SPayHelperConfig getHelperConfig();

    public SPaySdkInitConfig getSdkInitConfig();

    public SPaySdkConfig getSdkConfig();
}
