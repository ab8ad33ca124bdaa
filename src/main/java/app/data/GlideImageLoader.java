/*
 * Adapts Glide to Matisse's ImageEngine so the picker can draw thumbnails and full images.
 * Thumbnails are square, center-cropped bitmaps. Full images are fitted inside the given width and
 * height at high priority.
 */
package app.data;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.zhihu.matisse.engine.ImageEngine;

public class GlideImageLoader implements ImageEngine {
    @Override
    public void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        Glide.with(context)
                .asBitmap()
                .load(uri)
                .apply(new RequestOptions().override(resize, resize).placeholder(placeholder).centerCrop())
                .into(imageView);
    }

    @Override
    public void loadGifThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        // Same request as loadThumbnail: asBitmap decodes only a still frame, so GIF thumbnails do
        // not animate.
        Glide.with(context)
                .asBitmap()
                .load(uri)
                .apply(new RequestOptions().override(resize, resize).placeholder(placeholder).centerCrop())
                .into(imageView);

    }

    /**
     * 是否支持gif的图片加载
     *
     * @return true for support
     */
    @Override
    public boolean supportAnimatedGif() {
        // Tells Matisse that GIFs can be handed to loadGifImage for animated display.
        return true;
    }

    /**
     * 加载图片
     *
     * @param context   上下文对象
     * @param width     图片的宽度
     * @param height    图片的高度
     * @param imageView 加载的图片的view
     * @param uri       加载的图片的uri
     */
    @Override
    public void loadImage(Context context, int width, int height, ImageView imageView, Uri uri) {
        // Without asBitmap or asGif, Glide chooses the decoded type. fitCenter scales the image to
        // fit within width by height without cropping.
        Glide.with(context)
                .load(uri)
                .apply(new RequestOptions().override(width, height).priority(Priority.HIGH).fitCenter())
                .into(imageView);
    }

    /**
     * 加载图片
     *
     * @param context   上下文对象
     * @param width     图片的宽度
     * @param height    图片的高度
     * @param imageView 加载的图片的view
     * @param uri       加载的图片的uri
     */
    @Override
    public void loadGifImage(Context context, int width, int height, ImageView imageView, Uri uri) {
        // asGif decodes an animated GIF drawable so the view plays it, and sizing and priority
        // match loadImage.
        Glide.with(context)
                .asGif()
                .load(uri)
                .apply(new RequestOptions().override(width, height).priority(Priority.HIGH).fitCenter())
                .into(imageView);
    }
}
