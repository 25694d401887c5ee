/*
 * Account screen. initParams reads the cached user data from MkvTool and shows it: a masked phone
 * number, a 10-digit zero-padded user id, the WeChat binding state and the VIP end date. It also
 * builds the avatar-source and nickname dialogs. The avatar flow runs as PictureSelector crop,
 * then an UploadFileTool upload, then MkvTool save and presenter.changeHead, then
 * changeHeadSuccess. WeChat binding is split in two: bindwx sets isClickWX and sends an auth
 * request, and onResume later passes any stored code to presenter.bindWX. The phone and nickname
 * are read again on every resume.
 */
package com.rallarex.sports.ui.setting;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.basisframe.di.GlobalAppComponent;
import com.rallarex.basisframe.di.component.DaggerActivityComponent;
import com.rallarex.basisframe.di.module.ActivityModule;
import com.rallarex.sports.R;
import com.rallarex.sports.constants.Constant;
import com.rallarex.sports.contract.UserInfoContract;
import com.rallarex.sports.presenter.UserInfoPresenter;
import com.rallarex.sports.tool.JumpActivityTool;
import com.rallarex.sports.tool.MkvTool;
import com.rallarex.sports.tool.ToastManager;
import com.rallarex.sports.tool.UploadFileTool;
import com.rallarex.sports.tool.selectpic.GlideEngine;
import com.rallarex.sports.widget.dialog.EditContentDialog;
import com.rallarex.sports.widget.dialog.SelectTwoDialog;
import com.rallarex.sports.widget.loading.LoadingDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

public class UserInfoActivity extends RxBaseActivity<UserInfoPresenter> implements UserInfoContract.IView {
    @BindView(R.id.userinfo_img_head)
    ImageView mImgUserHead;
    @BindView(R.id.userinfo_txt_nickname)
    TextView mTxtNickName;
    @BindView(R.id.userinfo_txt_mobilenum)
    TextView mTxtMobileNum;
    @BindView(R.id.userinfo_txt_isbindwx)
    TextView mTxtBindWX;
    @BindView(R.id.userinfo_txt_uid)
    TextView mTxtUID;
    @BindView(R.id.userinfo_txt_enddate)
    TextView mTxtEndDate;
    @BindView(R.id.userinfo_group_enddate)
    LinearLayout mGroupEndDate;


    /**
     * WeChat API handle, created and registered in initParams before any click can use it.
     */
    private IWXAPI api;
    /**
     * Set by bindwx and cleared the first time onResume sees it, so one bind attempt is checked on
     * one resume only.
     */
    boolean isClickWX = false;
    String usermobilenum, usernickname;
    /**
     * Zero means not bound; it is read once in initParams and also gates the WeChat click.
     */
    int isbindwx;
    /**
     * Circle-crop options shared by the initial avatar load and the reload after a change.
     */
    RequestOptions options;

