/*
 * Robolectric tests for the question form QuestionCommitActivity and the screens it opens. They
 * cover location filling, the time picker, image picking as a gallery result with request code 23,
 * the order of field checks, and the upload to the Backend with its RxBus event. They also cover
 * photo deletion through PhotoSelectActivity (request 111), the place search that answers with
 * result code 100, and loading dialogs. Each test starts the Backend; tearDown stops it and resets
 * the global IO scheduler handler that one test replaces. Helpers open the form with location on
 * or off, feed picked images and copy intents through a Parcel.
 */
package cn.com.cynovo.shanxifarming.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcel;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.test.core.app.ApplicationProvider;


import app.events.RxBus;

import cn.com.cynovo.common_base.ContainerActivity;
import cn.com.cynovo.common_base.PhotoSelectActivity;
import cn.com.cynovo.common_base.widget.PreviewImageView;
import cn.com.cynovo.shanxifarming.Backend;
import cn.com.cynovo.shanxifarming.R;
import cn.com.cynovo.shanxifarming.entity.UploadQuestionResp;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Native graphics let pick write real PNG files that the form can decode.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QuestionCommitActivityTest {
    /**
     * The address the GPS fix below resolves to, and the single place-search answer for 杨凌.
     */
    private static final String YANGLING = "陕西省咸阳市杨陵区杨凌农业高新技术产业示范区";

    @Before
    public void setUp() throws Exception {
        Backend.enableClicks();
        Backend.start();
    }

    @After
    public void tearDown() throws Exception {
        // RxJavaPlugins is global, so the trampoline set in one test would otherwise carry over to
        // the next.
        RxJavaPlugins.setIoSchedulerHandler(null);
        Backend.stop();
    }

    private QuestionCommitActivity open(boolean locationOn) {
        Application app = ApplicationProvider.getApplicationContext();
        // Permission is granted in every test, so only the enabled flag decides whether a fix can
        // come.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // With location off, the form shows the 定位失败 toast and leaves the place empty.
        shadowOf(app.getSystemService(LocationManager.class)).setLocationEnabled(locationOn);
        return Robolectric.buildActivity(QuestionCommitActivity.class).setup().get();
    }

    /** Taps the add tile, chooses the gallery, and answers (request 23) with n new image files, then the given files. */
    private void pick(QuestionCommitActivity a, int n, File... more) throws Exception {
        // The last child of the PreviewImageView is the add tile.
        piv(a).getChildAt(piv(a).getChildCount() - 1).performClick();
        // Item 1 of the chooser is the gallery.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals(23, shadowOf(a).getNextStartedActivityForResult().requestCode);
        ClipData clip = null;
        for (int i = 0; i < n; i++) {
            File file = File.createTempFile("pick", ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // A 1600×1200 image gives the app's compression real work.
                Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // Native decoding must first be loaded on the main thread (the app decodes on an io thread).
            BitmapFactory.decodeFile(file.getPath());
            ClipData.Item item = new ClipData.Item(Uri.fromFile(file));
            // The first item creates the ClipData with its image/png type, and later items are
            // appended; files in more are added only after that, so more needs n of at least 1.
            if (clip == null) {
                clip = new ClipData("images", new String[]{"image/png"}, item);
            } else {
                clip.addItem(item);
            }
        }
        for (File file : more) {
            clip.addItem(new ClipData.Item(Uri.fromFile(file)));
        }
        // The wait is for n new images only, so files in more that fail to load are not counted.
        int before = piv(a).getDatas().size();
        Intent data = new Intent();
        data.setClipData(clip);
        a.onActivityResult(23, Activity.RESULT_OK, data);
        Backend.await(() -> piv(a).getDatas().size() == before + n);
    }

    /** The intent as another process gets it (Robolectric hands over the same objects). */
    private static Intent parceled(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // Rewound to 0 so that reading starts at the first written byte and the extras come back
        // as new copies.
        parcel.setDataPosition(0);
        return Intent.CREATOR.createFromParcel(parcel);
    }

    private static PreviewImageView<?> piv(Activity a) {
        return a.findViewById(R.id.piv);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String toastAfterPublish(Activity a) {
        a.findViewById(R.id.tv_publish).performClick();
        // Idling posts the toast, so the helper returns the latest toast text, or null if none was
        // ever shown.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void publishesTextPhotosFixedPlaceAndTime() throws Exception {
        QuestionCommitActivity a = open(true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(34.27);
        fix.setLongitude(108.08);
        shadowOf(a.getSystemService(LocationManager.class)).simulateLocation(fix);
        // The fix at 34.27, 108.08 resolves to the full address once location is handled.
        Backend.await(() -> text(a, R.id.tv_loc).equals(YANGLING));
        // The time is filled in on open.
        assertFalse(text(a, R.id.tv_time).isEmpty());

        // 09:05, then a date: the minute keeps its zero
        a.findViewById(R.id.rl_time).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((TimePicker) picker.findViewById(R.id.tp_time)).setHour(9);
        ((TimePicker) picker.findViewById(R.id.tp_time)).setMinute(5);
        ((DatePicker) picker.findViewById(R.id.dp_date)).updateDate(2025, 2, 14);
        picker.findViewById(R.id.btn_confirm).performClick();
        // The hour has no padding, the minute is padded to 05 and the seconds are always 00.
        assertEquals("2025-3-14 9:05:00", text(a, R.id.tv_time));

        pick(a, 2);
        ((EditText) a.findViewById(R.id.et_desc)).setText("麦苗发黄怎么办");
        List<UploadQuestionResp> events = new ArrayList<>();
        // Subscribed before publishing, so the success event is not missed.
        RxBus.getDefault().toObservable(UploadQuestionResp.class).subscribe(events::add);
        a.findViewById(R.id.tv_publish).performClick();
        Backend.await(a::isFinishing);

        assertEquals("上传成功,正在审核...", ShadowToast.getTextOfLatestToast());
        // One image upload per picked photo.
        assertEquals(2, Backend.requests("POST /api/app/uploadImage"));
        assertEquals(1, events.size());
        // One event is posted, with status 0 on success.
        assertEquals(0, events.get(0).status);
    }

    @Test
    public void publishChecksFieldsInOrderAndAFailedUploadKeepsTheForm() throws Exception {
        QuestionCommitActivity a = open(false);
        shadowOf(Looper.getMainLooper()).idle();
        // With location off, the failure toast shows on open.
        assertEquals("定位失败,请点击手动选择", ShadowToast.getTextOfLatestToast());

        // The checks run in this order: description, at least one image, then the place; each
        // check passes only once the field before it is filled.
        assertEquals("请写下这一刻的想法", toastAfterPublish(a));
        ((EditText) a.findViewById(R.id.et_desc)).setText("苹果花期降温");
        assertEquals("请选择图片至少一张图片", toastAfterPublish(a));
        pick(a, 1);
        assertEquals("请选择地址", toastAfterPublish(a));

        // The place comes back from the place search (request and result code 100).
        a.findViewById(R.id.rl_loc).performClick();
        ShadowActivity.IntentForResult search = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(100, search.requestCode);
        assertEquals(LocationSearchFragment.class.getCanonicalName(), search.intent.getStringExtra("fragment"));
        // Result code 100 with the selectedLoc extra fills the place.
        a.onActivityResult(100, 100, new Intent().putExtra("selectedLoc", YANGLING));
        assertEquals(YANGLING, text(a, R.id.tv_loc));

        Backend.stop();
        // Stopping the Backend makes the image upload fail.
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.tv_publish).performClick();
        Backend.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("图片上传失败--"));
        // A failed upload leaves the activity open with the form as entered.
        assertFalse(a.isFinishing());
    }

    @Test
    public void photoSelectDeletesAPhotoAndGivesBackTheShorterList() throws Exception {
        QuestionCommitActivity a = open(true);
        pick(a, 2);
        // Tapping the second photo opens the viewer on it.
        piv(a).getChildAt(1).performClick();
        ShadowActivity.IntentForResult select = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(111, select.requestCode);

        // The request intent is copied through a Parcel, as the viewer would receive it.
        PhotoSelectActivity p = Robolectric.buildActivity(PhotoSelectActivity.class, parceled(select.intent)).setup().get();
        // Index 2 of 2 confirms the viewer opened on the tapped photo.
        assertEquals("2/2", text(p, R.id.tv_index));
        p.findViewById(R.id.iv_delete).performClick();
        // Back returns RESULT_OK with the shortened list.
        p.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(p).getResultCode());
        // The result is copied through a Parcel as well before being fed back.
        a.onActivityResult(111, Activity.RESULT_OK, parceled(shadowOf(p).getResultIntent()));
        assertEquals(1, piv(a).getDatas().size());
    }

    @Test
    public void aBatchWithAnUnreadableFileShowsTheRestAndTheNextBatchShowsToo() throws Exception {
        // compressions one after another, in pick order
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        QuestionCommitActivity a = open(false);
        File broken = File.createTempFile("broken", ".png");
        try (FileOutputStream out = new FileOutputStream(broken)) {
            // These bytes are not a decodable image.
            out.write("not an image".getBytes());
        }
        pick(a, 1, broken);
        // One good image and one broken file: the failure toast shows, but pick still sees the
        // good image added.
        assertEquals("图片选择失败", ShadowToast.getTextOfLatestToast());
        pick(a, 1);
        // The next batch still adds its image after the failed batch.
        assertEquals(2, piv(a).getDatas().size());
    }

    @Test
    public void aFormClosedDuringItsUploadEndsTheUploadAndItsLoadingDialog() throws Exception {
        QuestionCommitActivity a = open(false);
        ((EditText) a.findViewById(R.id.et_desc)).setText("苹果花期降温");
        pick(a, 1);
        a.onActivityResult(100, 100, new Intent().putExtra("selectedLoc", YANGLING));
        // Holding keeps the Backend from answering, so the upload is still running when the form
        // closes.
        Backend.hold(true);
        a.findViewById(R.id.tv_publish).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FarmProductsTest.close(a);
        Backend.hold(false);
        // Waits 1.5 s of wall time for any late callback.
        long end = System.currentTimeMillis() + 1500;
        Backend.await(() -> System.currentTimeMillis() > end);
        // No question is submitted after the form is closed.
        assertEquals(0, Backend.requests("POST /api/app/submitQuestion"));
        // Nothing failed in the Backend after the close.
        assertEquals("[]", Backend.crashes.toString());
    }

    @Test
    public void aSecondLoadingDialogLeavesNoneBehindWhenDismissed() throws Exception {
        QuestionCommitActivity a = open(false);
        // Two loading dialogs in a row, then a single dismiss.
        a.showDefaultLoading();
        shadowOf(Looper.getMainLooper()).idle();
        a.showLoading("正在上传中", false);
        shadowOf(Looper.getMainLooper()).idle();
        a.dismissLoading();
        shadowOf(Looper.getMainLooper()).idle();
        // No fragment tagged "loading" is left.
        assertNull(a.getSupportFragmentManager().findFragmentByTag("loading"));
    }

    @Test
    public void placeSearchKeepsTipsWithAPointAndAnswersDistrictAndName() throws Exception {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ContainerActivity.class)
                .putExtra("fragment", LocationSearchFragment.class.getCanonicalName());
        ContainerActivity c = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
        ListView list = c.findViewById(R.id.suggestion_list);

        ((EditText) c.findViewById(R.id.searchTextView)).setText("西安");
        // 西安 gives nine suggestions, and none of them contains 地铁.
        Backend.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 9);
        for (int i = 0; i < 9; i++) {
            assertFalse(String.valueOf(list.getAdapter().getItem(i)).contains("地铁"));
        }

        ((EditText) c.findViewById(R.id.searchTextView)).setText("杨凌");
        // 杨凌 narrows the list to one entry.
        Backend.await(() -> list.getAdapter().getCount() == 1);
        list.performItemClick(null, 0, 0);
        assertTrue(c.isFinishing());
        // Result code 100 is the code the form checks before it reads selectedLoc.
        assertEquals(100, shadowOf(c).getResultCode());
        assertEquals(YANGLING, shadowOf(c).getResultIntent().getStringExtra("selectedLoc"));
    }
}
