/*
 * All fields are read-only text. The sign is computed over the other order values, so each one
 * must reach the PayReq unchanged or the signature check fails.
 */
package com.rallarex.sports.model;

/**
 * The WeChat pay order fields that go into a PayReq.
 */
public class PayOrderModel {
    private String appid;
    private String mch_id;
    private String prepay_id;
    private String nonce_str;
    private String timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getMch_id() {
        return mch_id;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
