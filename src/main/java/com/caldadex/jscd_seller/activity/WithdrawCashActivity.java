/*
 * Screen for requesting a cash withdrawal: it shows the current balance and collects an amount
 * plus the payee's name, phone, bank, branch, city and card number. During setup it asks the
 * presenter for the account, and the presenter answers through showUserInfo to fill in the
 * balance. submit checks the inputs and hands the trimmed strings to the presenter. Results come
 * back through the WithdrawCashView callbacks, which show a toast and, on success, close the
 * screen.
 */
package com.caldadex.jscd_seller.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.caldadex.jscd_seller.R;
import com.caldadex.jscd_seller.activity.base.BaseActivity;
import com.caldadex.jscd_seller.model.entity.system.User;
import com.caldadex.jscd_seller.presenter.assent.WithdrawCashPresenter;
import com.caldadex.jscd_seller.utils.StatusBarUtils;
import com.caldadex.jscd_seller.view.assent.WithdrawCashView;

public class WithdrawCashActivity extends BaseActivity implements WithdrawCashView {

    @InjectView(R.id.toolbar_title_text)
    TextView title;
    @InjectView(R.id.cash_eText_money)
    EditText money;
    @InjectView(R.id.cash_text_amount)
    TextView amount;
    @InjectView(R.id.cash_eText_name)
    EditText name;
    @InjectView(R.id.cash_eText_phone)
    EditText phone;
    @InjectView(R.id.cash_eText_bank)
    EditText bank;
    @InjectView(R.id.cash_eText_branch)
    EditText branch;
    @InjectView(R.id.cash_eText_city)
    EditText city;
    @InjectView(R.id.cash_eText_bank_card)
    EditText bankCard;

    /**
     * Created during field initialization with this activity as its view, so it already exists
     * when initAllMembersView runs and can call back into the activity.
     */
    WithdrawCashPresenter presenter = new WithdrawCashPresenter(this);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_cash;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        StatusBarUtils.setImmersedStatusbar(this);
        // The balance request is sent from here, and its answer arrives later in showUserInfo
        // rather than as a return value.
        title.setText("提现");
        presenter.getAssent();
    }

    @OnClick(R.id.toolbar_btn_back)
    public void back(){
        finish();
    }


    @OnClick(R.id.cash_btn_submit)
    public void submit(){
        // Fields are checked in a fixed order (amount, name, phone, bank, branch, city, card), and
        // only the first empty one is reported. For example, amount "100" with both name and phone
        // blank shows only the name toast. A field holding only spaces counts as empty because of
        // trim(). No other check is made here; the amount is passed on as text without being
        // parsed as a number.
        if(money!=null&&!"".equals(money.getText().toString().trim())) {
            if(name!=null&&!"".equals(name.getText().toString().trim())) {
                if(phone!=null&&!"".equals(phone.getText().toString().trim())) {
                    if(bank!=null&&!"".equals(bank.getText().toString().trim())) {
                        if(branch!=null&&!"".equals(branch.getText().toString().trim())) {
                            if(city!=null&&!"".equals(city.getText().toString().trim())) {
                                if(bankCard!=null&&!"".equals(bankCard.getText().toString().trim())) {
                                    // All seven values are sent trimmed and in the same order in
                                    // which they were checked.
                                    presenter.withdrawCash(money.getText().toString().trim(), name.getText().toString().trim(), phone.getText().toString().trim(), bank.getText().toString().trim(), branch.getText().toString().trim(), city.getText().toString().trim(), bankCard.getText().toString().trim());
                                }else {
                                    Toast.makeText(WithdrawCashActivity.this, "银行卡不能为空", Toast.LENGTH_SHORT).show();
                                }
                            }else {
                                Toast.makeText(WithdrawCashActivity.this, "开户行所在地不能为空", Toast.LENGTH_SHORT).show();
                            }
                        }else {
                            Toast.makeText(WithdrawCashActivity.this, "所属分行不能为空", Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        Toast.makeText(WithdrawCashActivity.this, "开户行不能为空", Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(WithdrawCashActivity.this, "手机号码不能为空", Toast.LENGTH_SHORT).show();
                }
            }else {
                Toast.makeText(WithdrawCashActivity.this, "姓名不能为空", Toast.LENGTH_SHORT).show();
            }
        }else {
            Toast.makeText(WithdrawCashActivity.this, "提现金额不能为空", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void showNoData() {

    }

    @Override
    public void showError(String msg) {
        // The presenter's message is shown exactly as it was received.
        Toast.makeText(WithdrawCashActivity.this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showNetWorkFailure() {
        Toast.makeText(WithdrawCashActivity.this, "网络中断操作失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showUserInfo(User user) {
        // The null check skips the update when the field is not bound; the money value is turned
        // into text by concatenating it with an empty string.
        if(amount!=null) {
            amount.setText(user.getMoney() + "");
        }
    }

    @Override
    public void showWithdrawCashSuccess() {
        Toast.makeText(WithdrawCashActivity.this, "操作成功", Toast.LENGTH_SHORT).show();
        // The toast is shown before the screen closes.
        finish();
    }
}
