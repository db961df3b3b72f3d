/*
 * Copies the four TextView references that DemoDetailFragment marks with @Bind out of an inflated
 * view, looking each one up by id, and nulls them again on unbind. BaseFragment.onCreateView
 * reaches this through ButterKnife.bind before initView runs.
 */
package com.myapp.mycv.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.myapp.mycv.R;

public class DemoDetailFragment$$ViewBinder<T extends DemoDetailFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the given field description when an id is absent from source, so
   * the layout must contain all four views.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvDemoVersion, "field 'tvDemoVersion'");
    target.tvDemoVersion = finder.castView(view, R.id.tvDemoVersion, "field 'tvDemoVersion'");
    view = finder.findRequiredView(source, R.id.tvCopyLink, "field 'tvCopyLink'");
    target.tvCopyLink = finder.castView(view, R.id.tvCopyLink, "field 'tvCopyLink'");
    view = finder.findRequiredView(source, R.id.tvCreatedDate, "field 'tvCreatedDate'");
    target.tvCreatedDate = finder.castView(view, R.id.tvCreatedDate, "field 'tvCreatedDate'");
    view = finder.findRequiredView(source, R.id.tvUpdatedDate, "field 'tvUpdatedDate'");
    target.tvUpdatedDate = finder.castView(view, R.id.tvUpdatedDate, "field 'tvUpdatedDate'");
  }

  /**
   * Dropping the references leaves the fragment holding none of the released views.
   */
  @Override public void unbind(T target) {
    target.tvDemoVersion = null;
    target.tvCopyLink = null;
    target.tvCreatedDate = null;
    target.tvUpdatedDate = null;
  }
}
