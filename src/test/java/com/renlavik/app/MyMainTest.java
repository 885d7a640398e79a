/*
 * Runs the MyMain activity under Robolectric with shadow media players and checks the sound
 * board's behaviour: taps on buttons, sounds that finish, sounds that fail to load, and leaving
 * the screen. Each test first taps a button through tap(). It then reads the activity's mp field
 * and inspects that player's shadow state and source. The static create listener and media-info
 * provider share the created field. idle advances the main looper's clock so that posted
 * completion callbacks run.
 */
package com.renlavik.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import java.io.IOException;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.InvalidStateBehavior;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MyMainTest {
    private ActivityController<MyMain> controller;
    private MyMain activity;
    /**
     * Shadow of the most recently built player. The media-info provider runs after creation, so it
     * configures the player that is being loaded.
     */
    private ShadowMediaPlayer created;

    @Before
    public void launch() {
        // The host's setup: every sound lasts one second, so the shadow player can play it, and a
        // loaded player fails on calls that its state forbids, as Android's does.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> created = shadow);
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> {
            created.setInvalidStateBehavior(InvalidStateBehavior.EMULATE);
            // The second argument is the preparation delay, so preparing completes without
            // waiting.
            return new MediaInfo(1000, 0);
        });
        // setup() drives the activity through create, start and resume, so the buttons exist and
        // are wired before any test runs.
        controller = Robolectric.buildActivity(MyMain.class).setup();
        activity = controller.get();
    }

    /**
     * Returns whatever player the click left in mp, which is null when loading failed.
     */
    private MediaPlayer tap(int buttonId) {
        activity.findViewById(buttonId).performClick();
        return activity.mp;
    }

    /**
     * Shadow playback only completes once the looper clock passes the one-second duration, which
     * is why tests must advance it explicitly.
     */
    private static void idle(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void screenShowsBannerAndAButtonForEachSound() {
        assertEquals("Ad banner", ((TextView) activity.findViewById(R.id.adView)).getText().toString());
        ViewGroup buttons = (ViewGroup) activity.findViewById(R.id.cat).getParent();
        // Every one of the 52 children must be an ImageButton, or the cast in the loop throws.
        assertEquals(52, buttons.getChildCount());
        for (int i = 0; i < buttons.getChildCount(); i++) {
            ImageButton button = (ImageButton) buttons.getChildAt(i);
            assertTrue(button.isClickable() && button.hasOnClickListeners());
        }
    }

    @Test
    public void tapPlaysTheMappedSound() {
        MediaPlayer cat = tap(R.id.cat);
        assertTrue(cat.isPlaying());
        assertEquals(R.raw.cat1, shadowOf(cat).getSourceResId());
        // Basketball and stuffed duck share the same squeak sound.
        assertEquals(R.raw.squeak1, shadowOf(tap(R.id.basketball)).getSourceResId());
        assertEquals(R.raw.squeak1, shadowOf(tap(R.id.stuffduck)).getSourceResId());
    }

    @Test
    public void tapWhileASoundPlaysReleasesTheOldPlayer() {
        MediaPlayer cat = tap(R.id.cat);
        MediaPlayer duck = tap(R.id.duck);
        // END is the state a player reaches only after release().
        assertEquals(State.END, shadowOf(cat).getState());
        assertTrue(duck.isPlaying());
        assertEquals(R.raw.duck1, shadowOf(duck).getSourceResId());
    }

    @Test
    public void finishedSoundIsReleasedAndTheNextTapPlays() {
        MediaPlayer cat = tap(R.id.cat);
        // 1500 ms exceeds the 1000 ms duration, so the completion callback fires.
        idle(1500);
        assertEquals(State.END, shadowOf(cat).getState());
        MediaPlayer duck = tap(R.id.duck);
        assertNotSame(cat, duck);
        assertTrue(duck.isPlaying());
    }

    @Test
    public void leavingRewindsAndPausesTheSound() {
        MediaPlayer cat = tap(R.id.cat);
        idle(500);
        controller.pause();
        idle(0);
        assertEquals(State.PAUSED, shadowOf(cat).getState());
        // A position of 0 after 500 ms of play shows the player was rewound, not just paused.
        assertEquals(0, cat.getCurrentPosition());
        controller.resume();
        tap(R.id.duck);
        // After resume the paused player is still held, so the next tap releases it.
        assertEquals(State.END, shadowOf(cat).getState());
    }

    @Test
    public void soundThatFailsToLoadIsSkipped() {
        // The key must equal the URI the player is given for cat1, otherwise no exception fires.
        ShadowMediaPlayer.addException(
                DataSource.toDataSource("android.resource://com.renlavik.app/" + R.raw.cat1), new IOException());
        assertNull(tap(R.id.cat));
        assertTrue(tap(R.id.duck).isPlaying());
    }

    @Test
    public void leavingBeforeAnyTapDoesNothing() {
        // Every lifecycle step must cope with mp still being null.
        controller.pause().stop().destroy();
        assertNull(activity.mp);
    }
}
