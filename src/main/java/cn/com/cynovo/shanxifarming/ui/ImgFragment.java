/*
 * Shows a stack of zoomable images whose addresses arrive in the arguments as one string split on
 * the pipe character, and opens PhotoBrowseActivity at the tapped image. After showing them, it
 * reports one read of the item, identified by the code and id arguments, to the server. It shows a
 * toast if the reply does not mark success.
 */
package cn.com.cynovo.shanxifarming.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import app.network.ResponseObserver;
import app.util.ToastUtil;
import app.network.api.ApiProvider;
import app.network.api.ApiUrls;

import cn.com.cynovo.common_base.base.BaseFragment;
import cn.com.cynovo.shanxifarming.R;
import cn.com.cynovo.shanxifarming.entity.BaseResponse;
import cn.com.cynovo.shanxifarming.entity.ReadCount;

import com.github.chrisbanes.photoview.PhotoView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ImgFragment extends BaseFragment {

    public static final String imgUrlsKey = "imgUrls";

    public static final String codeKey = "code";
    public static final String idKey = "_id";


    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.cl_title)
    public ConstraintLayout clTitle;
    @BindView(R.id.ll)
    public LinearLayout ll;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_img;
    }

    @Override
    public boolean interceptsBackPress() {
        return false;
    }

    /**
     * A missing id argument reads as 0. The result is delivered on the main thread, which the
     * toast needs. Only the first row of the reply is checked, and a CODE other than 1 counts as a
     * failure.
     */
    private void loadReadCount(Bundle bundle) {
        String code = bundle.getString(codeKey);
        int id = bundle.getInt(idKey);

        String url = ApiUrls.updateWordAccessUrl(id, code, "mobile");
        ApiProvider.getWeatherApi().getReadCount(url)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<ReadCount>>(this) {
                    @Override
                    public void onSuccess(BaseResponse<ReadCount> br) {
                        if (!br.Rows.isEmpty()) {
                            ReadCount info = br.Rows.get(0);
                            if (info == null) return;
                            if (info.CODE != 1) {
                                ToastUtil.show("记入阅读数失败");
                            }
                        }
                    }
                });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        activity.finish();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("信息浏览");

        // Without arguments, nothing is shown and no read is reported.
        Bundle bundle = getArguments() != null ? getArguments() : null;

        if (bundle != null) {
            String urls = bundle.getString(imgUrlsKey);
            // The pipe is escaped because split takes a regular expression, e.g. "a.jpg|b.jpg"
            // gives [a.jpg, b.jpg].
            List<String> imgUrls = Arrays.asList(urls.split("\\|"));
            showImages(imgUrls);

            loadReadCount(bundle);
        }
    }

    private void showImages(final List<String> urls) {

        for (int i = 0; i < urls.size(); i++) {
            PhotoView imageView = new PhotoView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            imageView.setLayoutParams(params);

            // RESOURCE caches the decoded, transformed image on disk rather than the downloaded
            // source data.
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE);

            Glide.with(context).load(urls.get(i)).apply(options).into(imageView);

            ll.addView(imageView);

            // The index goes on a view tag because the loop counter cannot be captured by the
            // anonymous listener.
            imageView.setTag(R.id.pv, i);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A new ArrayList is needed because putStringArrayListExtra takes an ArrayList
                    // and the list from Arrays.asList is not one.
                    ArrayList<String> imgLists = new ArrayList<>(urls);
                    Intent intent = new Intent(context, PhotoBrowseActivity.class);
                    intent.putStringArrayListExtra("photoList", imgLists);
                    intent.putExtra("photoPos", (int) view.getTag(R.id.pv));
                    startActivity(intent);
                }
            });
        }
    }
}
