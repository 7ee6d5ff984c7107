/*
 * Edits the payout name and account of one withdrawal record. The record id comes from the
 * launching intent under wallet_to_cash_record_id, and Save posts all three values to
 * editWithdraw.
 */
package com.telrotia.hsdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

import com.ctkj.jtzm.mi.R;
import com.telrotia.hsdk.util.PostUtil;

public class BindAliPayAct extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_bind_alipay);
        EditText name = findViewById(R.id.et_name);
        EditText account = findViewById(R.id.et_account);
        // Both fields are read when Save is tapped. Only a code 200 reply sets RESULT_OK and
        // finishes; any other reply makes PostUtil toast the message, and the form stays open.
        findViewById(R.id.btn_save).setOnClickListener(view -> PostUtil.Builder(this)
                .add("wallet_to_cash_record_id", getIntent().getStringExtra("wallet_to_cash_record_id"))
                .add("real_name", name.getText().toString())
                .add("account", account.getText().toString())
                .url("/?ct=azmember&ac=editWithdraw")
                .post(response -> {
                    setResult(RESULT_OK);
                    finish();
                }));
    }
}
