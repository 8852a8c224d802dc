package ui.listeners;

import app.holder.GsonUtils;
import app.model.PayOrder;
import app.payments.PayOrdersFragment$Adapter;

import android.view.View;

public final class DocumentSelectListener implements View.OnClickListener {
  public final PayOrdersFragment$Adapter outer;
  public final PayOrder entry;

  public DocumentSelectListener(final PayOrdersFragment$Adapter outer, final PayOrder num) {
    this.outer = outer;
    this.entry = num;
  }

  @Override 
  public final void onClick(final View view) {

    final PayOrder entry = this.entry;
    // Navigation goes through the fragment that owns the adapter and opens the order bound to this
    // row.
    GsonUtils.navigator(this.outer.this$0).openPayOrder(entry);
  }
}
