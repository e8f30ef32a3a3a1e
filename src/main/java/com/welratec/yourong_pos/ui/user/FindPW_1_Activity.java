/*
 * First step of password recovery: shows a text field and a button, and a click on the button
 * opens the second step with a slide-in transition. The typed text is not read or passed on.
 */
package com.welratec.yourong_pos.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.welratec.arad.base.ToolBarActivity;
import com.welratec.arad.utils.AnimUtil;
import com.welratec.yourong_pos.R;

public class FindPW_1_Activity extends ToolBarActivity implements View.OnClickListener{

	private EditText findPw1EditTxt;
	private Button findPw1Btn;

	/**
	 * Must run after setContentView, since findViewById searches the layout just set; this is also
	 * where the button gets its listener.
	 */
	private void assignViews(){
		findPw1EditTxt = (EditText)findViewById(R.id.find_pw1_edit_txt);
		findPw1Btn = (Button)findViewById(R.id.find_pw1_btn);
		findPw1Btn.setOnClickListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.find_pw_1_activity);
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

	@Override
	public void onClick(View view) {
		// Compared by reference, because this activity listens only to this one button.
		if(view==findPw1Btn){
			Intent i = new Intent(this, FindPW_2_Activity.class);
			startActivity(i);
			AnimUtil.intentSlidIn(this);
		}
	}

}
