/*
 * A generic base for DiffUtil item callbacks that adds no members.
 */
package spay.sdk.internal;

import androidx.recyclerview.widget.DiffUtil;

public abstract class ListAdapterBase<Model> extends DiffUtil.ItemCallback<Model> {
}
