/*
 * Makes Observable's protected setChanged callable from any class; clearChanged is overridden with
 * an empty body.
 */
package app.core;

import java.util.Observable;

public final class ChangeNotifier extends Observable {
    public final void setChanged() {
        super.setChanged();
    }

    public final void clearChanged() {
    }
}
