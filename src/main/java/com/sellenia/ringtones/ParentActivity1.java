/*
 * Serves as a base activity that builds a navigation drawer from parallel string and icon resource
 * arrays, sends drawer taps to other screens or to Play Store, YouTube and share intents, and
 * offers shared helpers for preferences, toasts, connectivity and interstitial ads. onCreate
 * inflates a phone or tablet layout, fills navDrawerItems, creates the ActionBarDrawerToggle
 * through initDrawer and then attaches the adapter. onPostCreate and onConfigurationChanged use
 * that toggle, so initDrawer must run first. String settings live in the private "personaldata"
 * preferences file, read by retrivePreferencesValues and written by setSharedPreferences. Static
 * fields hold state shared by every instance, such as which ad platform showInterstitialAd tries
 * next.
 */
package com.sellenia.ringtones;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.gson.Gson;
import com.sellenia.Model.AppAdsResponse.AppAdsResponse;
import com.sellenia.Model.DashboardResponse.Dashboard;
import com.sellenia.Model.DashboardResponse.DashboardResponse;
import com.sellenia.Model.ImagesList;
import com.sellenia.utils.UtilsAnees;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class ParentActivity1 extends AppCompatActivity implements AdapterView.OnItemClickListener
{
	 public TextView mTitle;
	 public Toolbar toolbar;
	public TypedArray navigationIcons;
	private NavDrawerListAdapter adapter;
	public String[] array_gotoAya =null;
	public static boolean ayaOnTapEnabled =true;
	public static MenuItem ayaOnTapMenuItem;
	public static ListView ayahListView;
	public static int nReciterVoiceID= 0;
	public static int gotoAyaPos= 0;
	public static int adDisplayCount = 0;

	/**
	 * Returns the stored interval plus one, with any negative value giving 1. A stored 0 gives 1,
	 * a stored 3 gives 4 and a stored -2 gives 1. It reads the static field declared further down,
	 * so every instance gets the same result.
	 */
	public static int getAdDisplayIntervalCount() {
		int adDisplayIntervalCount = ParentActivity1.adDisplayIntervalCount;
		return adDisplayIntervalCount >= 0 ? adDisplayIntervalCount + 1 : 1;
	}


	public static final String LOG_TAG ="ParentActivity1";
	/**
	 * These two values are the only lengths showToast acts on; any other string passed there shows
	 * nothing.
	 */
	public static String lengthLong="long";
	public static String lengthShort="short";
	String[] navigationItems =null;



	public static final boolean isERRORLOG=true;
	public static final boolean isDEBUGLOG=true;

	public ActionBarDrawerToggle drawerToggle;
	FrameLayout frameLayout;
	HashMap<String, String> data;
	ProgressDialog progressDialog;
	
	TextView textview_topheading;



	public ArrayList<NavDrawerItem> navDrawerItems;
	public static ArrayList<ImagesList> offlineQuranImages;
	public static AppAdsResponse appAdsResponse;
	/**
	 * Chooses the branch for the next showInterstitialAd call. "f" takes the Facebook branch and
	 * flips the value to "m"; any other value takes the Unity branch and flips it back to "f".
	 * Because the field is static, the alternation carries across all instances of this activity.
	 */
	public static String showAdPlatform="f";



	String suraName;
	int suraPosition =0;
	int numAyas =0;
	public boolean playBismillah=false;
	public TextView surah_ReciterName_textView;
	public ImageView imageview_share;
	public  static int statTranslationVal=-1;
	/**
	 * Set during field initialisation to this activity; onCreate uses it to load the font asset.
	 */
	Context context=this;



	
	public static ProgressDialog mProgressDialog;

	public static final int DIALOG_DOWNLOAD_PROGRESS = 0;
	public static long totalDownloadSize=0;
	public static long totalDownloaded=0;
	public static String appAudioPath="";

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{

		super.onCreate(savedInstanceState);

		// isTablet is true for the LARGE and XLARGE size classes. Both layouts must provide every
		// view id looked up below, or findViewById returns null and the later calls on that view
		// throw.
		if (isTablet(this)) {
				setContentView(R.layout.parent_navigation_drawer_tablet);
		}else{
			setContentView(R.layout.parent_navigation_drawer);
		}

		UtilsAnees.setStatusBarColor(this,R.color.headerColor);
		mylist=new ArrayList<HashMap<String, String>>();
		frameLayout = (FrameLayout)findViewById(R.id.content_frame);
		navDrawerItems = new ArrayList<NavDrawerItem>();
		navigationItems = getResources().getStringArray(R.array.drawer_item);
		
		// Icons are read by index from this TypedArray, and getResourceId returns -1 when an index
		// has no resource. All reads must happen before the recycle() call near the end of
		// onCreate.
		navigationIcons = getResources().obtainTypedArray(R.array.nav_drawer_icons);
		drawerList = (ListView) findViewById(R.id.drawer_list);
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		// mTitle, the share image and the reciter text are all found inside the toolbar, so the
		// toolbar has to be assigned on the line above first.
		mTitle=(TextView)toolbar.findViewById(R.id.textview_topheading);

		imageview_share=(ImageView)toolbar.findViewById(R.id.imageview_share);
		imageview_share.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Tries the Play Store app first through a market: URI. If no activity can handle
				// it, the ActivityNotFoundException branch opens the web listing for the same
				// package name.
				Uri uri = Uri.parse("market://details?id=" + getPackageName());
				Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
				try {
					startActivity(goToMarket);
				} catch (ActivityNotFoundException e) {
					Intent browserintent = new Intent(Intent.ACTION_VIEW);
					browserintent.setData(Uri.parse("https://play.google.com/store/apps/details?id="
							+ getPackageName() + "&hl=en"));
					startActivity(browserintent);
				}
			}
		});

		// retrivePreferencesValues returns an empty string rather than null for a key that was
		// never written, so an unset flag fails the "yes" test.
		String purchased =retrivePreferencesValues("is_purchased");
		if(purchased!=null && !purchased.isEmpty() && purchased.equals("yes")){
			imageview_share.setVisibility(View.VISIBLE);
		}else{
			imageview_share.setVisibility(View.VISIBLE);
		}


		surah_ReciterName_textView=(TextView)toolbar.findViewById(R.id.surah_ReciterName_textView);

		
		// Entry i pairs navigationItems[i] with icon i. The drawer_item array needs at least 15
		// strings, or indexing throws ArrayIndexOutOfBoundsException. The order of these adds
		// fixes the positions that onItemClick switches on.
		navDrawerItems.add(new NavDrawerItem(navigationItems[0], navigationIcons.getResourceId(0, -1)));
		navDrawerItems.add(new NavDrawerItem(navigationItems[1], navigationIcons.getResourceId(1, -1)));
		navDrawerItems.add(new NavDrawerItem(navigationItems[2], navigationIcons.getResourceId(2, -1)));

		navDrawerItems.add(new NavDrawerItem(navigationItems[3], navigationIcons.getResourceId(3, -1)));
		navDrawerItems.add(new NavDrawerItem(navigationItems[4], navigationIcons.getResourceId(4, -1)));
		navDrawerItems.add(new NavDrawerItem(navigationItems[5], navigationIcons.getResourceId(5, -1)));


		navDrawerItems.add(new NavDrawerItem(navigationItems[6], navigationIcons.getResourceId(6, -1)));
		navDrawerItems.add(new NavDrawerItem(navigationItems[7], navigationIcons.getResourceId(7, -1)));
		navDrawerItems.add(new NavDrawerItem(navigationItems[8], navigationIcons.getResourceId(8, -1)));

		navDrawerItems.add(new NavDrawerItem(navigationItems[9], navigationIcons.getResourceId(9, -1)));
		navDrawerItems.add(new NavDrawerItem(navigationItems[10], navigationIcons.getResourceId(10, -1)));
		navDrawerItems.add(new NavDrawerItem(navigationItems[11], navigationIcons.getResourceId(11, -1)));

		// the last three entries reuse the icon at index 11
		navDrawerItems.add(new NavDrawerItem(navigationItems[12], navigationIcons.getResourceId(11, -1)));
		navDrawerItems.add(new NavDrawerItem(navigationItems[13], navigationIcons.getResourceId(11, -1)));
		navDrawerItems.add(new NavDrawerItem(navigationItems[14], navigationIcons.getResourceId(11, -1)));

		
		
		if (toolbar != null) 
		{

			// The title text is set here for every activity built on this class. The bundled font
			// is applied only on API 13 (HONEYCOMB_MR2) and below.
			mTitle.setText("My Islam");

			if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.HONEYCOMB_MR2){
				Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/me_quran_volt_newmet.ttf");
				mTitle.setTypeface(font);
			}
		}
		// The toggle has to exist before onPostCreate, which calls drawerToggle.syncState() and
		// would hit a null field otherwise.
		initDrawer();
		// Comes after every getResourceId call above, because a recycled TypedArray must not be
		// read again.
		navigationIcons.recycle();

		adapter = new NavDrawerListAdapter(getApplicationContext(), navDrawerItems);
		drawerList.setAdapter(adapter);
		// This activity is the listener, so drawer taps arrive in onItemClick with the adapter
		// position.
		drawerList.setOnItemClickListener(this);
		
	}





	/**
	 * Does nothing if either is_subscribed or btn_subscribed equals "Yes". The comparison is
	 * case-sensitive, so a stored "yes" still lets the dialog show. Subscribe writes
	 * btn_subscribed, so later calls return early. Not Now writes nothing, so the dialog comes
	 * back on the next call.
	 */
	public void showSubscribeDialog() {
		String strSubscribed = retrivePreferencesValues("is_subscribed");
		if (strSubscribed != null && !strSubscribed.isEmpty() && strSubscribed.equals("Yes")) {
			return;
		}

		String strShowBtn = retrivePreferencesValues("btn_subscribed");
		if (strShowBtn != null && !strShowBtn.isEmpty() && strShowBtn.equals("Yes")) {
			return;
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(ParentActivity1.this);
		builder.setTitle("\u0627\u0644\u0633\u0644\u0627\u0645 \u0639\u0644\u064a\u0643\u0645 \u0648\u0631\u062d\u0645\u0629 \u0627\u0644\u0644\u0647 \u0648\u0628\u0631\u0643\u0627\u062a\u0647");
		builder.setMessage("If you want to see Islamic videos on YouTube. Please Subscribe Our Channel. \u062c\u0632\u0627\u0643 \u0627\u0644\u0644\u0647\u064f \u062e\u064a\u0631\u064b\u0627");
		builder.setPositiveButton("Subscribe", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				setSharedPreferences("btn_subscribed", "Yes");
				// The first intent is pinned to the YouTube app package. If that app is missing,
				// startActivity throws and the same URL goes to whatever handler the system finds.
				try {
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setPackage("com.google.android.youtube");
					i.setData(Uri.parse("https://www.youtube.com/channel/UCexampleChannel000000000"));
					startActivity(i);
				} catch (ActivityNotFoundException anfe) {
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse("https://www.youtube.com/channel/UCexampleChannel000000000"));
					startActivity(i);
				}
			}
		});
		builder.setNegativeButton("Not Now", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
			}
		});
		builder.show();
	}
	
	
   /**
    * Applies the bundled font only on API 13 and below; on newer versions the TextView is left as
    * it is.
    */
   public void setFont(TextView textview_topheading)
   {
	if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.HONEYCOMB_MR2){
	   Typeface font = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/me_quran_volt_newmet.ttf");
	   textview_topheading.setTypeface(font);
	}
	     
   }
   
   //Navigation drawer opening code
   
   public void onNavigationIconClick()
   {
	   // This opens the left-edge drawer. It needs a drawer with that gravity in the layout, or
	   // DrawerLayout throws.
	   mDrawerLayout.openDrawer(Gravity.LEFT);
   }
	/**
	 * The masked size bits are ordered constants: SMALL 1, NORMAL 2, LARGE 3 and XLARGE 4. The >=
	 * test therefore counts both LARGE and XLARGE screens as tablets.
	 */
	public static boolean isTablet(Context context) 
	{
	   return (context.getResources().getConfiguration().screenLayout 
		        & Configuration.SCREENLAYOUT_SIZE_MASK) 
		        >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}
	
	/**
	 * Returns false when there is no active network. Otherwise it returns that network's
	 * isConnected state, so a network that is still connecting reports false.
	 */
	public boolean isConnected()
	{
        ConnectivityManager mgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = mgr.getActiveNetworkInfo();

        if (info == null)
            return false;

        if (info.isConnected() == true) 
           return true;

        return false;
	}
	
	

	

	
	/**
	 * Posts the work to the UI thread, so it can be called from background work such as an
	 * AsyncTask. The length must be exactly "short" or "long"; any other value shows nothing, and
	 * a null length throws inside run.
	 */
	public void showToast(final String message, final String length)
	{
		runOnUiThread(new Runnable()
		{
			public void run()
			{
				if(length.equals("short"))
				{
					Toast.makeText(ParentActivity1.this, message , Toast.LENGTH_SHORT).show();
				}
				else if(length.equals("long"))
				{
					Toast.makeText(ParentActivity1.this, message, Toast.LENGTH_LONG).show();
				}
			}
		});
	}// End of showToast method
	
	
	/**
	 * GONE hides the view and also removes its space from the layout, unlike INVISIBLE.
	 */
	public void layouts(View v)
	{
		v.setVisibility(View.GONE);
	}
	

	
	/**
	 * On API 11 and later the task runs on the shared thread pool, so several tasks can run at
	 * once. Plain execute() there would queue them one after another. Older versions fall back to
	 * execute().
	 */
	public void StartAsyncTaskInParallel(AsyncTask task) 
	{ 
		 if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) 
		 { 
			 task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR); 
        }
		 else 
        { 
        	task.execute(); 
        }
	} 
	
	
	public void initDrawer() 
	{
		// The toggle links the drawer state to the toolbar's navigation icon. The overridden
		// callbacks only call super, so they add no behaviour of their own.
		drawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close) 
		{
			public void onDrawerClosed(View view) 
			{
				super.onDrawerClosed(view);
			}
			public void onDrawerOpened(View drawerView) 
			{
				super.onDrawerOpened(drawerView);
			}
		};
		// Registering the toggle as the drawer listener lets its icon follow the drawer as it
		// opens and closes.
		mDrawerLayout.setDrawerListener(drawerToggle);

		// Context.getColor exists only from API 23 (M); older versions read the colour through
		// Resources.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) 
		{
			drawerToggle.getDrawerArrowDrawable().setColor(ParentActivity1.this.getColor(R.color.white));
		} else 
		{
			drawerToggle.getDrawerArrowDrawable().setColor(getResources().getColor(R.color.white));
		}
	}
	@Override
	protected void onPostCreate(Bundle savedInstanceState) 
	{
		super.onPostCreate(savedInstanceState);
		// Sync the toggle state after onRestoreInstanceState has occurred.
		drawerToggle.syncState();
	}
	@Override
	public void onConfigurationChanged(Configuration newConfig) 
	{
		super.onConfigurationChanged(newConfig);
		// Passed on so the toggle can refresh its icon after a rotation or another configuration
		// change.
		drawerToggle.onConfigurationChanged(newConfig);
	}
	DrawerLayout mDrawerLayout;
	ListView drawerList;
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
	    // Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.my, menu);
	    return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) 
	{
		// The settings item is consumed without any action. Other items go to the toggle, which
		// returns true when the drawer button was pressed.
		int id = item.getItemId();

		if (id == R.id.action_settings) {
			return true;
		}

		 // Activate the navigation drawer toggle
		if (drawerToggle.onOptionsItemSelected(item))
		{
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	


	public ArrayList<HashMap<String, String>> mylist;
	
	
	
	/**
	 * Each position must line up with the order of navDrawerItems built in onCreate. Reordering
	 * one without the other opens the wrong screen. Every branch first closes the left drawer.
	 */
	@Override
	public void onItemClick(AdapterView<?> arg0, View v, int position, long arg3)
	{
		if(position==0)
		{
			mDrawerLayout.closeDrawer(Gravity.LEFT);
			Intent intent = new Intent(ParentActivity1.this, SelectRecitersListActivity.class);
			startActivity(intent);
		}
		else if(position==1)
		{
			mDrawerLayout.closeDrawer(Gravity.LEFT);
			Intent translation = new Intent(ParentActivity1.this, SelectTranslationsActivity.class);
			startActivity(translation);
		}

		else if(position==2)
		{
			mDrawerLayout.closeDrawer(Gravity.LEFT);
			try {
				   Intent i = new Intent(Intent.ACTION_VIEW);
				   i.setPackage("com.google.android.youtube");
				   i.setData(Uri.parse("https://www.youtube.com/channel/UCexampleChannel000000000"));
				   startActivity(i);
				} catch (ActivityNotFoundException anfe) {
				   Intent i = new Intent(Intent.ACTION_VIEW);
				   i.setData(Uri.parse("https://www.youtube.com/channel/UCexampleChannel000000000"));
				   startActivity(i);
				}
		}

		else if(position==3)
		{
			mDrawerLayout.closeDrawer(Gravity.LEFT);
			Intent local = new Intent(ParentActivity1.this, SelectQuranActivity.class);
			startActivity(local);
		}

		else if(position==4)
		{
			mDrawerLayout.closeDrawer(Gravity.LEFT);

			try {
				// Reads the dashboard JSON cached in preferences. Any parse or lookup error is
				// logged by the catch below, and the tap does nothing.
				String dashboardJson = retrivePreferencesValues("dashboard_api");
				if (dashboardJson != null && !dashboardJson.isEmpty()) {
					Gson gson = new Gson();
					ArrayList<Dashboard> dashboardsList = new ArrayList<Dashboard>();
					// Gson maps the cached JSON onto DashboardResponse. Malformed JSON throws
					// JsonSyntaxException, which the catch below logs.
					DashboardResponse dashboardResponse = gson.fromJson(dashboardJson, DashboardResponse.class);
					if(dashboardResponse != null && dashboardResponse.getDashboard() != null && dashboardResponse.getDashboard().size()>0){
						dashboardsList.addAll(dashboardResponse.getDashboard());
					}
					if (dashboardsList != null && dashboardsList.size()>0) {
						int value = -1;
						// The last entry of type "listen_naats" wins; -1 when there is none.
						for (int i = 0; i < dashboardsList.size(); i++) {
							String type = dashboardsList.get(i).getType();
							if(type != null && !type.isEmpty() && type.equals("listen_naats")){
								value = i;
							}
						}
						// Example: entry types ["video", "listen_naats", "listen_naats"] give
						// value 2, so the third entry's api_url and title are passed to
						// SelectNaatKhuwanActivity.
						if(value>=0) {
							String apiUrl = dashboardsList.get(value).getApiUrl();
							String title = dashboardsList.get(value).getTitle();
							Intent i = new Intent(ParentActivity1.this, SelectNaatKhuwanActivity.class);
							i.putExtra("api_url", apiUrl);
							i.putExtra("title", title);
							startActivity(i);
						}
					}
				}
			}catch (Exception e){
				Log.e("ParentActivity1", "dashboard lookup failed", e);
			}

		}

		else if(position==5)
		{
			mDrawerLayout.closeDrawer(Gravity.LEFT);
			Intent local = new Intent(ParentActivity1.this, ReadActivity.class);
			startActivity(local);
		}

		else if(position==6)
		{
			mDrawerLayout.closeDrawer(Gravity.LEFT);
			Intent wallpapers = new Intent(ParentActivity1.this, Wallpapers.class);
			startActivity(wallpapers);
		}

		else if(position==7) {
			mDrawerLayout.closeDrawer(Gravity.LEFT);
			Intent bayans = new Intent(ParentActivity1.this, SelectBayansActivity.class);
			startActivity(bayans);
		}
		else if(position==8) {


			mDrawerLayout.closeDrawer(Gravity.LEFT);
			Intent category = new Intent(ParentActivity1.this, SelectCategoryActivity.class);
			startActivity(category);

		}
		else if(position==9)
		{
			mDrawerLayout.closeDrawer(Gravity.LEFT);
			Intent local = new Intent(ParentActivity1.this, MyFevoritesActivity.class);
			startActivity(local);

		}

		else if(position==10)
		{
			mDrawerLayout.closeDrawer(Gravity.LEFT);
			Uri uri = Uri.parse("market://details?id=" + getPackageName());
			Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
			try {
				startActivity(goToMarket);
			} catch (ActivityNotFoundException e) {
				Intent browserintent = new Intent(Intent.ACTION_VIEW);
				browserintent.setData(Uri.parse("https://play.google.com/store/apps/details?id="
						+ getPackageName() + "&hl=en"));
				startActivity(browserintent);
			}
		}

		else if(position==11)
		{
			mDrawerLayout.closeDrawer(Gravity.LEFT);
			// Opens the publisher search in the Play Store app. If that app is not available, it
			// falls back to the developer web page built from the same developer_name string.
			Uri uri = Uri.parse("market://search?q=pub:" + getString(R.string.developer_name));
			Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
			try {
				startActivity(goToMarket);
			} catch (ActivityNotFoundException e) {
				Intent browserintent = new Intent(Intent.ACTION_VIEW);
				browserintent.setData(Uri.parse("https://play.google.com/store/apps/developer?id="
						+ getString(R.string.developer_name)));
				startActivity(browserintent);
			}


		}
		else if(position==12)
		{
			mDrawerLayout.closeDrawer(Gravity.LEFT);
			// Sends plain text with the app's store link as an ACTION_SEND intent, so any app that
			// accepts text can receive it.
			String shareBody = "Please install this usefull application. Thanks" + "\n\n"+ "http://play.google.com/store/apps/details?id=" + getPackageName();
			Intent sharingIntent = new Intent(Intent.ACTION_SEND);
			sharingIntent.setType("text/plain");
			sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Islamic App!");
			sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
			startActivity(sharingIntent);

		}
		else if(position==13)
		{
			mDrawerLayout.closeDrawer(Gravity.LEFT);
			Intent intent = new Intent(ParentActivity1.this, PolicyActivity.class);
			startActivity(intent);

		}

		else if(position==14)
		{
			mDrawerLayout.closeDrawer(Gravity.LEFT);
			// On API 16 (JELLY_BEAN) and later, finishAffinity closes this activity and the ones
			// below it in the task. System.exit(0) then ends the process on every version.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
			{
				finishAffinity();
			}
			System.exit(0);

		}

	}
	
	/**
	 * Builds a three-button dialog whose buttons share one listener that tells them apart by the
	 * which code. The positive button, labelled Not Now, closes the task and ends the process. The
	 * negative button, labelled Share, sends the share intent. The neutral button, labelled More,
	 * opens the publisher's store search.
	 */
	void exitApps(Context context) 
	{
		final DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() 
		{
			@Override
			public void onClick(DialogInterface dialog, int which) 
			{
				switch (which) 
				{
				case DialogInterface.BUTTON_POSITIVE:
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) 
					{
						finishAffinity();
					}
					System.exit(0);
					break;

				case DialogInterface.BUTTON_NEGATIVE:
					String shareBody = "Hi, I would like to share you an useful app: Islamic App." + "\n\n"+ "http://play.google.com/store/apps/details?id=" + getPackageName();
					Intent sharingIntent = new Intent(Intent.ACTION_SEND);
					sharingIntent.setType("text/plain");
					sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Islamic App!");
					sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
					startActivity(sharingIntent);



					break;
					
				case DialogInterface.BUTTON_NEUTRAL:
				{
					Uri uri = Uri.parse("market://search?q=pub:" + getString(R.string.developer_name));
					Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
					try {
						startActivity(goToMarket);
					} catch (ActivityNotFoundException e) {
						Intent browserintent = new Intent(Intent.ACTION_VIEW);
						browserintent.setData(Uri.parse("https://play.google.com/store/apps/developer?id="
								+ getString(R.string.developer_name)));
						startActivity(browserintent);
					}
				}
				break;
				}
			}
		};

		AlertDialog.Builder builder = new AlertDialog.Builder(ParentActivity1.this);
		builder.setTitle("Listen Quran");
		builder.setIcon(R.drawable.ic_menu_share);
		builder.setMessage("Please install our more interesting games and share this app. Thanks").setPositiveButton("Not Now", dialogClickListener)
		.setNeutralButton("More",dialogClickListener).setNegativeButton("Share", dialogClickListener)
		.show();
	}//END OF exitApps method.
	

	@Override
	public void onBackPressed()
	{
		// Only hands off to the default back handling.
		super.onBackPressed();
	}

	/**
	 * Reads from the private "personaldata" file and returns "" for a missing key, which is why
	 * callers test isEmpty before comparing.
	 */
	public String retrivePreferencesValues(String Label) {
		SharedPreferences preferences = ParentActivity1.this.getSharedPreferences("personaldata", MODE_PRIVATE);
		String value = preferences.getString(Label, "");
		return value;
	}

	/**
	 * commit() writes synchronously and blocks until the file is saved. Every flag is stored as a
	 * string, and readers compare it case-sensitively.
	 */
	public void setSharedPreferences(String Label, String status) {
		SharedPreferences preferences = ParentActivity1.this.getSharedPreferences("personaldata", MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString(Label, status);
		editor.commit();
	}


	/**
	 * Static, so all instances share it; getAdDisplayIntervalCount reads it and adds one.
	 */
	public static int  adDisplayIntervalCount=0;


	// alternates between the Facebook and Unity ad platforms on each call
	public void showInterstitialAd(Activity activity) {
		// Each branch checks its own platform's flag on StartActivity and otherwise falls back to
		// the other platform. Example: with showAdPlatform "f" and show_fb not "yes", Unity is
		// loaded and the field becomes "m", so the next call takes the else branch.
		if (showAdPlatform != null && showAdPlatform.equals("f")) {
			showAdPlatform = "m";
			if (StartActivity.show_fb != null && !StartActivity.show_fb.isEmpty() && StartActivity.show_fb.equals("yes")) {
				loadFbAd(activity);
			} else {
				loadUnityAd();
			}
		} else {
			showAdPlatform = "f";
			if (StartActivity.show_unity != null && !StartActivity.show_unity.isEmpty() && StartActivity.show_unity.equals("yes")) {
				loadUnityAd();
			} else {
				loadFbAd(activity);
			}
		}

	}

	/**
	 * Creates a new interstitial on each call and calls show() only from onAdLoaded. If the load
	 * fails, onError is empty, so nothing appears and nothing is logged.
	 */
	public void loadFbAd(final Context context){
		final InterstitialAd fbinterstitialAd = new InterstitialAd(context, "YOUR_FB_PLACEMENT_ID");
		// Set listeners for the Interstitial Ad
		InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
			@Override
			public void onInterstitialDisplayed(Ad ad) {
				// Interstitial ad displayed callback
			}

			@Override
			public void onInterstitialDismissed(Ad ad) {
				// Interstitial dismissed callback
			}

			@Override
			public void onError(Ad ad, AdError adError) {
				// Ad error callback
			}

			@Override
			public void onAdLoaded(Ad ad) {
				// Interstitial ad is loaded and ready to be displayed
				if(fbinterstitialAd != null) {
					// Show the ad
					fbinterstitialAd.show();
				}
			}

			@Override
			public void onAdClicked(Ad ad) {
				// Ad clicked callback
			}

			@Override
			public void onLoggingImpression(Ad ad) {
				// Ad impression logged callback
			}
		};


		fbinterstitialAd.setAdListener(interstitialAdListener);
		fbinterstitialAd.loadAd();

	}

	public void loadUnityAd(){
		boolean testMode = false;
		// Initialises the SDK and then calls show for the "fullScreenAd" placement right away on
		// every call. The listener passed in has empty callbacks, so readiness, errors and finish
		// results are not acted on.
		UnityAds.initialize(this, "YOUR_UNITY_GAME_ID", new UnityAdsListener() ,  testMode);
		UnityAds.show(this, "fullScreenAd");
	}

	/**
	 * The timestamp is a static field on ParentActivity, so every caller of this method shares one
	 * 20-second window.
	 */
	public boolean isTimeToShowAdd() {
		boolean showAdd = false;

		Calendar currentTime = Calendar.getInstance();

		// On the first call previous is set to now, so the elapsed time is about zero and the
		// method returns false. previous moves to now each time an ad is due, so later calls
		// measure from the last ad.
		if(ParentActivity.previous==null) {
			ParentActivity.previous= Calendar.getInstance();
		}else {
			currentTime = Calendar.getInstance();
		}

		// The whole elapsed time since ParentActivity.previous, in seconds, is compared.
		long elapsedMillis = currentTime.getTimeInMillis()-ParentActivity.previous.getTimeInMillis();
		// Integer division drops the fraction. Example: 25,400 ms becomes 25 and passes the
		// 20-second test, while 19,999 ms becomes 19 and fails it.
		int elapsedSeconds =(int) (elapsedMillis/1000);
		int requiredSeconds=20;
		// The threshold is 20 seconds since the first call or the last ad.
		if(elapsedSeconds>=requiredSeconds){
			showAdd  = true;
			ParentActivity.previous = currentTime;
		}

		return showAdd;
	}

		/**
		 * Declared static, so it keeps no reference to the activity; every callback is empty.
		 */
		public static class UnityAdsListener implements IUnityAdsListener {
			@Override
			public void onUnityAdsReady(final String placementId){

			}

			@Override
			public void onUnityAdsStart(String placementId) {

			}

			@Override
			public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
			}
			@Override
			public void onUnityAdsFinish(String zoneId, UnityAds.FinishState result) {
			}
		}


}
