/*
 * Counts down 60 seconds in 1-second steps, keeping the button unclickable and showing the whole
 * seconds left. When it ends, it makes the button clickable again with the R.string.getcode text.
 */
package app.util;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.control.base.BaseActivity;

public final class ButtonCountdownTimer extends CountDownTimer {
    public TextView button;
    public Context context;


    public ButtonCountdownTimer(BaseActivity context, TextView button) {
        super(60000, 1000); //参数依次为总时长  间隔执行
        this.context = context;
        this.button = button;
    }

    @Override
    public final void onFinish() {
        button.setClickable(true);
        button.setText(context.getResources().getString(R.string.getcode));
    }

    @Override
    public final void onTick(long leftTime) {
        button.setClickable(false);
        // Integer division rounds down, so 59,400 ms left shows "59 s".
        button.setText(leftTime/1000+" s");

    }
}
