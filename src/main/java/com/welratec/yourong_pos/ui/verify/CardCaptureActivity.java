/*
 * Scans a member card code with the camera, sends the decoded text to VerifyCardDao, and on
 * success opens CardInfoActivity with the dao's card data. onCreate calls getActionBarToolbar once
 * the base class is set up; that call finds the toolbar views and the flash icon. onResume then
 * fills in the title and shows the toolbar buttons. The right button switches to manual entry in
 * VerifyActivity. The flash icon toggles the torch on the camera that CameraManager holds.
 */
package com.welratec.yourong_pos.ui.verify;

import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.CaptureActivity;
import com.google.zxing.Result;
import com.google.zxing.camera.CameraManager;
import com.welratec.arad.http.INetResult;
import com.welratec.arad.utils.AnimUtil;
import com.welratec.arad.utils.MessageUtils;
import com.welratec.yourong_pos.R;
import com.welratec.yourong_pos.model.VerifyCardDao;

public class CardCaptureActivity extends CaptureActivity implements INetResult {

	// ==============
	//     核销相关
	private VerifyCardDao dao = new VerifyCardDao(this);

	// ==========================================
	//                    ActionBar
	private Toolbar mActionBarToolbar;
	private TextView mTitle;
	private ImageView mLeftButton;
	private ImageView mRightButton;

	/**
	 * Looks up all toolbar views and the flash icon on the first call only; later calls return the
	 * stored toolbar. mFlash is assigned here, so onCreate has to call this before it attaches the
	 * flash listener.
	 */
	protected Toolbar getActionBarToolbar() {
		if (mActionBarToolbar == null) {
			mActionBarToolbar = (Toolbar)findViewById(R.id.toolbar);
			mTitle = (TextView)findViewById(R.id.toolbar_title);
			mLeftButton = (ImageView)findViewById(R.id.toolbar_leftbtn);
			mRightButton = (ImageView)findViewById(R.id.toolbar_rightbtn);
			mFlash = (ImageView)findViewById(R.id.flash);
			if (mActionBarToolbar != null) {
				setSupportActionBar(mActionBarToolbar);
			}
		}
		return mActionBarToolbar;
	}

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);

		mActionBarToolbar = getActionBarToolbar();

		mFlash.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				controlFlash();
			}
		});
	}

	private ImageView mFlash;
	private Camera camera;
	private Camera.Parameters parameter;

	/**
	 * The camera is taken from CameraManager on the first toggle and reused after that. Only off
	 * switches to torch; every other flash mode, torch included, switches to off.
	 */
	private void controlFlash(){
		if(camera == null){
			camera = CameraManager.get().getCamera();// 获取相机
		}

		parameter = camera.getParameters();// 获取相机参数
		if(Camera.Parameters.FLASH_MODE_OFF.equals(parameter.getFlashMode())){
			parameter.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
			camera.setParameters(parameter);
		}else{
			parameter.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
			camera.setParameters(parameter);
		}

	}


	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		super.surfaceDestroyed(holder);
		// Stops the preview through CameraManager after the base class has handled the surface
		// loss.
		CameraManager.get().stopPreview();
	}


	/**
	 * ActionBar
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// The null checks cover layouts that lack a toolbar view, since getActionBarToolbar leaves
		// such a field null.
		if (mTitle!=null && setupToolBarTitle()!=null) {
			mTitle.setText(setupToolBarTitle());
		}
		// Both setup methods always return true, so each button is shown whenever its view exists.
		// Their click listeners are set again on every resume.
		if (mLeftButton!=null && setupToolBarLeftButton(mLeftButton)) {
			mLeftButton.setVisibility(View.VISIBLE);
		}
		if (mRightButton!=null && setupToolBarRightButton(mRightButton)) {
			mRightButton.setVisibility(View.VISIBLE);
		}
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
		AnimUtil.intentSlidOut(this);
	}
	protected String setupToolBarTitle() {
		return "扫描";
	}
	protected boolean setupToolBarLeftButton(ImageView leftButton) {
		leftButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		return true;
	}
	protected boolean setupToolBarRightButton(ImageView rightButton) {
		rightButton.setImageResource(R.drawable.ic_pen);

		rightButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(CardCaptureActivity.this, VerifyActivity.class);
				startActivity(intent);
				AnimUtil.intentSlidIn(CardCaptureActivity.this);
				// Finishing here means that going back from VerifyActivity does not return to the
				// scanner.
				CardCaptureActivity.this.finish();
			}
		});
		return true;
	}
	//ActionBar=========================

	@Override
	public void handleDecode(Result rawResult, Bitmap barcode) {
		/**
		 * 核销扫描的
		 */
		inactivityTimer.onActivity();
		playBeepSoundAndVibrate();
		String resultString = rawResult.getText();
		handleResult(resultString);
	}


	public void handleResult(String resultString){
		dao.verifyCard(resultString);
	}

	/**
	 * 网络交互
	 */
	@Override
	public void onRequestSuccess(int flag) {
		// The scanner is not finished here, so going back from CardInfoActivity returns to it.
		Intent intent = new Intent(this, CardInfoActivity.class);
		// 数据
		intent.putExtra("data", dao.getVerifyCardInfo());
		startActivity(intent);
		AnimUtil.intentSlidIn(this);
	}

	@Override
	public void onRequestFaild(String errorNo, String errorMessage) {
		// Every failure shows the same card-not-found message and closes the scanner, whatever
		// errorNo or errorMessage hold.
		MessageUtils.showShortToast(this, "您扫描的会员卡不存在");
		finish();
		AnimUtil.intentSlidOut(this);
	}

	@Override
	public void onNoConnect() {
		// When there is no connection, only a toast appears and the scanner stays open.
		MessageUtils.showShortToast(this, "无网络连接");
	}

	@Override
	public String checkCache(String cacheName) {
		// Caching is not used: checkCache always returns null and saveCache stores nothing.
		return null;
	}

	@Override
	public void saveCache(String cacheName, String cacheString, int cacheRequestCode) {

	}
}
