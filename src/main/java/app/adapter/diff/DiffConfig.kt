/*
 * Carries the executors and the item callback used for diffing, built through Builder. When no
 * background executor was set, build falls back to one fixed pool of two threads. That pool is
 * created on first need and shared by every Builder in the process.
 */
package app.adapter.diff

import androidx.annotation.RestrictTo
import androidx.recyclerview.widget.DiffUtil
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * @description: Diff配置类
 **/
class DiffConfig<T>(
    @field:RestrictTo(
        RestrictTo.Scope.LIBRARY
    ) val mainThreadExecutor: Executor?, private val backgroundThreadExecutor: Executor,
    private val diffCallback: DiffUtil.ItemCallback<T>
) {
    class Builder<T>(
        private val mDiffCallback: DiffUtil.ItemCallback<T>
    ) {
        private var mainThreadExecutor: Executor? = null
        private var backgroundThreadExecutor: Executor? = null
        fun build(): DiffConfig<T> {
            if (backgroundThreadExecutor == null) {
                // The lock ensures that concurrent first builds create a single pool, not two.
                synchronized(lock) {
                    if (sharedExecutor == null) {
                        sharedExecutor = Executors.newFixedThreadPool(2)
                    }
                }
                backgroundThreadExecutor = sharedExecutor
            }
            // The main thread executor may stay null here.
            return DiffConfig(
                mainThreadExecutor, backgroundThreadExecutor!!, mDiffCallback
            )
        }

        companion object {
            private val lock = Any()
            private var sharedExecutor: Executor? = null
        }
    }
}
