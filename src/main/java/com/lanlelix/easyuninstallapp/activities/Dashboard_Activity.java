/*
 * The launcher screen: four tiles each start one of the main screens, and start-up initialises the
 * ads SDK with a listener tied to the shared InterstitialAdManager. No tile finishes the
 * dashboard, so Back returns to it.
 */
package com.lanlelix.easyuninstallapp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.ads.MobileAds;
import com.lanlelix.easyuninstallapp.R;

import app.ads.AdReloadListener;
import app.ads.InterstitialAdManager;
import app.databinding.BaseLayoutBinding;

public class Dashboard_Activity extends AppCompatActivity
{
    /**
     * Counts InterstitialAdManager.showAd calls; an ad shows once it passes 3.
     */
    public static int retryLimit = 0;
    /**
     * Set once in onCreate from the inflated dashboard layout.
     */
    public BaseLayoutBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Inflates the layout, sets it as the content view and returns its binding in one call.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dashboard);

        // The first interstitial loads once the ads SDK reports it is ready.
        MobileAds.initialize(this, new AdReloadListener(InterstitialAdManager.getInstance(this)));
    }

    // The four tiles call this through android:onClick.
    public void actionClick(View view)
    {
        // Views with any other id fall through and do nothing.
        switch (view.getId())
        {
            case R.id.ll_uninstall:
                startActivity(new Intent(this, MainActivity.class));
                break;
            case R.id.ll_appdetail:
                startActivity(new Intent(this, AppListActivity.class));
                break;
            case R.id.ll_os:
                startActivity(new Intent(this, OSActivity.class));
                break;
            case R.id.ll_storage:
                startActivity(new Intent(this, StorageActivity.class));
                break;
        }
    }
}
