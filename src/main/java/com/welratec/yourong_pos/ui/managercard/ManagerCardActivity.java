package com.welratec.yourong_pos.ui.managercard;

import com.welratec.arad.base.ToolBarActivity;

//管理会员卡
public class ManagerCardActivity extends ToolBarActivity {
}
