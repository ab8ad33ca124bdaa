/*
 * Builds the loading dialog used by the base activity and fragments: a titleless dialog at the
 * bottom of the screen with an animated image and optional text from the arguments.
 */
package cn.com.cynovo.common_base.base;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import cn.com.cynovo.common_base.R;

public class LoadingDialogFragment extends DialogFragment {
    /**
     * Argument key for the text; if it is missing or empty, the layout's own text stays.
     */
    public static String LOADING_TEXT_KEY = "loadingText";

    public static LoadingDialogFragment newInstance() {
        return new LoadingDialogFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String loadingText = null;
        if (getArguments() != null) {
            loadingText = getArguments().getString(LOADING_TEXT_KEY);
        }
        // Needs an attached activity for the inflater and for the dialog's context.
        View view = getActivity().getLayoutInflater().inflate(R.layout.common_dialog_progress, null);
        Dialog dialog = new Dialog(getActivity(), R.style.loadingDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        // Touches outside never close it; the back key follows setCancelable, which the caller
        // chooses.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.loadingDialogAnim);
        ImageView ivLoading = dialog.findViewById(R.id.iv_anim);
        TextView tvLoading = dialog.findViewById(R.id.tv_loading);
        if (!TextUtils.isEmpty(loadingText)) {
            tvLoading.setText(loadingText);
        }
        Animation loadingAnim = AnimationUtils.loadAnimation(getContext(), R.anim.loading_anim);
        // Set after loading, so the animation runs at a constant rate whatever interpolator the
        // resource names.
        loadingAnim.setInterpolator(new LinearInterpolator());
        ivLoading.startAnimation(loadingAnim);
        return dialog;
    }
}
