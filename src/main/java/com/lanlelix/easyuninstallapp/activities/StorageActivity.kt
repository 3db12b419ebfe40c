/*
 * Shows RAM, internal storage and, when a removable volume is mounted, external storage usage as
 * text lines and donut percentages, then requests a native ad. Everything runs once in onCreate,
 * in this order: view lookup, internal storage read with StatFs on the data directory, the mount
 * command's output deciding whether the external section shows, memory figures from
 * ActivityManager, and finally an ad loader whose listeners receive this activity. formatSize
 * turns every byte count into text, percentFormat rounds the external percentage, and onDestroy
 * releases whatever NativeAd the nativeAd field holds.
 */
package com.lanlelix.easyuninstallapp.activities

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.os.Bundle
import android.os.RemoteException
import android.os.StatFs
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.github.lzyzsd.circleprogress.DonutProgress
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.common.internal.Preconditions
import com.lanlelix.easyuninstallapp.R

import app.databinding.MemoryBaseBinding
import app.listeners.StorageAdLoadListener
import app.listeners.StorageNativeAdListener
import app.utils.percentOf

import e.d.b.a.e.a.fx
import e.d.b.a.e.a.gt
import e.d.b.a.e.a.ht
import e.d.b.a.e.a.j50
import e.d.b.a.e.a.lp
import e.d.b.a.e.a.mr
import e.d.b.a.e.a.n80
import e.d.b.a.e.a.nq
import e.d.b.a.e.a.tq
import e.d.b.a.e.a.tt
import e.d.b.a.e.a.up
import e.d.b.a.e.a.ut
import e.d.b.a.e.a.vq

import java.io.InputStream
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.HashSet
import java.util.Locale

import kotlin.math.pow

class StorageActivity : AppCompatActivity() {

    /**
     * View references are filled once in onCreate by findViewById and written through ?., so an id
     * absent from the layout leaves that text or donut unset instead of throwing.
     */
    var ramUsageDonut: DonutProgress? = null
    var internalStorageDonut: DonutProgress? = null
    var externalStorageDonut: DonutProgress? = null
    var extMemoryLayout: LinearLayout? = null
    var usedMemoryText: TextView? = null
    var freeMemoryText: TextView? = null
    var totalMemoryText: TextView? = null
    var usedIntMemoryText: TextView? = null
    var freeIntMemoryText: TextView? = null
    var totalIntMemoryText: TextView? = null
    var usedExtMemoryText: TextView? = null
    var freeExtMemoryText: TextView? = null
    var totalExtMemoryText: TextView? = null
    var binding: MemoryBaseBinding? = null
    /**
     * Released in onDestroy; no code here assigns it.
     */
    var nativeAd: NativeAd? = null

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before the findViewById calls below, since they search the layout inflated
        // here.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_storage)

        ramUsageDonut = findViewById(R.id.donut_ram_usage)
        internalStorageDonut = findViewById(R.id.donut_internal_storage)
        externalStorageDonut = findViewById(R.id.donut_external_storage)

        usedMemoryText = findViewById(R.id.tv_used_memory)
        freeMemoryText = findViewById(R.id.tv_free_memory)
        totalMemoryText = findViewById(R.id.tv_total_memory)

        usedIntMemoryText = findViewById(R.id.tv_used_intmemory)
        freeIntMemoryText = findViewById(R.id.tv_free_intmemory)
        totalIntMemoryText = findViewById(R.id.tv_total_intmemory)

        usedExtMemoryText = findViewById(R.id.tv_used_extmemory)
        freeExtMemoryText = findViewById(R.id.tv_free_extmemory)
        totalExtMemoryText = findViewById(R.id.tv_total_extmemory)

