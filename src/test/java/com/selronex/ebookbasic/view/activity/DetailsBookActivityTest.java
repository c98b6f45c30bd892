/*
 * Drives DetailsBookActivity in Robolectric against a StubServer that is started before and
 * stopped after each test. Each test opens a book with the intent a list tap builds, waits for the
 * chapter rows and taps a button on one row. It then inspects the fragment placed in
 * content_details: the epub, pdf, text or audio reader, or the comment list opened from the
 * toolbar. Asynchronous work is awaited with waitFor, which keeps idling the main looper.
 * RecyclerViews are measured and laid out by hand so that their rows exist.
 */
package com.selronex.ebookbasic.view.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.google.gson.Gson;
import com.selronex.ebookbasic.R;
import com.selronex.ebookbasic.TestSupport;
import com.selronex.ebookbasic.datastore.Library;
import com.selronex.ebookbasic.model.Book;
import com.selronex.ebookbasic.model.Chapter;
import com.selronex.ebookbasic.stubserver.StubServer;
import com.selronex.ebookbasic.view.fragment.FragmentComment;
import com.selronex.ebookbasic.view.fragment.FragmentDetailsChapterEpub;
import com.selronex.ebookbasic.view.fragment.FragmentDetailsChapterMp3;
import com.selronex.ebookbasic.view.fragment.FragmentDetailsChapterNormal;
import com.selronex.ebookbasic.view.fragment.FragmentDetailsChapterPdf;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.selronex.ebookbasic.TestSupport.texts;
import static com.selronex.ebookbasic.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Book details and the readers (epub, pdf, text, audio and video, comments): a book opened as a
 * tap on it does (KEY_BOOK as JSON), its chapter list, and each reader that a chapter's Read or
 * Continue opens over it, with the server stand-in behind the requests.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailsBookActivityTest {
    // Positions of book 100's chapters in the stand-in's data: epub, pdf, normal, mp3, video
    private static final int EPUB = 0;
    /**
     * These serve as adapter positions in tap, so they must follow the order of the server book's
     * rows asserted in the first test.
     */
    private static final int NORMAL = 2;
    private static final int MP3 = 3;
    /**
     * The file the server serves for the epub chapter; downloads are compared with it byte for
     * byte. The path is relative to the working directory.
     */
    private static final File SERVER_EPUB = new File("stubs/server/files/lantern_road.epub");

    private StubServer server;

    @Before
    public void setUp() {
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void chapterListShowsTheLibraryChapterOrTheServerChapters() {
        // Library book 0 has one chapter, shown right after open without waiting.
        DetailsBookActivity library = open(libraryBook(0));
        assertEquals(Arrays.asList("Lighthouse"), titles(library));

        DetailsBookActivity remote = open(serverBook());
        // The server book's rows arrive through a request, so their count of five is awaited
        // before the titles are compared.
        waitFor("the server's chapters", () -> titles(remote).size() == 5);
        assertEquals(Arrays.asList("The Lantern Road", "Harbour Notes", "Letters from the Pier",
                "Song of the Sea Wall", "The Tide Film"), titles(remote));
        // Nothing read yet: no Continue button
        assertEquals(View.GONE, row(remote, 0).findViewById(R.id.tv_read_continues).getVisibility());
    }

    @Test
    public void libraryEpubShowsPageCountAndGoToPageMovesThePager() {
        DetailsBookActivity activity = open(libraryBook(0));
        tap(activity, 0, R.id.tv_read_now);
        FragmentDetailsChapterEpub reader = (FragmentDetailsChapterEpub) reader(activity);
        TextView indicator = reader.getView().findViewById(R.id.tv_indicator);
        // The pattern waits for the indicator to read 1/N with any number N; for example, 1/14
        // passes but an empty text does not.
        waitFor("the epub's pages", () -> indicator.getText().toString().matches("1/\\d+"));
        ViewPager pager = reader.getView().findViewById(R.id.container);
        // N must be the pager's page count, and there must be more than one page, so the next step
        // has a page 2 to reach.
        assertEquals("1/" + pager.getAdapter().getCount(), indicator.getText().toString());
        assertTrue(pager.getAdapter().getCount() > 1);

        // The typed page is 1-based and pager items are 0-based, so typing 2 moves to item 1.
        goToPage(indicator, "2");
        assertEquals(1, pager.getCurrentItem());

        // An empty entry leaves the pager on item 1, and the latest toast is the
        // please-wait-load-epub message.
        goToPage(indicator, "");
        assertEquals(1, pager.getCurrentItem());
        assertEquals(activity.getString(R.string.message_please_wait_load_epub), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leavingAnEpubSavesThePageAndContinueReturnsToIt() {
        DetailsBookActivity activity = open(libraryBook(1));
        tap(activity, 0, R.id.tv_read_now);
        ViewPager pager = loadedEpubPager(activity);
        // Item 2 is the third page; it is the page that Continue must restore.
        pager.setCurrentItem(2);

        // Back closes the reader and, as the row check shows, saves the page; the idle runs the
        // queued work first.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        View cont = row(activity, 0).findViewById(R.id.tv_read_continues);
        assertEquals(View.VISIBLE, cont.getVisibility());

        cont.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Continue reopens the epub on the saved item 2.
        assertEquals(2, loadedEpubPager(activity).getCurrentItem());
    }

    @Test
    public void epubLeftWhileItLoadsLoadsOnReturn() {
        ActivityController<DetailsBookActivity> controller = Robolectric.buildActivity(DetailsBookActivity.class, intent(libraryBook(0))).setup();
        DetailsBookActivity activity = controller.get();
        row(activity, 0).findViewById(R.id.tv_read_now).performClick();
        // Only the fragment transaction runs, with no looper idle. The reader is attached, but
        // anything it queued on the main thread has not run when the activity is paused and
        // stopped.
        activity.getSupportFragmentManager().executePendingTransactions();

        // The user switches apps before the book is ready, then comes back
        controller.pause().stop();
        // After coming back to the foreground, the epub must still load; a count above one means
        // real pages.
        controller.restart().start().resume();
        assertTrue(loadedEpubPager(activity).getAdapter().getCount() > 1);
    }

    @Test
    public void serverEpubDownloadsAndCountsTheRead() throws IOException {
        // The read count before the test, so the check below needs exactly one more read rather
        // than a fixed total.
        int reads = server.getReadCount("100");
        DetailsBookActivity activity = open(serverBook());
        waitFor("the server's chapters", () -> titles(activity).size() == 5);
        tap(activity, EPUB, R.id.tv_read_now);
        assertTrue(loadedEpubPager(activity).getAdapter().getCount() > 1);

        // The reader's KEY_CHAPTER argument holds the opened chapter, and its getSdcardURL names
        // the local file the download wrote.
        Chapter chapter = reader(activity).getArguments().getParcelable("KEY_CHAPTER");
        assertArrayEquals(Files.readAllBytes(SERVER_EPUB.toPath()), Files.readAllBytes(new File(chapter.getSdcardURL()).toPath()));
        // The count rises through a separate request, so it is awaited instead of asserted at
        // once.
        waitFor("the read counted", () -> server.getReadCount("100") == reads + 1);
    }

    @Test
    public void partlyDownloadedServerEpubIsCompleted() throws IOException {
        byte[] whole = Files.readAllBytes(SERVER_EPUB.toPath());
        // Same file name as the served book, placed in the app's external files directory, where a
        // download lands, as the later check shows.
        File local = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), SERVER_EPUB.getName());
        // Only the first 1000 bytes are written, as a download cut short would leave them.
        Files.write(local.toPath(), Arrays.copyOf(whole, 1000));

        DetailsBookActivity activity = open(serverBook());
        waitFor("the server's chapters", () -> titles(activity).size() == 5);
        tap(activity, EPUB, R.id.tv_read_now);
        assertTrue(loadedEpubPager(activity).getAdapter().getCount() > 1);
        // After opening, the local file equals the served one, so the missing part was fetched.
        assertArrayEquals(whole, Files.readAllBytes(local.toPath()));
    }

    @Test
    public void downloadedServerEpubOpensAgain() throws IOException {
        byte[] whole = Files.readAllBytes(SERVER_EPUB.toPath());
        File local = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), SERVER_EPUB.getName());
        // The whole file is already present, so the book must open with the file left
        // byte-identical.
        Files.write(local.toPath(), whole);

        DetailsBookActivity activity = open(serverBook());
        waitFor("the server's chapters", () -> titles(activity).size() == 5);
        tap(activity, EPUB, R.id.tv_read_now);
        assertTrue(loadedEpubPager(activity).getAdapter().getCount() > 1);
        assertArrayEquals(whole, Files.readAllBytes(local.toPath()));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pdfShowsItsPageCountAndRendersThePage() {
        // Library book 2 opens a pdf reader, which the type check confirms.
        DetailsBookActivity activity = open(libraryBook(2));
        tap(activity, 0, R.id.tv_read_now);
        Fragment reader = reader(activity);
        assertTrue(reader instanceof FragmentDetailsChapterPdf);
        TextView indicator = reader.getView().findViewById(R.id.tv_indicator);
        // Garden.pdf has two pages
        waitFor("the pdf's pages", () -> indicator.getText().toString().equals("1/2"));
        ViewPager pager = reader.getView().findViewById(R.id.vp_pdf);
        // The first page is drawn by pdfbox: its text leaves dark pixels on the white page
        Bitmap page = ((BitmapDrawable) ((ImageView) pager.getChildAt(0)).getDrawable()).getBitmap();
        assertTrue(hasDarkPixel(page));
    }

    @Test
    public void textChapterShowsTheServersPages() {
        DetailsBookActivity activity = open(serverBook());
        waitFor("the server's chapters", () -> titles(activity).size() == 5);
        tap(activity, NORMAL, R.id.tv_read_now);
        Fragment reader = reader(activity);
        assertTrue(reader instanceof FragmentDetailsChapterNormal);
        ViewPager pager = reader.getView().findViewById(R.id.vp_normal);
        // The first request page brings ten pages.
        waitFor("the first ten pages", () -> pager.getAdapter().getCount() == 10);
        // The first text collected in the pager belongs to page one.
        assertTrue(texts(pager).get(0).startsWith("Dear Tomas, the pier is quieter this week."));

        // The last loaded page asks for the next request page: the chapter has twelve
        pager.setCurrentItem(9);
        // Reaching item 9, the last loaded page, makes the reader request the rest, bringing the
        // total to twelve.
        waitFor("all twelve pages", () -> pager.getAdapter().getCount() == 12);
        pager.setCurrentItem(11);
        // Item 11 is the twelfth and last page; the idle lets the pager build its view before the
        // text is searched.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(pager).contains("Write soon. The road is lit and the door is open. Your sister, Ana."));
    }

    @Test
    public void mp3ChapterShowsTitleAndCastAndPlaysTheFile() {
        DetailsBookActivity activity = open(serverBook());
        waitFor("the server's chapters", () -> titles(activity).size() == 5);
        tap(activity, MP3, R.id.tv_read_now);
        Fragment reader = reader(activity);
        assertTrue(reader instanceof FragmentDetailsChapterMp3);
        View view = reader.getView();
        // Laying out the cast list creates its rows; without this, the cast names would be missing
        // from texts.
        layout(view.findViewById(R.id.rcv_actor));
        List<String> texts = texts(view);
        // Expects the chapter title, its duration, the cast label and two cast entries; the whole
        // list is printed on failure.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Song of the Sea Wall", "03:12",
                activity.getString(R.string.lbl_cast), "Ines Alvar", "The Harbour Choir")));

        VideoView video = view.findViewById(R.id.video_view);
        // The audio file plays through a VideoView aimed at the file URL on this test's server
        // port.
        assertEquals("http://localhost:" + server.getPort() + "/files/sea_song.mp3", shadowOf(video).getVideoURIString());
        // START is the state the shadow records once start() is called, so playback began when the
        // chapter opened.
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
    }

    @Test
    public void sentCommentAppearsOnTopOfTheChaptersComments() {
        DetailsBookActivity activity = open(serverBook());
        waitFor("the server's chapters", () -> titles(activity).size() == 5);
        tap(activity, EPUB, R.id.tv_read_now);
        shadowOf(Looper.getMainLooper()).idle();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // Fires the comment action as a menu tap would; the call returns true only when the item
        // is found and handled.
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.action_comment, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // The comment list takes the same content_details slot as the readers.
        Fragment comments = reader(activity);
        assertTrue(comments instanceof FragmentComment);
        RecyclerView list = comments.getView().findViewById(R.id.rcv_comment);
        // Waits for a comment already on the server to appear, which shows the list has loaded.
        waitFor("the chapter's comments", () -> layout(list).contains("Rosa"));

        ((EditText) comments.getView().findViewById(R.id.edt_comment_name)).setText("Lena");
        ((EditText) comments.getView().findViewById(R.id.edt_comment_content)).setText("A lovely road.");
        comments.getView().findViewById(R.id.tv_send_comment).performClick();
        // Each comment row shows its name and then its content, so the new comment on top puts its
        // name at index 0 and its text at index 1.
        waitFor("the sent comment", () -> layout(list).indexOf("A lovely road.") == 1);
        assertEquals("Lena", layout(list).get(0));
    }

    // ---- helpers ----

    private static Book libraryBook(int index) {
        // An index into the app's built-in library; these tests use 0 and 1 as epub books and 2 as
        // a pdf.
        return Library.getLibraryBooks(RuntimeEnvironment.getApplication()).get(index);
    }

    /** Book 100 of the stand-in, as the book lists deliver it. */
    private static Book serverBook() {
        // Parsed from JSON in the shape a book list delivers; fields left out of the JSON keep
        // Gson's defaults.
        return new Gson().fromJson("{\"id\":\"100\",\"title\":\"The Lantern Road\",\"type\":\"book\",\"isLibrary\":false}", Book.class);
    }

    /** Opens the book as a tap on it in a book list does. */
    private static DetailsBookActivity open(Book book) {
        // setup() creates, starts and resumes the activity; the idle then runs whatever it posted
        // on the main looper.
        DetailsBookActivity activity = Robolectric.buildActivity(DetailsBookActivity.class, intent(book)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Intent intent(Book book) {
        // The book travels as Gson JSON under KEY_BOOK, with KEY_OPEN_LAST_CHAPTER set to false.
        return new Intent(RuntimeEnvironment.getApplication(), DetailsBookActivity.class)
                .putExtra("KEY_BOOK", new Gson().toJson(book))
                .putExtra("KEY_OPEN_LAST_CHAPTER", false);
    }

    private static RecyclerView chapterList(Activity activity) {
        return activity.findViewById(R.id.rcv_chapter);
    }

    private static List<String> titles(Activity activity) {
        // Reads only the rows attached after layout, so a row below the 800-pixel height is not
        // counted.
        RecyclerView list = chapterList(activity);
        layout(list);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        }
        return titles;
    }

    private static View row(Activity activity, int position) {
        RecyclerView list = chapterList(activity);
        layout(list);
        // scrollToPosition only takes effect at the next layout, hence the second layout.
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, and
        // reading itemView would then throw.
        list.scrollToPosition(position);
        layout(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps a button of a chapter row and lets the reader's transaction run. */
    private static void tap(Activity activity, int position, int buttonId) {
        row(activity, position).findViewById(buttonId).performClick();
        // The idle runs the reader's fragment transaction and what it posts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The reader (or comment list) shown over the chapter list. */
    private static Fragment reader(DetailsBookActivity activity) {
        // Readers and the comment list share this container, so the result is whichever was added
        // last.
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_details);
    }

    private static ViewPager loadedEpubPager(DetailsBookActivity activity) {
        Fragment reader = reader(activity);
        assertTrue(reader instanceof FragmentDetailsChapterEpub);
        ViewPager pager = reader.getView().findViewById(R.id.container);
        // A non-null adapter means the epub's pages are ready; otherwise waitFor fails after ten
        // seconds.
        waitFor("the epub's pages", () -> pager.getAdapter() != null);
        return pager;
    }

    /** Taps the page indicator, types the page into the dialog and presses OK. */
    private static void goToPage(TextView indicator, String page) {
        indicator.performClick();
        // The indicator tap opens an AlertDialog, which is the most recently shown dialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        findEditText(dialog.getWindow().getDecorView()).setText(page);
        // Clicks BUTTON_NEGATIVE; the epub test's page assertions rest on this button applying the
        // typed page.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static EditText findEditText(View view) {
        // Depth-first search that returns the first EditText found, or null when there is none.
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean hasDarkPixel(Bitmap bitmap) {
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                int pixel = bitmap.getPixel(x, y);
                // Dark means not fully transparent, with a red+green+blue sum below 200 out of
                // 765. Black (0,0,0) sums to 0 and counts, white (255,255,255) sums to 765, and
                // mid grey (70,70,70) at 210 just misses.
                if (Color.alpha(pixel) > 0 && Color.red(pixel) + Color.green(pixel) + Color.blue(pixel) < 200) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Lays out a RecyclerView so its rows exist, and returns its texts. */
    private static List<String> layout(RecyclerView list) {
        // A RecyclerView creates its row views only during layout; measuring exactly 480x800 gives
        // it that area to fill. The texts come back row by row, top to bottom.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return texts(list);
    }
}
