/*
 * Home screen with four buttons, each of which starts EngagementAct. Each button passes, under the
 * key "value", a string that EngagementAct's onStart maps to one text asset and title.
 */
package com.solvovel.pray;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;

public class MainHome extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_home);
		// Listeners are registered after setContentView because findViewById needs the inflated
		// layout.
		OclickEngagementAct();
		OclickContact();
		OclickIntroduction();
		OclickWeeding();
		
	}


	private void OclickEngagementAct() {

		final Button btnEngagement = findViewById(R.id.Engagement);
		btnEngagement.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// "EngagementAct" makes the started screen open Test2.txt with the Engagement
				// title.
				Intent intent = new Intent(MainHome.this, EngagementAct.class);
				intent.putExtra("value", "EngagementAct");
				MainHome.this.startActivity(intent);
			}
		});

	}

	// opens the second activity (the second screen)

	private void OclickContact() {

		final Button btnContract = findViewById(R.id.Contact);
		btnContract.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// EngagementAct compares against the exact string "Contract" and maps it to
				// Test3.txt with the Contact title.
				Intent intent = new Intent(MainHome.this, EngagementAct.class);
				intent.putExtra("value", "Contract");
				MainHome.this.startActivity(intent);
			}
		});

	}

	private void OclickWeeding() {

		final Button btnWeeding = findViewById(R.id.Weeding);
		btnWeeding.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// "Weeding" selects Test4.txt, the last asset in the Next cycle.
				Intent intent = new Intent(MainHome.this, EngagementAct.class);
				intent.putExtra("value", "Weeding");
				MainHome.this.startActivity(intent);
			}
		});

	}
	private void OclickIntroduction() {

		final Button btnIntroduction = findViewById(R.id.Introduction);
		btnIntroduction.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// "Introduction" selects Test1.txt, the first asset in the cycle.
				Intent intent = new Intent(MainHome.this, EngagementAct.class);
				intent.putExtra("value", "Introduction");
				MainHome.this.startActivity(intent);
			}
		});

	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflates the main_home menu resource; returning true lets the menu be shown.
		getMenuInflater().inflate(R.menu.main_home, menu);
		return true;
	}

}
