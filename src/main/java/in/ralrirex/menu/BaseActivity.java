/*
 * Gives each screen a shared shell: a navigation drawer, a custom action bar, and a middle area
 * that subclasses fill through getMiddleContent. onCreate must run first. It sets
 * layout_baselayout, binds views in init, and builds the drawer toggle in Formenu. It then
 * installs the custom action bar view and wires the drawer rows. Each row closes the drawer and
 * calls an abstract setOnAction hook, except share, which opens a share chooser directly. The
 * protected set methods each start one screen's activity and are there for those hooks to call.
 * Toast, progress-dialog and action-bar title and colour helpers complete the class.
 */
package in.ralrirex.menu;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import in.fenmetra.AboutActivity;
import in.fenmetra.AwardActivity;
import in.fenmetra.ContactActivity;
import in.fenmetra.InvitationActivity;
import in.fenmetra.MainActivity;
import in.fenmetra.NewsActivity;
import in.fenmetra.PictureActivity;
import in.fenmetra.R;
import in.fenmetra.ResultActivity;
import in.fenmetra.ScheduleActivity;
import in.fenmetra.ShareActivity;
import in.fenmetra.SponsorActivity;
import in.fenmetra.TeamActivity;

public abstract class BaseActivity extends Activity
{
	/**
	 * Static, so every instance shares it; each init reassigns it from the private "SJPL"
	 * preferences file.
	 */
	private static SharedPreferences mediaPrefs = null;

	private DrawerLayout mDrawerLayout;
	private LinearLayout mDrawerList;
	private ActionBarDrawerToggle mDrawerToggle;
	private CharSequence mDrawerTitle;
	private CharSequence mTitle;

	/**
	 * Assigned in onCreate before init, so subclasses can use it once super.onCreate returns.
	 */
	protected LayoutInflater inlfater;

	private ProgressDialog pd;
	private LinearLayout lin_home, lin_schedule, lin_teams, lin_sponsors,
			lin_news, lin_results, lin_awards, lin_share, lin_invite,
			lin_picture, lin_about, lin_contact;
	private TextView txt_action_title;
	private ImageView img_action_icon;
	/**
	 * Bound in init; getMiddleContent and setBackground depend on it, so they need onCreate to
	 * have run.
	 */
	protected LinearLayout middlelayout;
	TextView txt_noti;
	// ----------------ACTION BAR----------------------//
	ActionBar bar;

