package cn.com.cynovo.shanxifarming.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import cn.com.cynovo.shanxifarming.R;

/**
 * Binds the views of NewsFragment and releases them on unbind.
 */
public class NewsFragment_ViewBinding extends BaseWebFragment_ViewBinding {
    /**
     * Clears its own title field and then calls the base unbind. A second call throws here before
     * the base is reached.
     */
    @Override
    public void unbind() {
        final NewsFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvTitle = null;
        super.unbind();
    }
    public NewsFragment target;
    @UiThread
    public NewsFragment_ViewBinding(final NewsFragment target, final View viewContainer) {
        super(target, viewContainer);
        // target is this class's own handle. The base binding keeps its own reference, which its
        // own unbind clears.
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(viewContainer, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }
}
