/*
 * Stand-in for the markzhai data-binding RecyclerView adapters (com.github.markzhai.recyclerview,
 * not served by Maven Central): every row has a view type, and each view type its own
 * data-binding layout.
 */
package com.github.markzhai.recyclerview;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MultiTypeAdapter extends BaseViewAdapter<Object> {

    /** Picks the view type of each item added through set/addAll with a typer. */
    public interface MultiViewTyper {
        int getViewType(Object item);
    }

    protected final List<Integer> mCollectionViewType = new ArrayList<>();
    private final Map<Integer, Integer> mItemTypeToLayoutMap = new HashMap<>();

    public MultiTypeAdapter(Context context) {
        this(context, null);
    }

    public MultiTypeAdapter(Context context, Map<Integer, Integer> viewTypeToLayoutMap) {
        super(context);
        if (viewTypeToLayoutMap != null) {
            mItemTypeToLayoutMap.putAll(viewTypeToLayoutMap);
        }
    }

    public void addViewTypeToLayoutMap(Integer viewType, Integer layoutRes) {
        mItemTypeToLayoutMap.put(viewType, layoutRes);
    }

    /** The layout registered for a view type. */
    public int getLayoutRes(int viewType) {
        Integer layoutRes = mItemTypeToLayoutMap.get(viewType);
        if (layoutRes == null) {
            throw new IllegalStateException("no layout registered for view type " + viewType);
        }
        return layoutRes;
    }

    @Override
    public int getItemViewType(int position) {
        return mCollectionViewType.get(position);
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BindingViewHolder<>(DataBindingUtil.inflate(mLayoutInflater, getLayoutRes(viewType), parent, false));
    }

    public void set(List<?> viewModels, int viewType) {
        mCollection.clear();
        mCollectionViewType.clear();
        addAll(viewModels, viewType);
    }

    public void set(List<?> viewModels, MultiViewTyper viewTyper) {
        mCollection.clear();
        mCollectionViewType.clear();
        addAll(viewModels, viewTyper);
    }

    public void add(Object viewModel, int viewType) {
        mCollection.add(viewModel);
        mCollectionViewType.add(viewType);
        notifyItemInserted(mCollection.size() - 1);
    }

    public void addAll(List<?> viewModels, int viewType) {
        for (Object viewModel : viewModels) {
            mCollection.add(viewModel);
            mCollectionViewType.add(viewType);
        }
        notifyDataSetChanged();
    }

    public void addAll(List<?> viewModels, MultiViewTyper viewTyper) {
        for (Object viewModel : viewModels) {
            mCollection.add(viewModel);
            mCollectionViewType.add(viewTyper.getViewType(viewModel));
        }
        notifyDataSetChanged();
    }

    @Override
    public void clear() {
        mCollectionViewType.clear();
        super.clear();
    }
}
