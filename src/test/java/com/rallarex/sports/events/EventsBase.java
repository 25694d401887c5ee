/*
 * Steps through the events screens the way a user reaches them, on a phone-sized screen. openApp
 * logs in, passes the launcher and waits for the events grid; the race detail, sign-up and
 * challenge openers are built on it. fill runs a screen started for a result and delivers its
 * result back to the caller. run() posts a finished run to the backend. It needs the session that
 * openApp stores, so openApp must come first.
 */
package com.rallarex.sports.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.sports.AppTestBase;
import com.rallarex.sports.R;
import com.rallarex.sports.ui.MainActivity;
import com.rallarex.sports.ui.WelcomeActivity;
import com.rallarex.sports.ui.activity.ActivityAddressAcitivity;
import com.rallarex.sports.ui.activity.ActivityDetailActivity;
import com.rallarex.sports.ui.activity.ActivityPersonalAcitivity;
import com.rallarex.sports.ui.activity.ActivitySignupMessageActivity;
import com.rallarex.sports.ui.activity.AutonomyDetailActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Walks the events area's screens as the user reaches them, on a phone-sized screen. */
@Config(qualifiers = "w411dp-h891dp")
abstract class EventsBase extends AppTestBase {

    /**
     * This is null until openApp sets it, and run() sends it with each commit.
     */
    protected String session;

    /** Logged in, launcher → MainActivity on its default events tab, both requests answered. */
    protected MainActivity openApp() throws Exception {
        session = loginAs("13800000001").getUserinfo().getSession_id();
        WelcomeActivity welcome = start(WelcomeActivity.class, launchIntent());
        // With a logged-in user, the launcher's delayed hand-off goes to MainActivity once the
        // clock has moved on 1.1 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        MainActivity main = next(welcome, MainActivity.class);
        settle();
        // More than one item is required because grid position 0 is not a challenge card (see
        // openChallenge's card + 1).
        assertTrue(grid(main).getAdapter().getItemCount() > 1);
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_activity_signup).getVisibility());
        return main;
    }

    protected static RecyclerView grid(Activity main) {
        return main.findViewById(R.id.recycler_acitivity);
    }

    protected ActivityDetailActivity openRace() throws Exception {
        MainActivity main = openApp();
        click(main, R.id.iv_title_bg);
        ActivityDetailActivity detail = next(main, ActivityDetailActivity.class);
        RecyclerView packages = detail.findViewById(R.id.recycler_raward);
        // The detail screen is ready once its package list has items, meaning its request has been
        // answered.
        waitFor(() -> packages.getAdapter().getItemCount() > 0);
        return detail;
    }

    protected static ActivitySignupMessageActivity openSignup(ActivityDetailActivity detail) {
        click(detail, R.id.tv_activity_signup);
        return next(detail, ActivitySignupMessageActivity.class);
    }

    /** Opens a challenge card of the grid (0 free, 1 paid) and waits for its detail. */
    protected AutonomyDetailActivity openChallenge(MainActivity main, int card) {
        // card + 1 skips grid position 0. If that position has not been laid out, the view holder
        // is null and this throws.
        click(grid(main).findViewHolderForAdapterPosition(card + 1).itemView);
        AutonomyDetailActivity detail = next(main, AutonomyDetailActivity.class);
        // The detail screen has loaded once the project name is filled in.
        waitFor(() -> ((TextView) detail.findViewById(R.id.tv_project_name)).length() > 0);
        return detail;
    }

    /** Fills the personal screen (sex 男 through its dialog unless sex is false) and saves it. */
    protected static Activity personal(Activity signup, String name, String phone, String email, boolean sex) {
        // The tap starts the personal screen for a result, and fill then picks up that request.
        click(signup, R.id.view_signup_name);
        return fill(signup, ActivityPersonalAcitivity.class, a -> {
            type(a, R.id.et_activity_name, name);
            type(a, R.id.et_activity_phone, phone);
            type(a, R.id.et_activity_email, email);
            if (sex) {
                click(a, R.id.tv_activity_sex);
                // This takes the top choice of the dialog that the sex field opens.
                click(latestDialog().findViewById(R.id.tv_top));
            }
            click(a, R.id.tv_save_message);
        });
    }

    protected static Activity address(Activity signup, String name, String phone, String address) {
        click(signup, R.id.tv_address);
        return fill(signup, ActivityAddressAcitivity.class, a -> {
            type(a, R.id.et_address_name, name);
            type(a, R.id.et_address_phone, phone);
            type(a, R.id.et_address, address);
            click(a, R.id.tv_confrim);
        });
    }

    /** Runs the screen started for a result and hands what it returns back to the caller. */
    private static <T extends Activity> Activity fill(Activity caller, Class<T> cls, java.util.function.Consumer<T> steps) {
        // This takes the pending for-result request off the caller's queue. The tap just before
        // must have started one; otherwise req is null and the next line throws.
        ShadowActivity.IntentForResult req = shadowOf(caller).getNextStartedActivityForResult();
        T screen = start(cls, req.intent);
        steps.accept(screen);
        // This lets the work the save step posted finish before the code checks whether the screen
        // closed.
        idle();
        // Only a finished screen hands back a result. If the screen stays open, for example
        // because a field is refused, the caller gets nothing, and the returned screen can still
        // be inspected.
        if (screen.isFinishing()) {
            // The caller's onActivityResult receives the screen's result code and data, matched to
            // the original request by its intent.
            shadowOf(caller).receiveResult(req.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        }
        return screen;
    }

    /** A tap, then the looper runs (ButterKnife's click debouncing re-enables clicks in a posted task). */
    protected static void click(View v) {
        v.performClick();
        idle();
    }

    protected static void click(Activity a, int id) {
        // This throws if the id is not in the activity's layout.
        click(a.findViewById(id));
    }

    protected static String text(View root, int id) {
        // This throws if the view is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    protected static PopupWindow popup() {
        // It returns the most recent popup the app has shown, or null if none has been shown.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    protected static String toast() {
        // The looper runs first so that a toast posted by the last action is shown. The result is
        // the latest toast, which may be left over from an earlier step.
        idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** A run committed as the upload job does: begins on the given day (0 today, -1 yesterday …). */
    protected void run(int dayOffset, int distance) throws Exception {
        // The run begins at 07:00 local time: dayOffset -1 gives yesterday 07:00 in the system
        // zone, as epoch seconds.
        long begin = java.time.LocalDate.now().plusDays(dayOffset).atTime(7, 0)
                .atZone(java.time.ZoneId.systemDefault()).toEpochSecond();
        // The run uuid comes from both arguments, so run(-1, 5000) sends "r-1_5000" and equal
        // arguments repeat the same uuid. Each run lasts 1800 s (30 minutes), and the session must
        // come from openApp.
        post("sport/commit", "{\"run_uuid\":\"r" + dayOffset + "_" + distance + "\",\"begin_timestamp\":" + begin
                + ",\"end_timestamp\":" + (begin + 1800) + ",\"distance\":" + distance + ",\"status\":0}", session);
    }
}
