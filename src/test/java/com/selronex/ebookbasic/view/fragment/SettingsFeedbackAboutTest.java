/*
 * Opens each screen through a fresh MainActivity's drawer and finds its views by what they show,
 * not by id. find walks the view tree depth first, and showing picks the text view with a given
 * string. row and value treat that view's parent as a settings row whose second child holds the
 * current value. Settings change by tapping a row and picking an item in the AlertDialog it opens.
 * Later screens in new activities show the same values, so the choices are checked as stored. The
 * feedback test also starts the StubServer and reads what it received.
 */
package com.selronex.ebookbasic.view.fragment;

import android.graphics.drawable.ColorDrawable;
import android.graphics.Color;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.selronex.ebookbasic.R;
import com.selronex.ebookbasic.TestSupport;
import com.selronex.ebookbasic.datastore.DataStoreManager;
import com.selronex.ebookbasic.stubserver.StubServer;
import com.selronex.ebookbasic.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Settings, feedback and about, each opened from MainActivity's navigation.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsFeedbackAboutTest {

    /** A new MainActivity showing the screen of the navigation item navId. */
    private static View openScreen(int navId) {
        // Each call builds a separate activity, so a later call shows what earlier ones stored.
        return showFromDrawer(Robolectric.buildActivity(MainActivity.class).setup().get(), navId);
    }

    /** The view of the screen that the drawer item navId shows in activity. */
    private static View showFromDrawer(MainActivity activity, int navId) {
        NavigationView navigation = activity.findViewById(R.id.nav_view);
        navigation.getMenu().performIdentifierAction(navId, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // Idling first lets the fragment the drawer item commits take R.id.content.
        return activity.getSupportFragmentManager().findFragmentById(R.id.content).getView();
    }

    /** The views of a type below root, in layout order. */
    private static <T extends View> List<T> find(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        // The root comes before its children, and each child's subtree is complete before the next
        // child's begins.
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    /** The text view below root that shows the string textId. */
    private static TextView showing(View root, int textId) {
        String text = root.getContext().getString(textId);
        for (TextView view : find(root, TextView.class)) {
            // contentEquals compares the characters of any CharSequence, so styled text still
            // matches.
            if (text.contentEquals(view.getText())) {
                return view;
            }
        }
        throw new AssertionError("nothing shows " + text);
    }

    /** The settings row labelled with labelId. */
    private static ViewGroup row(View settings, int labelId) {
        // Assumes the label sits directly inside its row's ViewGroup.
        return (ViewGroup) showing(settings, labelId).getParent();
    }

    /** The value a settings row shows beside its label. */
    private static String value(View settings, int labelId) {
        // The value is taken as the row's second child.
        return ((TextView) row(settings, labelId).getChildAt(1)).getText().toString();
    }

    /** Taps the row and picks the item at position in its choice dialog. */
    private static void choose(View settings, int labelId, int position) {
        row(settings, labelId).performClick();
        // The row's click must have shown its dialog by now, so the latest dialog is the one just
        // opened.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // With a null view, the position is passed both as position and as id to the dialog list's
        // click listener.
        dialog.getListView().performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int backgroundColor(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void darkBackgroundAndGridShowOnSettingsAndInListsAndAreKept() {
        View settings = openScreen(R.id.nav_settings);
        assertEquals("Light", value(settings, R.string.lbl_settings_background));
        assertEquals("List", value(settings, R.string.lbl_settings_list_type));

        // The background row is only tapped, with no item picked, yet it reads Dark afterwards.
        // The list type is picked at position 1, Grid.
        row(settings, R.string.lbl_settings_background).performClick();
        choose(settings, R.string.lbl_settings_list_type, 1);

        // The expected dark colour is read from the current theme, not written out, so the check
        // follows whichever theme is active.
        String dark = DataStoreManager.getTheme().getBackgroundMainDark();
        assertEquals("Dark", value(settings, R.string.lbl_settings_background));
        assertEquals("Grid", value(settings, R.string.lbl_settings_list_type));
        assertEquals(Color.parseColor(dark), backgroundColor(settings));

        // A book list in a new activity uses both, and the settings screen shows them again.
        View history = openScreen(R.id.nav_history);
        RecyclerView list = history.findViewById(R.id.rcv_data);
        // The grid choice shows as a three-column layout in a book list of a new activity.
        assertEquals(3, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertEquals(Color.parseColor(dark), backgroundColor(history));

        View settingsAgain = openScreen(R.id.nav_settings);
        assertEquals("Dark", value(settingsAgain, R.string.lbl_settings_background));
        assertEquals("Grid", value(settingsAgain, R.string.lbl_settings_list_type));
    }

    @Test
    public void fontSizeMovesSampleTextAndIsKept() {
        View settings = openScreen(R.id.nav_settings);
        // The font size bar is taken as the first SeekBar on the screen.
        SeekBar fontSize = find(settings, SeekBar.class).get(0);
        TextView sample = showing(settings, R.string.lbl_settings_sample);
        assertEquals(sp(16), sample.getTextSize(), 0.01f);

        // Progress 14 is stored as font size 24, and the sample is then drawn at 24 sp.
        fontSize.setProgress(14);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(24, DataStoreManager.getFontSize());
        assertEquals(sp(24), sample.getTextSize(), 0.01f);

        View settingsAgain = openScreen(R.id.nav_settings);
        assertEquals(14, find(settingsAgain, SeekBar.class).get(0).getProgress());
        assertEquals(sp(24), showing(settingsAgain, R.string.lbl_settings_sample).getTextSize(), 0.01f);
    }

    @Test
    public void languageIsAppliedToTheAppLocaleAndKept() {
        View settings = openScreen(R.id.nav_settings);
        // The labels shown keep the language they were laid out in, so the row is found first.
        TextView language = (TextView) row(settings, R.string.lbl_settings_language).getChildAt(1);
        assertEquals("English", language.getText().toString());

        choose(settings, R.string.lbl_settings_language, 1);

        // The chosen language is checked on the application's resource configuration.
        assertEquals("vi", RuntimeEnvironment.getApplication().getResources().getConfiguration().locale.getLanguage());
        assertEquals("Tiếng Việt", language.getText().toString());
        assertEquals("Tiếng Việt", value(openScreen(R.id.nav_settings), R.string.lbl_settings_language));
        // A screen opened next reads in Vietnamese.
        View feedback = showFromDrawer((MainActivity) settings.getContext(), R.id.nav_feedback);
        assertEquals("Gửi", showing(feedback, R.string.lbl_send).getText().toString());
    }

    @Test
    public void chosenThemeColoursTheToolbarOfTheNextScreen() {
        View settings = openScreen(R.id.nav_settings);
        MainActivity activity = (MainActivity) settings.getContext();

        // Position 2 of the theme dialog is Brown; the toolbar colour is read after another screen
        // is shown from the drawer.
        choose(settings, R.string.lbl_settings_theme, 2);
        assertEquals("Brown", value(settings, R.string.lbl_settings_theme));
        showFromDrawer(activity, R.id.nav_home);

        assertEquals(Color.parseColor("#5D4037"), backgroundColor(activity.findViewById(R.id.toolbar)));
    }

    @Test
    public void feedbackWithAnEmptyFieldIsRefusedAndAFullFormReachesTheServer() {
        // Started before the activity so the form's request can reach it, and stopped in finally
        // even when an assertion fails.
        StubServer server = TestSupport.startServer();
        try {
            View feedback = openScreen(R.id.nav_feedback);
            List<EditText> fields = find(feedback, EditText.class);
            View send = showing(feedback, R.string.lbl_send);
            // The four fields are used in tree order as name, email, subject and content, the keys
            // the server records below.
            fields.get(0).setText("Ann");
            fields.get(1).setText("ann@example.com");
            fields.get(2).setText("Fonts");
            // Content made only of spaces counts as empty, so the first send is refused with a
            // toast. The single stored feedback below shows that nothing was sent.
            fields.get(3).setText("   ");

            send.performClick();
            assertEquals(feedback.getContext().getString(R.string.feedback_msg_empty), ShadowToast.getTextOfLatestToast());

            fields.get(3).setText("Larger fonts, please.");
            send.performClick();
            String thanks = feedback.getContext().getString(R.string.feedback_msg_sent);
            // Sending completes asynchronously, and the thank-you toast marks when it has
            // finished.
            TestSupport.waitFor("the feedback to be sent", () -> thanks.equals(ShadowToast.getTextOfLatestToast()));

            List<Map<String, String>> sent = server.getFeedbacks();
            assertEquals(1, sent.size());
            assertEquals("Ann", sent.get(0).get("name"));
            assertEquals("ann@example.com", sent.get(0).get("email"));
            assertEquals("Fonts", sent.get(0).get("subject"));
            assertEquals("Larger fonts, please.", sent.get(0).get("content"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void aboutShowsAppNameAndVersion() {
        View about = openScreen(R.id.nav_about);

        assertEquals("eBook Basic", ((TextView) about.findViewById(R.id.tv_app_name)).getText().toString());
        assertEquals("Version 1.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
    }

    /**
     * Converts sp to pixels with the application's display metrics, the unit getTextSize reports.
     */
    private static float sp(int size) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                RuntimeEnvironment.getApplication().getResources().getDisplayMetrics());
    }
}
