/*
 * Adds a topic tab row to a MultiTypeAdapter: view type 4 becomes a scrollable TabLayout with one
 * tab per topic, and every other type is left to the base adapter. The row's holder stores its
 * binding in the adapter's shared binding field, and onBindViewHolder works through that field,
 * not through the holder it is given. A tab selection is sent to the listener as the selected
 * topic's id. The one exception is a selection that arrives while ignoreTabSelection is true: it
 * is swallowed, and the flag is cleared. setTopics must be called before a type 4 row is bound,
 * because binding reads topics.size().
 */
package com.veltavan.bxjd.view.main;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.view.ViewGroup;

import com.github.markzhai.recyclerview.BindingViewHolder;
import com.github.markzhai.recyclerview.MultiTypeAdapter;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.binding.AnswerTopicBinding;
import com.veltavan.bxjd.model.TopicViewModel;

import java.util.List;
import java.util.Map;

public class TopicTabAdapter extends MultiTypeAdapter
{

    /**
     * Receives the id of the topic at the selected tab's position.
     */
    interface OnTopicTabSelectedListener
    {
        void onTopicSelected(final String topicId);
    }


    // region inner class
    public class TopicTabViewHolder extends BindingViewHolder
    {

        /**
         * Every type 4 holder overwrites the adapter's binding field, so getBinding and
         * onBindViewHolder both use the most recently created tab row.
         */
        public TopicTabViewHolder(final AnswerTopicBinding binding)
        {
            super(binding);
            TopicTabAdapter.this.binding = binding;
            // Unselected tabs use textColorForm and the selected tab uses colorGreen1, the same
            // colour as the indicator.
            TopicTabAdapter.this.binding.tabLayout.setTabTextColors(
                    ContextCompat.getColor(TopicTabAdapter.this.context, R.color.textColorForm),
                    ContextCompat.getColor(TopicTabAdapter.this.context, R.color.colorGreen1));

            // TabLayout takes this height in pixels, not dp.
            TopicTabAdapter.this.binding.tabLayout.setSelectedTabIndicatorHeight(6);
            TopicTabAdapter.this.binding.tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(TopicTabAdapter.this.context, R.color.colorGreen1));
            // Scrollable mode lets any number of topics sit in one row, reached by scrolling,
            // instead of narrowing every tab.
            TopicTabAdapter.this.binding.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            TopicTabAdapter.this.binding.tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);


            TopicTabAdapter.this.binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener()
            {
                @Override
                public void onTabSelected(TabLayout.Tab tab) //选项卡被选择
                {
                    // The flag starts true, so the first selection, such as the automatic
                    // selection of the first tab added, never reaches the listener.
                    if (!TopicTabAdapter.this.ignoreTabSelection) {
                        // Tabs are never removed, so if setTopics later gives a shorter list, tabs
                        // past its end do nothing; for example, with 5 tabs and 3 topics, tab 4
                        // returns here.
                        if (tab.getPosition() >= TopicTabAdapter.this.topics.size()) {
                            return;
                        }
                        final TopicViewModel topic = TopicTabAdapter.this.topics.get(tab.getPosition());
                        final String topicId = topic.getId();
                        // With no listener set, selections are simply dropped.
                        if (TopicTabAdapter.this.listener != null) {
                            TopicTabAdapter.this.listener.onTopicSelected(topicId);
                        }

                    } else {
                        TopicTabAdapter.this.ignoreTabSelection = false; //tab第一次被选中，防止执行onTopicSelected的粗线
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) //选项卡未选中
                {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) //选项卡被重新选择
                {

                }
            });

        }

        /**
         * Returns the adapter's shared field, not a binding private to this holder.
         */
        public AnswerTopicBinding getBinding()
        {
            return TopicTabAdapter.this.binding;
        }
    }

    // endregion


    private List<TopicViewModel> topics;
    /**
     * Null until setTopicSelectedListener is called.
     */
    private OnTopicTabSelectedListener listener;

    /**
     * Null until a type 4 holder is created, and onBindViewHolder dereferences it for type 4 rows.
     */
    public AnswerTopicBinding binding;
    /**
     * Starts true so that the first tab selection after setup is ignored.
     */
    private boolean ignoreTabSelection = true;
    /**
     * Kept for the colour lookups made when a tab row is created.
     */
    private Context context;

    /**
     * Stores the context for the tab colours that TopicTabViewHolder reads.
     */
    public TopicTabAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * TopicTabViewHolder reads context for the tab colours.
     */
    public TopicTabAdapter(Context context, Map<Integer, Integer> layouts) {
        super(context, layouts);
        this.context = context;

    }

    /**
     * Setting it to true silences only the next selection, because the selection handler sets it
     * back to false.
     */
    public void setIgnoreTabSelection(final boolean ignore)
    {
        this.ignoreTabSelection = ignore;
    }

    /**
     * Replaces any earlier listener; passing null stops topic notifications.
     */
    public void setTopicSelectedListener(final OnTopicTabSelectedListener listener)
    {
        this.listener = listener;
    }

    /**
     * The list is kept by reference, not copied; notifyDataSetChanged rebinds the rows, so new
     * topics gain tabs while existing tabs keep their labels.
     */
    public void setTopics(final List<TopicViewModel> topics)
    {
        this.topics = topics;
        this.notifyDataSetChanged();
    }

    /**
     * The type 4 layout still comes from getLayoutRes, so the layouts map must hold an entry for 4
     * whose layout yields an AnswerTopicBinding, or the cast fails.
     */
    @Override
    public BindingViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType)
    {
        // view type 4 is the topic tab row
        if (viewType == 4)
            return new TopicTabViewHolder((AnswerTopicBinding)DataBindingUtil.inflate(this.mLayoutInflater, this.getLayoutRes(viewType), parent, false));

        // Every other view type is inflated by the base adapter.
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder viewHolder, int position)
    {
        // The passed viewHolder is not used here; the shared binding field is used in its place.
        if (getItemViewType(position) == 4) {

            // Tabs are only appended, and each new tab is labelled with its topic's name; with 2
            // tabs and 5 topics, tabs 2, 3 and 4 are added.
            if (binding.tabLayout.getTabCount() < topics.size())
            {
                for (int i = binding.tabLayout.getTabCount(); i < topics.size(); i++) {

                    binding.tabLayout.addTab(binding.tabLayout.newTab().setText(topics.get(i).getName()));
                }
            }

            // Applies pending binding changes at once rather than on the next frame.
            binding.executePendingBindings();
            return;
        }

        // Rows of any other type are bound by the base adapter.
        super.onBindViewHolder(viewHolder, position);
        return;
    }
}
