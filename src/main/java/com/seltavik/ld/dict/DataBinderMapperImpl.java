/*
 * Resolves the horsepower layout to its binding and translates that layout's tag and variable ids.
 * Every other layout gets null or 0, so no other layout can be bound.
 */
package com.seltavik.ld.dict;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.HorsepowerBinding;

/** Written by hand in place of the generated app mapper: layout id -> binding class. */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override public ViewDataBinding getDataBinder(DataBindingComponent c, View view, int layoutId) {
        if (layoutId == R.layout.activity_horsepower) return new HorsepowerBinding(c, view);
        return null;
    }
    /**
     * Layouts with several root views always give null.
     */
    @Override public ViewDataBinding getDataBinder(DataBindingComponent c, View[] views, int layoutId) { return null; }
    @Override public int getLayoutId(String tag) { return "layout/activity_horsepower_0".equals(tag) ? R.layout.activity_horsepower : 0; }
    /**
     * Ids 1 and 2 match those that HorsepowerBinding.setVariable accepts.
     */
    @Override public String convertBrIdToString(int id) { return id == 1 ? "input" : id == 2 ? "viewModel" : null; }
}
