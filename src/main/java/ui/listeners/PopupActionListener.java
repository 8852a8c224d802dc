/*
 * Applies an OrderFilter chosen from a popup menu. On click it dismisses the popup and then hands
 * the filter to the popup's listener.
 */
package ui.listeners;

import app.common.OrderFilter;

import android.view.View;

import ru.zennetix.common.PopupMenuAction;

public final class PopupActionListener implements View.OnClickListener {
  public final PopupMenuAction popupView;
  public final OrderFilter value;

  public PopupActionListener(final OrderFilter value, final PopupMenuAction type) {
    this.value = value;
    this.popupView = type;
  }

  @Override 
  public final void onClick(final View view) {

    final OrderFilter value = this.value;
    // A null filter makes the click do nothing and leaves the popup open.
    if (value != null) {
      final PopupMenuAction type = this.popupView;
      type.popup.dismiss();
      type.listener.invoke(value);
    }
  }
}
