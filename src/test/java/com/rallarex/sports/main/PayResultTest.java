/*
 * Checks that a payment order passed to the H5 page's payInfo bridge reaches WeChat with its
 * fields intact, and that each WeChat pay result is reported back to the page. For each of three
 * result codes the test sends the same order, reads the PayReq back from the bundle sent to
 * WeChat, and then answers. It checks the page's payStatus call, the success toast and the cleared
 * pay type.
 */
package com.rallarex.sports.main;

import static org.junit.Assert.assertEquals;


import com.rallarex.sports.tool.MkvTool;
import com.rallarex.sports.ui.H5Activity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;


public class PayResultTest extends MainTestBase {

    @Test
    public void h5PayInfoSendsPayReqAndEachResultReachesThePage() throws Exception {
        H5Activity h5 = openH5("https://h5.example/vip");
        installWeChat();
        // Each pair maps a WeChat error code to the status the page receives: OK gives 1, user
        // cancel gives 2, and a general error gives 3.
        int[][] answers = {{BaseResp.ErrCode.ERR_OK, 1}, {BaseResp.ErrCode.ERR_USER_CANCEL, 2},
                {BaseResp.ErrCode.ERR_COMM, 3}};
        for (int[] a : answers) {
            ShadowToast.reset();
            h5.payInfo("{\"appid\":\"YOUR_WX_APP_ID\",\"mch_id\":\"1900000109\",\"prepay_id\":\"wx01\","
                    + "\"nonce_str\":\"n1\",\"timestamp\":\"1700000000\",\"sign\":\"S1\"}");
            PayReq req = new PayReq();
            req.fromBundle(sentToWeChat());
            // The JSON has no package field; the app supplies the fixed Sign=WXPay value.
            assertEquals("YOUR_WX_APP_ID|1900000109|wx01|Sign=WXPay|n1|1700000000|S1", String.join("|", req.appId,
                    req.partnerId, req.prepayId, req.packageValue, req.nonceStr, req.timeStamp, req.sign));
            // The pay type is set while a payment waits for its answer and is back at 0 once the
            // answer is handled, so each round starts clean.
            assertEquals(103, MkvTool.getPayType());
            weChatAnswersPay(a[0]);
            assertEquals("javascript:payStatus({status: '" + a[1] + "'})", web(h5).getLastLoadedUrl());
            // Only a successful payment shows a toast.
            assertEquals(a[1] == 1 ? "购买成功" : null, ShadowToast.getTextOfLatestToast());
            assertEquals(0, MkvTool.getPayType());
        }
    }
}
