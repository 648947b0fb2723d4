/*
 * Plain data holder for one overdue order, read by OverTimeAdapter through its getters.
 */
package com.peltelix.yly.InsManager.bean;

public class OverTime {
    /**
     * A whole number of days; the adapter adds the unit text itself.
     */
    private int TimeOutDay;
    private String OrderNo;
    private String PaymentTime;

    public int getTimeOutDay() {
        return TimeOutDay;
    }

    public void setTimeOutDay(int timeOutDay) {
        TimeOutDay = timeOutDay;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public String getPaymentTime() {
        return PaymentTime;
    }

    public void setPaymentTime(String paymentTime) {
        PaymentTime = paymentTime;
    }
}
