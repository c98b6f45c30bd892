/*
 * Holds the four feedback fields as plain strings, written by the bound text boxes through the
 * setters. onClickSendFeedBack checks them first, then the network, and only then calls
 * RequestManager.getSendFeedBack. On success it clears all four fields and calls notifyChange, so
 * every bound box redraws empty; on failure the text is kept. The colours come from the saved
 * theme and the Dark or Light background type.
 */
package com.selronex.ebookbasic.viewmodel.fragment;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.selronex.ebookbasic.R;
import com.selronex.ebookbasic.base.vm.BaseViewModel;
import com.selronex.ebookbasic.datastore.DataStoreManager;
import com.selronex.ebookbasic.modelmanager.RequestManager;
import com.selronex.ebookbasic.network.ApiManager;
import com.selronex.ebookbasic.network.ApiResponse;
import com.selronex.ebookbasic.network.NetworkUtility;
import com.selronex.ebookbasic.util.StringUtil;

/**
 * Feedback form: the four fields follow the text boxes both ways, and Send posts them to the
 * server once none is empty.
 */
public class FeedBackVM extends BaseViewModel {
    /**
     * The fields start as empty strings, so the getters give the text boxes a value rather than
     * null.
     */
    private String name = "";
    private String email = "";
    private String subject = "";
    private String content = "";

    public FeedBackVM(Context context) {
        super(context);
    }

    @Override
    public void getData(int currentPage) {

    }

    @Override
    public void destroy() {

    }

    public String getName() {
        return name;
    }

    /**
     * The setters only store the text and raise no change, since the box that called them already
     * shows it.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Colour of the Send button.
     */
    public String getBackgroundRadius() {
        return DataStoreManager.getTheme().getColorPrimary();
    }

    public String getBackgroundMain() {
        // Only the exact string "Dark" picks the dark colour; any other saved value, null
        // included, gives the light one.
        if ("Dark".equals(DataStoreManager.getTypeBackgroundApp()))
            return DataStoreManager.getTheme().getBackgroundMainDark();
        else
            return DataStoreManager.getTheme().getBackgroundMainLight();
    }

    public void onClickSendFeedBack(View view) {
        // The checks run in this order, so an empty form shows the empty-field message even when
        // offline.
        if (StringUtil.isEmpty(name) || StringUtil.isEmpty(email) || StringUtil.isEmpty(subject)
                || StringUtil.isEmpty(content)) {
            showToast(R.string.feedback_msg_empty);
            return;
        }
        // Offline, the request layer would call neither callback, so it is refused here.
        if (!NetworkUtility.isNetworkAvailable()) {
            showToast(R.string.msg_connection_network_error);
            return;
        }
        RequestManager.getSendFeedBack(self, name, email, subject, content, new ApiManager.CompleteListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                showToast(R.string.feedback_msg_sent);
                // A sent form starts empty again.
                name = "";
                email = "";
                subject = "";
                content = "";
                // The getters have no @Bindable ids, so notifyChange refreshes every binding to
                // show the emptied fields.
                notifyChange();
            }

            @Override
            public void onError(String message) {
                // The fields are kept on error, so the user can tap Send again without retyping.
                showToast(R.string.feedback_msg_error);
            }
        });
    }

    private void showToast(int messageId) {
        Toast.makeText(self, self.getString(messageId), Toast.LENGTH_SHORT).show();
    }
}
