/*
 * Binds a CompactCardItem into a card list row drawn in an inactive style. The delegate accepts
 * only CompactCardItem instances and uses the item's hashCode as its view type. bind fills in the
 * background colour, icon, title, subtitle, logo and bonus count. It draws both texts in the
 * inactive colour and the logo at 30% opacity. A click on the row runs a CardClickListener that
 * holds the row layout and a shake animation.
 */
package spay.sdk.internal;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import A9.Intrinsics;
import B.AmountUtils;
import Z1.ContextCompat;
import a2.ResourcesCompat;
import l4.ViewBinding;
import spay.sdk.R;
import spay.sdk.view.CardLogoCompositeView;
import z9.Function3;

public final class CardItemDelegate extends ViewBindingDelegateAdapter {

    @Override
    public final Integer resolveViewType(Object obj) {
        CompactCardItem compactCardItem = (CompactCardItem) obj;
        Intrinsics.checkNotNullParameter(compactCardItem, "<this>");
        return compactCardItem.hashCode();
    }

    @Override
    public final boolean isItemOfType(Object item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return item instanceof CompactCardItem;
    }

    public CardItemDelegate(Function3 function3) {
        super(function3);
    }

    @Override
    public final void bind(ViewBinding viewBinding, Object obj) {
        CardItemBinding cardItemBinding = (CardItemBinding) viewBinding;
        CompactCardItem compactCardItem = (CompactCardItem) obj;
        Intrinsics.checkNotNullParameter(cardItemBinding, "<this>");
        CardLogoCompositeView cardLogoCompositeView = cardItemBinding.logoView;
        Context context = cardLogoCompositeView.getContext();
        // This one inactive colour is applied to both the title and the subtitle below.
        int color = ContextCompat.getColor(context, R.color.spay_listcards_inactive_text_color);
        // A fresh Animation is loaded on every bind and handed to the click listener at the end.
        Animation loadAnimation = AnimationUtils.loadAnimation(context, R.anim.spay_shake);
        CardView cardView = cardItemBinding.cardView;
        Intrinsics.checkNotNullExpressionValue(cardView, "spayRicsCvCardItem");
        Resources resources = cardView.getResources();
        ThreadLocal<TypedValue> typedValueCache = ResourcesCompat.sTempTypedValue;
        cardView.setCardBackgroundColor(ResourcesCompat.Api23Impl.getColor(resources, compactCardItem.backgroundColorRes, null));
        cardItemBinding.cardImage.setImageResource(compactCardItem.iconRes);
        Intrinsics.checkNotNullExpressionValue(context, "context");
        String resolve = TextResolverKt.resolve(compactCardItem.titleProvider, context);
        TextView textView = cardItemBinding.titleView;
        textView.setText(resolve);
        textView.setTextColor(color);
        String prefix = compactCardItem.prefix;
        boolean omitPrefix = compactCardItem.omitPrefix;
        String value = compactCardItem.value;
        int textResId = compactCardItem.textResId;
        Number pluralResId = compactCardItem.pluralResId;
        String string;
        // Two flags decide the subtitle's format arguments. A plural resource adds the quantity
        // string as the last argument, and omitPrefix drops the prefix argument. For example, with
        // pluralResId set and omitPrefix false, the call is getString(textResId, prefix, value,
        // quantityString), so textResId must accept three arguments; with omitPrefix true it takes
        // two.
        if (pluralResId != null) {
            int pluralRes = pluralResId.intValue();
            Resources itemResources = context.getResources();
            Object[] formatArgs = new Object[1];
            Integer quantity = compactCardItem.quantity;
            // The converted quantity serves both as the plural selector and as the single format
            // argument of the plural string.
            int count = AmountUtils.toInt(quantity);
            formatArgs[0] = AmountUtils.toInt(quantity);
            String quantityString = itemResources.getQuantityString(pluralRes, count, formatArgs);
            string = omitPrefix ? context.getString(textResId, value, quantityString) : context.getString(textResId, prefix, value, quantityString);
        } else {
            string = omitPrefix ? context.getString(textResId, value) : context.getString(textResId, prefix, value);
        }
        TextView textView2 = cardItemBinding.subtitleView;
        textView2.setText(string);
        textView2.setTextColor(color);
        cardLogoCompositeView.setLogo(compactCardItem.logo);
        // The logo alpha is fixed at 0.3 for every item, whatever the item's data.
        cardLogoCompositeView.setAlpha(0.3f);
        int i2 = AmountUtils.toInt(compactCardItem.bonusCount);
        cardItemBinding.bonusView.setBonusCount(i2);
        ConstraintLayout constraintLayout = cardItemBinding.cardLayout;
        constraintLayout.setOnClickListener(new CardClickListener(constraintLayout, loadAnimation));
    }
}
