/*
 * Binds a QuestionViewModel and a QuestionListener to the seven views of the item_question layout
 * with Android data binding. Setters and observed view-model property changes only set bits in
 * dirtyFlags and request a rebind. executeBindings then takes and clears the bits and updates only
 * the views those bits cover. The two click listeners built in the constructor route container and
 * avatar taps through _internalCallbackOnClick to the listener set at tap time. The static inflate
 * and bind helpers create instances and check the root view's layout tag.
 */
package com.veltavan.bxjd.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltavan.bxjd.R;
import com.veltavan.bxjd.adapter.ViewBindingAdapters;
import com.veltavan.bxjd.listener.QuestionListener;
import com.veltavan.bxjd.model.QuestionViewModel;
import com.veltavan.bxjd.view.widget.MyCircleImageView;

public class QuestionItemBinding2 extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Both are null, which tells mapBindings there are no included layouts and no extra id-only
     * views.
     */
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public final MyCircleImageView avatar;
    private final RelativeLayout container;
    private final ImageView certificationIcon;
    public final TextView answerCountView;
    public final TextView nameView;
    public final TextView timeView;
    public final TextView titleView;
    private QuestionViewModel viewModel;
    /**
     * The listener is never read during binding, only when a click arrives.
     */
    private QuestionListener listener;
    private final View.OnClickListener avatarClickListener;
    private final View.OnClickListener containerClickListener;
    // bit set of bindings that still have to be evaluated
    private long dirtyFlags = -1;

    /**
     * Slot 0 of the seven mapped views is the root RelativeLayout. The closing invalidateAll
     * replaces the -1 start value of dirtyFlags so the first pass fills every view.
     */
    public QuestionItemBinding2(DataBindingComponent bindingComponent, View view) {
        // The 1 is the number of observable local fields, and the view model occupies the single
        // slot 0.
        super(bindingComponent, view, 1);
        Object[] bindings = mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds);
        avatar = (MyCircleImageView) bindings[1];
        avatar.setTag(null);
        container = (RelativeLayout) bindings[0];
        container.setTag(null);
        certificationIcon = (ImageView) bindings[2];
        certificationIcon.setTag(null);
        answerCountView = (TextView) bindings[5];
        answerCountView.setTag(null);
        nameView = (TextView) bindings[3];
        nameView.setTag(null);
        timeView = (TextView) bindings[4];
        timeView.setTag(null);
        titleView = (TextView) bindings[6];
        titleView.setTag(null);
        setRootTag(view);
        // These source ids match the cases in _internalCallbackOnClick.
        avatarClickListener = new OnClickListener(this, 2);
        containerClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 is included in every mask tested in executeBindings, so assigning it forces a
            // complete rebind, including attaching the click listeners.
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 60: {
                setViewModel((QuestionViewModel) variable);
                break;
            }
            case 95: {
                setListener((QuestionListener) variable);
                break;
            }
            default: {
                variableSet = false;
                break;
            }
        }
        return variableSet;
    }

    public void setViewModel(QuestionViewModel viewModel) {
        // Moves the slot 0 observer to the new view model, so only its property changes reach
        // onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 is in every view mask, so a new view model refreshes all views.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    public QuestionViewModel getViewModel() {
        return viewModel;
    }

    public void setListener(QuestionListener listener) {
        this.listener = listener;
        synchronized (this) {
            // Bit 0x2 appears in no view mask, because the listener matters only at click time.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    public QuestionListener getListener() {
        return listener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((QuestionViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(QuestionViewModel viewModel, int fieldId) {
        // Each changed property id is mapped to one dirty bit, and true asks for a rebind. Unknown
        // ids return false.
        switch (fieldId) {
            // Id 0 means all properties changed, so it marks 0x1 like a new view model.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            // avatar
            case 6: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
            // certification
            case 10: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
            // count
            case 22: {
                // 0x40 appears only in mask 0x141, so a count change updates the text and
                // visibility of answerCountView together.
                synchronized (this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            }
            // name
            case 75: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
            // time
            case 123: {
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
            // title
            case 126: {
                synchronized (this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear the bits under the lock, so changes arriving mid-pass are kept for the
        // next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final QuestionViewModel viewModel = this.viewModel;
        final QuestionListener listener = this.listener;

		boolean viewModelCertification = false;
		int viewModelCertificationViewGone = 0;
		String viewModelTime = null;
		int viewModelCountInt0 = 0;
		String viewModelTitle = null;
		String viewModelCountViewResourcesGetStringRCountViewModelCount = null;
		String viewModelName = null;
		String viewModelAvatar = null;
		int viewModelCountInt0Int8 = 0;

        // 0x1fd covers every input bit except 0x2, so a change to the listener alone reads nothing
        // from the view model.
        if ((dirtyFlags & 0x1fdL) != 0) {

			if ((dirtyFlags & 0x121L) != 0) {
				if (viewModel != null) {
					// read viewModel.time
					viewModelTime = viewModel.getTime();
				}
				// The time is formatted even when there is no view model, with a null argument.
				viewModelTime = timeView.getResources().getString(R.string.question_time, viewModelTime);
			}
			if ((dirtyFlags & 0x181L) != 0) {
				if (viewModel != null) {
					// read viewModel.title
					viewModelTitle = viewModel.getTitle();
				}
			}
			// A count of 0 hides answerCountView and any other count shows it. For example, a
			// count of 3 gives a visible view with R.string.answer_count formatted with 3. The
			// text is built even for 0, and a missing view model counts as 0.
			if ((dirtyFlags & 0x141L) != 0) {
				if (viewModel != null) {
					// read viewModel.count
					viewModelCountInt0 = viewModel.getCount();
				}
				// read viewModel.count == 0
				boolean viewModelCountInt0Int0 = (viewModelCountInt0) == (0);
				// read viewModel.count == 0 ? View.GONE : View.VISIBLE
				viewModelCountInt0Int8 = ((viewModelCountInt0Int0) ? (View.GONE) : (View.VISIBLE));
				viewModelCountViewResourcesGetStringRCountViewModelCount = answerCountView.getResources().getString(R.string.answer_count, viewModelCountInt0);
				if((dirtyFlags & 0x141L) != 0) {
					if(viewModelCountInt0Int0) {
						dirtyFlags |= 0x1000L;
					}
					else {
						dirtyFlags |= 0x800L;
					}
				}
			}
			if ((dirtyFlags & 0x105L) != 0) {
				if (viewModel != null) {
					// read viewModel.avatar
					viewModelAvatar = viewModel.getAvatar();
				}
			}
			if ((dirtyFlags & 0x109L) != 0) {

				// certification defaults to false, so the icon is hidden when there is no view
				// model.
				if (viewModel != null) {
					// read viewModel.certification
					viewModelCertification = viewModel.isCertification();
				}
				if((dirtyFlags & 0x109L) != 0) {
					if(viewModelCertification) {
						dirtyFlags |= 0x400L;
					}
					else {
						dirtyFlags |= 0x200L;
					}
				}


				// read viewModel.certification ? View.VISIBLE : View.GONE
				viewModelCertificationViewGone = ((viewModelCertification) ? (View.VISIBLE) : (View.GONE));
			}
			if ((dirtyFlags & 0x111L) != 0) {
				if (viewModel != null) {
					// read viewModel.name
					viewModelName = viewModel.getName();
				}
			}
		}
        // The listeners are attached only on a full rebind, since the same two instances serve the
        // whole life of the binding.
        if ((dirtyFlags & 0x100L) != 0) {
            avatar.setOnClickListener(avatarClickListener);
            container.setOnClickListener(containerClickListener);
        }
        // Each view update below runs only when one of its own input bits, 0x1 or the full-rebind
        // bit is set.
        if ((dirtyFlags & 0x105L) != 0) {
            ViewBindingAdapters.setImageAvatar(this.avatar, viewModelAvatar);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            this.certificationIcon.setVisibility(viewModelCertificationViewGone);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            this.answerCountView.setVisibility(viewModelCountInt0Int8);
            TextViewBindingAdapter.setText(this.answerCountView, viewModelCountViewResourcesGetStringRCountViewModelCount);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            TextViewBindingAdapter.setText(this.nameView, viewModelName);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            TextViewBindingAdapter.setText(this.timeView, viewModelTime);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
        }
    }

	@Override
	public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
		// Source 1 is the container and goes to onQuestionClick. Source 2 is the avatar and goes
		// to onUserClick. A click with no listener is ignored, and the viewModel passed on may
		// be null.
		switch (sourceId) {
			case 1: {

				QuestionListener listener = this.listener;
				// listener != null
				boolean listenerJavaLangObjectNull = (listener) != (null);
				QuestionViewModel viewModel1 = this.viewModel;

				if (listenerJavaLangObjectNull) {
					listener.onQuestionClick(viewModel1);
				}
				break;
			}
			case 2: {

				QuestionListener listener1 = this.listener;
				// listener != null
				boolean listenerJavaLangObjectNull1 = (listener1) != (null);
				QuestionViewModel viewModel2 = this.viewModel;

				if (listenerJavaLangObjectNull1) {
					listener1.onUserClick(viewModel2);
				}
			}
		}
	}

    public static QuestionItemBinding2 inflate(LayoutInflater inflater,
                                               ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static QuestionItemBinding2 inflate(LayoutInflater inflater,
                                               ViewGroup root, boolean attachToRoot,
                                               DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_question, attaches it to root only if attachToRoot is
        // true, and returns this binding.
        return DataBindingUtil.<QuestionItemBinding2>inflate(inflater, R.layout.item_question, root, attachToRoot, bindingComponent);
    }

    public static QuestionItemBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static QuestionItemBinding2 inflate(LayoutInflater inflater,
                                               DataBindingComponent bindingComponent) {
        // The view is inflated without a parent, so no parent layout params are generated, and
        // then goes through bind for the tag check.
        return bind(inflater.inflate(R.layout.item_question, null, false), bindingComponent);
    }

    public static QuestionItemBinding2 bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static QuestionItemBinding2 bind(View view,
                                            DataBindingComponent bindingComponent) {
        // A view not tagged as the root of item_question throws a RuntimeException that names the
        // tag it found.
        if (!"layout/item_question_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new QuestionItemBinding2(bindingComponent, view);
    }
}
