package com.zhihu.matisse;

/**
 * Stand-in for the Matisse picker's MimeType (not served here): tells image and video types apart
 * by their MIME type text.
 */
public final class MimeType {

    private MimeType() {
    }

    public static boolean isImage(String mimeType) {
        return mimeType != null && mimeType.startsWith("image/");
    }

    public static boolean isVideo(String mimeType) {
        return mimeType != null && mimeType.startsWith("video/");
    }
}
