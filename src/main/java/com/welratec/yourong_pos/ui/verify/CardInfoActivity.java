/*
 * Shows a verified member card, takes a consumption amount, works out the payable amount from the
 * card's type and discount, lists coupons the member can apply and submits the card use.
 * VerifyActivity passes the card as the serializable "data" extra, which onCreate reads before
 * anything else. Editing the amount drops any picked coupon, recomputes the payable and final
 * amounts and asks yhjDao for coupons matching the payable; a success with code 3 then refills and
 * shows the list. Picking a row sets yhjId and yhjmoney, which the final amount and the submit in
 * onClick then use.
 */
package com.welratec.yourong_pos.ui.verify;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.welratec.arad.Arad;
import com.welratec.arad.base.ToolBarActivity;
import com.welratec.arad.utils.MessageUtils;
import com.welratec.arad.utils.StringUtils;
import com.welratec.arad.utils.UIUtils;
import com.welratec.yourong_pos.R;
import com.welratec.yourong_pos.bean.VerifyCardInfo;
import com.welratec.yourong_pos.bean.YouHuiJDetail;
import com.welratec.yourong_pos.model.VerifyCardDao;
import com.welratec.yourong_pos.model.YouHuiJDao;
import com.welratec.yourong_pos.util.Constants;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 会员卡具体信息界面
 */
public class CardInfoActivity extends ToolBarActivity {
    @InjectView(R.id.card_img)
    ImageView mCardImg;
    @InjectView(R.id.card_name)
    TextView mCardName;
    @InjectView(R.id.card_number)
    TextView mCardNumber;
    @InjectView(R.id.card_info_txt)
    TextView mCardInfoTxt;
    @InjectView(R.id.card_info_consume)
    EditText mCardInfoConsume;
    @InjectView(R.id.card_info_umoney)
    EditText mCardInfoUmoney;
    @InjectView(R.id.lay_out_yhj_list)
    LinearLayout lay_out_yhj_list;
    @InjectView(R.id.yhj_list_view)
    ListView yhj_list_view;
    @InjectView(R.id.last_zhifu_e)
    TextView last_zhifu_e;
    @InjectView(R.id.srmoney)
    TextView srmoney;

