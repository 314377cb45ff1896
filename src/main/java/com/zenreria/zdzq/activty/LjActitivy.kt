/*
 * Plays a video from an address the user types and lists play records stored with LitePal. Both
 * the keyboard search action and the entry button check that the field is not empty, set playState
 * to 0, hide the keyboard and show an interstitial ad. onAdClosed then plays the field's current
 * text as the address and, a second later, reads the records from the database again.
 */
package com.zenreria.zdzq.activty

import android.app.Activity
import android.content.Intent
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenreria.zdzq.ad.AdActivity
import com.zenreria.zdzq.adapter.BfjlAdapter
import com.zenreria.zdzq.databinding.ActivityLjBinding
import com.zenreria.zdzq.entity.BfjlModel
import org.litepal.LitePal
import com.qmuiteam.qmui.util.QMUIKeyboardHelper

class LjActitivy : AdActivity<ActivityLjBinding>() {

    /**
     * -1 until a submit sets it to 0; onAdClosed starts playback only at 0.
     */
    private var playState = -1
    private var requestCode = 9
    lateinit var madapter: BfjlAdapter
    override fun setup() {
        init()
    }

    override fun onAdClosed() {
        super.onAdClosed()
        mBinding.searchEdit.post {
            if (playState == 0) {
                SimplePlayer.playVideo(mActivity, "链接播放", mBinding.searchEdit.text.toString())
                // After 1000 ms the records list is read again, so it reflects the database a
                // second after the player starts.
                mBinding.searchEdit.postDelayed({
                    loadList()
                }, 1000)

            }
        }
    }

    override fun init() {
        mBinding.backButton.setOnClickListener { finish() }
        // Returning true marks the search action as handled; any other action returns false so
        // normal editor handling goes on.
        mBinding.searchEdit.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Only an empty field is rejected; any non-empty text, even blank spaces, is
                // passed to the player as the address.
                if (mBinding.searchEdit.text.length > 0) {
                    playState = 0
                    QMUIKeyboardHelper.hideKeyboard(mBinding.searchEdit)
                    showInterstitialAd()
                } else {
                    Toast.makeText(this@LjActitivy, "请输入正确的视频播放地址", Toast.LENGTH_SHORT).show()
                }
                return@setOnEditorActionListener true
            }
            false
        }
        mBinding.entryButton.setOnClickListener {
            if (mBinding.searchEdit.text.length > 0) {
                playState = 0
                QMUIKeyboardHelper.hideKeyboard(mBinding.searchEdit)
                showInterstitialAd()
            } else {
                Toast.makeText(this@LjActitivy, "请输入正确的视频播放地址", Toast.LENGTH_SHORT).show()
            }

        }

        madapter = BfjlAdapter()
        mBinding.recyclerView.setLayoutManager(LinearLayoutManager(mActivity))
        mBinding.recyclerView.setAdapter(madapter)
        loadList()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 20 with RESULT_OK and a non-null Intent shows the toast; every other
        // result is ignored.
        if (resultCode == Activity.RESULT_OK && data != null) {
            when (requestCode) {
                20 -> {
                    Toast.makeText(this@LjActitivy, "导入成功", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun loadList() {

        // Reads every BfjlModel row on the calling thread and replaces the adapter's list with
        // them.
        val findAll = LitePal.findAll(BfjlModel::class.java)
        madapter.setList(findAll)
    }
}
