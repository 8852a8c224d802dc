/*
 * Wraps another SegmentTimeline and shifts its times by offsetUs: incoming times have the offset
 * subtracted before lookup, and returned times have it added. For example, with offsetUs 1000, an
 * inner timeForIndex of 5000 becomes 6000. inner must be set before any call, and l() clears it.
 */
package app.dash;

import java.util.List;

// Delegates to an inner timeline shifted by offsetUs.
public abstract class BaseTimeline extends U2.f_2 implements SegmentTimeline {
    public SegmentTimeline inner;
    public long offsetUs;

    @Override
    public final int indexForTime(long timeUs) {
        SegmentTimeline inner = this.inner;
        // getClass() makes a null inner fail here with NullPointerException before the call.
        inner.getClass();
        return inner.indexForTime(timeUs - this.offsetUs);
    }

    @Override
    public final long timeForIndex(int index) {
        SegmentTimeline inner = this.inner;
        inner.getClass();
        return inner.timeForIndex(index) + this.offsetUs;
    }

    @Override
    public final List<Q2.a_2> segmentsAt(long timeUs) {
        SegmentTimeline inner = this.inner;
        inner.getClass();
        return inner.segmentsAt(timeUs - this.offsetUs);
    }

    @Override
    public final int segmentCount() {
        SegmentTimeline inner = this.inner;
        inner.getClass();
        return inner.segmentCount();
    }

    @Override
    public final void l() {
        super.l();
        this.inner = null;
    }
}
