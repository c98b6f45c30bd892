/*
 * Shows an EPUB chapter as swipeable pages inside DetailsBookActivity. It first makes sure a local
 * copy of the book exists, either copied from the app's assets for library chapters or downloaded
 * over HTTP with resume support, then parses that file in the background into sections that feed
 * an EpubPagerAdapter. The download task's onPostExecute applies the start or continue flag and
 * then calls openEpub, whose task creates the ViewPager. The page indicator, jump-to-page dialog
 * and saved reading index all depend on mViewPager, which stays null until that load finishes.
 * onStop saves the current page and cancels both tasks, and onStart restarts a cancelled download.
 */
package com.selronex.ebookbasic.view.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.appsgeyser.sdk.AppsgeyserSDK;
import com.github.mertakdut.BookSection;
import com.github.mertakdut.CssStatus;
import com.github.mertakdut.Reader;
import com.github.mertakdut.exception.OutOfPagesException;
import com.github.mertakdut.exception.ReadingException;
import com.selronex.ebookbasic.R;
import com.selronex.ebookbasic.configs.GlobalFunction;
import com.selronex.ebookbasic.datastore.DataStoreManager;
import com.selronex.ebookbasic.listener.IOnRefresh;
import com.selronex.ebookbasic.model.Book;
import com.selronex.ebookbasic.model.Chapter;
import com.selronex.ebookbasic.util.StringUtil;
import com.selronex.ebookbasic.view.activity.DetailsBookActivity;
import com.selronex.ebookbasic.view.activity.MainActivity;
import com.selronex.ebookbasic.view.adapter.ChapterAdapter;
import com.selronex.ebookbasic.view.adapter.EpubPagerAdapter;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

public class FragmentDetailsChapterEpub extends Fragment {

    /**
     * Host context from onAttach; it is cast to DetailsBookActivity, FragmentActivity and Activity
     * throughout, so the host must be a DetailsBookActivity.
     */
    private Context self;

    /**
     * Read from the KEY_FLAG argument and compared with ChapterAdapter.START and
     * ChapterAdapter.CONTINUES once the file is ready.
     */
    private int flag;

    private String TAG = "EPUB";

    /**
     * Filled from arguments in onCreateView; the menu and both background tasks dereference it, so
     * it must be set before they run.
     */
    private Chapter chapter;

    /**
     * Stays null until the page-load task finishes, so the null checks on it tell whether pages
     * are ready to navigate.
     */
    private ViewPager mViewPager;

    private View view;

    /**
     * Created in the download task's onPreExecute but shown only once bytes actually start to
     * arrive.
     */
    private ProgressDialog mProgressDialog;

    private DetailsBookActivity detailsBookActivity;

    /**
     * Called unconditionally in onDestroyView, so setOnRefresh must be called before the view is
     * destroyed.
     */
    private IOnRefresh onRefresh;

    /**
     * Kept as a field so onStop can dismiss the retry dialog.
     */
    private AlertDialog alertDialogReload;

    /**
     * Replaced on every openEpub and cleared in onStop when a page load exists.
     */
    private Reader reader;

    /**
     * When true at the end of the page load, the pager jumps to the saved index instead of page
     * one.
     */
    private boolean continueRead = false;

    /**
     * Kept so onStop can cancel parsing while it is still running.
     */
    private AsyncTask<Void, Void, List<BookSection>> loadPage;

    /**
     * Kept so onStop can cancel it and onStart can tell whether it was cancelled.
     */
    private AsyncTask<Void, Integer, Boolean> downloadAsyntask;


    /**
     * Shows "current/total" for the pager and opens the jump dialog when tapped; it is hidden in
     * fullscreen.
     */
    private TextView tvIndicator;
    private LinearLayout llProgress;


    public FragmentDetailsChapterEpub() {
    }

