package com.selronex.ebookbasic.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.selronex.ebookbasic.TestSupport;
import com.selronex.ebookbasic.configs.Apis;
import com.selronex.ebookbasic.datastore.DataStoreManager;
import com.selronex.ebookbasic.model.Book;
import com.selronex.ebookbasic.model.Category;
import com.selronex.ebookbasic.model.Dashboard;
import com.selronex.ebookbasic.modelmanager.RequestManager;
import com.selronex.ebookbasic.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J19: requests through RequestManager / BaseRequest against the server stand-in, and the offline
 * copies that BaseRequest keeps per URL when caching is on.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestsTest {
    private Context context;
    private StubServer server;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void keywordSearchReturnsMatchingBooksPageByPageOnMainThread() {
        // "A" (any case) is in the title or author of every book but 111 "The Copper Kite" by Eli Foster
        Answer page1 = new Answer();
        RequestManager.getBookList(context, "all", "", "A", "1", page1);
        page1.await();
        Answer page2 = new Answer();
        RequestManager.getBookList(context, "all", "", "A", "2", page2);
        page2.await();

        assertTrue("answers come on the main thread", page1.onMainThread && page2.onMainThread);
        assertEquals(Arrays.asList("100", "101", "102", "103", "104", "105", "106", "107", "108", "109"),
                ids(page1.response.getDataList(Book.class)));
        assertEquals(Arrays.asList("110", "112", "113", "114", "115"), ids(page2.response.getDataList(Book.class)));
        assertEquals("2", page1.response.getValueFromRoot("total_page"));
        assertEquals("The Clockmaker's Apprentice", page1.response.getDataList(Book.class).get(2).getTitle());
    }

    @Test
    public void errorAnswerAndUnreachableServerGoToOnError() {
        Answer unknownBook = new Answer();
        RequestManager.countReadBook(context, "read", "999", unknownBook);
        unknownBook.await();
        assertNull(unknownBook.response);
        assertEquals("Unknown book_id: 999", unknownBook.error);
        assertTrue(unknownBook.onMainThread);

        server.stop();
        server = null;
        Answer unreachable = new Answer();
        RequestManager.getCategory(context, unreachable);
        unreachable.await();
        assertNull(unreachable.response);
        assertTrue(unreachable.error != null && unreachable.onMainThread);
    }

    @Test
    public void countReadBookReordersMostViewed() {
        // Reads: 102 has 55, 100 has 40, 112 "Night Train to Vell" has 36
        assertEquals(Arrays.asList("102", "100", "112"), mostViewed().subList(0, 3));

        Answer count = null;
        for (int i = 0; i < 5; i++) {
            count = new Answer();
            RequestManager.countReadBook(context, "read", "112", count);
            count.await();
        }
        assertEquals(41, count.response.getDataObject().optInt("count"));
        assertEquals(Arrays.asList("102", "112", "100"), mostViewed().subList(0, 3));
    }

    @Test
    public void cachingSavesAnswerAndServesItWhenServerIsDown() {
        String url = Apis.getUrlCategory(context);
        assertEquals("", DataStoreManager.getCaching(url));

        Answer online = new Answer();
        BaseRequest.get(url, new HashMap<String, String>(), false, true, online);
        online.await();
        assertEquals(Arrays.asList("Fiction", "Science", "History", "Poetry"),
                names(online.response.getDataList(Category.class)));
        assertEquals(online.response.getRoot().toString(), DataStoreManager.getCaching(url));

        server.stop();
        server = null;
        Answer down = new Answer();
        BaseRequest.get(url, new HashMap<String, String>(), false, true, down);
        down.await();
        assertNull("with caching on the failure is not reported", down.error);
        assertEquals(Arrays.asList("Fiction", "Science", "History", "Poetry"),
                names(down.response.getDataList(Category.class)));
    }

    @Test
    public void cachingAnswersOfflineFromCopyAndWithoutCopyAsError() {
        String url = Apis.getUrlCategory(context);
        Answer online = new Answer();
        BaseRequest.get(url, new HashMap<String, String>(), false, true, online);
        online.await();

        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertFalse(NetworkUtility.isNetworkAvailable());

        Answer offline = new Answer();
        BaseRequest.get(url, new HashMap<String, String>(), false, true, offline);
        offline.await();
        assertEquals(4, offline.response.getDataList(Category.class).size());
        assertEquals(online.response.getValueFromRoot("time_updated"), offline.response.getValueFromRoot("time_updated"));

        // No copy was ever saved for the book list: the answer is an empty error response
        Answer noCopy = new Answer();
        BaseRequest.get(Apis.getUrlBookList(context), new HashMap<String, String>(), false, true, noCopy);
        noCopy.await();
        assertTrue(noCopy.response.isError());
        assertTrue(noCopy.response.getDataList(Book.class).isEmpty());
    }

    private List<String> mostViewed() {
        Answer answer = new Answer();
        RequestManager.getMostView(context, "1", answer);
        answer.await();
        return ids(answer.response.getDataObject(Dashboard.class).getmListBookHot());
    }

    private static List<String> ids(List<Book> books) {
        List<String> ids = new ArrayList<>();
        for (Book book : books) {
            ids.add(book.getId());
        }
        return ids;
    }

    private static List<String> names(List<Category> categories) {
        List<String> names = new ArrayList<>();
        for (Category category : categories) {
            names.add(category.getName());
        }
        return names;
    }

    /** Records the one answer a request gets and the thread it came on. */
    private static class Answer implements ApiManager.CompleteListener {
        ApiResponse response;
        String error;
        boolean called;
        boolean onMainThread;

        @Override
        public void onSuccess(ApiResponse response) {
            this.response = response;
            answered();
        }

        @Override
        public void onError(String message) {
            this.error = message;
            answered();
        }

        private void answered() {
            called = true;
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
        }

        void await() {
            TestSupport.waitFor("an answer", () -> called);
        }
    }
}
