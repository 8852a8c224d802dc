/*
 * Recomputes three D0.m0_2 holders from a packed size. The width minus trackWidth goes to
 * startState, then startState's e() times thumbState's e() goes to endState, and times
 * limitState's e() goes to valueState. Order matters, because both products read startState only
 * after d has been called on it.
 */
package app.ui3;

public final class SliderRangeCallback implements kotlin.jvm.functions.Function1 {

    public final D0.m0_2 startState;
    public final float trackWidth;
    public final D0.m0_2 endState;
    public final D0.m0_2 thumbState;
    public final D0.m0_2 valueState;
    public final D0.m0_2 limitState;

    public SliderRangeCallback ( final D0.m0_2 startState ,
                                 final float                trackWidth  ,
                                 final D0.m0_2 endState   ,
                                 final D0.m0_2 thumbState ,
                                 final D0.m0_2 valueState ,
                                 final D0.m0_2 limitState ) {
        this.startState = startState;
        this.trackWidth = trackWidth;
        this.endState   = endState;
        this.thumbState = thumbState;
        this.valueState = valueState;
        this.limitState = limitState;
    }

    @Override
    public Object invoke ( final Object obj ) {

        // The upper 32 bits of the packed size hold the width.
        final float f1 = ( int ) ( ( ( J1.k ) obj ).a >> 32 ) - trackWidth;

        this.startState.d ( f1 );

        final float f2 = this.startState.e() * this.thumbState.e();

        this.endState.d ( f2 );

        final float f3 = this.startState.e() * this.limitState.e();

        this.valueState.d ( f3 );

        return kotlin.Unit.INSTANCE;

    }

}
