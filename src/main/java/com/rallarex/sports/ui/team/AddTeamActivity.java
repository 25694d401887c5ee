/*
 * The screen creates a running team. The membership fee comes from the intent, and it sets both
 * the price label and the free or paid type. The user enters a name, capped at 25 characters, and
 * an optional remark. The user also picks a background picture from the camera or gallery, which
 * is previewed and uploaded. The upload callback stores the remote URL in afferentUrl. The create
 * button sends the name, type, fee, URL and remark to the presenter only once the name and that
 * URL are both present. createTeamSuccess then shows a toast and closes the screen.
 */
package com.rallarex.sports.ui.team;

import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.basisframe.di.GlobalAppComponent;
import com.rallarex.basisframe.di.component.DaggerActivityComponent;
import com.rallarex.basisframe.di.module.ActivityModule;
import com.rallarex.sports.R;
import com.rallarex.sports.contract.AddTeamContract;
import com.rallarex.sports.presenter.AddTeamPresenter;
import com.rallarex.sports.tool.MoneyTool;
import com.rallarex.sports.tool.ToastManager;
import com.rallarex.sports.tool.UploadFileTool;
import com.rallarex.sports.tool.selectpic.GlideEngine;
import com.rallarex.sports.widget.dialog.SelectTwoDialog;
import com.rallarex.sports.widget.loading.LoadingDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.List;

public class AddTeamActivity extends RxBaseActivity<AddTeamPresenter> implements AddTeamContract.IView {


    @BindView(R.id.group_camera)
    Group mGroupCamera;

    @BindView(R.id.iv_add_team_bg)
    ImageView mIvAddTeamBg;

    @BindView(R.id.et_add_team_name)
    EditText mEtAddTeamName;

    @BindView(R.id.et_add_team_remarks)
    EditText mEtAddTeamRemarks;

    @BindView(R.id.tv_add_team_add)
    TextView mTvAddTeamAdd;

    @BindView(R.id.tv_money_people)
    TextView mTvMoneyPeople;

    /**
     * A new dialog is built each time the picture area is tapped.
     */
    private SelectTwoDialog selectTwoDialog;
    /**
     * This is the remote picture URL from the upload's onFile callback. It stays null until an
     * upload succeeds, and submitting is refused while it is empty. A later successful upload
     * overwrites it.
     */
    private String afferentUrl;
    /**
     * This is the fee string taken from the intent. It becomes "0" when the extra is absent.
     */
    private String fee;
    /**
     * Type "0" means free and "1" means paid. It is derived from fee in initParams and sent with
     * the create request.
     */
    private String type="0";
    /**
     * The dialog is shown when a picked picture arrives and dismissed when its upload succeeds or
     * fails.
     */
    LoadingDialog loadingDialog;
    @Override
    protected void initParams() {
        setTitle("创建跑团");
        fee = getIntent().getStringExtra("fee");
        if (fee==null){
            fee="0";
        }
        // Only the exact string "0" counts as free. A missing extra becomes "0" and shows the free
        // label. A value such as "0.00" or "20" sets type "1" and shows the MoneyTool-formatted
        // amount followed by the per-person unit.
        if ("0".equals(fee)){
            mTvMoneyPeople.setText("免费");
            type="0";
        }else {
            type="1";
            mTvMoneyPeople.setText(MoneyTool.getMoneyNumber(fee)+"元/人");
        }

        // The dialog must exist before either picker callback runs, because both call show on it.
        loadingDialog = new LoadingDialog(this);
        editTitle();
    }

