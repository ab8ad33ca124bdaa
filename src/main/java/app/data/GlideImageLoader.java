package app.data;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import d.a.a.j_2;

public class GlideImageLoader implements d.f.a.f.a_2 {
    @Override
    public void a(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        d.a.a.d_2.f(context)
                .c()
                .a(uri)
                .a(new d.a.a.w.g_2().a(resize, resize).c(placeholder).b())
                .a(imageView);
    }

    @Override
    public void b(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        d.a.a.d_2.f(context)
                .c()
                .a(uri)
                .a(new d.a.a.w.g_2().a(resize, resize).c(placeholder).b())
                .a(imageView);

    }

    /**
     * 是否支持gif的图片加载
     *
     * @return true for support
     */
    @Override
    public boolean a() {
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
    public void a(Context context, int width, int height, ImageView imageView, Uri uri) {
        d.a.a.d_2.f(context)
                .f()
                .a(uri)
                .a(new d.a.a.w.g_2().a(width, height).a(j_2.HIGH).h())
                .a(imageView);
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
    public void b(Context context, int width, int height, ImageView imageView, Uri uri) {
        d.a.a.d_2.f(context)
                .a(uri)
                .a(new d.a.a.w.g_2().a(width, height).a(j_2.HIGH).h())
                .a(imageView);
    }
}
