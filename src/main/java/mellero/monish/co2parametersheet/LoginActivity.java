package mellero.monish.co2parametersheet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import mellero.monish.co2parametersheet.com.mungiengineerspvtltd.dataholder.DataHolder;
import mellero.monish.co2parametersheet.mungiengineers.glvars.GlVars;

/**
 * The launcher. Restores the saved web service link, and on Login stores the user code and
 * password (the values BaseActivity.clickOne blanks on logout) and opens the menu. No login
 * service exists, so the values are only checked for emptiness.
 */
public class LoginActivity extends BaseActivity {

    EditText edt_UserCode, edt_Password;
    Button btnLogin;
    private DataHolder mDataHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // No Home icon before login, but the overflow stays so Settings can be reached.
        setHeader("Login", false, true);

        mDataHolder = new DataHolder(getApplicationContext());
        GlVars.Api_Link = mDataHolder.getData("websrevicelink");

        edt_UserCode = findViewById(R.id.edt_UserCode);
        edt_Password = findViewById(R.id.edt_Password);
        btnLogin = findViewById(R.id.btnLogin);
        edt_UserCode.setTypeface(FontMedium);
        edt_Password.setTypeface(FontMedium);
        btnLogin.setTypeface(FontSemiBold);

        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String lStrUserCode = edt_UserCode.getText().toString().trim();
                String lStrPassword = edt_Password.getText().toString().trim();
                if (lStrUserCode.equals("")) {
                    edt_UserCode.setError("Enter User Code");
                } else if (lStrPassword.equals("")) {
                    edt_Password.setError("Enter Password");
                } else {
                    mDataHolder.addData("UserCode", lStrUserCode);
                    mDataHolder.addData("Password", lStrPassword);
                    startActivity(new Intent(LoginActivity.this, MenuActivity.class));
                }
            }
        });
    }
}
