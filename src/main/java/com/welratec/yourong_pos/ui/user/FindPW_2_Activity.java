/*
 * Second step of password recovery: a click on its button opens the third step with a slide-in
 * transition. The text field is not read or passed on to that step.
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

public class FindPW_2_Activity extends ToolBarActivity implements View.OnClickListener{

	private EditText findPw2EditTxt;
	private Button findPw2Btn;

	/**
	 * Called from onCreate after setContentView, so the lookups find the views of this step's
	 * layout.
	 */
	private void assignViews(){
		findPw2EditTxt = (EditText)findViewById(R.id.find_pw2_edit_txt);
		findPw2Btn = (Button)findViewById(R.id.find_pw2_btn);
		findPw2Btn.setOnClickListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.find_pw_2_activity);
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
		// The reference check matches only the button registered in assignViews.
		if(view==findPw2Btn){
			Intent i = new Intent(this, FindPW_3_Activity.class);
			startActivity(i);
			AnimUtil.intentSlidIn(this);
		}
	}
	
}
