/*
 * Stand-in for the markzhai data-binding RecyclerView adapters (com.github.markzhai.recyclerview,
 * not served by Maven Central): the binding of the library's own row layout item_single_type, a
 * root view with the variables "item" (BR id 60) and "presenter" (BR id 95) and no bound views.
 */
package com.github.markzhai.recyclerview.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public class ItemSingleTypeBinding extends ViewDataBinding {

    public ItemSingleTypeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
    }

    public static ItemSingleTypeBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_single_type_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSingleTypeBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares both variables but binds no view to them.
        return variableId == 60 || variableId == 95;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The layout binds no views.
    }
}
