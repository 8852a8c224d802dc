/*
 * Adapter delegate that claims TextPairItem entries and binds each item's two pattern texts into
 * firstText and secondText, resolved with the context of the bound view.
 */
package spay.sdk.internal;

import android.content.Context;

public final class TextPairAdapterDelegate extends ViewBindingDelegateAdapter {
    public TextPairAdapterDelegate(z9.q_2 inflater) {
        super(inflater);
    }

    @Override
    public final Integer getItemId(Object obj) {
        TextPairItem textPairItem = (TextPairItem) obj;
        A9.o_2.g(textPairItem, "<this>");
        // The id is the item's hashCode, so items with equal hashes get the same id.
        return textPairItem.hashCode();
    }

    @Override
    public final boolean isForItem(Object item) {
        A9.o_2.g(item, "item");
        return item instanceof TextPairItem;
    }

    @Override
    public final void bind(l4.a_2 viewBinding, Object obj) {
        // The binding must be an EmployeeListState and the item a TextPairItem, or the casts throw
        // ClassCastException. Both texts use the context of the binding's root view.
        EmployeeListState employeeListState = (EmployeeListState) viewBinding;
        TextPairItem textPairItem = (TextPairItem) obj;
        A9.o_2.g(employeeListState, "<this>");
        Context context = employeeListState.root.getContext();
        TextSpec.PatternText firstTextSpec = textPairItem.firstTextSpec;
        A9.o_2.f(context, "context");
        String resolve = TextResolverKt.resolve(firstTextSpec, context);
        employeeListState.firstText.setText(resolve);
        TextSpec.PatternText secondTextSpec = textPairItem.secondTextSpec;
        employeeListState.secondText.setText(TextResolverKt.resolve(secondTextSpec, context));
    }
}
