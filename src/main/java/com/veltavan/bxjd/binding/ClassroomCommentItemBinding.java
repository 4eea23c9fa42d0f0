/*
 * Binds one comment row. It holds the eight views of R.layout.item_classroom_comment, fills them
 * from a CommentViewModel and passes taps to a ClassroomDetailActivity.ClassroomClickListener.
 * Setting either variable, or a property change reported by the observed view model, ORs bits into
 * dirtyFlags and asks for a rebind. executeBindings then copies and clears those bits under the
 * object's lock, calls only the view-model getters that the set bits require, and writes the
 * results into the matching views. Click and long-click listener objects built in the constructor
 * call back into this binding with a source id, and the handler and view model are read when the
 * tap happens, not during binding.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltavan.bxjd.R;
import com.veltavan.bxjd.adapter.ViewBindingAdapters;
import com.veltavan.bxjd.model.CommentViewModel;
import com.veltavan.bxjd.view.insurance.classroom.ClassroomDetailActivity;
import com.veltavan.bxjd.view.widget.MyCircleImageView;

/**
 * Implementing both callback listener interfaces lets the click and long-click listener objects
 * send every event back to _internalCallbackOnClick or _internalCallbackOnLongClick.
 */
public class ClassroomCommentItemBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener,
		android.databinding.generated.callback.OnLongClickListener.Listener {

	private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
	private static final SparseIntArray sViewsWithIds = null;
	public final MyCircleImageView avatar;
	public final ImageView praiseIcon;
	private final LinearLayout container;
	private final ImageView certificationIcon;
	private final TextView praiseCount;
	private final TextView content;
	public final TextView nickname;
	public final TextView time;
	private CommentViewModel viewModel;
	private ClassroomDetailActivity.ClassroomClickListener handler;
	private final View.OnClickListener praiseClickListener;
	private final View.OnClickListener avatarClickListener;
	private final View.OnClickListener praiseCountClickListener;
	private final View.OnLongClickListener longClickListener;
	/**
	 * Bit set of pending view updates, always accessed under synchronized(this): 0x1 means the
	 * model was replaced or changed as a whole, 0x2 the handler, 0x4 to 0x400 one view-model
	 * property each, and 0x800 a full rebind. The -1 start value is overwritten by invalidateAll
	 * in the constructor.
	 */
	private long dirtyFlags = -1L;
 
	public ClassroomCommentItemBinding(DataBindingComponent bindingComponent, View view) {
		// The final 1 is the number of observable slots; slot 0 holds the view model registered in
		// setViewModel.
		super(bindingComponent, view, 1);
		// Indexes 0 to 7 give the container, avatar, certification icon, nickname, time, praise
		// icon, praise count and content.
		Object[] objects = mapBindings(bindingComponent, view, 8, includes, sViewsWithIds);
		avatar = (MyCircleImageView) objects[1];
		avatar.setTag(null);
		praiseIcon = (ImageView) objects[5];
		praiseIcon.setTag(null);
		container = (LinearLayout) objects[0];
		container.setTag(null);
		certificationIcon = (ImageView) objects[2];
		certificationIcon.setTag(null);
		praiseCount = (TextView) objects[6];
		praiseCount.setTag(null);
		content = (TextView) objects[7];
		content.setTag(null);
		nickname = (TextView) objects[3];
		nickname.setTag(null);
		time = (TextView) objects[4];
		time.setTag(null);
		setRootTag(view);
		// Source ids 2, 3 and 4 tell _internalCallbackOnClick which view was tapped; id 1 is the
		// long click on the container.
		praiseClickListener = new android.databinding.generated.callback.OnClickListener(this, 3);
		avatarClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
		praiseCountClickListener = new android.databinding.generated.callback.OnClickListener(this, 4);
		longClickListener = new android.databinding.generated.callback.OnLongClickListener(this, 1);
		// Starting with a full invalidate makes the first executeBindings attach the listeners and
		// fill every view.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 2048 is 0x800, which is part of every view mask in executeBindings, so the next pass
			// rebinds every view and attaches all four listeners.
			dirtyFlags = 2048L;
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
			setViewModel((CommentViewModel) variable);
			break;  
		case 95:
			setHandler((ClassroomDetailActivity.ClassroomClickListener) variable);
			break;
		default:
			variableSet = false;
		}
		return variableSet;
	}
	
	public void setViewModel(CommentViewModel viewModel) {
		// Registering the model in slot 0 makes its later property changes arrive in onFieldChange
		// with localFieldId 0.
		updateRegistration(0, viewModel);
		this.viewModel = viewModel;
		synchronized (this) {
			// Bit 0x1 is in every view mask, so a new model refreshes all views. With a null model
			// the values fall back to empty ones: the praise count is 0 and shows R.string.empty,
			// the praise icon is praise_normal, and the certification icon is GONE.
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(60);
		super.requestRebind();
	}

	public CommentViewModel getViewModel() {
		return viewModel;
	}

	public void setHandler(ClassroomDetailActivity.ClassroomClickListener handler) {
		this.handler = handler;
		synchronized (this) {
			// Bit 0x2 lies outside 0xffd and every view mask, so a new handler updates no view;
			// the click callbacks read this.handler only when a tap arrives.
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(95);
		super.requestRebind();
	}

	public ClassroomDetailActivity.ClassroomClickListener getHandler() {
		return handler;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		boolean variableSet = true;
		switch (localFieldId) {
		case 0:
			return onChangeViewModel((CommentViewModel) object, fieldId);
		default:
			variableSet = false;
		}
		return variableSet;
	}

	/**
	 * Maps a changed property id to its dirty bit. 0 marks the whole model, 6 the avatar, 10 the
	 * certification icon, 77 the nickname, 123 the time, 92 the praise icon, 112 the praise
	 * transition, 93 and 94 the praise count, and 20 the content. Unknown ids return false and
	 * mark nothing.
	 */
	private boolean onChangeViewModel(CommentViewModel viewModel, int fieldId) {
		switch (fieldId) {
		case 0:
			synchronized (this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		case 10:
			synchronized (this) {
				dirtyFlags |= 0x8L;
			}
			return true;
		case 77:
			synchronized (this) {
				dirtyFlags |= 0x10L;
			}
			return true;
		case 92:
			synchronized (this) {
				dirtyFlags |= 0x40L;
			}
			return true;
		case 93:
			synchronized (this) {
				dirtyFlags |= 0x100L;
			}
			return true;
		case 94:
			synchronized (this) {
				dirtyFlags |= 0x200L;
			}
			return true;
		case 112:
			synchronized (this) {
				dirtyFlags |= 0x80L;
			}
			return true;
		case 123:
			synchronized (this) {
				dirtyFlags |= 0x20L;
			}
			return true;
		case 20:
			synchronized (this) {
				dirtyFlags |= 0x400L;
			}
			return true; 
		case 6:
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
		// Copying and clearing dirtyFlags in one locked step means bits raised while this pass
		// runs are kept for the next pass instead of being lost.
		synchronized (this) {
			dirtyFlag = dirtyFlags;
			dirtyFlags = 0L;
		}
		// Local copies make one pass use the same model and handler even if a setter runs in the
		// meantime.
		CommentViewModel viewModel = this.viewModel;
		ClassroomDetailActivity.ClassroomClickListener handler = this.handler;
		Drawable viewModelIsPraiseInt0PraiseInt1PraiseNormal = null;
		int viewModelIsCertificationInt0VISIBLEInt1GONE = 0;
		String viewModelSelectMaxPicsStringEmpty = null;
		String viewModelNickname = null;
		String viewModelTime = null;
		String viewModelAvatar = null;
		String viewModelContent = null;
		int viewModelPraiseCount = 0;
		String viewModelPraiseCountGetResourcesGetStringR0string0 = null;
		String viewModelPraiseCountStr = null;
		boolean viewModelIsShowAnimation = false;
		boolean viewModelIsPraise = false;
		boolean viewModelIsCertification = false;
		boolean viewModelPraiseCountStrViewModelIsPraiseViewModelPraiseCount0 = false;
		// 0xffd covers every bit except 0x2, so a change to the handler alone skips all view-model
		// reads.
		if ((dirtyFlag & 0xffdL) != 0L) {
			if ((dirtyFlag & 0x881L) != 0L) {
				if (viewModel != null) {
					viewModelIsShowAnimation = viewModel.isShowAnimation();
				}
			}
			if ((dirtyFlag & 0x811L) != 0L) {
				if (viewModel != null) {
					viewModelNickname = viewModel.getNickname();
				}
			}
			if ((dirtyFlag & 0x841L) != 0L) {
				if (viewModel != null) {
					viewModelIsPraise = viewModel.isPraise();
				}
				if ((dirtyFlag & 0x841L) != 0L) {
					if (viewModelIsPraise) {
						dirtyFlag |= 0x8000L;
					} else {
						dirtyFlag |= 0x4000L;
					}
				}
				// A praised comment shows R.drawable.praise and any other shows
				// R.drawable.praise_normal; a null model counts as not praised.
				if (viewModelIsPraise) {
					viewModelIsPraiseInt0PraiseInt1PraiseNormal = getDrawableFromResource(this.praiseIcon,R.drawable.praise);
				} else {
					viewModelIsPraiseInt0PraiseInt1PraiseNormal = getDrawableFromResource(this.praiseIcon, R.drawable.praise_normal);
				}
			}
			if ((dirtyFlag & 0x821L) != 0L) {
				if (viewModel != null) {
					viewModelTime = viewModel.getTime();
				}
			}
			if ((dirtyFlag & 0x805L) != 0L) {
				if (viewModel != null) {
					viewModelAvatar = viewModel.getAvatar();
				}
			}
			// The praise count is re-read on bit 0x1, 0x100, 0x200 or 0x800. Example: a count of 0
			// selects the R.string.empty resource, while a count of 5 sets local bit 0x10000 so
			// that getPraiseCountStr supplies the text below.
			if ((dirtyFlag & 0xb01L) != 0L) {
				if (viewModel != null) {
					viewModelPraiseCount = viewModel.getPraiseCount();
				}
				viewModelPraiseCountStrViewModelIsPraiseViewModelPraiseCount0 = viewModelPraiseCount == 0;
				if ((dirtyFlag & 0xb01L) != 0L) {
					// These bits are set only in the local copy and never reach dirtyFlags;
					// 0x10000 gates the getPraiseCountStr call.
					if (viewModelPraiseCountStrViewModelIsPraiseViewModelPraiseCount0) {
						dirtyFlag |= 0x20000L;
					} else {
						dirtyFlag |= 0x10000L;
					}
				}
				if (viewModelPraiseCountStrViewModelIsPraiseViewModelPraiseCount0) {
					viewModelPraiseCountGetResourcesGetStringR0string0 = this.praiseCount.getResources().getString(R.string.empty);
				} 
			}
			if ((dirtyFlag & 0xc01L) != 0L) {
				if (viewModel != null) {
					viewModelContent = viewModel.getContent();
				}
			}
			if ((dirtyFlag & 0x809L) != 0L) {
				if (viewModel != null) {
					viewModelIsCertification = viewModel.isCertification();
				}
				if ((dirtyFlag & 0x809L) != 0L) {
					if (viewModelIsCertification) {
						dirtyFlag |= 0x2000L;
					} else {
						dirtyFlag |= 0x1000L;
					}
				}
				// 0 and 8 are View.VISIBLE and View.GONE, so the certification icon takes no space
				// when isCertification is false.
				if (viewModelIsCertification) {
					viewModelIsCertificationInt0VISIBLEInt1GONE = 0;
				} else {
					viewModelIsCertificationInt0VISIBLEInt1GONE = 8;
				}
			}
		}
		if ((dirtyFlag & 0x10000L) != 0L) {
			if (viewModel != null) {
				viewModelPraiseCountStr = viewModel.getPraiseCountStr();
			}
		}
		// Picks the praise-count text from the branch decided above: the resource string for zero,
		// otherwise getPraiseCountStr.
		if ((dirtyFlag & 0xb01L) != 0L) {
			if (viewModelPraiseCountStrViewModelIsPraiseViewModelPraiseCount0) {
				viewModelSelectMaxPicsStringEmpty = viewModelPraiseCountGetResourcesGetStringR0string0;
			} else {
				viewModelSelectMaxPicsStringEmpty = viewModelPraiseCountStr;
			}
		}
		// Listeners are attached only on a full invalidate, which the constructor triggers once.
		// They can stay in place because the handler is looked up at tap time.
		if ((dirtyFlag & 0x800L) != 0L) {
			this.avatar.setOnClickListener(this.avatarClickListener);
			this.praiseIcon.setOnClickListener(this.praiseClickListener);
			this.container.setOnLongClickListener(this.longClickListener);
			this.praiseCount.setOnClickListener(this.praiseCountClickListener);
		}
		if ((dirtyFlag & 0x805L) != 0L) {
			ViewBindingAdapters.setImageAvatar(this.avatar, viewModelAvatar);
		}
		if ((dirtyFlag & 0x841L) != 0L) {
			ImageViewBindingAdapter.setImageDrawable(this.praiseIcon,  
					viewModelIsPraiseInt0PraiseInt1PraiseNormal);
		} 
		if ((dirtyFlag & 0x881L) != 0L) {
			ViewBindingAdapters.setTransition(this.praiseIcon, viewModelIsShowAnimation);
		}
		if ((dirtyFlag & 0x809L) != 0L) {
			this.certificationIcon.setVisibility(viewModelIsCertificationInt0VISIBLEInt1GONE);
		} 
		if ((dirtyFlag & 0xb01L) != 0L) {
			TextViewBindingAdapter.setText(this.praiseCount, viewModelSelectMaxPicsStringEmpty);
		}
		if ((dirtyFlag & 0xc01L) != 0L) {
			TextViewBindingAdapter.setText(this.content, viewModelContent);
		}
		if ((dirtyFlag & 0x811L) != 0L) {
			TextViewBindingAdapter.setText(this.nickname, viewModelNickname);
		}
		if ((dirtyFlag & 0x821L) != 0L) {
			TextViewBindingAdapter.setText(this.time, viewModelTime);
		}
	}
 
	@Override
	public final void _internalCallbackOnClick(int sourceId, View view) {
		boolean callbackArg_0 = false;
		ClassroomDetailActivity.ClassroomClickListener handler = null;
		CommentViewModel viewModel = null;
		switch (sourceId) {
			case 3: {
				handler = this.handler;
				viewModel = this.viewModel;
				callbackArg_0 = (handler != null);
				if (callbackArg_0) {
					handler.onCommentPraiseClick(viewModel);
				}
				break;
			}
			case 2: {
				handler = this.handler;
				viewModel = this.viewModel;
				callbackArg_0 = (handler != null);
				if (callbackArg_0) {
					handler.onCommentConsultantClick(viewModel);
				}
				break;
			}
			case 4: {
				handler = this.handler;
				viewModel = this.viewModel;
				callbackArg_0 = (handler != null);
				if (callbackArg_0) {
					handler.onCommentPraiseClick(viewModel);
				}
				break;
			} 
		} 
	}

	@Override
	public final boolean _internalCallbackOnLongClick(int sourceId, View view) {
		boolean callbackArg_0 = false;
		ClassroomDetailActivity.ClassroomClickListener handler = this.handler;
		CommentViewModel viewModel = this.viewModel;
		callbackArg_0 = (handler != null);
		return callbackArg_0 ? handler.onCommentLongClick(viewModel) : false;
	}
	 
	public static ClassroomCommentItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		// Uses the default DataBindingComponent; with attachToRoot false, root only supplies the
		// layout params and the row is not added to it.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	public static ClassroomCommentItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
		return (ClassroomCommentItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_classroom_comment, root, attachToRoot, bindingComponent);
	}

	public static ClassroomCommentItemBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	public static ClassroomCommentItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
		// Inflates with no parent, so the layout's own root layout params are not applied, then
		// binds the result through bind.
		return bind(inflater.inflate(R.layout.item_classroom_comment, null, false), bindingComponent);
	}
	 
	public static ClassroomCommentItemBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	} 
		public static ClassroomCommentItemBinding bind(View view, DataBindingComponent bindingComponent) {
			// Rejects any view whose tag is not the marker string of item_classroom_comment,
			// throwing a RuntimeException that names the tag it found.
			if (!"layout/item_classroom_comment_0".equals(view.getTag())) {
				throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
			}
			return new ClassroomCommentItemBinding(bindingComponent, view);
		}
	 
}
