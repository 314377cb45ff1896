/*
 * Provides the base for a binder that creates view holders of type VH and fills them with items of
 * type T, with optional hooks for attach, detach, recycling failure, payload updates and clicks. A
 * Context must be given through setContext before context is read, and the getter throws
 * otherwise. Two integer lists, created on first use, hold view ids for clicks and child clicks,
 * and their getters return the same mutable lists each time.
 */
package app.adapter.binder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlin.LazyThreadSafetyMode

/**
 * @description: 基础的ItemBinder
 **/
abstract class BaseItemBinder<T, VH : BaseViewHolder> {
    @Suppress("PropertyName")
    private var _context: Context? = null

    /**
     * The context passed to [setContext]; throws if it has not been set yet.
     *
     * @return context
     */
    val context: Context
        get() {
            // Null covers both "never set" and "set to null", because setContext accepts a
            // nullable Context.
            if (_context == null) {
                throw IllegalStateException(
                    "This " + this + " has not been attached to BaseBinderAdapter yet.\n" +
                            "                    You should not call the method before onCreateViewHolder()."
                )
            }
            return _context!!
        }

    /**
     * 点击事件id
     */
    private val clickIdsLazy = lazy(LazyThreadSafetyMode.NONE) { ArrayList<Int>() }
    /**
     * The list is built on first access through the lazy holder above; NONE means that creation
     * takes no lock.
     */
    private val clickIdList: ArrayList<Int> by clickIdsLazy
    private val childClickIdsLazy = lazy(LazyThreadSafetyMode.NONE) { ArrayList<Int>() }
    private val childClickIdList: ArrayList<Int> by childClickIdsLazy

    fun setContext(c: Context?) {
        _context = c
    }

    /**
     * Returns the live list, not a copy, so ids added through the result stay in the binder.
     */
    fun getClickIds(): ArrayList<Int> = clickIdList
    fun getChildClickIds(): ArrayList<Int> = childClickIdList

    open fun onViewAttachedToWindow(holder: VH) {}

    open fun onViewDetachedFromWindow(holder: VH) {}

    open fun onFailedToRecycleView(holder: VH): Boolean = false

    abstract fun convert(holder: VH, item: T)

    open fun convertPayloads(holder: VH, item: T, payloads: List<Any>) {}

    open fun onItemClick(holder: VH, view: View, data: T, position: Int) {}

    open fun onItemLongClick(holder: VH, view: View, data: T, position: Int): Boolean = false

    open fun onItemChildClick(holder: VH, view: View, data: T, position: Int) {}

    open fun onItemChildLongClick(
        holder: VH,
        view: View,
        data: T,
        position: Int
    ): Boolean = false

    abstract fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH
}
