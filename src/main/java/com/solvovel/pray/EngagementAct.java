/*
 * Shows one of four text assets in a scrolling text view and lets the user step through them in a
 * loop. MainHome starts it with a "value" extra, and onStart maps that extra to an asset name,
 * stores it in Curr_File, sets the matching title and loads the text through readFile. The Next
 * and Previous listeners read Curr_File to pick the neighbouring asset, so that field is the only
 * state the handlers share.
 */
package com.solvovel.pray;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class EngagementAct extends Activity {
	/**
	 * Name of the asset currently shown. It is empty until onStart sets it, and both button
	 * handlers compare against it.
	 */
	String Curr_File="";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_engagementact);
		// Listeners are attached after setContentView because findViewById needs the inflated
		// layout.
		onClickmainHome();
		onClickNext();
		onClickPrevious();
	}

	private void onClickPrevious() {
		final Button btnPrevious = findViewById(R.id.Previous);
		btnPrevious.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Steps backward through the cycle Test1, Test2, Test3, Test4, so Test1 wraps
				// round to Test4 with the Weeding title.
				if (Curr_File.equals("Test2.txt")) {
					Curr_File = "Test1.txt";
					readFile(Curr_File);
					setTitle(R.string.Introduction);

				} else if (Curr_File.equals("Test3.txt")) {
					Curr_File = "Test2.txt";
					readFile(Curr_File);
					setTitle(R.string.Engagement);

				} else if (Curr_File.equals("Test4.txt")) {
					Curr_File = "Test3.txt";
					readFile(Curr_File);
					setTitle(R.string.Contact);

				} else if (Curr_File.equals("Test1.txt")) {
					Curr_File = "Test4.txt";
					readFile(Curr_File);
					setTitle(R.string.Weeding);

				}

			}
		});
	}
	private void onClickNext() {

		final Button btnNext = findViewById(R.id.Next);
		btnNext.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Steps forward through the same cycle, so Test4 wraps to Test1. For example,
				// Test2 goes to Test3 with the Contact title.
				if (Curr_File.equals("Test2.txt")) {
					Curr_File = "Test3.txt";
					readFile(Curr_File);
					setTitle(R.string.Contact);

				} else if (Curr_File.equals("Test3.txt")) {
					Curr_File = "Test4.txt";
					readFile(Curr_File);
					setTitle(R.string.Weeding);

				} else if (Curr_File.equals("Test4.txt")) {
					Curr_File = "Test1.txt";
					readFile(Curr_File);
					setTitle(R.string.Introduction);

				} else if (Curr_File.equals("Test1.txt")) {
					Curr_File = "Test2.txt";
					readFile(Curr_File);
					setTitle(R.string.Engagement);

				}

			}
		});
	}

	private void onClickmainHome() {

		Button btnMainHome = findViewById(R.id.MainHome);
		btnMainHome.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(EngagementAct.this, MainHome.class);
				EngagementAct.this.startActivity(intent);
			}
		});

	}

	@Override
	public void onStart() {
		super.onStart();
		Intent intent = getIntent();
		// The key "value" and the strings compared below must match what MainHome puts in the
		// intent.
		String value = intent.getStringExtra("value");
		String FileName = "";
		if (value.equals("EngagementAct")) {
			FileName = "Test2.txt";
			this.Curr_File = FileName;
			setTitle(R.string.Engagement);

		}

		else if (value.equals("Contract")) {
			FileName = "Test3.txt";
			this.Curr_File = FileName;
			setTitle(R.string.Contact);
		}

		else if (value.equals("Introduction")) {
			FileName = "Test1.txt";
			this.Curr_File = FileName;
			setTitle(R.string.Introduction);
		}

		else if (value.equals("Weeding")) {
			FileName = "Test4.txt";
			this.Curr_File = FileName;
			setTitle(R.string.Weeding);
		}
		// Runs on every start rather than once in onCreate, so the text is reloaded each time the
		// activity becomes visible.
		readFile(FileName);

	}

	/**
	 * Joins every line of the asset, each preceded by a newline, so the text begins with one empty
	 * line. It then puts the result in the text view and scrolls to the top. On an IOException it
	 * only prints the stack trace and leaves the view as it was.
	 */
	private void readFile(String filename) {
		final InputStream is;
		try {

			is = getAssets().open(filename);

			BufferedReader reader = new BufferedReader(new InputStreamReader(is));
			String strLine;

			TextView TVtextinput = findViewById(R.id.Textinput);
			TVtextinput.setMovementMethod(new ScrollingMovementMethod());

			String Storedstring = "";

			while ((strLine = reader.readLine()) != null) {
				Storedstring = Storedstring + "\n" + strLine;
			}

			TVtextinput.setText(Storedstring);
			// Resets the scroll so a newly chosen text starts at its beginning rather than at the
			// previous position.
			TVtextinput.scrollTo(0, 0);

		} catch (IOException e) {

			e.printStackTrace();
		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.engagement, menu);
		return true;
	}

}
