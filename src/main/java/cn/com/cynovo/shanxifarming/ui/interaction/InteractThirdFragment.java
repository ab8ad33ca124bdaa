/*
 * Shows a paged list of questions with their replies from the past year, with pull-to-refresh,
 * load-more and a bottom popup for posting a comment on a question. pageIndex is shared by the
 * refresh listener, LoadMoreListener and the response observer: each request asks for the current
 * page, and only a successful response advances it. A first page replaces the adapter data and
 * later pages append to it. The comment popup reads userId from the last loadQuestions call and
 * posts the reply as JSON, toasting the outcome.
 */
package cn.com.cynovo.shanxifarming.ui.interaction;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import app.network.ResponseObserver;
import app.util.DateUtils;
import app.util.PrefUtils;
import app.util.ToastUtil;
import app.network.api.ApiProvider;

import cn.com.cynovo.common_base.base.BaseFragment;
import cn.com.cynovo.common_base.widget.PreviewImageView;
import cn.com.cynovo.shanxifarming.R;
import cn.com.cynovo.shanxifarming.adapter.QuestionReplyAdapter;
import cn.com.cynovo.shanxifarming.entity.CommentResp;
import cn.com.cynovo.shanxifarming.entity.Question;
import cn.com.cynovo.shanxifarming.entity.Reply;
import cn.com.cynovo.shanxifarming.ui.PhotoBrowseActivity;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.gson.Gson;

import ezy.ui.layout.LoadingLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.ArrayList;
import java.util.List;

public class InteractThirdFragment extends BaseFragment {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;

    /**
     * Fixed once, when the fragment is created. The L suffix makes the product long:
     * 365*24*60*60*1000 = 31,536,000,000, which would overflow int (max 2,147,483,647).
     */
    private long startTime = System.currentTimeMillis()- 365L*24*60*60*1000;//一年前

    private QuestionReplyAdapter adapter;
    private List<Question> questions = new ArrayList<>();

    private String userId;
    /**
     * Next page to request, starting at 0. It is incremented only in addQuestions, so a failed
     * load leaves it unchanged and a retry asks for the same page.
     */
    private int pageIndex = 0;