	// -------------------------------end------------------//

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState)
	{

		super.onCreate(savedInstanceState);
		// Must precede init, since the findViewById lookups there only find views after the
		// content layout is set.
		setContentView(R.layout.layout_baselayout);
		inlfater = LayoutInflater.from(this);
		init();
		Formenu();
		// -------------------------ActionBar----------------------//
		bar = getActionBar();
		// getActionBar returns null when the theme has no action bar, so this class needs a theme
		// that provides one.
		bar.setDisplayShowCustomEnabled(true);
		bar.setBackgroundDrawable(new ColorDrawable(Color
				.parseColor("#30AA1C")));
		LayoutInflater inflator = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflator.inflate(R.layout.actionbar_icon, null);
		// The custom view is centred both ways and fills the bar's height while wrapping its
		// width.
		bar.setCustomView(getLayoutInflater().inflate(
				R.layout.actionbar_icon, null), new ActionBar.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
				Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL));
		// These lookups come after setCustomView because the title and icon views belong to the
		// actionbar_icon layout just installed.
		txt_action_title=(TextView)findViewById(R.id.txt_action_title);
		img_action_icon=(ImageView)findViewById(R.id.img_action_icon);
		// Starts with an empty title in both the native title and the custom title view.
		settitle("");
		// -----------------------End----------------------------//

		lin_home.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View arg0)
			{
				// Every row handler closes the drawer before running its action, so the drawer is
				// shut when the next screen appears.
				mDrawerLayout.closeDrawer(mDrawerList);
				setOnActionDashboard();
			}
		});

		lin_schedule.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View arg0)
			{

				mDrawerLayout.closeDrawer(mDrawerList);
				setOnActionMatchSchedule();

			}
		});

		lin_teams.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View arg0)
			{

				mDrawerLayout.closeDrawer(mDrawerList);
				setOnActionTeams();
			}
		});

		lin_sponsors.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View arg0)
			{

				mDrawerLayout.closeDrawer(mDrawerList);
				setOnActionSponsors();
			}
		});

		lin_news.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View arg0)
			{

				mDrawerLayout.closeDrawer(mDrawerList);
				setOnActionNews();
			}
		});

		lin_results.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View arg0)
			{

				mDrawerLayout.closeDrawer(mDrawerList);
				setOnActionResults();
			}
		});

		lin_awards.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View arg0)
			{

				mDrawerLayout.closeDrawer(mDrawerList);
				setOnActionAwards();
			}
		});

		lin_share.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View arg0)
			{

				mDrawerLayout.closeDrawer(mDrawerList);
				// Unlike the other rows, share neither calls setOnActionShare nor starts
				// ShareActivity; it sends plain text through a system chooser.
				Intent sharingIntent = new Intent(
						android.content.Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				sharingIntent
						.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
				sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "11GPL");
				String shareBody = "https://play.google.com/store/apps/details?id=in.egpl - Visit App Developers @ http://www.appdeveloper.example";
				sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
				startActivity(Intent.createChooser(sharingIntent,
						"Share link!"));

			}
		});

		lin_invite.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View arg0)
			{

				mDrawerLayout.closeDrawer(mDrawerList);
				setOnActionInvitation();
			}
		});

		lin_picture.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View arg0)
			{

				mDrawerLayout.closeDrawer(mDrawerList);
				setOnActionPicture();
			}
		});

		lin_about.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View arg0)
			{

				mDrawerLayout.closeDrawer(mDrawerList);
				setOnActionAbout();
			}
		});

		lin_contact.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View arg0)
			{

				mDrawerLayout.closeDrawer(mDrawerList);
				setOnActionContact();
			}
		});
	}

	// ---------------------Navigation---------------------------------------------//
	protected void setDashboard()
	{
		// Each navigation helper starts its activity on top of this one with no extra flags and
		// does not finish the current screen.
		Intent i = new Intent(BaseActivity.this, MainActivity.class);
		startActivity(i);
	}



	protected void setMatchSchedule()
	{
		Intent i = new Intent(BaseActivity.this, ScheduleActivity.class);
		startActivity(i);
	}

	protected void setTeams()
	{
		Intent i = new Intent(BaseActivity.this, TeamActivity.class);
		startActivity(i);
	}

	protected void setSponsors()
	{
		Intent i = new Intent(BaseActivity.this, SponsorActivity.class);
		startActivity(i);
	}

	protected void setNews()
	{
		Intent i = new Intent(BaseActivity.this, NewsActivity.class);
		startActivity(i);
	}

	protected void setResults()
	{
		Intent i = new Intent(BaseActivity.this, ResultActivity.class);
		startActivity(i);
	}

	protected void setAwards()
	{
		Intent i = new Intent(BaseActivity.this, AwardActivity.class);
		startActivity(i);
	}

	protected void setShare()
	{
		Intent i = new Intent(BaseActivity.this, ShareActivity.class);
		startActivity(i);
	}

	protected void setInvitation()
	{
		Intent i = new Intent(BaseActivity.this, InvitationActivity.class);
		startActivity(i);
	}

	protected void setPicture()
	{
		Intent i = new Intent(BaseActivity.this, PictureActivity.class);
		startActivity(i);
	}

	protected void setAbout()
	{
		Intent i = new Intent(BaseActivity.this, AboutActivity.class);
		startActivity(i);
	}

	protected void setContact()
	{
		Intent i = new Intent(BaseActivity.this, ContactActivity.class);
		startActivity(i);
	}

	protected abstract void setOnActionDashboard();

	protected abstract void setOnActionMatchSchedule();

	protected abstract void setOnActionTeams();

	protected abstract void setOnActionSponsors();

	protected abstract void setOnActionNews();

	protected abstract void setOnActionResults();

	protected abstract void setOnActionAwards();

	protected abstract void setOnActionShare();

	protected abstract void setOnActionInvitation();

	protected abstract void setOnActionPicture();

	protected abstract void setOnActionAbout();

	protected abstract void setOnActionContact();

	// ---------------------Navigation---------------------------------------------//

	private void init()
	{

		// MODE_PRIVATE limits the preferences file to this app.
		mediaPrefs = this.getSharedPreferences("SJPL",
				Context.MODE_PRIVATE);

		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		middlelayout = (LinearLayout) findViewById(R.id.middlelayout);
		mDrawerList = (LinearLayout) findViewById(R.id.mDrawerList);
		lin_home = (LinearLayout) findViewById(R.id.lin_home);
		lin_schedule = (LinearLayout) findViewById(R.id.lin_schedule);
		lin_teams = (LinearLayout) findViewById(R.id.lin_teams);
		lin_sponsors = (LinearLayout) findViewById(R.id.lin_sponsors);
		lin_news = (LinearLayout) findViewById(R.id.lin_news);
		lin_results = (LinearLayout) findViewById(R.id.lin_results);
		lin_awards = (LinearLayout) findViewById(R.id.lin_awards);
		lin_share = (LinearLayout) findViewById(R.id.lin_share);
		lin_invite = (LinearLayout) findViewById(R.id.lin_invite);
		lin_picture = (LinearLayout) findViewById(R.id.lin_picture);
		lin_about = (LinearLayout) findViewById(R.id.lin_about);
		lin_contact = (LinearLayout) findViewById(R.id.lin_contact);

	}

	private void Formenu()
	{
		// Runs before onCreate assigns bar, so it asks for the action bar directly; enabling home
		// lets the toggle icon receive taps.
		getActionBar().setDisplayHomeAsUpEnabled(true);
		getActionBar().setHomeButtonEnabled(true);

		// Both titles start as the activity's title.
		mTitle = mDrawerTitle = getTitle();
		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

		// The toggle draws R.drawable.menu, and both string ids serve as its open and close
		// descriptions.
		mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout,
				R.drawable.menu, R.string.app_name, R.string.app_name)
		{

			@SuppressLint("NewApi")
			@Override
			public void onDrawerClosed(View view)
			{

				// Rebuilds the options menu whenever the drawer opens or closes, which calls
				// onCreateOptionsMenu again.
				invalidateOptionsMenu();

			}

			@SuppressLint("NewApi")
			@Override
			public void onDrawerOpened(View drawerView)
			{

				invalidateOptionsMenu();
			}
		};
		// Registering the toggle as the listener keeps its icon in step with the drawer's open
		// state.
		mDrawerLayout.setDrawerListener(mDrawerToggle);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{

		// Returning true shows the menu, but nothing is inflated into it, so it stays empty.
		getMenuInflater();

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		item.getItemId();

		// The toggle consumes home button taps to open or close the drawer; other items fall
		// through to the default handling.
		if (mDrawerToggle.onOptionsItemSelected(item))
		{
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState)
	{
		super.onPostCreate(savedInstanceState);

		// Syncing after the activity state is restored makes the toggle icon match whether the
		// drawer is open.
		mDrawerToggle.syncState();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);

		// Passed on so the toggle can update its indicator after a rotation or other configuration
		// change.
		mDrawerToggle.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();

	}


	protected void showMessage(String message)
	{
		Toast.makeText(BaseActivity.this, message, Toast.LENGTH_SHORT).show();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
	}

	protected LinearLayout getMiddleContent()
	{
		return middlelayout;
	}

	protected void setBackground(Bitmap backGoundBitmap)
	{

		// The bitmap becomes the middle area's background, stretched to that view's size.
		Drawable drawable = new BitmapDrawable(backGoundBitmap);
		middlelayout.setBackgroundDrawable(drawable);
	}

	protected void showProgress(String message)
	{
		// One dialog is created lazily and reused, so repeated calls only replace its message.
		if (pd == null)
		{
			pd = new ProgressDialog(BaseActivity.this);
		}

		pd.setMessage(message);
		pd.show();
	}

	protected void showToast(String msg)
	{
		Toast.makeText(BaseActivity.this, msg, Toast.LENGTH_SHORT).show();
	}

	protected void showToast(int id)
	{
		Toast.makeText(BaseActivity.this, getString(id), Toast.LENGTH_SHORT)
				.show();
	}

	public void stopProgress()
	{
		// Calling this before any showProgress does nothing.
		if (pd != null)
			pd.cancel();
	}
	public void setactionTitle(String title, int icon)
	{
		txt_action_title.setText(title);
		// icon must be a drawable resource id; it is set as the view's background, not as its
		// image source.
		img_action_icon.setBackground(getResources().getDrawable(icon));
	}
	public void settitle(String title)
	{
		 // The native title receives the text wrapped in a font tag via Html.fromHtml, while the
		 // visible custom title view gets the plain text.
		 getActionBar().setTitle(Html.fromHtml(
                 "<font color=\"#00000000\">" + title+ "</font>")); 
		txt_action_title.setText(title);
	}
	public void setactionbarcolor(String color){
	    // Fades from a fixed teal to the given colour over 400 ms; color must be a string
	    // Color.parseColor accepts, or it throws IllegalArgumentException, and bar must already be
	    // set by onCreate.
	    ColorDrawable[] color1 = {new ColorDrawable(Color.parseColor("#00897B")), new ColorDrawable(Color.parseColor(color))};
	    TransitionDrawable trans = new TransitionDrawable(color1);
	    bar.setBackgroundDrawable(trans);

	  
	    trans.startTransition(400);
		}

}
