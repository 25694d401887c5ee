/*
 * Gathers everything needed to sign up for an event and sends it on for payment. initParams reads
 * the event id, title, time and two JSON lists, entries and packages, from the launching intent
 * and preselects the first item of each. It then builds the fee label, the confirmation popup and
 * both lists; the list click handlers keep the selected indexes that onClick and the popup read
 * later. User and shipping details come back from two child screens through onActivityResult. The
 * submit button checks them and then shows the popup, whose confirm button passes every field to
 * the presenter. The presenter's reply either starts a WeChat payment or goes straight to the
 * success screen, and a broadcast receiver also leads there once payment succeeds.
 */
package com.rallarex.sports.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.basisframe.di.GlobalAppComponent;
import com.rallarex.basisframe.di.component.DaggerActivityComponent;
import com.rallarex.basisframe.di.module.ActivityModule;
import com.rallarex.sports.R;
import com.rallarex.sports.constants.Constant;
import com.rallarex.sports.contract.ActivitySignupContract;
import com.rallarex.sports.model.ActivityPackagesModel;
import com.rallarex.sports.model.ActivityProjectModel;
import com.rallarex.sports.model.PayBackModel;
import com.rallarex.sports.model.PayOrderModel;
import com.rallarex.sports.presenter.ActivitySignupPresenter;
import com.rallarex.sports.tool.JumpActivityTool;
import com.rallarex.sports.tool.MkvTool;
import com.rallarex.sports.tool.MoneyTool;
import com.rallarex.sports.tool.ToastManager;
import com.rallarex.sports.ui.activity.adapter.ActivityDetailPackagesAdapter;
import com.rallarex.sports.ui.activity.adapter.ActivityDetailProjectAdapter;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

