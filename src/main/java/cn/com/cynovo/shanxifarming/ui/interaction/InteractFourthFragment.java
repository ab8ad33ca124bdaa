/*
 * Lists the current user's questions with their replies, lets the user post a comment on a
 * question through a bottom popup, and opens question photos in a photo browser. initData sets up
 * pull to refresh, an RxBus listener for upload results and the adapter. loadQuestions is the
 * single reload path, used by refresh, by a successful upload event and by a successful comment.
 * CommentPopup reuses one inflated view and one PopupWindow across comments, and the user id read
 * in loadQuestions is the one sent with each reply. A back press removes an overlay view while one
 * is flagged as shown.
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
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.events.RxBus;
import app.network.ResponseObserver;
import app.util.PrefUtils;
import app.util.ToastUtil;
import app.network.api.ApiProvider;

import butterknife.BindView;

import cn.com.cynovo.common_base.base.BaseFragment;
import cn.com.cynovo.shanxifarming.R;
import cn.com.cynovo.shanxifarming.adapter.QuestionReplyAdapter;
import cn.com.cynovo.shanxifarming.entity.CommentResp;
import cn.com.cynovo.shanxifarming.entity.Question;
import cn.com.cynovo.shanxifarming.entity.Reply;
import cn.com.cynovo.shanxifarming.entity.UploadQuestionResp;
import cn.com.cynovo.shanxifarming.ui.PhotoBrowseActivity;

import com.google.gson.Gson;

import ezy.ui.layout.LoadingLayout;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.ArrayList;
import java.util.List;

public class InteractFourthFragment extends BaseFragment {
    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.srl_refresh)
    public SwipeRefreshLayout srlRefresh;
    @BindView(R.id.loadingLayout)
    public LoadingLayout loadingLayout;

    /**
     * Shared with replyAdapter and refilled in place by loadQuestions.
     */
    public List<Question> questions = new ArrayList<>();
    public QuestionReplyAdapter replyAdapter;
    /**
     * Checked by interceptsBackPress; while true, a back press removes overlayView from
     * parentLayout.
     */
    public boolean overlayShown;
    public FrameLayout parentLayout;
    public View overlayView;
    /**
     * Reread from preferences on every load and reused as the author id of submitted replies.
     */
    public String userId;
    /**
     * The RxBus subscription lives until the fragment is destroyed, not through disposables, which
     * onStop clears while the question form is on top.
     */
    private Disposable uploadEvents;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_interact_fourth;
    }

    @Override
    public void onDestroy() {
        // Relies on initData having assigned uploadEvents.
        uploadEvents.dispose();
        super.onDestroy();
    }

    @Override
    public void initData(Bundle bundle) {
        //下拉刷新加载数据
        srlRefresh.setOnRefreshListener(this::loadQuestions);
        //加载数据
        loadQuestions();
        //收到提问上传成功的消息后重新加载一次数据，更新列表
        uploadEvents = RxBus.getDefault()
                .toObservable(UploadQuestionResp.class)
                .subscribe(new Consumer<UploadQuestionResp>() {
                    @Override
                    public void accept(UploadQuestionResp resp) throws Exception {
                        // Only a non-null result with status 0 triggers a reload; any other status
                        // is ignored.
                        if (resp != null && resp.status == 0) {
                            loadQuestions();
                        }
                    }
                });

        // loadQuestions was already started above, but its result is posted to the main thread, so
        // replyAdapter is assigned before onSuccess uses it.
        replyAdapter = new QuestionReplyAdapter(R.layout.item_quetion_reply, questions);
        rv.setAdapter(replyAdapter);
        // A single CommentPopup instance serves every row, so its inflated view and window are
        // shared by all questions.
        replyAdapter.setCommentListener(new CommentPopup());
        replyAdapter.setPhotoClickListener((position, list, imageView) -> {
            //预览大图
            Intent intent = new Intent(context, PhotoBrowseActivity.class);
            // The cast requires the adapter to pass an ArrayList, otherwise it throws
            // ClassCastException. photoPos selects the photo to show first.
            intent.putStringArrayListExtra("photoList", (ArrayList<String>) list);
            intent.putExtra("photoPos", position);
            startActivity(intent);
        });
    }

    /**
     * 加载提问数据，显示在列表上
     */
    private void loadQuestions() {
        // Shows the loading view, rereads the user id, and requests that user's questions with the
        // fixed second argument 1.
        loadingLayout.showLoading();
        userId = PrefUtils.getString(context, "userId");
        ApiProvider.getMainApi().getMyQuestions(userId, 1)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<List<Question>>(this) {
                    @Override
                    public void onSuccess(List<Question> data) {
                        loadingLayout.showContent();
                        srlRefresh.setRefreshing(false);
                        // Clear plus addAll keeps the list instance that replyAdapter holds.
                        questions.clear();
                        questions.addAll(data);
                        replyAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The error view replaces the list and asks for a pull to retry. questions
                        // keeps its previous contents.
                        loadingLayout.setErrorText("加载失败,请下拉重试");
                        loadingLayout.showError();
                        srlRefresh.setRefreshing(false);
                    }
                });
    }

    /**
     * 评论数据和界面逻辑
     */
    public class CommentPopup implements QuestionReplyAdapter.OnCommentClickListener {
        /**
         * These fields persist between comments. inputView and popupWindow are created once, while
         * commentInput and inputMethodManager are reassigned on each show and content on each
         * confirm.
         */
        public PopupWindow popupWindow;
        public View inputView = null;
        public InputMethodManager inputMethodManager;
        public EditText commentInput;
        public String content;

        @Override
        public void onCommentClick(int position, int questionId) {
            // Scrolls the tapped row into view before the input popup opens at the bottom of the
            // screen.
            rv.smoothScrollToPosition(position);
            showCommentPopup(questionId);
        }

        /**
         * 自定义弹窗，输入评论
         *
         * @param questionId
         */
        private void showCommentPopup(int questionId) {
            // Inflated once with no parent and kept, so text left in the field stays there for the
            // next popup because nothing clears it.
            if (null == inputView) {
                inputView = LayoutInflater.from(context).inflate(R.layout.comment_layout, null);
            }

            commentInput = inputView.findViewById(R.id.et_comment);
            commentInput.requestFocus();

            Button confirm = inputView.findViewById(R.id.btn_confirm);
            RelativeLayout rlInputContainer = inputView.findViewById(R.id.rl_input_container);
            // The runnable runs after this method returns, so the popup is already showing when
            // the keyboard is toggled. inputMethodManager is assigned only here, and the dismiss
            // and click handlers below use it.
            commentInput.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //延迟弹出软键盘
                    inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
                    if (inputMethodManager != null) {
                        commentInput.requestFocus();
                        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT,
                                InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
            }, 100);

            // Created once as non-focusable; setFocusable(true) below makes it take focus so the
            // EditText can receive typing.
            if (null == popupWindow) {
                popupWindow = new PopupWindow(inputView, ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, false);
            }
            popupWindow.setTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
            popupWindow.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // An explicit dismiss on ACTION_OUTSIDE; returning false leaves the event to
                    // the popup's normal handling.
                    if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                        popupWindow.dismiss();
                    }
                    return false;
                }
            });

            // These settings let the keyboard open together with the popup and resize the window
            // rather than cover it.
            popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

            // Anchored at the bottom with full width from MATCH_PARENT; update applies the flags
            // set above to a window that may already exist.
            popupWindow.showAtLocation(inputView, Gravity.BOTTOM, 0, 0);
            popupWindow.update();
            //弹窗关闭监听
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    //隐藏键盘
                    inputMethodManager.hideSoftInputFromWindow(commentInput.getWindowToken(),
                            0); //隐藏键盘
                }
            });

            // Tapping the container hides the keyboard and closes the popup without sending
            // anything.
            rlInputContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    inputMethodManager.hideSoftInputFromWindow(commentInput.getWindowToken(),
                            0); //隐藏键盘
                    popupWindow.dismiss();
                }
            });

            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The text is trimmed, so whitespace-only input counts as empty and only shows
                    // a toast, leaving the popup open.
                    content = commentInput.getText().toString().trim();
                    if ("".equals(content)) {
                        ToastUtil.show("请填写评论");
                    } else {
                        inputMethodManager.hideSoftInputFromWindow(commentInput.getWindowToken(),
                                0); //隐藏键盘
                        //隐藏popupWindow
                        popupWindow.dismiss();

                        //发送评论
                        sendComment(questionId);
                    }
                }

                /**
                 * 发送评论
                 * @param questionId
                 */
                private void sendComment(int questionId) {
                    // Builds a Reply from the user id read in loadQuestions, the question id and
                    // the trimmed text. Gson serialises it, and it is posted as a UTF-8 JSON body.
                    Reply reply = new Reply(userId, questionId, content);

                    Gson gson = new Gson();
                    String replyJson = gson.toJson(reply);
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), replyJson);
                    ApiProvider.getMainApi().submitReply(requestBody)
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new ResponseObserver<CommentResp>(InteractFourthFragment.this) {
                                @Override
                                public void onSuccess(CommentResp data) {
                                    // Status 0 is treated as success and triggers a full reload so
                                    // the new reply shows up; any other status only shows a
                                    // failure toast.
                                    if (data.status == 0) {
                                        ToastUtil.show("评论成功");
                                        loadQuestions();
                                    } else {
                                        ToastUtil.show("评论失败");
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // After the base handling, a failed request only shows a
                                    // toast; the list is not reloaded and the typed text stays in
                                    // the field.
                                    super.onError(e);
                                    ToastUtil.show("评论失败");

                                }
                            });
                }
            });
        }
    }

    /**
     * Detaches overlayView and clears the flag, so the next back press passes through.
     */
    private void removeOverlay() {
        parentLayout.removeView(overlayView);
        overlayShown = false;
    }

    @Override
    public boolean interceptsBackPress() {
        // The back press is consumed only while the overlay is flagged as shown, and in that case
        // it closes the overlay instead.
        if (!overlayShown) {
            return false;
        }
        removeOverlay();
        return true;
    }
}
