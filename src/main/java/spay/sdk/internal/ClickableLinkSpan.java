/*
 * A text span bound to a BnplOrderFragment. When tapped, it sends an OpenUri event with its link
 * id and URI to the fragment's view model. It draws its text in the bank green colour without an
 * underline.
 */
package spay.sdk.internal;

import android.content.res.Resources;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import spay.sdk.R;

public final class ClickableLinkSpan extends ClickableSpan {
    public final BnplOrderFragment fragment;
    public final int linkId;
    public final String uri;

    public ClickableLinkSpan(BnplOrderFragment bnplOrderFragment, int i, String str) {
        this.fragment = bnplOrderFragment;
        this.linkId = i;
        this.uri = str;
    }

    @Override
    public final void onClick(View widget) {
        // After this, getViewModel() is cast to BnplOrderViewModel, so the fragment must expose
        // that type or the click throws ClassCastException.
        A9.o_2.g(widget, "widget");
        ((BnplOrderViewModel) this.fragment.getViewModel()).handleEvent(new NavigationEvent.OpenUri(this.linkId, this.uri));
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        A9.o_2.g(ds, "ds");
        int i = R.color.spay_main_bank_green_color;
        androidx.fragment.app.i_2 fragment = this.fragment;
        Resources resources = fragment.getResources();
        ds.setColor(a2.f_2.b_2.a(resources, i, null));
        // Because this override does not call ClickableSpan's default, the link shows no underline
        // and uses only the colour set above.
        ds.setUnderlineText(false);
    }
}
