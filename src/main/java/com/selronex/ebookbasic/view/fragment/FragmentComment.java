/*
 * Shows a chapter's comments in a RecyclerView and lets the user post a new one. The chapter is
 * read from the arguments in init, and getData loads page 1. The scroll listener loads the next
 * page once the list can scroll no further down. isLoading prevents overlapping requests, and the
 * currentPage and totalPage check stops loading after the last page. Loaded pages are appended
 * through CommentAdapter.setDatas, which shares listComment. A posted comment is inserted at the
 * top of the local list instead of reloading it.
 */
package com.selronex.ebookbasic.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.selronex.ebookbasic.R;
import com.selronex.ebookbasic.base.view.BaseFragment;
import com.selronex.ebookbasic.datastore.DataStoreManager;
import com.selronex.ebookbasic.model.Chapter;
import com.selronex.ebookbasic.model.Comment;
import com.selronex.ebookbasic.modelmanager.RequestManager;
import com.selronex.ebookbasic.network.ApiManager;
import com.selronex.ebookbasic.network.ApiResponse;
import com.selronex.ebookbasic.util.AppUtil;
import com.selronex.ebookbasic.util.DateTimeUtility;
import com.selronex.ebookbasic.util.StringUtil;
import com.selronex.ebookbasic.view.adapter.CommentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The comments of a chapter, newest first, with a name and a text field to send a new one. It is
 * added over the reader, so its root takes the touches.
 */
public class FragmentComment extends BaseFragment {
    private Context self;
    private Chapter chapter;
    /**
     * Shared with mAdapter, which appends loaded pages to it; sendComment inserts into it
     * directly.
     */
    private List<Comment> listComment = new ArrayList<>();
    private CommentAdapter mAdapter;
    private RecyclerView rcvComment;
    private EditText edtName;
    private EditText edtContent;
    /**
     * The last page loaded successfully; it stays 0 until the first response arrives.
     */
    private int currentPage;
    /**
     * The page count from the last response; while it is 0, scrolling never requests more pages.
     */
    private int totalPage;
    /**
     * True while a page request is pending, and cleared on both success and error, so a failed
     * load can be retried by scrolling.
     */
    private boolean isLoading;

    public static FragmentComment newInstance(Chapter chapter) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("KEY_CHAPTER", chapter);
        FragmentComment fragment = new FragmentComment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.self = context;
    }

    @Override
    protected int getLayoutInflate() {
        return R.layout.fragment_comment;
    }

    @Override
    protected void init() {
        // Every page request and every new comment uses this chapter's id, so the argument must be
        // present.
        chapter = getArguments().getParcelable("KEY_CHAPTER");
    }

    @Override
    protected void initView(View view) {
        if ("Dark".equals(DataStoreManager.getTypeBackgroundApp())) {
            view.setBackgroundColor(Color.parseColor(DataStoreManager.getTheme().getBackgroundMainDark()));
        } else {
            view.setBackgroundColor(Color.parseColor(DataStoreManager.getTheme().getBackgroundMainLight()));
        }

        rcvComment = (RecyclerView) view.findViewById(R.id.rcv_comment);
        rcvComment.setLayoutManager(new LinearLayoutManager(self));
        mAdapter = new CommentAdapter(self, listComment);
        rcvComment.setAdapter(mAdapter);
        // Older comments load when the end of the list shows
        rcvComment.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(1) returns false once the bottom is reached. For example, at
                // page 2 of 3 with nothing pending, page 3 is requested; at page 3 of 3 nothing
                // more loads.
                if (!isLoading && currentPage < totalPage && !recyclerView.canScrollVertically(1)) {
                    getComments(currentPage + 1);
                }
            }
        });

        edtName = (EditText) view.findViewById(R.id.edt_comment_name);
        edtContent = (EditText) view.findViewById(R.id.edt_comment_content);
        // The name is prefilled from the signed-in user, if there is one, and stays editable.
        if (DataStoreManager.getUser() != null) {
            edtName.setText(DataStoreManager.getUser().getName());
        }
        view.findViewById(R.id.tv_send_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendComment();
            }
        });
    }

    @Override
    protected void getData() {
        getComments(1);
    }

    private void getComments(final int page) {
        isLoading = true;
        // The page number is sent as a string.
        RequestManager.getCommentByChapter(self, chapter.getId(), String.valueOf(page), new ApiManager.CompleteListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                isLoading = false;
                // currentPage advances only on success, so a failed page is requested again at the
                // next scroll to the bottom.
                currentPage = page;
                // totalPage is refreshed from each response, so the paging limit follows the
                // server's latest count.
                totalPage = Integer.parseInt(response.getValueFromRoot("total_page"));
                mAdapter.setDatas(response.getDataList(Comment.class));
            }

            @Override
            public void onError(String message) {
                isLoading = false;
            }
        });
    }

    private void sendComment() {
        String name = edtName.getText().toString().trim();
        String content = edtContent.getText().toString().trim();
        // Both fields were trimmed first, so input made only of whitespace reaches this check as
        // an empty string.
        if (StringUtil.isEmpty(name) || StringUtil.isEmpty(content)) {
            Toast.makeText(self, R.string.message_comment_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        AppUtil.hideSoftKeyboard((Activity) self);
        // The comment is built locally with the current time, and this same object is what the
        // list shows after success.
        final Comment comment = new Comment(name, content, chapter.getId(), chapter.getBookId(),
                DateTimeUtility.convertTimeStampToDate(DateTimeUtility.getCurrentTimeStamp()), "1");
        RequestManager.addComment(self, comment, new ApiManager.CompleteListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                // The list is newest first, so the sent comment goes on top
                listComment.add(0, comment);
                // Inserting at position 0 shifts the existing rows down by one without rebinding
                // them all, and the scroll brings the new comment into view.
                mAdapter.notifyItemInserted(0);
                rcvComment.scrollToPosition(0);
                // Only the content is cleared; the name stays for the next comment.
                edtContent.setText("");
            }

            @Override
            public void onError(String message) {
                // On failure the typed text is kept, so it can be sent again.
                Toast.makeText(self, message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
