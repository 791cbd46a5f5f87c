package com.michael.business_tycoon_money_rush;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.startup.InitializationProvider;

import com.michael.business_tycoon_money_rush.screens.SplashScreen;
import com.michael.business_tycoon_money_rush.stubserver.StandInServer;

import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The start command. Under Robolectric it does the Android system's part and no more: starts the
 * stand-in game server, launches SplashScreen, starts each Activity that the one on screen starts
 * (and brings back the one below when the top one finishes), prints what is on screen (open
 * dialogs first, then the activity: texts, and the clickable views as [id]) and taps the views
 * given in -Dtaps=a,b,c, printing the screen after each tap; a video that is playing reaches its
 * end during the wait after a tap. A view is named by its id (a clickable
 * text with no id by its text); when several views share a name, the later ones are name@1,
 * name@2, ... The tap "launcher" closes the game and starts it again from its launcher, with the
 * game saved so far.
 *
 *   mvn -B test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false -Dtaps=next_bt,next_bt
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    /** The activities started and not yet destroyed; the one on screen is the last. */
    static final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

    @Test
    public void start() throws Exception {
        StandInServer.start();
        try {
            launch();
            print();
            for (String view : System.getProperty("taps", "").split(",")) {
                if (view.isEmpty())
                    continue;
                System.out.println("> tap " + view);
                tap(view);
                print();
            }
        } finally {
            StandInServer.stop();
        }
    }

    /** The stand-in game server, running around each test of a test class that holds this rule. */
    static ExternalResource server() {
        return new ExternalResource() {
            @Override
            protected void before() throws Exception {
                StandInServer.start();
            }

            @Override
            protected void after() {
                StandInServer.stop();
            }
        };
    }

    /** Starts the game's process and then the game from its launcher, as a tap on its icon does. */
    static void launch() {
        stack.clear();
        // the sounds are short silent files: tell the media player what they hold
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        Robolectric.setupContentProvider(InitializationProvider.class, "com.michael.business_tycoon_money_rush.androidx-startup");
        open();
    }

    private static void open() {
        stack.add(Robolectric.buildActivity(SplashScreen.class).setup());
        settle();
    }

    /** Closes every screen of the game; the saved game stays. */
    static void close() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (i == stack.size() - 1)
                stack.get(i).pause().stop();
            stack.get(i).destroy();
        }
        stack.clear();
    }

    static Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /**
     * Lets five seconds pass on the main thread, and the server and background tasks answer; a
     * video that is playing reaches its end.
     */
    static void settle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            follow();
            for (View layer : layers())
                endVideos(layer);
        }
    }

    private static void endVideos(View view) {
        if (view instanceof VideoView && ((VideoView) view).isPlaying()) {
            ((VideoView) view).stopPlayback();
            shadowOf((VideoView) view).getOnCompletionListener().onCompletion(null);
        }
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                endVideos(((ViewGroup) view).getChildAt(i));
    }

    /** Starts the activities that were started, in order, and destroys the finished ones. */
    static void follow() {
        List<Intent> started = new ArrayList<>();
        Intent next;
        while (top() != null && (next = shadowOf(top()).getNextStartedActivity()) != null)
            started.add(0, next);
        for (Intent intent : started) {
            ComponentName component = intent.getComponent();
            if (component == null || !component.getPackageName().equals(top().getPackageName())) {
                System.out.println("(opens outside the game: " + intent + ")");
                continue;
            }
            ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
            below.pause();
            try {
                stack.add(Robolectric.buildActivity(Class.forName(component.getClassName()).asSubclass(Activity.class), intent).setup());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            below.stop();
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = stack.get(i);
            if (!controller.get().isFinishing())
                continue;
            boolean on_screen = i == stack.size() - 1;
            if (on_screen)
                controller.pause().stop();
            controller.destroy();
            stack.remove(i);
            if (on_screen && !stack.isEmpty())
                stack.get(stack.size() - 1).restart().resume();
        }
    }

    /** What is on screen: the open dialogs of the top activity, topmost first, then the activity. */
    static List<View> layers() {
        List<View> layers = new ArrayList<>();
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--)
            if (dialogs.get(i).isShowing() && owner(dialogs.get(i)) == top())
                layers.add(dialogs.get(i).getWindow().getDecorView());
        if (top() != null)
            layers.add(top().getWindow().getDecorView());
        return layers;
    }

    private static Activity owner(Dialog dialog) {
        Context context = dialog.getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper)
            context = ((ContextWrapper) context).getBaseContext();
        return context instanceof Activity ? (Activity) context : null;
    }

    /** The views on screen that have a name, by their name (id, id@1, ...), in the order shown. */
    static Map<String, View> named() {
        Map<String, View> named = new LinkedHashMap<>();
        Map<String, Integer> count = new HashMap<>();
        for (View layer : layers())
            name(layer, named, count);
        return named;
    }

    private static void name(View view, Map<String, View> named, Map<String, Integer> count) {
        if (!view.isShown())
            return;
        String id = idName(view);
        if (id == null && view.isClickable() && view instanceof TextView && ((TextView) view).length() > 0)
            id = ((TextView) view).getText().toString();
        if (id != null) {
            int n = count.merge(id, 1, Integer::sum) - 1;
            named.put(n == 0 ? id : id + "@" + n, view);
        }
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                name(((ViewGroup) view).getChildAt(i), named, count);
    }

    private static String idName(View view) {
        if (view.getId() == View.NO_ID)
            return null;
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    static View find(String name) {
        return named().get(name);
    }

    /** "launcher" closes the game and starts it again from its launcher. */
    static void tap(String name) {
        if (name.equals("launcher")) {
            close();
            open();
            return;
        }
        View view = find(name);
        if (view == null) {
            System.out.println("(no view " + name + " on screen)");
            return;
        }
        view.performClick();
        settle();
    }

    static void print() {
        if (top() == null) {
            System.out.println("=== (the game has closed)");
            return;
        }
        Map<View, String> names = new HashMap<>();
        for (Map.Entry<String, View> entry : named().entrySet())
            names.put(entry.getValue(), entry.getKey());
        for (View layer : layers()) {
            System.out.println(layer == top().getWindow().getDecorView() ? "=== " + top().getClass().getSimpleName() : "--- dialog");
            print(layer, names);
        }
    }

    private static void print(View view, Map<View, String> names) {
        if (!view.isShown())
            return;
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : view.getContentDescription();
        boolean has_text = text != null && text.length() > 0;
        if (view.isClickable() && names.containsKey(view))
            System.out.println("  [" + names.get(view) + "]" + (has_text ? " " + text : ""));
        else if (has_text)
            System.out.println("  " + text);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i), names);
    }
}
