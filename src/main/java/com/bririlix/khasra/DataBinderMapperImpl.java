/*
 * Resolves layout resource ids and layout tag strings to the app's binding classes for the data
 * binding library. A static table turns each known layout id into a small local constant from 1 to
 * 12, and getDataBinder switches on that constant, checking the root view's tag before it builds
 * the matching binding. getLayoutId works the other way, from tag string to layout id, through a
 * nested map that is loaded only when first used. convertBrIdToString turns BR ids back into
 * variable names, and collectDependencies hands back a further mapper for layouts not listed here.
 */
package com.bririlix.khasra;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bririlix.khasra.databinding.ActivityDetailBindingImpl;
import com.bririlix.khasra.databinding.ActivityMainBindingImpl;
import com.bririlix.khasra.databinding.ActivitySearchableBindingImpl;
import com.bririlix.khasra.databinding.AppBarMainBindingImpl;
import com.bririlix.khasra.databinding.FavFragmentBindingImpl;
import com.bririlix.khasra.databinding.FavLayoutBindingImpl;
import com.bririlix.khasra.databinding.HeaderLayoutBindingImpl;
import com.bririlix.khasra.databinding.HomeFragmentBindingImpl;
import com.bririlix.khasra.databinding.ItemLayoutBindingImpl;
import com.bririlix.khasra.databinding.PopularFragmentBindingImpl;
import com.bririlix.khasra.databinding.PopularItemLayoutBindingImpl;
import com.bririlix.khasra.databinding.SearchLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Unknown ids yield null or 0 rather than an exception, so a caller can move on to other mappers;
 * only a known layout whose root view has a missing or mismatched tag throws.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local constants start at 1 because the lookup below reports a missing key as 0, so 0 has to
     * mean an unknown layout.
     */
    private static final int LAYOUT_ACTIVITYDETAIL = 1;
    private static final int LAYOUT_ACTIVITYMAIN = 2;
    private static final int LAYOUT_ACTIVITYSEARCHABLE = 3;
    private static final int LAYOUT_APPBARMAIN = 4;
    private static final int LAYOUT_FAVFRAGMENT = 5;
    private static final int LAYOUT_FAVLAYOUT = 6;
    private static final int LAYOUT_HEADERLAYOUT = 7;
    private static final int LAYOUT_HOMEFRAGMENT = 8;
    private static final int LAYOUT_ITEMLAYOUT = 9;
    private static final int LAYOUT_POPULARFRAGMENT = 10;
    private static final int LAYOUT_POPULARITEMLAYOUT = 11;
    private static final int LAYOUT_SEARCHLAYOUT = 12;
    /**
     * Keyed by resource layout id and valued by the local constants above; the initial capacity of
     * 12 matches the twelve entries put in the static block.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

    static {
        // Every layout with a case in getDataBinder needs a row here, or the lookup returns 0 and
        // getDataBinder returns null for that layout.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_detail, LAYOUT_ACTIVITYDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_searchable, LAYOUT_ACTIVITYSEARCHABLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_main, LAYOUT_APPBARMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fav_fragment, LAYOUT_FAVFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fav_layout, LAYOUT_FAVLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_layout, LAYOUT_HEADERLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment, LAYOUT_HOMEFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_layout, LAYOUT_ITEMLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popular_fragment, LAYOUT_POPULARFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popular_item_layout, LAYOUT_POPULARITEMLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_layout, LAYOUT_SEARCHLAYOUT);
    }

    @Override
    public ViewDataBinding getDataBinder(final DataBindingComponent component, final View view, final int layoutId) {
        // SparseIntArray.get yields 0 for an id that is not in the table, which skips the switch
        // and falls through to the final return null.
        final int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is read before the switch, so a known layout whose root view has no tag
            // fails with a RuntimeException whichever case it would have taken.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Example: layoutId R.layout.fav_layout maps to 6, so the view's tag must equal
            // "layout/fav_layout_0" to get a FavLayoutBindingImpl; any other tag, including one
            // for a different layout, throws IllegalArgumentException.
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITYDETAIL: {
                    // equals is called on the literal, so a tag that is not a String simply fails
                    // the match and reaches the throw instead of raising ClassCastException.
                    if ("layout/activity_detail_0".equals(tag)) {
                        return new ActivityDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_detail is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYMAIN: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYSEARCHABLE: {
                    if ("layout/activity_searchable_0".equals(tag)) {
                        return new ActivitySearchableBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_searchable is invalid. Received: " + tag);
                }
                case LAYOUT_APPBARMAIN: {
                    if ("layout/app_bar_main_0".equals(tag)) {
                        return new AppBarMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for app_bar_main is invalid. Received: " + tag);
                }
                case LAYOUT_FAVFRAGMENT: {
                    if ("layout/fav_fragment_0".equals(tag)) {
                        return new FavFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fav_fragment is invalid. Received: " + tag);
                }
                case LAYOUT_FAVLAYOUT: {
                    if ("layout/fav_layout_0".equals(tag)) {
                        return new FavLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fav_layout is invalid. Received: " + tag);
                }
                case LAYOUT_HEADERLAYOUT: {
                    if ("layout/header_layout_0".equals(tag)) {
                        return new HeaderLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for header_layout is invalid. Received: " + tag);
                }
                case LAYOUT_HOMEFRAGMENT: {
                    if ("layout/home_fragment_0".equals(tag)) {
                        return new HomeFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMLAYOUT: {
                    if ("layout/item_layout_0".equals(tag)) {
                        return new ItemLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_layout is invalid. Received: " + tag);
                }
                case LAYOUT_POPULARFRAGMENT: {
                    if ("layout/popular_fragment_0".equals(tag)) {
                        return new PopularFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for popular_fragment is invalid. Received: " + tag);
                }
                case LAYOUT_POPULARITEMLAYOUT: {
                    if ("layout/popular_item_layout_0".equals(tag)) {
                        return new PopularItemLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for popular_item_layout is invalid. Received: " + tag);
                }
                case LAYOUT_SEARCHLAYOUT: {
                    if ("layout/search_layout_0".equals(tag)) {
                        return new SearchLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for search_layout is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP, since every case in
        // the switch either returns or throws.
        return null;
    }

    /**
     * No binding is ever built for several root views: the result is null for a null or empty
     * array, an unknown layout, or a first view that carries a tag, and only views[0] is examined.
     */
    @Override
    public ViewDataBinding getDataBinder(final DataBindingComponent component, final View[] views, final int layoutId) {
        // The conditions are checked left to right, so views[0] is dereferenced only once the
        // array is known to be non-empty and the layout is known.
        if (views == null || views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || views[0].getTag() != null) return null;
        // Reached only when the layout is known and views[0] has no tag.
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public int getLayoutId(final String tag) {
        // A null tag returns 0 before the map is touched, so InnerLayoutIdLookup is not loaded for
        // it.
        if (tag == null) {
            return 0;
        }
        // Example: "layout/item_layout_0" gives R.layout.item_layout, while any string not in the
        // map gives null.
        final Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The null check comes before unboxing, which would otherwise throw NullPointerException
        // for an unknown tag.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(final int localId) {
        // SparseArray.get returns null for an id with no name, for example 4 or any negative
        // value.
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 1 fits the single dependency added below.
        final ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // Returned so that layouts and BR ids this class does not know can be looked up in the
        // base-adapters mapper.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * A nested holder class, so under the JVM's class-initialization rules the array is built only
     * when convertBrIdToString first uses it.
     */
    private static class InnerBrLookup {
        /**
         * Assigned and filled in the static block below, where the parenthesized assignment
         * creates the array before the first put runs on it.
         */
        static final SparseArray<String> sKeys;
        
        static {
            (sKeys = new SparseArray<String>(4)).put(BR._all, "_all");
            // The literals 1 to 3 must stay equal to BR.holder, BR.model and BR.popular; unlike
            // the first put, they do not follow changes made to BR.
            InnerBrLookup.sKeys.put(1, "holder");
            InnerBrLookup.sKeys.put(2, "model");
            InnerBrLookup.sKeys.put(3, "popular");
        }
    }
    
    /**
     * Loaded on the first getLayoutId call with a non-null tag; its keys are the same tag strings
     * that getDataBinder matches, so each layout's string must agree in both places.
     */
    private static class InnerLayoutIdLookup {
        /**
         * Capacity 12 gives one slot per layout; a duplicate key would overwrite the earlier id.
         */
        static final HashMap<String, Integer> sKeys;
        
        static {
            (sKeys = new HashMap<String, Integer>(12)).put("layout/activity_detail_0", R.layout.activity_detail);
            // Any layout added to INTERNAL_LAYOUT_ID_LOOKUP needs a matching tag entry here too,
            // or getLayoutId returns 0 for its tag.
            InnerLayoutIdLookup.sKeys.put("layout/activity_main_0", R.layout.activity_main);
            InnerLayoutIdLookup.sKeys.put("layout/activity_searchable_0", R.layout.activity_searchable);
            InnerLayoutIdLookup.sKeys.put("layout/app_bar_main_0", R.layout.app_bar_main);
            InnerLayoutIdLookup.sKeys.put("layout/fav_fragment_0", R.layout.fav_fragment);
            InnerLayoutIdLookup.sKeys.put("layout/fav_layout_0", R.layout.fav_layout);
            InnerLayoutIdLookup.sKeys.put("layout/header_layout_0", R.layout.header_layout);
            InnerLayoutIdLookup.sKeys.put("layout/home_fragment_0", R.layout.home_fragment);
            InnerLayoutIdLookup.sKeys.put("layout/item_layout_0", R.layout.item_layout);
            InnerLayoutIdLookup.sKeys.put("layout/popular_fragment_0", R.layout.popular_fragment);
            InnerLayoutIdLookup.sKeys.put("layout/popular_item_layout_0", R.layout.popular_item_layout);
            InnerLayoutIdLookup.sKeys.put("layout/search_layout_0", R.layout.search_layout);
        }
    }
}
