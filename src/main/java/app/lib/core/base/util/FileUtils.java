/*
 * Deletes a file or a whole directory tree depth-first, removing children before their directory.
 */
package app.lib.core.base.util;

import java.io.File;

/**
 * 文件工具类
 */
public class FileUtils {

    //删除文件或整个目录
    public static void deleteFile(String path) {
        deleteFile(new File(path));
    }

    private static void deleteFile(File file) {
        // listFiles returns null for a plain file or a missing path, which ends the recursion. The
        // results of delete are ignored.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        file.delete();
    }
}
