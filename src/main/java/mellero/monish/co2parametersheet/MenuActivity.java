/*
 * Offers the two work screens after login: each button only starts Running Stages or View Records
 * and leaves the menu beneath it, so Back returns here.
 */
package mellero.monish.co2parametersheet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * The main menu, reached after login and from every header's Home icon: opens Running Stages or
 * View Records.
 */
public class MenuActivity extends BaseActivity {

    Button btnRunningStages, btnViewRecords;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        // No Home icon, since Home leads to this very screen; the overflow stays for Settings and
        // logout.
        setHeader("Menu", false, true);

        btnRunningStages = findViewById(R.id.btnRunningStages);
        btnViewRecords = findViewById(R.id.btnViewRecords);
        btnRunningStages.setTypeface(FontSemiBold);
        btnViewRecords.setTypeface(FontSemiBold);

        btnRunningStages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MenuActivity.this, RunningStagesActivity.class));
            }
        });

        btnViewRecords.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MenuActivity.this, ViewRecordsActivity.class));
            }
        });
    }
}
