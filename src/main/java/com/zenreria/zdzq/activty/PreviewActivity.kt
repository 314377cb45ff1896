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
        // A missing or non-Images extra gives null, leaving an empty preview with no wallpaper
        // action.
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
        // decode move to IO.
        GlobalScope.launch(Dispatchers.Main) {
            try {
                val bitmap = withContext(Dispatchers.IO) {
                    val url = java.net.URL(imageUrl)
                    BitmapFactory.decodeStream(url.openStream())
                }
                WallpaperManager.getInstance(applicationContext).setBitmap(bitmap)
                Toast.makeText(this@PreviewActivity, "壁纸设置成功", Toast.LENGTH_SHORT).show()
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(this@PreviewActivity, "壁纸设置失败: ${e.message}", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
