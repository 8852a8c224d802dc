/*
 * Wraps two catalog actions in a single Function0, with the constructor used deciding which one
 * invoke runs. Action 0 forwards an index, a request and a dialog callback made from a Context to
 * an animated-content function. Action 1 toggles whether a catalog item is expanded and, when it
 * opens, reports its position in the flattened list.
 */
package app.gallery;

import android.content.Context;

import app.parking.edit.TwoArgLambda;

import catalog.CatalogItemDetailsModel;
import catalog.ProductData;

import functions.AnimatedContentFunction;
import functions.Function0;

import helpers.DialogHelper;

import java.util.ArrayList;

import lang.Unit;

import parsing.MutableState3;

import ranges.IntProgressionIterator;
import ranges.RangesKt;

import requests.ItemRequest;

public final class CatalogActionFunction implements Function0 {
    public final int action;
    public final Object owner;
    /**
     * Holds an ItemRequest for action 0 and a two-argument callback for action 1.
     */
    public final Object payload;
    public final int index;
    /**
     * Holds a Context for action 0 and the full list of catalog items for action 1.
     */
    public final Object content;

    public CatalogActionFunction(CatalogItemDetailsModel owner, TwoArgLambda payload, int index, ArrayList content) {
        this.action = 1;
        this.owner = owner;
        this.payload = payload;
        this.index = index;
        this.content = content;
    }

    @Override
    public final Object invoke() {
        Object payload = this.payload;
        Object content = this.content;
        int index = this.index;
        Object owner = this.owner;
        switch (this.action) {
            case 0:
                {
                    Integer position = index;
                    // The last argument true is passed as the show flag of the forwarded call.
                    DialogHelper.Callback callback = new DialogHelper.Callback((Context) content);
                    Boolean show = Boolean.TRUE;
                    ((AnimatedContentFunction) owner).invoke(position, (ItemRequest) payload, callback, show);
                    return Unit.INSTANCE;
                }
            default:
                {
                    CatalogItemDetailsModel layout = (CatalogItemDetailsModel) owner;
                    MutableState3<Boolean> expanded = layout.expanded;
                    expanded.setValue(!expanded.getValue().booleanValue());
                    // Collapsing only flips the flag; the callback runs only when the item has
                    // just been expanded.
                    if (layout.expanded.getValue().booleanValue()) {
                        CatalogItemDetailsModel.Entry.Item defaultItem = ProductData.defaultItem;
                        // Shift the position by the children of every expanded item before it
                        IntProgressionIterator iterator = RangesKt.until(0, index).iterator();
                        while (iterator.hasNext) {
                            int i = iterator.nextInt();
                            CatalogItemDetailsModel previous = (CatalogItemDetailsModel) ((ArrayList) content).get(i);
                            index += previous.expanded.getValue().booleanValue() ? previous.items.size() : 0;
                        }
                        Integer position = index;
                        // The callback receives the flattened position together with a second
                        // argument of 0.
                        Integer offset = 0;
                        ((TwoArgLambda) payload).invoke(position, offset);
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    public CatalogActionFunction(AnimatedContentFunction owner, int index, ItemRequest payload, Context content) {
        this.action = 0;
        this.owner = owner;
        this.index = index;
        this.payload = payload;
        this.content = content;
    }
}
