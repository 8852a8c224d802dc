/*
 * Analytics names for UI actions. Each constant carries the string that getAnalyticsName returns;
 * for example, TOUCH_CLOSE_SDK_BUTTON reports TouchCloseSdkButton.
 */
package spay.sdk.internal;

public enum UiEvent implements EventName {
    TOUCH_CLOSE_SDK_BUTTON("TouchCloseSdkButton"),
    LC_DENY_BLOCK_VIEW_APPEARED("LCDenyBlockViewAppeared"),
    LC_DENY_BLOCK_VIEW_DISAPPEARED("LCDenyBlockViewDisappeared");
    
    public final String analyticsName;

    private UiEvent(String str) {
        this.analyticsName = str;
    }

    @Override
    public final String getAnalyticsName() {
        return this.analyticsName;
    }
}