    /**
     * Packs the chapter, book and flag into the arguments bundle, so they survive fragment
     * re-creation and are read back in onCreateView.
     */
    public static FragmentDetailsChapterEpub newInstance(Chapter chapter, Book book, int flag) {

        Bundle bundle = new Bundle();

        bundle.putParcelable("KEY_CHAPTER", chapter);

        bundle.putParcelable("KEY_BOOK", book);

        bundle.putInt("KEY_FLAG", flag);

        FragmentDetailsChapterEpub fragment = new FragmentDetailsChapterEpub();

        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.self = context;
        // Throws ClassCastException if the host activity is not a DetailsBookActivity.
        this.detailsBookActivity = (DetailsBookActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onCreateOptionsMenu and onOptionsItemSelected to be called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Removes items contributed by the activity or other fragments, so only this reader's menu
        // is shown.
        menu.clear();
        inflater.inflate(R.menu.details_chapter_epub_pdf_normal, menu);
        // The bookmark item is hidden, but its icon is still set to match the stored state.
        menu.findItem(R.id.action_bookmarks).setVisible(false);
        if (DataStoreManager.isBookMarks(chapter.getBookId(), "LIST_BOOK_MARKS")) {
            menu.findItem(R.id.action_bookmarks).setIcon(R.drawable.ic_book_marks_yellow);
        } else {
            menu.findItem(R.id.action_bookmarks).setIcon(R.drawable.ic_book_marks_white);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case R.id.action_bookmarks: {

                // The stored state decides the action: a bookmarked book is removed through the
                // activity and the icon turns white; otherwise it is added and the icon turns
                // yellow.
                if (DataStoreManager.isBookMarks(chapter.getBookId(), "LIST_BOOK_MARKS")) {

                    ((DetailsBookActivity) self).deleteBookrMarks();
                    item.setIcon(R.drawable.ic_book_marks_white);

                } else {

                    ((DetailsBookActivity) self).addBookrMarks();
                    item.setIcon(R.drawable.ic_book_marks_yellow);

                }
                return true;
            }

            case R.id.action_comment: {
                ((FragmentActivity) self).getSupportFragmentManager().beginTransaction().add(R.id.content_details, FragmentComment.newInstance(chapter), "FRAGMENT_COMENT").addToBackStack(null).commit();
                return true;
            }

            case R.id.action_fullscreen: {
                ((DetailsBookActivity) self).showFullScreen(true);
                // Fullscreen also hides the page indicator; nothing in this fragment makes it
                // visible again.
                tvIndicator.setVisibility(View.GONE);
                return true;
            }

            case R.id.action_move: {

                showDialogMove();
                return true;
            }

            default:

                break;
        }

        return false;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Without arguments, the layout is returned as it is: no theme colours, no listeners and
        // no download.
        view = inflater.inflate(R.layout.fragment_epubnew, container, false);

        Bundle bundle = getArguments();

        if (bundle != null) {

            chapter = bundle.getParcelable("KEY_CHAPTER");

            flag = bundle.getInt("KEY_FLAG");

            RelativeLayout layoutAll = (RelativeLayout) view.findViewById(R.id.layoutAll);

            // Color.parseColor throws IllegalArgumentException if the stored theme string is not a
            // valid colour.
            if ("Dark".equals(DataStoreManager.getTypeBackgroundApp())) {

                layoutAll.setBackgroundColor(Color.parseColor(DataStoreManager.getTheme().getBackgroundMainDark()));

            } else {

                layoutAll.setBackgroundColor(Color.parseColor(DataStoreManager.getTheme().getBackgroundMainLight()));

            }

            tvIndicator = (TextView) view.findViewById(R.id.tv_indicator);

            tvIndicator.setBackgroundColor(Color.parseColor(DataStoreManager.getTheme().getColorPrimary()));

            tvIndicator.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showDialogMove();
                }
            });

            llProgress = (LinearLayout) view.findViewById(R.id.ll_progress);

            // Starts the asynchronous copy or download; the lines below run right away without
            // waiting for it.
            download();

            detailsBookActivity.setFooterChapter(tvIndicator);

            // Adds to the book's read count each time this view is created with arguments.
            GlobalFunction.addCountReadBook(self, chapter.getBookId());

            TextView tvLoading = (TextView) view.findViewById(R.id.tvLoading);

