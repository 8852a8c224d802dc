/*
 * Handles a numeric delta. It computes a candidate from startState, clamps it between minState and
 * maxState, writes results through d on startState and endState, and then calls onChange with
 * endState's e() when that differs from its earlier value. It always returns kotlin.Unit.
 */
package app.ui3;

public final class RangeDragCallback implements kotlin.jvm.functions.Function1 {

    public final D0.m0_2 startState;
    public final D0.m0_2 endState;
    public final D0.m0_2 minState;
    public final D0.m0_2 trackState;
    public final D0.m0_2 maxState;
    public final kotlin.jvm.functions.Function1 onChange;

    public RangeDragCallback ( final D0.m0_2 startState ,
                               final D0.m0_2 endState   ,
                               final D0.m0_2 minState   ,
                               final D0.m0_2 trackState ,
                               final D0.m0_2 maxState   ,
                               final kotlin.jvm.functions.Function1 onChange ) {
        this.startState = startState;
        this.endState   = endState;
        this.minState   = minState;
        this.trackState = trackState;
        this.maxState   = maxState;
        this.onChange   = onChange;
    }

    @Override
    public Object invoke ( final Object obj ) {

        final float f1 = ( ( java.lang.Number ) obj ).floatValue();

        // The candidate is startState's e() plus the delta; endState's e() is read before any
        // write so it can be compared at the end.
        float f2 = this.startState.e() + f1;

        float f3 = this.endState.e();

        // Clamp the dragged offset between the minimum and maximum positions.
        if ( f2 < this.minState.e() ) {
            this.startState.d ( this.minState.e() );
            this.endState.d ( this.trackState.e() );
        } else if ( f2 > this.maxState.e() ) {
            this.startState.d ( this.maxState.e() );
            // Past the maximum, endState gets 1.0f; below the minimum it gets trackState's e(); in
            // range it gets startState's e() divided by maxState's e().
            this.endState.d ( 1.0f );
        } else {
            this.startState.d ( f2 );
            this.endState.d ( this.startState.e() / this.maxState.e() );
        }

        if ( f3 != this.endState.e() ) {
            Float f4 = this.endState.e();
            this.onChange.invoke ( f4 );
        }

        return kotlin.Unit.INSTANCE;

    }

}
