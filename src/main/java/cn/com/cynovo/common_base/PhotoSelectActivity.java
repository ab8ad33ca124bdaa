/*
 * Shows a list of images in a swipeable pager with a position counter, and lets the user delete
 * the image on screen. It returns the remaining list as the activity result. The list and start
 * position come from the launching intent, and the page listener keeps currentPosition in step
 * with the pager. The delete handler uses currentPosition to shrink photoList, which the inner
 * adapter reads for its page count and for each page's file path. The back key, the back icon and
 * deleting the last image all go through finishWithResult, so the caller gets RESULT_OK with the
 * list as it now stands.
 */
package cn.com.cynovo.common_base;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.util.WindowUtil;

import cn.com.cynovo.common_base.base.BaseActivity;
import cn.com.cynovo.common_base.bean.ImageInfo;

import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;

/**
 * 编辑预览图片，可删除相片
 */
public class PhotoSelectActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Key shared with the caller for both the incoming list and the one handed back.
     */
    public static final String EXTRA_PHOTO_LIST = "photoList";
    public static final String EXTRA_PHOTO_POS = "photoPos";
    public TextView indexText;
    public ViewPager viewPager;
    /**
     * Index of the page on screen: set from the intent, updated by the page listener, and moved
     * back by one when the last page is deleted.
     */
    public int currentPosition;
    public PhotoPagerAdapter adapter;
    public ArrayList<ImageInfo> photoList;
    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_select;
    }

    @Override
    public void onBackPressed() {

        finishWithResult();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finishWithResult();
        } else {
            viewPager.removeViewAt(currentPosition);
            photoList.remove(currentPosition);
            // Deleting the last item leaves the index past the end, so it steps back: with 3
            // images at position 2, the list drops to 2 and the position becomes 1, shown as 2/2.
            // Deleting the only image gives -1 and 0/0 just before the activity finishes.
            if(currentPosition>=photoList.size()){
                currentPosition--;
            }
            // Setting the adapter again makes the pager rebuild its pages from the shortened list.
            viewPager.setAdapter(adapter);
            viewPager.setCurrentItem(currentPosition);
            indexText.setText((currentPosition+1)+"/"+photoList.size());
            if(photoList.size()==0){
                finishWithResult();
            }
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        WindowUtil.setTransparentStatusBar(this);
        WindowUtil.setStatusBarColor(this, getResources().getColor(R.color.colorPrimary));
        initViews(savedInstanceState);
        photoList = (ArrayList<ImageInfo>) getIntent().getSerializableExtra(EXTRA_PHOTO_LIST);
        currentPosition = getIntent().getIntExtra(EXTRA_PHOTO_POS, 0);
        indexText.setText("1/" + photoList.size());
        adapter = new PhotoPagerAdapter();
        viewPager.setAdapter(adapter);
        // A limit equal to the list size keeps every page alive once it is built, so swiping back
        // does not decode its file again.
        viewPager.setOffscreenPageLimit(photoList.size());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int pos) {
                currentPosition = pos;
                indexText.setText((pos + 1) + "/" + photoList.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // The listener is registered before the jump, so a start position other than 0 can reach
        // onPageSelected and update the counter.
        viewPager.setCurrentItem(currentPosition);
    }

    private void initViews(Bundle savedInstanceState) {
        indexText = findViewById(R.id.tv_index);
        viewPager = findViewById(R.id.vp);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.iv_delete).setOnClickListener(this);
    }

    /**
     * Builds the result from photoList in its current state, and callers read it under
     * EXTRA_PHOTO_LIST.
     */
    private void finishWithResult() {
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra(EXTRA_PHOTO_LIST, photoList);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Serves pages straight from the activity's photoList, so count and paths follow deletions
     * once the adapter is set again.
     */
    public class PhotoPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return photoList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // instantiateItem returns the PhotoView itself as the page key, so a page matches only
            // its own view.
            return view == o;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((PhotoView) object);
        }

        @NonNull
        @Override
        public PhotoView instantiateItem(@NonNull ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(container.getContext());
            photoView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Decodes the file for this position; if it cannot be decoded, BitmapFactory returns
            // null and the page stays blank.
            photoView.setImageBitmap(BitmapFactory.decodeFile(photoList.get(position).imagePath));
            container.addView(photoView);
            return photoView;
        }
    }
}