    @Override
    public void initData(Bundle bundle) {
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The assignment resets the field and passes 0, so the refresh replaces the list
                // and shows the full-screen loading state.
                loadQuestions(pageIndex = 0);
            }
        });

        loadQuestions(pageIndex);

        adapter = new QuestionReplyAdapter(R.layout.item_quetion_reply, questions);
        adapter.setOnLoadMoreListener(new LoadMoreListener(), rv);
        // The cast to ArrayList throws ClassCastException unless the adapter hands over an
        // ArrayList. The activity receives the whole list and the tapped index.
        adapter.setPhotoClickListener(new PreviewImageView.PreviewClickListener<List<String>>() {
            @Override
            public void onPhotoClick(int pos, List<String> list, @NonNull ImageView imageView) {
                Intent intent = new Intent(context, PhotoBrowseActivity.class);
                intent.putStringArrayListExtra("photoList", (ArrayList<String>) list);
                intent.putExtra("photoPos", pos);
                startActivity(intent);
            }

            //全屏显示图片
            private void showFullPhoto(ImageView imageView, String url) {
                if (imageView.getDrawable()==null) {
                    return;
                }
                if (photoContainer == null) {
                    photoContainer = (FrameLayout) activity.getWindow().getDecorView();
                }

                photoShowing = true;

                if (photoLayout == null) {
                    photoLayout = activity.getLayoutInflater().inflate(R.layout.photo_layout, null);
                }
                photoContainer.addView(photoLayout);

                PhotoView pvFull = photoLayout.findViewById(R.id.pv_full);

                Glide.with(context).load(url).into(pvFull);
                pvFull.setOnClickListener(view -> hidePhoto());
            }
        });

        rv.setAdapter(adapter);

        //点击评论弹窗操作
        adapter.setCommentListener(new CommentPopupListener());
    }



    //预览照片
    private FrameLayout photoContainer;
    private View photoLayout;
    private boolean photoShowing;
    /**
     * Takes the overlay off the window's decor view and clears the flag that interceptsBackPress
     * checks.
     */
    private void hidePhoto() {
        photoContainer.removeView(photoLayout);
        photoShowing = false;
    }

    /**
     * Returning true consumes the back press, so while the overlay is up, back closes it instead
     * of leaving the screen.
     */
    @Override
    public boolean interceptsBackPress() {
        if (photoShowing) {
            hidePhoto();
            return true;
        }
        return false;
    }








    @Override
    public int getLayoutId() {
        return R.layout.fragment_interact_third;
    }



    private void loadQuestions(int page) {
        // Only the first page uses the full-screen loading view; later pages rely on the adapter's
        // load-more footer.
        if (page == 0) loadingLayout.showLoading();

        // Read again on every load; sendComment later uses this stored value as the reply author.
        userId = PrefUtils.getString(context, "userId");

        // Asks for page `page` of 10 items within the window from startTime to today. Callbacks
        // are moved to the main thread because they touch views and the adapter.
        ApiProvider.getMainApi().getQuestionsAndReplys(userId,DateUtils.formatTime(startTime), DateUtils.getCurrentDate(), page, 10).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseObserver<List<Question>>(this) {
            @Override
            public void onNext(List<Question> questionList) {
                loadingLayout.showContent();
                srlRefresh.setRefreshing(false);
                addQuestions(questionList, pageIndex);
                // A full page of 10 means more may follow, so load-more stays enabled; a shorter
                // page ends it.
                if (questionList.size() >= 10) {
                    adapter.loadMoreComplete();
                } else {
                    // pageIndex was already incremented in addQuestions, so 1 here means the short
                    // result was page 0. Example: the first load returns 4 items, pageIndex goes 0
                    // to 1, and loadMoreEnd(true) is called.
                    boolean isFirstPage = pageIndex == 1;
                    adapter.loadMoreEnd(isFirstPage);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtil.show("加载失败");
                srlRefresh.setRefreshing(false);
                // A failure on the first page replaces the list with an error view that asks the
                // user to pull down; a failure on a later page only marks the footer as failed.
                if (pageIndex == 0) {
                    loadingLayout.setErrorText("加载失败,请下拉重试");
                    loadingLayout.showError();
                } else {
                    adapter.loadMoreFail();
                }
            }

            // Example: a refresh loads page 0, setNewData replaces the list and pageIndex becomes
            // 1; the next load-more asks for page 1, addData appends and pageIndex becomes 2.
            private void addQuestions(List<Question> list, int page) {
                if (page == 0) {
                    adapter.setNewData(list);
                } else {
                    adapter.addData(list);
                }
                pageIndex++;
            }
        });
    }







    /**
     * Requests whatever page pageIndex currently points to, which is the one after the last
     * successful load.
     */
    class LoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
        @Override
        public void onLoadMoreRequested() {
            loadQuestions(pageIndex);
        }
    }

    /**
     * The popup view and window are built on first use and reused. Each call to showCommentPopup
     * binds new click listeners, so the question id captured by the latest call is the one that
     * gets submitted.
     */
    class CommentPopupListener implements QuestionReplyAdapter.OnCommentClickListener {
        private View popupView = null;
        private InputMethodManager inputMethodManager;
        private EditText commentEdit;
        private PopupWindow popupWindow;
        private String commentText;

        @Override
        public void onCommentClick(int position, int questionId) {
            // Scrolls the tapped item into view before the popup opens over the bottom of the
            // screen.
            rv.smoothScrollToPosition(position);
            showCommentPopup(questionId);
        }

        private void showCommentPopup(int questionId) {
            if (popupView == null) {
                popupView = LayoutInflater.from(context).inflate(R.layout.comment_layout, null);
            }

            commentEdit = popupView.findViewById(R.id.et_comment);
            commentEdit.requestFocus();


            Button commitBtn = popupView.findViewById(R.id.btn_confirm);
            RelativeLayout rlInputContainer = popupView.findViewById(R.id.rl_input_container);

            //设置延迟buttom显示输入框
            commentEdit.postDelayed(new Runnable() {
                @Override
                public void run() {
                    inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
                    if (inputMethodManager != null) {
                        commentEdit.requestFocus();
                        //弹出软键盘
                        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
            }, 100);


            if (popupWindow == null) {
                popupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, false);
            }

            //设置点击窗口外边窗口消失
            popupWindow.setOutsideTouchable(true);
            // 设置弹出窗体是否可点击
            popupWindow.setTouchable(true);
            // Constructed non-focusable, then made focusable so the EditText inside the popup can
            // take keyboard input.
            popupWindow.setFocusable(true);
            //设置背景
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
            //点击外面消失
            popupWindow.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                        popupWindow.dismiss();
                        return false;
                    }
                    return false;
                }

            });
            // The popup requires the input method, and the window is resized for the keyboard so
            // the input row stays above it.
            popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            // Anchored to the bottom of the screen at full width; the view passed in only supplies
            // the window token.
            popupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
            popupWindow.update();


            // Any dismissal, whether by an outside touch, a container tap or a submit, also hides
            // the keyboard.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    inputMethodManager.hideSoftInputFromWindow(commentEdit.getWindowToken(), 0);
                }
            });

            // Tapping the container around the input closes the popup without sending anything.
            rlInputContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    inputMethodManager.hideSoftInputFromWindow(commentEdit.getWindowToken(), 0); //强制隐藏键盘
                    popupWindow.dismiss();
                }
            });

            commitBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //发送评论
                    commentText = commentEdit.getText().toString().trim();
                    // An empty comment after trimming keeps the popup open and only shows a toast.
                    if ("".equals(commentText)) {
                        ToastUtil.show("请填写评论");
                        return;
                    }
                    inputMethodManager.hideSoftInputFromWindow(commentEdit.getWindowToken(), 0); //强制隐藏键盘
                    popupWindow.dismiss();

                    sendComment(questionId);
                }

                // Serializes a Reply of userId, questionId and the trimmed text with Gson and
                // posts it as a UTF-8 JSON body.
                private void sendComment(int questionId) {
                    Reply reply = new Reply(userId, questionId, commentText);

                    String json = new Gson().toJson(reply);

                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json );

                    ApiProvider.getMainApi().submitReply(requestBody)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ResponseObserver<CommentResp>(InteractThirdFragment.this) {
                                @Override
                                public void onNext(CommentResp commentResp) {
                                    // Status 0 is treated as accepted; the toast says the comment
                                    // is awaiting review, and any other status is shown as a
                                    // failure.
                                    if (commentResp.status == 0) {
                                        ToastUtil.show("评论成功,请等待审核");
                                    } else {
                                        ToastUtil.show("评论失败");
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    ToastUtil.show("评论失败");
                                }
                            });

                }
            });
        }
    }


}
