/*
 * Writes a bitmap as a full-quality JPEG into a facaishu folder under external storage and creates
 * the folder when needed. Both methods do the same write, overwriting any file of the same name;
 * getFile also returns the written File. Stream errors propagate as IOException.
 */
package com.android.ifm.facaishu.util;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtil {

    private static final String PATH = "facaishu";

    public static void saveFile(Bitmap bitmap, String fileName) throws IOException {
        File appDir = new File(Environment
                .getExternalStorageDirectory(), PATH);
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        File barcodeFile = new File(appDir, fileName);
        FileOutputStream fos = new FileOutputStream(barcodeFile);
        // Quality 100 keeps the most detail at the largest file size.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        fos.flush();
        fos.close();
    }

    public static File getFile(Bitmap bitmap, String fileName) throws IOException {
        File appDir = new File(Environment
                .getExternalStorageDirectory(), PATH);
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        File barcodeFile = new File(appDir, fileName);
        FileOutputStream fos = new FileOutputStream(barcodeFile);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        fos.flush();
        fos.close();
        return barcodeFile;
    }
}
