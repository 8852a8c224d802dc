/*
 * Builds the body of a lazy row: when invoked with the LazyRowScope, it registers one item per
 * entry of items. Each item is drawn by a ContactListItems lambda that captures the list, selected
 * index, enabled flag, click callback and padding. The key function supplies the item keys.
 */
package app.ui3;

import java.util.ArrayList;
import app.notification.Intrinsics;
import core.Unit;
import functions.Function1;
import lambda.ComposableLambda;
import lazy.LazyRowScope;

public final class LazyRowItems implements Function1 {
    public final ArrayList items;
    public final Function1 key;
    public final int selectedIndex;
    public final boolean enabled;
    public final Function1 onClick;
    public final float padding;

    public LazyRowItems(ArrayList items, Function1 key, int selectedIndex, boolean enabled, Function1 onClick, float padding) {
        this.items = items;
        this.key = key;
        this.selectedIndex = selectedIndex;
        this.enabled = enabled;
        this.onClick = onClick;
        this.padding = padding;
    }

    @Override
    public final Object invoke(Object p1) {
        LazyRowScope $this$LazyRow = (LazyRowScope) p1;
        Intrinsics.checkNotNullParameter($this$LazyRow, "$this$LazyRow");
        // The size is read when this lambda runs, so the row gets as many items as the list holds
        // at that moment.
        int size = this.items.size();
        ContactListItems itemContent = new ContactListItems(this.items, this.selectedIndex, this.enabled, this.onClick, this.padding);
        ComposableLambda content = new ComposableLambda(-2057171673, true, itemContent);
        LazyRowScope.items($this$LazyRow, size, this.key, null, content, 4);
        return Unit.INSTANCE;
    }
}
