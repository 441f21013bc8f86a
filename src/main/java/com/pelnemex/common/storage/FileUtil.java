/*
 * Static helpers for files on local storage. They split names, extensions and parents out of path
 * strings, create directories, probe writability, and sum sizes or delete recursively. They also
 * test path ancestry and build free or cache file names. getNExistsPath builds on
 * getNameFromFilename, getExtFromFilename and makePath, and canWrite uses getNExistsPath to name
 * its probe beside an existing file. Every cache-path helper funnels into createNameOnCache.
 */
package com.pelnemex.common.storage;

import android.text.TextUtils;

import java.io.File;
import java.io.IOException;

public class FileUtil {
    public static final String ROOT_PATH = "/";
    private static String ANDROID_SECURE = "/mnt/sdcard/.android_secure";

    public static boolean createDir(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            // The mkdirs result is not used; success is judged afterwards by existence plus
            // writability, so an existing read-only directory returns false.
            dir.mkdirs();
        }
        return dir.exists() && dir.canWrite();
    }

    /**
     * Beyond the permission flag, it creates and then removes a probe file. For a file path the
     * probe is a numbered free sibling; for a directory it is ".test" inside it. When ".test"
     * already exists, createNewFile returns false and so does this method.
     */
    public static boolean canWrite(String path) {
        File fPath = new File(path);
        if (fPath.exists() && fPath.canWrite()) {
            File fTest = null;
            if (fPath.isFile()) {
                fTest = new File(getNExistsPath(fPath));
            } else {
                fTest = new File(path, ".test");
            }
            try {
                boolean ok = fTest.createNewFile();
                if (ok) {
                    fTest.delete();
                }
                return ok;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public static String getExtFromFilename(String filename) {
        // Uses the last dot: "a.tar.gz" gives "gz", and a name without a dot gives "".
        int dotPosition = filename.lastIndexOf('.');
        if (dotPosition != -1) {
            return filename.substring(dotPosition + 1, filename.length());
        }
        return "";
    }

    public static String getNameFromFilename(String filename) {
        if (filename == null) {
            return "";
        }
        // Cuts at the last dot: "a.tar.gz" gives "a.tar" and ".hidden" gives ""; a null name
        // returns "".
        int dotPosition = filename.lastIndexOf('.');
        if (dotPosition != -1) {
            return filename.substring(0, dotPosition);
        }
        return filename;
    }

    public static String getPathFromFilepath(String filepath) {
        // Returns the text before the last '/': "/sdcard/a.jpg" gives "/sdcard", while "/a.jpg"
        // and a string without a slash both give "".
        int pos = filepath.lastIndexOf('/');
        if (pos != -1) {
            return filepath.substring(0, pos);
        }
        return "";
    }

    public static String getNameFromFilepath(String filepath) {
        // A string without a slash gives "" rather than itself, which createNameOnCache handles by
        // falling back to the full path.
        int pos = filepath.lastIndexOf('/');
        if (pos != -1) {
            return filepath.substring(pos + 1);
        }
        return "";
    }

    /**
     * Sums file lengths in bytes and recurses into subdirectories; directory entries add nothing
     * themselves. A plain file passed in returns 0, since listFiles gives null for it.
     */
    public static long getFolderSize(File file, boolean isDeleted) {
        if (file == null || !file.exists()) {
            return 0;
        }
        long size = 0;
        File[] fileList = file.listFiles();
        if (fileList != null) {
            for (int i = 0; i < fileList.length; i++) {
                if (fileList[i].isDirectory()) {
                    size = size + getFolderSize(fileList[i], isDeleted);
                    continue;
                }
                size = size + fileList[i].length();
            }
        }
        return size;/*字节*/
    }

    /**
     * Children are removed depth first, so a directory is empty when its own delete runs. With
     * isDeleted true, directories are kept and the call returns false for one. Child results are
     * not collected; the return reflects only the top entry, and a missing file counts as deleted.
     */
    public static boolean deleteFileOrDir(File file, boolean isDeleted) {
        if (file == null || !file.exists()) {
            return true;
        }
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File f : files) {
                    deleteFileOrDir(f, isDeleted);
                }
            }
        }
        if (isDeleted && file.isDirectory()) {
            return false;
        }
        try {
            return file.delete();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * path中是否有target目录
     */
    public static boolean containsPath(String path, String target) {
        // Walks up through getParent until the path equals target, ignoring case, or reaches "/".
        // For example, "/sdcard/DCIM/a" with target "/sdcard" matches after two steps up. A
        // relative path stops when getParent returns null.
        while (path != null) {
            if (path.equalsIgnoreCase(target)) {
                return true;
            }
            // 到达根目录时停止
            if (path.equals(ROOT_PATH)) {
                break;
            }
            File f = new File(path);
            path = f.getParent();
        }
        return false;
    }

    /**
     * 根据父路径和子路径生成文件路径
     */
    public static String makePath(String parent, String child) {
        // Adds a separator only when parent lacks a trailing one, so "/a" and "/a/" with child "b"
        // both give "/a/b".
        if (!parent.endsWith(File.separator)) {
            return parent + File.separator + child;
        } else {
            return parent + child;
        }
    }

    public static String getNExistsPath(final File checkFile) {
        //  文件为null
        if (checkFile == null) {
            return "";
        }
        String destFileName = checkFile.getAbsolutePath();
        File dstFile = checkFile;
        String dir = checkFile.getParent();
        String originFileName = checkFile.getName();
        String originName = FileUtil.getNameFromFilename(originFileName);
        String originExt = FileUtil.getExtFromFilename(originFileName);
        int checkNum = 1;
        // Tries name(1).ext, name(2).ext and so on until a name is free. For "a.jpg" with a.jpg
        // and a(1).jpg present, it yields a(2).jpg in the same directory. If checkFile does not
        // exist, its own absolute path is returned.
        while (dstFile.exists()) {
            if (TextUtils.isEmpty(originExt)) {
                destFileName = FileUtil.makePath(dir, originName + "(" + checkNum + ")");
            } else {
                destFileName = FileUtil.makePath(dir, originName + "(" + checkNum + ")." + originExt);
            }
            dstFile = new File(destFileName);
            checkNum++;
        }
        return destFileName;
    }

    public static boolean isNormalFile(String path) {
        // Only an exact match is excluded; subpaths of that directory count as normal.
        if (path.equals(ANDROID_SECURE)) {
            return false;
        }
        return true;
    }

    public static String createNameOnCache(String filePath, String width, String height, boolean isMd5) {
        // The name joins the base name, width "x" height, and the full path's hashCode, so equal
        // base names in different directories differ. For example, "/d/p.png" with "200" and "100"
        // gives "p.png_200x100_" plus the hash plus ".cache". With the flag set, the result is
        // that string's decimal hashCode instead, which may be negative.
        String temp = FileUtil.getNameFromFilepath(filePath);
        temp = TextUtils.isEmpty(temp) ? filePath : temp;
        StringBuilder builder = new StringBuilder();
        builder.append(temp);
        builder.append("_");
        builder.append(width);
        builder.append("x");
        builder.append(height);
        builder.append("_");
        builder.append(filePath.hashCode());
        builder.append(".cache");
        if (isMd5) {
            return String.valueOf(builder.toString().hashCode());
        }
        return builder.toString();
    }

    public static String createCacheFullPathByName(String url, String width, String height, String parentDir, boolean isHash) {
        // The ByName and ByPath variants build the same result: the cache name placed under
        // parentDir with one separator added.
        String name = createNameOnCache(url, width, height, isHash);
        return parentDir + File.separator + name;
    }

    public static String createCacheFullPathByPath(String path, String width, String height, String parentDir, boolean isHash) {
        String name = createNameOnCache(path, width, height, isHash);
        return parentDir + File.separator + name;
    }

    public static String createCacheFullPathByPath(String path, int width, int height, String parentDir, boolean isHash) {
        return createCacheFullPathByPath(path, String.valueOf(width), String.valueOf(height), parentDir, isHash);
    }
}
