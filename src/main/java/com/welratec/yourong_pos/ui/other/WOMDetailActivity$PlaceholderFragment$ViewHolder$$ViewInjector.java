/*
 * Binds the six views of one comment row to WOMDetailActivity's ViewHolder: name, rating, time,
 * content, photo grid and reply button. Each view is looked up in the row's source view by its id
 * and cast to the field's type. The ViewHolder constructor triggers this through
 * ButterKnife.inject(this, view), and reset sets all six fields back to null.
 */
package com.welratec.yourong_pos.ui.other;

import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welratec.arad.widget.MeasuredGridView;
import com.welratec.yourong_pos.R;

public class WOMDetailActivity$PlaceholderFragment$ViewHolder$$ViewInjector
{
  /**
   * Each lookup is required, so the row layout must contain all six ids.
   */
  public static void inject(ButterKnife.Finder finder, WOMDetailActivity.PlaceholderFragment.ViewHolder target, Object source)
  {
    View view = finder.findRequiredView(source, R.id.commit_name, "field 'mCommitName'");
    target.mCommitName = ((TextView)view);
    View view1 = finder.findRequiredView(source, R.id.commit_rate, "field 'mCommitRate'");
    target.mCommitRate = ((RatingBar)view1);
    View view2 = finder.findRequiredView(source, R.id.commit_time, "field 'mCommitTime'");
    target.mCommitTime = ((TextView)view2);
    View view3 = finder.findRequiredView(source, R.id.commit_content, "field 'mCommitContent'");
    target.mCommitContent = ((TextView)view3);
    View view4 = finder.findRequiredView(source, R.id.commit_photos, "field 'mCommitPhotos'");
    target.mCommitPhotos = ((MeasuredGridView)view4);
    View view5 = finder.findRequiredView(source, R.id.commit_btn, "field 'mCommitBtn'");
    target.mCommitBtn = ((Button)view5);
  }
  
  /**
   * After this, the holder keeps no references to the row's views.
   */
  public static void reset(WOMDetailActivity.PlaceholderFragment.ViewHolder target)
  {
    target.mCommitName = null;
    target.mCommitRate = null;
    target.mCommitTime = null;
    target.mCommitContent = null;
    target.mCommitPhotos = null;
    target.mCommitBtn = null;
  }
}
