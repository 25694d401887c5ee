/*
 * Holds an int is_need_pay flag and a PayOrderModel order. The order is null until set, so check
 * that it exists before reading it.
 */
package com.rallarex.sports.model;

public class PayBackModel {
    private int is_need_pay;
    private PayOrderModel order;

    public int getIs_need_pay() {
        return is_need_pay;
    }

    public void setIs_need_pay(int is_need_pay) {
        this.is_need_pay = is_need_pay;
    }

    public PayOrderModel getOrder() {
        return order;
    }

    public void setOrder(PayOrderModel order) {
        this.order = order;
    }
}
