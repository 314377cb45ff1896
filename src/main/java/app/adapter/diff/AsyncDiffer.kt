/*
 * Holds what an asynchronous differ for a BaseQuickAdapter works with: an update callback bound to
 * the adapter, an executor posting to the main looper, an executor chosen from the DiffConfig, and
 * a thread-safe listener list.
 */
package app.adapter.diff

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.ListUpdateCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.diff.BrvahListUpdateCallback
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor

/**
 * @description: Diff引用
 **/
class AsyncDiffer<T : Any> constructor(
    private val adapter: BaseQuickAdapter<T, *>,
    private val config: DiffConfig<T>
) {
    private val listUpdateCallback: ListUpdateCallback = BrvahListUpdateCallback(adapter)
    private val mainThreadExecutor: Executor =
        MainThreadExecutor()
    /**
     * Uses the config's mainThreadExecutor when it is non-null, and otherwise the local executor
     * that posts to the main looper.
     */
    private var backgroundExecutor: Executor =
        config.mainThreadExecutor ?: mainThreadExecutor

    private val listeners: MutableList<Any> =
        CopyOnWriteArrayList<Any>()

    /**
     * Posts commands to the main looper.
     */
    private class MainThreadExecutor : Executor {
        private val handler = Handler(Looper.getMainLooper())
        override fun execute(command: Runnable) {
            handler.post(command)
        }
    }
}
