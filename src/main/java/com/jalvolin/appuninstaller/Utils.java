/*
 * Static helpers that search text with a regular expression, format byte counts as B, KB, MB or GB
 * in 1024-based units, and return a Downloads folder on external storage.
 */
package com.jalvolin.appuninstaller;

import android.os.Environment;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utils {
    /**
     * Compiles the expression on every call and returns true if any substring of text matches, not
     * only the whole text; an invalid expression throws PatternSyntaxException.
     */
    public static boolean find(String text, String expression) {
        Pattern p = Pattern.compile(expression);
        Matcher m = p.matcher(text);
        return m.find();
    }

    /**
     * For example, 1536 bytes gives 1536 / 1024 = 1.5, then round(150) / 100 = 1.5, so "1.5 KB";
     * 1048576 gives "1.0 MB", since a double always prints a decimal.
     */
    public static String convertBytes(long bytes) {
        String txtSize;
        double unitsK = 1024.0d;
        double unitsM = 1048576.0d;
        double unitsG = 1073741824.0d;
        double hundred = 100.0d;
        double byte_size = bytes;
        // Sizes of a kilobyte and up are rounded to two decimals
        if (byte_size >= unitsG) {
            double value = byte_size / unitsG;
            value = Math.round(hundred * value) / hundred;
            txtSize = value + " GB";
        } else if (byte_size >= unitsM) {
            double value = byte_size / unitsM;
            value = Math.round(hundred * value) / hundred;
            txtSize = value + " MB";
        } else if (byte_size >= unitsK) {
            double value = byte_size / unitsK;
            value = Math.round(hundred * value) / hundred;
            txtSize = value + " KB";
        } else {
            txtSize = bytes + " B";
        }
        return txtSize;
    }

    /**
     * The boolean from mkdirs is ignored, so the returned File may still not exist.
     */
    public static File getFolderDownload() {
        File dir = new File(Environment.getExternalStorageDirectory(), "Downloads");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
