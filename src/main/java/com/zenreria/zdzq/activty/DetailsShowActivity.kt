/*
 * Shows the device's videos in a ViewPager with a banner ad and a back button. init loads the
 * video list through MediaUtils. In its callback it builds a ShowAdapter from the list and the
 * stored position, attaches it and jumps to that page. A page listener keeps position in step with
 * the selected page and passes it on to the adapter.
 */
package com.zenreria.zdzq.activty

import androidx.viewpager.widget.ViewPager
import com.doris.media.picker.model.MediaModel
import com.doris.media.picker.utils.MediaUtils
import com.zenreria.videowallpaper.VideoWallpaper
import com.zenreria.zdzq.ad.AdActivity
import com.zenreria.zdzq.adapter.ShowAdapter
import com.zenreria.zdzq.databinding.ActivityDetailsBinding

class DetailsShowActivity : AdActivity<ActivityDetailsBinding>() {
    private lateinit var adapter: ShowAdapter
    private var videoWallpaper: VideoWallpaper? =null

    private var  position: Int = 0

    fun getPosition(): Int {
        return position
    }

    fun setPosition(position: Int){
         this.position = position
    }
    override fun initView() {
          // initView only delegates to init.
          init()

    }
    override fun init() {
        videoWallpaper = VideoWallpaper()
        binding.backButton.setOnClickListener { goBack() }
        // Position 0 is already the first page. A value given through setPosition before initView
        // selects another start page once the adapter is set below.
        if(position!=0){
            binding.viewPager.setCurrentItem(position,false)
        }
        showBannerAd(binding.bannerContainer)
        // 加载视频列表
        MediaUtils.loadVideo(activity) { li: ArrayList<MediaModel> ->
            adapter = ShowAdapter(li,getPosition())
            binding.viewPager.setAdapter(adapter)
            binding.viewPager.setCurrentItem(getPosition(), false)
            // Keeps up to four pages on each side of the current one alive, so nearby pages are
            // not torn down while swiping.
            binding.viewPager.setOffscreenPageLimit(4)
        }
        // viewpager添加滑动监听器，记录当前索引
        binding.viewPager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(i: Int, v: Float, i1: Int) {

            }

            // Updates both the stored position and the adapter's current page.
            override fun onPageSelected(i: Int) {
                setPosition(i)
                adapter.setCurrentPosition(i)
            }

            override fun onPageScrollStateChanged(i: Int) {

            }
        })
    }

    override fun goBack() {
        finish()
    }

}
