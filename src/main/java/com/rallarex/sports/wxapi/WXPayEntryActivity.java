package com.rallarex.sports.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.rallarex.sports.constants.Constant;
import com.rallarex.sports.tool.MkvTool;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付回调页：按发起支付时存的支付类型，把结果广播给等待中的页面后关闭。
 * 103（H5 会员购买）发 "h5activityvipbuystatus"，code 1 成功、2 取消、3 失败；
 * 其他类型（报名、自律跑、跑团，支付前不存类型）成功时发 ACTION_PAYSUCCESS。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, Constant.WX_APP_ID, false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            int payType = MkvTool.getPayType();
            if (payType != 103) {
                if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                    sendPayBroadcast(new Intent(Constant.ACTION_PAYSUCCESS));
                }
            } else {
                int code;
                if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                    code = 1;
                } else if (baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                    code = 2;
                } else {
                    code = 3;
                }
                Intent intent = new Intent("h5activityvipbuystatus");
                intent.putExtra("code", code);
                sendPayBroadcast(intent);
            }
        }
        finish();
    }

    /**
     * 等待页面用 registerReceiver 注册（部分为 RECEIVER_NOT_EXPORTED），发本应用内的全局广播
     */
    private void sendPayBroadcast(Intent intent) {
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }
}
