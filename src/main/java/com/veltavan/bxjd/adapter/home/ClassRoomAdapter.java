/*
 * Fills a classroom list row from a ClassroomViewModel: Glide loads the cover from a URL into a
 * rounded image view, the small class icon comes from the model as a drawable rather than a URL,
 * and the title is set as text.
 */
package com.veltavan.bxjd.adapter.home;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.dalranix.lib_widget.imageview.RoundImageView;
import com.dalranix.lib_widget.supportadapter.CommonAdapter;
import com.dalranix.lib_widget.supportadapter.ViewHolder;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.model.ClassroomViewModel;

import java.util.List;

public class ClassRoomAdapter extends CommonAdapter<ClassroomViewModel> {
    public ClassRoomAdapter(Context context, List<ClassroomViewModel> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, ClassroomViewModel model) {
        Glide.with(mContext).load(model.getPicUrl()).into((RoundImageView) holder.getView(R.id.iv_cover));
        holder.setImageDrawable(R.id.iv_class_icon,model.getClassroomIcon());
        holder.setText(R.id.tv_title, model.getTitle());
    }
}
