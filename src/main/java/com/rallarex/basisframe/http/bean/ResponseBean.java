/*
 * Read-only holder; if res is absent it stays 0, which HttpRxObserver treats as a failure.
 */
package com.rallarex.basisframe.http.bean;

/**
 * 服务端统一返回结构 {res, msg, data}
 */
public class ResponseBean<T> {

    private int res;
    private String msg;
    private T data;

    public int getRes() {
        return res;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
