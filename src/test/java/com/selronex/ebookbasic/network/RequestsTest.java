/*
 * Sends requests through RequestManager and BaseRequest.get to a StubServer started on the port
 * named by server_url, collecting each reply in an Answer. Test cases cover an error reply, an
 * unreachable server, no network, and the offline copy that BaseRequest stores per URL when its
 * fourth argument is true. That copy is served both when the server is down and when no network is
 * reported. Network loss is simulated by clearing the shadow ConnectivityManager's active network.
 */
package com.selronex.ebookbasic.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.selronex.ebookbasic.R;
import com.selronex.ebookbasic.TestSupport;
import com.selronex.ebookbasic.configs.Apis;
import com.selronex.ebookbasic.datastore.DataStoreManager;
import com.selronex.ebookbasic.model.Book;
import com.selronex.ebookbasic.model.Category;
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
 * Requests and offline copies: requests through RequestManager / BaseRequest against the server
 * stand-in, and the offline copies that BaseRequest keeps per URL when caching is on.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestsTest {
    private Context context;
    /**
     * Set to null by a test that stops the server itself, so tearDown does not stop it twice.
     */
    private StubServer server;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() {
        // Skips the stop for tests that already stopped the server and cleared the field.
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void errorAnswerUnreachableServerAndNoNetworkGoToOnError() {
        Answer unknownBook = new Answer();
        // The server rejects book id 999, and the reply's message is passed to onError with no
        // response.
        RequestManager.countReadBook(context, "read", "999", unknownBook);
        unknownBook.await();
        assertNull(unknownBook.response);
        assertEquals("Unknown book_id: 999", unknownBook.error);
        // Callbacks must arrive on the main thread, even though the request runs on another
        // thread.
        assertTrue(unknownBook.onMainThread);

        // With the server stopped, the connection fails and onError is called with some non-null
        // message.
        server.stop();
        server = null;
        Answer unreachable = new Answer();
        RequestManager.getCategory(context, unreachable);
        unreachable.await();
        assertNull(unreachable.response);
        assertTrue(unreachable.error != null && unreachable.onMainThread);

        // Without a network and with caching off, the failure is reported too
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see no connection, so the request ends with
        // msg_connection_network_error instead of a connection attempt.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Answer offline = new Answer();
        RequestManager.getCategory(context, offline);
        offline.await();
        assertNull(offline.response);
        assertEquals(context.getString(R.string.msg_connection_network_error), offline.error);
    }

    @Test
    public void cachingSavesAnswerAndServesItWhenServerIsDown() {
        String url = Apis.getUrlCategory(context);
        // No copy exists before the first request; getCaching returns "" for an unknown URL.
        assertEquals("", DataStoreManager.getCaching(url));

        Answer online = new Answer();
        // The true fourth argument stores the reply's root JSON under the URL, as the assertion
        // after the reply checks.
        BaseRequest.get(url, new HashMap<String, String>(), false, true, online);
        online.await();
        assertEquals(Arrays.asList("Fiction", "Science", "History", "Poetry"),
                names(online.response.getDataList(Category.class)));
        // The stored copy is exactly the root JSON text of the successful reply.
        assertEquals(online.response.getRoot().toString(), DataStoreManager.getCaching(url));

        server.stop();
        server = null;
        Answer down = new Answer();
        BaseRequest.get(url, new HashMap<String, String>(), false, true, down);
        down.await();
        // When the server cannot be reached and a copy exists, onSuccess is called with the copy
        // and no error is reported. The categories match the online reply.
        assertNull("with caching on the failure is not reported", down.error);
        assertEquals(Arrays.asList("Fiction", "Science", "History", "Poetry"),
                names(down.response.getDataList(Category.class)));
    }

    @Test
    public void cachingAnswersOfflineFromCopyAndWithoutCopyAsError() {
        String url = Apis.getUrlCategory(context);
        Answer online = new Answer();
        // This first request exists only to save a copy for the category URL.
        BaseRequest.get(url, new HashMap<String, String>(), false, true, online);
        online.await();

        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // Confirms that the app's own network check sees the cleared connection.
        assertFalse(NetworkUtility.isNetworkAvailable());

        Answer offline = new Answer();
        BaseRequest.get(url, new HashMap<String, String>(), false, true, offline);
        offline.await();
        // The reply comes from the copy: the same four categories and the same time_updated value
        // as the online reply.
        assertEquals(4, offline.response.getDataList(Category.class).size());
        assertEquals(online.response.getValueFromRoot("time_updated"), offline.response.getValueFromRoot("time_updated"));

        // No copy was ever saved for the book list: the answer is an empty error response
        Answer noCopy = new Answer();
        // The book list URL was never requested in this test, so it has no copy.
        BaseRequest.get(Apis.getUrlBookList(context), new HashMap<String, String>(), false, true, noCopy);
        noCopy.await();
        // onSuccess is still called, here with an error response built from no root, as
        // ApiResponseTest's null case shows: isError is true and the list is empty.
        assertTrue(noCopy.response.isError());
        assertTrue(noCopy.response.getDataList(Book.class).isEmpty());
    }

    /**
     * Keeps the reply's order, so the assertions also check the order of the categories.
     */
    private static List<String> names(List<Category> categories) {
        List<String> names = new ArrayList<>();
        for (Category category : categories) {
            names.add(category.getName());
        }
        return names;
    }

    /** Records the one answer a request gets and the thread it came on. */
    private static class Answer implements ApiManager.CompleteListener {
        /**
         * Set by onSuccess, while error is set by onError; the tests expect only one of them per
         * request.
         */
        ApiResponse response;
        String error;
        /**
         * Polled by await; it becomes true on either callback.
         */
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
            // Records whether the callback came on the main looper's thread.
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
        }

        void await() {
            // Reply delivery is posted to the main looper, so waitFor has to keep idling it. The
            // test fails after ten seconds if no callback comes.
            TestSupport.waitFor("an answer", () -> called);
        }
    }
}
