/*
 * Last step of password recovery: binds two text fields and a button from its layout and shows the
 * recovery title. The toolbar back button returns to the previous step, which stays on the stack
 * because the earlier steps do not finish.
 */
package com.welratec.yourong_pos.ui.user;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.welratec.arad.base.ToolBarActivity;
import com.welratec.yourong_pos.R;

public class FindPW_3_Activity extends ToolBarActivity{

	private EditText findPw3EditTxt;
	private EditText findPw3Newpw;
	private Button findPw3Btn;

	/**
	 * Looks up the views once onCreate has set the layout; a lookup run earlier would return null.
	 */
	private void assignViews(){
		findPw3EditTxt = (EditText)findViewById(R.id.find_pw3_edit_txt);
		findPw3Newpw = (EditText)findViewById(R.id.find_pw3_newpw);
		findPw3Btn = (Button)findViewById(R.id.find_pw3_btn);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.find_pw_3_activity);
		assignViews();
	}

	@Override
	public boolean setupToolBarLeftButton(ImageView leftButton) {
		leftButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		return true;
	}

	@Override
	public String setupToolBarTitle() {
		return "找回密码";
	}

}
