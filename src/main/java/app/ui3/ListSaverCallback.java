/*
 * Save step for a listSaver. It null-checks the SaverScope and the ViewStateHolder, then turns the
 * holder into a one-element list that holds its page index.
 */
package app.ui3;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ListSaverCallback implements kotlin.jvm.functions.Function2 {

    @Override
    public final Object invoke ( final Object obj , final Object obj2 ) {

        final androidx.compose.runtime.saveable.SaverScope scope = ( androidx.compose.runtime.saveable.SaverScope ) obj;
        final ViewStateHolder holder = ( ViewStateHolder ) obj2;

        Intrinsics.checkNotNullParameter ( scope , "$this$listSaver" );
        Intrinsics.checkNotNullParameter ( holder , "it" );

        return CollectionsKt.listOf ( holder.getPageIndex() );

    }

}
