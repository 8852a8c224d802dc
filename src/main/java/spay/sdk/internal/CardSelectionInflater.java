/*
 * A Kotlin function-reference object of arity 3 that forwards a LayoutInflater, a parent ViewGroup
 * and a Boolean to CardSelectionBinding.inflate. Code that takes a generic three-argument inflate
 * function can use it to create card-selection item bindings through the shared INSTANCE.
 */
package spay.sdk.internal;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class CardSelectionInflater extends FunctionReferenceImpl implements Function3 {
    public static final CardSelectionInflater INSTANCE = new CardSelectionInflater(3, CardSelectionBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lspay/sdk/databinding/SpayRvItemCardSelectionBinding;", 0);

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        // Unboxing the third argument throws if it is null. Only the inflater is null-checked; the
        // parent is passed on as given.
        boolean booleanValue = ((Boolean) obj3).booleanValue();
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return CardSelectionBinding.inflate(layoutInflater, viewGroup, booleanValue);
    }

    public CardSelectionInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