    private VerifyCardDao dao = new VerifyCardDao(this);
    YouHuiJDao yhjDao = new YouHuiJDao(this);
    VerifyCardInfo verifyCardInfo;
    /**
     * Starts as an empty list and is replaced by the dao's own list on each code 3 success, so the
     * adapter and item clicks read that list from then on, and afterTextChanged empties that same
     * list in place.
     */
    List<YouHuiJDetail> yhjList = new ArrayList<YouHuiJDetail>();
    RadioAdapter yhjAdapter;
    /**
     * cId of the picked coupon, or null while none is picked; it is passed to useCard as it
     * stands.
     */
    String yhjId;
    /**
     * Coupon amount as a string; it is "0" until a coupon is picked and goes back to "0", with no
     * coupon picked, each time the amount is edited, so neither the final amount nor the submit
     * keeps an old coupon.
     */
    String yhjmoney = "0";
    /**
     * Member id taken from the card and sent with every coupon request.
     */
    String userid;
    /**
     * Views of one coupon row, bound once when the row is inflated and then kept as that row's
     * tag.
     */
    static class YhjViewHolder{
        @InjectView(R.id.yhj_img_check)
        RadioButton radioButton;
        @InjectView(R.id.yhj_money)
        TextView yhjMoney;
        @InjectView(R.id.yhj_user_time)
        TextView yhjUseTime;
        @InjectView(R.id.yhj_item_rl)
        RelativeLayout yhjRelative;
        YhjViewHolder(View view){
            ButterKnife.inject(this,view);
        }
    }
    // positions of the checked coupon items
    private HashMap<Integer, Integer> map = new HashMap<Integer, Integer>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.card_info_activity);
        ButterKnife.inject(this);
        // The extra must be present: verifyCardInfo is used right away here and in every handler
        // below.
        verifyCardInfo = (VerifyCardInfo) getIntent().getSerializableExtra("data");
        userid = verifyCardInfo.getUserid();
        if (!StringUtils.isNull(verifyCardInfo.getImage())) {
            // The card stores a relative image path, so Constants.IMAGE_URL is put in front of it.
            Arad.imageLoader.load(Constants.IMAGE_URL + verifyCardInfo.getImage()).into(mCardImg);
        }
        mCardName.setText(verifyCardInfo.getTitle());
        mCardNumber.setText("会员卡号:" + verifyCardInfo.getMember());
        mCardInfoTxt.setText(Html.fromHtml(verifyCardInfo.getAndroidContent()));
        // A card typed "计次卡" hides every amount view, since onClick submits zeros for that type.
        if (verifyCardInfo.getTypeName().equals("计次卡")) {
            mCardInfoConsume.setVisibility(View.GONE);
            mCardInfoUmoney.setVisibility(View.GONE);
            srmoney.setVisibility(View.GONE);
            last_zhifu_e.setVisibility(View.GONE);
            lay_out_yhj_list.setVisibility(View.GONE);
        }
        // The coupon list starts hidden for every card type and only appears once a coupon request
        // returns items.
        lay_out_yhj_list.setVisibility(View.GONE);
        mCardInfoConsume.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {

                try {
                    yhjmoney="0";
                    yhjId = null;
                    map.clear();
                    // Emptying the dao's list and redrawing removes coupons offered for the old
                    // amount before new ones are requested.
                    yhjDao.getYhjDiaList().clear();
                    yhjAdapter.notifyDataSetChanged();
                    double dyhjmoney = Double.valueOf(yhjmoney);
                    // Payable is amount × zk × 0.1, so zk is in tenths: amount 100 with zk 8 gives
                    // 80.
                    double payable = Double.valueOf(mCardInfoConsume.getText().toString()) * verifyCardInfo.getZk() * 0.1;
                    // "##.##" keeps at most two decimals and drops trailing zeros: 80.0 shows as
                    // 80 and 33.333 as 33.33.
                    DecimalFormat df = new DecimalFormat("##.##");
                    String payableText = df.format(payable);
                    mCardInfoUmoney.setText(payableText);
                    double dumoney = Double.valueOf(mCardInfoUmoney.getText().toString());
                    // dyhjmoney is 0 here because yhjmoney was just reset, so the final amount
                    // equals the payable.
                    last_zhifu_e.setText(""+(dumoney-dyhjmoney));
                }catch (Exception e){
                    // amount not parseable yet, keep the current values
                }finally {
                    // Runs even when parsing failed, so the request then carries whatever the
                    // payable field still holds, such as the last valid payable or empty text.
                    yhjDao.requestDialogYhj(userid,verifyCardInfo.getId(),mCardInfoUmoney.getText().toString());
                }
            }
        });
        yhjAdapter = new RadioAdapter(this);
        yhj_list_view.setAdapter(yhjAdapter);
        // A click makes the tapped position the only key in map, then redraws so only that row's
        // radio button shows checked.
        yhj_list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                try {
                    map.clear();
                    map.put(position, 100);
                    yhjAdapter.notifyDataSetChanged();
                    // Reads yhjList, the list the adapter draws, so position matches the tapped
                    // row.
                    YouHuiJDetail youHuiJDetail = yhjList.get(position);
                    yhjId = youHuiJDetail.getcId();
                    yhjmoney = youHuiJDetail.getMoney();
                    double dyhjmoney = Double.valueOf(yhjmoney);
                    // Keeps the payable that stands (onFocusChange sets it for the card type) and
                    // takes the coupon off it; example: payable 80 with a 10 coupon shows 70.0.
                    double dumoney = Double.valueOf(mCardInfoUmoney.getText().toString());
                    last_zhifu_e.setText(""+(dumoney-dyhjmoney));
                }catch (Exception e){

                }
            }
        });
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
        return "会员卡详情";
    }

    @OnFocusChange(R.id.card_info_consume)
    public void onFocusChange() {
        // Only runs when the field loses focus; an empty or non-numeric amount keeps the current
        // values.
        if (!mCardInfoConsume.hasFocus()){
            try {
                String inp = mCardInfoConsume.getText().toString();
                String cardtype = verifyCardInfo.getTypeName();
                // "打折卡" uses the card's typeValue as the discount in tenths: amount 100 with
                // typeValue 9 gives 90.
                if (cardtype.equals("打折卡")) {
                    mCardInfoUmoney.setText("" + Double.valueOf(inp) * Double.valueOf(verifyCardInfo.getTypeValue()) * 0.1);
                }
                // "优惠卡" first subtracts typeValue and then applies zk: amount 100, typeValue 20
                // and zk 10 give 80.
                if (cardtype.equals("优惠卡")) {
                    mCardInfoUmoney.setText("" + (Double.valueOf(inp) - Double.valueOf(verifyCardInfo.getTypeValue())) * verifyCardInfo.getZk() * 0.1);
                }
                // These two types use the text watcher's formula without its rounding; any other
                // type name leaves the payable unchanged.
                if (cardtype.equals("积分卡") || cardtype.equals("储值卡")) {
                    mCardInfoUmoney.setText("" + Double.valueOf(inp) * verifyCardInfo.getZk() * 0.1);
                }
                // The final amount follows the payable just set, less any picked coupon.
                last_zhifu_e.setText("" + (Double.valueOf(mCardInfoUmoney.getText().toString()) - Double.valueOf(yhjmoney)));
            } catch (NumberFormatException e) {
                // amount not parseable yet, keep the current values
            }
        }
    }

    @OnClick(R.id.card_info_btn)
    public void onClick() {
        String consume = mCardInfoConsume.getText().toString();
        String umoney = mCardInfoUmoney.getText().toString();
        String lastMoney = last_zhifu_e.getText().toString();
        // "计次卡" submits zeros for all three amounts, so the empty check and the comparison below
        // pass for it.
        if (verifyCardInfo.getTypeName().equals("计次卡")) {
            consume ="0";
            umoney = "0";
            lastMoney="0";
        }
        if (StringUtils.isNull(consume) || StringUtils.isNull(umoney)) {
            MessageUtils.showShortToast(this, "消费不能为空");
        } else {
            double dumoney = Double.parseDouble(umoney);
            double dconsume = Double.parseDouble(consume);
            double dlastMoney = Double.parseDouble(lastMoney);
            // Submits only when the payable does not exceed the entered amount: 100 entered with
            // payable 80 is sent, while payable 120 shows a toast instead.
            if (dumoney <= dconsume || verifyCardInfo.getTypeName().equals("计次卡")) {
                // lastMoney, the payable less any coupon, is sent as the amount paid, with yhjId
                // null when no coupon is picked.
                dao.useCard(consume, lastMoney, verifyCardInfo.getId(), verifyCardInfo.getTypeName(),yhjId);
                // This dialog is closed again either by code 1 in onRequestSuccess or by
                // onRequestFaild.
                UIUtils.showProgressDialog(getSupportFragmentManager(), getString(R.string.progress));
            } else {
                MessageUtils.showShortToast(this, "实付金额大于应付金额");
            }
        }
    }

    @Override
    public void onRequestSuccess(int requestCode) {
        // Code 1 closes the progress dialog that onClick opened and leaves the screen.
        if (requestCode == 1) {
            UIUtils.hideDialog(getSupportFragmentManager());
            MessageUtils.showShortToast(this, "消费成功");
            finish();
        }else if(requestCode==3){
            // getCardMoney is called before the list is read, and yhjList then points at the dao's
            // own list.
            yhjDao.getCardMoney();
            yhjList = yhjDao.getYhjDiaList();
            if (yhjList.size()>0){
                lay_out_yhj_list.setVisibility(View.VISIBLE);
                yhjAdapter.notifyDataSetChanged();
            }else {
                lay_out_yhj_list.setVisibility(View.GONE);
            }
        }
    }
    @Override
    public void onRequestFaild(String errorNo, String errorMessage) {
        // Every failure, a coupon request included, only closes the dialog and shows no message.
        UIUtils.hideDialog(getSupportFragmentManager());
    }

    /**
     * Reads the outer yhjList field on each call, so after yhjList is reassigned, calling
     * notifyDataSetChanged is enough to show the new items.
     */
    class RadioAdapter extends BaseAdapter{
        private Context context;
        public RadioAdapter(Context context){
            this.context=context;
        }
        @Override
        public int getCount() {
            return yhjList.size();
        }
        @Override
        public Object getItem(int position) {
            return yhjList.get(position);
        }
        @Override
        public long getItemId(int position) {
            return position;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            YouHuiJDetail youHuiJDetail = yhjList.get(position);
            YhjViewHolder yhjViewHolder;
            if(convertView==null){
                convertView = LayoutInflater.from(context).inflate(R.layout.yhj_tab_item,null);
                yhjViewHolder = new YhjViewHolder(convertView);
                convertView.setTag(yhjViewHolder);
            }else {
                yhjViewHolder = (YhjViewHolder) convertView.getTag();
            }
            // Set on every call because recycled rows reuse their holder; skipping it would leave
            // another position's check on a reused row.
            yhjViewHolder.radioButton.setChecked(map.get(position) != null);
            yhjViewHolder.yhjMoney.setText(youHuiJDetail.getMoney()+"元");
            yhjViewHolder.yhjUseTime.setText(youHuiJDetail.getDates());
            return convertView;
        }
    }

}
