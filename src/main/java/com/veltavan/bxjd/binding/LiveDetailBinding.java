/*
 * Binds the live detail screen's views to a ClassroomViewModel and a click handler. Setting either
 * variable, or a property change reported by the observed view model, ORs a bit into mDirtyFlags
 * and requests a rebind. executeBindings then takes and clears those bits under the object lock
 * and updates only the views whose bits are set. Bit 1024 marks a full refresh, which also
 * attaches the three click listeners; those listeners call back into _internalCallbackOnClick,
 * which forwards to the presenter. Every static inflate and bind method ends in the constructor,
 * which maps the layout's views before the first full refresh is requested.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltavan.bxjd.R;
import com.veltavan.bxjd.adapter.ViewBindingAdapters;
import com.veltavan.bxjd.model.ClassroomViewModel;
import com.veltavan.bxjd.ptr.PtrFrameLayout;
import com.veltavan.bxjd.view.LiveDetailActivity;
import com.veltavan.bxjd.view.widget.HeadView;

public class LiveDetailBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout ids of views that are found by id rather than by binding tag to their slot
     * in the array returned by mapBindings; the static block at the end fills it.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final HeadView headView;
    public final ImageView picView;
    public final PtrFrameLayout ptrFrame;
    public final RelativeLayout bottomLayout;
    public final TextView reservationCount;
    public final TextView reserveButton;
    public final TextView nameText;
    public final TextView titleText;
    private ClassroomViewModel classroomViewModel;
    private LiveDetailActivity.ClassroomActionHandler presenter;
    private final RelativeLayout rootLayout;
    private final TextView enterButton;
    private final TextView endedText;
    private final ImageView playIcon;
    private final LinearLayout statusLayout;
    private final TextView timeText;
    private final TextView summaryText;
    private final View divider;
    private final LinearLayout infoLayout;
    private final View.OnClickListener reserveListener;
    private final View.OnClickListener enterListener;
    private final View.OnClickListener playListener;
    /**
     * Each bit marks one input that must be rebound. The field starts with all bits set, but the
     * constructor replaces this with the full-refresh bit 1024 before any pass runs.
     */
    private long mDirtyFlags = -1L;

    public LiveDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The count 1 reserves one observed field slot, which setViewModel uses as local field 0.
        super(bindingComponent, root, 1);
        // mapBindings fills a 17-slot array: slot 0 is the root, and slots 14 to 16 come from the
        // ids in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.headView = (HeadView)bindings[14];
        this.picView = (ImageView)bindings[1];
        // Views that carried a binding tag have it cleared after mapping. headView, ptrFrame and
        // bottomLayout are found by id and are left untouched.
        this.picView.setTag((Object)null);
        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.enterButton = (TextView)bindings[12];
        this.enterButton.setTag((Object)null);
        this.endedText = (TextView)bindings[13];
        this.endedText.setTag((Object)null);
        this.playIcon = (ImageView)bindings[2];
        this.playIcon.setTag((Object)null);
        this.statusLayout = (LinearLayout)bindings[5];
        this.statusLayout.setTag((Object)null);
        this.timeText = (TextView)bindings[6];
        this.timeText.setTag((Object)null);
        this.summaryText = (TextView)bindings[7];
        this.summaryText.setTag((Object)null);
        this.divider = (View)bindings[8];
        this.divider.setTag((Object)null);
        this.infoLayout = (LinearLayout)bindings[9];
        this.infoLayout.setTag((Object)null);
        this.ptrFrame = (PtrFrameLayout)bindings[15];
        this.bottomLayout = (RelativeLayout)bindings[16];
        this.reservationCount = (TextView)bindings[10];
        this.reservationCount.setTag((Object)null);
        this.reserveButton = (TextView)bindings[11];
        this.reserveButton.setTag((Object)null);
        this.nameText = (TextView)bindings[4];
        this.nameText.setTag((Object)null);
        this.titleText = (TextView)bindings[3];
        this.titleText.setTag((Object)null);
        // Stores this binding on the root view, so later lookups of that root return this
        // instance.
        this.setRootTag(root);
        // Listeners must exist before invalidateAll, because the first pass with bit 1024 attaches
        // them. The second argument is the source id that _internalCallbackOnClick switches on: 1 play icon, 2 reserve
        // button, 3 enter button.
        this.reserveListener = new OnClickListener(this, 2);
        this.enterListener = new OnClickListener(this, 3);
        this.playListener = new OnClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 1024 alone is enough for a full pass, because every view update mask in
            // executeBindings includes it.
            this.mDirtyFlags = 1024L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after any setter
            // or tracked property change until the next pass.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
        case 60:
            this.setViewModel((ClassroomViewModel)variable);
            break;
        case 95:
            this.setPresenter((LiveDetailActivity.ClassroomActionHandler)variable);
            break;
        default:
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(ClassroomViewModel ViewModel) {
        // Registering as local field 0 moves observation to the new view model and drops the old
        // one, so later property changes arrive in onFieldChange with localFieldId 0.
        this.updateRegistration(0, ViewModel);
        this.classroomViewModel = ViewModel;
        synchronized(this) {
            // Bit 1 is part of every view model mask, so a new view model refreshes every bound
            // view on the next pass.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(60);
        super.requestRebind();
    }

    public ClassroomViewModel getViewModel() {
        return this.classroomViewModel;
    }

    public void setPresenter(LiveDetailActivity.ClassroomActionHandler Presenter) {
        // The presenter is read only on click. Bit 2 appears in no update mask below, so setting
        // it changes no view and only schedules a pass with nothing to do.
        this.presenter = Presenter;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(95);
        super.requestRebind();
    }

    public LiveDetailActivity.ClassroomActionHandler getPresenter() {
        return this.presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result;
        switch(localFieldId) {
        case 0:
            result = this.onChangeViewModel((ClassroomViewModel)object, fieldId);
            break;
        default:
            result = false;
        }

        return result;
    }

    // Maps a changed view model property to its dirty flag bit.
    private boolean onChangeViewModel(ClassroomViewModel ViewModel, int fieldId) {
        boolean result = true;
        switch(fieldId) {
        // Field id 0 sets bit 1, which every view model mask contains, so all views refresh as if
        // a new view model had been set.
        case 0:
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                break;
            }
        // Each other field id sets one bit that a single block in executeBindings tests. For
        // example, 69 sets 8, which gates the live status visibility, and 102 sets 256, which
        // gates the reservation count text.
        case 69:
            synchronized(this) {
                this.mDirtyFlags |= 8L;
                break;
            }
        case 75:
            synchronized(this) {
                this.mDirtyFlags |= 32L;
                break;
            }
        case 86:
            synchronized(this) {
                this.mDirtyFlags |= 4L;
                break;
            }
        case 102:
            synchronized(this) {
                this.mDirtyFlags |= 256L;
                break;
            }
        case 103:
            synchronized(this) {
                this.mDirtyFlags |= 512L;
                break;
            }
        case 121:
            synchronized(this) {
                this.mDirtyFlags |= 128L;
                break;
            }
        case 123:
            synchronized(this) {
                this.mDirtyFlags |= 64L;
                break;
            }
        case 126:
            synchronized(this) {
                this.mDirtyFlags |= 16L;
                break;
            }
        default:
            // Unknown property ids return false and leave the flags alone, so unrelated changes
            // cause no pass.
            result = false;
        }

        return result;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing under the lock means a change that lands while views are being
            // updated sets fresh bits and gets its own pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Reading each field once keeps the whole pass working on the same view model and
        // presenter.
        ClassroomViewModel viewModel = this.classroomViewModel;
        LiveDetailActivity.ClassroomActionHandler presenter = this.presenter;
        // These defaults are what the views show when the view model is null: the count formatted
        // with 0, null texts, live status 0 and not reserved.
        long viewModelReservationNum = 0L;
        String stringViewModelTime = null;
        String stringViewModelTitle = null;
        String viewModelPicUrlString = null;
        String dynamicReservationCount = null;
        int viewModelLiveStatus = 0;
        String reserveButtonJavaLangStringReserveButton = null;
        boolean viewModelIsReserved = false;
        boolean viewModelLiveStatusLiveStatus4 = false;
        boolean viewModelLiveStatusLiveStatus1 = false;
        String stringViewModelSummary = null;
        boolean viewModelLiveStatusLiveStatus2 = false;
        int viewModelLiveStatusLiveStatus4ViewGONEViewVISIBLE = 0;
        int viewModelLiveStatusLiveStatus2ViewGONEViewVISIBLE = 0;
        String viewModelName = null;
        int viewModelLiveStatusLiveStatus1ViewGONEViewVISIBLE = 0;
        // 2045 is 1024 plus every view model bit (1, 4, 8, 16, 32, 64, 128, 256 and 512). A pass
        // set off only by the presenter bit 2 therefore skips all view model reads.
        if ((dirtyFlags & 2045L) != 0L) {
            // Each inner mask is 1024 plus bit 1 plus one property bit. 1281 is 1024 + 256 + 1, so
            // a full refresh, a new view model or a reservation count change each rebuild the
            // count string.
            if ((dirtyFlags & 1281L) != 0L) {
                if (viewModel != null) {
                    viewModelReservationNum = viewModel.getReservationNum();
                }

                // The string is built even with a null view model, so the count then reads as 0
                // rather than keeping an old number.
                dynamicReservationCount = this.reservationCount.getResources().getString(R.string.live_reservation_count, new Object[]{Long.valueOf(viewModelReservationNum)});
            }

            if ((dirtyFlags & 1153L) != 0L && viewModel != null) {
                stringViewModelSummary = viewModel.getSummary();
            }

            if ((dirtyFlags & 1089L) != 0L && viewModel != null) {
                stringViewModelTime = viewModel.getTime();
            }

            if ((dirtyFlags & 1041L) != 0L && viewModel != null) {
                stringViewModelTitle = viewModel.getTitle();
            }

            // 1537 is 1024 + 512 + 1, so the reserve label follows the reserved flag.
            if ((dirtyFlags & 1537L) != 0L) {
                if (viewModel != null) {
                    viewModelIsReserved = viewModel.isReserved();
                }

                if ((dirtyFlags & 1537L) != 0L) {
                    if (viewModelIsReserved) {
                        dirtyFlags |= 4096L;
                    } else {
                        dirtyFlags |= 2048L;
                    }
                }

                // A true isReserved picks live_reserved. A false one, including the default for a
                // null view model, picks live_immediately_reserve.
                reserveButtonJavaLangStringReserveButton = viewModelIsReserved ? this.reserveButton.getResources().getString(R.string.live_reserved) : this.reserveButton.getResources().getString(R.string.live_immediately_reserve);
            }

            if ((dirtyFlags & 1029L) != 0L && viewModel != null) {
                viewModelPicUrlString = viewModel.getPicUrl();
            }

            // 1033 (1024 + 8 + 1) gates both this status read and the visibility updates below, so
            // status and visibility always change together.
            if ((dirtyFlags & 1033L) != 0L) {
                if (viewModel != null) {
                    viewModelLiveStatus = viewModel.getLiveStatus();
                }

                // Each visibility depends on exact equality. Status 1 shows the enter button and
                // play icon, 2 shows the status layout, divider and info layout, and 4 shows the
                // ended text. Any other value, such as 3 or the null default 0, hides all six
                // views.
                viewModelLiveStatusLiveStatus1 = viewModelLiveStatus == 1;
                viewModelLiveStatusLiveStatus2 = viewModelLiveStatus == 2;
                viewModelLiveStatusLiveStatus4 = viewModelLiveStatus == 4;
                if ((dirtyFlags & 1033L) != 0L) {
                    if (viewModelLiveStatusLiveStatus1) {
                        dirtyFlags |= 262144L;
                    } else {
                        dirtyFlags |= 131072L;
                    }
                }

                if ((dirtyFlags & 1033L) != 0L) {
                    if (viewModelLiveStatusLiveStatus2) {
                        dirtyFlags |= 65536L;
                    } else {
                        dirtyFlags |= 32768L;
                    }
                }

                if ((dirtyFlags & 1033L) != 0L) {
                    if (viewModelLiveStatusLiveStatus4) {
                        dirtyFlags |= 16384L;
                    } else {
                        dirtyFlags |= 8192L;
                    }
                }

                viewModelLiveStatusLiveStatus1ViewGONEViewVISIBLE = viewModelLiveStatusLiveStatus1 ? View.VISIBLE : View.GONE;
                viewModelLiveStatusLiveStatus2ViewGONEViewVISIBLE = viewModelLiveStatusLiveStatus2 ? View.VISIBLE : View.GONE;
                viewModelLiveStatusLiveStatus4ViewGONEViewVISIBLE = viewModelLiveStatusLiveStatus4 ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 1057L) != 0L && viewModel != null) {
                viewModelName = viewModel.getName();
            }
        }

        // The picture URL is passed on even when null, leaving that case to
        // ViewBindingAdapters.setImageUrl.
        if ((dirtyFlags & 1029L) != 0L) {
            ViewBindingAdapters.setImageUrl(this.picView, viewModelPicUrlString);
        }

        // Only a full refresh attaches listeners. They read the presenter and view model at click
        // time, so later variable changes need no reattach.
        if ((dirtyFlags & 1024L) != 0L) {
            this.enterButton.setOnClickListener(this.enterListener);
            this.playIcon.setOnClickListener(this.playListener);
            this.reserveButton.setOnClickListener(this.reserveListener);
        }

        // Example: status 2 makes statusLayout, divider and infoLayout VISIBLE, while enterButton,
        // playIcon and endedText are GONE.
        if ((dirtyFlags & 1033L) != 0L) {
            this.enterButton.setVisibility(viewModelLiveStatusLiveStatus1ViewGONEViewVISIBLE);
            this.endedText.setVisibility(viewModelLiveStatusLiveStatus4ViewGONEViewVISIBLE);
            this.playIcon.setVisibility(viewModelLiveStatusLiveStatus1ViewGONEViewVISIBLE);
            this.statusLayout.setVisibility(viewModelLiveStatusLiveStatus2ViewGONEViewVISIBLE);
            this.divider.setVisibility(viewModelLiveStatusLiveStatus2ViewGONEViewVISIBLE);
            this.infoLayout.setVisibility(viewModelLiveStatusLiveStatus2ViewGONEViewVISIBLE);
        }

        // Each text is set only when its own bit, bit 1 or 1024 is dirty, so a title change leaves
        // the other texts untouched.
        if ((dirtyFlags & 1089L) != 0L) {
            TextViewBindingAdapter.setText(this.timeText, stringViewModelTime);
        }

        if ((dirtyFlags & 1153L) != 0L) {
            TextViewBindingAdapter.setText(this.summaryText, stringViewModelSummary);
        }

        if ((dirtyFlags & 1281L) != 0L) {
            TextViewBindingAdapter.setText(this.reservationCount, dynamicReservationCount);
        }

        if ((dirtyFlags & 1537L) != 0L) {
            TextViewBindingAdapter.setText(this.reserveButton, reserveButtonJavaLangStringReserveButton);
        }

        if ((dirtyFlags & 1057L) != 0L) {
            TextViewBindingAdapter.setText(this.nameText, viewModelName);
        }

        if ((dirtyFlags & 1041L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, stringViewModelTitle);
        }

    }

    // Routes clicks from the generated listeners by their source id.
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean ViewModelNULL64;
        switch(sourceId) {
        // Source 1 (play icon) and source 3 (enter button) both call onEnter, and source 2 calls
        // onReserve.
        case 1:
            LiveDetailActivity.ClassroomActionHandler presenter = this.presenter;
            ClassroomViewModel viewModel = this.classroomViewModel;
            // With no presenter set, the click is dropped. The view model is passed as it is and
            // may be null.
            ViewModelNULL64 = presenter != null;
            if (ViewModelNULL64) {
                presenter.onEnter(viewModel);
            }
            break;
        case 2:
            presenter = this.presenter;
            viewModel = this.classroomViewModel;
            ViewModelNULL64 = presenter != null;
            if (ViewModelNULL64) {
                presenter.onReserve(viewModel);
            }
            break;
        case 3:
            presenter = this.presenter;
            viewModel = this.classroomViewModel;
            ViewModelNULL64 = presenter != null;
            if (ViewModelNULL64) {
                presenter.onEnter(viewModel);
            }
        }

    }

    /**
     * Inflates activity_live_detail through DataBindingUtil with the default component and returns
     * the binding it builds for the inflated root.
     */
    public static LiveDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LiveDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (LiveDetailBinding)DataBindingUtil.inflate(inflater, R.layout.activity_live_detail, root, attachToRoot, bindingComponent);
    }

    public static LiveDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent and binds the result, so the caller must add the root view to a
     * hierarchy itself.
     */
    public static LiveDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_live_detail, (ViewGroup)null, false), bindingComponent);
    }

    public static LiveDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LiveDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view inflated from another layout, or one with no tag, throws RuntimeException here.
        if (!"layout/activity_live_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new LiveDetailBinding(bindingComponent, view);
        }
    }

    static {
        // These three views are found by id rather than by binding tag. Their slots 14 to 16
        // follow the tagged slots 0 to 13, giving the 17 passed to mapBindings.
        sViewsWithIds.put(R.id.head_view, 14);
        sViewsWithIds.put(R.id.ptr_frame_layout, 15);
        sViewsWithIds.put(R.id.rl_bottom, 16);
    }
}
