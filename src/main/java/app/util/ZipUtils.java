/*
 * Compresses a file or directory tree into a zip archive and extracts an archive into a directory.
 * zip walks the tree through compressFile, which names each entry by its path from the root's
 * parent. unzip first runs checkEntryInsideTarget and createParentDirectories on each entry, then
 * writes it to disk. Both methods print IOExceptions instead of throwing them, and zip returns the
 * File for zipFile either way.
 */
package app.util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class ZipUtils {

    /**
     * 压缩文件
     */
    public static File zip(File targetFile, String zipFile) {
        ZipOutputStream zipOutputStream = null;
        try {
            zipOutputStream = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipFile)));
            // With an empty base, the root's own name becomes the first segment: zipping directory
            // "logs" that holds "a.txt" gives the entry "logs/a.txt", and zipping the file "a.txt"
            // alone gives "a.txt".
            compressFile(zipOutputStream, targetFile, "");
            zipOutputStream.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (zipOutputStream != null) {
                try {
                    zipOutputStream.closeEntry();
                    zipOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return new File(zipFile);
    }

    /**
     * 压缩文件
     */
    private static void compressFile(ZipOutputStream zipOutputStream, File compressFile, String base) throws Exception {
        //压缩的文件是目录
        if (compressFile.isDirectory()) {
            File[] files = compressFile.listFiles();
            if (files == null) {
                return;
            }
            for (File subFile : files) {
                if (subFile != null) {
                    // Each level adds the directory name and "/" to base, so entry names use
                    // forward slashes. An empty directory adds no entry.
                    compressFile(zipOutputStream, subFile, base + compressFile.getName() + "/");
                }
            }
        }
        //压缩的文件是文件
        else {
            //开始创建压缩的文件
            byte[] bufs = new byte[1024];
            BufferedInputStream bis = new BufferedInputStream(new FileInputStream(compressFile));
            ZipEntry zipEntry = new ZipEntry(base + compressFile.getName());
            try {
                zipOutputStream.putNextEntry(zipEntry);
                int read = 0;
                while ((read = bis.read(bufs)) != -1) {
                    zipOutputStream.write(bufs, 0, read);
                }
            } finally {
                // The input stream is closed even if writing fails. The entry stays open until the
                // next putNextEntry or the final close ends it.
                bis.close();
            }
        }
    }

    public static void unzip(String zipPathName, String unzipPath) {
        BufferedOutputStream bufferedOutputStream = null;
        ZipInputStream zipInputStream = null;
        // 正常结束时流已在 try 中关闭，finally 不再重复关闭
        boolean finished = false;
        try {
            zipInputStream = new ZipInputStream(new BufferedInputStream(new FileInputStream(zipPathName)));
            ZipEntry zipEntry = null;
            byte[] bufs = new byte[1024];
            int read = 0;
            while ((zipEntry = zipInputStream.getNextEntry()) != null) {
                String zipName = zipEntry.getName();
                // unzipPath is joined to the entry name by plain concatenation, so it must end
                // with a separator: "/data/out/" plus "a/b.txt" gives "/data/out/a/b.txt". The
                // check runs before anything is created, and its exception stops the rest of the
                // archive.
                checkEntryInsideTarget(zipName, unzipPath);
                createParentDirectories(zipName, unzipPath);
                if (zipEntry.isDirectory()) {
                    File file = new File(unzipPath + zipName);
                    file.mkdirs();
                } else {
                    // Each file entry gets its own output stream, which is closed after copying.
                    // read returns -1 at the end of the current entry, so the loop copies exactly
                    // one entry.
                    bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(unzipPath + zipName));
                    while ((read = zipInputStream.read(bufs)) != -1) {
                        bufferedOutputStream.write(bufs, 0, read);
                    }
                    bufferedOutputStream.flush();
                    bufferedOutputStream.close();
                }
            }
            finished = true;
            zipInputStream.closeEntry();
            zipInputStream.close();
            if (bufferedOutputStream != null) {
                bufferedOutputStream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (!finished) {
                try {
                    if (zipInputStream != null) {
                        zipInputStream.closeEntry();
                        zipInputStream.close();
                    }
                    if (bufferedOutputStream != null) {
                        bufferedOutputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private static void checkEntryInsideTarget(String zipName, String targetPath) throws IOException {
        String basePath = new File(targetPath).getCanonicalPath();
        String entryPath = new File(targetPath + zipName).getCanonicalPath();
        // The trailing separator stops a sibling such as "/data/outX" from passing as inside
        // "/data/out". Canonical paths resolve ".." and symbolic links, so "../x" under
        // "/data/out/" becomes "/data/x" and is rejected.
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        if (!entryPath.equals(basePath) && !entryPath.startsWith(prefix)) {
            throw new IOException("Zip entry is outside of the target dir: " + zipName);
        }
    }

    private static void createParentDirectories(String zipName, String targetPath) {
        String path = zipName;
        // Creates every segment except the last: "a/b/c.txt" makes "a/" and "a/b/" under
        // targetPath. split drops the trailing empty string, so the directory entry "a/b/" makes
        // only "a/" here, and unzip's mkdirs makes the rest.
        String[] pathArray = path.split("/");
        if (pathArray.length <= 1) {
            return;
        }
        String tempPath = targetPath;
        for (int i = 0; i < pathArray.length - 1; i++) {
            tempPath += pathArray[i] + "/";
            File pathNode = new File(tempPath);
            if (!pathNode.exists()) {
                pathNode.mkdirs();
            }
        }
    }
}