public class ActivitySignupMessageActivity extends RxBaseActivity<ActivitySignupPresenter> implements ActivitySignupContract.IView {
    @BindView(R.id.cb_lettering_no)
    CheckBox mCbLetteringNo;
    @BindView(R.id.cb_lettering_yes)
    CheckBox mCbLetteringYes;
    @BindView(R.id.group_package)
    Group mGroupPackage;
    @BindView(R.id.et_ramarks)
    EditText mEtRamarks;
    @BindView(R.id.cb_sync_calendar)
    CheckBox mCbSyncCalendar;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_exemption)
    TextView mTvExemption;
    @BindView(R.id.tv_signup_name)
    TextView mTvSignupName;
    @BindView(R.id.tv_signup_message)
    TextView mTvSignupMessage;
    @BindView(R.id.recycler_project)
    RecyclerView mRecyclerProject;
    @BindView(R.id.recycler_packeages)
    RecyclerView mRecyclerPackeages;
    @BindView(R.id.cb_privacy)
    CheckBox mCbPrivacy;

    private PopupWindow popupWindow;
    /**
     * Views inside the confirmation popup, found once in initPopupWindow; setPopwindowUI refills
     * them before each showing.
     */
    private TextView tvConfrimMoney, tvBackEdit, tvConfrim,tvProject,tvConfrimName,tvConfrimPhone,tvConfrimEmail,tvConfrimSex;

    /**
     * Set from the personal-info screen's result; an empty userName blocks submission.
     */
    private String userName, userPhone, userEmail,userSex;
    /**
     * Set from the address screen's result; addressName is the value checked when the chosen
     * package needs shipping.
     */
    private String addressName, addressPhone,address;
    /**
     * Raw intent extras: run_package and entries hold JSON arrays of packages and entries, and
     * mTitle and mTimes are passed on to the success screen.
     */
    private String run_package,entries,mId,mTitle,mTimes;

    private IWXAPI api;
    /**
     * 1 when the lettering option is chosen and 0 otherwise; it is sent as a string with the
     * signup.
     */
    private int letteringType = 0;
    /**
     * Request codes used to launch the two child screens; onActivityResult switches on result
     * codes instead, 102 for personal data and 104 for the address.
     */
    private int personalRequestCode = 101;
    private int addressRequestCode = 102;
    /**
     * Positions of the chosen package and entry. Both start at 0 to match the items preselected in
     * initParams, and the popup and the submission read them.
     */
    private int mPackagesIndex = 0;
    private int mProjectIndex = 0;

    private ActivityDetailPackagesAdapter packagesAdapter;
    private ActivityDetailProjectAdapter projectAdapter;

    private List<ActivityPackagesModel> mListPackages;
    private List<ActivityProjectModel> mListProject;

    @Override
    protected void initParams() {
        // Registered before anything else so the payment-success broadcast is caught for the whole
        // life of the screen; onDestroy unregisters it.
        initBroadcastReceiver();
        Intent intent = getIntent();
        run_package = intent.getStringExtra("run_package");
        entries = intent.getStringExtra("entries");
        mTitle = intent.getStringExtra("title");
        mTimes = intent.getStringExtra("time");
        mId = intent.getStringExtra("id");
        // The same app id is registered with the WeChat API so that sendReq in goToActivitySignup
        // can start a payment.
        api = WXAPIFactory.createWXAPI(this, Constant.WX_APP_ID, false);
        api.registerApp(Constant.WX_APP_ID);

        if (!TextUtils.isEmpty(entries)){
            Gson gson = new Gson();
            mListProject = new ArrayList<>();
            // Gson replaces the empty list made on the line above. Marking the first entry
            // selected assumes the array has at least one element.
            mListProject = gson.fromJson(entries, new TypeToken<List<ActivityProjectModel>>() {
            }.getType());
            mListProject.get(0).setSelect(true);
        }

        if (!TextUtils.isEmpty(run_package)){
            Gson gson = new Gson();
            mListPackages = new ArrayList<>();
            mListPackages = gson.fromJson(run_package, new TypeToken<List<ActivityPackagesModel>>() {
            }.getType());
            // The first package sets the starting layout: a fee equal to the string "0" hides the
            // package group, and any other value shows it.
            String fee = mListPackages.get(0).getFee();
            if ("0".equals(fee)){
                mGroupPackage.setVisibility(View.GONE);
            }else {
                mGroupPackage.setVisibility(View.VISIBLE);
            }
            mListPackages.get(0).setSelect(true);
        }
        // Order matters here. initUI and both recyclers read mListPackages and mListProject, so
        // both lists must be parsed first, and initPopupWindow must run before any click can show
        // the popup.
        initUI();
        initPopupWindow();
        initRecyclerPackage();
        initRecyclerProject();
    }

    private void initUI() {
        // Builds an underlined, theme-red label and appends it to the exemption text view; tapping
        // that view opens the disclaimer in a web view screen.
        SpannableString spannableString = new SpannableString("免责条款");
        UnderlineSpan underlineSpan = new UnderlineSpan();//下划线
        spannableString.setSpan(underlineSpan, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvExemption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JumpActivityTool.startWebViewActivity(ActivitySignupMessageActivity.this,"免责条款","https://www.runapp.example/promise.html");
            }
        });
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.colorThemeRed));
        spannableString.setSpan(foregroundColorSpan, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvExemption.append(spannableString);
        // The button label follows the preselected first package. A fee of "0" gives the
        // free-signup text; any other fee is formatted by MoneyTool and prefixed with the yuan
        // sign.
        String fee = mListPackages.get(0).getFee();
        if ("0".equals(fee)){
            mTvSignupMessage.setText(" " + "免费报名");
        }else {
            mTvSignupMessage.setText("¥" +MoneyTool.getMoneyNumber(fee) + " " + "立即报名");
        }

    }

    private void initRecyclerProject() {
        mRecyclerProject.setLayoutManager(new LinearLayoutManager(this));
        projectAdapter = new ActivityDetailProjectAdapter(mListProject);
        mRecyclerProject.setAdapter(projectAdapter);
        projectAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Tapping the entry that is already selected skips the list refresh, but the index
                // is still stored.
                if (!mListProject.get(position).isSelect()){
                    updateProject(position);
                }
                mProjectIndex = position;
            }
        });
    }

    /**
     * Clears every flag except the one at index, so exactly one entry stays marked, then reloads
     * the adapter so every row redraws.
     */
    private void updateProject(int index) {
        for (int i = 0; i < mListProject.size(); i++) {
            if (i == index) {
                mListProject.get(i).setSelect(true);
            } else {
                mListProject.get(i).setSelect(false);
            }
        }
        projectAdapter.setNewData(mListProject);
        projectAdapter.notifyDataSetChanged();
    }

    private void initRecyclerPackage() {
        mRecyclerPackeages.setLayoutManager(new LinearLayoutManager(this));
        packagesAdapter = new ActivityDetailPackagesAdapter(mListPackages);
        mRecyclerPackeages.setAdapter(packagesAdapter);
        packagesAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The label and package group are updated before the selection changes. A paid fee
                // is shown in yuan by dividing the stored value by 100, so a fee of "1990" shows
                // ¥19.9. A free package calls selectPackage(2), which hides the group.
                String fee = mListPackages.get(position).getFee();
                if ("0".equals(fee)){
                    mTvSignupMessage.setText(" " + "免费报名");
                    selectPackage(2);
                }else {
                    selectPackage(1);
                    mTvSignupMessage.setText("¥" + (Double.valueOf(fee)/100) + " " + "立即报名");
                }
                mPackagesIndex = position;
                if (!mListPackages.get(position).isSelect()){
                    updatePackages(position);
                }
            }
        });
    }

    /**
     * Same single-selection reset as updateProject, applied to packages.
     */
    private void updatePackages(int index) {
        for (int i = 0; i <mListPackages.size() ; i++) {
            if (i== index){
                mListPackages.get(i).setSelect(true);
            }else {
                mListPackages.get(i).setSelect(false);
            }
        }
        packagesAdapter.setNewData(mListPackages);
        packagesAdapter.notifyDataSetChanged();
    }

    /**
     * One handler for all the ids listed in the annotation, dispatched by view id.
     */
    @OnClick({R.id.iv_back_message, R.id.tv_signup_message, R.id.cb_lettering_yes, R.id.cb_lettering_no, R.id.tv_address, R.id.view_signup_name})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back_message:
                finish();
                break;
            case R.id.view_signup_name:
                // Both child screens return their data through onActivityResult.
                startActivityForResult(new Intent(ActivitySignupMessageActivity.this,ActivityPersonalAcitivity.class),personalRequestCode);
                break;
            case R.id.tv_address:
                startActivityForResult(new Intent(ActivitySignupMessageActivity.this,ActivityAddressAcitivity.class),addressRequestCode);
                break;
            case R.id.cb_lettering_yes:
                // letteringType and the two check boxes are kept in step, so the pair behaves like
                // radio buttons.
                letteringType = 1;
                selectLettering(1);
                break;
            case R.id.cb_lettering_no:
                letteringType = 0;
                selectLettering(0);
                break;
            case R.id.tv_signup_message:
                // The submission checks run in order and stop at the first failure with a toast:
                // user info first, then shipping details if the selected package's title contains
                // the goods marker, then the privacy check box.
                if (TextUtils.isEmpty(userName)){
                    ToastManager.shortShow("请填写用户信息");
                    return;
                }
                if (mListPackages.get(mPackagesIndex).getTitle().contains("实物")){
                    if (TextUtils.isEmpty(addressName)){
                        ToastManager.shortShow("请填写收货信息");
                        return;
                    }
                }
                if (!mCbPrivacy.isChecked()){
                    ToastManager.shortShow("请勾选隐私政策");
                    return;
                }

                // The popup text is refreshed from the current selection before the popup is
                // shown.
                setPopwindowUI();
                showPopubwindow();
                break;
            default:
                break;
        }
    }

    private void setPopwindowUI() {
        tvConfrimMoney.setText(mListPackages.get(mPackagesIndex).getTitle() + " ¥" + MoneyTool.getMoneyNumber(mListPackages.get(mPackagesIndex).getFee()));
        tvProject.setText(mListProject.get(mProjectIndex).getTitle());
        tvConfrimName.setText(userName);
        tvConfrimPhone.setText(userPhone);
        tvConfrimEmail.setText(userEmail);
        // A sex value of "1" shows the first label, and any other value shows the second.
        tvConfrimSex.setText(userSex.equals("1") ? "男" : "女");
    }

    private void showPopubwindow() {
        popupWindow.showAtLocation(tvConfrimMoney, Gravity.CENTER, 0, 0);
    }

    /**
     * A type of 1 shows the package group and any other value hides it. The remarks field follows
     * the "yes" lettering box, which keeps it consistent with selectLettering.
     */
    private void selectPackage(int type) {
        mGroupPackage.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        mEtRamarks.setVisibility(mCbLetteringYes.isChecked() ? View.VISIBLE : View.GONE);
    }

    /**
     * A type of 0 checks "no" and hides the remarks field; a type of 1 checks "yes" and shows it.
     */
    private void selectLettering(int type) {
        mCbLetteringNo.setChecked(type == 0);
        mCbLetteringYes.setChecked(type == 1);
        mEtRamarks.setVisibility(type==0 ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Dispatches on the result code, not the request code: 102 carries personal details and
        // 104 the address, and any other code changes nothing. data is read without a null check,
        // so a child screen returning either code must also return an intent.
        switch (resultCode) {
            case 102:
                userName = data.getStringExtra("name");
                userPhone = data.getStringExtra("phone");
                userEmail = data.getStringExtra("email");
                userSex = data.getStringExtra("sex");
                mTvSignupName.setText(userName);
                break;
            case 104:
                addressName = data.getStringExtra("name");
                addressPhone = data.getStringExtra("phone");
                address = data.getStringExtra("address");
                // Name and phone go on one line, with the address two lines below.
                mTvAddress.setText(addressName + "   " + addressPhone + "\n\n" + address);
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void initPopupWindow() {
        // Inflated once and reused for every showing; its text views are kept in fields.
        View conentView = LayoutInflater.from(this).inflate(R.layout.item_confirm_personal, null);
        tvConfrimMoney = conentView.findViewById(R.id.tv_money);
        tvBackEdit = conentView.findViewById(R.id.tv_back_edit);
        tvConfrim = conentView.findViewById(R.id.tv_confirm);
        tvProject = conentView.findViewById(R.id.tv_project);
        tvConfrimName = conentView.findViewById(R.id.tv_name);
        tvConfrimSex = conentView.findViewById(R.id.tv_sex);
        tvConfrimPhone = conentView.findViewById(R.id.tv_phone);
        tvConfrimEmail = conentView.findViewById(R.id.tv_email);

        tvBackEdit.setOnClickListener((View v) -> popupWindow.dismiss());
        // Confirm serializes the selected entry and package with Gson, leaving out the selection
        // flag through SelectFieldExclusionStrategy. It hands them to the presenter along with the
        // user, address, lettering type, trimmed remarks and calendar flag ("1" or "0"). The
        // answer comes back in goToActivitySignup.
        tvConfrim.setOnClickListener((View v) -> {
            Gson gson = new GsonBuilder()
                    .setExclusionStrategies(new SelectFieldExclusionStrategy())
                    .create();
            mPresenter.goToActivitySignup(String.valueOf(mId), userName, userPhone, userSex, userEmail, addressName, addressPhone, address, gson.toJson(mListProject.get(mProjectIndex)), gson.toJson(mListPackages.get(mPackagesIndex)), String.valueOf(letteringType), mEtRamarks.getText().toString().trim(), mCbSyncCalendar.isChecked() ? "1" : "0");
        });
        // The popup fills the screen, and disabling clipping lets it extend over the whole window.
        // The constructor makes it focusable, but the later setFocusable(false) turns that off,
        // while the buttons inside stay touchable.
        popupWindow = new PopupWindow(conentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        popupWindow.setClippingEnabled(false);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(false);
        popupWindow.setTouchable(true);
    }

    @Override
    protected void inject() {
        DaggerActivityComponent
                .builder()
                .activityModule(new ActivityModule(this))
                .appComponent(GlobalAppComponent.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_activity_signup_message;
    }

    @Override
    public void goToActivitySignup(PayBackModel model) {
        int is_need_pay = model.getIs_need_pay();
        PayOrderModel order = model.getOrder();
        // An is_need_pay of 1 builds a WeChat PayReq from the server's order and sends it; this
        // screen moves on only when the receiver below gets the payment-success broadcast. Any
        // other value means nothing needs paying, so the success screen opens at once.
        if (is_need_pay == 1) {
            PayReq req = new PayReq();
            req.appId = Constant.WX_APP_ID;
            req.appId = order.getAppid();
            req.partnerId = order.getMch_id();
            req.prepayId = order.getPrepay_id();
            // Fixed package value that the WeChat SDK expects for app payments.
            req.packageValue = "Sign=WXPay";
            req.nonceStr = order.getNonce_str();
            req.timeStamp = order.getTimestamp();
            req.sign = order.getSign();
            api.sendReq(req);
        } else {
            jumpSuccess();
        }


    }

    /**
     * Handles the action registered in initBroadcastReceiver. It saves pay type 1 and then moves
     * to the success screen on the UI thread, because jumpSuccess touches views and starts an
     * activity.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            MkvTool.savePayType(1);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    jumpSuccess();
                }
            });
        }
    };

    private void initBroadcastReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Constant.ACTION_PAYSUCCESS);
        // Registered as not exported, so only broadcasts from inside the app reach it.
        ContextCompat.registerReceiver(this, broadcastReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Passes the event title and time to the success screen, closes the popup and finishes this
     * screen, so pressing back does not return here.
     */
    private void jumpSuccess() {
        Intent intent = new Intent(this ,ActivitySuccessAcitivity.class);
        intent.putExtra("name",mTitle);
        intent.putExtra("time",mTimes);
        startActivity(intent);
        popupWindow.dismiss();
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the pay type that the receiver may have set to 1, then unregisters the receiver
        // added in initBroadcastReceiver.
        MkvTool.savePayType(0);
        unregisterReceiver(broadcastReceiver);
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
}
