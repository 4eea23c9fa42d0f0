/*
 * Builds and updates a list footer row that shows one of four looks: a progress bar with loading
 * text, an end layout, a pull-to-load text, or nothing. createView inflates the footer layout and
 * keeps its child views in fields. bindView then maps an integer state to one of the show or hide
 * methods, using a string resource when the matching message field inherited from FootItem is
 * empty. createView has to run before bindView, because the show methods act only on the stored
 * views and skip any that are still null.
 */
package com.veltavan.bxjd.loadmore;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltavan.bxjd.R;

public class DefaultFootItem extends FootItem {
    private static final String TAG = "DefaultFootItem";
    private TextView loadingText;

    private ProgressBar progressBar;

    private RelativeLayout endLayout;

    private TextView pullToLoadText;

    private TextView emptyText;

    @Override
    public View createView(ViewGroup parent) {
        View view = ((LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.rv_with_footer_loading, parent, false);
        // These fields keep the views of the most recent inflation only, so a second createView
        // call repoints them and later show calls change just the newest footer view.
        progressBar = view.findViewById(R.id.rv_with_footer_loading_progress);
        endLayout = view.findViewById(R.id.rv_loading_end);
        loadingText = view.findViewById(R.id.rv_with_footer_loading_load);
        pullToLoadText = view.findViewById(R.id.rv_with_footer_loading_pull_to_load);
        return view;
    }

    // state: 1 loading, 0 end, 2 hidden, 4 pull to load
    @Override
    public void bindView(View view, int state) {
        // The view argument is used only to reach resources. Any state other than 1, 0, 2 or 4
        // leaves the views as they were. For example, state 1 with a null loadingMessage shows the
        // rv_with_footer_loading string next to the progress bar.
        switch (state) {
            case 1:
                if (TextUtils.isEmpty(loadingMessage)) {
                    showLoading(view.getContext().getResources().getString(R.string.rv_with_footer_loading));
                } else {
                    showLoading(loadingMessage);
                }
                break;
            case 0:
                if (TextUtils.isEmpty(endMessage)) {
                    showEnd(view.getContext().getResources().getString(R.string.rv_with_footer_empty));
                } else {
                    showEnd(endMessage);
                }
                break;
            case 2:
                hideAll();
                break;
            case 4:
                if (TextUtils.isEmpty(pullToLoadMessage)) {
                    showPullToLoad(view.getContext().getResources().getString(R.string.rv_with_footer_empty));
                } else {
                    showPullToLoad(pullToLoadMessage);
                }
                break;
        }
    }

    /**
     * Shows the pull-to-load text and hides the other views. The text view becomes visible even
     * when the message is empty, in which case it keeps whatever text it had before.
     */
    public void showPullToLoad(CharSequence message) {
        if (pullToLoadText != null) {
            pullToLoadText.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(message)) {
                pullToLoadText.setText(message);
            }
        }

        if (endLayout != null) {
            endLayout.setVisibility(View.GONE);
        }

        if (emptyText != null) {
            emptyText.setVisibility(View.GONE);
        }

        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }

        if (loadingText != null) {
            loadingText.setVisibility(View.GONE);
        }
    }

    /**
     * Unlike showPullToLoad, the loading text is hidden when the message is empty, so only the
     * spinner shows.
     */
    public void showLoading(CharSequence message) {
        if (emptyText != null) {
            emptyText.setVisibility(View.GONE);
        }
        if (endLayout != null) {
            endLayout.setVisibility(View.GONE);
        }
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        if (pullToLoadText != null) {
            pullToLoadText.setVisibility(View.GONE);
        }
        if (loadingText != null) {
            if (!TextUtils.isEmpty(message)) {
                loadingText.setVisibility(View.VISIBLE);
                loadingText.setText(message);
            } else {
                loadingText.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Shows the end layout and hides the spinner, the loading text and the pull-to-load text, so
     * the row reads as "no more items".
     */
    public void showEnd(CharSequence message) {
        if (endLayout != null) {
            endLayout.setVisibility(View.VISIBLE);
        }
        if (pullToLoadText != null) {
            pullToLoadText.setVisibility(View.GONE);
        }
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        if (loadingText != null) {
            loadingText.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the end layout, the pull-to-load text, the spinner and the loading text, so the row
     * keeps its place but shows none of them.
     */
    public void hideAll() {
        if (endLayout != null) {
            endLayout.setVisibility(View.GONE);
        }
        if (pullToLoadText != null) {
            pullToLoadText.setVisibility(View.GONE);
        }
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        if (loadingText != null) {
            loadingText.setVisibility(View.GONE);
        }
    }
}
