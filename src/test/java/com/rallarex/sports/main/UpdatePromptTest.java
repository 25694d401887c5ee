/*
 * Checks the update prompt that the main screen shows when the server lists a newer version.
 * newerVersionOnServer restarts the test server on an edited copy of its catalogue with version
 * 1.1.0 and the given force flag, then points the app at the new address; it has to run before the
 * app is opened. An optional update can be cancelled or closed, and its button opens either a
 * store listing, when the store package is installed, or the download URL. A forced update hides
 * the close button and ignores back, and with no newer version on the server no update dialog
 * appears.
 */
package com.rallarex.sports.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rallarex.basisframe.di.AppModule;
import com.rallarex.sports.R;
import com.rallarex.sports.tool.MkvTool;
import com.rallarex.sports.ui.MainActivity;
import com.rallarex.sports.widget.dialog.AppUpdateDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import server.StubServer;

public class UpdatePromptTest extends MainTestBase {

    /** Restarts the stand-in on a copy of its catalogue whose newest version is 1.1.0. */
    private String newerVersionOnServer(String isForce) throws Exception {
        // The catalogue path is relative to the working directory of the test run.
        JsonObject catalog = JsonParser.parseString(new String(Files.readAllBytes(
                Paths.get("stubs/server/catalog.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject version = catalog.getAsJsonObject("version");
        version.addProperty("version", "1.1.0");
        version.addProperty("is_force", isForce);
        File file = File.createTempFile("catalog", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), catalog.toString().getBytes(StandardCharsets.UTF_8));
        // The server is stopped and started again with the catalogue property set; the finally
        // block clears the property so later starts use the default catalogue, even if this start
        // throws.
        server.stop();
        System.setProperty("server.catalog", file.getPath());
        try {
            // Port 0 lets the system choose a free port, so the address changes and has to be
            // published to the app again through the server property.
            server = StubServer.start(0);
        } finally {
            System.clearProperty("server.catalog");
        }
        System.setProperty(AppModule.SERVER_PROPERTY, server.url());
        // The catalogue's download URL holds a {server} token, and replacing it with the new
        // address gives the URL the dialog should open.
        return version.get("download_url").getAsString().replace("{server}", server.url());
    }

    /**
     * The version check answers asynchronously, so this waits until the latest dialog is the
     * update prompt.
     */
    private static AppUpdateDialog updateDialog() {
        waitFor(() -> latestDialog() instanceof AppUpdateDialog);
        return (AppUpdateDialog) latestDialog();
    }

    @Test
    public void optionalUpdateOpensStoreOrDownloadUrlAndCanBeClosed() throws Exception {
        String url = newerVersionOnServer("0");
        loginAs("13800000011");
        MainActivity main = openMain();
        AppUpdateDialog dialog = updateDialog();
        assertTrue(dialog.isShowing());
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("1.1.0"));
        assertTrue(shadowOf(dialog).isCancelable());

        dialog.findViewById(R.id.dialog_appupdate_txt_update).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(url, open.getDataString());
        // With no package set, any app that handles the view intent may open the download link.
        assertNull(open.getPackage());

        // Once the store package is installed, the same button targets it with a market details
        // link for the app's own id.
        PackageInfo store = new PackageInfo();
        store.packageName = "com.xiaomi.market";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(store);
        dialog.findViewById(R.id.dialog_appupdate_txt_update).performClick();
        open = shadowOf(main).getNextStartedActivity();
        assertEquals("com.xiaomi.market", open.getPackage());
        assertEquals("market://details?id=com.rallarex.sports", open.getDataString());

        dialog.findViewById(R.id.dialog_appupdate_img_close).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void forcedUpdateCannotBeLeft() throws Exception {
        newerVersionOnServer("1");
        loginAs("13800000012");
        openMain();
        AppUpdateDialog dialog = updateDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.dialog_appupdate_img_close).getVisibility());
        assertFalse(shadowOf(dialog).isCancelable());
        // A back press on the non-cancelable dialog leaves it showing.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void currentAppGetsNoDialog() throws Exception {
        String sid = loginAs("13800000013").getUserinfo().getSession_id();
        // The nickname change signals that the start-up loads have come back: once the new name is
        // stored, settle lets any pending dialog appear before the check that none of the shown
        // dialogs is an update prompt.
        post("user/change_nickname", "{\"nickname\":\"新昵称\"}", sid);
        openMain();
        waitFor(() -> "新昵称".equals(MkvTool.getUserNikename()));
        settle();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            assertFalse(d instanceof AppUpdateDialog);
        }
    }
}
