/*
 * Lets the user pick an import source in a radio group, which also opens an example dialog, and
 * then choose one gallery image. The chosen file goes from onActivityResult to upload. upload
 * shows a progress indicator and sends the file to storage through UploadFileTool. On success it
 * passes the returned URL to the presenter method that matches the source. The indicator is hidden
 * either by the presenter success callbacks or by the upload failure path.
 */
package com.rallarex.sports.ui.setting;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.RadioGroup;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.basisframe.di.GlobalAppComponent;
import com.rallarex.basisframe.di.component.DaggerActivityComponent;
import com.rallarex.basisframe.di.module.ActivityModule;
import com.rallarex.sports.R;
import com.rallarex.sports.contract.ImportDataContract;
import com.rallarex.sports.presenter.ImportDataPresenter;
import com.rallarex.sports.tool.ToastManager;
import com.rallarex.sports.tool.UploadFileTool;
import com.rallarex.sports.tool.selectpic.GlideEngine;
import com.rallarex.sports.widget.dialog.ExampleDialog;

import java.util.List;

/**
 * 导入数据：选择咕咚（1）或悦跑圈（2）并查看示例，选一张运动记录截图上传，再交给对应平台的识别接口
 */
public class ImportDataActivity extends RxBaseActivity<ImportDataPresenter> implements ImportDataContract.IView {

    /**
     * 0 未选择，1 咕咚，2 悦跑圈
     */
    private int importType;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_import_data;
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
        setTitle("导入数据");
        ((RadioGroup) findViewById(R.id.import_rg_type)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than import_rb_gudong maps to 2. The example dialog opens
                // on every change.
                importType = checkedId == R.id.import_rb_gudong ? 1 : 2;
                new ExampleDialog(ImportDataActivity.this, importType).show();
            }
        });
        findViewById(R.id.import_txt_upload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // importType stays 0 until a radio button is checked, and in that case the gallery
                // is not opened.
                if (importType == 0) {
                    ToastManager.shortShow("请选择导入平台");
                } else {
                    onChoosePhoto();
                }
            }
        });
    }

    private void onChoosePhoto() {
        // Opens single-image selection without cropping. isAndroidQTransform enables the path that
        // onActivityResult reads through getAndroidQToPath on Android Q and later.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .imageEngine(GlideEngine.createGlideEngine())
                .isEnableCrop(false)
                .isAndroidQTransform(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 选图结果由图库页面返回
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes fall through without uploading anything.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            String path;
            // Only the first item is read, which fits SINGLE mode. Android Q and later use the
            // transformed path, and older versions use the real file path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                path = result.get(0).getAndroidQToPath();
            } else {
                path = result.get(0).getRealPath();
            }
            upload(path);
        }
    }

    /**
     * 截图先传到文件存储，再把地址交给识别接口；上传回调不在主线程
     */
    private void upload(String path) {
        showLoadingProgress();
        // importType is captured now, so a radio change during the upload does not change which
        // presenter method the finished upload calls.
        final int type = importType;
        // The object key is "sport/upload" with the local path appended directly, so the path
        // "/a/b.jpg" gives "sport/upload/a/b.jpg".
        String keyName = "sport/upload" + path;
        UploadFileTool.getInstance().uploadFile(keyName, path, 0, new UploadFileTool.OnUploadFileCallback() {
            @Override
            public void onFile(int id, String objectName, String url, Long size) {
                // The presenter call is posted to the UI thread. The loading indicator stays
                // visible until one of the success callbacks below hides it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (type == 1) {
                            mPresenter.uploadSportDataByGuDong(url);
                        } else {
                            mPresenter.uploadSportDataByYuePao(url);
                        }
                    }
                });
            }

            // Progress updates are ignored, and only the loading indicator shows activity.
            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onFail() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On failure the indicator is hidden and the presenter is never called.
                        hideLoadingProgress();
                        ToastManager.shortShow("图片上传失败");
                    }
                });
            }
        });
    }

    @Override
    public void uploadSportDataByGuDongSuccess() {
        // Both success callbacks end the loading state that upload started.
        hideLoadingProgress();
        ToastManager.shortShow("上传成功，数据识别后将导入");
    }

    @Override
    public void uploadSportDataByYuePaoSuccess() {
        hideLoadingProgress();
        ToastManager.shortShow("上传成功，数据识别后将导入");
    }
}
