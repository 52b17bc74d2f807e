/*
 * Exercises the remaining page-to-native callbacks. Button clicks are routed by id, and control
 * bar visibility JSON is parsed and delivered once the main looper runs. Safe-region JSON is
 * posted to a handler, and opening a link starts only a browsable intent with its component and
 * selector cleared. Robolectric shadows provide the main looper and the activity's queue of
 * started intents.
 */
package com.longtailvideo.jwplayer.bridge.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.longtailvideo.jwplayer.bridge.events.types.ControlsEvent;
import com.longtailvideo.jwplayer.model.VisibilityEvent;
import com.longtailvideo.jwplayer.q.o1.ControlBarVisibilityListener;
import com.longtailvideo.jwplayer.q.o1.ButtonClickListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PageCallbacksTest {

    private final PageEvents page = new PageEvents();

    @Test
    public void pageCallbacksReachTheirListeners() {
        List<Object> seen = new ArrayList<>();

        ButtonClickBridge buttons = new ButtonClickBridge();
        buttons.listeners.put("share", (ButtonClickListener) seen::add);
        // Only the listener registered under the clicked id is called; "other" has none and is
        // ignored, so one event is seen.
        buttons.onButtonClick("other");
        buttons.onButtonClick("share");
        assertEquals(1, seen.size());

        // The listener goes on the primary controls handler, while the call comes in through the
        // interface registered as ControlsEventHandler.
        page.bundle.primary.controls.addListener(ControlsEvent.CONTROLBAR_VISIBILITY, (ControlBarVisibilityListener) seen::add);
        ((ControlBarEventBridge) page.jsInterface("ControlsEventHandler"))
                .onControlBarVisibilityChanged("{\"visible\":true}");
        // Dispatch is posted to the main looper, so the event appears only after idling, as the
        // second entry in seen.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((VisibilityEvent) seen.get(1)).getVisible());

        SafeRegionBridge safeRegion = new SafeRegionBridge(new Handler(Looper.getMainLooper()));
        safeRegion.listener = seen::add;
        // The JSON string is posted to the given handler rather than delivered at once, so seen
        // still holds two entries right after the call.
        safeRegion.onSafeRegion("{\"x\":0,\"y\":0,\"width\":320,\"height\":180}");
        assertEquals(2, seen.size());
        shadowOf(Looper.getMainLooper()).idle();
        // After idling, the listener receives the string unchanged, not a parsed object.
        assertEquals("{\"x\":0,\"y\":0,\"width\":320,\"height\":180}", seen.get(2));
    }

    @Test
    public void linksOpenOnlyAsBrowsableIntentsWithoutAComponent() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        IntentLauncher launcher = new IntentLauncher(activity);

        // This intent: URI names an explicit component and a selector component; only its https
        // data is kept, both components are dropped and BROWSABLE is added.
        launcher.onUrlOpen("intent://open#Intent;scheme=https;component=com.other/.Secret;"
                + "SEL;component=com.other/.Sel;end");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://open", started.getDataString());
        assertTrue(started.hasCategory(Intent.CATEGORY_BROWSABLE));
        assertNull(started.getComponent());
        assertNull(started.getSelector());

        // An intent URI that carries no data starts nothing.
        launcher.onUrlOpen("intent:#Intent;action=VIEW");
        assertNull(shadowOf(activity).getNextStartedActivity());

        // With activity checking on, nothing resolves the https link, so the launcher starts
        // nothing and does not throw.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        launcher.onUrlOpen("https://open");
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
