/*
 * Tests library widgets in a plain activity: the material radio button's theme tint and its
 * override by buttonTint, the view model's clear on an empty store, and the popup touch listener.
 * That listener schedules the resize only for a press inside the popup and cancels it on release.
 */
package com.Valrolio.gmapqibla;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.ListPopupWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.qibla.QiblaTouchListener;
import ui.radio.MaterialRadioButton;
import viewmodel.StoreClearViewModel;

@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Builds the button with theme colours on and an optional tint, then makes it the content view
     * so it is attached when its tint is read.
     */
    private MaterialRadioButton attached(String buttonTint) {
        Robolectric.AttributeSetBuilder attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.useMaterialThemeColors, "true");
        if (buttonTint != null) {
            attrs.addAttribute(R.attr.buttonTint, buttonTint);
        }
        MaterialRadioButton button = new MaterialRadioButton(activity, attrs.build());
        activity.setContentView(button);
        return button;
    }

    @Test
    public void radioButtonTakesTheThemeColoursUnlessTinted() {
        MaterialRadioButton themed = attached(null);
        ColorStateList tint = themed.getButtonTintList();
        int[] colours = new int[4];
        for (int i = 0; i < 4; i++) {
            // Each of the four checked states is looked up in turn, with 0 as the fallback for a
            // state the list lacks.
            colours[i] = tint.getColorForState(MaterialRadioButton.CHECKED_STATE_LIST[i], 0);
        }
        // colorControlActivated; then colorOnSurface (black) at 54% and 38% over colorSurface (white).
        assertArrayEquals(new int[]{0xFF00796B, 0xFF757575, 0xFF9E9E9E, 0xFF9E9E9E}, colours);
        // Turning theme colours off clears the tint list to null rather than keeping the themed
        // one.
        themed.setUseMaterialThemeColors(false);
        assertNull(themed.getButtonTintList());

        MaterialRadioButton tinted = attached("#FF123456");
        assertEquals(0xFF123456, tinted.getButtonTintList().getDefaultColor());
    }

    @Test
    public void emptyViewModelStoreIsReset() {
        StoreClearViewModel model = new StoreClearViewModel();
        model.onCleared();
        assertEquals(0, model.observers.size);
    }

    @Test
    public void popupPressHeldInsideSchedulesTheResizeAndReleaseCancelsIt() {
        ListPopupWindow popup = new ListPopupWindow(activity);
        popup.popup.setContentView(new View(activity));
        popup.popup.setWidth(100);
        popup.popup.setHeight(100);
        popup.popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
        QiblaTouchListener interceptor = new QiblaTouchListener(19, popup);
        View view = popup.popup.getContentView();

        // x 150 lies outside the 100 px wide popup, so nothing is scheduled, while x 10 lies
        // inside and schedules the resize. onTouch returns false each time, leaving the event to
        // the view.
        assertFalse(interceptor.onTouch(view, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 150, 10, 0)));
        assertFalse(popup.handler.hasCallbacks(popup.resizePopupRunnable));
        assertFalse(interceptor.onTouch(view, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0)));
        assertTrue(popup.handler.hasCallbacks(popup.resizePopupRunnable));
        // Release removes the scheduled resize before it can run.
        assertFalse(interceptor.onTouch(view, MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0)));
        assertFalse(popup.handler.hasCallbacks(popup.resizePopupRunnable));
    }
}
