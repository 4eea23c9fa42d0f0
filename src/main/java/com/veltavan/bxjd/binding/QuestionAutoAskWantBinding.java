/*
 * Data-binding class for the "ask question" screen that shows up to six question cards. The cards
 * are read from one list of AskQuestionViewModel items, and the clicks on them go to one
 * AskStepListener. Setters and property-change notifications from the six observed items OR bits
 * into mDirtyFlags and schedule a rebind. executeBindings then takes those bits and resets the
 * field under a lock, reads each list item whose bits are set, and pushes visibility, background
 * and title text onto only the views tied to those bits. Each click listener carries a fixed id,
 * and _internalCallbackOnClick maps that id to a listener method, often passing one list item.
 */
package com.veltavan.bxjd.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltavan.bxjd.R;
import com.veltavan.bxjd.model.AskQuestionViewModel;
import com.veltavan.bxjd.view.insurance.question.QuestionAutoAskWantActivity;
import com.veltavan.bxjd.view.widget.HeadView;

import java.util.List;

/**
 * Implements OnClickListener.Listener so that the eleven click listeners built in the constructor
 * all call back into _internalCallbackOnClick with their own id.
 */
public class QuestionAutoAskWantBinding extends ViewDataBinding implements
		OnClickListener.Listener {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Maps view ids that carry no binding tag to fixed slots 35 to 50 of the array built by
	 * mapBindings. Tagged views take slots 0 to 34, so the two ranges never collide. For example,
	 * R.id.head_view is stored as slot 35, which the constructor casts to headView.
	 */
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		sViewsWithIds.put(R.id.head_view, 35);
		sViewsWithIds.put(R.id.view_line, 36);
		sViewsWithIds.put(R.id.tv_reply_0, 37);
		sViewsWithIds.put(R.id.tv_reply_1, 38);
		sViewsWithIds.put(R.id.tv_reply_2, 39);
		sViewsWithIds.put(R.id.tv_reply_3, 40);
		sViewsWithIds.put(R.id.tv_reply_4, 41);
		sViewsWithIds.put(R.id.tv_reply_5, 42);
		sViewsWithIds.put(R.id.rl_reply_6, 43);
		sViewsWithIds.put(R.id.tv_reply_6, 44);
		sViewsWithIds.put(R.id.ll_recommend, 45);
		sViewsWithIds.put(R.id.rl_recommend_about, 46);
		sViewsWithIds.put(R.id.tv_question_about, 47);
		sViewsWithIds.put(R.id.iv_banner, 48);
		sViewsWithIds.put(R.id.tv_classroom_title, 49);
		sViewsWithIds.put(R.id.tv_classroom_topic, 50);
	}

	public final EditText etInput;
	public final HeadView headView;
	public final ImageView ivBanner;
	public final LinearLayout llItem4;
	public final LinearLayout llItem3;
	public final LinearLayout llItem1;
	public final LinearLayout llItem2;
	public final LinearLayout llItem5;
	public final LinearLayout llRecommend;
	public final LinearLayout llItem6;
	private final TextView tvItemTitle3;
	private final TextView tvItemTitle4;
	private final TextView tvItemMore4;
	private final TextView tvItemTitle6;
	private final TextView tvItemMore6;
	private final TextView tvItemTitle2;
	private final TextView tvItemMore5;
	private final TextView tvItemTitle0;
	private final TextView tvItemMore2;
	private final TextView tvItemMore0;
	private final TextView tvItemSubtitle1;
	private final TextView tvItemMore1;
	public final RelativeLayout rlItem0;
	public final RelativeLayout rlRecommendAbout;
	public final RelativeLayout rlItem2;
	public final RelativeLayout rlItem1;
	public final RelativeLayout rlItem4;
	public final RelativeLayout rlItem6;
	public final RelativeLayout rlItem3;
	public final RelativeLayout rlItem0Extra;
	public final RelativeLayout rlReply6;
	public final RecyclerView rvItem3;
	public final RecyclerView rvItem1;
	public final RecyclerView rvItem2;
	public final RecyclerView rvItem4;
	public final RecyclerView rvItem6;
	public final NestedScrollView svContent;
	public final TextView tvClassroomTitle;
	public final TextView tvClassroomTopic;
	public final TextView tvItemAction;
	public final TextView tvQuestionAbout;
	public final TextView tvItemAction2;
	public final TextView tvReply0;
	public final TextView tvReply1;
	public final TextView tvReply2;
	public final TextView tvReply3;
	public final TextView tvReply4;
	public final TextView tvReply5;
	public final TextView tvReply6;
	public final TextView tvSubmit;
	public final View viewLine;
	// variables
	private QuestionAutoAskWantActivity.AskStepListener callback;
	/**
	 * Positions in this list are fixed: questions 0 to 5 each drive one card. A list shorter than
	 * six leaves the higher cards bound as a null item.
	 */
	private List<AskQuestionViewModel> questions;
	// 0x2000000 requests a full rebind; the lower bits track the list items, the list and the callback
	private long mDirtyFlags = -1L;
	// listeners
	private final View.OnClickListener mCallback2;
	/**
	 * Each listener is built once in the constructor and attached only on a full rebind. They read
	 * callback and questions when clicked, not when attached, so later setter calls need no
	 * reattachment.
	 */
	private final View.OnClickListener mCallback3;
	private final View.OnClickListener mCallback1;
	private final View.OnClickListener mCallback6;
	private final View.OnClickListener mCallback7;
	private final View.OnClickListener mCallback5;
	private final View.OnClickListener mCallback4;
	private final View.OnClickListener mCallback10;
	private final View.OnClickListener mCallback11;
	private final View.OnClickListener mCallback8;
	private final View.OnClickListener mCallback9;

	public QuestionAutoAskWantBinding(DataBindingComponent bindingComponent,
			View root) {
		// The 6 is the number of observable local fields, one per watched list item (ids 0 to 5 in
		// onFieldChange and updateRegistration).
		super(bindingComponent, root, 6);
		// Builds a 51-slot array, 0 to 50, holding every view in the layout, found either by
		// binding tag or through sViewsWithIds.
		final Object[] bindings = mapBindings(bindingComponent, root, 51,
				sIncludes, sViewsWithIds);
		// Views found by binding tag have that tag cleared with setTag(null) once they are taken.
		// Views mapped only by id, such as headView, keep their tags untouched.
		etInput = (EditText) bindings[14];
		etInput.setTag(null);
		headView = (HeadView) bindings[35];
		ivBanner = (ImageView) bindings[48];
		llItem4 = (LinearLayout) bindings[12];
		llItem4.setTag(null);
		llItem3 = (LinearLayout) bindings[8];
		llItem3.setTag(null);
		llItem1 = (LinearLayout) bindings[3];
		llItem1.setTag(null);
		llItem2 = (LinearLayout) bindings[27];
		llItem2.setTag(null);
		llItem5 = (LinearLayout) bindings[22];
		llItem5.setTag(null);
		llRecommend = (LinearLayout) bindings[45];
		llItem6 = (LinearLayout) bindings[17];
		llItem6.setTag(null);
		tvItemTitle3 = (TextView) bindings[10];
		tvItemTitle3.setTag(null);
		tvItemTitle4 = (TextView) bindings[13];
		tvItemTitle4.setTag(null);
		tvItemMore4 = (TextView) bindings[15];
		tvItemMore4.setTag(null);
		tvItemTitle6 = (TextView) bindings[18];
		tvItemTitle6.setTag(null);
		tvItemMore6 = (TextView) bindings[20];
		tvItemMore6.setTag(null);
		tvItemTitle2 = (TextView) bindings[23];
		tvItemTitle2.setTag(null);
		tvItemMore5 = (TextView) bindings[25];
		tvItemMore5.setTag(null);
		tvItemTitle0 = (TextView) bindings[28];
		tvItemTitle0.setTag(null);
		tvItemMore2 = (TextView) bindings[30];
		tvItemMore2.setTag(null);
		tvItemMore0 = (TextView) bindings[32];
		tvItemMore0.setTag(null);
		tvItemSubtitle1 = (TextView) bindings[4];
		tvItemSubtitle1.setTag(null);
		tvItemMore1 = (TextView) bindings[6];
		tvItemMore1.setTag(null);
		rlItem0 = (RelativeLayout) bindings[33];
		rlItem0.setTag(null);
		rlRecommendAbout = (RelativeLayout) bindings[46];
		rlItem2 = (RelativeLayout) bindings[2];
		rlItem2.setTag(null);
		rlItem1 = (RelativeLayout) bindings[7];
		rlItem1.setTag(null);
		rlItem4 = (RelativeLayout) bindings[11];
		rlItem4.setTag(null);
		rlItem6 = (RelativeLayout) bindings[16];
		rlItem6.setTag(null);
		rlItem3 = (RelativeLayout) bindings[21];
		rlItem3.setTag(null);
		rlItem0Extra = (RelativeLayout) bindings[26];
		rlItem0Extra.setTag(null);
		rlReply6 = (RelativeLayout) bindings[43];
		rvItem3 = (RecyclerView) bindings[9];
		rvItem3.setTag(null);
		rvItem1 = (RecyclerView) bindings[5];
		rvItem1.setTag(null);
		rvItem2 = (RecyclerView) bindings[29];
		rvItem2.setTag(null);
		rvItem4 = (RecyclerView) bindings[24];
		rvItem4.setTag(null);
		rvItem6 = (RecyclerView) bindings[19];
		rvItem6.setTag(null);
		svContent = (NestedScrollView) bindings[0];
		svContent.setTag(null);
		tvClassroomTitle = (TextView) bindings[49];
		tvClassroomTopic = (TextView) bindings[50];
		tvItemAction = (TextView) bindings[34];
		tvItemAction.setTag(null);
		tvQuestionAbout = (TextView) bindings[47];
		tvItemAction2 = (TextView) bindings[31];
		tvItemAction2.setTag(null);
		tvReply0 = (TextView) bindings[37];
		tvReply1 = (TextView) bindings[38];
		tvReply2 = (TextView) bindings[39];
		tvReply3 = (TextView) bindings[40];
		tvReply4 = (TextView) bindings[41];
		tvReply5 = (TextView) bindings[42];
		tvReply6 = (TextView) bindings[44];
		tvSubmit = (TextView) bindings[1];
		tvSubmit.setTag(null);
		viewLine = (View) bindings[36];
		// Stores this binding on the root so the data-binding framework can later find it from the
		// view.
		setRootTag(root);
		// listeners
		mCallback2 = new OnClickListener(this, 2);
		mCallback3 = new OnClickListener(this, 3);
		mCallback1 = new OnClickListener(this, 1);
		mCallback6 = new OnClickListener(this, 6);
		mCallback7 = new OnClickListener(this, 7);
		mCallback5 = new OnClickListener(this, 5);
		mCallback4 = new OnClickListener(this, 4);
		mCallback10 = new OnClickListener(this, 10);
		mCallback11 = new OnClickListener(this, 11);
		mCallback8 = new OnClickListener(this, 8);
		mCallback9 = new OnClickListener(this, 9);
		// Sets the full-rebind bit so the first executeBindings pass fills every view and attaches
		// the click listeners.
		invalidateAll();
	}

	/**
	 * Assigns rather than ORs, so any pending finer bits are dropped. That loses nothing because
	 * every mask tested in executeBindings includes 0x2000000.
	 */
	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x2000000L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Any set bit, including a callback-only change (0x80), counts as pending, even one
			// that executeBindings then writes to no view.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Returns false for an unknown id so the caller can tell the variable does not belong to
		// this layout. Ids 95 and 60 are the same ones each setter passes to
		// notifyPropertyChanged.
		boolean variableSet = true;
		switch (variableId) {
		case 95:
			setCallback((QuestionAutoAskWantActivity.AskStepListener) variable);
			break;
		case 60:
			setQuestions((List<com.veltavan.bxjd.model.AskQuestionViewModel>) variable);
			break;
		default:
			variableSet = false;
		}
		return variableSet;
	}

	/**
	 * Marks bit 0x40, which is part of every per-item mask in executeBindings. A new list
	 * therefore makes all six items be read again and re-registered.
	 */
	public void setQuestions(
			List<com.veltavan.bxjd.model.AskQuestionViewModel> questions) {
		this.questions = questions;
		synchronized (this) {
			mDirtyFlags |= 0x40L;
		}
		notifyPropertyChanged(60);
		// The field is written before the lock, but executeBindings only reads it after taking its
		// own snapshot of the dirty bits. A rebind scheduled here sees the new list.
		super.requestRebind();
	}

	public List<com.veltavan.bxjd.model.AskQuestionViewModel> getQuestions() {
		return this.questions;
	}

	/**
	 * Bit 0x80 is left out of the 0x3ffff7f gate in executeBindings, so a new callback changes no
	 * view. The click handlers read this.callback at click time instead.
	 */
	public void setCallback(QuestionAutoAskWantActivity.AskStepListener callback) {
		this.callback = callback;
		synchronized (this) {
			mDirtyFlags |= 0x80L;
		}
		notifyPropertyChanged(95);
		super.requestRebind();
	}

	public QuestionAutoAskWantActivity.AskStepListener getCallback() {
		return this.callback;
	}

	/**
	 * Local field ids 0 to 5 are the registration slots passed to updateRegistration. They map to
	 * list positions 5, 0, 4, 2, 3 and 1 in that order, not to positions 0 to 5. Returning true
	 * tells the framework that a rebind is needed.
	 */
	@Override
	protected boolean onFieldChange(int localFieldId, Object object,
			int fieldId) {
		switch (localFieldId) {
		case 0:
			return onChangeModel0((AskQuestionViewModel) object, fieldId);
		case 1:
			return onChangeModel1((AskQuestionViewModel) object, fieldId);
		case 2:
			return onChangeModel2((AskQuestionViewModel) object, fieldId);
		case 3:
			return onChangeModel3((AskQuestionViewModel) object, fieldId);
		case 4:
			return onChangeModel4((AskQuestionViewModel) object, fieldId);
		case 5:
			return onChangeModel5((AskQuestionViewModel) object, fieldId);
		}
		return false;
	}

	/**
	 * The same pattern repeats for each item: fieldId 0 (whole-object notification) sets the
	 * item's low bit, which every mask for that item includes. Ids 110, 12 and 126 set the bits
	 * tested for show, collapsed and title. For this slot (questions[5]) they are 0x100, 0x200 and
	 * 0x400.
	 */
	private boolean onChangeModel0(AskQuestionViewModel Model, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		} else if (fieldId == 110) {
			synchronized (this) {
				mDirtyFlags |= 0x100L;
			}
			return true;
		} else if (fieldId == 12) {
			synchronized (this) {
				mDirtyFlags |= 0x200L;
			}
			return true;
		} else if (fieldId == 126) {
			synchronized (this) {
				mDirtyFlags |= 0x400L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeModel1(AskQuestionViewModel Model, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		} else if (fieldId == 110) {
			synchronized (this) {
				mDirtyFlags |= 0x800L;
			}
			return true;
		} else if (fieldId == 12) {
			synchronized (this) {
				mDirtyFlags |= 0x1000L;
			}
			return true;
		} else if (fieldId == 126) {
			synchronized (this) {
				mDirtyFlags |= 0x2000L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeModel2(AskQuestionViewModel Model, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		} else if (fieldId == 110) {
			synchronized (this) {
				mDirtyFlags |= 0x4000L;
			}
			return true;
		} else if (fieldId == 12) {
			synchronized (this) {
				mDirtyFlags |= 0x8000L;
			}
			return true;
		} else if (fieldId == 126) {
			synchronized (this) {
				mDirtyFlags |= 0x10000L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeModel3(AskQuestionViewModel Model, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x8L;
			}
			return true;
		} else if (fieldId == 110) {
			synchronized (this) {
				mDirtyFlags |= 0x20000L;
			}
			return true;
		} else if (fieldId == 12) {
			synchronized (this) {
				mDirtyFlags |= 0x40000L;
			}
			return true;
		} else if (fieldId == 126) {
			synchronized (this) {
				mDirtyFlags |= 0x80000L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeModel4(AskQuestionViewModel Model, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x10L;
			}
			return true;
		} else if (fieldId == 110) {
			synchronized (this) {
				mDirtyFlags |= 0x100000L;
			}
			return true;
		} else if (fieldId == 12) {
			synchronized (this) {
				mDirtyFlags |= 0x200000L;
			}
			return true;
		} else if (fieldId == 126) {
			synchronized (this) {
				mDirtyFlags |= 0x400000L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Handles only three field ids, because the title of questions[1] is not bound to any view in
	 * executeBindings. A change under id 126 returns false and triggers no rebind.
	 */
	private boolean onChangeModel5(AskQuestionViewModel Model, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x20L;
			}
			return true;
		} else if (fieldId == 110) {
			synchronized (this) {
				mDirtyFlags |= 0x800000L;
			}
			return true;
		} else if (fieldId == 12) {
			synchronized (this) {
				mDirtyFlags |= 0x1000000L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Runs in two phases. First it computes values for each item whose bits are dirty, and then it
	 * applies them to views, testing the same masks again. The locals start as null or 0, so views
	 * whose bits are clear are skipped in the second phase rather than written with those
	 * defaults.
	 */
	@Override
	protected void executeBindings() {
		long dirtyFlags;
		// Takes the bits and clears the field in one locked step. Changes that arrive while views
		// are being written set fresh bits and schedule another pass instead of being lost.
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// Reads the list and the callback once into locals, so the whole pass works on one
		// consistent pair of values.
		List<AskQuestionViewModel> questions = this.questions;
		AskQuestionViewModel question5 = null;
		int showVisibility0 = 0;
		String title5 = null;
		int showVisibility3 = 0;
		Drawable background4 = null;
		int showVisibility2 = 0;
		String title2 = null;
		int showVisibility4 = 0;
		int showVisibility5 = 0;
		QuestionAutoAskWantActivity.AskStepListener callback = this.callback;
		int collapsedVisibility4 = 0;
		Drawable background0 = null;
		int collapsedVisibility0 = 0;
		String title4 = null;
		String title0 = null;
		int collapsedVisibility3;
		int collapsedVisibility5;
		int showVisibility1;
		Drawable background5;
		Drawable background1;
		String title3;
		Drawable background3;
		int collapsedVisibility2;
		int collapsedVisibility1;
		Drawable background2;

		// The mask covers every bit up to the full-rebind bit except 0x80, so a pass started only
		// by a new callback skips all item reads.
		if ((dirtyFlags & 0x3ffff7fL) != 0) {
			// questions[5], observed as local field 0
			if ((dirtyFlags & 0x2000741L) != 0) {
				// getFromList from ViewDataBinding returns null for an index past the end of the
				// list. With a list of three items, questions[3] to questions[5] come back null
				// here.
				if (questions != null) {
					question5 = getFromList(questions, 5);
				}
				// Registers this item under local field 0 so its property changes reach
				// onChangeModel0. Passing null, when the list is missing or too short, drops the
				// observation of the item that was registered before.
				updateRegistration(0, question5);
				if ((dirtyFlags & 0x2000141L) != 0) {
					// A null item counts as not shown and not collapsed. A missing card is
					// therefore hidden (GONE), while its body views stay VISIBLE with the expanded
					// background.
					boolean show = question5 != null && question5.isShow();
					if ((dirtyFlags & 0x2000141L) != 0) {
						if (show) {
							dirtyFlags |= 0x200000000000L;
						} else {
							dirtyFlags |= 0x100000000000L;
						}
					}
					showVisibility5 = show ? View.VISIBLE : View.GONE;
				}
				// The title stays null when the item is null, which clears the text view on the
				// apply step.
				if ((dirtyFlags & 0x2000441L) != 0 && question5 != null) {
					title5 = question5.getTitle();
				}
				if ((dirtyFlags & 0x2000241L) != 0) {
					boolean collapsed = question5 != null && question5.isCollapsed();
					if ((dirtyFlags & 0x2000241L) != 0) {
						if (collapsed) {
							dirtyFlags |= 0x8000000L | 0x20000000L;
						} else {
							dirtyFlags |= 0x4000000L | 0x10000000L;
						}
					}
					// Collapsed cards get the plain background and hide their list and "more"
					// view. Expanded cards use the highlighted background with both views VISIBLE.
					// The drawable is looked up through llItem2 because that is the view it is
					// applied to.
					background5 = collapsed ? getDrawableFromResource(llItem2, com.veltavan.bxjd.R.drawable.question_auto_ask_bg_normal)
							: getDrawableFromResource(llItem2, com.veltavan.bxjd.R.drawable.question_auto_ask_bg);
					collapsedVisibility5 = collapsed ? View.GONE : View.VISIBLE;
				} else {
					background5 = null;
					collapsedVisibility5 = 0;
				}
			} else {
				background5 = null;
				collapsedVisibility5 = 0;
				title5 = null;
				showVisibility5 = 0;
			}
			// questions[0], observed as local field 1
			if ((dirtyFlags & 0x2003842L) != 0) {
				AskQuestionViewModel question0;
				if (questions != null) {
					question0 = getFromList(questions, 0);
				} else {
					question0 = null;
				}
				updateRegistration(1, question0);
				if ((dirtyFlags & 0x2000842L) != 0) {
					boolean show = question0 != null && question0.isShow();
					if ((dirtyFlags & 0x2000842L) != 0) {
						if (show) {
							dirtyFlags |= 0x200000000L;
						} else {
							dirtyFlags |= 0x100000000L;
						}
					}
					showVisibility0 = show ? View.VISIBLE : View.GONE;
				}
				if ((dirtyFlags & 0x2001042L) != 0) {
					boolean collapsed = question0 != null && question0.isCollapsed();
					if ((dirtyFlags & 0x2001042L) != 0) {
						if (collapsed) {
							dirtyFlags |= 0x2000000000000L | 0x20000000000000L;
						} else {
							dirtyFlags |= 0x1000000000000L | 0x10000000000000L;
						}
					}
					if (collapsed) {
						background0 = getDrawableFromResource(llItem1, com.veltavan.bxjd.R.drawable.question_auto_ask_bg_normal);
					} else {
						background0 = getDrawableFromResource(llItem1, com.veltavan.bxjd.R.drawable.question_auto_ask_bg);
					}
					collapsedVisibility0 = collapsed ? View.GONE : View.VISIBLE;
				}
				if ((dirtyFlags & 0x2002042L) != 0 && question0 != null) {
					title0 = question0.getTitle();
				}
			}
			// questions[4], observed as local field 2
			if ((dirtyFlags & 0x201c044L) != 0) {
				AskQuestionViewModel question4;
				if (questions != null) {
					question4 = getFromList(questions, 4);
				} else {
					question4 = null;
				}
				updateRegistration(2, question4);
				if ((dirtyFlags & 0x2004044L) != 0) {
					boolean show = question4 != null && question4.isShow();
					if ((dirtyFlags & 0x2004044L) != 0) {
						if (show) {
							dirtyFlags |= 0x80000000000L;
						} else {
							dirtyFlags |= 0x40000000000L;
						}
					}
					showVisibility4 = show ? View.VISIBLE : View.GONE;
				}
				if ((dirtyFlags & 0x2008044L) != 0) {
					boolean collapsed = question4 != null && question4.isCollapsed();
					if ((dirtyFlags & 0x2008044L) != 0) {
						if (collapsed) {
							dirtyFlags |= 0x8000000000L | 0x800000000000L;
						} else {
							dirtyFlags |= 0x4000000000L | 0x400000000000L;
						}
					}
					if (collapsed) {
						background4 = getDrawableFromResource(llItem5, com.veltavan.bxjd.R.drawable.question_auto_ask_bg_normal);
					} else {
						background4 = getDrawableFromResource(llItem5, com.veltavan.bxjd.R.drawable.question_auto_ask_bg);
					}
					collapsedVisibility4 = collapsed ? View.GONE : View.VISIBLE;
				}
				if ((dirtyFlags & 0x2010044L) != 0 && question4 != null) {
					title4 = question4.getTitle();
				}
			}
			// questions[2], observed as local field 3
			if ((dirtyFlags & 0x20e0048L) != 0) {
				AskQuestionViewModel question2;
				if (questions != null) {
					question2 = getFromList(questions, 2);
				} else {
					question2 = null;
				}
				updateRegistration(3, question2);
				if ((dirtyFlags & 0x2020048L) != 0) {
					boolean show = question2 != null && question2.isShow();
					if ((dirtyFlags & 0x2020048L) != 0) {
						if (show) {
							dirtyFlags |= 0x20000000000L;
						} else {
							dirtyFlags |= 0x10000000000L;
						}
					}
					showVisibility2 = show ? View.VISIBLE : View.GONE;
				}
				if ((dirtyFlags & 0x2080048L) != 0 && question2 != null) {
					title2 = question2.getTitle();
				}
				// Worked case: a collapsed change on questions[2] sets 0x40000 through
				// onChangeModel3. That passes the 0x20e0048 block gate and this 0x2040048 test,
				// and later updates only etInput, llItem4 and tvItemMore4.
				if ((dirtyFlags & 0x2040048L) != 0) {
					boolean collapsed = question2 != null && question2.isCollapsed();
					if ((dirtyFlags & 0x2040048L) != 0) {
						if (collapsed) {
							dirtyFlags |= 0x800000000000000L | 0x2000000000000000L;
						} else {
							dirtyFlags |= 0x400000000000000L | 0x1000000000000000L;
						}
					}
					collapsedVisibility2 = collapsed ? View.GONE : View.VISIBLE;
					background2 = collapsed ? getDrawableFromResource(llItem4, com.veltavan.bxjd.R.drawable.question_auto_ask_bg_normal)
							: getDrawableFromResource(llItem4, com.veltavan.bxjd.R.drawable.question_auto_ask_bg);
				} else {
					background2 = null;
					collapsedVisibility2 = 0;
				}
			} else {
				background2 = null;
				collapsedVisibility2 = 0;
				title2 = null;
				showVisibility2 = 0;
			}
			// questions[3], observed as local field 4
			if ((dirtyFlags & 0x2700050L) != 0) {
				AskQuestionViewModel question3;
				if (questions != null) {
					question3 = getFromList(questions, 3);
				} else {
					question3 = null;
				}
				updateRegistration(4, question3);
				if ((dirtyFlags & 0x2100050L) != 0) {
					boolean show = question3 != null && question3.isShow();
					if ((dirtyFlags & 0x2100050L) != 0) {
						if (show) {
							dirtyFlags |= 0x2000000000L;
						} else {
							dirtyFlags |= 0x1000000000L;
						}
					}
					showVisibility3 = show ? View.VISIBLE : View.GONE;
				}
				if ((dirtyFlags & 0x2200050L) != 0) {
					boolean collapsed = question3 != null && question3.isCollapsed();
					if ((dirtyFlags & 0x2200050L) != 0) {
						if (collapsed) {
							dirtyFlags |= 0x8000000000000L | 0x80000000000000L;
						} else {
							dirtyFlags |= 0x4000000000000L | 0x40000000000000L;
						}
					}
					if (collapsed) {
						background3 = getDrawableFromResource(llItem6, com.veltavan.bxjd.R.drawable.question_auto_ask_bg_normal);
					} else {
						background3 = getDrawableFromResource(llItem6, com.veltavan.bxjd.R.drawable.question_auto_ask_bg);
					}
					collapsedVisibility3 = collapsed ? View.GONE : View.VISIBLE;
				} else {
					collapsedVisibility3 = 0;
					background3 = null;
				}
				if ((dirtyFlags & 0x2400050L) != 0 && question3 != null) {
					title3 = question3.getTitle();
				} else {
					title3 = null;
				}
			} else {
				collapsedVisibility3 = 0;
				background3 = null;
				title3 = null;
				showVisibility3 = 0;
			}
			// questions[1], observed as local field 5
			if ((dirtyFlags & 0x3800060L) != 0) {
				AskQuestionViewModel question1;
				if (questions != null) {
					question1 = getFromList(questions, 1);
				} else {
					question1 = null;
				}
				updateRegistration(5, question1);
				if ((dirtyFlags & 0x2800060L) != 0) {
					boolean show = question1 != null && question1.isShow();
					if ((dirtyFlags & 0x2800060L) != 0) {
						if (show) {
							dirtyFlags |= 0x80000000L;
						} else {
							dirtyFlags |= 0x40000000L;
						}
					}
					showVisibility1 = show ? View.VISIBLE : View.GONE;
				} else {
					showVisibility1 = 0;
				}
				if ((dirtyFlags & 0x3000060L) != 0) {
					boolean collapsed = question1 != null && question1.isCollapsed();
					if ((dirtyFlags & 0x3000060L) != 0) {
						if (collapsed) {
							dirtyFlags |= 0x800000000L | 0x200000000000000L;
						} else {
							dirtyFlags |= 0x400000000L | 0x100000000000000L;
						}
					}
					background1 = collapsed ? getDrawableFromResource(llItem3, com.veltavan.bxjd.R.drawable.question_auto_ask_bg_normal)
							: getDrawableFromResource(llItem3, com.veltavan.bxjd.R.drawable.question_auto_ask_bg);
					collapsedVisibility1 = collapsed ? View.GONE : View.VISIBLE;
				} else {
					collapsedVisibility1 = 0;
					background1 = null;
				}
			} else {
				collapsedVisibility1 = 0;
				background1 = null;
				showVisibility1 = 0;
			}
		} else {
			background2 = null;
			collapsedVisibility2 = 0;
			collapsedVisibility1 = 0;
			collapsedVisibility3 = 0;
			title4 = null;
			collapsedVisibility0 = 0;
			background3 = null;
			background0 = null;
			collapsedVisibility4 = 0;
			showVisibility5 = 0;
			showVisibility4 = 0;
			title2 = null;
			title0 = null;
			showVisibility2 = 0;
			showVisibility3 = 0;
			title5 = null;
			showVisibility0 = 0;
			showVisibility1 = 0;
			background1 = null;
			title3 = null;
			collapsedVisibility5 = 0;
			background4 = null;
			background5 = null;
		}
		// Each apply block tests the same mask as its compute block, so a view is only written
		// with a value that was computed in this pass.
		if ((dirtyFlags & 0x2040048L) != 0) {
			etInput.setVisibility(collapsedVisibility2);
			ViewBindingAdapter.setBackground(llItem4, background2);
			tvItemMore4.setVisibility(collapsedVisibility2);
		}
		if ((dirtyFlags & 0x3000060L) != 0) {
			ViewBindingAdapter.setBackground(llItem3, background1);
			tvItemTitle3.setVisibility(collapsedVisibility1);
			rvItem3.setVisibility(collapsedVisibility1);
		}
		if ((dirtyFlags & 0x2001042L) != 0) {
			ViewBindingAdapter.setBackground(llItem1, background0);
			tvItemMore1.setVisibility(collapsedVisibility0);
			rvItem1.setVisibility(collapsedVisibility0);
		}
		if ((dirtyFlags & 0x2000241L) != 0) {
			ViewBindingAdapter.setBackground(llItem2, background5);
			tvItemMore2.setVisibility(collapsedVisibility5);
			rvItem2.setVisibility(collapsedVisibility5);
		}
		if ((dirtyFlags & 0x2008044L) != 0) {
			ViewBindingAdapter.setBackground(llItem5, background4);
			tvItemMore5.setVisibility(collapsedVisibility4);
			rvItem4.setVisibility(collapsedVisibility4);
		}
		if ((dirtyFlags & 0x2200050L) != 0) {
			ViewBindingAdapter.setBackground(llItem6, background3);
			tvItemMore6.setVisibility(collapsedVisibility3);
			rvItem6.setVisibility(collapsedVisibility3);
		}
		// Listeners are attached only on a full rebind, which happens once from the constructor
		// unless invalidateAll is called again. They never need changing afterwards because they
		// hold no data.
		if ((dirtyFlags & 0x2000000L) != 0) {
			this.tvItemTitle3.setOnClickListener(mCallback3);
			this.tvItemMore4.setOnClickListener(mCallback4);
			this.tvItemMore6.setOnClickListener(mCallback5);
			this.tvItemMore5.setOnClickListener(mCallback6);
			this.tvItemMore2.setOnClickListener(mCallback7);
			this.tvItemMore0.setOnClickListener(mCallback9);
			this.tvItemMore1.setOnClickListener(mCallback2);
			this.rlItem0.setOnClickListener(mCallback11);
			this.tvItemAction.setOnClickListener(mCallback8);
			this.tvItemAction2.setOnClickListener(mCallback10);
			this.tvSubmit.setOnClickListener(mCallback1);
		}
		// Title text goes to views whose names do not match the list index. questions[2] fills
		// tvItemTitle4, questions[3] fills tvItemTitle6, questions[4] fills tvItemTitle2,
		// questions[5] fills tvItemTitle0 and questions[0] fills tvItemSubtitle1.
		if ((dirtyFlags & 0x2080048L) != 0) {
			TextViewBindingAdapter.setText(tvItemTitle4, title2);
		}
		if ((dirtyFlags & 0x2400050L) != 0) {
			TextViewBindingAdapter.setText(tvItemTitle6, title3);
		}
		if ((dirtyFlags & 0x2010044L) != 0) {
			TextViewBindingAdapter.setText(tvItemTitle2, title4);
		}
		if ((dirtyFlags & 0x2000441L) != 0) {
			TextViewBindingAdapter.setText(tvItemTitle0, title5);
		}
		if ((dirtyFlags & 0x2002042L) != 0) {
			TextViewBindingAdapter.setText(tvItemSubtitle1, title0);
		}
		// Show flags hide or show a whole card container. questions[0] controls rlItem2,
		// questions[1] rlItem1, questions[2] rlItem4, questions[3] rlItem6, questions[4] rlItem3
		// and questions[5] rlItem0Extra.
		if ((dirtyFlags & 0x2000842L) != 0) {
			rlItem2.setVisibility(showVisibility0);
		}
		if ((dirtyFlags & 0x2800060L) != 0) {
			rlItem1.setVisibility(showVisibility1);
		}
		if ((dirtyFlags & 0x2020048L) != 0) {
			rlItem4.setVisibility(showVisibility2);
		}
		if ((dirtyFlags & 0x2100050L) != 0) {
			this.rlItem6.setVisibility(showVisibility3);
		}
		if ((dirtyFlags & 0x2004044L) != 0) {
			rlItem3.setVisibility(showVisibility4);
		}
		if ((dirtyFlags & 0x2000141L) != 0) {
			rlItem0Extra.setVisibility(showVisibility5);
		}
	}

	// callback impls
	@Override
	public final void _internalCallbackOnClick(int callbackArg0, View view) {
		// Ids match the listeners wired in executeBindings: 1 is tvSubmit, and 2 to 7 are the card
		// views for questions[0] to questions[5]. Each case reads the fields at click time and
		// does nothing while the callback, or the list where one is needed, is null.
		switch (callbackArg0) {
		// Submit starts the first step and needs no list item.
		case 1: {
			QuestionAutoAskWantActivity.AskStepListener callback = this.callback;
			if (callback != null) {
				callback.onFirstStepStart();
			}
			break;
		}
		// Taps on tvItemMore1 pass questions[0]. Because getFromList bounds-checks, a list shorter
		// than the index hands null to onOptionStepSelected rather than throwing.
		case 2: {
			QuestionAutoAskWantActivity.AskStepListener callback = this.callback;
			List<AskQuestionViewModel> questions = this.questions;
			if (callback != null && questions != null) {
				callback.onOptionStepSelected(getFromList(questions, 0));
			}
			break;
		}
		// tvItemTitle3 selects questions[1], the only card whose title view, not a "more" view,
		// carries the listener.
		case 3: {
			QuestionAutoAskWantActivity.AskStepListener callback = this.callback;
			List<AskQuestionViewModel> questions = this.questions;
			if (callback != null && questions != null) {
				callback.onOptionStepSelected(getFromList(questions, 1));
			}
			break;
		}
		// Ids 4 to 7 come from tvItemMore4, tvItemMore6, tvItemMore5 and tvItemMore2, and they
		// select questions[2] to questions[5] in that order.
		case 4: {
			QuestionAutoAskWantActivity.AskStepListener callback = this.callback;
			List<AskQuestionViewModel> questions = this.questions;
			if (callback != null && questions != null) {
				callback.onOptionStepSelected(getFromList(questions, 2));
			}
			break;
		}
		case 5: {
			QuestionAutoAskWantActivity.AskStepListener callback = this.callback;
			List<AskQuestionViewModel> questions = this.questions;
			if (callback != null && questions != null) {
				callback.onOptionStepSelected(getFromList(questions, 3));
			}
			break;
		}
		case 6: {
			QuestionAutoAskWantActivity.AskStepListener callback = this.callback;
			List<AskQuestionViewModel> questions = this.questions;
			if (callback != null && questions != null) {
				callback.onOptionStepSelected(getFromList(questions, 4));
			}
			break;
		}
		case 7: {
			QuestionAutoAskWantActivity.AskStepListener callback = this.callback;
			List<AskQuestionViewModel> questions = this.questions;
			if (callback != null && questions != null) {
				callback.onOptionStepSelected(getFromList(questions, 5));
			}
			break;
		}
		// Ids 8 (tvItemAction) and 9 (tvItemMore0) both lead to rollbackStep; 10 (tvItemAction2,
		// the generated question) opens it and 11 (rlItem0, the recommended classroom) that.
		case 8: {
			QuestionAutoAskWantActivity.AskStepListener callback = this.callback;
			if (callback != null) {
				callback.rollbackStep();
			}
			break;
		}
		case 9: {
			QuestionAutoAskWantActivity.AskStepListener callback = this.callback;
			if (callback != null) {
				callback.rollbackStep();
			}
			break;
		}
		case 10: {
			QuestionAutoAskWantActivity.AskStepListener callback = this.callback;
			if (callback != null) {
				callback.openQuestionDetail();
			}
			break;
		}
		case 11: {
			QuestionAutoAskWantActivity.AskStepListener callback = this.callback;
			if (callback != null) {
				callback.openClassroom();
			}
			break;
		}
		// Ids outside 1 to 11 are ignored. Only the eleven listeners built in the constructor call
		// this method.
		default:
			break;
		}
	}

	/**
	 * Uses the default DataBindingComponent. The three-argument overload below does the actual
	 * inflation.
	 */
	public static QuestionAutoAskWantBinding inflate(
			LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot,
				DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Lets DataBindingUtil inflate the layout and create the binding. The cast holds as long as
	 * this class is the binding registered for activity_question_auto_ask_want.
	 */
	public static QuestionAutoAskWantBinding inflate(
			LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
			DataBindingComponent bindingComponent) {
		return (QuestionAutoAskWantBinding) DataBindingUtil.inflate(inflater,
				com.veltavan.bxjd.R.layout.activity_question_auto_ask_want, root,
				attachToRoot, bindingComponent);
	}

	/**
	 * Inflates without a parent, so the layout root is not attached anywhere and its layout params
	 * from XML are not applied against a parent.
	 */
	public static QuestionAutoAskWantBinding inflate(LayoutInflater inflater) {
		return inflate(inflater,
				DataBindingUtil.getDefaultComponent());
	}

	public static QuestionAutoAskWantBinding inflate(
			LayoutInflater inflater,
			DataBindingComponent bindingComponent) {
		// Inflates the layout directly and then checks the root tag in bind, instead of going
		// through DataBindingUtil.
		return bind(inflater.inflate(
				com.veltavan.bxjd.R.layout.activity_question_auto_ask_want, null,
				false), bindingComponent);
	}

	/**
	 * Binds an already inflated view using the default component.
	 */
	public static QuestionAutoAskWantBinding bind(View view) {
		return bind(view,
				DataBindingUtil.getDefaultComponent());
	}

	public static QuestionAutoAskWantBinding bind(View view,
			DataBindingComponent bindingComponent) {
		// The root must carry the tag the data-binding framework puts on this layout's root. Any
		// other view, including one with a null tag, makes bind throw instead of building a
		// binding over the wrong view tree.
		if (!"layout/activity_question_auto_ask_want_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:"
					+ view.getTag());
		}
		return new QuestionAutoAskWantBinding(bindingComponent, view);
	}
}
