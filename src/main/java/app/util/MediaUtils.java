/*
 * Converts between content and files. copyUriToFile streams a content Uri into the app's files
 * directory under its display name. writeTextImage draws text as ten-character lines on a 300x300
 * PNG. Both return null or false on failure instead of throwing, and writeTextImage clears or
 * replaces the static lines list on every call.
 */
package app.util;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Uri与文件的转换
 */

public final class MediaUtils {
    public static ArrayList lines = new ArrayList();

    public static String copyUriToFile(Context context, Uri uri) {
        Cursor cursor = null;
        InputStream input = null;
        FileOutputStream output = null;
        try {
            cursor = context.getContentResolver().query(uri, null, null, null, null);
            int columnIndex = cursor.getColumnIndex("_display_name");
            cursor.moveToFirst();
            // getName strips any directory part from the provider's display name, keeping only the
            // last segment.
            String displayName = new File(cursor.getString(columnIndex)).getName();
            //打开输入流
            File filesDir = context.getFilesDir();
            File file = new File(filesDir, displayName);
            // Rejects names that resolve outside filesDir. For example, ".." survives getName, but
            // its canonical path is filesDir's parent, so null is returned.
            if (!file.getCanonicalPath().startsWith(filesDir.getCanonicalPath() + File.separator)) {
                return null;
            }
            input = context.getContentResolver().openInputStream(uri);
            output = new FileOutputStream(file);
            // available() is only a hint, so it is clamped to between 1 KB and 1 MB: 0 gives 1024
            // bytes, and 5 MB gives 1,048,576.
            byte[] buffer = new byte[Math.max(Math.min(input.available(), 1048576), 1024)]; //启动缓冲机制
            //临时变量

            int read;
            //循环读取
            while((read = input.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }

            return file.getPath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // Runs on every exit, including the early null return, so whatever cursor and streams
            // were opened get closed.
            closeQuietly(cursor);
            closeQuietly(input);
            closeQuietly(output);
        }
    }

    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (Exception ignored) {
        }
    }

    public static boolean writeTextImage(String path, String text) {
        try {
            lines.clear();
            int count;
            if (text.length() > 10) {
                // This is the ceiling of length/10: 23 characters give 3 chunks, [0,10), [10,20)
                // and [20,23).
                count = text.length() / 10 + (text.length() % 10 == 0 ? 0 : 1);
                ArrayList chunks = new ArrayList();

                for (int index = 0; index < count; ) {
                    int start = index * 10;
                    int end = ++index * 10;
                    chunks.add(start > text.length() ? null : (end > text.length() ? text.substring(start) : text.substring(start, end)));
                }

                lines = chunks;
            } else {
                lines.add(text);
            }

            // count now holds the baseline y of the next line: 60, then 95, 130 and so on. Lines
            // after the seventh (baseline 305) fall below the 300 px bitmap.
            count = 60;
            Paint paint = new Paint(1);
            paint.setColor(-1);
            paint.setTextSize(24.0F);
            Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(-15270105);
            if (lines.size() > 0) {
                for (int m = 0; m < lines.size(); ++m) {
                    canvas.drawText((String) lines.get(m), 35.0F, count, paint);
                    count += 35;
                }
            } else {
                canvas.drawText(text, 35.0F, count, paint);
            }

            canvas.save();
            canvas.restore();
            FileOutputStream output = new FileOutputStream(path);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
            output.flush();
            output.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