    private void editTitle() {
        mEtAddTeamName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String s = editable.toString();
                // Only the button background changes between gray for empty and black otherwise.
                // The button stays clickable, and onClick checks the name again.
                if (TextUtils.isEmpty(s)) {
                    mTvAddTeamAdd.setBackgroundResource(R.drawable.shape_24r_gray);
                } else {
                    mTvAddTeamAdd.setBackgroundResource(R.drawable.shape_24r_black);
                    // For longer text, only the first 25 characters are kept. setText fires
                    // afterTextChanged again, but with exactly 25 characters, so the check does
                    // not trigger a second time. For example, pasting 30 characters leaves the
                    // first 25 and shows the limit toast. setSelection moves the cursor to the end
                    // of the shortened text.
                    if (s.length() > 25) {
                        ToastManager.shortShow("最大字数为25");
                        String substring = s.substring(0, 25);
                        mEtAddTeamName.setText(substring);
                        mEtAddTeamName.setSelection(substring.length());
                    }
                }

            }
        });
    }

    @OnClick({R.id.iv_add_team_bg, R.id.tv_add_team_add})
    public void onClick(View view) {
        // The picture area opens the picture-source dialog. The add button validates the form and
        // submits it.
        int id = view.getId();
        if (id == R.id.iv_add_team_bg) {
            showPotoSelect();
        } else if (id == R.id.tv_add_team_add) {
            // The name is trimmed, so a name made only of spaces counts as empty and is rejected.
            String name = mEtAddTeamName.getText().toString().trim();
            String remarks = mEtAddTeamRemarks.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                ToastManager.shortShow("名称不能为空");
                return;
            }
            // afferentUrl is filled only by a finished upload. If no picture has been uploaded
            // yet, the request is not sent.
            if (TextUtils.isEmpty(afferentUrl)) {
                ToastManager.shortShow("图拍你不能为空");
                return;
            }

            // The fifth and sixth arguments are fixed values. The remark may be an empty string.
            mPresenter.createTeam(name,type,fee,afferentUrl,"total_distance","0",remarks);

        }

    }

    private void showPotoSelect() {
        // The top option opens the camera and the bottom option opens the gallery.
        selectTwoDialog = new SelectTwoDialog(this);
        selectTwoDialog.setOnSelectListener(new SelectTwoDialog.onItemClickListener() {
            @Override
            public void onTopClick() {
                onCamera();
            }

            @Override
            public void onBottomClick() {
                onChoosePhoto();
            }
        });

        selectTwoDialog.show();
        selectTwoDialog.setTopText("拍照", "从手机相册选择");
    }


    /**
     * Takes a camera photo with no cropping. The result is handled like a gallery pick, except
     * that it reads getPath before API 29.
     */
    public void onCamera() {
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isEnableCrop(false)
                .isAndroidQTransform(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // The loading dialog stays up until the upload calls onFile or onFail.
                        // Cancelling the picker shows nothing.
                        loadingDialog.show();
                        String path;
                        // From API 29 the path comes from getAndroidQToPath, which
                        // isAndroidQTransform enables. Earlier versions read the file path
                        // directly; with cropping off there is no cut path.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            // The first result is used because a camera capture returns a single
                            // picture.
                            path = result.get(0).getAndroidQToPath();
                        } else {
                            path = result.get(0).getPath();
                        }
                        // The local file is previewed at once, before the upload finishes.
                        Glide.with(AddTeamActivity.this)
                                .load(path)
                                .into(mIvAddTeamBg);
                        // This hides the camera placeholder group once a picture has been taken.
                        mGroupCamera.setVisibility(View.GONE);
                        // The upload key is the fixed prefix followed by the local path. For
                        // example, the path /storage/a.jpg gives the key
                        // sport/upload/storage/a.jpg.
                        String keyName = "sport/upload" + path;
                        // On success the returned URL is stored for the create request. On failure
                        // the loading dialog is closed and afferentUrl keeps its earlier value,
                        // which is null if no upload has succeeded.
                        UploadFileTool.getInstance().uploadFile(keyName, path, 0, new UploadFileTool.OnUploadFileCallback() {
                            @Override
                            public void onFile(int id, String objectName, String url, Long size) {
                                afferentUrl=url;
                                loadingDialog.dismiss();
                            }

                            @Override
                            public void onProgress(int progress) {

                            }
                            @Override
                            public void onFail() {
                                loadingDialog.dismiss();
                            }
                        });
                    }
                    @Override
                    public void onCancel() {

                    }

                });
    }


    /**
     * This is the gallery counterpart of onCamera. It allows a single selection with no cropping.
     * Before API 29 it reads getRealPath, and from API 29 it reads getAndroidQToPath. Uploading
     * and storing the URL then work the same way as for the camera.
     */
    public void onChoosePhoto() {

        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .imageEngine(GlideEngine.createGlideEngine())
                .isEnableCrop(false)
                .isAndroidQTransform(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        loadingDialog.show();
                        String path;
                        // From API 29 the converted path enabled by isAndroidQTransform is used.
                        // Earlier versions use the real file path.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            path = result.get(0).getAndroidQToPath();
                        } else {
                            path = result.get(0).getRealPath();
                        }
                        Glide.with(AddTeamActivity.this)
                                .load(path)
                                .into(mIvAddTeamBg);
                        mGroupCamera.setVisibility(View.GONE);
                        // The key is built the same way as for the camera: the prefix followed by
                        // the local path.
                        String keyName = "sport/upload" + path;
                        UploadFileTool.getInstance().uploadFile(keyName, path, 0, new UploadFileTool.OnUploadFileCallback() {
                            @Override
                            public void onFile(int id, String objectName, String url, Long size) {
                                afferentUrl=url;
                                loadingDialog.dismiss();
                            }
                            @Override
                            public void onProgress(int progress) {

                            }

                            @Override
                            public void onFail() {
                                loadingDialog.dismiss();
                            }
                        });
                    }
                    @Override
                    public void onCancel() {

                    }

                });
    }

    @Override
    protected void inject() {

        // A Dagger activity component is built from this activity's module and the global app
        // component, then injects this activity.
        DaggerActivityComponent
                .builder()
                .activityModule(new ActivityModule(this))
                .appComponent(GlobalAppComponent.getAppComponent())
                .build().inject(this);

    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_add_team;
    }

    /**
     * The returned list is not read. A success toast is shown and the screen closes, returning to
     * the previous one.
     */
    @Override
    public void createTeamSuccess(List<String> data) {
        ToastManager.shortShow("跑团创建成功");
        finish();
    }
}
