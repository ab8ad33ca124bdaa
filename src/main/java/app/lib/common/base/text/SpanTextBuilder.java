/*
 * A SpannableStringBuilder whose appendSpan styles only the text just appended, and returns this
 * so calls can be chained.
 */
package app.lib.common.base.text;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

/**
 * 可链式追加带样式文字
 */
public class SpanTextBuilder extends SpannableStringBuilder {

    public SpanTextBuilder() {
    }

    public SpanTextBuilder(CharSequence text) {
        super(text);
    }

    //追加text，并给它加上span
    public SpanTextBuilder appendSpan(CharSequence text, Object span) {
        // The start is taken before appending, so the span covers exactly the new text.
        // EXCLUSIVE_EXCLUSIVE keeps later appends from growing it.
        int start = length();
        super.append(text);
        setSpan(span, start, length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }
}
