/*
 * Picks a storage root when the class loads, and from it builds and creates the DCIM and Camera
 * directories. It tries primary external storage first, then the first secondary storage path,
 * then the app's own files directory. Cache and log paths come from the app context.
 * initAppSavePath must then be called with a writable root before the app-folder paths (ring,
 * music, photo, video, doc, file, config, screenshot) are set, and until then they stay null. The
 * other static helpers copy a file without overwriting, list a directory with folders before
 * files, and prune entries older than a given age.
 */
package com.pelnemex.wolfmankiller.util;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.pelnemex.common.storage.FileUtil;
import com.pelnemex.common.storage.StoragePath;
import com.pelnemex.wolfmankiller.GlobalApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class StorageUtil {
    private static final String TAG = "StorageUtil";

    /**
     * APP的SD卡存储的根目录(文件分享的主目录)
     */
    public static final String APP_SD_ROOT_NAME = "airmore";//文件夹名

    /**
     * Like the other RECEIVE_* paths, CONFIG_DIR and SCREEN_SHOT, this is assigned only by
     * initAppSavePath and stays null until that method has succeeded once.
     */
    public static String RECEIVE_RING_DIR;        //电话铃声

    public static String RECEIVE_MUSIC_DIR;        //音乐

    public static String RECEIVE_PHOTO_DIR;        //照片

    public static String RECEIVE_VIDEO_DIR;        //视频

    public static String RECEIVE_DOC_DIR;        //文档

    public static String RECEIVE_FILE_DIR;        //文件

    public static String CONFIG_DIR;

    public static String SCREEN_SHOT; //屏幕截图路径

    /**
     * The app folder under the root passed to initAppSavePath; every RECEIVE_* path, CONFIG_DIR
     * and SCREEN_SHOT is built beneath it.
     */
    public static String APP_SD_ROOT;

    /****************************************
     * 默认路径
     *******************************************/
    public static  String CACHE_DIR; //应用的缓存目录


    public static  String LOG_DIR; //日志目录

    public static final String MAIN_ALBUM_ID = "MainAlbumID_Default";


    public static final String CAMERA_NAME = "Camera";

    public static final String DCIM_NAME = "DCIM";


    public static final String RECEIVE_VIDEO_NAME = "Video";

    public static final String ROOT_PATH = "/";

    /**
     * Root chosen by the static block; DCIM_DIR and CAMERA_DIR hang off it, but initAppSavePath
     * takes its own root argument and does not read this field.
     */
    public  static String CURRENT_SDCARD;

    public static String DCIM_DIR;

    public static String CAMERA_DIR;

    static{

        String sdCardPath = StoragePath.getExternalStorageDirectory();
        // Falls back to the first secondary storage path only when the primary one is empty and at
        // least one secondary path exists.
        if(TextUtils.isEmpty(sdCardPath) && StoragePath.getSecondaryStorageDirectory().size()>0){
            sdCardPath = StoragePath.getSecondaryStorageDirectory().get(0);
        }

        if(TextUtils.isEmpty(sdCardPath)){
            sdCardPath = StoragePath.getFilesDirectory(GlobalApplication.getContext()).getAbsolutePath();
        }
        CURRENT_SDCARD = sdCardPath;

        DCIM_DIR = CURRENT_SDCARD + File.separator + DCIM_NAME;       //系统相册

        CAMERA_DIR = DCIM_DIR + File.separator + CAMERA_NAME; //相机目录

        // The boolean results of both calls are ignored here, so if creation fails the path fields
        // are still set even though the directory may be absent or unwritable.
        createDir(DCIM_DIR);

        createDir(CAMERA_DIR);

        CACHE_DIR = StoragePath.getCacheDirectory(GlobalApplication.getContext()).getAbsolutePath();

        LOG_DIR = StoragePath.getIndividualFilesDirectory(GlobalApplication.getContext(),"Logs").getAbsolutePath();
    }

    /**
     * Loading the class runs the static block above, which resolves the paths.
     */
    public static void init() {
    }

    /**
     * Returns false without touching any field when the root is missing or not writable, so paths
     * from an earlier successful call stay in place. Example: a root "/storage/x" yields
     * APP_SD_ROOT "/storage/x/airmore" and RECEIVE_MUSIC_DIR "/storage/x/airmore/Music".
     */
    public static boolean initAppSavePath(String sdCard) {
        File sdCardFile = new File(sdCard);
        if (!sdCardFile.exists() || !sdCardFile.canWrite()) {
            Log.d(TAG, "initAppSavePath fail : " + sdCard + ", exists: " + sdCardFile.exists() + ", canWrite: " + sdCardFile.canWrite());
            return false;
        }

        APP_SD_ROOT = sdCard + File.separator + APP_SD_ROOT_NAME;

        RECEIVE_RING_DIR = APP_SD_ROOT + File.separator + "Ring";        //电话铃声

        RECEIVE_MUSIC_DIR = APP_SD_ROOT + File.separator + "Music";        //音乐

        RECEIVE_PHOTO_DIR = APP_SD_ROOT + File.separator + "Photo";        //照片

        RECEIVE_VIDEO_DIR = APP_SD_ROOT + File.separator + "Video";        //视频

        RECEIVE_DOC_DIR = APP_SD_ROOT + File.separator + "Doc";        //文档

        RECEIVE_FILE_DIR = APP_SD_ROOT + File.separator + "File";        //文件
        CONFIG_DIR = APP_SD_ROOT + File.separator + "config";
        SCREEN_SHOT = APP_SD_ROOT + File.separator + "ScreenShot";

        // Returns true once all eight createDir calls finish without throwing, whatever each one
        // returned; false only when an exception escapes.
        try {
            createDir(RECEIVE_RING_DIR);
            createDir(RECEIVE_MUSIC_DIR);
            createDir(RECEIVE_PHOTO_DIR);
            createDir(RECEIVE_VIDEO_DIR);
            createDir(RECEIVE_DOC_DIR);
            createDir(RECEIVE_FILE_DIR);
            createDir(CONFIG_DIR);
            createDir(SCREEN_SHOT);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }

    /**
     * mkdirs also creates missing parents; the result reports whether the directory now exists and
     * is writable, so an existing read-only directory gives false.
     */
    public static boolean createDir(String dirPath) {
        File file = new File(dirPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.exists() && file.canWrite();
    }

    /**
     * True on API level 21 and above.
     */
    public static boolean isGE21() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * 复制单个文件
     *
     * @param oldPath 原文件路径
     * @param path    拷贝到的目录
     */

    public static String copyFile(String oldPath, String path) {
        // Returns the path of the written copy, or null when the source is missing or is a
        // directory, the target folder or target file can't be created, or an I/O error occurs.
        String newPath = null;
        File oldFile = new File(oldPath);
        if (!oldFile.exists()) {
            return null;
        }
        if (oldFile.isDirectory()) {
            return null;
        }
        FileInputStream fis = null;
        FileOutputStream fos = null;

        try {
            fis = new FileInputStream(oldFile);
            File newPathFile = new File(path);
            if (!newPathFile.exists()) {
                boolean flag = newPathFile.mkdirs();
                if (!flag) {
                    return null;
                }
            }
            // The joined target path is passed through FileUtil.getNExistsPath before use, and
            // createNewFile below returns null if a file already exists at the result, so an
            // existing file is not written over.
            newPath = FileUtil.makePath(path, oldFile.getName());

            newPath = FileUtil.getNExistsPath(new File(newPath));

            File newFile = new File(newPath);
            boolean flag = newFile.createNewFile();
            if (!flag) {
                return null;
            }
            fos = new FileOutputStream(newFile);
            // Copies in chunks of 1024 * 100 = 102400 bytes until read returns -1.
            byte buffer[] = new byte[1024 * 100];
            int size = 0;
            while ((size = fis.read(buffer, 0, buffer.length)) != -1) {
                fos.write(buffer, 0, size);
            }
            return newPath;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Runs on every exit after the input stream opens, including the early null returns
            // inside the try.
            try {
                if (fis != null) {
                    fis.close();
                }
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Returns null for a missing path, a non-directory, an empty directory or a failed listing;
     * otherwise the same entries reordered.
     */
    public static File[] getFilesClassify(String path) {
        File[] files = null;
        File fileP = new File(path);
        if (fileP.exists() && fileP.isDirectory()) {
            files = fileP.listFiles();
            if (files == null || files.length <= 0) {
                return null;
            }

            List<File> dirList = new ArrayList<File>();
            List<File> fileList = new ArrayList<File>();

            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    dirList.add(files[i]);
                } else {
                    fileList.add(files[i]);
                }
            }

            sortFiles(dirList);
            sortFiles(fileList);

            // The merged list has the same length as files, so toArray writes into that array in
            // place. Example: b.txt, A (dir), a.txt, c (dir) become A, c, a.txt, b.txt.
            dirList.addAll(fileList);
            dirList.toArray(files);

        } else {
            return null;
        }
        return files;
    }

    private static void sortFiles(List<File> files) {
        if (files != null) {
            Collections.sort(files, new Comparator<File>() {
                public int compare(File arg0, File arg1) {
                    // Compares lower-cased names in the default locale, so "Readme" and "readme"
                    // tie, and Collections.sort, being stable, keeps their listing order.
                    return arg0.getName().toLowerCase(Locale.getDefault()).compareTo(arg1.getName().toLowerCase(Locale.getDefault()));
                }
            });
        }
    }

    /**
     * 移除过期的文件或者文件夹，递归操作
     *
     * @param path          文件或者文件夹路径
     * @param expirePeriod  过期时间
     */
    public static boolean deleteAgedFileOrDir(String path,long expirePeriod) {
        // A null or empty path returns false, whereas the File overload treats a nonexistent file
        // as deleted and returns true.
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        return deleteAgedFileOrDir(new File(path), expirePeriod);
    }

    /**
     * 移除过期的文件或者文件夹，递归操作
     *
     * @param file          文件或者文件夹路径
     * @param expirePeriod  过期时间
     * @return true-文件被删除; false-文件没有被删除
     */
    public static boolean deleteAgedFileOrDir(File file,long expirePeriod) {
        if (file == null || !file.exists()) {
            return true; //文件不存在视为删除成功
        }
        // Children are handled first, so a directory whose contents all aged out can be removed in
        // the same pass; File.delete fails on a directory that still holds anything.
        if (file.isDirectory()) {
            //递归同步子文件夹
            File[] childFiles = file.listFiles();
            if (childFiles != null) {
                for (File child : childFiles) {
                    deleteAgedFileOrDir(child,expirePeriod);
                }
            }
        }
        // Age is now minus lastModified, in milliseconds. Example: expirePeriod 86400000 and a
        // file last changed two days ago gives about 172800000 > 86400000, so it is deleted.
        boolean canDelete = System.currentTimeMillis() - file.lastModified() > expirePeriod;
        if (canDelete && file.canWrite()){
            try {
                return file.delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Also reached when the entry is too new or not writable; children's results are not
        // passed up, so false for a directory doesn't mean nothing inside was removed.
        return false;
    }
}
