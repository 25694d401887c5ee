/*
 * Fetches one certificate through the presenter using the "id" extra. When
 * getCertificateDetailSuccess is called, it fills in the medal image, title, subtitle, holder's
 * nickname and award date. Views are looked up with findViewById on each callback rather than kept
 * in fields.
 */
package com.rallarex.sports.ui.setting;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.basisframe.di.GlobalAppComponent;
import com.rallarex.basisframe.di.component.DaggerActivityComponent;
import com.rallarex.basisframe.di.module.ActivityModule;
import com.rallarex.sports.R;
import com.rallarex.sports.contract.CertificateContract;
import com.rallarex.sports.model.CertificateModel;
import com.rallarex.sports.presenter.CertificatePresenter;
import com.rallarex.sports.tool.DateTool;

import java.util.Date;

/**
 * 勋章证书详情：勋章大图、名称、获得者和获得日期（勋章墙传入字符串 extra "id"）
 */
public class CertificateDetailActivity extends RxBaseActivity<CertificatePresenter> implements CertificateContract.IView {

    @Override
    protected int setContentViewId() {
        return R.layout.activity_certificate_detail;
    }

    @Override
    protected void inject() {
        DaggerActivityComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(GlobalAppComponent.getAppComponent())
                .build().inject(this);
    }

    @Override
    protected void initParams() {
        setTitle("电子证书");
        // If the extra is missing, null is passed to the presenter.
        mPresenter.getCertificateDetail(getIntent().getStringExtra("id"));
    }

    @Override
    public void getCertificateDetailSuccess(CertificateModel data) {
        Glide.with(this).load(data.getMedal_big_url()).into((ImageView) findViewById(R.id.certificate_img_medal));
        ((TextView) findViewById(R.id.certificate_txt_title)).setText(data.getTitle());
        ((TextView) findViewById(R.id.certificate_txt_subtitle)).setText(data.getSub_title());
        ((TextView) findViewById(R.id.certificate_txt_name)).setText(data.getNickname());
        // An empty or null get_time leaves the date view as laid out. Otherwise Long.valueOf
        // parses it, throwing NumberFormatException on non-numeric text, and the value is
        // multiplied by 1000 for Date, so 1500 becomes 1 500 000 ms.
        if (!TextUtils.isEmpty(data.getGet_time())) {
            // 获得时间为秒
            ((TextView) findViewById(R.id.certificate_txt_date))
                    .setText(DateTool.getStringDate(new Date(Long.valueOf(data.getGet_time()) * 1000)));
        }
    }
}
