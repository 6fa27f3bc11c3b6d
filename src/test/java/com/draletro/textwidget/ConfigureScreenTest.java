/*
 * Drives the configure screen for widget 1 as a user would, checking both the stored row and what
 * the screen shows. openScreen gives each test a fresh screen. Colours are picked by swatch index
 * in the latest dialog, so the indexes follow ColorPickerDialog's fixed order: 3 is red and 5 is
 * blue. Store links are checked through the data of the next started intent.
 */
package com.draletro.textwidget;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import app.textwidget.settings.ShadowSettingFragment;
import app.textwidget.settings.TextSettingFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class ConfigureScreenTest extends AppTest {
    ActivityController<TextWidgetConfigureActivity> screen;
    TextWidgetConfigureActivity activity;
    TextSettingFragment text;

    @Before
    public void openScreen() {
        place(1, TextWidget.class);
        screen = open(1);
        activity = screen.get();
        // The Text page is the fragment manager's first fragment, matching pager position 0.
        text = (TextSettingFragment) activity.mFragments.getSupportFragmentManager().mFragmentStore.getFragments().get(0);
    }

    void click(int id) {
        activity.findViewById(id).performClick();
    }

    /** Picks the colour at index in the colour dialog. */
    static void pick(int index) {
        ((ViewGroup) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).getChildAt(index).performClick();
    }

    static int color(View swatch) {
        // Swatches get their colour from setBackgroundColor, which leaves a ColorDrawable to read.
        return ((ColorDrawable) swatch.getBackground()).getColor();
    }

    String nextStarted() {
        // getNextStartedActivity consumes the intent, so successive calls see successive starts.
        return shadowOf(activity).getNextStartedActivity().getDataString();
    }

    String message() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void typedTextIsStoredAndRedrawn() {
        // draw always makes a new bitmap, so a different drawable object after typing shows that a
        // redraw happened.
        Object before = activity.preview.getDrawable();
        activity.textInput.setText("Hello");
        assertEquals("Hello", row(1).text);
        assertNotSame(before, activity.preview.getDrawable());
    }

    @Test
    public void sizeStepsAndIsClampedAtOne() {
        click(R.id.imgTextSizeIncrease);
        // One increase from the starting size gives 13. Moving the bar to 0 and releasing it
        // stores 1, and a decrease at 1 stays at 1.
        assertEquals(13, row(1).textSize);
        text.onProgressChanged(text.textSizeSeekBar, 0, true);
        text.onStopTrackingTouch(text.textSizeSeekBar);
        assertEquals(1, row(1).textSize);
        click(R.id.imgTextSizeDecrease);
        assertEquals(1, row(1).textSize);
    }

    @Test
    public void textAndBackgroundColoursAreStoredAndShown() {
        click(R.id.viewTextColor);
        pick(3);
        // The background picker is opened from its preview view, unlike the text colour, which
        // opens from its row.
        click(R.id.imgBackColorPreview);
        pick(5);
        // Swatch 3 is Color.RED and swatch 5 is Color.BLUE, and each colour is stored and shown on
        // its own swatch.
        assertEquals(Color.RED, row(1).textColor);
        assertEquals(Color.RED, color(text.textColorPreview));
        assertEquals(Color.BLUE, row(1).backColor);
        assertEquals(Color.BLUE, color(text.backColorPreview));
    }

    @Test
    public void transparencyToggles() {
        // A new row is expected to start transparent, so the first tap stores 0 and the second
        // stores 1.
        click(R.id.viewIsTransparent);
        assertEquals(0, row(1).isBackTransparent);
        click(R.id.viewIsTransparent);
        assertEquals(1, row(1).isBackTransparent);
    }

    @Test
    public void fontPickIsStored() {
        ((Spinner) activity.findViewById(R.id.spinnerFont)).setSelection(1);
        // The spinner's position is stored unchanged as fontIndex.
        assertEquals(1, row(1).fontIndex);
    }

    @Test
    public void tapActionPickIsStoredAndShown() {
        click(R.id.viewActionOnTap);
        Dialog dialog = ShadowDialog.getLatestDialog();
        Object before = text.actionOnTapImage.getDrawable();
        ((ViewGroup) dialog.findViewById(R.id.recycler_view)).getChildAt(2).performClick();
        assertEquals(app.getPackageName(), row(1).actionOnClick);
        assertNotSame(before, text.actionOnTapImage.getDrawable());
        // The pick also closes the tap-action dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void shadowTabTogglesAndColoursTheShadow() {
        ((ViewGroup) activity.findViewById(R.id.tab_layout)).getChildAt(1).performClick();
        // Tapping the second tab moves the pager to page 1, the Shadow page.
        assertEquals(1, activity.pager.getCurrentItem());
        // A new row is expected to start with the shadow off, so this tap stores 1.
        click(R.id.viewIsShadow);
        click(R.id.viewShadowColor);
        pick(5);
        assertEquals(1, row(1).isShadowEnable);
        assertEquals(Color.BLUE, row(1).shadowColor);
        // Fragment index 1 is the Shadow page, whose swatch the host updates after the pick.
        assertEquals(Color.BLUE, color(((ShadowSettingFragment) activity.mFragments.getSupportFragmentManager().mFragmentStore.getFragments().get(1)).shadowColorView));
    }

    @Test
    public void addConfirmsLeavingDropsANewRowAndNoIdCloses() {
        // Add finishes with RESULT_OK and the widget id, and destroying the screen afterwards
        // keeps the row.
        click(R.id.add_button);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(1, shadowOf(activity).getResultIntent().getIntExtra("appWidgetId", 0));
        screen.destroy();
        assertNotNull(row(1));

        // A second widget's row exists as soon as its screen opens. Destroying that screen without
        // add deletes the row and leaves RESULT_CANCELED.
        place(2, TextWidget.class);
        ActivityController<TextWidgetConfigureActivity> second = open(2);
        assertNotNull(row(2));
        second.destroy();
        assertNull(row(2));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(second.get()).getResultCode());

        // With widget id 0, the screen finishes at once.
        assertTrue(open(0).get().isFinishing());
    }

    @Test
    public void menuShowsAboutAndLicenseAndOpensTheStore() {
        // About and License show their string-resource messages; Rate us opens the store details
        // page for the app's own package.
        shadowOf(activity).clickMenuItem(R.id.action_about);
        assertEquals(app.getString(R.string.about_text), message());
        shadowOf(activity).clickMenuItem(R.id.action_license);
        assertEquals(app.getString(R.string.license_text), message());
        shadowOf(activity).clickMenuItem(R.id.action_rateus);
        assertEquals("market://details?id=com.draletro.textwidget", nextStarted());
        shadowOf(activity).clickMenuItem(R.id.action_moreapps);
        assertTrue(nextStarted().startsWith("market://search?q="));
        // viewShowAd is expected to open the store page of a different package.
        click(R.id.viewShowAd);
        assertEquals("market://details?id=com.example.storepromo", nextStarted());
    }
}
