/*
 * Robolectric tests of the interaction screen, FourthFragment, hosted in a ContainerActivity: its
 * four tabs of articles, science posts, public questions and the user's own questions, the
 * question form, photo browsing and comments. A fixed userId is stored in setUp so the user's
 * questions and the question submitted in the last test belong to the same user. Rows are read
 * through the tab's child fragment, whose RecyclerView is awaited until it holds enough items and
 * then laid out tall enough for every row used here. Some tests stop the Backend partway through
 * to check how the list shows failed loads, failed load-more calls and failed comments.
 */
package cn.com.cynovo.shanxifarming.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;


import app.events.RxBus;
import app.network.api.ApiProvider;
import app.util.PrefUtils;

import cn.com.cynovo.common_base.ContainerActivity;
import cn.com.cynovo.common_base.widget.PreviewImageView;
import cn.com.cynovo.shanxifarming.Backend;
import cn.com.cynovo.shanxifarming.R;
import cn.com.cynovo.shanxifarming.adapter.QuestionReplyAdapter;
import cn.com.cynovo.shanxifarming.entity.UploadQuestionResp;
import cn.com.cynovo.shanxifarming.ui.interaction.InteractFirstFragment;
import cn.com.cynovo.shanxifarming.ui.interaction.InteractFourthFragment;
import cn.com.cynovo.shanxifarming.ui.interaction.InteractSecondFragment;
import cn.com.cynovo.shanxifarming.ui.interaction.InteractThirdFragment;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;

