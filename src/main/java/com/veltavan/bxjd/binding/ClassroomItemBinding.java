/*
 * Binds one classroom list row. It holds the five views of R.layout.item_classroom, fills them
 * from a ClassroomViewModel and forwards a tap on the row to a ClassroomListener. It uses the same
 * dirty-bit scheme as the comment row: setters and property changes of the observed model OR bits
 * into dirtyFlags. executeBindings then copies and clears those bits, calls only the getters the
 * set bits require, and writes the matching views. The single click listener is attached on a full
 * invalidate, and the handler is read only when a tap arrives.
 */
package com.veltavan.bxjd.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltavan.bxjd.R;
import com.veltavan.bxjd.adapter.ViewBindingAdapters;
import com.veltavan.bxjd.listener.ClassroomListener;
import com.veltavan.bxjd.model.ClassroomViewModel;

public class ClassroomItemBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

	private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
	private static final SparseIntArray sViewsWithIds = null;
	public final ImageView picture;
	private final RelativeLayout container;
	private final ImageView icon;
	public final TextView topic;
	public final TextView title;
	private ClassroomViewModel viewModel;
	private ClassroomListener handler;
	private final View.OnClickListener clickListener;
	/**
	 * Bits, always accessed under synchronized(this): 0x1 model replaced or wholly changed, 0x2
	 * handler, 0x4 picture URL, 0x8 icon, 0x10 title, 0x20 topic, 0x40 full rebind.
	 */
	private long dirtyFlags = -1L;
	  
	public ClassroomItemBinding(DataBindingComponent bindingComponent, View view) {
		super(bindingComponent, view, 1);
		// Indexes: 0 container, 1 picture, 2 icon, 3 title, 4 topic.
		Object[] objects = mapBindings(bindingComponent, view, 5, includes, sViewsWithIds);
		picture = (ImageView) objects[1];
		picture.setTag(null);
		container = (RelativeLayout) objects[0];
		container.setTag(null);
		icon = (ImageView) objects[2];
		icon.setTag(null);
		topic = (TextView) objects[4];
		topic.setTag(null);
		title = (TextView) objects[3];
		title.setTag(null);
		setRootTag(view);
		// Source id 1 is not inspected by _internalCallbackOnClick, because the row container is
		// the only click source.
		clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 64 is 0x40, which is in every view mask and in the listener mask, so the next pass
			// binds all views and the click listener.
			dirtyFlags = 64L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return dirtyFlags != 0L;
		}
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		switch (variableId) {
		case 60:
			setViewModel((ClassroomViewModel) variable);
			break;
		case 95:
			setHandler((ClassroomListener) variable);
			break;
		default:
			variableSet = false;
		}
		return variableSet;
	}
	 
	public void setViewModel(ClassroomViewModel viewModel) {
		// The slot 0 registration sends the model's change notifications to onFieldChange. Bit 0x1
		// then refreshes all four views, and a null model sets them all to null.
		updateRegistration(0, viewModel);
		this.viewModel = viewModel;
		synchronized (this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(60);
		super.requestRebind();
	}

	public ClassroomViewModel getViewModel() {
		return viewModel;
	}

	public void setHandler(ClassroomListener handler) {
		this.handler = handler;
		synchronized (this) {
			// 0x2 lies outside 0x7d and every mask, so a handler change rebinds no view.
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(95);
		super.requestRebind();
	}

	public ClassroomListener getHandler() {
		return handler;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		boolean variableSet = true;
		switch (localFieldId) {
		case 0:
			return onChangeViewModel((ClassroomViewModel) object, fieldId);
		default:
			variableSet = false;
		}
		return variableSet;
	}

	/**
	 * Maps a changed property id to its bit: 0 the whole model, 86 the picture, 11 the icon, 126
	 * the title, 130 the topic. Other ids return false.
	 */
	private boolean onChangeViewModel(ClassroomViewModel viewModel, int fieldId) {
		switch (fieldId) {
		case 0:
			synchronized (this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		case 11:
			synchronized (this) {
				dirtyFlags |= 0x8L;
			}
			return true;
		case 126:
			synchronized (this) {
				dirtyFlags |= 0x10L;
			}
			return true;
		case 130:
			synchronized (this) {
				dirtyFlags |= 0x20L;
			}
			return true;
		case 86:
			synchronized (this) {
				dirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlag = 0L;
		synchronized (this) {
			// Copying and clearing under the lock keeps any bits raised during this pass for the
			// next pass.
			dirtyFlag = dirtyFlags;
			dirtyFlags = 0L;
		}
		ClassroomViewModel viewModel = this.viewModel;
		ClassroomListener handler = this.handler;
		String viewModelTopic = null;
		String viewModelTitle = null;
		Drawable viewModelClassroomIcon = null;
		String viewModelPicUrl = null;
		// 0x7d skips the read block when only 0x2 is set. Example: after a change with id 126 only
		// 0x10 is set, so only getTitle is called and only the title text is written.
		if ((dirtyFlag & 0x7dL) != 0L) {
			if ((dirtyFlag & 0x61L) != 0L) {
				if (viewModel != null) {
					viewModelTopic = viewModel.getTopic();
				}
			}
			if ((dirtyFlag & 0x51L) != 0L) {
				if (viewModel != null) {
					viewModelTitle = viewModel.getTitle();
				}
			}
			if ((dirtyFlag & 0x49L) != 0L) {
				if (viewModel != null) {
					viewModelClassroomIcon = viewModel.getClassroomIcon();
				}
			}
			if ((dirtyFlag & 0x45L) != 0L) {
				if (viewModel != null) {
					viewModelPicUrl = viewModel.getPicUrl();
				}
			}
		}
		if ((dirtyFlag & 0x45L) != 0L) {
			ViewBindingAdapters.setImageUrl(this.picture, viewModelPicUrl);
		}
		if ((dirtyFlag & 0x40L) != 0L) {
			// Attached only on a full invalidate; the handler is fetched when the tap happens.
			this.container.setOnClickListener(this.clickListener);
		}
		if ((dirtyFlag & 0x49L) != 0L) {
			ImageViewBindingAdapter.setImageDrawable(this.icon, viewModelClassroomIcon);
		}
		if ((dirtyFlag & 0x61L) != 0L) {
			TextViewBindingAdapter.setText(this.topic, viewModelTopic);
		}
		if ((dirtyFlag & 0x51L) != 0L) {
			TextViewBindingAdapter.setText(this.title, viewModelTitle);
		}
	}

	@Override
	public final void _internalCallbackOnClick(int sourceId, View view) {
		// Without a handler the tap is dropped, and the view model passed to onClassroomAction may
		// be null.
		ClassroomListener handler = this.handler;
		ClassroomViewModel viewModel = this.viewModel;
		boolean tmpResult = (handler != null);
		if (tmpResult) {
			handler.onClassroomAction(viewModel);
		}
	}
	    
	public static ClassroomItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	  
	public static ClassroomItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
		return (ClassroomItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_classroom, root, attachToRoot, bindingComponent);
	}
	    
	public static ClassroomItemBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	  
	public static ClassroomItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
		return bind(inflater.inflate(R.layout.item_classroom, null, false), bindingComponent);
	}
	    
	public static ClassroomItemBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	 
	public static ClassroomItemBinding bind(View view, DataBindingComponent bindingComponent) {
		// Rejects any view whose tag is not the marker string of item_classroom, throwing a
		// RuntimeException that names the tag it found.
		if (!"layout/item_classroom_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ClassroomItemBinding(bindingComponent, view);
	}
	  
}
