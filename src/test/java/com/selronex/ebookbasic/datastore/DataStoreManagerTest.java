/*
 * Checks the two kinds of state that DataStoreManager keeps. The first is the saved page index per
 * chapter, where "-1" means nothing saved and a library chapter is kept apart from a server
 * chapter with the same ids. The second is the book lists kept under a string key, which are
 * newest first, free of repeated ids, separate per key, and support removal by id and clearing of
 * one key.
 */
package com.selronex.ebookbasic.datastore;

import android.content.Context;

import com.selronex.ebookbasic.model.Book;
import com.selronex.ebookbasic.model.Chapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The stored data the reader and the history/bookmark lists rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class DataStoreManagerTest {
    /**
     * The keys of two separate book lists. Each list call takes the key, so the same
     * DataStoreManager methods serve both lists.
     */
    private static final String HISTORY = "LIST_BOOK_HISTORY";
    private static final String MARKS = "LIST_BOOK_MARKS";

    @Test
    public void indexChapterIsMinusOneUntilSavedAndKeptPerChapter() {
        Context context = RuntimeEnvironment.getApplication();
        Chapter server = new Chapter("1", "5", "One", "epub", "", false);
        Chapter library = new Chapter("1", "5", "One", "epub", "one.epub", true);
        Chapter other = new Chapter("2", "5", "Two", "epub", "", false);
        // Before any save, the stored index for a chapter reads "-1".
        assertEquals("-1", DataStoreManager.getIndexChapter(context, server));

        // "7" saved for server is read back for server only; other, whose first argument differs,
        // still reads "-1".
        DataStoreManager.saveIndexChapter(context, server, "7");
        assertEquals("7", DataStoreManager.getIndexChapter(context, server));
        assertEquals("a library chapter with the same ids is another chapter",
                "-1", DataStoreManager.getIndexChapter(context, library));
        assertEquals("-1", DataStoreManager.getIndexChapter(context, other));

        // "0" is stored and read back as "0", so the first page stays distinct from the "-1" of
        // nothing saved.
        DataStoreManager.saveIndexChapter(context, server, "0");
        assertEquals("0", DataStoreManager.getIndexChapter(context, server));
    }

    @Test
    public void bookListsByKeyNewestFirstWithoutRepeats() {
        // This test relies on HISTORY starting empty in the fresh storage of each test.
        assertTrue(DataStoreManager.getListBook(HISTORY).isEmpty());

        DataStoreManager.addBook(book("1", "First"), HISTORY);
        DataStoreManager.addBook(book("2", "Second"), HISTORY);
        // Trace: adding 1, 2 and then 1 again moves the second 1 to the front and drops the older
        // entry. The list becomes [1, 2] with the title "First again", not [1, 2, 1].
        DataStoreManager.addBook(book("1", "First again"), HISTORY);
        DataStoreManager.addBook(book("3", "Marked"), MARKS);

        List<Book> history = DataStoreManager.getListBook(HISTORY);
        assertEquals(Arrays.asList("1", "2"), ids(history));
        assertEquals("the newer entry replaces the old one", "First again", history.get(0).getTitle());
        assertTrue(DataStoreManager.isBookMarks("3", MARKS));
        assertFalse("lists are kept apart by key", DataStoreManager.isBookMarks("3", HISTORY));

        // Removing by id takes out just that book; the other entry keeps its place.
        DataStoreManager.removeBook("1", HISTORY);
        assertEquals(Arrays.asList("2"), ids(DataStoreManager.getListBook(HISTORY)));
        assertFalse(DataStoreManager.isBookMarks("1", HISTORY));

        // Clearing one key empties only that list; the MARKS entry survives.
        DataStoreManager.clearListBook(HISTORY);
        assertTrue(DataStoreManager.getListBook(HISTORY).isEmpty());
        assertEquals(Arrays.asList("3"), ids(DataStoreManager.getListBook(MARKS)));
    }

    /**
     * Builds a Book in which only the id and title vary between calls.
     */
    private static Book book(String id, String title) {
        return new Book(id, title, "", "", "book", false);
    }

    /**
     * Keeps the list order, so the assertions also check newest-first ordering.
     */
    private static List<String> ids(List<Book> books) {
        List<String> ids = new ArrayList<>();
        for (Book book : books) {
            ids.add(book.getId());
        }
        return ids;
    }
}