            if ("Dark".equals(DataStoreManager.getTypeBackgroundApp())) {

                tvLoading.setTextColor(Color.parseColor(DataStoreManager.getTheme().getTextColorPrimaryDark()));

            } else {

                tvLoading.setTextColor(Color.parseColor(DataStoreManager.getTheme().getTextColorPrimaryLight()));

            }

        }

        return view;
    }

    /**
     * A saved index of -1 means there is no saved position, so reading starts at page one without
     * asking. Otherwise the dialog's "yes" button resumes at the saved page and "cancel" only
     * clears the flag.
     */
    private void showDialogContinue() {


        // Integer.parseInt throws NumberFormatException if the stored index is not a number.
        if (Integer.parseInt(DataStoreManager.getIndexChapter(self, chapter)) == -1) {

            continueRead = false;

            if (mViewPager != null) {

                mViewPager.setCurrentItem(0);

            }

        } else {
            new AlertDialog.Builder(self).setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {

                    continueRead = false;

                    if (mViewPager != null) {

                        mViewPager.setCurrentItem(0);

                    }

                }
            }).setTitle(R.string.app_name).setMessage(R.string.message_continue_read).setNegativeButton(R.string.yes, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {

                    dialogInterface.dismiss();

                    continueRead = true;

                    if (mViewPager != null) {

                        mViewPager.setCurrentItem(Integer.parseInt(DataStoreManager.getIndexChapter(self, chapter)));

                    }
                }
            }).setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                    continueRead = false;
                }
            }).create().show();
        }
    }

    /**
     * On a first load mViewPager is still null, so only the cleared flag takes effect; openEpub's
     * task then stays on page one.
     */
    private void startRead() {
        continueRead = false;
        if (mViewPager != null) {
            mViewPager.setCurrentItem(0);
        }
    }

    /**
     * With no pager yet, the set flag makes the page-load task jump to the saved index once the
     * pager exists; with a pager, it jumps now.
     */
    private void readContinues() {
        continueRead = true;
        if (mViewPager != null) {
            mViewPager.setCurrentItem(Integer.parseInt(DataStoreManager.getIndexChapter(self, chapter)));
        }
    }

    /**
     * The message is extended with a permission hint when write access to external storage has not
     * been granted. "Try again" reruns the whole download, and "cancel" leaves the screen through
     * the activity's Back handling.
     */
    public void showDialodDownloadFailed() {

        String message = getActivity().getString(R.string.error_LoadBook);
        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            message += getActivity().getString(R.string.error_LoadBook_permission);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(self);
        builder.setTitle(R.string.app_name)
                .setCancelable(false)
                .setMessage(message)
                .setNegativeButton(R.string.tryAgain, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        download();
                    }
                }).setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ((FragmentActivity) self).onBackPressed();
            }
        });

        alertDialogReload = builder.create();

        // If the fragment is not visible, the dialog is dismissed instead of shown, so the user
        // never sees it.
        if (isVisible()) {
            if (!alertDialogReload.isShowing()) {
                alertDialogReload.show();
            }
        } else {
            alertDialogReload.dismiss();
        }

    }

    /**
     * Library chapters are opened from the external files directory joined with the attachment
     * name, and others from the sdcard path the download wrote to. A ReadingException hides the
     * progress bar, shows a toast and leaves no pager, so the jump dialog keeps asking the user to
     * wait.
     */
    public void openEpub() {
        try {

            reader = new Reader();

            llProgress.setVisibility(View.VISIBLE);

            if (chapter.isLibrary()) {

                reader.setFullContent(getActivity().getExternalFilesDir(null).getPath() + "/" + chapter.getAttachment());

            } else {

                reader.setFullContent(chapter.getSdcardURL());

            }

        } catch (ReadingException e1) {

            llProgress.setVisibility(View.GONE);

            Toast.makeText(self, R.string.error, Toast.LENGTH_LONG).show();

            return;

        }

        // Caps how much content goes into each section, so one long chapter becomes several pager
        // pages.
        reader.setMaxContentPerSection(2000);

        // Drops stylesheets, keeps text content and leaves out title tags from each section.
        reader.setCssStatus(CssStatus.OMIT);

        reader.setIsIncludingTextContent(true);
        reader.setIsOmittingTitleTag(true);

        Log.e("XX", "setup reader xong...");

        // A final local copy lets the background task keep reading even after onStop clears the
        // reader field.
        final Reader bookReader = reader;

        loadPage = new AsyncTask<Void, Void, List<BookSection>>() {
            @Override
            protected List<BookSection> doInBackground(Void... voids) {

                List<BookSection> list = new ArrayList<>();

                // Reads sections 0, 1, 2 and so on until the reader throws: OutOfPagesException
                // marks the end of the book, and a ReadingException stops early, keeping the pages
                // read so far. If the first read fails, the list is empty and the indicator shows
                // "1/0".
                for (int i = 0; i < Integer.MAX_VALUE; i++) {
                    try {
                        list.add(bookReader.readSection(i));
                        Log.e("XX", "readering..." + i);
                    } catch (ReadingException e) {
                        e.printStackTrace();
                        break;
                    } catch (OutOfPagesException e) {
                        e.printStackTrace();
                        break;
                    }
                }

                return list;
            }

            @Override
            protected void onPostExecute(final List<BookSection> list) {
                super.onPostExecute(list);
                Log.e("EEE", list.size() + "");
                tvIndicator.setText("1/" + list.size());

                EpubPagerAdapter epubPagerAdapter = new EpubPagerAdapter(getChildFragmentManager(), list);

                mViewPager = (ViewPager) view.findViewById(R.id.container);
                // ViewPager raises a limit below 1 to 1, so each neighbour page is still kept
                // alive.
                mViewPager.setOffscreenPageLimit(0);
                mViewPager.setAdapter(epubPagerAdapter);

                // Set by readContinues before openEpub ran; the saved index is parsed again here.
                if (continueRead) {
                    mViewPager.setCurrentItem(Integer.parseInt(DataStoreManager.getIndexChapter(self, chapter)));
                }

                mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        // position is the zero-based page at the left of the scroll, so position 4
                        // in a 120-page book shows "5/120".
                        tvIndicator.setText((position + 1) + "/" + list.size());
                    }

                    @Override
                    public void onPageSelected(int position) {

                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });

                llProgress.setVisibility(View.GONE);

                // Asks for garbage collection after the parsed sections have been handed to the
                // adapter.
                System.gc();

                Runtime.getRuntime().gc();

                Log.e("XX", "Đọc xong rồi...");
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    /**
     * Ends by calling openEpub on success or showing the retry dialog on failure. A library
     * chapter is copied from assets unless the file already exists. A remote chapter is fetched
     * over HTTP into its sdcard path, resuming a partial file.
     */
    public void download() {

        downloadAsyntask = new AsyncTask<Void, Integer, Boolean>() {
            // Bytes returned by the last read, or -1 at the end of the stream.
            int count;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                mProgressDialog = new ProgressDialog(self);
                mProgressDialog.setMessage(self.getString(R.string.downloading));
                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                // The dialog can't be dismissed with Back; its cancel button leaves the screen
                // instead, while the task keeps running until onStop cancels it.
                mProgressDialog.setCancelable(false);
                mProgressDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        ((FragmentActivity) self).onBackPressed();
                    }
                });

                Log.e("EEE", chapter.getAttachment() + "");
            }

            @Override
            protected Boolean doInBackground(Void... voids) {

                if (chapter.isLibrary()) {

                    // The existence check looks for <title>.epub in the external files directory,
                    // and copyAssets writes to that same name, which is the attachment that
                    // openEpub opens under that directory.
                    String SDPath = self.getExternalFilesDir(null) + "/" + chapter.getTitle() + ".epub";

                    File file = new File(SDPath);

                    // An existing file is reused as it is, with no copy or size check.
                    if (file.exists()) {

                        return true;

                    } else {

                        return copyAssets(chapter.getPath());

                    }

                } else {

                    try {

                        String urlDownload = chapter.getAttachment();

                        String pathSDcard = chapter.getSdcardURL();

                        File filesave = new File(pathSDcard);

                        URL url = new URL(urlDownload);

                        URLConnection connection = url.openConnection();

                        // Stays 0 for a new file; it becomes the local length when a partial file
                        // is resumed.
                        long startOffset = 0;

                        InputStream inputStream;

                        BufferedOutputStream outputStream;

                        if (filesave.exists()) {
                            Log.e("XX", "XXXXX");
                            // Resume a partial file by requesting only the remaining bytes
                            startOffset = filesave.length();
                            // For example, a saved file of 300000 bytes asks for "bytes=300000-",
                            // that is, from that byte to the end.
                            connection.setRequestProperty("Range", "bytes=" + startOffset + "-");
                        }

                        int responseCode;

                        try {
                            connection.connect();
                            responseCode = ((HttpURLConnection) connection).getResponseCode();
                        } catch (IOException e) {
                            // Without the server, a file saved before is opened as it is
                            e.printStackTrace();
                            return filesave.length() > 0;
                        }

                        // The transfer runs when the server reports a body length or no local
                        // bytes exist yet. A range that starts at the end of the file (416) means
                        // the file is whole, and a resumed file with a zero or unknown content
                        // length is left as it is; both count as a success.
                        if (responseCode != 416 && (connection.getContentLength() > 0 || filesave.length() <= 0)) {

                            ((Activity) self).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    if (mProgressDialog.isShowing()) {
                                        mProgressDialog.dismiss();
                                        mProgressDialog.show();
                                    } else {
                                        mProgressDialog.show();
                                    }

                                }
                            });

                            inputStream = new BufferedInputStream(connection.getInputStream());

                            // A server that ignores the range sends the whole file (200), which
                            // then replaces the saved part instead of being appended to it.
                            outputStream = new BufferedOutputStream(new FileOutputStream(filesave,
                                    responseCode == HttpURLConnection.HTTP_PARTIAL));

                            byte data[] = new byte[8192];

                            long total = 0;

                            // For a 206 reply this is the remaining length, not the whole file,
                            // and total counts only this transfer. So with 400000 bytes remaining
                            // and 100000 written, progress is 25.
                            int fileLength = connection.getContentLength();

                            Log.e("eee", "File Length: " + fileLength);

                            Log.e("XX", "Làm gì kệ tao");
                            try {
                                while ((count = inputStream.read(data)) != -1) {

                                    outputStream.write(data, 0, count);
                                    Log.e("XX", "Má ơi nó lại ghi lại à..!");

                                    total += count;

                                    // An unknown length (-1) publishes no progress, and the bar
                                    // stays where it was.
                                    if (fileLength > 0) {

                                        Log.e("eee", "progres: " + (int) (total * 100 / fileLength));

                                        // total is a long, so total * 100 can't overflow for large
                                        // files before the cast back to int.
                                        publishProgress((int) (total * 100 / fileLength));
                                    }
                                }

                                outputStream.flush();

                            } finally {

                                // Both streams are closed even when a read or write fails; that
                                // IOException then reaches the outer catch and the task returns
                                // false.
                                inputStream.close();

                                outputStream.close();
                            }

                            return true;

                        } else {
                            Log.e("XX", "Co nghĩa gì đâu");
                            return true;
                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                        return false;
                    }
                }
            }

            @Override
            protected void onProgressUpdate(Integer... values) {
                // Percent values from 0 to 100 match the progress dialog's default maximum of 100.
                mProgressDialog.setProgress(values[0]);
            }

            @Override
            protected void onPostExecute(Boolean aBoolean) {
                // AsyncTask skips onPostExecute for a cancelled task, so a download cancelled in
                // onStop neither opens the book nor shows the retry dialog.
                mProgressDialog.dismiss();
                if (aBoolean) {

                    // Any other flag value leaves continueRead as it was before openEpub runs.
                    if (flag == ChapterAdapter.START)

                        startRead();
                    else if (flag == ChapterAdapter.CONTINUES)

                        //Trường hợp Continues
                        readContinues();

                    Log.e("XX", "ghi xong rồi...");
                    openEpub();

                } else {
                    showDialodDownloadFailed();
                }
                Log.e("eee", "End");

                System.gc();

                Runtime.getRuntime().gc();
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Copies the asset at the given path to <title>.epub in the external files directory. It
     * returns true after a full copy and false on any IOException, and closes both streams in
     * either case.
     */
    private boolean copyAssets(String file) {

        AssetManager assets = getActivity().getAssets();
        InputStream in = null;
        OutputStream out = null;

        File outFile = null;

        try {

            in = assets.open(file);

            File filesdir = getActivity().getExternalFilesDir(null);

            outFile = new File(filesdir, chapter.getTitle() + ".epub");

            out = new FileOutputStream(outFile);

            copyFile(in, out);

            return true;

        } catch (IOException e) {

            e.printStackTrace();

            return false;

        } finally {

            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * Copies in 1 KB chunks until read returns -1; the caller owns and closes both streams.
     */
    private void copyFile(InputStream in, OutputStream out) throws IOException {

        byte[] buffer = new byte[1024];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }

    }

    /**
     * A download or page load that onStop cancelled before the pages showed starts again.
     */
    @Override
    public void onStart() {
        super.onStart();

        // On the first start, the download begun in onCreateView is running and not cancelled, so
        // nothing is restarted. After a stop during the download or parsing, the cancelled task
        // triggers a fresh download, which then parses the book again.
        if (mViewPager == null && downloadAsyntask != null && downloadAsyntask.isCancelled()) {
            download();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        Log.e(TAG, "onStop");

        if (mViewPager != null && chapter != null) {

            // Saved as a string and read back later through getIndexChapter; it is skipped when no
            // pages were ever shown.
            DataStoreManager.saveIndexChapter(self, chapter, String.valueOf(mViewPager.getCurrentItem()));

        }

        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }

        if (alertDialogReload != null) {
            alertDialogReload.dismiss();
        }

        // Cancelling both tasks in onStop keeps their onPostExecute from touching dialogs or views
        // after the fragment has stopped; onStart starts them again.
        if (downloadAsyntask != null) {
            downloadAsyntask.cancel(true);
        }

        if (loadPage != null) {
            loadPage.cancel(true);
            // Drops this fragment's reference to the parser; the cancelled task still holds its
            // own final copy.
            reader = null;
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (MainActivity.timeoutPassed()) {
            // Shows a fullscreen ad when MainActivity reports that its timeout has passed.
            AppsgeyserSDK.getFastTrackAdsController().showFullscreen("on_timeout", getActivity());
        }

        // Throws NullPointerException if setOnRefresh was never called.
        onRefresh.refresh();
    }


    /**
     * Input is digits only and at most five characters long, and pages are counted from one. For
     * example, "10" selects item 9. ViewPager clamps out-of-range values, so "0" goes to the first
     * page and "99999" to the last. Empty input, or a book that has not finished loading, shows a
     * wait message instead.
     */
    private void showDialogMove() {

        AlertDialog.Builder builder = new AlertDialog.Builder(self);

        final EditText input = new EditText(self);

        input.setInputType(InputType.TYPE_CLASS_NUMBER);

        input.setHint(R.string.input_page);

        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});

        AlertDialog alertDialog = builder.setTitle(R.string.app_name)
                .setMessage(R.string.move_to_page)
                .setView(input).setNegativeButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        String page = input.getText().toString();

                        if (mViewPager != null && !StringUtil.isEmpty(page)) {

                            mViewPager.setCurrentItem(Integer.valueOf(page) - 1);

                        } else {

                            Toast.makeText(self, getString(R.string.message_please_wait_load_epub), Toast.LENGTH_SHORT).show();

                        }
                    }
                })
                .setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();

        alertDialog.show();
    }

    /**
     * Returns this, so the setter can be chained onto newInstance when the fragment is created.
     */
    public FragmentDetailsChapterEpub setOnRefresh(IOnRefresh onRefresh) {
        this.onRefresh = onRefresh;
        return this;
    }
}
