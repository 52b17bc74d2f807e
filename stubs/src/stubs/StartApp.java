/*
 * Starts the app from its launcher activity under Robolectric (the host here, in place of a device), with the draws
 * stand-in server running, and prints what each screen shows: the splash, the home page with its draws, then a
 * range picked on the draw results screen. Run: mvn -q test -Dtest=StartApp
 */
package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.ritmutv.player.ui.HomePageActivity;
import com.lanlaTix.player.ui.DrawDateFragment;
import com.lanlaTix.player.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Path;
import java.time.Duration;

import ui.ids.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        DrawServer server = new DrawServer(0, Path.of("stubs/draws.json"));
        System.setProperty("api.base.url", server.baseUrl());
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            print("Splash", splash.getWindow().getDecorView());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
            Intent next = shadowOf(splash).getNextStartedActivity();
            System.out.println("Splash finished: " + splash.isFinishing() + ", opens " + next.getComponent().getShortClassName());

            HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class, next).setup().get();
            DrawDateFragment draws = (DrawDateFragment) home.getSupportFragmentManager().findFragmentById(ViewIds.container);
            settle(draws);
            print("Home page, today's draws", home.getWindow().getDecorView());

            ((TextView) draws.getCachedView(ViewIds.txtDate)).setText("2026-12-1");
            ((TextView) draws.getCachedView(ViewIds.txtDate1)).setText("2026-12-12");
            draws.getCachedView(ViewIds.txtShow).performClick();
            settle(draws);
            print("Draws from 2026-12-1 to 2026-12-12", home.getWindow().getDecorView());
        } finally {
            server.stop();
        }
    }

    private static void settle(DrawDateFragment draws) throws InterruptedException {
        for (int i = 0; i < 500 && draws.getProgressDialog().isShowing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        RecyclerView list = (RecyclerView) draws.getCachedView(ViewIds.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
    }

    private static void print(String title, View root) {
        System.out.println("== " + title);
        printTexts(root);
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println((view.isSelected() ? "  [*] " : "      ") + ((TextView) view).getText());
        } else if (view.getId() == ViewIds.applogo) {
            System.out.println("      (logo)");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
