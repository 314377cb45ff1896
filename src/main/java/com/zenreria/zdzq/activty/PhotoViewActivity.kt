/*
 * Pages through a list of image paths. show puts the list into the Intent under EXTRA_PATHS, and
 * onCreate hands it to an inline PagerAdapter. The adapter builds one full-size ImageView per page
 * only when the ViewPager asks for it, and lets Glide load that page's path into it.
 */
package com.zenreria.zdzq.activty

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.ypfndh.rgfuny.ewbhsekmvqx.R

/**
 * Shows the given photos one per page; swipe to move between them.
 */
class PhotoViewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_photo_view)
        // A missing extra gives an empty list, so the pager shows zero pages instead of throwing.
        val paths = intent.getStringArrayListExtra(EXTRA_PATHS) ?: arrayListOf()
        findViewById<ViewPager>(R.id.view_pager).adapter = object : PagerAdapter() {
            override fun getCount() = paths.size

            // instantiateItem returns the ImageView itself as the page key, so a page matches its
            // view by identity alone.
            override fun isViewFromObject(view: View, obj: Any) = view === obj

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val image = ImageView(container.context)
                container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                Glide.with(image).load(paths[position]).into(image)
                return image
            }

            // The ViewPager calls this for pages it drops; removing the view keeps only live pages
            // in the container.
            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                container.removeView(obj as View)
            }
        }
    }

    companion object {
        private const val EXTRA_PATHS = "paths"

        fun show(context: Context, paths: ArrayList<String>) {
            val intent = Intent(context, PhotoViewActivity::class.java)
            intent.putStringArrayListExtra(EXTRA_PATHS, paths)
            context.startActivity(intent)
        }
    }
}
