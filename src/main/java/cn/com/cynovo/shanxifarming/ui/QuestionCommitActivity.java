/*
 * Collects a question report (description text, up to nine pictures or videos, a location and a
 * time) and sends it to the server. Picked files are compressed on an IO thread and given
 * thumbnails, then kept in the shared images list that feeds the preview widget. The location
 * comes from a one-shot AMap fix or a search screen, and the time from a date/time dialog.
 * Publishing checks the four inputs, then uploads the files one after another, and only when every
 * upload has finished posts a JSON question that refers to the returned file names and URLs. The
 * temporary compressed and thumbnail folders are deleted when the activity is destroyed.
 */
package cn.com.cynovo.shanxifarming.ui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import app.data.GlideImageLoader;
import app.events.RxBus;
import app.network.ResponseObserver;
import app.network.api.ApiProvider;
import app.network.api.MainApi;
import app.util.DateUtils;
import app.util.DensityUtils;
import app.lib.core.base.util.FileUtils;
import app.lib.common.base.util.LogUtils;
import app.util.PrefUtils;
import app.util.ToastUtil;
import app.util.WindowUtil;

import cn.com.cynovo.common_base.ContainerActivity;
import cn.com.cynovo.common_base.PhotoSelectActivity;
import cn.com.cynovo.common_base.base.BaseActivity;
import cn.com.cynovo.common_base.base.LoadingDialogFragment;
import cn.com.cynovo.common_base.bean.ImageInfo;
import cn.com.cynovo.common_base.widget.PreviewImageView;
import cn.com.cynovo.shanxifarming.R;
import cn.com.cynovo.shanxifarming.entity.ImageRepBean;
import cn.com.cynovo.shanxifarming.entity.UploadQuestion;
import cn.com.cynovo.shanxifarming.entity.UploadQuestionResp;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.bugly.crashreport.CrashReport;
import com.zhihu.matisse.MimeType;

import id.zelory.compressor.Compressor;

import imagepicker.ImagePicker;
import imagepicker.PickMode;
import imagepicker.util.ImageFiles;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 上传问题页面
 * 包括问题内容/附件/定位
 */
public class QuestionCommitActivity extends BaseActivity {

    @BindView(R.id.et_desc)
    EditText etDesc;
    @BindView(R.id.piv)
    PreviewImageView<ImageInfo> pivImage;
    @BindView(R.id.tv_loc)
    TextView tvLoc;
    @BindView(R.id.tv_time)
    TextView tvTime;

    /**
     * Built once in initImagePicker; each add-photo click narrows maxCount to the room left before
     * starting it.
     */
    private ImagePicker.Builder imagePicker;

    /**
     * Cap on files across all picks: the add-photo handler asks the picker for maxImageCount minus
     * the files already held, so with 3 held it allows 6 more.
     */
    private final int maxImageCount = 9;

    /**
     * Set by createSaveDir to the app-named folder under the public DCIM directory, ending in a
     * slash so sub-folder names can be appended directly.
     */
    private String saveDir;//图片保存根目录

    /**
     * 图片根据不同的用途进行分类存储
     */
    private final String compressedDirName = "compressed";//压缩之后的图片

    /**
     * Both folder names are appended to saveDir in onDestroy to delete the temporary files.
     */
    private final String thumbnailDirName = "thumbnail";//缩略图

    /**
     * Shows each preview by decoding the full image file, not the thumbnail, into the ImageView;
     * the same listener is passed again on every setDatas call.
     */
    private PreviewImageView.LoadPhotoListener<ImageInfo> photoLoadListener = new PreviewImageView.LoadPhotoListener<ImageInfo>() {
        @Override
        public void load(int position, ImageInfo image, @NonNull ImageView imageView) {
            imageView.setImageBitmap(BitmapFactory.decodeFile(image.getImagePath()));
        }
    };

    /**
     * The files the report will carry, in display order: compression appends to it, a
     * preview-screen result replaces its contents, and uploadImages reads it at publish time.
     */
    private List<ImageInfo> images = new ArrayList<>();

    private int compressedCount;//图片已压缩的数量,用来判断所有图片是否压缩完毕
    /**
     * Kept as a field so both the image-upload observer and the submit observer can dismiss it on
     * success or failure.
     */
    LoadingDialogFragment uploadDialog;
    private AMapLocationClient locationClient;

