package com.renlavik.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MyMainTest {
    private ActivityController<MyMain> controller;
    private MyMain activity;

    @Before
    public void launch() {
        controller = Robolectric.buildActivity(MyMain.class).setup();
        activity = controller.get();
    }

    @Test
    public void screenShowsBannerAndAButtonForEachSound() {
        assertEquals("Ad banner", ((TextView) activity.findViewById(R.id.adView)).getText().toString());
        ViewGroup buttons = (ViewGroup) activity.findViewById(R.id.cat).getParent();
        assertEquals(52, buttons.getChildCount());
        for (int i = 0; i < buttons.getChildCount(); i++) {
            ImageButton button = (ImageButton) buttons.getChildAt(i);
            assertTrue(button.isClickable() && button.hasOnClickListeners());
        }
    }
}
