package app.util;

import android.content.Context;

import java.io.File;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

/**
 * 缓存工具类：应用的内部与外部缓存目录
 */
public final class CacheUtils {

    @NotNull
    public static final CacheUtils INSTANCE = new CacheUtils();

    private CacheUtils() {
    }

    /**
     * 缓存大小，如 "0.0B"、"12.3KB"、"1.2MB"
     */
    @NotNull
    public final String getCacheSize(@NotNull Context context) {
        // getExternalCacheDir() is null when there is no external storage; that counts as 0.
        double size = folderSize(context.getCacheDir()) + folderSize(context.getExternalCacheDir());
        String[] units = {"B", "KB", "MB", "GB"};
        int unit = 0;
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.1f%s", size, units[unit]);
    }

    /**
     * 清除缓存：清空缓存目录，目录本身保留
     */
    public final void clearCache(@NotNull Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                size += folderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            deleteContents(file);
            file.delete();
        }
    }
}
