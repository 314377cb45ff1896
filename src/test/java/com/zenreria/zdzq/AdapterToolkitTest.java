/*
 * Checks three parts of the app.adapter toolkit under Robolectric. The first test checks that an
 * item binder's context can be read only between setContext with a value and setContext(null), and
 * that its click id lists keep what is added to them. The second reads the private executor of two
 * DiffConfigs built without one and expects the same object. The third calls an AsyncDiffer's
 * list-update callback and checks that the adapter's observers see the change. It then checks that
 * the differ's executor runs a task sent from another thread only once the main looper is idled,
 * and on the main thread.
 */
package com.zenreria.zdzq;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;

import app.adapter.binder.BaseItemBinder;
import app.adapter.diff.AsyncDiffer;
import app.adapter.diff.DiffConfig;

import static com.zenreria.zdzq.TestSupport.field;
import static com.zenreria.zdzq.TestSupport.text;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The adapter toolkit in app.adapter (binder, diff config, async differ).
 */
@RunWith(RobolectricTestRunner.class)
public class AdapterToolkitTest {

    /**
     * Identity and contents both compare with equals, so equal strings count as the same,
     * unchanged item; any valid callback is enough to build the configs.
     */
    private static final DiffUtil.ItemCallback<String> SAME_TEXT = new DiffUtil.ItemCallback<String>() {
        @Override
        public boolean areItemsTheSame(@NonNull String a, @NonNull String b) {
            return a.equals(b);
        }

        @Override
        public boolean areContentsTheSame(@NonNull String a, @NonNull String b) {
            return a.equals(b);
        }
    };

    @Test
    public void binderContextOnlyWhileAttachedAndClickIdsAreLive() {
        BaseItemBinder<String, BaseViewHolder> binder = new BaseItemBinder<String, BaseViewHolder>() {
            @Override
            public void convert(@NonNull BaseViewHolder holder, String item) {
            }

            @NonNull
            @Override
            public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new BaseViewHolder(new View(parent.getContext()));
            }
        };
        // With no context set, getContext throws IllegalStateException instead of returning null.
        assertThrows(IllegalStateException.class, binder::getContext);
        Context context = RuntimeEnvironment.getApplication();
        binder.setContext(context);
        assertSame(context, binder.getContext());
        // Setting null puts the binder back in the throwing state.
        binder.setContext(null);
        assertThrows(IllegalStateException.class, binder::getContext);

        // The getters return the binder's own lists, so additions made through them show on the
        // next read.
        binder.getClickIds().add(7);
        binder.getChildClickIds().addAll(Arrays.asList(8, 9));
        assertEquals(Arrays.asList(7), binder.getClickIds());
        assertEquals(Arrays.asList(8, 9), binder.getChildClickIds());
    }

    @Test
    public void diffConfigsWithoutAnExecutorShareOneBackgroundPool() throws Exception {
        // TestSupport.field reads a private field by name; two builds with no executor set must
        // give the identical pool.
        Executor pool = (Executor) field(new DiffConfig.Builder<>(SAME_TEXT).build(), "backgroundThreadExecutor");
        assertSame(pool, field(new DiffConfig.Builder<>(SAME_TEXT).build(), "backgroundThreadExecutor"));
    }

    @Test
    public void asyncDifferTellsItsAdapterAndRunsOnTheMainLooper() throws Exception {
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, String item) {
            }
        };
        List<String> events = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                events.add("inserted " + start + "+" + count);
            }
        });
        // The differ's private listUpdateCallback is called directly, and the range must reach the
        // adapter's observer unchanged: onInserted(1, 2) is recorded as "inserted 1+2".
        AsyncDiffer<String> differ = new AsyncDiffer<>(adapter, new DiffConfig.Builder<>(SAME_TEXT).build());
        ((ListUpdateCallback) field(differ, "listUpdateCallback")).onInserted(1, 2);
        assertEquals(Arrays.asList("inserted 1+2"), events);

        // Work handed over from another thread runs later, on the main looper.
        Executor executor = (Executor) field(differ, "backgroundExecutor");
        Thread[] ranOn = new Thread[1];
        // join waits only for the posting thread, not for the task, so the task has not yet run
        // and ranOn[0] is still null.
        Thread worker = new Thread(() -> executor.execute(() -> ranOn[0] = Thread.currentThread()));
        worker.start();
        worker.join();
        assertNull(ranOn[0]);
        // Idling the main looper runs the queued task, which must then record the main looper's
        // thread.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(Looper.getMainLooper().getThread(), ranOn[0]);
    }
}