import java.time.Duration;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InteractionTest {

    @Before
    public void setUp() throws Exception {
        Backend.enableClicks();
        Backend.start();
        // The questions list and the submitted question use this same userId.
        PrefUtils.putString(ApplicationProvider.getApplicationContext(), "userId", "demo-user");
    }

    @After
    public void tearDown() throws Exception {
        Backend.stop();
    }

    private static ContainerActivity open(Class<?> fragment, Intent from) {
        // A given intent is used as it is, as when opening what a row click started; otherwise one
        // is built naming the fragment.
        Intent intent = from != null ? from : new Intent(ApplicationProvider.getApplicationContext(), ContainerActivity.class)
                .putExtra("fragment", fragment.getCanonicalName());
        return Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
    }

    private static View tab(ContainerActivity c, Class<? extends Fragment> page) {
        Fragment tab = null;
        for (Fragment f : c.currentFragment.getChildFragmentManager().getFragments()) {
            // The last child fragment of the requested type wins; if none matches, tab stays null
            // and getView throws NullPointerException.
            tab = page.isInstance(f) ? f : tab;
        }
        return tab.getView();
    }

    /** The list of a tab of the interaction screen, laid out once it holds n rows. */
    private static RecyclerView list(ContainerActivity c, Class<? extends Fragment> page, int n) throws Exception {
        RecyclerView rv = tab(c, page).findViewById(R.id.rv);
        // The adapter is set after the fragment loads, so it can still be null when the wait
        // begins.
        Backend.await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= n);
        return laidOut(rv);
    }

    private static RecyclerView laidOut(RecyclerView rv) {
        // A height of 19200 pixels keeps every row of a page and its footer attached, so
        // getChildAt(i) gives row i while the list is at its top.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(19200, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 19200);
        return rv;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String webUrl(ContainerActivity c) {
        // The fragment on top must be a BaseWebFragment for the cast; null means no URL has been
        // loaded yet.
        return shadowOf(((BaseWebFragment) c.currentFragment).wvMain).getLastLoadedUrl();
    }

    @Test
    public void tabsOpenArticlesScienceAndTheQuestionForm() throws Exception {
        ContainerActivity c = open(FourthFragment.class, null);
        TabLayout tabs = c.findViewById(R.id.tl_water);
        assertEquals(4, tabs.getTabCount());
        assertEquals("我的提问", tabs.getTabAt(3).getText().toString());

        RecyclerView articles = list(c, InteractFirstFragment.class, 3);
        assertEquals("小麦春季田间管理技术要点", text(articles.getChildAt(0), R.id.tv_title));
        assertTrue(text(articles.getChildAt(0), R.id.tv_time).endsWith("发布"));
        // The article row opens a web page whose URL ends with the article's path.
        articles.getChildAt(0).performClick();
        ContainerActivity article = open(null, shadowOf(c).getNextStartedActivity());
        Backend.await(() -> webUrl(article) != null);
        assertTrue(webUrl(article).endsWith("/pages/article1"));

        RecyclerView science = list(c, InteractSecondFragment.class, 3);
        assertEquals(3, science.getAdapter().getItemCount());
        science.getChildAt(1).performClick();
        assertTrue(webUrl(open(null, shadowOf(c).getNextStartedActivity())).endsWith("/pages/science2"));

        // The question button starts QuestionCommitActivity by class name.
        c.findViewById(R.id.tv_question).performClick();
        assertEquals(QuestionCommitActivity.class.getName(), shadowOf(c).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void listsShowTheErrorWhenTheServerIsDown() throws Exception {
        Backend.stop();
        ContainerActivity c = open(FourthFragment.class, null);
        ViewGroup state = tab(c, InteractFirstFragment.class).findViewById(R.id.loadingLayout);
        // Child 3 of the loading layout is its error view; the failure shows both there and as a
        // toast.
        Backend.await(() -> state.getChildAt(3).getVisibility() == View.VISIBLE);
        assertEquals("加载失败,请下拉重试", ((TextView) state.getChildAt(3)).getText().toString());
        Backend.await(() -> "加载失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void publicQuestionsPageRepliesPhotosAndComments() throws Exception {
        ContainerActivity c = open(FourthFragment.class, null);
        RecyclerView rv = tab(c, InteractThirdFragment.class).findViewById(R.id.rv);
        Backend.await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= 10);
        // A failed load-more keeps the list in view, and its footer asks again.
        Backend.stop();
        // Laying the list out brings the footer into view, which asks for more while the backend
        // is down; the failure is toasted, yet the list stays the visible state.
        laidOut(rv);
        Backend.await(() -> "加载失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(rv.getParent(), FarmProductsTest.shown(tab(c, InteractThirdFragment.class).findViewById(R.id.loadingLayout)));
        Backend.start();
        // Child 10 is the footer after the ten loaded rows, and clicking it retries the load.
        laidOut(rv).getChildAt(10).performClick();
        list(c, InteractThirdFragment.class, 10);
        // Replies are joined one per line, the administrator's before the user's.
        assertEquals("管理员回复: 降温前果园灌水、熏烟，花期喷施防冻剂。\n用户回复: 我们村去年熏烟效果不错。",
                text(rv.getChildAt(1), R.id.tv_reply));

        // The footer asks for page 1, which is short (11 questions of the last year): paging ends.
        QuestionReplyAdapter adapter = (QuestionReplyAdapter) rv.getAdapter();
        Backend.await(() -> adapter.getData().size() == 11);
        list(c, InteractThirdFragment.class, 12);
        // Eleven questions plus the footer make twelve children, and the footer at index 11 shows
        // the end-of-data text.
        assertEquals("没有更多数据", ((TextView) rv.getChildAt(11)).getText().toString());

        ((PreviewImageView<?>) rv.getChildAt(1).findViewById(R.id.piv)).getChildAt(1).performClick();
        Intent browse = shadowOf(c).getNextStartedActivity();
        assertEquals(2, browse.getStringArrayListExtra("photoList").size());
        assertEquals(1, browse.getIntExtra("photoPos", -1));

        rv.getChildAt(0).findViewById(R.id.tv_comment).performClick();
        // 500 ms of fake time lets the comment popup appear before it is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        PopupWindow popup = shadowOf((Application) ApplicationProvider.getApplicationContext()).getLatestPopupWindow();
        ((EditText) popup.getContentView().findViewById(R.id.et_comment)).setText("谢谢解答");
        popup.getContentView().findViewById(R.id.btn_confirm).performClick();
        Backend.await(() -> "评论成功,请等待审核".equals(ShadowToast.getTextOfLatestToast()));
        Backend.stop();
        // The same popup is reused for the second comment; with the backend stopped, sending it
        // shows the failure toast.
        rv.getChildAt(0).findViewById(R.id.tv_comment).performClick();
        popup.getContentView().findViewById(R.id.btn_confirm).performClick();
        Backend.await(() -> "评论失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aRecycledRowWithoutPhotosHidesThePhotosOfTheLastQuestion() throws Exception {
        ContainerActivity c = open(FourthFragment.class, null);
        QuestionReplyAdapter adapter = (QuestionReplyAdapter) list(c, InteractThirdFragment.class, 10).getAdapter();
        // One holder is bound to row 1, which has photos, then rebound to row 2, which has none;
        // the photo view must go from VISIBLE to GONE.
        BaseViewHolder row = adapter.createViewHolder(list(c, InteractThirdFragment.class, 10), 0);
        adapter.bindViewHolder(row, 1);
        assertEquals(View.VISIBLE, row.getView(R.id.piv).getVisibility());
        adapter.bindViewHolder(row, 2);
        assertEquals(View.GONE, row.getView(R.id.piv).getVisibility());
    }

    @Test
    public void myQuestionsReloadAfterACommentAndANewQuestion() throws Exception {
        // a closed screen's list does not take the new question
        FarmProductsTest.close(open(FourthFragment.class, null));
        ContainerActivity c = open(FourthFragment.class, null);
        // Row 0 is the question still under review, shown with the under-review suffix.
        RecyclerView rv = list(c, InteractFourthFragment.class, 2);
        assertEquals("大棚里湿度大怎么降？（审核中）", text(rv.getChildAt(0), R.id.tv_desc));

        rv.getChildAt(1).findViewById(R.id.v_comment).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        PopupWindow popup = shadowOf((Application) ApplicationProvider.getApplicationContext()).getLatestPopupWindow();
        ((EditText) popup.getContentView().findViewById(R.id.et_comment)).setText("已追肥");
        popup.getContentView().findViewById(R.id.btn_confirm).performClick();
        // A successful comment reloads the list, so the new reply appears at the end of row 1's
        // reply text.
        Backend.await(() -> text(laidOut(rv).getChildAt(1), R.id.tv_reply).endsWith("用户回复: 已追肥"));
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());

        // A question just submitted (under review) shows once its answer is posted on the bus.
        UploadQuestionResp resp = ApiProvider.getMainApi().submitQuestion(RequestBody.create(
                MediaType.parse("application/json"), "{\"usid\":\"demo-user\",\"content\":\"新问题\"}")).blockingFirst();
        // Posting the answer on RxBus makes the open list reload to three questions; the screen
        // closed earlier must not take it.
        RxBus.getDefault().post(resp);
        Backend.await(() -> rv.getAdapter().getItemCount() == 3);
        // Backend.crashes must still be empty when the test ends.
        assertEquals("[]", Backend.crashes.toString());
    }
}
