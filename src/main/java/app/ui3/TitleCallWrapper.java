package app.ui3;

/**
 * Holds the arguments of one MessagePlaceholderKt.MessagePlaceholder call so it can be run again
 * with a later Composer.
 */
public final class TitleCallWrapper implements kotlin.jvm.functions.Function2 {

    public final String title;
    public final androidx.compose.ui.Modifier titleModifier;
    public final String subtitle;
    public final int changedBits;

    public TitleCallWrapper ( final androidx.compose.ui.Modifier titleModifier ,
                              final String                    title         ,
                              final String                    subtitle      ,
                              final int                       changedBits   ) {
        this.title         = title;
        this.titleModifier = titleModifier;
        this.subtitle      = subtitle;
        this.changedBits   = changedBits;
    }

    @Override
    public Object invoke ( final Object obj0 , final Object obj1 ) {
        // MessagePlaceholder takes the title, modifier and subtitle, then the Composer and the
        // flags. This order differs from the constructor's. Bit 0 is forced on in the flags.
        MessagePlaceholderKt.MessagePlaceholder ( title , titleModifier , subtitle ,
                                                  ( androidx.compose.runtime.Composer ) obj0 ,
                                                  androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags ( changedBits | 1 ) );
        return kotlin.Unit.INSTANCE;
    }

}
