/*
 * Shows an image passed as a serializable Images extra and lets the user set it as the device
 * wallpaper. setup loads the image's url into the view with Glide and wires textYy to
 * setWallpaperFromUrl. That method downloads the same url again, decodes it to a bitmap and passes
 * it to WallpaperManager, reporting the outcome in a toast.
 */
package com.zenreria.zdzq.activty

import android.app.WallpaperManager
import android.graphics.BitmapFactory
import android.widget.Toast
import com.bumptech.glide.Glide
import com.zenreria.zdzq.ad.AdActivity
import com.zenreria.zdzq.databinding.ActivityPreviewBinding
import com.zenreria.zdzq.entity.Images
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import util.ClickUtils

class PreviewActivity : AdActivity<ActivityPreviewBinding>() {

    override fun setup() {
        mBinding.backImage.setOnClickListener { finish() }
        // The as? cast gives null for a missing extra or one of another type, and then only the
        // back button is wired.
        val img = intent.getSerializableExtra("images") as? Images
        if (img != null) {
            Glide.with(mBinding.image).load(img.url).into(mBinding.image)
            ClickUtils.click(mBinding.textYy) {
                setWallpaperFromUrl(img.url)
            }
        }
    }

    private fun setWallpaperFromUrl(imageUrl: String) {
        // Runs on Main so setBitmap and the toasts run on the UI thread; only the download and
        // decode move to IO. The application context keeps a left screen from being held.
        val context = applicationContext
        GlobalScope.launch(Dispatchers.Main) {
            try {
                val bitmap = withContext(Dispatchers.IO) {
                    val url = java.net.URL(imageUrl)
                    // use closes the stream even when decoding throws.
                    url.openStream().use { BitmapFactory.decodeStream(it) }
                }
                WallpaperManager.getInstance(context).setBitmap(bitmap)
                Toast.makeText(context, "壁纸设置成功", Toast.LENGTH_SHORT).show()
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(context, "壁纸设置失败: ${e.message}", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
