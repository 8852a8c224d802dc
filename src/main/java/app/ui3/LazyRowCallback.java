/*
 * Fills a LazyRow scope. invoke receives the scope object, passes it to m0.B_2.c only when the
 * item list is empty, and always passes it to m0.B_2.a together with the list size. Each call's
 * content is a ComposableLambdaImpl wrapping an UploadingImageItemContent or an
 * ImageListItemContent built from the stored fields, so the same spacing, padding, label and
 * lambdas reach both. It returns kotlin.Unit.
 */
package app.ui3;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class LazyRowCallback implements kotlin.jvm.functions.Function1 {

    public final List items;
    public final float spacing;
    public final kotlin.jvm.functions.Function0 emptyContent;
    public final int contentPadding;
    public final String emptyLabel;
    public final int key;
    public final boolean reverse;
    public final kotlin.jvm.functions.Function1 itemContent;
    public final kotlin.jvm.functions.Function1 headerContent;
    public final kotlin.jvm.functions.Function1 footerContent;

    public LazyRowCallback ( final List items     ,
                             final float                spacing   ,
                             final kotlin.jvm.functions.Function0 emptyContent,
                             final int                  contentPadding ,
                             final String               emptyLabel ,
                             final int                  key       ,
                             final boolean              reverse   ,
                             final kotlin.jvm.functions.Function1 itemContent,
                             final kotlin.jvm.functions.Function1 headerContent,
                             final kotlin.jvm.functions.Function1 footerContent) {
        this.items         = items;
        this.spacing       = spacing;
        this.emptyContent  = emptyContent;
        this.contentPadding= contentPadding;
        this.emptyLabel    = emptyLabel;
        this.key           = key;
        this.reverse       = reverse;
        this.itemContent   = itemContent;
        this.headerContent = headerContent;
        this.footerContent = footerContent;
    }

    @Override
    public Object invoke ( final Object obj ) {

        final m0.B_2 scope = ( m0.B_2 ) obj;

        // The scope arrives as Object; a null fails here with an exception that names the LazyRow
        // receiver.
        Intrinsics.checkNotNullParameter ( scope , "$this$LazyRow" );

        // An extra leading item is shown while the list is empty.
        if ( this.items.isEmpty() ) {
            // UploadingImageItemContent gets spacing, the empty-state callback, padding and label;
            // the int and boolean given to ComposableLambdaImpl are its key and tracked flag.
            final UploadingImageItemContent content = new UploadingImageItemContent ( spacing ,
                                                                       emptyContent , contentPadding , emptyLabel );
            m0.B_2.c ( scope , null ,
                        new androidx.compose.runtime.internal.ComposableLambdaImpl ( -1150036910 , true , content ) , 3 );
        }

        final ImageListItemContent listContent = new ImageListItemContent ( items , key , spacing , reverse,
                                                                    itemContent , headerContent , footerContent );

        // The count is items.size() from the same list that ImageListItemContent holds, so the
        // count and the content always agree, and an empty list passes 0.
        m0.B_2.a ( scope , this.items.size() , null , null ,
                   new androidx.compose.runtime.internal.ComposableLambdaImpl ( -239213632 , true , listContent ) , 6 );

        return kotlin.Unit.INSTANCE;

    }

}
