package imagepicker.util;

import android.graphics.Bitmap;
import android.os.Environment;

import imagepicker.ImagePicker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Stand-in for the image-picker wrapper's file helper (library not identified, not served here):
 * saves a bitmap as a JPEG under DCIM/&lt;the picker's folder&gt;/&lt;dirName&gt;.
 */
public final class ImageFiles {

    private ImageFiles() {
    }

    /** Returns the saved file's path, or null when there is no bitmap or it can't be written. */
    public static String saveBitmap(String dirName, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                ImagePicker.folderName() + "/" + dirName);
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + "_" + bitmap.hashCode() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getPath();
        } catch (IOException e) {
            return null;
        }
    }
}
