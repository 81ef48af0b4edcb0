/*
 * Calls lazyLoad only once the fragment has been resumed and the visible hint is true, whichever
 * of the two comes last. It can run again on every later resume or visible hint while both
 * conditions hold.
 */
package com.caldadex.jscd_seller.fragment.common;

import android.util.Log;

public abstract class LazyFragment extends BaseFragment{

    private boolean isPrepared=false;
    private boolean isVisible;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Log.d(getClass().getSimpleName(),"setUserVisibleHint: isVisibleToUser = "+ isVisibleToUser);
        isVisible=isVisibleToUser;
        if (isVisibleToUser){
            onVisible();
        }else{
            onInvisible();
    }
    }

    protected void onVisible(){
        initLazyLoad();
    }

    protected void onInvisible(){}

    private void initLazyLoad(){
        if (isPrepared && isVisible){
            lazyLoad();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Never reset to false, so after the first resume only visibility gates loading.
        isPrepared=true;
        initLazyLoad();
    }

    protected abstract void lazyLoad();

}
