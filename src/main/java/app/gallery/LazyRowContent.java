/*
 * Fills a lazy row with one item per entry of the sheet dialog fragment. It captures the fragment,
 * pager, page state, context and callbacks at construction and hands them to GalleryItemContent,
 * which renders each item. The item count is read when invoke runs, so it reflects the entries at
 * that moment.
 */
package app.gallery;

import android.content.Context;

import app.notification.Intrinsics;

import composables.ComposableLambda;

import config.EmployeeListConfig;

import functions.AnimatedContentFunction;
import functions.Function1;

import lang.Unit;

import lazylist.LazyListScope;

import pager.PagerState;

import parsing.MutableState2;

import requests.ItemRequest;

public final class LazyRowContent implements Function1 {
    public final SheetDialogFragment action;
    public final EmployeeListConfig screen;
    public final PagerState layout;
    public final MutableState2 pageState;
    public final Context context;
    public final Function1 duration;
    public final Function1 onChange;
    public final AnimatedContentFunction onOpen;
    public final ItemRequest scope;

    public LazyRowContent(SheetDialogFragment action, EmployeeListConfig screen, PagerState layout, MutableState2 pageState, Context context, Function1 duration, Function1 onChange, AnimatedContentFunction onOpen, ItemRequest scope) {
        this.action = action;
        this.screen = screen;
        this.layout = layout;
        this.pageState = pageState;
        this.context = context;
        this.duration = duration;
        this.onChange = onChange;
        this.onOpen = onOpen;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyListScope listScope = (LazyListScope) obj;
        Intrinsics.checkNotNullParameter(listScope, "$this$LazyRow");
        SheetDialogFragment action = this.action;
        // The number of entries at call time fixes how many items the row gets; an empty entries
        // list gives an empty row.
        int size = action.entries.size();
        EmployeeListConfig screen = this.screen;
        AnimatedContentFunction onOpen = this.onOpen;
        ItemRequest scope = this.scope;
        PagerState layout = this.layout;
        MutableState2 pageState = this.pageState;
        Context context = this.context;
        Function1 duration = this.duration;
        Function1 onChange = this.onChange;
        // The same captured values are shared by every item; the item index comes from the lazy
        // list itself.
        GalleryItemContent itemContent = new GalleryItemContent(action, screen, layout, pageState, context, duration, onChange, onOpen, scope);
        // No key or content type is given, so items are identified by their position.
        LazyListScope.items(listScope, size, null, null, new ComposableLambda(-567846049, true, itemContent), 6);
        return Unit.INSTANCE;
    }
}
