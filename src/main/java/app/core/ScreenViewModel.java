/*
 * Android ViewModel holding one AppTokenController, assigned once at construction and never
 * replaced.
 */
package app.core;

import androidx.lifecycle.ViewModel;

public final class ScreenViewModel extends ViewModel {
    public final AppTokenController state;

    public ScreenViewModel(AppTokenController appTokenController) {
        this.state = appTokenController;
    }
}
