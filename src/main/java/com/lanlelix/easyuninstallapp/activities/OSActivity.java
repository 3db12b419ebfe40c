/*
 * Displays the device's OS build details through data binding: SDK level, release string, build
 * ID, build time, fingerprint and the matching VERSION_CODES constant name. For the SDK levels
 * listed in a switch it also shows a version name and a fixed release date, and every other level
 * shows an unknown-version text. The banner ad is set up after layout and is paused, resumed and
 * destroyed with the activity, as on the other screens.
 */
package com.lanlelix.easyuninstallapp.activities;

import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.lanlelix.easyuninstallapp.R;

import app.databinding.OsActivityBinding;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;

public class OSActivity extends AppCompatActivity
{
    public OsActivityBinding binding;
    public FrameLayout adContainer;
    public AdView adView;
    public static final int ad  = 0;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Inflates the layout and returns the binding whose view fields are filled below.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_o_s);

        this.adContainer = findViewById(R.id.adView);

        // Post a runnable to the UI thread's message queue to ensure proper
        // AdView initialization.
        this.adContainer.post(new Runnable() {
            @Override
            public void run()
            {

                adView = new AdView(OSActivity.this);
                String adUnitId = OSActivity.this.getResources().getString(R.string.admob_banner_ad_unit_id);
                adView.setAdUnitId(adUnitId);

                // Remove the previous AdView (first remove all views).
                adContainer.removeAllViews();

                // Add the new AdView.
                adContainer.addView(adView);

                DisplayMetrics outMetrics = new DisplayMetrics();
                OSActivity.this.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
                float density = outMetrics.density;
                float adWidthPixels = adContainer.getWidth();
                // If the container has not been measured, the full screen width is used so the ad
                // size is not computed from 0.
                if (adWidthPixels == 0)
                {
                    adWidthPixels = outMetrics.widthPixels;
                }
                // Converts pixels to dp. For example, 720 px at density 2.0 gives 360 dp.
                int adWidth = (int) (adWidthPixels / density);
                AdSize size = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(OSActivity.this, adWidth);
                adView.setAdSize(size);

                AdRequest.Builder builder = new AdRequest.Builder();
                AdRequest adRequest = builder.build();

                adView.loadAd(adRequest);
            }
        });

        int sdk = Build.VERSION.SDK_INT;
        // Appending "" turns the int into a String, so setText treats it as text instead of as a
        // string resource id.
        binding.tvSdk.setText(sdk + "");
        binding.tvRelease.setText(Build.VERSION.RELEASE + "");
        binding.tvBuildId.setText(Build.ID + "");
        // datefinger keeps its starting value if formatting throws.
        String datefinger = "xx";
        try
        {
            // Build.TIME is in milliseconds. The pattern is formatted with the default locale and
            // time zone.
            datefinger = new SimpleDateFormat("dd MMM yyyy HH:mm:ss z")
                    .format(new Date(Build.TIME));
        } catch (Exception ex)
        {

        }
        binding.tvBuildTime.setText(datefinger + "");
        binding.tvFingerprint.setText(Build.FINGERPRINT + "");
        // Shows the name of the public VERSION_CODES field whose value is SDK_INT. A field that is
        // no static int throws and is skipped.
        for (Field field : Build.VERSION_CODES.class.getFields())
        {
            try
            {
                // When more than one field matches SDK_INT, the last one in iteration order is the
                // name that stays shown.
                if (field.getInt(null) == Build.VERSION.SDK_INT)
                {
                    binding.tvCodeName.setText(field.getName());
                }
            } catch (Exception ex)
            {

            }
        }

        // Only the levels listed as cases get a version name and date. Any higher or lower level
        // falls to default.
        switch (Build.VERSION.SDK_INT)
        {

            case Build.VERSION_CODES.JELLY_BEAN_MR1:
                // Joins the version name string resource with the release string, separated by a
                // space.
                binding.tvVersionName.setText(this.getResources().getString(R.string.jellybean) + " " + Build.VERSION.RELEASE);
                binding.tvReleaseDate.setText(this.getResources().getString(R.string.release_date) + "November 13, 2012");
                break;
            case Build.VERSION_CODES.JELLY_BEAN_MR2:
                binding.tvVersionName.setText(this.getResources().getString(R.string.jellybean) + " " + Build.VERSION.RELEASE);
                binding.tvReleaseDate.setText(this.getResources().getString(R.string.release_date) + "July 24, 2013");
                break;
            case Build.VERSION_CODES.KITKAT:
                binding.tvVersionName.setText(this.getResources().getString(R.string.kitkat) + " " + Build.VERSION.RELEASE);
                binding.tvReleaseDate.setText(this.getResources().getString(R.string.release_date) + "October 31, 2013");
                break;
            case Build.VERSION_CODES.LOLLIPOP:
                binding.tvVersionName.setText(this.getResources().getString(R.string.lollipop) + " " + Build.VERSION.RELEASE);
                binding.tvReleaseDate.setText(this.getResources().getString(R.string.release_date) + "November 12, 2014");
                break;
            case Build.VERSION_CODES.LOLLIPOP_MR1:
                binding.tvVersionName.setText(this.getResources().getString(R.string.lollipop) + " " + Build.VERSION.RELEASE);
                binding.tvReleaseDate.setText(this.getResources().getString(R.string.release_date) + "March 9, 2015");
                break;
            case Build.VERSION_CODES.M:
                binding.tvVersionName.setText(this.getResources().getString(R.string.marshmallow) + " " + Build.VERSION.RELEASE);
                binding.tvReleaseDate.setText(this.getResources().getString(R.string.release_date) + "October 5, 2015");
                break;
            case Build.VERSION_CODES.N:
                binding.tvVersionName.setText(this.getResources().getString(R.string.nougat) + " " + Build.VERSION.RELEASE);
                binding.tvReleaseDate.setText(this.getResources().getString(R.string.release_date) + "August 22, 2016");
                break;
            case Build.VERSION_CODES.N_MR1:
                binding.tvVersionName.setText(this.getResources().getString(R.string.nougat) + " " + Build.VERSION.RELEASE);
                binding.tvReleaseDate.setText(this.getResources().getString(R.string.release_date) + "October 4, 2016");
                break;
            case Build.VERSION_CODES.O:
                binding.tvVersionName.setText(this.getResources().getString(R.string.oreo) + " " + Build.VERSION.RELEASE);
                binding.tvReleaseDate.setText(this.getResources().getString(R.string.release_date) + "August 21, 2017");
                break;
            default:
                // Unlisted SDK levels show the unknown-version text and "-" in place of a release
                // date.
                binding.tvVersionName.setText(this.getResources().getString(R.string.unknown_version));
                binding.tvReleaseDate.setText(this.getResources().getString(R.string.release_date) + "-");
                break;

        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        if (adView != null)
        {
            adView.resume();
        }
    }

    @Override
    public void onPause()
    {
        if (adView != null)
        {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy()
    {
        if (adView != null)
        {
            adView.destroy();
        }
        super.onDestroy();
    }
}
