/*
 * Shows a running team's details and lets the user join it (paying first if required), leave it,
 * open its ranking or share an invite. initParams reads the "id" extra, registers a receiver for
 * the payment-success action, registers the app with the WeChat API and requests the team details.
 * getTeamDetailSuccess fills the screen and caches teamHomeModel and title. A join request ends in
 * joinTeamSuccess, which either sends a payment request through api or opens the success screen.
 * The paid path continues only when the receiver gets the broadcast. Leaving needs a confirming
 * dialog first, and quitTeamSuccess then closes the screen.
 */
package com.rallarex.sports.ui.team;

import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.basisframe.di.GlobalAppComponent;
import com.rallarex.basisframe.di.component.DaggerActivityComponent;
import com.rallarex.basisframe.di.module.ActivityModule;
import com.rallarex.sports.R;
import com.rallarex.sports.constants.Constant;
import com.rallarex.sports.contract.TeamDetailContract;
import com.rallarex.sports.model.PayBackModel;
import com.rallarex.sports.model.PayOrderModel;
import com.rallarex.sports.model.team.TeamDetailModel;
import com.rallarex.sports.model.team.TeamHomeModel;
import com.rallarex.sports.presenter.TeamDetailPresenter;
import com.rallarex.sports.tool.MkvTool;
import com.rallarex.sports.tool.ToastManager;
import com.rallarex.sports.tool.WXShareTool;
import com.rallarex.sports.widget.dialog.HintDialog;
import com.rallarex.sports.widget.dialog.ShapeMessageDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

public class TeamDetailActivity extends RxBaseActivity<TeamDetailPresenter> implements TeamDetailContract.IView {
    @BindView(R.id.iv_add_team_exit)
    ImageView ivTeamExit;
    @BindView(R.id.iv_add_team_bg)
    ImageView mIvAddTeamBg;
    @BindView(R.id.tv_add_team_name)
    TextView mTvAddTeamName;
    @BindView(R.id.tv_ranking_basis)
    TextView mTvRankingBasis;
    @BindView(R.id.tv_money_people)
    TextView mTvMoneyPeople;
    @BindView(R.id.tv_people_number)
    TextView mTvPeopleNumber;
    @BindView(R.id.tv_singup_statue)
    TextView mTvSigupStatue;
    @BindView(R.id.tv_add_team_remarks)
    TextView mTvAddTeamRemarks;
    @BindView(R.id.tv_team_detail_desc)
    TextView mTvTeamDetailDesc;
    @BindView(R.id.group_team_detail)
    Group mGroupTeamDetail;
    @BindView(R.id.tv_add_team_signup)
    TextView mTvAddTeamSignup;
    @BindView(R.id.tv_remareks_tv)
    TextView mTvRemarkstv;
    /**
     * Team id from the launching intent. It is used for the detail, join and quit requests and in
     * the share link.
     */
    private String teamId;
    /**
     * Cached from the loaded details so jumpSuccess can pass it on. It stays null if the details
     * never arrive.
     */
    private String title;
    private String invite_img_url;
    private ShapeMessageDialog shapeMessageDialog;
    /**
     * Null until details arrive, and the ranking click does nothing while it is null.
     */
    private TeamHomeModel teamHomeModel;
    /**
     * Created and registered in initParams. joinTeamSuccess sends payment requests through it.
     */
    private IWXAPI api;

    @Override
    protected void initParams() {
        setTitle("跑团详情");
        teamId = getIntent().getStringExtra("id");
        // Paired with the unregisterReceiver call in onDestroy.
        initBroadcastReceiver();
        api = WXAPIFactory.createWXAPI(this, Constant.WX_APP_ID, false);
        api.registerApp(Constant.WX_APP_ID);
        mPresenter.getTeamDetail(teamId);
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_team_detail;
    }

    @OnClick({R.id.iv_add_team_exit, R.id.tv_add_team_signup, R.id.tv_team_detail_ranking, R.id.tv_add_team_shape_friend})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_add_team_exit:
                showExitDialog();
                break;
            case R.id.tv_add_team_shape_friend:
                showShape();
                break;
            case R.id.tv_add_team_signup:
                goToPay();
                break;
            case R.id.tv_team_detail_ranking:
                // The ranking screen gets the id from the loaded model, not from teamId, so
                // nothing opens before the details load.
                if (teamHomeModel == null) return;
                Intent intent = new Intent(this, TeamRankingActivity.class);
                intent.putExtra("id",String.valueOf(teamHomeModel.getId()));
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    private void goToPay() {
        // No payment starts here. The server's reply, handled in joinTeamSuccess, decides whether
        // payment is needed.
        mPresenter.joinTeam(teamId);

    }

    /**
     * Passes the cached title to the success screen and finishes this one, so Back does not return
     * to it.
     */
    private void jumpSuccess() {
        Intent intent = new Intent(this, AddTeamSuccessActivity.class);
        intent.putExtra("title", title);
        startActivity(intent);
        finish();
    }

