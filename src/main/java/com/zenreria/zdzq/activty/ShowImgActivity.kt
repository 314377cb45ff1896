/*
 * Shows one image received as the "images" Serializable extra. Glide decodes it as a bitmap, which
 * is displayed, kept in mBitmap and summarised as memory size, resolution and aspect ratio. Click
 * handlers wired in loadImage save that bitmap as a JPEG under App's savePath, share it as a PNG
 * through a FileProvider URI, or open PreviewActivity with the same Images object. Shared PNGs go
 * to the external cache folder "shared_images", and every file there is deleted in onDestroy. If
 * the extra is missing or has another type, no image loads and only the back button works.
 */
package com.zenreria.zdzq.activty

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.Toast

import androidx.core.content.FileProvider

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.doris.media.picker.utils.MediaUtils
import com.zenreria.zdzq.App
import com.zenreria.zdzq.ad.AdActivity
import com.zenreria.zdzq.databinding.ActivityShowImgBinding
import com.zenreria.zdzq.entity.Images

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import tools.ToastUtils
import util.ClickUtils
import util.PermissionUtils

class ShowImgActivity : AdActivity<ActivityShowImgBinding>() {

    /**
     * Set only in onResourceReady. Until Glide delivers the bitmap, download and share do nothing.
     */
    lateinit var mBitmap: Bitmap

    override fun initView() {
        setAdContainer(binding.fl)
        binding.back.setOnClickListener(this::onCloseClick)
        loadImage()
    }

    private fun onCloseClick(view: View) {
        finish()
    }

