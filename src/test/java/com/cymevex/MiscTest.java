/*
 * Two Robolectric tests. The first finishes and destroys an activity of class test, then expects
 * three log entries under the tag "onDestroy match". The second builds a two-row RecyclerView with
 * a counting SlideItemAnimator and inserts one row, then removes one. After each step it runs the
 * main looper and checks that one animation finished, that the child count follows the data and
 * that every remaining row is back at zero horizontal translation.
 */
package com.cymevex;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cymevex.anim.SlideItemAnimator;
import com.cymevex.ui.test;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class MiscTest extends AppTestBase {

    @Test
    public void testActivityLogsItsLayoutSizesOnDestroy() {
        test activity = start(test.class);
        activity.finish();
        // finish() only marks the activity as finishing. The first controller in the base class's
        // list is then driven through pause, stop and destroy, so the log is counted only after
        // onDestroy has actually run.
        controllers.remove(0).pause().stop().destroy();
        assertEquals(3, ShadowLog.getLogsForTag("onDestroy match").size());
    }

    /**
     * The animator's completion hooks are overridden to count finished add and remove animations.
     * The overrides do not call super, so any work SlideItemAnimator does in these hooks is
     * skipped here.
     */
    public static class CountingAnimator extends SlideItemAnimator {
        public int adds;
        public int removes;

        @Override
        public void onAddFinished(RecyclerView.ViewHolder item) {
            adds++;
        }

        @Override
        public void onRemoveFinished(RecyclerView.ViewHolder item) {
            removes++;
        }
    }

    @Test
    public void slideAnimatorRunsAddsAndRemovesAndPutsViewsBack() {
        // The list is copied into an ArrayList because List.of returns an immutable list, and the
        // adapter's data is inserted into and removed from below.
        List<String> items = new ArrayList<>(List.of("一", "二"));
        Activity activity = start(Activity.class);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
                TextView view = new TextView(parent.getContext());
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 60));
                return new RecyclerView.ViewHolder(view) {};
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(items.get(position));
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        });
        CountingAnimator animator = new CountingAnimator();
        list.setItemAnimator(animator);
        activity.setContentView(list);
        // The first layout is not immediate. Waiting for two children means the later insert runs
        // against rows that are already laid out, so it is animated as an add and is not part of
        // the first layout.
        waitFor(() -> list.getChildCount() == 2);

        // The data becomes 三, 一, 二. notifyItemInserted, rather than notifyDataSetChanged, is what
        // lets RecyclerView hand the new row to the item animator as an add.
        items.add(0, "三");
        list.getAdapter().notifyItemInserted(0);
        // This moves the paused main looper's clock forward by two seconds, so the animation
        // frames and end callbacks posted by the animator get to run.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, animator.adds);
        assertEquals(3, list.getChildCount());

        // Position 1 is now "一", so the data becomes 三, 二 and one row is animated out.
        items.remove(1);
        list.getAdapter().notifyItemRemoved(1);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, animator.removes);
        assertEquals(2, list.getChildCount());
        // Once both animations are over, the animator must report that it is idle, and each view
        // still shown must have its sliding offset reset to 0.
        assertFalse(animator.isRunning());
        for (int i = 0; i < list.getChildCount(); i++)
            assertEquals(0f, list.getChildAt(i).getTranslationX(), 0f);
    }
}
