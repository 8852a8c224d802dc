/*
 * Binds a HintHelperItem to a hint row. bind resolves the item's text with the root view's context
 * and shows it in hintText. It then gives closeButton a HintCloseClickListener built from a new
 * A9.H_2, this holder and the item.
 */
package spay.sdk.internal;

import android.content.Context;
import android.widget.TextView;

public final class HintViewHolder extends BindingViewHolder {
    public final HintItemBinding itemBinding;
    public final A9.q_2 hintCloseActionListener;

    public HintViewHolder(HintItemBinding itemBinding, z9.l_2<? super HintHelperItem, m9.E_2> hintCloseActionListener) {
        super(itemBinding);
        A9.o_2.g(hintCloseActionListener, "hintCloseActionListener");
        this.itemBinding = itemBinding;
        this.hintCloseActionListener = (A9.q_2) hintCloseActionListener;
    }

    @Override
    public final void bind(Object item) {
        final HintHelperItem hintHelperItem = (HintHelperItem) item;
        HintItemBinding binding = this.itemBinding;
        TextView hintText = binding.hintText;
        Context context = itemViewBinding.getRoot().getContext();
        A9.o_2.f(context, "itemViewBinding.root.context");
        hintText.setText(TextResolverKt.resolve(hintHelperItem.text, context));
        // A new listener replaces the old one on every bind, so a reused holder reports the item
        // it currently shows.
        binding.closeButton.setOnClickListener(new HintCloseClickListener(new A9.H_2(), this, hintHelperItem));
    }
}
