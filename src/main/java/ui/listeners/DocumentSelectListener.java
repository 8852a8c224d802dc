/*
 * On click, finds the fragment that hosts the clicked view, casts that fragment's activity to
 * MainView and opens the stored PayOrder there.
 */
package ui.listeners;

import androidx.fragment.app.FragmentManager;
import app.model.PayOrder;
import app.payments.PaymentListener;
import ui.main.MainView;

import android.view.View;

public final class DocumentSelectListener implements View.OnClickListener {
  public final PaymentListener outer;
  public final PayOrder entry;

  public DocumentSelectListener(final PaymentListener outer, final PayOrder num) {
    this.outer = outer;
    this.entry = num;
  }

  @Override 
  public final void onClick(final View view) {

    // findFragment throws IllegalStateException when the view is not inside a fragment, and the
    // cast fails unless the host activity is a MainView.
    final PayOrder entry = this.entry;
    ((MainView) FragmentManager.findFragment(view).requireActivity()).openPayOrder(entry);
  }
}
