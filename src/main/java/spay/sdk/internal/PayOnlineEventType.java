/*
 * Names three pay-online events, covering the request, its success and its failure. Each one
 * exposes its fixed string code through getCode for EventName users.
 */
package spay.sdk.internal;

public enum PayOnlineEventType implements EventName {
    RQ_PAY_ONLINE("RQPayOnline"),
    RQ_GOOD_PAY_ONLINE("RQGoodPayOnline"),
    RQ_FAIL_PAY_ONLINE("RQFailPayOnline");

    public final String code;

    private PayOnlineEventType(String arg0) {
        this.code = arg0;
    }

    @Override
    public final String getCode() {
        return this.code;
    }
}
