/*
 * Renders one page of the first-launch guide. newInstance stores the page id in the arguments,
 * onAttach reads it back, onCreateView inflates or reuses the root view, and onActivityCreated
 * picks the image by id. Only page 4 shows the enter button. Its click goes through
 * GuidanceClickListener to onStartClick, which records that the guide was seen and opens
 * MainActivity.
 */
package com.veltavan.bxjd.view.start;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veltavan.bxjd.R;
import com.veltavan.bxjd.binding.GuidanceBinding2;
import com.veltavan.bxjd.view.base.BaseLazyFragment;
import com.veltavan.bxjd.view.main.MainActivity;
import com.utils.SpUtils;

public class GuidanceFragment extends BaseLazyFragment  {

    private GuidanceBinding2 binding;
    private int pageId;

    public static GuidanceFragment newInstance(int id) {
        GuidanceFragment fragment = new GuidanceFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // Reads the id saved by newInstance, so pageId is known before the view is built.
        pageId = getArguments().getInt("id");
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // rootView is kept across view recreations. When reused, it is first detached from its old
        // parent, since a view can have only one parent; binding still refers to the first
        // inflation.
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_guidance, container, false);
            rootView = binding.getRoot();
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Ids other than 1 to 4 match no case and leave the layout's default image and button
        // state.
        switch (pageId) {
            case 1:
                binding.guidanceImage.setImageResource(R.drawable.guidance_01);
                binding.enterButton.setVisibility(View.INVISIBLE);
                break;
            case 2:
                binding.guidanceImage.setImageResource(R.drawable.guidance_02);
                binding.enterButton.setVisibility(View.INVISIBLE);
                break;
            case 3:
                binding.guidanceImage.setImageResource(R.drawable.guidance_03);
                binding.enterButton.setVisibility(View.INVISIBLE);
                break;
            case 4:
                binding.guidanceImage.setImageResource(R.drawable.guidance_04);
                binding.enterButton.setVisibility(View.VISIBLE);
                binding.enterButton.setOnClickListener(GuidanceClickListener.create(this));
                break;
        }
    }

    void onStartClick(View view) {
        startActivity(new Intent(getActivity(), MainActivity.class));
        // Setting isFirst to true makes SplashActivity send later launcher starts straight to
        // MainActivity instead of this guide.
        SpUtils.putBoolean("isFirst", true);
        // Finishes the hosting activity, so Back from MainActivity does not return to the guide.
        getActivity().finish();
    }

    @Override protected void loadLazyData() {

    }
}
