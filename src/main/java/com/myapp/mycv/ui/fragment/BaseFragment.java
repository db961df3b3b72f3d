package com.myapp.mycv.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base fragment, all fragment include template and style must be extend this file
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Constructors of subclasses may set this, but onAttach overwrites it whenever arguments are
     * present, falling back to -1 if they lack "screen_id".
     */
    protected int SCREEN_ID = -1; // must declare it with id in each fragment extend this class
    Context mContext;
    /**
     * Set only through setFragmentCallback; every lifecycle hook below skips notification while it
     * is null.
     */
    FragmentCallback callback;

    /**
     * Lets the host learn which screen is attached, resumed or stopped, identified by SCREEN_ID.
     */
    public interface FragmentCallback {
        void onAttached(BaseFragment fragment, int screenId);

        void onStop(BaseFragment fragment, int screenId);

        void onResume(BaseFragment fragment, int screenId);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Bundle bundle = getArguments();
        mContext = getActivity();

        if (bundle != null) {
            // Runs before the callback below so onAttached receives the id from the arguments
            // rather than the constructor default.
            SCREEN_ID = bundle.getInt("screen_id", -1);
        }

        // notify callback once the fragment is attached
        if (callback != null) {
            // Only fires if setFragmentCallback was called before attachment; a callback set later
            // never receives onAttached.
            callback.onAttached(this, SCREEN_ID);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getViewLayout(), container, false);
        // Binding happens before initView so subclasses can use annotated fields inside it.
        ButterKnife.bind(this, view); // bind view and variables when all views must be declared with butterknife
        initView(view); // init all views, handle more other events
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (callback != null) {
            callback.onResume(this, SCREEN_ID);
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        if (callback != null) {
            callback.onStop(this, SCREEN_ID);
        }
    }

    public void setFragmentCallback(FragmentCallback callback) {
        this.callback = callback;
    }

    /**
     * Layout resource inflated by onCreateView for this fragment.
     */
    protected abstract int getViewLayout();

    /**
     * Called once per view creation, after binding, with the freshly inflated root view.
     */
    protected abstract void initView(View view);


}
