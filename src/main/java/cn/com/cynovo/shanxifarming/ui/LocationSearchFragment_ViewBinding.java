/*
 * Binds the MaterialSearchView field of LocationSearchFragment when constructed and clears it on
 * unbind. A second unbind throws IllegalStateException because target is already null.
 */
package cn.com.cynovo.shanxifarming.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.cynovo.common_base.widget.MaterialSearchView;
import cn.com.cynovo.shanxifarming.R;

public class LocationSearchFragment_ViewBinding implements Unbinder {
    public LocationSearchFragment target;

    @UiThread
    public LocationSearchFragment_ViewBinding(LocationSearchFragment target, View source) {
        this.target = target;

        // Throws if the layout lacks this id or the view found there is not a MaterialSearchView.
        target.msv = Utils.findRequiredViewAsType(source, R.id.msv_location_choose, "field 'msv'", MaterialSearchView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LocationSearchFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.msv = null;

    }
}
