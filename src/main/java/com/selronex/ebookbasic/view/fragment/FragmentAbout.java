/*
 * Builds the about screen with data binding. It sets the app name and a version line formatted
 * from the about_version string, then colours the background and both text views from the stored
 * theme. The Dark setting selects the theme's dark background and text colour, and any other value
 * selects the light ones. The context saved in onAttach is used to read the version from the
 * package manager.
 */
package com.selronex.ebookbasic.view.fragment;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selronex.ebookbasic.R;
import com.selronex.ebookbasic.databinding.FragmentAboutBinding;
import com.selronex.ebookbasic.datastore.DataStoreManager;
import com.selronex.ebookbasic.util.AppUtil;

/**
 * About screen: the app's name and the version name of its package, in the theme's colours.
 */
public class FragmentAbout extends Fragment {
    /**
     * Set in onAttach, which runs before onCreateView, so getVersionName can use it there.
     */
    private Context self;

    public static FragmentAbout newInstance() {
        Bundle args = new Bundle();
        FragmentAbout fragment = new FragmentAbout();
        // The bundle is empty, and no arguments are read back.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.self = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentAboutBinding binding = FragmentAboutBinding.inflate(inflater, container, false);
        binding.tvAppName.setText(R.string.app_name);
        binding.tvVersion.setText(getString(R.string.about_version, getVersionName()));

        String textColor;
        // The constant is on the left, so a null setting falls through to the light colours
        // instead of throwing.
        if ("Dark".equals(DataStoreManager.getTypeBackgroundApp())) {
            AppUtil.setBackgroundMain(binding.getRoot(), DataStoreManager.getTheme().getBackgroundMainDark());
            textColor = DataStoreManager.getTheme().getTextColorPrimaryDark();
        } else {
            AppUtil.setBackgroundMain(binding.getRoot(), DataStoreManager.getTheme().getBackgroundMainLight());
            textColor = DataStoreManager.getTheme().getTextColorPrimaryLight();
        }
        // The same colour goes to both text views, so they always match the chosen background.
        AppUtil.setColorText(binding.tvAppName, textColor);
        AppUtil.setColorText(binding.tvVersion, textColor);
        return binding.getRoot();
    }

    /**
     * The manifest's versionName; empty when there is none.
     */
    private String getVersionName() {
        try {
            String versionName = self.getPackageManager().getPackageInfo(self.getPackageName(), 0).versionName;
            return versionName != null ? versionName : "";
        } catch (PackageManager.NameNotFoundException e) {
            // NameNotFoundException is a checked exception, so it is caught here, and the version
            // line is then shown with an empty name.
            e.printStackTrace();
            return "";
        }
    }
}
