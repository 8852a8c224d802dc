/*
 * View model holding a link state that starts at LinkState.INITIAL. mutableState and state are the
 * same object under two names, so a write through one is seen through the other.
 */
package app.core;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

public final class SsoLinkViewModel extends ViewModel {
    public final EventChannelHolder linkHandler;
    public final Xa.d0_2 mutableState;
    public final Xa.d0_2 state;

    public SsoLinkViewModel(EventChannelHolder eventChannelHolder) {
        this.linkHandler = eventChannelHolder;
        Xa.d0_2 mutableStateFlow = Xa.e0_2.a(LinkState.INITIAL);
        this.mutableState = mutableStateFlow;
        this.state = mutableStateFlow;
        // LinkStateObserver is given the viewModelScope, which is cancelled when the view model is
        // cleared.
        Ua.f_2.e(ViewModelKt.getViewModelScope(this), null, new LinkStateObserver(this, null), 3);
    }
}
