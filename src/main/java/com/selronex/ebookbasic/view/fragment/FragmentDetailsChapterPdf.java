package com.selronex.ebookbasic.view.fragment;

import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Toast;

import com.selronex.ebookbasic.R;
import com.selronex.ebookbasic.base.view.BaseFragmentBinding;
import com.selronex.ebookbasic.base.vm.BaseViewModel;
import com.selronex.ebookbasic.databinding.FragmentDetailsChapterPdfBinding;
import com.selronex.ebookbasic.datastore.DataStoreManager;
import com.selronex.ebookbasic.listener.IOnRefresh;
import com.selronex.ebookbasic.model.Chapter;
import com.selronex.ebookbasic.view.adapter.ChapterAdapter;
import com.selronex.ebookbasic.view.adapter.PdfPagerAdapter;
import com.selronex.ebookbasic.viewmodel.fragment.DetailsChapterPDFVM;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.rendering.PDFRenderer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Reader for a pdf chapter: the pages of the file as images in a ViewPager, with "n/N" below.
 */
public class FragmentDetailsChapterPdf extends BaseFragmentBinding {
    private DetailsChapterPDFVM viewModel;
    private FragmentDetailsChapterPdfBinding binding;
    private Chapter chapter;
    private int flag;
    private IOnRefresh onRefresh;
    private PDDocument document;
    private AsyncTask<Void, Void, PDDocument> loadDocument;

    public static FragmentDetailsChapterPdf newInstance(Chapter chapter, int flag) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("KEY_CHAPTER", chapter);
        // ChapterAdapter.START or CONTINUES; kept in the arguments so it outlives re-creation
        bundle.putInt("KEY_FLAG", flag);
        FragmentDetailsChapterPdf fragment = new FragmentDetailsChapterPdf();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutInflate() {
        return R.layout.fragment_details_chapter_pdf;
    }

    @Override
    protected void initialize() {
        chapter = getArguments().getParcelable("KEY_CHAPTER");
        flag = getArguments().getInt("KEY_FLAG");
    }

    @Override
    protected BaseViewModel getViewModel() {
        viewModel = new DetailsChapterPDFVM(self, chapter);
        return viewModel;
    }

    @Override
    protected void setViewDataBinding(ViewDataBinding binding) {
        this.binding = (FragmentDetailsChapterPdfBinding) binding;
        this.binding.setViewModel(viewModel);
    }

    @Override
    protected void initView(View view) {
        binding.tvIndicator.setBackgroundColor(Color.parseColor(DataStoreManager.getTheme().getColorPrimary()));
        // pdfbox reads its fonts and glyph lists from the assets, so it is set up before loading
        PDFBoxResourceLoader.init(self.getApplicationContext());
        binding.pbPdf.setVisibility(View.VISIBLE);
        loadDocument = new AsyncTask<Void, Void, PDDocument>() {
            @Override
            protected PDDocument doInBackground(Void... voids) {
                try {
                    // Library type pdfFile: the chapter path is the name of the asset
                    if (chapter.isLibrary() && !chapter.getPath().startsWith("http")) {
                        return PDDocument.load(self.getAssets().open(chapter.getPath()));
                    }
                    // Library type pdfUrl has the file's URL as its path, a server chapter as its
                    // attachment; either is downloaded once
                    File file = new File(chapter.getSdcardURL());
                    if (!file.exists()) {
                        download(chapter.isLibrary() ? chapter.getPath() : chapter.getAttachment(), file);
                    }
                    return PDDocument.load(file);
                } catch (IOException e) {
                    e.printStackTrace();
                    return null;
                }
            }

            @Override
            protected void onPostExecute(PDDocument pdDocument) {
                binding.pbPdf.setVisibility(View.GONE);
                if (pdDocument == null) {
                    Toast.makeText(self, R.string.error_LoadBook, Toast.LENGTH_LONG).show();
                } else {
                    document = pdDocument;
                    showPages();
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void download(String urlDownload, File file) throws IOException {
        // The file gets its name only once it is complete, so a broken download is not opened
        File part = new File(file.getPath() + ".part");
        InputStream in = new URL(urlDownload).openStream();
        OutputStream out = new FileOutputStream(part);
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        in.close();
        out.close();
        if (!part.renameTo(file)) {
            throw new IOException("Cannot rename " + part);
        }
    }

    private void showPages() {
        final int count = document.getNumberOfPages();
        binding.vpPdf.setAdapter(new PdfPagerAdapter(self, new PDFRenderer(document), count));
        binding.vpPdf.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                binding.tvIndicator.setText((position + 1) + "/" + count);
            }
        });
        // Continue goes back to the page saved when the reader was last left
        if (flag == ChapterAdapter.CONTINUES) {
            binding.vpPdf.setCurrentItem(Integer.parseInt(DataStoreManager.getIndexChapter(self, chapter)));
        }
        binding.tvIndicator.setText((binding.vpPdf.getCurrentItem() + 1) + "/" + count);
    }

    @Override
    public void onStop() {
        super.onStop();
        // The current page is saved so Continue can open it again
        if (binding.vpPdf.getAdapter() != null) {
            DataStoreManager.saveIndexChapter(self, chapter, String.valueOf(binding.vpPdf.getCurrentItem()));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        loadDocument.cancel(true);
        if (document != null) {
            try {
                document.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (onRefresh != null) {
            onRefresh.refresh();
        }
    }

    /**
     * The host's list is refreshed when this reader closes, as the page saved on stop shows the
     * Continue button.
     */
    public void setOnRefresh(IOnRefresh onRefresh) {
        this.onRefresh = onRefresh;
    }
}
