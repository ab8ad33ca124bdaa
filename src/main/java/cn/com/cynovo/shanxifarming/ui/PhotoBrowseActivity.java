/*
 * Full-screen photo browser. The caller passes a list of image addresses and a start index as
 * intent extras, and initData reads them and attaches a pager adapter. The adapter builds one
 * zoomable PhotoView per page, loads its image with Glide, and removes the view when the pager
 * destroys the page. Tapping a photo closes the activity.
 */
package cn.com.cynovo.shanxifarming.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.com.cynovo.common_base.base.BaseActivity;
import cn.com.cynovo.shanxifarming.R;

import com.github.chrisbanes.photoview.PhotoView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class PhotoBrowseActivity extends BaseActivity implements View.OnClickListener {

    public static final String EXTRA_PHOTO_LIST = "photoList";
    public static final String EXTRA_PHOTO_POS = "photoPos";

    public ArrayList<String> photoList;
    public int photoPos;
    public ViewPager viewPager;
    public PhotoPagerAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Title removal and full-screen flags come before super.onCreate because window features
        // must be requested before any content view is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_browse;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViews(savedInstanceState);

        photoList = (ArrayList<String>) getIntent().getSerializableExtra(EXTRA_PHOTO_LIST);
        // A missing position defaults to 0, the first photo.
        photoPos = getIntent().getIntExtra(EXTRA_PHOTO_POS, 0);

        // The adapter is created only after photoList is read, since its count and loads index
        // into that list.
        adapter = new PhotoPagerAdapter();
        viewPager.setAdapter(adapter);
        // With a limit of 1 the pager keeps the current page and one neighbour on each side; pages
        // further away go through destroyItem.
        viewPager.setOffscreenPageLimit(1);

        // ViewPager clamps the index to the page range, so 7 with five photos opens the last one.
        viewPager.setCurrentItem(photoPos);
    }

    private void initViews(Bundle savedInstanceState) {
        viewPager = findViewById(R.id.vp);
    }

    @Override
    public void onClick(View v) {
        finish();
    }

    public class PhotoPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return photoList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the PhotoView itself as the page key, so an identity check
            // suffices.
            return view == object;
        }

        @Override
        @NonNull
        public PhotoView instantiateItem(@NonNull ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(container.getContext());
            // Each photo fills the pager in both directions.
            photoView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    ;

            Glide.with(PhotoBrowseActivity.this)
                    .load(photoList.get(position))
                    .apply(options)
                    .into(photoView);

            container.addView(photoView);
            photoView.setOnClickListener(v -> finish());
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((PhotoView) object);
        }
    }
}