    private fun loadImage() {
        // as? yields null for a missing or wrong-typed extra, and then the whole let block,
        // including every button handler below, is skipped.
        val images = intent.getSerializableExtra("images") as? Images
        images?.let { img ->
            Glide.with(binding.img)
                .asBitmap()
                .load(img.url)
                .into(object : CustomTarget<Bitmap?>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap?>?
                    ) {
                        mBitmap = resource
                        binding.img.setImageBitmap(mBitmap)

                        // allocationByteCount is the decoded bitmap's memory, not the file size; a
                        // 1920x1080 bitmap at 4 bytes per pixel is 8,294,400 bytes, shown as 7.91
                        // MB.
                        val sizeInBytes = resource.allocationByteCount
                        val sizeInMB = sizeInBytes / (1024f * 1024f)

                        val width = resource.width
                        val height = resource.height

                        // Example: 1920/1080 = 1.777…, which tv3 shows as "1.78".
                        val aspectRatio = width.toFloat() / height.toFloat()
                        val is1080P = width == 1920 && height == 1080
                        // A tolerance of 0.01 also accepts near matches: 1366x768 gives 1.7786,
                        // only 0.0009 from 1.7778. is1080P needs exactly landscape 1920x1080, so
                        // 1080x1920 is false.
                        val is16By9 = Math.abs(aspectRatio - 16f / 9f) < 0.01

                        binding.tv1.text = "%.2f MB".format(sizeInMB)
                        binding.tv2.text = "${width}x$height"
                        binding.tv3.text = "%.2f".format(aspectRatio)

                        Log.d("ImageInfo", "Size: %.2f MB".format(sizeInMB))
                        Log.d("ImageInfo", "Resolution: ${width}x$height")
                        Log.d("ImageInfo", "Aspect Ratio: %.2f".format(aspectRatio))
                        Log.d("ImageInfo", "Is 1080P: $is1080P")
                        Log.d("ImageInfo", "Is 16:9: $is16By9")
                    }

                    override fun onLoadCleared(drawable: Drawable?) {
                    }
                })
            val icDownload: ImageView = binding.iconDownload
            ClickUtils.click(icDownload) {
                // The save runs only inside the permission callback and only once Glide has
                // delivered a bitmap.
                PermissionUtils.requestWithTag(
                    mContext,
                    "请求存储权限:保存图片",
                    "ShowImgActivity",
                    { if (::mBitmap.isInitialized) saveImageToGallery(mBitmap) },
                    Manifest.permission.WRITE_EXTERNAL_STORAGE

                )
            }
            binding.title.text = img.type
            binding.tvHint.text =
                "在广袤无垠的宇宙中，有无限的可能"
            binding.icon1.let {
                ClickUtils.click(it) {
                    // Shows a toast only; nothing is stored.
                    Toast.makeText(this, "收藏成功", Toast.LENGTH_SHORT).show()
                }
            }
            // Opens the same preview screen as tvYl, with the same Images object.
            binding.icon2.let {
                ClickUtils.click(it) {
                    val intent = Intent(
                        mContext,
                        PreviewActivity::class.java
                    )
                    intent.putExtra("images", img)
                    mContext.startActivity(intent)
                }
            }
            binding.icon3.let {
                ClickUtils.click(it) {
                    PermissionUtils.requestWithTag(
                        mContext,
                        "请求存储权限:保存图片",
                        "ShowImgActivity",
                        { if (::mBitmap.isInitialized) shareBitmap(mBitmap) }, Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                }
            }
            binding.tvYl.let {
                ClickUtils.click(it) {
                    val intent = Intent(
                        mContext,
                        PreviewActivity::class.java
                    )
                    intent.putExtra("images", img)
                    mContext.startActivity(intent)
                }
            }
        }
    }

    //把Bitmap对象保存到本地
    private fun saveImageToGallery(bitmap: Bitmap) {
        // mkdir creates only the last folder, so savePath's parent must already exist for the save
        // to succeed.
        val savePath = App.getContext().savePath
        val filePath = File(savePath)
        if (!filePath.exists()) {
            filePath.mkdir()
        }
        val name = System.currentTimeMillis().toString() + ".jpg"
        val file = File(filePath, name)
        try {
            val fos = FileOutputStream(file)
            // JPEG has no alpha channel, so any transparency is lost; the quality is set to
            // maximum.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.flush()
            fos.close()
            ToastUtils.show("图片保存成功~")
            // Asks the media scanner to pick up the saved folder so the image appears in the
            // gallery.
            MediaUtils.refreshSystemMedia(mContext, App.getContext().savePath)
        } catch (e: IOException) {
            e.printStackTrace()
            // Only IOException is caught, which covers the stream opening, writing and closing
            // here.
            ToastUtils.show("图片保存失败")
        }

    }


    /**
     * Writes the bitmap to a fresh cache file, wraps it in a content URI and opens a chooser. Any
     * failure, including a FileProvider without this authority or path, lands in the catch and
     * shows a toast.
     */
    fun shareBitmap(bitmap: Bitmap) {
        // 1. 创建一个临时文件来存储分享的图片
        val sharedImgDir = File(externalCacheDir, "shared_images")
        // mkdirs creates any missing parents and does nothing if the folder already exists.
        sharedImgDir.mkdirs()
        val imgFile = File(sharedImgDir, "shared_image_${System.currentTimeMillis()}.png")

        try {
            // use closes the stream even if compress throws. PNG is lossless and keeps
            // transparency, unlike the JPEG save.
            FileOutputStream(imgFile).use { out ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
            }

            // 2. 获取 URI
            val authority = "${applicationContext.packageName}.fileprovider"
            val uri: Uri = FileProvider.getUriForFile(this, authority, imgFile)

            val shareIntent = Intent().apply {
                action = Intent.ACTION_SEND
                type = "image/*"
                putExtra(Intent.EXTRA_STREAM, uri)
                // Without this read grant, the receiving app could not open the content URI.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }

            // 创建一个选择器 Intent
            val chooserIntent = Intent.createChooser(shareIntent, "分享或打开图片")

            // 如果有应用可以处理这个意图
            if (shareIntent.resolveActivity(packageManager) != null) {
                // resolveActivity is checked on the plain send intent, not on the chooser, so the
                // chooser opens only when some app can take the image.
                startActivity(chooserIntent)
            } else {
                Toast.makeText(this, "没有找到可以处理图片的应用", Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(this, "分享图片失败", Toast.LENGTH_SHORT).show()
        }
    }

    // 在不需要临时文件时清理它们
    fun clearSharedImages() {
        // Deletes only the files, not the folder; files from every share in this session stay
        // until the activity is destroyed.
        val sharedImgDir = File(externalCacheDir, "shared_images")
        if (sharedImgDir.exists()) {
            sharedImgDir.listFiles()?.forEach { it.delete() }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        clearSharedImages()
    }

}
