/*
 * Shows local videos in a three-column grid, where a tap first shows an interstitial ad and plays
 * the video only after the ad closes. The click handler stores the position in selectedIndex and
 * onAdClosed reads it back, so the two steps share that field.
 */
package com.zenreria.zdzq.activty

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.doris.media.picker.utils.MediaUtils
import com.zenreria.zdzq.ad.AdActivity
import com.zenreria.zdzq.adapter.AllAdapter
import com.zenreria.zdzq.databinding.ActivityGsbfBinding

class GsbfActivity : AdActivity<ActivityGsbfBinding>() {

    lateinit var madapter: AllAdapter
    /**
     * Stays -1 until the first tap.
     */
    private var selectedIndex = -1
    var type: String = ""
        private set

    override fun setup() {
        init()
    }

    override fun onAdClosed() {
        super.onAdClosed()
        // Posting defers the player start to a later pass of the UI thread's message queue, after
        // the ad-closed callback returns.
        mBinding.topBar.post {
            SimplePlayer.playVideo(mActivity, madapter.getItem(selectedIndex).name, madapter.getItem(selectedIndex).path)
        }
    }

    override fun init() {
        mBinding.topBar.addLeftBackImageButton().setOnClickListener {
            finish()
        }
        mBinding.topBar.setTitle("本地播放")
        madapter = AllAdapter()
        mBinding.recyclerView.setLayoutManager(GridLayoutManager(mActivity, 3))
        mBinding.recyclerView.setAdapter(madapter)
        madapter.setOnItemClickListener { _: BaseQuickAdapter<*, *>, _: View, i: Int ->
            selectedIndex = i
            showInterstitialAd()
        }

        // The callback replaces the grid's whole list with the loaded videos.
        MediaUtils.loadVideo(mActivity) {
            madapter.setList(it);
        }
        showBannerAd(mBinding.bannerView)
    }
}
