/*
 * A list diff callback for HintHelperItem. Both item identity and content equality compare only
 * the text field. So two items with the same text always count as the same, unchanged item, and a
 * change of text makes them two different items rather than one item with updated content.
 */
package spay.sdk.internal;

public final class GroupItemDiffCallback extends ListAdapterBase {
    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        HintHelperItem oldItem2 = (HintHelperItem) oldItem;
        HintHelperItem newItem2 = (HintHelperItem) newItem;
        // Both items must have non-null text, or this line throws a NullPointerException.
        return oldItem2.text.equals(newItem2.text);
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        HintHelperItem oldItem2 = (HintHelperItem) oldItem;
        HintHelperItem newItem2 = (HintHelperItem) newItem;
        return oldItem2.text.equals(newItem2.text);
    }
}