        extMemoryLayout = findViewById(R.id.ll_ext_memory)
        //Internal storage stats
        val statFs = android.os.StatFs(android.os.Environment.getDataDirectory().path)
        // Bytes are block count times block size, e.g. 1,000,000 blocks of 4096 bytes give
        // 4,096,000,000 bytes, which formatSize shows as "3.8 GB".
        val totalInternalStorageSize = statFs.blockCountLong * statFs.blockSizeLong
        val availableInternalStorageSize = statFs.availableBlocksLong * statFs.blockSizeLong
        val usedInternalStorageStorageSize = totalInternalStorageSize - availableInternalStorageSize
        usedIntMemoryText?.text =
            getString(R.string.used_memory) + "\t" + formatSize(usedInternalStorageStorageSize)
        freeIntMemoryText?.text =
            getString(R.string.free) + "\t" + formatSize(availableInternalStorageSize)
        totalIntMemoryText?.text =
            getString(R.string.total) + "\t" + formatSize(totalInternalStorageSize)
        // Kept as a var because the external and RAM sections reuse it for their donuts.
        var percent = (usedInternalStorageStorageSize.percentOf(totalInternalStorageSize)).toFloat()
        internalStorageDonut?.progress = percent

        // A set, so a path that appears on several mount lines counts once.
        val mMounts = HashSet<String>()
        val buffer = ByteArray(1024)
        var input: InputStream? = null
        var retstring = ""

