/*
 * Renders a string as a QR code and writes it to a PNG file, running as an RxJava
 * ObservableOnSubscribe for PopularizeActivity. On subscribe it encodes the held content with
 * ZXing, turns the bit matrix into an ARGB bitmap and saves it to the path in the activity's
 * lastValue. It then has the media store scan the file if the file exists, and emits Boolean.TRUE.
 * The target must be a PopularizeActivity, since it is cast without a check.
 */
package app.listener;

import android.graphics.Bitmap;

import com.elbeza.write.melonai.control.activity.PopularizeActivity;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;

import app.util.MediaUtils;
import app.util.StorageUtils;
import app.dialog.ArticleTitleEditFragment;

public final class QrCodeSaveTask implements io.reactivex.ObservableOnSubscribe, ArticleTitleEditFragment.OnTitleEditListener {
    public final Object target;
    public final String content;

    public QrCodeSaveTask(Object obj, String str) {
        this.target = obj;
        this.content = str;
    }

    @Override // io.reactivex.ObservableOnSubscribe
    public final void subscribe(io.reactivex.ObservableEmitter callback) {
        PopularizeActivity activity = (PopularizeActivity) this.target;
        String qrContent = this.content;
        int i = PopularizeActivity.DEFAULT_INDEX;
        activity.getClass();
        ArrayList arrayList = MediaUtils.lines;
        Bitmap bitmap = null;
        try {
            Hashtable hashtable = new Hashtable();
            // UTF-8 allows non-ASCII content, level H is ZXing's highest error-correction level,
            // and a margin of 1 keeps the blank border around the code small.
            hashtable.put(com.google.zxing.EncodeHintType.CHARACTER_SET, "utf-8");
            hashtable.put(com.google.zxing.EncodeHintType.ERROR_CORRECTION, com.google.zxing.qrcode.decoder.ErrorCorrectionLevel.H);
            hashtable.put(com.google.zxing.EncodeHintType.MARGIN, 1);
            com.google.zxing.common.BitMatrix matrix = new com.google.zxing.qrcode.QRCodeWriter().encode(qrContent, com.google.zxing.BarcodeFormat.QR_CODE, 500, 500, hashtable);
            int i2 = matrix.getWidth();
            int i3 = matrix.getHeight();
            // The array is sized from the matrix's own width and height, and each cell (x, y) is
            // stored at y * width + x; with width 500, x 3 and y 2 give index 1003.
            int[] iArr = new int[i2 * i3];
            // Set modules black, everything else white.
            for (int i5 = 0; i5 < i3; i5++) {
                for (int i6 = 0; i6 < i2; i6++) {
                    int i7 = matrix.getRowSize();
                    if (matrix.get(i6, i5)) {
                        iArr[i5 * i2 + i6] = -16777216;
                    } else {
                        iArr[i5 * i2 + i6] = -1;
                    }
                }
            }
            bitmap = Bitmap.createBitmap(i2, i3, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(iArr, 0, i2, 0, 0, i2, i3);
        } catch (Exception unused) {
        }
        String str = activity.lastValue;
        BufferedOutputStream bufferedOutputStream = null;
        try {
            bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(str));
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bufferedOutputStream);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bufferedOutputStream != null) {
                try {
                    bufferedOutputStream.flush();
                    bufferedOutputStream.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
        }
        // The media scan runs only when the file is present on disk, so the saved image is
        // registered with the media store.
        if (StorageUtils.fileExists(activity.lastValue)) {
            StorageUtils.scanMediaFile(activity.self, activity.lastValue);
        }
        // TRUE is emitted on every call that reaches this line, including after an IOException has
        // been printed.
        callback.onNext(Boolean.TRUE);
    }
}
