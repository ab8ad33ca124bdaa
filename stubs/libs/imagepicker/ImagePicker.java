package imagepicker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import com.zhihu.matisse.engine.ImageEngine;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the image-picker wrapper QuestionCommitActivity uses (library not identified, not
 * served here). The gallery and the camera are the device's: start() asks the host's camera
 * (request {@link #REQUEST_CAMERA}) or gallery (request {@link #REQUEST_GALLERY}) for images, and
 * obtainResult turns the activity result into file paths.
 */
public final class ImagePicker {
    public static final int REQUEST_CAMERA = 101;
    public static final int REQUEST_GALLERY = 23;

    private static String folderName = "";
    private static int maxCount = 1;
    private static Uri cameraUri;

    private ImagePicker() {
    }

    public static Builder from(Activity activity) {
        return new Builder(activity);
    }

    /** The folder under DCIM that camera photos and saved files go to, as last started. */
    public static String folderName() {
        return folderName;
    }

    /** The picked images as file paths (content is copied to the app's cache), at most the max count. */
    public static List<String> obtainResult(Activity activity, int requestCode, int resultCode, Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CAMERA && cameraUri != null) {
            uris.add(cameraUri);
        } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_GALLERY && data != null) {
            ClipData clip = data.getClipData();
            for (int i = 0; clip != null && i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
            if (clip == null && data.getData() != null) {
                uris.add(data.getData());
            }
        }
        List<String> paths = new ArrayList<>();
        for (Uri uri : uris) {
            String path = toPath(activity, uri);
            if (path != null && paths.size() < maxCount) {
                paths.add(path);
            }
        }
        return paths;
    }

    /** The MIME type told by the file name, e.g. "image/jpeg" for "a.jpg". */
    public static String getMimeType(String path) {
        return URLConnection.guessContentTypeFromName(path);
    }

    private static String toPath(Activity activity, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(activity.getContentResolver().getType(uri));
        File dir = new File(activity.getCacheDir(), "picked");
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + "_" + Math.abs(uri.hashCode()) + "." + (extension != null ? extension : "jpg"));
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; in != null && (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return file.getPath();
        } catch (IOException e) {
            return null;
        }
    }

    public static final class Builder {
        private final Activity activity;
        private boolean multiSelect;
        private int theme;
        private int max = 1;
        private String folder = "";

        private Builder(Activity activity) {
            this.activity = activity;
        }

        /** Whether the gallery may return several images at once. */
        public Builder multiSelect(boolean multiSelect) {
            this.multiSelect = multiSelect;
            return this;
        }

        /** The theme of the camera-or-gallery choice dialog; 0 is the default one. */
        public Builder theme(int theme) {
            this.theme = theme;
            return this;
        }

        public Builder maxCount(int max) {
            this.max = max;
            return this;
        }

        /** Kept for the picker's own grid; the host's gallery draws its thumbnails itself. */
        public Builder imageEngine(ImageEngine engine) {
            return this;
        }

        public Builder mode(PickMode mode) {
            return this;
        }

        public Builder folderName(String folder) {
            this.folder = folder;
            return this;
        }

        public void start() {
            folderName = folder;
            maxCount = max;
            new AlertDialog.Builder(activity, theme)
                    .setItems(new String[]{"拍照", "从相册选择"}, (dialog, which) -> {
                        if (which == 0) {
                            startCamera();
                        } else {
                            startGallery();
                        }
                    })
                    .show();
        }

        private void startGallery() {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiSelect && max > 1);
            activity.startActivityForResult(intent, REQUEST_GALLERY);
        }

        private void startCamera() {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            if (Build.VERSION.SDK_INT >= 29) {
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/" + folder);
            }
            cameraUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
            activity.startActivityForResult(intent, REQUEST_CAMERA);
        }
    }
}
