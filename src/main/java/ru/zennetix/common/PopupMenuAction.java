package ru.zennetix.common;

import android.widget.PopupWindow;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A popup menu's row action (ui.listeners.PopupActionListener): the popup to close and the listener that gets the chosen item. */
public final class PopupMenuAction {
    public final PopupWindow popup;
    public final Function1<Object, Unit> listener;

    public PopupMenuAction(PopupWindow popup, Function1<Object, Unit> listener) {
        this.popup = popup;
        this.listener = listener;
    }
}
