/*
 * A single-line TextView that scrolls as a marquee without end. setContent trims the text and
 * joins newline-separated items with six spaces.
 */
package cn.com.cynovo.common_base.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 跑马灯: 把多行内容连成一行, 横向循环滚动
 */
public class MarqueeView extends TextView {

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // -1 means the marquee repeats indefinitely.
        setMarqueeRepeatLimit(-1);
        // 选中状态下才会滚动
        setSelected(true);
    }

    /**
     * @param content 内容, 多条之间以换行分隔
     */
    public void setContent(String content) {
        setText(content == null ? "" : content.trim().replace("\n", "      "));
        // Selecting the view again after setText keeps the new text scrolling.
        setSelected(true);
    }
}