    /**
     * 分享
     */
    private void showShape() {
        // A new dialog is built on every share click. thumb, toast and url are computed once here
        // and shared by all three callbacks.
        shapeMessageDialog = new ShapeMessageDialog(this);
        Bitmap thumb = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.ic_wx_team);
        String toast = MkvTool.getUserNikename() + "邀请你一起加入";
        // The invite link carries the team id and the current user's share token.
        String url = "http://share.example/web/sport/#/run-group?group_id=" + teamId + "&share_token=" + MkvTool.getUserShareToken();
        shapeMessageDialog.setOnSelectListener(new ShapeMessageDialog.onItemClickListener() {
            @Override
            public void onItemWx() {
                // The two share callbacks differ only in this boolean: true here, false in
                // onItemWxMoments.
                WXShareTool.shareUrl(TeamDetailActivity.this, toast, "和小伙伴们一起跑步，一起锻炼", url, true, thumb);
            }

            @Override
            public void onItemWxMoments() {
                WXShareTool.shareUrl(TeamDetailActivity.this, toast, "和小伙伴们一起跑步，一起锻炼", url, false, thumb);
            }

            @Override
            public void onItemCopyUrl() {
                //设置剪贴板的数据
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the same invite link that the two share options send.
                ClipData clip = ClipData.newPlainText("Label", url);
                cmb.setPrimaryClip(clip);
            }
        });
        shapeMessageDialog.show();
    }

    private void showExitDialog() {
        HintDialog dialog = new HintDialog(this);
        // The left button sends the quit request. The right button does nothing in this code.
        dialog.setOnItemClickListener(new HintDialog.OnItemClickListener() {
            @Override
            public void onLeftClick() {
                mPresenter.quitTeam(teamId);
            }

            @Override
            public void onRightClick() {

            }
        });
        dialog.show();
    }

    @Override
    protected void inject() {
        DaggerActivityComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(GlobalAppComponent.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    public void getTeamDetailSuccess(TeamDetailModel teamDetailModel) {
        // A non-null getMy is taken as membership: the member group shows and the signup button
        // hides, otherwise the reverse.
        if (teamDetailModel.getMy() != null) {
            mGroupTeamDetail.setVisibility(View.VISIBLE);
            mTvAddTeamSignup.setVisibility(View.GONE);
        } else {
            mGroupTeamDetail.setVisibility(View.GONE);
            mTvAddTeamSignup.setVisibility(View.VISIBLE);
        }
        teamHomeModel = teamDetailModel.getDetail();
        if (teamHomeModel != null) {
            String img_url = teamHomeModel.getImg_url();
            // An empty or null image url keeps the layout's background image.
            if (!TextUtils.isEmpty(img_url)) {
                Glide.with(this).load(img_url).into(mIvAddTeamBg);
            }
            title = teamHomeModel.getTitle();
            invite_img_url = teamHomeModel.getInvite_img_url();
            mTvAddTeamName.setText(title);
            // Only the "total_distance" range type changes this label. Other types keep the
            // layout's text.
            if ("total_distance".equals(teamHomeModel.getRange_type()))
                mTvRankingBasis.setText("累计跑量");
            double money = teamHomeModel.getMoney();
            // Only exactly 0 shows the free label. Other amounts use plain double-to-text, so 9.9
            // shows "9.9元/人" and 10 shows "10.0元/人".
            if (money == 0) {
                mTvMoneyPeople.setText("免费");
            } else {
                mTvMoneyPeople.setText(money + "元/人");
            }
            // The member count comes from the outer model, not from the team detail.
            mTvPeopleNumber.setText(teamDetailModel.getTotal() + "人");
            // The remark label and text are hidden or shown together, and both hide when the
            // remark is null or empty.
            if (TextUtils.isEmpty(teamHomeModel.getRemark())) {
                mTvRemarkstv.setVisibility(View.GONE);
                mTvAddTeamRemarks.setVisibility(View.GONE);
            } else {
                mTvRemarkstv.setVisibility(View.VISIBLE);
                mTvAddTeamRemarks.setVisibility(View.VISIBLE);
                mTvAddTeamRemarks.setText(teamHomeModel.getRemark());
            }
        }

    }

    @Override
    public void quitTeamSuccess(List<String> list) {
        //退出成功
        ToastManager.shortShow("退出成功");
        finish();
    }

    @Override
    public void joinTeamSuccess(PayBackModel payBackModel) {
        // 1 means joining needs payment. Any other value means the join is done and goes straight
        // to the success screen.
        int isJump = payBackModel.getIs_need_pay();
        PayOrderModel payOrderModel = payBackModel.getOrder();
        if (isJump == 1) {
            // Every field except packageValue comes from the server's order. "Sign=WXPay" is the
            // fixed package value the payment SDK expects.
            PayReq request = new PayReq();
            request.appId = Constant.WX_APP_ID;
            request.appId = payOrderModel.getAppid();
            request.partnerId = payOrderModel.getMch_id();
            request.prepayId = payOrderModel.getPrepay_id();
            request.packageValue = "Sign=WXPay";
            request.nonceStr = payOrderModel.getNonce_str();
            request.timeStamp = payOrderModel.getTimestamp();
            request.sign = payOrderModel.getSign();
            // The payment result is not read here. This screen moves on only when the
            // ACTION_PAYSUCCESS broadcast reaches the receiver.
            api.sendReq(request);
        } else {
            jumpSuccess();
        }

    }

    private void initBroadcastReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Constant.ACTION_PAYSUCCESS);
        // RECEIVER_NOT_EXPORTED stops other apps from delivering this action to the receiver.
        ContextCompat.registerReceiver(this, broadcastReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    // Receives the payment-success broadcast and moves on to the success screen
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Pay type 1 is saved before the success screen opens.
            MkvTool.savePayType(1);
            // jumpSuccess starts an activity and finishes this one, so it is posted to the UI
            // thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    jumpSuccess();
                }
            });
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This also runs after a successful payment, because jumpSuccess finishes the activity. So
        // the 1 saved by the receiver is reset to 0 here.
        MkvTool.savePayType(0);
        unregisterReceiver(broadcastReceiver);
    }
}
