package com.rallarex.basisframe.mvp.view;

/**
 * 所有 MVP 视图的基础接口
 */
public interface IBaseView {

    void showLoadingProgress();

    void hideLoadingProgress();
}
