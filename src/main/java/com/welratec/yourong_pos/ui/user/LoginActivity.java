/*
 * Shows a login form, checks that both fields are filled, passes the credentials to a UserDao and
 * then waits for the request callbacks. onClick opens a progress dialog, and either
 * onRequestSuccess or onRequestFaild closes it. On success, the entered name and password are
 * written to preferences and MainActivity replaces this screen. A second back press within two
 * seconds of the first ends the process.
 */
package com.welratec.yourong_pos.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welratec.arad.Arad;
import com.welratec.arad.base.ToolBarActivity;
import com.welratec.arad.utils.AnimUtil;
import com.welratec.arad.utils.MessageUtils;
import com.welratec.arad.utils.StringUtils;
import com.welratec.arad.utils.UIUtils;
import com.welratec.yourong_pos.MainActivity;
import com.welratec.yourong_pos.R;
import com.welratec.yourong_pos.model.UserDao;
import com.welratec.yourong_pos.util.Constants;

public class LoginActivity extends ToolBarActivity implements View.OnClickListener {

	private ImageView loginLogo;
	private LinearLayout loginLl;
	private EditText loginName;
	private EditText loginPassword;
	private Button loginBtn;
	private TextView loginFindPassword;
	private CheckBox login_autologin;

	/**
	 * Window in milliseconds for the double back-press exit. touchTime holds the time of the last
	 * counted press; because it starts at 0, the first press in practice always shows the hint.
	 */
	private long waitTime = 2000;
	private long touchTime = 0;

	private void assignViews() {
		loginLogo = (ImageView) findViewById(R.id.login_logo);
		loginLl = (LinearLayout) findViewById(R.id.login_ll);
		loginName = (EditText) findViewById(R.id.login_name);
		loginPassword = (EditText) findViewById(R.id.login_password);
		loginBtn = (Button) findViewById(R.id.login_btn);
		loginFindPassword = (TextView) findViewById(R.id.login_find_password);
		login_autologin = (CheckBox) findViewById(R.id.login_autologin);

		loginBtn.setOnClickListener(this);
		loginFindPassword.setOnClickListener(this);

		/*
		 *   自动登录
		 */
		boolean isautologin = Arad.preferences.getBoolean(Constants.P_autologin, true);
		login_autologin.setChecked(isautologin);
		login_autologin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				Arad.preferences.putBoolean(Constants.P_autologin, isChecked);
				Arad.preferences.flush();
			}
		});
	} // assignViews

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.login_activity);
		assignViews();

		// onClick uses dao, so dao depends on onCreate having run first.
		dao = new UserDao(this);
	}

	private UserDao dao;

	@Override
	public void onClick(View v) {
		if (v == loginBtn) {
			String name = loginName.getText().toString();
			String pass = loginPassword.getText().toString();
			// A request starts only when both fields pass StringUtils.isNull. Otherwise only a
			// toast appears and no progress dialog is opened.
			if (StringUtils.isNull(name) || StringUtils.isNull(pass)) {
				MessageUtils.showShortToast(this, "用户名或密码不能为空");
			} else {
				UIUtils.showProgressDialog(getSupportFragmentManager(), "正在登录");
				dao.login(name, pass);
			}
		} else if (v == loginFindPassword) {
			Intent intent = new Intent();
			intent.setClass(this, FindPW_1_Activity.class);
			this.startActivity(intent);
			AnimUtil.intentSlidIn(this);
		}
	}

	@Override
	public String setupToolBarTitle() {
		return "登录";
	}

	@Override
	public void onRequestSuccess(int requestCode) {
		UIUtils.hideDialog(getSupportFragmentManager());
		/*
		 * 不管是否自动登录，都保存用户名和密码
		 */
		Arad.preferences.putString(Constants.P_username, loginName.getText().toString());
		Arad.preferences.putString(Constants.P_password, loginPassword.getText().toString());
		Arad.preferences.flush();
		Intent intent = new Intent(this, MainActivity.class);
		this.startActivity(intent);
		AnimUtil.intentSlidIn(this);
		// Finishing takes login off the back stack, so going back from MainActivity does not
		// return here.
		this.finish();
	}

	@Override
	public void onRequestFaild(String errorNo, String errorMessage) {
		UIUtils.hideDialog(getSupportFragmentManager());
		MessageUtils.showShortToast(this, errorMessage);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = false;
		// For example, a press at t=10000 stores touchTime=10000 and shows the hint. A second
		// press at 11500 gives 1500 < 2000 and exits. A press at 12500 gives 2500, which only
		// shows the hint again and restarts the window.
		if (event.getAction() == KeyEvent.ACTION_DOWN && KeyEvent.KEYCODE_BACK == keyCode) {
			long currentTime = System.currentTimeMillis();
			if ((currentTime - touchTime) >= waitTime) {
				Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
				touchTime = currentTime;
			} else {
				this.finish();
				System.exit(0);
			}
			flag = true;
		}else{
			// Keys other than back keep the default handling.
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}
}
