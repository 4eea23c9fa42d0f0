/*
 * Shows one zoomable image of the gallery: newInstance packs the image and thumbnail URLs into
 * arguments, onCreate reads them back, onCreateView builds or reuses the photo view, and
 * loadLazyData, the base class hook, loads the image URL into that view.
 */
package com.veltavan.bxjd.view;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veltavan.bxjd.R;
import com.veltavan.bxjd.binding.FragmentImagePagerBinding;
import com.veltavan.bxjd.image.ImageLoader;
import com.veltavan.bxjd.view.base.BaseLazyFragment;

import uk.co.senab.photoview.PhotoViewAttacher;

public class ImagePagerFragment extends BaseLazyFragment {
	private String url, thumbnailUrl;
	private FragmentImagePagerBinding binding;

	public static ImagePagerFragment newInstance(String url, String thumbnail) {
		final ImagePagerFragment f = new ImagePagerFragment();
		final Bundle args = new Bundle();
		args.putString("url", url);
		args.putString("thumbnail", thumbnail);
		f.setArguments(args);
		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without arguments both URLs stay null.
		url = getArguments() != null ? getArguments().getString("url") : null;
		thumbnailUrl = getArguments() != null ? getArguments().getString("thumbnail") : null;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// rootView outlives view recreation, so a reused view is first detached from its old
		// parent, as a view can have only one parent.
		if (rootView == null) {
			binding = DataBindingUtil.inflate(inflater, R.layout.fragment_image_pager, container, false);
			rootView = binding.getRoot();
			binding.photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
				@Override
				public void onPhotoTap(View view, float x, float y) {
					// A tap on the photo closes the whole gallery; getActivity is null once the
					// fragment is detached.
					if(getActivity() != null) {
						getActivity().finish();
					}
				}

				@Override
				public void onOutsidePhotoTap() {
					
				}
			});
		} else {
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}
		}
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	protected void loadLazyData() {
		// Uses binding from onCreateView, so this must run after the view has been created.
		ImageLoader.load(getActivity(), url, binding.photoView, true);
	}

}
