/*
 * Data binding mapper for a module that declares no bound layouts of its own. It names two library
 * mappers as dependencies and answers BR-id and tag lookups from small static tables.
 */
package com.sysaza.cndy.commlib;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * This module registers no layouts of its own. The tag map and layoutsRequiringTag are empty, so
 * getDataBinder returns null and getLayoutId returns 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  public DataBinderMapperImpl() {
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Listing these mappers lets the data binding runtime reach the base adapter and
    // com.chad.library bindings through this module.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, as "_all"; SparseArray.get returns null for any other id.
    return IdNameMap.idToName.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get gives 0 for a missing key, so a layout needs a tag only if it was stored
    // with a positive value.
    if (layoutsRequiringTag.get(layoutId) > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Returns early so that views[0] below is never read from a null or empty array.
    if (views == null || views.length == 0) {
      return null;
    }
    if (layoutsRequiringTag.get(layoutId) > 0) {
      if (views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gets 0 before the map lookup, the same value returned for an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = TagLayoutIdMap.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class TagLayoutIdMap {

    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(0);

    private TagLayoutIdMap() {
    }
  }

  public static class IdNameMap {

    public static final SparseArray<String> idToName = new SparseArray<String>(1);

    static {
      idToName.put(0, "_all");
    }

    private IdNameMap() {
    }
  }

  private static final SparseIntArray layoutsRequiringTag = new SparseIntArray(0);
}
