package com.rallarex.sports.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.rallarex.sports.R;

import java.io.File;

public class AppUpdateDialog extends Dialog {

    ImageView mImgClose;
    TextView dTxtUpdate;
    TextView dTxtUpdateVision;
    TextView dTxtProgress;
    LinearLayout dLinearupdateing;
    private String updateVision;
    private String url;
    Activity activity;

    public AppUpdateDialog(Activity activity,String updateVision,String url) {
        // Uses the LoadingDialog style, and initWindow then centres the window at wrap-content
        // size.
        super(activity, R.style.LoadingDialog);
        this.activity = activity;
        this.url = url;
        this.updateVision = updateVision;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_appupdate);
        initWindow();

        dLinearupdateing = findViewById(R.id.dialog_appupdate_linear_updateing);
        dTxtProgress = findViewById(R.id.dialog_appupdate_txt_updateprogress);
        dTxtUpdate = findViewById(R.id.dialog_appupdate_txt_update);
        dTxtUpdateVision = findViewById(R.id.dialog_appupdate_txt_updatevision);
        mImgClose = findViewById(R.id.dialog_appupdate_img_close);
        dTxtUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The details URI carries this app's own package name, so the chosen store opens
                // this app's page.
                intent.setData(Uri.parse("market://details?id=" + activity.getPackageName()));
                // The first installed store wins. Later checks are skipped once one matches.
                if (isHavePackageName("com.huawei.appmarket")) {
                    intent.setPackage("com.huawei.appmarket");
                } else if (isHavePackageName("com.xiaomi.market")) {
                    intent.setPackage("com.xiaomi.market");
                } else if (isHavePackageName("com.oppo.market")) {
                    intent.setPackage("com.oppo.market");
                } else if (isHavePackageName("com.bbk.appstore")) {
                    intent.setPackage("com.bbk.appstore");
                } else if (isHavePackageName("com.tencent.android.qqdownloader")) {
                    intent.setPackage("com.tencent.android.qqdownloader");
                } else {
                    // No listed store is installed, so url is opened directly. The return stops
                    // the market intent below from also being started.
                    Uri content_url = Uri.parse(url);
                    Intent intent2 = new Intent(Intent.ACTION_VIEW, content_url);
                    activity.startActivity(intent2);
                    return;
                }
                activity.startActivity(intent);
            }
        });
        mImgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        dTxtUpdateVision.setText(updateVision);
    }

    /**
     * Returns true when getPackageInfo finds the package. A missing package raises
     * NameNotFoundException, which is caught, so the method returns false.
     */
    private boolean isHavePackageName(String pName) {
        boolean isHaveMarket = false;

        PackageManager packageManager = activity.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(pName, PackageManager.GET_GIDS);
            if (packageInfo != null) {
                isHaveMarket = true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return isHaveMarket;
    }

    private void initWindow() {
        Window window = getWindow();
        if (window != null){
            window.setGravity(Gravity.CENTER);
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            // A dim of 0.25 darkens what lies behind the dialog only lightly.
            window.setDimAmount(0.25f);
        }
    }

    /**
     * mImgClose is set in onCreate, so this has an effect only after the dialog has been shown.
     * Called earlier, it does nothing and nothing is remembered.
     */
    public void setMustUpdate(){
        if (mImgClose != null){
            mImgClose.setVisibility(View.GONE);
        }
    }

    public void installOther(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//判断版本大于等于7.0
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // 生成文件的uri
            String authority = context.getPackageName();
            Uri uri = FileProvider.getUriForFile(context, authority, file);
            String type = "application/vnd.android.package-archive";
            intent.setDataAndType(uri, type);
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
