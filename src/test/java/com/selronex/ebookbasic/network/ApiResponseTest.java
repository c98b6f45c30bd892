/*
 * Builds ApiResponse from four JSON envelopes and checks each accessor. Data can be an object
 * (typed via getDataObject), an array (typed via getDataList), or absent. Root fields come back as
 * text, with "" when missing. A null root counts as an error and yields an empty list and a null
 * object rather than throwing.
 */
package com.selronex.ebookbasic.network;

import com.selronex.ebookbasic.model.Book;
import com.selronex.ebookbasic.model.Dashboard;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The envelope rules that BaseRequest and the list screens rest on: data as object, array or
 * absent, root values as text, and the error flag (also for a missing root, i.e. no offline copy).
 */
@RunWith(RobolectricTestRunner.class)
public class ApiResponseTest {

    @Test
    public void dataObjectArrayOrNone() throws Exception {
        // An object data field gives a null getDataArray and an empty typed list. The nested
        // "feature" array is mapped into the Dashboard's feature book list.
        ApiResponse object = new ApiResponse(new JSONObject("{\"status\":\"success\",\"message\":\"OK\","
                + "\"data\":{\"feature\":[{\"id\":\"7\",\"title\":\"Seven\"}],\"hot\":[]},\"total_page\":3}"));
        assertFalse(object.isError());
        assertNull(object.getDataArray());
        assertEquals("Seven", object.getDataObject(Dashboard.class).getmListBookFeature().get(0).getTitle());
        assertTrue("an object is no list", object.getDataList(Book.class).isEmpty());
        // The number 3 comes back as the text "3", and the absent time_updated comes back as "".
        assertEquals("3", object.getValueFromRoot("total_page"));
        assertEquals("", object.getValueFromRoot("time_updated"));

        // With data as an array, both getDataObject forms return null, and getDataList maps each
        // element in order, so index 1 carries id "2".
        ApiResponse array = new ApiResponse(new JSONObject("{\"status\":\"success\",\"data\":[{\"id\":\"1\"},{\"id\":\"2\"}]}"));
        assertNull(array.getDataObject());
        assertNull("an array is no object", array.getDataObject(Dashboard.class));
        assertEquals("2", array.getDataList(Book.class).get(1).getId());

        // A "status":"error" envelope sets isError and exposes the server's message, and it has
        // neither data form.
        ApiResponse error = new ApiResponse(new JSONObject("{\"status\":\"error\",\"message\":\"Unknown book_id: 9\"}"));
        assertTrue(error.isError());
        assertEquals("Unknown book_id: 9", error.getMessage());
        assertTrue(error.getDataObject() == null && error.getDataArray() == null);

        // A null root is the form a missing offline copy takes; every accessor still returns a
        // value.
        ApiResponse none = new ApiResponse(null);
        assertTrue(none.isError());
        assertEquals("", none.getValueFromRoot("total_page"));
        assertTrue(none.getDataList(Book.class).isEmpty());
        assertNull(none.getDataObject(Dashboard.class));
    }
}