        try {
            val p = ProcessBuilder().command("mount")
                .redirectErrorStream(true)
                .start()

            // Reads mount's output to the end before waiting for it to exit, so a full pipe cannot
            // block it. If anything here throws, retstring stays empty, no mount points are found
            // and the external section is hidden.
            input = p.inputStream

            var count = 0
            // read returns the number of bytes filled, or -1 at end of stream; only that many
            // bytes of each chunk are decoded and appended.
            while (input.read(buffer).also { count = it } != -1) {
                retstring += String(buffer, 0, count)
            }
            input.close()
            p.waitFor()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Collects writable vold mount points, i.e. removable storage volumes
        for (line in retstring.split("\n")) {
            // Lines mentioning asec are skipped; the regex is case-insensitive through (?i) and
            // needs vold, then one of the listed file systems, then rw later on the same line.
            if (!line.lowercase(Locale.US).contains("asec")
                && line.matches(Regex("(?i).*vold.*(vfat|ntfs|exfat|fat32|ext3|ext4).*rw.*"))
            ) {
                val pieces = line.split(" ")
                for (piece in pieces) {
                    // For a line like "/dev/block/vold/179:1 /mnt/media_rw/X vfat rw", the device
                    // path contains vold and is dropped, while "/mnt/media_rw/X" is kept.
                    if (piece.startsWith("/") && !piece.lowercase(Locale.US).contains("vold")) {
                        mMounts.add(piece)
                    }
                }
            }
        }
        // Only whether any mount was found matters here; the sizes below come from the app's
        // external files directories, not from the collected paths.
        if (mMounts.size > 0) {
            val dirs = ContextCompat.getExternalFilesDirs(this, null)
            extMemoryLayout?.visibility = View.VISIBLE

            // dirs[1] is the first app directory on a secondary volume. With one entry or none, or
            // a null one for a volume that is unavailable, total and free are 0L and formatSize
            // shows "0".
            val externalStorageSize =
                if (dirs.size <= 1 || dirs[1] == null) 0L else StatFs(dirs[1]!!.path).blockCountLong * StatFs(dirs[1]!!.path).blockSizeLong
            val availableExternalStorageSize =
                if (dirs.size <= 1 || dirs[1] == null) 0L else StatFs(dirs[1]!!.path).availableBlocksLong * StatFs(
                    dirs[1]!!.path
                ).blockSizeLong
            val usedExternalStorageStorageSize =
                externalStorageSize - availableExternalStorageSize

            usedExtMemoryText?.text =
                getString(R.string.used_memory) + "\t" + formatSize(usedExternalStorageStorageSize)
            freeExtMemoryText?.text =
                getString(R.string.free) + "\t" + formatSize(availableExternalStorageSize)
            totalExtMemoryText?.text =
                getString(R.string.total) + "\t" + formatSize(externalStorageSize)
            // percentFormat has no fraction digits, so e.g. 37.6 becomes "38" and then 38.0f
            // before reaching the donut.
            percent = percentFormat.format(
                usedExternalStorageStorageSize.percentOf(externalStorageSize)
            ).toFloat()
            externalStorageDonut?.progress = percent
        }else{
            // GONE also removes the section's space from the layout, unlike INVISIBLE.
            extMemoryLayout?.visibility = View.GONE
        }

        //RAM ramUsageDonut stats
        val memoryInfoInit = ActivityManager.MemoryInfo()
        (getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(
            memoryInfoInit
        )
        // Total and available memory come from two separate MemoryInfo snapshots, both in bytes;
        // e.g. 4 GiB total and 1.5 GiB available give 2.5 GiB used, shown as "2.5 GB".
        val totalRam = memoryInfoInit.totalMem
        val memoryInfo = ActivityManager.MemoryInfo()
        (getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(memoryInfo)
        val freeRam = memoryInfo.availMem
        val usedRam = totalRam - freeRam

        usedMemoryText?.text = getString(R.string.used_memory) + "\t" + formatSize(usedRam)
        freeMemoryText?.text = getString(R.string.free) + "\t" + formatSize(freeRam)
        totalMemoryText?.text = getString(R.string.total) + "\t" + formatSize(totalRam)
        percent = (usedRam.percentOf(totalRam)).toFloat()
        ramUsageDonut?.progress = percent

        //Load Native Ad
        val adUnitId = resources.getString(R.string.admobNativeexpressId)
        Preconditions.checkNotNull(this, "context cannot be null")
        val adManagerCreator: tq = vq.f.b
        val adapterCreator = j50()
        // Native ad loader builder for the ad unit
        val builder = nq(adManagerCreator, this, adUnitId, adapterCreator).d(this, false) as mr
        // Listeners get this activity so they can act on it when the ad or its load result
        // arrives.
        val nativeAdListener = StorageNativeAdListener(this)
        // Each setter sits in its own try, so a RemoteException in one is only logged and the
        // remaining setters and the build still run.
        try {
            builder.S3(n80(nativeAdListener))
        } catch (ex: RemoteException) {
            c.t.a.v2("Failed to add google native ad listener", ex)
        }
        try {
            builder.Y0(fx(4, false, -1, false, 1, null, false, 0))
        } catch (ex: RemoteException) {
            c.t.a.v2("Failed to specify native ad options", ex)
        }
        val adListener = StorageAdLoadListener(this)
        try {
            builder.X0(lp(adListener))
        } catch (ex: RemoteException) {
            c.t.a.v2("Failed to set AdListener.", ex)
        }
        // If builder.b() throws, an AdLoader is still built from tt(ut()), so the load call below
        // always has a loader.
        val adLoader: AdLoader = try {
            AdLoader(this, builder.b(), up.a)
        } catch (ex: RemoteException) {
            c.t.a.o2("Failed to build AdLoader.", ex)
            val fallbackManager = ut()
            AdLoader(this, tt(fallbackManager), up.a)
        }
        // Ad request with a registered test device
        val requestBuilder = gt()
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB")
        val adRequest = ht(requestBuilder)
        try {
            // A load failure is only logged; the storage and memory figures above are already
            // shown either way.
            adLoader.c_4.a0(adLoader.a_3.a(adLoader.b, adRequest))
        } catch (ex: RemoteException) {
            c.t.a.o2("Failed to load ad.", ex)
        }

    }

    override fun onDestroy() {
        // The ad is destroyed before super.onDestroy so it is released while the activity is still
        // being torn down.
        nativeAd?.destroy()
        super.onDestroy()
    }

    /**
     * Picks the unit as floor(log base 1024 of size): 1536 gives 1.06, so index 1, and 1536 / 1024
     * = 1.5 formats as "1.5 KB"; 1023 gives index 0 and "1,023 B". Zero or a negative size returns
     * "0" with no unit.
     */
    fun formatSize(size: Long): String {
        if (size <= 0) return "0"
        val units =
            arrayOf("B", "KB", "MB", "GB", "TB")
        val digitGroups =
            (Math.log10(size.toDouble()) / Math.log10(1024.0)).toInt()
        // The pattern keeps at most one fraction digit and groups thousands, e.g. 1023.0 becomes
        // "1,023".
        return DecimalFormat("#,##0.#").format(
            size / 1024.0.pow(digitGroups.toDouble())
        ) + " " + units[digitGroups]
    }

    /**
     * The "#" pattern has no fraction digits, so it formats whole percentages only. Latin digits
     * in any locale, so that toFloat can read them back.
     */
    val percentFormat = DecimalFormat("#", DecimalFormatSymbols(Locale.US))

}
