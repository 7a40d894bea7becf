/*
 * Resolves layouts and binding variable ids for this module and lists the mappers of its
 * dependencies. Its own layout tables are empty, so layout lookups here give 0 or null, and any
 * binding comes from the mappers in collectDependencies. The only check that can throw is for a
 * known layout whose root view has no tag.
 */
package com.androidnetworking;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int i) {
        // SparseIntArray.get returns 0 for a missing key, so a layout id not in the table gives 0
        // and the method returns null.
        int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(i);
        if (internalId > 0) {
            if (view.getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArr, int i) {
        // A null or empty array returns null before any lookup, so viewArr[0] is only read when it
        // exists.
        if (viewArr != null) {
            if (viewArr.length != 0) {
                int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(i);
                // It throws only for a known layout (id above 0) whose first view has no tag. An
                // unknown layout or a tagged root view returns null.
                if (internalId <= 0 || viewArr[0].getTag() != null) {
                    return null;
                }
                throw new RuntimeException("view must have a tag");
            }
            return null;
        }
        return null;
    }

    @Override
    public int getLayoutId(String str) {
        Integer it;
        // A null name returns 0 before the lookup. A name not in the map also returns 0, so 0
        // means no such layout.
        if (str == null || (it = InnerLayoutIdLookup.sKeys.get(str)) == null) {
            return 0;
        }
        return it.intValue();
    }

    @Override
    public String convertBrIdToString(int i) {
        // Id 0 gives "_all". Any other id gives null, because SparseArray.get returns null for a
        // missing key.
        return InnerBrLookup.sKeys.get(i);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 9 equals the nine mappers added below, kept in this order.
        List<DataBinderMapper> list = new ArrayList<>(9);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        list.add(new com.example.base.DataBinderMapperImpl());
        list.add(new com.example.componentbase.DataBinderMapperImpl());
        list.add(new com.fenrivel.android.dependencies_library.DataBinderMapperImpl());
        list.add(new com.fenrivel.android.launchstarter.DataBinderMapperImpl());
        list.add(new com.fenrivel.android.model_library.DataBinderMapperImpl());
        list.add(new com.fenrivel.android.resources_library.DataBinderMapperImpl());
        list.add(new com.resourcelib.DataBinderMapperImpl());
        list.add(new com.wanjian.cockroach.DataBinderMapperImpl());
        return list;
    }

    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<>(0);

        private InnerLayoutIdLookup() {
        }
    }

    private static class InnerBrLookup {
        /**
         * The only entry is id 0, matching BR._all.
         */
        static final SparseArray<String> sKeys = new SparseArray<>(1);

        private InnerBrLookup() {
        }

        static {
            sKeys.put(0, "_all");
        }
    }
}
