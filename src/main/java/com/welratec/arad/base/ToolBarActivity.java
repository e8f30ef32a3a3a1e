/*
 * Base activity that binds a toolbar from the content layout and fills its title and two image
 * buttons from hooks that subclasses override. It also implements INetResult for IDao callbacks: a
 * failure becomes a toast, and cache reads and writes go to Arad.aCache. showProgress shows or
 * hides a progress dialog through UIUtils.
 */
package com.welratec.arad.base;

import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welratec.arad.Arad;
import com.welratec.arad.R;
import com.welratec.arad.http.INetResult;
import com.welratec.arad.utils.AnimUtil;
import com.welratec.arad.utils.MessageUtils;
import com.welratec.arad.utils.UIUtils;

/**
 * 带Toolbar的Activity基类. setContentView后绑定布局中的toolbar, onResume时按
 * setupToolBarTitle/setupToolBarLeftButton/setupToolBarRightButton设置标题与按钮(返回true的按钮才显示)
 */
public class ToolBarActivity extends ActionBarActivity implements ISetupToolBar, INetResult {

    protected Toolbar mToolbar;
    protected TextView mTitle;
    protected ImageView mLeftButton;
    protected ImageView mRightButton;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Only this int-resource overload looks up the toolbar views. Each one may be null when
        // the layout lacks its id, and onResume checks for that.
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mTitle = (TextView) findViewById(R.id.toolbar_title);
        mLeftButton = (ImageView) findViewById(R.id.toolbar_leftbtn);
        mRightButton = (ImageView) findViewById(R.id.toolbar_rightbtn);
        if (mToolbar != null) {
            // Makes the toolbar the support action bar, so getSupportActionBar() on the next line
            // returns it.
            setSupportActionBar(mToolbar);
            // 标题由toolbar_title显示
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so any change a subclass makes to its hooks is applied when the
        // screen comes back. A false result leaves the button's visibility as the layout set it;
        // nothing here hides it.
        if (mTitle != null && setupToolBarTitle() != null) {
            mTitle.setText(setupToolBarTitle());
        }
        if (mLeftButton != null && setupToolBarLeftButton(mLeftButton)) {
            mLeftButton.setVisibility(View.VISIBLE);
        }
        if (mRightButton != null && setupToolBarRightButton(mRightButton)) {
            mRightButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Comes after super.onBackPressed(), so the slide-out animation applies to the exit that
        // call starts.
        AnimUtil.intentSlidOut(this);
    }

    @Override
    public boolean setupToolBarLeftButton(ImageView left) {
        return false;
    }

    @Override
    public boolean setupToolBarRightButton(ImageView right) {
        return false;
    }

    @Override
    public String setupToolBarTitle() {
        return null;
    }

    @Override
    public ImageView getmLeftButton() {
        return mLeftButton;
    }

    @Override
    public ImageView getmRightButton() {
        return mRightButton;
    }

    @Override
    public TextView getmTitle() {
        return mTitle;
    }

    /**
     * 显示/关闭进度对话框, 文字为R.string.progress
     */
    public void showProgress(boolean show) {
        showProgress(show, getString(R.string.progress));
    }

    public void showProgress(boolean show, String message) {
        if (show) {
            UIUtils.showProgressDialog(getSupportFragmentManager(), message);
        } else {
            UIUtils.hideDialog(getSupportFragmentManager());
        }
    }

    @Override
    public void onRequestSuccess(int requestCode) {
    }

    @Override
    public void onRequestFaild(String code, String message) {
        MessageUtils.showShortToast(this, message);
    }

    @Override
    public void onNoConnect() {
        MessageUtils.showShortToast(this, "无网络连接");
    }

    @Override
    public String checkCache(String key) {
        // Returns null when the key was never saved or its entry has expired.
        return Arad.aCache.getAsString(key);
    }

    @Override
    public void saveCache(String key, String str, int timeout) {
        // timeout is in seconds; ACache turns it into an absolute expiry in milliseconds.
        Arad.aCache.put(key, str, timeout);
    }
}
