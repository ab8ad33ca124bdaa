/*
 * Renders question rows with their photos and replies. convert fills the header, visitor name,
 * question text and time, then calls bindPhotos and bindReplies for the parts whose size varies.
 * Photo taps and comment taps leave through two public listener fields that are read when the tap
 * happens, so they can be set after the adapter is attached. Listeners are created anew on each
 * bind, so each captures that row's helper and item.
 */
package cn.com.cynovo.shanxifarming.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.DateUtils;

import cn.com.cynovo.common_base.widget.PreviewImageView;
import cn.com.cynovo.shanxifarming.R;
import cn.com.cynovo.shanxifarming.entity.Question;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class QuestionReplyAdapter extends BaseQuickAdapter<Question, BaseViewHolder> {

    /**
     * Receives taps on a photo; while null, photo taps are ignored.
     */
    public PreviewImageView.PreviewClickListener<List<String>> photoClickListener;
    /**
     * Receives comment taps with the row position and question id; while null, those taps are
     * ignored.
     */
    public OnCommentClickListener commentListener;

    public QuestionReplyAdapter(int layoutResId, @Nullable List<Question> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Question item) {
        helper.setBackgroundRes(R.id.iv_header, R.drawable.icon_header);

        // The shown name is the visitor prefix joined to the user name; a null name would appear
        // as the text null.
        helper.setText(R.id.tv_name, "游客" + item.getUserName());

        helper.setText(R.id.tv_desc, item.getQuestion());

        helper.setText(R.id.tv_time, DateUtils.formatTime(item.getCreateTime()));

        bindPhotos(helper, item);

        bindReplies(helper, item);
    }

    /**
     * 绑定回复
     */
    private void bindReplies(@NonNull BaseViewHolder helper, Question item) {
        View v_comment = helper.getView(R.id.v_comment);
        TextView tv_comment = helper.getView(R.id.tv_comment);
        TextView tv_reply = helper.getView(R.id.tv_reply);

        List<Question.ReplyListBean> replies = item.getReplyList();
        // Replies are joined into one text block; with none, the view is hidden so a recycled row
        // drops old replies.
        if (replies != null && replies.size() > 0) {
            String s = "";
            for (int i = 0; i < replies.size(); i++) {
                Question.ReplyListBean reply = replies.get(i);

                // userType 0 gets the admin prefix and any other value the user prefix; for
                // example replies (0, ok) and (1, thanks) give the admin prefix plus ok, a
                // newline, then the user prefix plus thanks.
                if (reply.getUserType() == 0) {
                    s += "管理员回复: " + reply.getReply();
                } else {
                    s += "用户回复: " + reply.getReply();
                }

                // A newline goes only between replies, so the text never ends with one.
                if (i < replies.size() - 1) {
                    s += "\n";
                }

                // The text is set on each pass; after the last pass it holds every reply.
                tv_reply.setText(s);
                tv_reply.setVisibility(View.VISIBLE);
            }
        } else {
            tv_reply.setVisibility(View.GONE);
        }

        // One listener serves both the comment icon and the comment text.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (commentListener == null) {
                    return;
                }
                // The position is read at click time, so it reflects where the row sits then;
                // RecyclerView gives NO_POSITION (-1) for a row that is being removed.
                commentListener.onCommentClick(helper.getAdapterPosition(), item.getId());
            }
        };
        v_comment.setOnClickListener(listener);
        tv_comment.setOnClickListener(listener);
    }

    /**
     * 绑定图片
     */
    private void bindPhotos(@NonNull BaseViewHolder helper, Question item) {
        List<Question.FileListBean> fileList = item.getFileList();
        PreviewImageView previewImageView = helper.getView(R.id.piv);
        // With no files the preview is hidden, so a recycled row shows no photos of another question.
        if (fileList == null || fileList.size() <= 0) {
            previewImageView.setVisibility(View.GONE);
            return;
        }
        previewImageView.setVisibility(View.VISIBLE);

        // Paths are collected in file order, each taken from getFilePath as it is.
        List<String> photos = new ArrayList<>();
        for (int i = 0; i < fileList.size(); i++) {
            photos.add(fileList.get(i).getFilePath());
        }

        // 每一项都持有完整的图片列表，加载时按位置取图
        List<List<String>> images = new ArrayList<>();
        // For example, three files give three entries that are all the same three-path list.
        for (int i = 0; i < photos.size(); i++) {
            images.add(photos);
        }

        previewImageView.setDatas(images, new PreviewImageView.LoadPhotoListener<List<String>>() {
            @Override
            public void load(int position, List<String> images, @NonNull ImageView imageView) {
                RequestOptions options = new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                // mContext is the adapter's context held by BaseQuickAdapter; RESOURCE caches the
                // decoded image on disk.
                Glide.with(mContext)
                        .load(images.get(position))
                        .apply(options)
                        .into(imageView);
            }
        });
        // This listener is set on every bind and forwards only when photoClickListener is set at
        // tap time.
        previewImageView.setOnPhotoClickListener(new PreviewImageView.PreviewClickListener<List<String>>() {
            @Override
            public void onPhotoClick(int position, List<String> images, @NonNull ImageView imageView) {
                if (photoClickListener == null) {
                    return;
                }
                photoClickListener.onPhotoClick(position, images, imageView);
            }
        });
    }

    /**
     * Same effect as assigning the public field; it applies to later taps, including on rows
     * already bound.
     */
    public void setPhotoClickListener(PreviewImageView.PreviewClickListener<List<String>> photoClickListener) {
        this.photoClickListener = photoClickListener;
    }

    public void setCommentListener(OnCommentClickListener commentListener) {
        this.commentListener = commentListener;
    }

    /**
     * Callback for the comment area; id is the question's getId value.
     */
    public interface OnCommentClickListener {

        void onCommentClick(int position, int id);
    }
}