    // 日期时间选择器当前选中的值
    private int year;
    /**
     * Dialog selection, reset from the clock each time the dialog opens; month is stored 1-based,
     * unlike Calendar and DatePicker.
     */
    private int month;
    private int dayOfMonth;
    private int hour;
    private int minute;



    @Override
    public int getLayoutId() {
        return R.layout.activity_question_commit;
    }


    /**
     * Order matters here. saveDir must exist before any compression writes into it, the picker
     * must be built before the add button can start it, and the location client is created in
     * initLocation before startLocation is called on it. The time field starts at the current
     * date-time, so a report can be published without opening the dialog.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        WindowUtil.setTransparentStatusBar(this);
        createSaveDir();
        initPhotoListeners();
        initImagePicker();
        tvTime.setText(DateUtils.getCurrentDateTime());
        initLocation();
        locationClient.startLocation();

    }

    private void createSaveDir() {
        saveDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/"
                + getString(R.string.app_name) + "/";
        File file = new File(saveDir);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    /**
     * Configures a single high-accuracy fix. The listener writes the resolved address into tvLoc
     * only when the error code is zero; a null result or any other code asks the user to choose a
     * place by hand.
     */
    private void initLocation() {
        locationClient = new AMapLocationClient(this);
        AMapLocationClientOption option = new AMapLocationClientOption();
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if(aMapLocation!=null){
                    if (aMapLocation.getErrorCode() == 0) {
                        tvLoc.setText(aMapLocation.getAddress());

                    }else{
                        ToastUtil.show("定位失败,请点击手动选择");
                    }
                }else{
                    ToastUtil.show("定位失败,请点击手动选择");
                }
            }
        });
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Requests a single fix rather than continuous updates.
        option.setOnceLocation(true);
        locationClient.setLocationOption(option);
    }

    private void initImagePicker() {
        imagePicker = ImagePicker.from(this).multiSelect(true)
                .theme(0)
                .maxCount(maxImageCount)
                .imageEngine(new GlideImageLoader());
    }

    private void initPhotoListeners() {
        pivImage.setOnPhotoClickListener(new PreviewImageView.PreviewClickListener<ImageInfo>() {
            @Override
            public void onPhotoClick(int position, ImageInfo image, @NonNull ImageView imageView) {
                // Hands the current list and the tapped index to the photo screen under request
                // code 111; its result replaces the whole list in onActivityResult.
                ArrayList<ImageInfo> photos = (ArrayList<ImageInfo>) pivImage.getDatas();
                Intent intent = new Intent(getBaseContext(), PhotoSelectActivity.class);
                intent.putParcelableArrayListExtra("photoList", photos);
                intent.putExtra("photoPos", position);
                startActivityForResult(intent, 111);
            }
        });
        pivImage.setOnAddPhotoClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mode BOTH allows photos and videos. The room left is recomputed on every click
                // because images grows between picks.
                imagePicker.mode(PickMode.BOTH)
                        .maxCount(maxImageCount - images.size())
                        .folderName(getString(R.string.app_name))
                        .start();
            }
        });
        pivImage.setOnLoadPhotoListener(photoLoadListener);
    }

    /**
     * Handles four views wired up by the generated binding, choosing the action by view id.
     */
    @OnClick({R.id.tv_publish, R.id.rl_loc, R.id.rl_time, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_publish:
                if (checkInput()){
                    startUpload();
                }
                break;
            case R.id.rl_loc:
                // Opens the location search fragment inside a container activity under request
                // code 100; the chosen text comes back through onActivityResult.
                Intent intent2 = new Intent(this, ContainerActivity.class);
                intent2.putExtra("fragment", LocationSearchFragment.class.getCanonicalName());
                startActivityForResult(intent2, 100);
                break;
            case R.id.rl_time:
                showDateTimePicker();
                break;
        }
    }


    /**
     * Checks run in a fixed order (description, at least one picture, location, time); the first
     * empty one shows its toast and returns false, so only one message appears per tap.
     */
    private boolean checkInput(){
        if (etDesc.getText().toString().isEmpty()){
            ToastUtil.show("请写下这一刻的想法");
            return false;
        }
        if (pivImage.getDatas().size()<=0){
            ToastUtil.show("请选择图片至少一张图片");
            return false;
        }
        if (tvLoc.getText().toString().isEmpty()){
            ToastUtil.show("请选择地址");
            return false;
        }

        if (tvTime.getText().toString().isEmpty()){
            ToastUtil.show("请选择时间");
            return false;
        }
        return true;
    }

    private void startUpload(){
        // The dialog is shown before uploading starts, and each end of the upload and submit chain
        // dismisses it.
        uploadDialog = showLoading("正在上传中",false);
        uploadImages(images);
    }

    /**
     * Called only from the upload observer's onComplete, with server results in upload order. Each
     * result's name and URL become one file entry. The user id comes from preferences and the
     * remark is always empty.
     */
    private void submitQuestion(@NonNull List<ImageRepBean> beans){
        String userId = PrefUtils.getString(this, "userId");
        UploadQuestion uploadQuestion = new UploadQuestion();
        uploadQuestion.setUsid(userId);
        uploadQuestion.setRemark("");
        uploadQuestion.setContent(etDesc.getText().toString());
        uploadQuestion.setLocation(tvLoc.getText().toString());
        uploadQuestion.setUploadTime(tvTime.getText().toString());
        List<UploadQuestion.FileBean> fileList = new ArrayList<>();
        for(int i=0;i<beans.size();i++){
            ImageRepBean bean = beans.get(i);
            UploadQuestion.FileBean fileBean = new UploadQuestion.FileBean();
            fileBean.setFileName(bean.getName());
            fileBean.setFilePath(bean.getUrl());
            fileList.add(fileBean);
        }
        uploadQuestion.setFileList(fileList);

        Gson gson = new Gson();
        String json = gson.toJson(uploadQuestion);
        // The question goes as a JSON body, while the images went as multipart form data.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        MainApi mainApi = ApiProvider.getMainApi();
        mainApi.submitQuestion(requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<UploadQuestionResp>(this) {
            @Override
            public void onNext(UploadQuestionResp resp) {
                uploadDialog.dismiss();
                // Status 0 counts as success: the response is posted on RxBus and the activity
                // closes. Any other status, or a null response, is reported as a failure, and
                // non-null ones are logged.
                if (resp != null && resp.status == 0) {
                    ToastUtil.show("上传成功,正在审核...");
                    RxBus.getDefault().post(resp);
                    finish();
                } else {
                    if (resp != null) {
                        BuglyLog.e("uploadContent", resp.toString());
                    }
                    ToastUtil.show("上传失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                // The base observer handles the error first; then it is reported and the dialog
                // closes so the user can try again.
                super.onError(e);
                CrashReport.postCatchedException(e);
                uploadDialog.dismiss();
                ToastUtil.show("上传失败");
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 111 returns the edited list from the photo screen and replaces images wholesale,
        // so removals made there take effect. Request 100 returns a location string. The picker
        // codes are passed on to handlePickResult. Any other combination, such as a cancelled
        // pick, changes nothing.
        if (requestCode == 111 && resultCode == RESULT_OK) {
            //接收返回的图片列表并设置到预览控件
            List<ImageInfo> photos = (List<ImageInfo>) data.getSerializableExtra("photoList");
            images.clear();
            images.addAll(photos);
            pivImage.setDatas(images, photoLoadListener);
        }else if(requestCode == 100&&resultCode==LocationSearchFragment.RESULT_CODE){
            String loc = data.getStringExtra("selectedLoc");
            tvLoc.setText(loc);
        }else if ((requestCode == 101
                || requestCode == 23) && resultCode == RESULT_OK) {
            handlePickResult(requestCode, resultCode, data);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the location client and removes the compressed and thumbnail folders under
        // saveDir.
        locationClient.stopLocation();
        FileUtils.deleteFile(saveDir + compressedDirName);
        FileUtils.deleteFile(saveDir + thumbnailDirName);
    }

    private void handlePickResult(int requestCode, int resultCode, Intent data) {

        List<String> imgPath = ImagePicker.obtainResult(this, requestCode, resultCode, data);
        // An empty result skips compression, so no loading indicator is shown.
        if (imgPath.size() > 0) {
            compressImages(imgPath);
        }
    }

    /**
     * Starts one Compressor job per picked path. Each job runs on the IO scheduler and delivers
     * its result on the main thread as it finishes, so images can be added in a different order
     * than they were picked. The shared compressedCount detects the last job of the batch: with 3
     * paths, the third success brings it to 3, refreshes the preview, dismisses loading and resets
     * it to 0 for the next pick.
     */
    private void compressImages(@NonNull List<String> imgPaths) {
        showDefaultLoading();
        for (int i = 0; i < imgPaths.size(); i++) {
            String path = imgPaths.get(i);
            File srcFile = new File(path);
            // The output name is the current millis plus the path from one character before the
            // last dot, so /x/photo.jpg gives the millis followed by o.jpg and the extension is
            // kept.
            addDisposable(new Compressor(this)
                    .setDestinationDirectoryPath(saveDir + compressedDirName)//压缩后的图片保存地址
                    .setMaxWidth(720)//压缩宽
                    .setMaxHeight(720)//压缩高
                    .compressToFileAsFlowable(srcFile, System.currentTimeMillis() + path.substring(path.lastIndexOf(".") - 1))//压缩并保存的图片名称
                    .subscribeOn(Schedulers.io())//指定压缩所在的线程
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<File>() {
                        @Override
                        public void accept(File file) throws Exception {
                            // The thumbnail is made on the main thread from the compressed file,
                            // not the original.
                            String thumbnailPath = createThumbnail(file.getPath());
                            ImageInfo imageInfo = new ImageInfo(file.getPath(), thumbnailPath);
                            images.add(imageInfo);
                            compressedCount++;
                            if (compressedCount == imgPaths.size()) {
                                compressedCount = 0;
                                pivImage.setDatas(images, photoLoadListener);//显示压缩后的图片
                                notifyCompressionDone();
                            }
                            BuglyLog.i("compressedFileInfo", imageInfo.toString());
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            CrashReport.postCatchedException(throwable);
                            ToastUtil.show("图片选择失败");
                            // The failure ends the batch (dismissLoading disposes the rest): the
                            // counter resets for the next pick and the files done so far show.
                            compressedCount = 0;
                            pivImage.setDatas(images, photoLoadListener);
                            notifyCompressionFailed();
                        }
                    }));
        }
    }

    /**
     * 图片压缩完成时调用
     */
    private void notifyCompressionDone() {
        dismissLoading();
    }


    /**
     * 图片压缩失败时调用
     */
    private void notifyCompressionFailed() {
        dismissLoading();
    }

    /**
     * Returns the saved path of an 80dp square thumbnail. Images are decoded in full and
     * centre-cropped to that size, videos get a frame at MINI_KIND size, and any other MIME type
     * returns null, leaving the ImageInfo without a thumbnail path.
     */
    private String createThumbnail(@NonNull String path) {
        String type = ImagePicker.getMimeType(path);
        int size = DensityUtils.dpToPx(80.0F);
        Bitmap thumbnail = null;
        if (MimeType.isImage(type)) {
            thumbnail = ThumbnailUtils.extractThumbnail(BitmapFactory.decodeFile(path), size, size);
        } else if (MimeType.isVideo(type)) {
            //参数1:文件路径  参数2:缩略图尺寸类型
            thumbnail = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
        } else {
            return null;
        }

        return ImageFiles.saveBitmap(thumbnailDirName, thumbnail);
    }

    /**
     * Builds one multipart request per file, each under the form field file with the file's own
     * name. concat chains them so they upload one at a time in list order, and each request starts
     * only after the previous one completes. Nothing is sent until subscribe is called.
     */
    private void uploadImages(@NonNull List<ImageInfo> images) {
        MainApi mainApi = ApiProvider.getMainApi();
        List<Observable<ImageRepBean>> observables = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            ImageInfo image = images.get(i);
            String path = image.getImagePath();
            File file = new File(path);
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
            observables.add(mainApi.uploadImage(body));
        }

        Observable.concat(observables)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ImageUploadObserver());
    }

    /**
     * Collects upload results and decides between submitting and stopping. A result counts only
     * when its status is exactly succeed; anything else is turned into an error that disposes the
     * chain, so later files are not uploaded and onComplete, which would call submitQuestion, is
     * not reached.
     */
    private class ImageUploadObserver implements Observer<ImageRepBean> {

        private int successCount;
        private List<ImageRepBean> uploadedBeans = new ArrayList<>();
        Disposable disposable;

        @Override
        public void onSubscribe(Disposable d) {
            // Kept so that a bad status in onNext can stop the remaining uploads; it is also
            // handed to addDisposable.
            disposable = d;
            addDisposable(d);
        }

        @Override
        public void onNext(ImageRepBean imageRepBean) {
            if (imageRepBean != null && "succeed".equals(imageRepBean.getStatus())) {
                successCount++;
                uploadedBeans.add(imageRepBean);
            } else {
                onError(new Throwable(imageRepBean != null ? imageRepBean.toString() : "未知错误"));
            }
            LogUtils.print(imageRepBean.toString());
        }

        @Override
        public void onError(Throwable e) {
            CrashReport.postCatchedException(e);
            disposable.dispose();
            // Closes the upload dialog and shows the error message; no question is submitted.
            uploadDialog.dismiss();
            ToastUtil.show("图片上传失败--"+e.getMessage());
        }

        @Override
        public void onComplete() {
            // Reached only when every upload returned succeed, so uploadedBeans holds one entry
            // per image in upload order.
            submitQuestion(uploadedBeans);
        }
    }


    /**
     * Builds a fresh dialog on every call and seeds it with the current time, not with the value
     * already in tvTime. The preview text uses the format year-month-day hour:mm:00, in which only
     * the minute is zero-padded: minute 5 shows as 05 while month 3 stays 3. The chosen text
     * reaches tvTime only when Confirm is pressed; Cancel leaves it unchanged.
     */
    private void showDateTimePicker() {

        final Dialog dialog = new Dialog(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        View datetimepickerview = inflater.inflate(R.layout.datetimepicker_dialog_layout, null);
        dialog.setContentView(datetimepickerview);
        dialog.show();
        final Button btnConfirm = datetimepickerview.findViewById(R.id.btn_confirm);
        final Button btnCancel = datetimepickerview.findViewById(R.id.btn_cancel);
        final TextView tvShowTime = datetimepickerview.findViewById(R.id.tv_showTime);

// 初始化日期选择器
        final DatePicker datePicker = datetimepickerview.findViewById(R.id.dp_date);
        // 设置日期选择器最大值不能超过当前日期
        datePicker.setMaxDate(System.currentTimeMillis());

// 获取当前的年月日时分
        final Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        // Calendar months start at 0, so 1 is added here and taken away again when DatePicker.init
        // is seeded.
        month = c.get(Calendar.MONTH) + 1; // 获取当前月份
        dayOfMonth = c.get(Calendar.DAY_OF_MONTH);// 获取当前月份的日期号码
        hour = c.get(Calendar.HOUR_OF_DAY);//得到当前小时
        minute = c.get(Calendar.MINUTE);//得到当前的分钟数

        tvShowTime.setText(year + "-" + month + "-" + dayOfMonth + " " + hour + ":" + (minute < 10 ? "0" + minute : String.valueOf(minute)) + ":" + "00");

// 初始化日期监听事件
        datePicker.init(year, month - 1, dayOfMonth, (view, year1, monthOfYear, dayOfMonth) -> {
            // The lambda's dayOfMonth parameter shadows the field, hence the qualified assignment;
            // hour and minute keep their last values from the time picker.
            year = year1;
            month = monthOfYear + 1;
            QuestionCommitActivity.this.dayOfMonth = dayOfMonth;

            // 更新日期
            String text = year + "-" + month + "-" + QuestionCommitActivity.this.dayOfMonth + " " + hour + ":" + (minute < 10 ? "0" + minute : String.valueOf(minute)) + ":00";
            tvShowTime.setText(text);

        });

//初始化时间监听事件
        TimePicker timePicker = datetimepickerview.findViewById(R.id.tp_time);
        // 24-hour mode matches the HOUR_OF_DAY value shown in the text.
        timePicker.setIs24HourView(true);
        timePicker.setOnTimeChangedListener((view, hourOfDay, minute) -> {
            // The minute parameter also shadows the field. The fields are updated first, so the
            // text is rebuilt from stored values, including the last date choice.
            QuestionCommitActivity.this.hour = hourOfDay;
            QuestionCommitActivity.this.minute = minute;

            int lastMinute = QuestionCommitActivity.this.minute;
            String lastMinuteStr;
            if (lastMinute < 10) {
                lastMinuteStr = "0" + lastMinute;
            } else {
                lastMinuteStr = String.valueOf(lastMinute);
            }
            // 更新日期
            String text = year + "-" + month + "-" + QuestionCommitActivity.this.dayOfMonth +
                    " " + QuestionCommitActivity.this.hour + ":" + lastMinuteStr + ":00";
            tvShowTime.setText(text);

        });

// 确认按钮点击事件
        btnConfirm.setOnClickListener(v -> {
            String showDateTime = tvShowTime.getText().toString();
            // Guards against an empty preview text; the text is already set when the dialog opens.
            if (TextUtils.equals(showDateTime, "")) {
                ToastUtil.show("请选择时间");
            } else {
                tvTime.setText(showDateTime);
                dialog.dismiss();
            }
        });

// 取消按钮的点击事件
        btnCancel.setOnClickListener(view -> dialog.dismiss());

    }
}
