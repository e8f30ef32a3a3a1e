/*
 * Takes a card number, asks VerifyCardDao to verify it and, on success, opens CardInfoActivity
 * with the card the dao returns. The click handler starts the request and then shows a progress
 * dialog, and both result methods hide it again. A failure of any kind shows the same not-found
 * toast.
 */
package com.welratec.yourong_pos.ui.verify;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.welratec.arad.base.ToolBarActivity;
import com.welratec.arad.utils.AnimUtil;
import com.welratec.arad.utils.MessageUtils;
import com.welratec.arad.utils.StringUtils;
import com.welratec.arad.utils.UIUtils;
import com.welratec.yourong_pos.R;
import com.welratec.yourong_pos.model.VerifyCardDao;

/**
 *会员验证
 */
public class VerifyActivity extends ToolBarActivity {
    private EditText verifyEditText;
    private Button verifyBtn;
    /**
     * Built with this activity; the two result methods below are where its outcome is handled.
     */
    private VerifyCardDao dao = new VerifyCardDao(this);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.verify_activity);
        assignViews();
    }
    private void assignViews() {
        verifyEditText = (EditText) findViewById(R.id.verify_editText);
        verifyBtn = (Button) findViewById(R.id.verify_btn);
        verifyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String cardNumber = verifyEditText.getText().toString();
                // Blank input is caught here, before any request is sent.
                if(StringUtils.isNull(cardNumber)){
                    MessageUtils.showShortToast(VerifyActivity.this,"卡号不能为空");
                }else{
                    dao.verifyCard(cardNumber);
                    UIUtils.showProgressDialog(getSupportFragmentManager(),"正在验证");
                }
            }
        });
    }
    @Override
    public void onRequestSuccess(int requestCode) {
        UIUtils.hideDialog(getSupportFragmentManager());
        // Clears the number so coming back to this screen starts with an empty field.
        verifyEditText.setText("");
        Intent intent = new Intent(VerifyActivity.this, CardInfoActivity.class);
        // Passed as the "data" extra that CardInfoActivity reads in onCreate, where it is cast
        // back to VerifyCardInfo.
        intent.putExtra("data", dao.getVerifyCardInfo());
        startActivity(intent);
        AnimUtil.intentSlidIn(VerifyActivity.this);
    }
    @Override
    public void onRequestFaild(String errorNo, String errorMessage) {
        UIUtils.hideDialog(getSupportFragmentManager());
        MessageUtils.showShortToast(VerifyActivity.this,"会员卡不存在");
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
        return "请输入卡号";
    }

    @Override
    public boolean setupToolBarRightButton(ImageView rightButton) {
        rightButton.setImageResource(R.drawable.ic_scan);
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(VerifyActivity.this,CardCaptureActivity.class);
                startActivity(intent);
                AnimUtil.intentSlidIn(VerifyActivity.this);
                // finish removes this screen, so pressing back from the scanner does not return to
                // the manual entry.
                finish();
            }
        });
        return true;
    }
}
