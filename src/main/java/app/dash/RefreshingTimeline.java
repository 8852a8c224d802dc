/*
 * Offset timeline whose m() passes itself to source.m.
 */
package app.dash;

public final class RefreshingTimeline extends BaseTimeline {
    public final d3.b_2 source;

    public RefreshingTimeline(d3.b_2 source) {
        this.source = source;
    }

    @Override
    public final void m() {
        this.source.m(this);
    }
}
