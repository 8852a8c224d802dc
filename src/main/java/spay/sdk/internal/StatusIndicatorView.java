/*
 * Frame layout that signals a state by swapping background resources and shows a value in an
 * optional label, partly after a 300 ms delay on the main looper. Nothing in this class assigns
 * the background ids, label or useLabel, so they stay 0, null and false until set through the
 * public fields.
 */
package spay.sdk.internal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class StatusIndicatorView extends FrameLayout {
    public static final int stable;
    public int activeBackground;
    public int completedBackground;
    public int emptyBackground;
    public int errorBackground;
    public int filledBackground;
    public int highlightBackground;
    public int inactiveBackground;
    public TextView label;
    public boolean useLabel;
    public int warningBackground;

    static {
        stable = 0;
    }

    public StatusIndicatorView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Codes map -1 to errorBackground, 0 to inactiveBackground, 1 to activeBackground and 2 to
     * completedBackground; any other code, such as 3, leaves the background unchanged.
     */
    public final void setViewState(int n) {
        if (n != -1) {
            if (n != 0) {
                if (n != 1) {
                    if (n == 2) {
                        this.setBackgroundResource(this.completedBackground);
                    }
                } else {
                    this.setBackgroundResource(this.activeBackground);
                }
            } else {
                this.setBackgroundResource(this.inactiveBackground);
            }
        } else {
            this.setBackgroundResource(this.errorBackground);
        }
    }

    public final void showValue(String value, boolean highlight, boolean emptyCheck, boolean backgroundOnly) {
        A9.o_2.g(value, "value");
        // When useLabel is false and a label exists, the value is only written as text and the
        // method returns. With useLabel true or no label, the branches below run.
        if (!this.useLabel) {
            TextView label = this.label;
            if (label != null) {
                label.setText(value);
                return;
            }
        }
        // Background-only calls change only the label background, emptyBackground for an empty
        // string and filledBackground otherwise. They set no text and post no delayed update.
        if (backgroundOnly && value.equals("")) {
            View label = this.label;
            if (label != null) {
                label.setBackgroundResource(this.emptyBackground);
            }
        } else if (backgroundOnly && !value.equals("")) {
            View label = this.label;
            if (label != null) {
                label.setBackgroundResource(this.filledBackground);
            }
        } else {
            if (highlight) {
                View label = this.label;
                if (label != null) {
                    label.setBackgroundResource(this.highlightBackground);
                }
                TextView textLabel = this.label;
                if (textLabel != null) {
                    textLabel.setText(value);
                }
            }
            // Every call that is not background-only posts a new DelayedStatusUpdate with value
            // and emptyCheck after 300 ms, whether or not highlight applied. Updates posted
            // earlier are not cancelled.
            new Handler(Looper.getMainLooper()).postDelayed(new DelayedStatusUpdate(this, value, emptyCheck), 300L);
        }
    }
}
