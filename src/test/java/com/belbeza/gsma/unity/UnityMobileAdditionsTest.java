package com.belbeza.gsma.unity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.belbeza.gs.plugin.core.context.IPluginContext;
import com.belbeza.gs.plugin.core.context.PluginCallback;
import com.belbeza.gs.plugin.core.context.PluginEvent;
import com.belbeza.gs.plugin.core.context.PluginLog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UnityMobileAdditionsTest {
    private final List<String> events = new ArrayList<>();
    private final List<String> callbacks = new ArrayList<>();
    private Activity game;
    private UnityMobileAdditions additions;

    @Before
    public void setUp() {
        game = Robolectric.buildActivity(Activity.class).setup().get();
        additions = new UnityMobileAdditions(new IPluginContext() {
            public void event(PluginEvent event) { events.add(event.toJson()); }
            public void callback(PluginCallback callback) { callbacks.add(callback.toJson()); }
            public void log(PluginLog log) { }
            public Activity getActivity() { return game; }
        }, 1, 2, 3);
    }

    /** Starts the plug-in's next activity as Android would. */
    private Activity launched() throws Exception {
        Intent intent = shadowOf(game).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    /** Installs an app whose activity handles the given action (and scheme, if any). */
    private void install(String pkg, String action, String scheme) {
        ComponentName component = new ComponentName(pkg, pkg + ".Main");
        shadowOf(game.getPackageManager()).addActivityIfNotPresent(component);
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        try {
            if (scheme != null) filter.addDataScheme(scheme); else filter.addDataType("*/*");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            throw new AssertionError(e);
        }
        shadowOf(game.getPackageManager()).addIntentFilterForActivity(component, filter);
    }

    @Test
    public void dialogHandsTheChosenButtonToTheGameOnce() throws Exception {
        additions.showDialog("Title", "Message", "Yes", "", "No");
        Activity popup = launched();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ViewGroup buttons = (ViewGroup) shadowOf(dialog).getView();
        assertEquals(2, buttons.getChildCount());
        Button no = (Button) buttons.getChildAt(1);
        assertEquals("No", no.getText().toString());
        no.performClick();
        no.performClick();
        assertEquals(List.of("{\"CallbackId\":1,\"Data\":\"{\\\"response\\\":2}\"}"), callbacks);
        assertTrue(popup.isFinishing());
    }

    @Test
    public void toastShowsTheText() {
        additions.toast("hi");
        assertEquals("hi", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void safeAreaFollowsTheDisplayCutout() {
        assertEquals("{\"top\":0,\"bottom\":0,\"left\":0,\"right\":0}", additions.getUnitySafeAreaInset());
        View decor = game.getWindow().getDecorView();
        android.view.InsetsController controller = decor.getViewRootImpl().getInsetsController();
        android.view.InsetsState state = new android.view.InsetsState(controller.getState(), true);
        state.setDisplayCutout(new android.view.DisplayCutout(android.graphics.Insets.of(0, 80, 0, 0), null, new android.graphics.Rect(100, 0, 200, 80), null, null));
        controller.onStateChanged(state);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(List.of("{\"Event\":\"com.belbeza.gsma.view.dcchange\",\"Data\":\"{}\"}"), events);
        assertEquals("{\"top\":80,\"bottom\":0,\"left\":0,\"right\":0}", additions.getUnitySafeAreaInset());
    }
}
