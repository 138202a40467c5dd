package com.elbeza.write.melonai.view.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Editor that types its text out a few characters at a time (the printer effect). Streamed text
 * is passed in whole each time; only the part not yet shown is typed on.
 */
public class PrinterEditText extends EditText {
    /**
     * Characters typed per step, and the pause between steps in milliseconds.
     */
    public static final int STEP_CHARS = 3;
    public static final long STEP_DELAY = 20;

    public OnWriteTextChangedListener writeListener;
    public final Handler printHandler = new Handler(Looper.getMainLooper());
    /**
     * The whole text to show, and how much of it is shown so far.
     */
    public String targetText = "";
    public int printedLength = 0;
    public boolean writing = false;

    public final Runnable printTask = new Runnable() {
        @Override
        public void run() {
            int end = Math.min(targetText.length(), printedLength + STEP_CHARS);
            if (end > printedLength) {
                append(targetText.substring(printedLength, end));
                printedLength = end;
            }
            if (printedLength < targetText.length()) {
                printHandler.postDelayed(this, STEP_DELAY);
            } else {
                writing = false;
                if (writeListener != null) {
                    writeListener.onWriteEnd();
                }
            }
        }
    };

    /**
     * Told when typing starts and when everything passed in so far has been typed.
     */
    public interface OnWriteTextChangedListener {
        void onWriteStart();

        void onWriteEnd();
    }

    public PrinterEditText(Context context) {
        super(context);
    }

    public PrinterEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PrinterEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnWriteTextChangedListener(OnWriteTextChangedListener listener) {
        this.writeListener = listener;
    }

    /**
     * Text received so far. When it continues what is shown, only the rest is typed; otherwise the
     * editor is cleared and the text typed from its start.
     */
    public void setStreamText(CharSequence text) {
        String value = text == null ? "" : text.toString();
        if (!value.startsWith(targetText.substring(0, printedLength))) {
            resetText();
        }
        targetText = value;
        if (!writing) {
            writing = true;
            if (writeListener != null) {
                writeListener.onWriteStart();
            }
            printHandler.post(printTask);
        }
    }

    public void showContent(String text) {
        setStreamText(text);
    }

    public void setFinalText(String text) {
        setStreamText(text);
    }

    /**
     * Types a whole text from the start.
     */
    public void showText(String text) {
        resetText();
        setStreamText(text);
    }

    public void setPrinterText(String text) {
        showText(text);
    }

    /**
     * Stops typing and empties the editor.
     */
    public void resetText() {
        printHandler.removeCallbacks(printTask);
        writing = false;
        targetText = "";
        printedLength = 0;
        setText("");
    }

    public void reset() {
        resetText();
    }

    @Override
    protected void onDetachedFromWindow() {
        printHandler.removeCallbacks(printTask);
        writing = false;
        super.onDetachedFromWindow();
    }
}
