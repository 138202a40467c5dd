/*
 * Clickable text span that draws its text in a fixed colour with no underline, while subclasses
 * supply the click action.
 */
package app.choice;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;

public abstract class NoUnderlineLinkSpan extends ClickableSpan {
    @Override
    public final void updateDrawState(TextPaint textPaint) {
        textPaint.setColor(Color.parseColor("#F2183D"));
        textPaint.setUnderlineText(false);
    }
}
