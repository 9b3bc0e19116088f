/*
 * Recursively empties a directory while keeping the directory itself.
 */
package com.eldelia.basemodellibrary.utils;

import java.io.File;

public class FileUtils {

    /** 删除目录下的所有文件和子目录，保留目录本身 */
    public static void delAllSubFile(String dirPath) {
        File[] files = new File(dirPath).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Subdirectories are emptied first because File.delete removes only empty
                // directories.
                delAllSubFile(file.getPath());
            }
            file.delete();
        }
    }
}