    SelectTwoDialog selectTwoDialog;
    EditContentDialog editContentDialog;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_userinfo;
    }

    @Override
    protected void initParams() {
        setTitle("账户");

        setTitleHaveLine(false);

        String userheadimgurl = MkvTool.getUserHeadImgUrl();
        usermobilenum = MkvTool.getUserMobile();
        usernickname = MkvTool.getUserNikename();
        isbindwx = MkvTool.getUserIsBindWX();

        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCanceledOnTouchOutside(false);
        api = WXAPIFactory.createWXAPI(this, Constant.WX_APP_ID, false);
        api.registerApp(Constant.WX_APP_ID);

        options = RequestOptions.bitmapTransform(new CircleCrop());
        // An empty cached URL skips the load and keeps the layout's placeholder image.
        if (!"".equals(userheadimgurl)) {
            Glide.with(this).load(MkvTool.getUserHeadImgUrl()).apply(options).into(mImgUserHead);
        }

        mTxtNickName.setText(usernickname);


        // Numbers shorter than 11 characters are shown unmasked, since hidePhone cuts at fixed
        // positions; for example "13812345678" becomes "138****5678".
        if (usermobilenum.length() < 11) {
            mTxtMobileNum.setText(usermobilenum);
        } else {
            mTxtMobileNum.setText(hidePhone(usermobilenum));
        }

        // Pads the id on the left to 10 digits: id 42 gives "000000000042", whose last 10
        // characters are "0000000042". Ids longer than 10 digits keep only their last 10.
        String uid = "0000000000" + MkvTool.getUserId();
        mTxtUID.setText(uid.substring(uid.length() - 10, uid.length()));
        if (isbindwx == 0) {
            mTxtBindWX.setText("绑定");
            // The unbound state shows "绑定" in the theme color; the bound state keeps the default
            // color.
            mTxtBindWX.setTextColor(getResources().getColor(R.color.colorTheme));
        } else {
            mTxtBindWX.setText("已绑定");
        }
        // VIP state 4 is shown as permanent ("永久"); every other state shows the stored end date.
        if (MkvTool.getUserVIPState() == 4) {
            mTxtEndDate.setText("永久");
        } else {
            mTxtEndDate.setText(MkvTool.getUserVIPEndDate());
        }

        selectTwoDialog = new SelectTwoDialog(this);
        // The top button opens the camera and the bottom button opens the gallery; both lead to
        // the same upload flow.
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

        editContentDialog = new EditContentDialog(this);
        editContentDialog.setOnSureClickListener(new EditContentDialog.OnSureClickListener() {

            @Override
            public void onSureClick(String content) {
                // An empty nickname shows a toast and leaves the dialog open. Otherwise the change
                // goes to the presenter, and changeNickNameSuccess updates the text.
                if (TextUtils.isEmpty(content)) {
                    ToastManager.shortShow("请输入昵称");
                    return;
                }
                mPresenter.changeNickName(content);
                editContentDialog.dismiss();
            }

            @Override
            public void onDeleteText() {
                editContentDialog.setEditContent("");
            }
        });
    }

    @OnClick({R.id.userinfo_group_userhead, R.id.userinfo_group_nickname, R.id.userinfo_group_mobilenum, R.id.userinfo_group_wx, R.id.userinfo_txt_lginout,R.id.userinfo_txt_cancellation})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.userinfo_group_userhead:
                selectTwoDialog.show();
                selectTwoDialog.setTopText("拍照", "从手机相册选择");
                break;
            case R.id.userinfo_group_nickname:
                editContentDialog.show();

                editContentDialog.setDialogTitle("编辑昵称");
                // Prefills the dialog with the stored nickname each time it opens, so earlier
                // unsaved edits are discarded.
                editContentDialog.setEditContent(MkvTool.getUserNikename());
                editContentDialog.setEditHint("请输入昵称");
                editContentDialog.setSureName("确定");

                break;
            case R.id.userinfo_group_mobilenum:
                JumpActivityTool.startChangePhoneNumberActivity(this);
                break;
            case R.id.userinfo_group_wx:
                // A click does nothing when WeChat is already bound.
                if (isbindwx == 0) {
                    if (!api.isWXAppInstalled()) {
                        ToastManager.shortShow("你的设备没有安装微信，请先下载微信");
                    } else {
                        // Clears any earlier code so that onResume binds only with a code stored
                        // after this request.
                        MkvTool.saveWXLoginCode("");
                        bindwx();
                    }
                }
                break;
            case R.id.userinfo_txt_lginout:
                // The logout request is sent first; local user data is cleared when it is answered
                // (the request reads the session only when it goes out).
                mPresenter.logout();
                break;
            case R.id.userinfo_txt_cancellation:
                // Opens the account cancellation screen.
                startActivity(new Intent(this, CancellationActivity.class));
                break;
        }
    }

    /**
     * Refreshes the phone number, which the change-phone screen may have changed, and the nickname.
     */
    @Override
    protected void onResume() {
        super.onResume();
        usermobilenum = MkvTool.getUserMobile();
        if (usermobilenum.length() < 11) {
            mTxtMobileNum.setText(usermobilenum);
        } else {
            mTxtMobileNum.setText(hidePhone(usermobilenum));
        }

        // The flag is cleared before the code is checked, so later resumes never resend. If no
        // code has been stored since bindwx cleared it, the value stays empty and no bind request
        // is made.
        if (isClickWX) {
            isClickWX = false;
            String wxcode = MkvTool.getWXLoginCode();
            if (!"".equals(wxcode)) {
                mPresenter.bindWX(wxcode);
            }
        }
        // Read from storage instead of the field, so a nickname saved elsewhere shows up on
        // return.
        mTxtNickName.setText(MkvTool.getUserNikename());
    }

    private void bindwx() {
        // Set before sendReq, so the resume that follows the trip to WeChat looks for the code.
        isClickWX = true;
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "test_login";
        api.sendReq(req);
    }

    @Override
    protected void inject() {
        DaggerActivityComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(GlobalAppComponent.getAppComponent())
                .build().inject(this);
    }

    /**
     * Shows the nickname as stored in MkvTool rather than the text that was submitted.
     */
    @Override
    public void changeNickNameSuccess() {
        mTxtNickName.setText(MkvTool.getUserNikename());
    }

    @Override
    public void changeHeadSuccess(String headUrl) {
        // Ignores headUrl and loads the URL that onFile saved to MkvTool just before the presenter
        // call.
        Glide.with(this)
                .load(MkvTool.getUserHeadImgUrl())
                .apply(options)
                .into(mImgUserHead);
        // Closes the loading dialog opened when the picked image started uploading.
        loadingDialog.dismiss();
    }

    @Override
    public void bindWXSuccess() {

    }

    /**
     * Created in initParams. It is shown when an upload starts and dismissed either on upload
     * failure or in changeHeadSuccess.
     */
    LoadingDialog loadingDialog;

    /**
     * 从相册选择照片
     */
    public void onChoosePhoto() {
        // Opens the gallery for a single image, cropped to a square, and uploads the result as the
        // new avatar.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .imageEngine(GlideEngine.createGlideEngine())
                .isEnableCrop(true)
                .withAspectRatio(1, 1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {

                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // The dialog stays up through the upload and the presenter call; nothing
                        // dismisses it on cancel, since no upload has started then.
                        loadingDialog.show();
                        String logurl;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) { // Android Q 及以上使用 getAndroidQToPath 获取路径
                            // Only the first result is read, which matches single-selection mode.
                            logurl = result.get(0).getAndroidQToPath();
                        } else {
                            logurl = result.get(0).getCutPath();
                        }
                        // The remote name is the local path with "sport/upload" in front, so
                        // "/storage/a.jpg" becomes "sport/upload/storage/a.jpg".
                        String pinurl = "sport/upload" + logurl;
                        UploadFileTool.getInstance().uploadFile(pinurl, logurl, 0, new UploadFileTool.OnUploadFileCallback() {

                            @Override
                            public void onProgress(int progress) {
                            }

                            @Override
                            public void onFile(int index, String fileName, String imgUrl, Long fileSize) {
                                // Saved before the presenter call, because changeHeadSuccess
                                // reloads the image from this stored URL.
                                MkvTool.saveUserHeadImgUrl(imgUrl);
                                mPresenter.changeHead(imgUrl);
                            }

                            @Override
                            public void onFail() {
                                // On failure only the loading dialog closes; the avatar and the
                                // stored URL stay unchanged.
                                loadingDialog.dismiss();

                            }
                        });
                    }

                    @Override
                    public void onCancel() {
                        // 取消
                    }
                });

    }


    public void onCamera() {
        // Same flow as onChoosePhoto, except the image comes from the camera, so no selection mode
        // is set.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isEnableCrop(true)
                .withAspectRatio(1, 1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        loadingDialog.show();
                        String logurl;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) { // Android Q 及以上使用 getAndroidQToPath 获取路径
                            logurl = result.get(0).getAndroidQToPath();
                        } else {
                            logurl = result.get(0).getCutPath();
                        }
                        // Builds the remote name the same way as the gallery path, by putting
                        // "sport/upload" in front of the local path.
                        String pinurl = "sport/upload" + logurl;
                        UploadFileTool.getInstance().uploadFile(pinurl, logurl, 0, new UploadFileTool.OnUploadFileCallback() {

                            @Override
                            public void onProgress(int progress) {
                            }

                            @Override
                            public void onFile(int index, String fileName, String imgUrl, Long fileSize) {
                                MkvTool.saveUserHeadImgUrl(imgUrl);
                                mPresenter.changeHead(imgUrl);
                            }

                            @Override
                            public void onFail() {
                                loadingDialog.dismiss();

                            }
                        });
                    }

                    @Override
                    public void onCancel() {
                        // 取消
                    }
                });

    }


    /**
     * 隐藏手机号中间4位
     */
    private String hidePhone(String mobilenum) {
        // Keeps characters 0–2 and from index 7 onward, replacing 3–6 with four asterisks; callers
        // pass only numbers of 11 or more characters.
        StringBuffer buffer = new StringBuffer();
        buffer.append(mobilenum.substring(0, 3)).append("****").append(mobilenum.substring(7, mobilenum.length()));
        return buffer.toString();
    }

}
