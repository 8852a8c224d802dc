/*
 * Binds DualTextItem rows. isItemOfType accepts only that type. bindItem resolves both texts
 * against the container's context and shows them in the two text views. resolveViewType uses the
 * item's hashCode as its view type.
 */
package spay.sdk.internal;

import android.content.Context;

public final class DualTextItemDelegate extends BindingItemDelegate {
    @Override
    public final boolean isItemOfType(Object item) {
        A9.o_2.g(item, "item");
        return item instanceof DualTextItem;
    }

    @Override
    public final void bindItem(l4.a_2 binding, Object item) {
        DualTextItemBinding dualTextBinding = (DualTextItemBinding) binding;
        DualTextItem dualTextItem = (DualTextItem) item;
        A9.o_2.g(dualTextBinding, "<this>");
        // Texts are resolved with the container's context, so they follow that view's resources.
        Context context = dualTextBinding.container.getContext();
        UiText.PatternText firstText = dualTextItem.firstText;
        A9.o_2.f(context, "context");
        dualTextBinding.firstText.setText(TextResolverKt.resolve(firstText, context));
        dualTextBinding.secondText.setText(TextResolverKt.resolve(dualTextItem.secondText, context));
    }

    @Override
    public final Integer resolveViewType(Object item) {
        DualTextItem dualTextItem = (DualTextItem) item;
        A9.o_2.g(dualTextItem, "<this>");
        // Items with equal hashCode share a view type, so identical items reuse one layout type.
        return dualTextItem.hashCode();
    }

    public DualTextItemDelegate(z9.q_2 bindingFactory) {
        super(bindingFactory);
    }
}
