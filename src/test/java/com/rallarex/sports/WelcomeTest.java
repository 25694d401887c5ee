/*
 * Tests the consent dialog on the launcher. It checks that back leaves the dialog open and that
 * agreeing stores a flag. After a delay, agreeing leads on to WxLoginActivity, and a later start
 * with the flag set skips the dialog. Quitting finishes the screen without the flag, and the
 * dialog text's two links open WebViewActivity with a title and URL. The tests share the stored
 * flag: the second start in the first test depends on the agreement made just before it.
 */
package com.rallarex.sports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.rallarex.basisframe.MyApplication;
import com.rallarex.sports.constants.Constant;
import com.rallarex.sports.tool.MkvTool;
import com.rallarex.sports.ui.WelcomeActivity;
import com.rallarex.sports.ui.login.WxLoginActivity;
import com.rallarex.sports.widget.WebViewActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

public class WelcomeTest extends AppTestBase {

    @Test
    public void firstStartAsksConsentThenOpensWeChatLogin() {
        // This confirms the run uses the app's own application class, so that class's start-up
        // work is in effect for these screens.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        WelcomeActivity welcome = start(WelcomeActivity.class, launchIntent());
        Dialog dialog = latestDialog();
        assertTrue(dialog.isShowing());
        // The dialog stays open after back, so it cannot be cancelled that way: the user must
        // choose agree or quit.
        dialog.onBackPressed();
        assertTrue("back does nothing", dialog.isShowing());

        // Agreeing stores the flag that MkvTool.getUsedDialogIsShow reads back, and it dismisses
        // the dialog.
        dialog.findViewById(R.id.dialog_appused_agree).performClick();
        assertTrue(MkvTool.getUsedDialogIsShow());
        assertFalse(dialog.isShowing());
        // This moves the main looper's clock on by 1.1 s, so the launch that the screen posts with
        // a delay gets to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(WxLoginActivity.class.getName(), next.getComponent().getClassName());

        // The flag stored above is still set here, so the assertion only needs the latest dialog,
        // whatever it is, not to be showing.
        WelcomeActivity second = start(WelcomeActivity.class, launchIntent());
        assertFalse("a second start skips the dialog", latestDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(WxLoginActivity.class.getName(),
                shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void quitClosesTheApp() {
        WelcomeActivity welcome = start(WelcomeActivity.class, launchIntent());
        // Quitting finishes the screen and leaves the flag unset, so the next start asks again.
        latestDialog().findViewById(R.id.dialog_appused_quit).performClick();
        assertTrue(welcome.isFinishing());
        assertFalse(MkvTool.getUsedDialogIsShow());
    }

    @Test
    public void agreementAndPrivacyLinksOpenWebView() {
        WelcomeActivity welcome = start(WelcomeActivity.class, launchIntent());
        TextView content = latestDialog().findViewById(R.id.dialog_appused_content);
        // The loop pairs links by index, so it relies on getSpans returning them in the order of
        // expected.
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        String[][] expected = {{"用户协议", "https://www.vendor.example/protocol.html"},
                {"隐私条款", "https://www.vendor.example/privacy.html"}};
        for (int i = 0; i < 2; i++) {
            links[i].onClick(content);
            // getNextStartedActivity takes the intent off the queue, so each pass sees only the
            // intent its own click started.
            Intent web = shadowOf(welcome).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(expected[i][0], web.getStringExtra(Constant.INTENT_WEBVIEW_TITLE));
            assertEquals(expected[i][1], web.getStringExtra(Constant.INTENT_WEBVIEW_URL));
            // Starting the web screen with the intent checks that it can be built from those
            // extras.
            start(WebViewActivity.class, web);
        }
    }
}
