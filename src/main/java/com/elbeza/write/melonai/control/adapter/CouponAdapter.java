/*
 * Binds coupons with their description, whole-number amount, usage threshold and a live countdown.
 * Each row's DayHourTimer is stored in timers under its tv_day view, so rebinding a recycled row
 * cancels that row's old timer first, and cancelAllTimers stops all of them. When a countdown
 * finishes, or has already run out at bind time, a CouponStatusEvent "timeout" is posted on the
 * default EventBus. startTime must be set before binding, because every remaining time is measured
 * from it.
 */
package com.elbeza.write.melonai.control.adapter;

import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.bean.CouponResponse;
import com.elbeza.write.melonai.bean.event.CouponStatusEvent;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import app.util.DayHourTimer;

public class CouponAdapter extends BaseQuickAdapter<CouponResponse, BaseViewHolder> {
    public CouponAdapter() {
        super(R.layout.item_voucher_layout);
        // Registers tv_coupon for child-click callbacks.
        addChildClickViewIds(R.id.tv_coupon);
    }

    /**
     * Epoch milliseconds from which each coupon's mint seconds are counted.
     */
    public long startTime;

    public static final int DEFAULT_TYPE = 0;
    public HashMap timers = new HashMap();

    @Override
    public final void convert(@NonNull BaseViewHolder holder, CouponResponse item) {
        holder.setText(R.id.tv_coupon_desc, item.getDesp());
        // The cast drops the fraction, so an rmb of "9.9" shows as 9; text that is not numeric
        // throws NumberFormatException.
        holder.setText(R.id.tv_coupon_money, String.valueOf((int) Double.parseDouble(item.getRmb())));
        double doubleValue = Double.parseDouble(item.getRmbtj());
        // A threshold of "100.0" shows "(满100可用)"; zero or a negative value shows "(全场可用)".
        if (doubleValue > 0) {
            holder.setText(R.id.tv_total_money, "(满" + (int) doubleValue + "可用)");
        } else {
            holder.setText(R.id.tv_total_money, "(全场可用)");
        }
        TextView tv_day = holder.getView(R.id.tv_day);
        TextView tv_hours = holder.getView(R.id.tv_hours);
        TextView tv_minute = holder.getView(R.id.tv_minute);
        TextView tv_seconds = holder.getView(R.id.tv_seconds);

        long mint = Long.parseLong(item.getMint());
        long totalMillis = mint * 1000;
        long currentTime = System.currentTimeMillis();
        long elapsedTime = currentTime - startTime;
        // Example: a mint of "600" gives 600000 ms, and if startTime was 120000 ms ago, 480000 ms
        // remain.
        long remainingMillis = totalMillis - elapsedTime;
        // The key is the holder's tv_day view, so this lookup finds the timer of whatever item
        // last used this row.
        CountDownTimer previous = (CountDownTimer) timers.remove(tv_day);
        if (previous != null) {
            previous.cancel();
        }
        if (remainingMillis > 0) {
            getContext();
            DayHourTimer timer = new DayHourTimer(tv_day, tv_hours, tv_minute, tv_seconds, remainingMillis);
            timer.setOnTimerFinishListener(new DayHourTimer.OnTimerFinishListener() {
                @Override
                public void onTimerFinish() {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new CouponStatusEvent("timeout"));
                }
            });
            timer.start();
            timers.put(tv_day, timer);
        } else {
            // An already expired coupon posts the event again on every bind of its row.
            org.greenrobot.eventbus.EventBus.getDefault().post(new CouponStatusEvent("timeout"));
        }
        if (item.isSelected()) {
            holder.getView(R.id.iv_select).setSelected(true);
        } else {
            holder.getView(R.id.iv_select).setSelected(false);
        }
    }

    public final void cancelAllTimers() {
        // 遍历取消所有倒计时
        if (timers == null) {
            return;
        }

        // Each stored timer is cancelled while its entry stays in the map; a later bind of the
        // same row removes that entry.
        for (Map.Entry<TextView, DayHourTimer> entry : ((Map<TextView, DayHourTimer>) timers).entrySet()) {
            Objects.toString(entry.getKey());
            Objects.toString(entry.getValue());
            CountDownTimer timer = entry.getValue();
            timer.cancel(); // 取消倒计时
        }
    }
}
