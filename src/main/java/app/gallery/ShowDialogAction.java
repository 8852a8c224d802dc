/*
 * Forwards a stored position and request, plus a dialog callback built from the stored Context and
 * a show flag of true, to an animated-content function when invoked.
 */
package app.gallery;

import android.content.Context;

import functions.AnimatedContentFunction;
import functions.Function0;

import helpers.DialogHelper;

import lang.Unit;

import requests.ItemRequest;

public final class ShowDialogAction implements Function0 {
    public final AnimatedContentFunction code;
    public final int config;
    public final ItemRequest transform;
    public final Context context;

    public ShowDialogAction(AnimatedContentFunction code, int config, ItemRequest transform, Context context) {
        this.code = code;
        this.config = config;
        this.transform = transform;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        Integer position = this.config;
        // A new callback is created on each invocation, bound to the context captured at
        // construction.
        DialogHelper.Callback callback = new DialogHelper.Callback(this.context);
        Boolean show = Boolean.TRUE;
        this.code.invoke(position, this.transform, callback, show);
        return Unit.INSTANCE;
    }
}
