/*
 * Shows either the device's local videos or its local images in a list, chosen by a "type" string
 * extra, and opens the tapped item in a video player or photo viewer. setup reads the extra,
 * builds the adapter, wires the click handler, then starts the matching MediaUtils load. The load
 * callback stores the result in datas and gives that same list to the adapter, so a click position
 * indexes straight into datas.
 */
package com.zenreria.zdzq.activty

import android.content.Context
import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.doris.media.picker.model.MediaModel
import com.doris.media.picker.utils.MediaUtils
import com.zenreria.zdzq.ad.AdActivity
import com.zenreria.zdzq.adapter.Tab3Adapter3
import com.zenreria.zdzq.databinding.ActivityFileListBinding

class FileListActivity : AdActivity<ActivityFileListBinding>() {

    var type: String = "我的视频"
        private set
    lateinit var datas: ArrayList<MediaModel>

    override fun setup() {
        showBannerAd(mBinding.bannerView)
        // Starting with no extras at all throws here; when launch put a null or no "type",
        // getString's default "我的视频" is used instead.
        type = intent.extras!!.getString("type", "我的视频")
        mBinding.topBar.setTitle(type)
        mBinding.topBar.addLeftBackImageButton().setOnClickListener { finish() }
        adapter = Tab3Adapter3()
        mBinding.recyclerView.setAdapter(adapter)
        // Position i refers to datas, the list handed to the adapter by whichever loader ran.
        adapter.setOnItemClickListener { _: BaseQuickAdapter<*, *>, _: View, i: Int ->
            if (type == "我的视频") {

                SimplePlayer.playVideo(this, datas.get(i).name, datas.get(i).path)
            } else if (type == "我的相册") {
                PhotoViewActivity.show(
                    mActivity, paths = arrayListOf(datas.get(i).path)
                )
            }

        }

        // A type other than these two runs neither loader, so the list stays empty and clicks do
        // nothing.
        if (type == "我的视频") {
            loadVideos()
        } else if (type == "我的相册") {
            loadAlbum()
        }
    }

    /**
     * 加载本地图片
     */
    private fun loadAlbum() {
        MediaUtils.loadImage(this) {
            datas = it
            adapter.setList(datas)
        }

    }

    /**
     * 加载本地视频
     */
    private fun loadVideos() {
        MediaUtils.loadVideo(this) {
            datas = it
            adapter.setList(datas)
        }
    }

    companion object {
        /**
         * Passes type through as the "type" extra that setup reads back.
         */
        fun launch(con: Context, type: String?) {
            val intent = Intent(con, FileListActivity::class.java)
            intent.putExtra("type", type)
            con.startActivity(intent)
        }
    }


    lateinit var adapter: Tab3Adapter3
}
