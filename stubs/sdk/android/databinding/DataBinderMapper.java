// Stand-in for the per-app data-binding glue android.databinding.DataBinderMapper, which the
// served runtime (com.android.databinding:library:1.3.1) lacks because the build generates it.
package android.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Finds the binding class of a layout. DataBindingUtil makes one instance of exactly this class;
 * that root instance merges the app's mapper and, once each and recursively, the mappers its
 * {@link #collectDependencies()} names, and answers every call from the first of them that knows
 * the layout, tag or id. Subclasses are the merged mappers: what they do not override answers
 * "unknown" (null or 0).
 */
public class DataBinderMapper {

    /**
     * Read by ViewDataBinding: from 14 on, bindings are kept under R.id.dataBinding.
     */
    public static final int TARGET_MIN_SDK = 21;

    private List<DataBinderMapper> mMappers;

    public DataBinderMapper() {
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        for (DataBinderMapper mapper : mappers()) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, view, layoutId);
            if (binding != null) return binding;
        }
        return null;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        for (DataBinderMapper mapper : mappers()) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, view, layoutId);
            if (binding != null) return binding;
        }
        return null;
    }

    public int getLayoutId(String tag) {
        for (DataBinderMapper mapper : mappers()) {
            int layoutId = mapper.getLayoutId(tag);
            if (layoutId != 0) return layoutId;
        }
        return 0;
    }

    public String convertBrIdToString(int id) {
        for (DataBinderMapper mapper : mappers()) {
            String name = mapper.convertBrIdToString(id);
            if (name != null) return name;
        }
        return null;
    }

    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }

    /**
     * Built on first use, never in the constructor: every subclass runs that constructor too.
     */
    private synchronized List<DataBinderMapper> mappers() {
        if (getClass() != DataBinderMapper.class) return Collections.emptyList();
        if (mMappers == null) {
            List<DataBinderMapper> mappers = new ArrayList<>();
            add(mappers, new HashSet<>(), new com.oblanor.android.DataBinderMapperImpl());
            mMappers = mappers;
        }
        return mMappers;
    }

    private static void add(List<DataBinderMapper> mappers, Set<Class<?>> seen, DataBinderMapper mapper) {
        if (!seen.add(mapper.getClass())) return;
        mappers.add(mapper);
        for (DataBinderMapper dependency : mapper.collectDependencies()) add(mappers, seen, dependency);
    }
}
