/*
 * Splits the remaining milliseconds of a countdown into days, hours, minutes and seconds on each
 * 1-second tick and writes them to four TextViews. When the countdown ends, it notifies an
 * optional listener.
 */
package app.util;

import android.os.CountDownTimer;
import android.widget.TextView;

public final class DayHourTimer extends CountDownTimer {
    public TextView dayView;
    public TextView hourView;
    public TextView minuteView;
    public TextView secondView;

    public OnTimerFinishListener listener;

    public DayHourTimer(TextView dayView, TextView hourView, TextView minuteView, TextView secondView, long millisInFuture) {
        super(millisInFuture, 1000); //参数依次为总时长  间隔执行
        this.dayView = dayView;
        this.hourView = hourView;
        this.minuteView = minuteView;
        this.secondView = secondView;
    }

    @Override
    public final void onFinish() {
        // Without a listener, the text from the last tick simply stays on screen.
        if (null != listener) {
            listener.onTimerFinish();
        }
    }

    @Override
    public final void onTick(long leftTime) {
        // Example: 90,061,000 ms gives 1 day, leaving 3,661,000. That gives 1 hour, 1 minute and 1
        // second, shown as "1天", "01", "01", "01".
        long day = leftTime / (24 * 60 * 60 * 1000);
        leftTime = leftTime - (day* 24 * 60 *60 * 1000);

        long hour = leftTime / (60 * 60 * 1000);
        leftTime = leftTime - (hour * 60 * 60 * 1000);

        long minute = leftTime / (60 * 1000);

        long second = (leftTime - (minute * 60 * 1000)) / 1000;


        // Hours, minutes and seconds are zero-padded to two digits; the day count is not.
        String hourText = (hour < 10 ? "0" : "")+ hour;
        String minuteText = (minute < 10 ? "0" : "")+minute;
        String secondText = (second < 10 ? "0" : "")+second;

        dayView.setText(day+"天");
        hourView.setText(""+hourText);
        minuteView.setText(""+minuteText);

        secondView.setText(""+secondText);

    }


    public void setOnTimerFinishListener(OnTimerFinishListener listener) {
        this.listener = listener;
    }

    public interface OnTimerFinishListener {
        void onTimerFinish();
    }
}
