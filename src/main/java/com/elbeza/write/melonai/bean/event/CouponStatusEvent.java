package com.elbeza.write.melonai.bean.event;

/**
 * Event telling that the coupons changed ("get" after receiving one, "timeout" when one expires).
 */
public class CouponStatusEvent {

    private String status;

    public CouponStatusEvent(String status) {
        this.status = status;
    }
}
