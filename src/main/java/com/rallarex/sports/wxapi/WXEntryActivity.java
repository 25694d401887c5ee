package com.rallarex.sports.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.rallarex.sports.constants.Constant;
import com.rallarex.sports.tool.MkvTool;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信回调页：登录授权的结果存下 code（取消或失败存 ""），由发起登录的页面在 onResume 里取用；分享结果直接关闭
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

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
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp instanceof SendAuth.Resp) {
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                MkvTool.saveWXLoginCode(((SendAuth.Resp) baseResp).code);
            } else {
                MkvTool.saveWXLoginCode("");
            }
        }
        finish();
    }
}
