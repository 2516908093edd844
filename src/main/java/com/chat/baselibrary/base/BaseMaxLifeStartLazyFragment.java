/*
 * Defers a subclass's loading to lazyLoad, called at most once on the first resume while visible,
 * and gives initData an empty body.
 */
package com.chat.baselibrary.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function3;

public abstract class BaseMaxLifeStartLazyFragment<T extends ViewBinding> extends BaseFragment<T> {

    private boolean lazyLoadPending = true;

    @Override
    public void onResume() {
        super.onResume();
        // A resume while hidden leaves the flag set for a later resume; clearing it before the
        // call stops lazyLoad from running again.
        if (lazyLoadPending && !isHidden()) {
            lazyLoadPending = false;
            lazyLoad();
        }
    }

    @Override
    public void initData() {

    }

    protected abstract void lazyLoad();

    protected BaseMaxLifeStartLazyFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends T> bindingInflater) {
        super(bindingInflater);
    }

}
