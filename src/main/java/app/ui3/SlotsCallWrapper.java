/*
 * Stores a modifier, an item count, an item list and five Function0 callbacks, and replays them
 * through BottomNavigation.drawBottomNavigation each time invoke runs with a Composer as the first
 * argument, returning kotlin.Unit.
 */
package app.ui3;

import java.util.List;

public final class SlotsCallWrapper implements kotlin.jvm.functions.Function2 {

    /**
     * Typed as Modifier.Companion, so only that single companion instance can be stored, never a
     * chained modifier.
     */
    public final androidx.compose.ui.Modifier.Companion barModifier;
    /**
     * itemCount is passed separately from items; nothing here checks that the two agree.
     */
    public final int itemCount;
    public final List items;
    public final kotlin.jvm.functions.Function0 slotOne;
    public final kotlin.jvm.functions.Function0 slotTwo;
    public final kotlin.jvm.functions.Function0 slotThree;
    public final kotlin.jvm.functions.Function0 slotFour;
    /**
     * The five slots are all Function0 and are told apart only by their position in the call.
     */
    public final kotlin.jvm.functions.Function0 slotFive;

    public SlotsCallWrapper ( final androidx.compose.ui.Modifier.Companion barModifier ,
                              final int                      itemCount     ,
                              final List                     items         ,
                              final kotlin.jvm.functions.Function0 slotOne ,
                              final kotlin.jvm.functions.Function0 slotTwo ,
                              final kotlin.jvm.functions.Function0 slotThree ,
                              final kotlin.jvm.functions.Function0 slotFour ,
                              final kotlin.jvm.functions.Function0 slotFive ,
                              final int changed                            ) {
        this.barModifier = barModifier;
        this.itemCount   = itemCount;
        this.items       = items;
        this.slotOne     = slotOne;
        this.slotTwo     = slotTwo;
        this.slotThree   = slotThree;
        this.slotFour    = slotFour;
        this.slotFive    = slotFive;
    }

    @Override
    public Object invoke ( final Object obj0 , final Object obj1 ) {
        // Both flag words are constants: updateChangedFlags gets 1 and the default mask is 0.
        BottomNavigation.drawBottomNavigation ( barModifier , itemCount , items ,
                                                slotOne , slotTwo , slotThree , slotFour , slotFive ,
                                                ( androidx.compose.runtime.Composer ) obj0 ,
                                                androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags ( 1 ) , 0 );
        return kotlin.Unit.INSTANCE;
    }

}
