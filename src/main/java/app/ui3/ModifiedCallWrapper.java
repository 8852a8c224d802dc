/*
 * Replays an AddVehicleButton.drawAddVehicleButton call from stored arguments each time invoke
 * runs, taking the Composer from the first argument and returning kotlin.Unit. The two float
 * paddings, two long colors, enabled flag and groupId are passed in declared order.
 */
package app.ui3;

public final class ModifiedCallWrapper implements kotlin.jvm.functions.Function2 {

    public final androidx.compose.ui.Modifier modifier;
    public final float paddingStart;
    public final float paddingEnd;
    /**
     * The colors are kept as raw long values and passed on without conversion.
     */
    public final long contentColor;
    public final long backgroundColor;
    public final boolean enabled;
    /**
     * Passed as the last value argument, just before the Composer.
     */
    public final int  groupId;
    public final int  changedBits;
    public final int  defaultBits;

    public ModifiedCallWrapper ( final androidx.compose.ui.Modifier modifier ,
                                 final float                paddingStart ,
                                 final float                paddingEnd   ,
                                 final long                 contentColor  ,
                                 final long                 backgroundColor,
                                 final boolean              enabled      ,
                                 final int                  groupId      ,
                                 final int                  changedBits  ,
                                 final int                  defaultBits  ) {
        this.modifier        = modifier;
        this.paddingStart    = paddingStart;
        this.paddingEnd      = paddingEnd;
        this.contentColor    = contentColor;
        this.backgroundColor = backgroundColor;
        this.enabled         = enabled;
        this.groupId         = groupId;
        this.changedBits     = changedBits;
        this.defaultBits     = defaultBits;
    }

    @Override
    public Object invoke ( final Object obj0 , final Object obj1 ) {
        // Bit 0 is ORed into changedBits before updateChangedFlags, so a stored 0 becomes 1;
        // defaultBits goes through unchanged.
        AddVehicleButton.drawAddVehicleButton ( modifier , paddingStart , paddingEnd ,
                                                contentColor , backgroundColor , enabled , groupId ,
                                                ( androidx.compose.runtime.Composer ) obj0 ,
                                                androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags ( changedBits | 1 ) ,
                                                defaultBits );
        return kotlin.Unit.INSTANCE;
    }

}
